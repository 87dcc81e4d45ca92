package stubs;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the utility-bill methods of the MR API (UtilityBillActivity): the billers of each
 * bill type with their input fields, the master lists of their choice fields, and the accounts
 * (consumer numbers) each biller knows, with the bill due where the biller fetches bills (ISVBE 1
 * or 2). Seeded from the "utilityBillers" key of data.json.
 *  - GetServiceList: the billers, as the rows the home screen stores in its operators table;
 *  - UB_GetFieldList (SID): the biller's fields and ISVBE;
 *  - UB_GetMasterList (FID): the choices of a master field;
 *  - UB_VerifyBill (SID, DATA "id|value$..."): the bill due on the consumer number;
 *  - UB_PayBill (SID, DATA; a guessed name, see README): debits the member, records the
 *    transaction and, for a fetched bill, marks it paid.
 * An unknown consumer number, or one whose other fields don't match the account, is refused.
 */
final class UtilityBills implements Area {
    private final Bank bank;
    private final JSONArray billers;

    UtilityBills(Bank bank) {
        this.bank = bank;
        JSONArray billers = bank.data.optJSONArray("utilityBillers");
        this.billers = billers == null ? new JSONArray() : billers;
    }

    @Override
    public void services(JSONArray out) throws Exception {
        for (int i = 0; i < billers.length(); i++) {
            JSONObject b = billers.getJSONObject(i);
            JSONObject row = new JSONObject();
            for (String key : new String[]{"SERVICEID", "SERVICENAME", "SMSCODE", "SERVICETYPE", "SERVICEMODE", "OPERATORID", "LINK", "UB"}) {
                row.put(key, b.optString(key));
            }
            out.put(row);
        }
    }

    @Override
    public JSONObject mr(String method, StubServer.Xml in) throws Exception {
        switch (method) {
            case "UB_GetFieldList":
            case "UB_GetMasterList":
            case "UB_VerifyBill":
            case "UB_PayBill":
                break;
            default:
                return null;
        }
        if (bank.caller(in) == null) {
            return Bank.fail("Invalid session");
        }
        if (method.equals("UB_GetMasterList")) {
            JSONObject field = field(in.get("FID"));
            if (field == null || !field.has("MASTER")) {
                return Bank.fail("No list for field " + in.get("FID"));
            }
            return new JSONObject().put("STCODE", "0").put("STMSG", new JSONArray(field.getJSONArray("MASTER").toString()));
        }
        JSONObject biller = biller(in.get("SID"));
        if (biller == null) {
            return Bank.fail("Biller " + in.get("SID") + " not found");
        }
        if (method.equals("UB_GetFieldList")) {
            JSONArray fields = new JSONArray();
            JSONArray own = biller.getJSONArray("FIELDS");
            for (int i = 0; i < own.length(); i++) {
                JSONObject f = new JSONObject(own.getJSONObject(i).toString());
                f.remove("MASTER");
                fields.put(f);
            }
            return new JSONObject().put("STCODE", "0").put("STMSG", fields).put("ISVBE", biller.optInt("ISVBE", 0));
        }
        Form form = new Form(in.get("DATA"), biller);
        if (form.missing != null) {
            return Bank.fail(form.missing + " is required");
        }
        String consumer = form.consumer;
        String amount = form.amount;
        JSONObject account = form.account;
        if (account == null) {
            return Bank.fail("Consumer number " + consumer + " not found with " + biller.getString("SERVICENAME"));
        }
        boolean fetched = biller.optInt("ISVBE", 0) == 1 || biller.optInt("ISVBE", 0) == 2;
        JSONObject bill = account.optJSONObject("BILL");
        if (method.equals("UB_VerifyBill")) {
            if (bill == null || new BigDecimal(bill.getString("BAMT")).signum() == 0) {
                return Bank.fail("No bill due on consumer number " + consumer);
            }
            JSONObject billResp = new JSONObject(bill.toString()).put("Customer-Name", account.getString("NAME"))
                    .put("Biller-Name", biller.getString("SERVICENAME"));
            return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject().put("BILLRESP", billResp)
                    .put("REQID", "RQ" + consumer + bill.getString("Bill-Number").hashCode()));
        }
        // UB_PayBill
        if (fetched) {
            if (bill == null || new BigDecimal(bill.getString("BAMT")).signum() == 0) {
                return Bank.fail("No bill due on consumer number " + consumer);
            }
            try {
                if (new BigDecimal(amount).compareTo(new BigDecimal(bill.getString("BAMT"))) < 0) {
                    return Bank.fail("Amount is less than the bill amount of Rs " + bill.getString("BAMT"));
                }
            } catch (NumberFormatException e) {
                return Bank.fail("Invalid amount");
            }
        }
        String name = account.getString("NAME");
        String customer = consumer;
        String paid = amount;
        JSONObject member = bank.caller(in);
        StubServer.Xml payment = new StubServer.Xml("<MOBILENO>" + in.get("MOBILENO") + "</MOBILENO><SMSPWD>" + in.get("SMSPWD")
                + "</SMSPWD><CNO>" + consumer + "</CNO><OPCODE>" + biller.getString("SMSCODE") + "</OPCODE><AMT>" + amount
                + "</AMT><STV></STV>");
        JSONObject out = bank.payment(payment, "CNO", ".+", "UTILITY", "UBP", "Invalid bill payment request",
                trnNo -> biller.optString("SERVICENAME") + " bill of Rs " + new BigDecimal(paid).setScale(2).toPlainString()
                        + " for " + customer + " (" + name + ") is paid. Trn No: " + trnNo + ". Balance: Rs "
                        + member.optString("BAL"));
        if (fetched && "0".equals(out.getString("STCODE"))) {
            bill.put("BAMT", "0.00");
        }
        return out;
    }

    private JSONObject biller(String id) throws Exception {
        for (int i = 0; i < billers.length(); i++) {
            if (billers.getJSONObject(i).getString("SERVICEID").equals(id)) {
                return billers.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject field(String id) throws Exception {
        for (int i = 0; i < billers.length(); i++) {
            JSONArray fields = billers.getJSONObject(i).getJSONArray("FIELDS");
            for (int j = 0; j < fields.length(); j++) {
                if (fields.getJSONObject(j).getString("FLDID").equals(id)) {
                    return fields.getJSONObject(j);
                }
            }
        }
        return null;
    }

    /**
     * A bill form as the app sends it (DATA: "FLDID|value" pairs joined by "$") read against a
     * biller's FIELDS: the consumer number (the ISPF field), the amount (ISAF), the name of the
     * first mandatory field left empty, and the consumer's account in the biller's ACCOUNTS, or
     * null where there is none or its FIELDS don't all match the form. The live-services billers
     * are read the same way.
     */
    static final class Form {
        String consumer = "";
        String amount = "";
        String missing;
        JSONObject account;

        Form(String data, JSONObject biller) throws Exception {
            Map<String, String> values = new LinkedHashMap<>();
            for (String pair : data.split("\\$")) {
                int bar = pair.indexOf('|');
                if (bar > 0) {
                    values.put(pair.substring(0, bar), pair.substring(bar + 1));
                }
            }
            JSONArray fields = biller.getJSONArray("FIELDS");
            for (int i = 0; i < fields.length(); i++) {
                JSONObject f = fields.getJSONObject(i);
                String value = values.getOrDefault(f.getString("FLDID"), "");
                if (f.optInt("ISPF") == 1) {
                    consumer = value;
                } else if (f.optInt("ISAF") == 1) {
                    amount = value;
                }
                if (missing == null && f.optInt("ISMND") == 1 && value.isEmpty()) {
                    missing = f.getString("FLDNAME");
                }
            }
            account = biller.getJSONObject("ACCOUNTS").optJSONObject(consumer);
            JSONObject match = account == null ? null : account.optJSONObject("FIELDS");
            for (java.util.Iterator<String> ids = match == null ? java.util.Collections.emptyIterator() : match.keys(); ids.hasNext(); ) {
                String id = ids.next();
                if (!match.getString(id).equals(values.get(id))) {
                    account = null;
                    break;
                }
            }
        }
    }
}
