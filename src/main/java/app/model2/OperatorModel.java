package app.model2;

/**
 * An operator or biller, stored in the operators table: the service it belongs to (serviceID,
 * serviceName, smsCode, serviceType, serviceMode), the operator id, the plans link, the bill tag
 * and the logo. Every column may be null; id stays null until Room assigns it.
 */
public final class OperatorModel {
    public Integer id;
    public String serviceID;
    public String serviceName;
    public String smsCode;
    public String serviceType;
    public String serviceMode;
    public String oprID;
    public String plansLink;
    public String ubTag;
    public String oprImage;
}
