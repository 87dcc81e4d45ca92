package app.model;

/**
 * One row of the NP utility module: a biller of the service catalogue (as stored by
 * ServiceDbHelper and listed by the service screens), a service type, a bill-payment transaction of
 * the utility report, or a complaint description. Each use fills only its own fields; the rest
 * stay null (ubServices zero).
 */
public final class TransactionRecord {
    public String serviceId;
    public String serviceName;
    public String smsCode;
    public String serviceType;
    public String operatorId;
    public String serviceMode;
    public int ubServices;
    public String operatorRemarks;

    public String serviceTypeId;
    public String typeName;

    public String transactionNo;
    public String transactionDate;
    public String providerId;
    public String customerNo;
    public String amount;
    public String operatorKey;
    public String statusDescription;
    public String statusMessage;

    public String filter;

    public void setService_id(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setService_name(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setOPLogo(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setServiceCode(String serviceMode) {
        this.serviceMode = serviceMode;
    }

    public int getUBServices() {
        return ubServices;
    }

    public void setUBServices(int ubServices) {
        this.ubServices = ubServices;
    }

    public void setTRNNO(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public void setTRNDATE(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setSERID(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setPROID(String providerId) {
        this.providerId = providerId;
    }

    public void setSERNAME(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setSERTYPE(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setCUSTNO(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setSPKEY(String operatorKey) {
        this.operatorKey = operatorKey;
    }

    public void setOPRID(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setEAMT(String amount) {
        this.amount = amount;
    }

    public void setTRNSTATUS(String statusDescription) {
        this.statusDescription = statusDescription;
    }
}
