package stubs;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the live-services ("NP") platform that the com.nornenix screens speak to: the
 * agents (the members who may use it, "npAgents" of data.json, with their menu rights MRIGHTS),
 * their sessions, the news ("npNews") and the billers ("npServices").
 *  - NWLA_GetAccessKey (MR API, the galvilix side): opens a new session for the signed-in member's
 *    agent and answers its SESSIONID and ACCESSKEY; a member with no agent is refused;
 *  - NPWA_GetAppMenu: the agent's MRIGHTS; NPWA_GetNewsList: the news; NPWA_SessionClose: ends the
 *    session, so its keys are refused afterwards (Bank.npAgent);
 *  - NPWA_GetServiceTypeList (OU, none for the utility list): the bill categories, "npServiceTypes";
 *  - NPWA_GetServiceList (OU): the billers of the utility (OU 0) or other-utility (OU 1) list;
 *    NPWA_GetServiceLogo (SID): a plain one-colour square as the biller's logo;
 *  - NPWA_UBGetFieldList (SID): the biller's fields and ISVBE (1: verify first, 2: pay at once);
 *    NPWA_UBGetMasterList (FID): the choices of a master field;
 *  - NPWA_UBBillVerify (SID, DATA "id|value$..."): the bill due on the consumer number;
 *  - NPWA_UBBillPayment (SID, DATA): debits the member, marks a fetched bill paid and records the
 *    payment in the bank's transactions and in the agent's bill payments, which the utility
 *    reports list. An unknown consumer number, or one whose other fields don't match, is refused;
 *  - NPWA_IPCCBillRequest (CCN, CCNM, CMOBNO, AMT): pays a credit card's bill from the member's
 *    balance to the card's bank, found by the card's first digits in "npCardBanks"; a card number
 *    of other than 16 digits, of no bank there, or a balance too low is refused;
 *    NPWA_IPCCBPTransactionRep (FDT, TDT, CMOBNO, ST): those payments of the member;
 *  - NPWA_UBTransactionRep (FDT, TDT, ST, SERCODE, OU): the member's bill payments of that list.
 */
final class LiveServices implements Area {
    private final Bank bank;
    private final JSONArray news;
    private final JSONArray services;
    private final JSONArray serviceTypes;
    private final JSONArray cardBanks;
    /** Bill payments made through the live services, newest last (NPWA_UBTransactionRep rows). */
    final JSONArray bills = new JSONArray();
    /** Credit-card bill payments, newest last (NPWA_IPCCBPTransactionRep rows). */
    final JSONArray cards = new JSONArray();
    private int sessions;

    LiveServices(Bank bank) {
        this.bank = bank;
        this.news = list(bank.data, "npNews");
        this.services = list(bank.data, "npServices");
        this.serviceTypes = list(bank.data, "npServiceTypes");
        this.cardBanks = list(bank.data, "npCardBanks");
    }

    private static JSONArray list(JSONObject data, String key) {
        JSONArray list = data.optJSONArray(key);
        return list == null ? new JSONArray() : list;
    }

    @Override
    public JSONObject mr(String method, StubServer.Xml in) throws Exception {
        if (!method.equals("NWLA_GetAccessKey")) {
            return null;
        }
        JSONObject member = bank.caller(in);
        if (member == null) {
            return Bank.fail("Invalid session");
        }
        JSONObject agent = agent(member.getString("MEMBERCODE"));
        if (agent == null) {
            return Bank.fail("Live services are not activated for " + member.getString("MEMBERCODE"));
        }
        sessions++;
        String sessionId = String.format("NPS-%s-%04d", member.getString("MEMBERCODE"), sessions + 1);
        String accessKey = "NPK-" + Integer.toHexString((sessionId + in.get("DID")).hashCode()).toUpperCase();
        agent.put("SESSIONID", sessionId).put("ACCESSKEY", accessKey).put("DID", in.get("DID"));
        return new JSONObject().put("STCODE", "0").put("STMSG", "Access key generated")
                .put("SESSIONID", sessionId).put("ACCESSKEY", accessKey).put("ACCESSTO", "NPWAPI");
    }

    @Override
    public JSONObject npwa(String method, StubServer.Xml in, JSONObject agent) throws Exception {
        switch (method) {
            case "NPWA_GetAppMenu":
                return new JSONObject().put("STCODE", 0).put("STMSG", "Success").put("MRIGHTS", agent.getString("MRIGHTS"));
            case "NPWA_GetNewsList":
                return news.length() == 0 ? Bank.fail("No news") : new JSONObject().put("STCODE", 0).put("STMSG", new JSONArray(news.toString()));
            case "NPWA_SessionClose":
                agent.put("SESSIONID", "").put("ACCESSKEY", "");
                return new JSONObject().put("STCODE", 0).put("STMSG", "Session closed");
            case "NPWA_GetServiceTypeList": {
                String ou = in.get("OU").isEmpty() ? "0" : in.get("OU");
                JSONArray list = new JSONArray();
                for (int i = 0; i < serviceTypes.length(); i++) {
                    JSONObject type = new JSONObject(serviceTypes.getJSONObject(i).toString());
                    if (type.remove("OU").equals(ou)) {
                        list.put(type);
                    }
                }
                return list.length() == 0 ? Bank.fail("No categories found") : new JSONObject().put("STCODE", 0).put("STMSG", list);
            }
            case "NPWA_GetServiceList": {
                JSONArray list = new JSONArray();
                for (int i = 0; i < services.length(); i++) {
                    JSONObject service = new JSONObject(services.getJSONObject(i).toString());
                    for (String own : new String[]{"ISVBE", "FIELDS", "ACCOUNTS"}) {
                        service.remove(own);
                    }
                    if (service.remove("OU").equals(in.get("OU"))) {
                        list.put(service);
                    }
                }
                return list.length() == 0 ? Bank.fail("No services found") : new JSONObject().put("STCODE", 0).put("STMSG", list);
            }
            case "NPWA_GetServiceLogo": {
                JSONObject service = service(in.get("SID"));
                if (service == null) {
                    return Bank.fail("Service " + in.get("SID") + " not found");
                }
                BufferedImage logo = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D paint = logo.createGraphics();
                paint.setColor(Color.getHSBColor((service.getString("SERCODE").hashCode() & 0xff) / 255f, 0.6f, 0.8f));
                paint.fillRect(0, 0, 48, 48);
                paint.dispose();
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                ImageIO.write(logo, "jpg", jpeg);
                return new JSONObject().put("STCODE", 0).put("STMSG", new JSONObject().put("LOGO", Base64.getEncoder().encodeToString(jpeg.toByteArray())));
            }
            case "NPWA_UBGetFieldList": {
                JSONObject service = service(in.get("SID"));
                if (service == null || service.getJSONArray("FIELDS").length() == 0) {
                    return Bank.fail("No fields for service " + in.get("SID"));
                }
                JSONArray fields = new JSONArray();
                for (int i = 0; i < service.getJSONArray("FIELDS").length(); i++) {
                    JSONObject field = new JSONObject(service.getJSONArray("FIELDS").getJSONObject(i).toString());
                    field.remove("MASTER");
                    fields.put(field.put("ISVBE", service.getInt("ISVBE")));
                }
                return new JSONObject().put("STCODE", 0).put("STMSG", fields).put("ISVBE", service.getInt("ISVBE"));
            }
            case "NPWA_UBGetMasterList":
                for (int i = 0; i < services.length(); i++) {
                    JSONArray fields = services.getJSONObject(i).getJSONArray("FIELDS");
                    for (int j = 0; j < fields.length(); j++) {
                        if (fields.getJSONObject(j).getString("FLDID").equals(in.get("FID")) && fields.getJSONObject(j).has("MASTER")) {
                            return new JSONObject().put("STCODE", 0).put("STMSG", new JSONArray(fields.getJSONObject(j).getJSONArray("MASTER").toString()));
                        }
                    }
                }
                return Bank.fail("No list for field " + in.get("FID"));
            case "NPWA_UBBillVerify":
            case "NPWA_UBBillPayment":
                return bill(method.equals("NPWA_UBBillVerify"), in, agent);
            case "NPWA_IPCCBillRequest":
                return cardBill(in, agent);
            case "NPWA_IPCCBPTransactionRep":
                return report(cards, in, agent, "CMOBNO", "");
            case "NPWA_UBTransactionRep":
                return report(bills, in, agent, "OU", "SERCODE");
            case "NPWA_UBTrnRecData":
            case "NPWA_UBGetComplaintDespBA":
            case "NPWA_UBRegComplaintBA":
            case "NPWA_UBComplaintStatusBA":
                return bbps(method, in, agent);
            default:
                return null;
        }
    }

    /** Verifies the bill on the consumer number of DATA, or pays it. */
    private JSONObject bill(boolean verify, StubServer.Xml in, JSONObject agent) throws Exception {
        JSONObject service = service(in.get("SID"));
        if (service == null || service.getInt("UB") != 1) {
            return Bank.fail("Service " + in.get("SID") + " is not available");
        }
        UtilityBills.Form form = new UtilityBills.Form(in.get("DATA"), service);
        if (form.missing != null) {
            return Bank.fail(form.missing + " is required");
        }
        String consumer = form.consumer;
        String amount = form.amount;
        JSONObject account = form.account;
        if (account == null) {
            return Bank.fail("Consumer number " + consumer + " not found with " + service.getString("SERNAME"));
        }
        JSONObject bill = account.optJSONObject("BILL");
        boolean due = bill != null && new BigDecimal(bill.getString("BAMT")).signum() > 0;
        if (verify) {
            if (!due) {
                return Bank.fail("No bill due on consumer number " + consumer);
            }
            JSONObject billResp = new JSONObject().put("Biller-Name", service.getString("SERNAME")).put("Customer-Name", account.getString("NAME"));
            for (String key : new String[]{"Bill-Number", "Bill-Date", "Bill-Period", "DueDate", "BAMT"}) {
                billResp.put(key, bill.getString(key));
            }
            return new JSONObject().put("STCODE", 0).put("STMSG", new JSONObject().put("BILLRESP", billResp)
                    .put("REQID", "NPRQ" + consumer + bill.getString("Bill-Number").hashCode()));
        }
        BigDecimal paid;
        try {
            paid = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            return Bank.fail("Invalid amount");
        }
        if (service.getInt("ISVBE") == 1) {
            if (!due) {
                return Bank.fail("Verify the bill first: no bill due on consumer number " + consumer);
            }
            if (paid.compareTo(new BigDecimal(bill.getString("BAMT"))) < 0) {
                return Bank.fail("Amount is less than the bill amount of Rs " + bill.getString("BAMT"));
            }
        }
        JSONObject member = bank.memberByCode(agent.getString("MEMBERCODE"));
        JSONObject refused = debit(member, paid);
        if (refused != null) {
            return refused;
        }
        String trnNo = "NPUB" + (200001 + bills.length());
        String now = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH).format(new Date());
        String amt = paid.setScale(2).toPlainString();
        // STTDSC "Success" as written: the other-utility report offers the receipt for that word only.
        JSONObject row = new JSONObject().put("TRID", trnNo).put("TRNNO", trnNo).put("TRDT", now).put("TRNDATE", now)
                .put("BLNM", service.getString("SERNAME")).put("SERNAME", service.getString("SERNAME"))
                .put("BLID", service.getString("SERID")).put("SERID", service.getString("SERID")).put("SERCODE", service.getString("SERCODE"))
                .put("SERTYPE", service.getString("SERTYPE")).put("OPRID", service.getString("OPRID")).put("PROID", service.getString("SERMODE"))
                .put("OU", service.getString("OU")).put("BLNO", bill == null ? "" : bill.getString("Bill-Number"))
                .put("BLDT", bill == null ? "" : bill.getString("Bill-Date")).put("DUDT", bill == null ? "" : bill.getString("DueDate"))
                .put("BLPR", bill == null ? "" : bill.getString("Bill-Period")).put("CSNM", account.getString("NAME"))
                .put("APNO", consumer).put("CUSTNO", consumer).put("FRNM", member.getString("FIRM")).put("INCH", "Agent")
                .put("RFMN", member.getString("MOBNO")).put("TRMD", "Cash").put("AMT", amt).put("TRST", "SUCCESS")
                .put("STTDSC", "Success").put("STTMSG", "Bill paid").put("REFNO", "BBPS" + (70001 + bills.length()))
                .put("ST", "1").put("MEMBERCODE", member.getString("MEMBERCODE"))
                .put("SPKEY", service.getString("SERCODE")).put("EAMT", amt).put("TRNSTATUS", "Success");
        bills.put(row);
        record(member, trnNo, "NPUTILITY", service.getString("SERCODE"), consumer, amt, row.getString("STTMSG"));
        if (due) {
            bill.put("BAMT", "0.00");
        }
        return new JSONObject().put("STCODE", 0).put("STMSG", service.getString("SERNAME") + " bill of Rs " + amt + " for " + consumer
                + " (" + account.getString("NAME") + ") is paid.\nTrn No: " + trnNo + "\nBalance: Rs " + member.getString("BAL"));
    }

    /** Pays a credit card's bill (CCN, CCNM, CMOBNO, AMT) from the member's balance. */
    private JSONObject cardBill(StubServer.Xml in, JSONObject agent) throws Exception {
        String card = in.get("CCN");
        if (!card.matches("\\d{16}")) {
            return Bank.fail("Invalid credit card number");
        }
        if (!in.get("CMOBNO").matches("[6-9]\\d{9}")) {
            return Bank.fail("Invalid mobile number");
        }
        JSONObject issuer = null;
        for (int i = 0; i < cardBanks.length(); i++) {
            if (card.startsWith(cardBanks.getJSONObject(i).getString("BIN"))) {
                issuer = cardBanks.getJSONObject(i);
            }
        }
        if (issuer == null) {
            return Bank.fail("The bank of card " + card.substring(0, 6) + "XXXXXXXXXX takes no bill payments here");
        }
        BigDecimal paid;
        try {
            paid = new BigDecimal(in.get("AMT"));
        } catch (NumberFormatException e) {
            return Bank.fail("Invalid amount");
        }
        JSONObject member = bank.memberByCode(agent.getString("MEMBERCODE"));
        JSONObject refused = debit(member, paid);
        if (refused != null) {
            return refused;
        }
        String trnNo = "NPCC" + (300001 + cards.length());
        String amt = paid.setScale(2).toPlainString();
        String masked = "XXXX XXXX XXXX " + card.substring(12);
        cards.put(new JSONObject().put("TRNID", trnNo).put("TRNDATE", new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH).format(new Date()))
                .put("CCN", masked).put("CCNM", in.get("CCNM")).put("CMOBNO", in.get("CMOBNO")).put("AMT", amt)
                .put("IFSC", issuer.getString("IFSC")).put("BKNM", issuer.getString("BKNM")).put("BRNO", "IMPS" + (640001 + cards.length()))
                .put("ST", "1").put("STATUS", "SUCCESS").put("STATUSMSG", "Credit card bill paid").put("MEMBERCODE", member.getString("MEMBERCODE")));
        record(member, trnNo, "NPCREDITCARD", "IPCC", card, amt, "Credit card bill paid");
        return new JSONObject().put("STCODE", 0).put("STMSG", "Credit card bill of Rs " + amt + " for " + masked + " (" + in.get("CCNM")
                + ") is paid.\nTrn No: " + trnNo + "\nBalance: Rs " + member.getString("BAL"));
    }

    /**
     * The member's payments among ROWS made from FDT to TDT (d/M/yyyy, both days in), with the
     * status ST (-1 any, 1 success, 0 pending, 2 failed), and with the request's value of each of
     * the two keys where it gives one: the customer mobile of the credit-card report, the list
     * (OU) and biller (SERCODE) of the utility reports.
     */
    static JSONObject report(JSONArray rows, StubServer.Xml in, JSONObject agent, String key, String key2) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
        Date from;
        Date to;
        try {
            from = day.parse(in.get("FDT"));
            to = new Date(day.parse(in.get("TDT")).getTime() + 24L * 3600 * 1000);
        } catch (java.text.ParseException e) {
            return Bank.fail("Invalid date");
        }
        if (from.after(to)) {
            return Bank.fail("From date is after to date");
        }
        SimpleDateFormat stamp = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH);
        JSONArray found = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            Date at = stamp.parse(row.getString("TRNDATE"));
            if (row.getString("MEMBERCODE").equals(agent.getString("MEMBERCODE")) && !at.before(from) && at.before(to)
                    && (in.get(key).isEmpty() || in.get(key).equals(row.getString(key)))
                    && (key2.isEmpty() || in.get(key2).isEmpty() || in.get(key2).equals(row.getString(key2)))
                    && (in.get("ST").equals("-1") || in.get("ST").equals(row.getString("ST")))) {
                found.put(row);
            }
        }
        return found.length() == 0 ? Bank.fail("No transactions found") : new JSONObject().put("STCODE", 0).put("STMSG", found);
    }

    /** Takes the amount from the member's balance; null when done, else the refusal. */
    private static JSONObject debit(JSONObject member, BigDecimal amount) throws Exception {
        if (amount.signum() <= 0 || amount.scale() > 2) {
            return Bank.fail("Invalid amount");
        }
        BigDecimal balance = new BigDecimal(member.getString("BAL"));
        if (amount.compareTo(balance) > 0) {
            return Bank.fail("Insufficient balance");
        }
        member.put("BAL", balance.subtract(amount).setScale(2).toPlainString());
        return null;
    }

    /** Records a live-services payment among the bank's transactions. */
    private void record(JSONObject member, String trnNo, String type, String code, String customer, String amount, String text) throws Exception {
        bank.transactions.put(new JSONObject().put("TRNNO", trnNo).put("MEMBERCODE", member.getString("MEMBERCODE"))
                .put("SERTYPE", type).put("OPCODE", code).put("CUSTNO", customer).put("AMT", amount)
                .put("STATUS", "SUCCESS").put("STATUSMSG", text));
    }

    private JSONObject service(String id) throws Exception {
        return Bank.find(services, "SERID", id);
    }

    /** The agent of the member with this code, or null. */
    JSONObject agent(String memberCode) throws Exception {
        return Bank.find(bank.npAgents, "MEMBERCODE", memberCode);
    }

    // ---- BBPS receipt and complaints ----

    /** Complaints registered on bill payments, oldest first. */
    private final JSONArray complaints = new JSONArray();

    /**
     * NPWA_UBTrnRecData (TNO): the receipt of one of the member's bill payments;
     * NPWA_UBGetComplaintDespBA: the complaint reasons ("npComplaintReasons");
     * NPWA_UBRegComplaintBA (REFNO: the payment's transaction or BBPS reference number, DESC,
     * SREAS: one of the reasons): registers a complaint on that payment and answers its id;
     * NPWA_UBComplaintStatusBA (CMPID): the state of one of the member's complaints.
     */
    private JSONObject bbps(String method, StubServer.Xml in, JSONObject agent) throws Exception {
        String memberCode = agent.getString("MEMBERCODE");
        switch (method) {
            case "NPWA_UBTrnRecData": {
                JSONObject row = billRow(memberCode, in.get("TNO"));
                return row == null ? Bank.fail("Transaction " + in.get("TNO") + " not found")
                        : new JSONObject().put("STCODE", 0).put("STMSG", new JSONObject(row.toString()));
            }
            case "NPWA_UBGetComplaintDespBA": {
                JSONArray reasons = list(bank.data, "npComplaintReasons");
                return reasons.length() == 0 ? Bank.fail("No complaint reasons") : new JSONObject().put("STCODE", 0).put("STMSG", new JSONArray(reasons.toString()));
            }
            case "NPWA_UBRegComplaintBA": {
                JSONObject row = billRow(memberCode, in.get("REFNO").trim());
                if (row == null) {
                    return Bank.fail("Transaction reference " + in.get("REFNO") + " not found");
                }
                boolean known = false;
                JSONArray reasons = list(bank.data, "npComplaintReasons");
                for (int i = 0; i < reasons.length(); i++) {
                    known |= reasons.getJSONObject(i).getString("DESC").equals(in.get("SREAS"));
                }
                if (!known || in.get("DESC").trim().isEmpty()) {
                    return Bank.fail(known ? "Please enter the complaint details" : "Invalid complaint reason");
                }
                String id = "NPCMP" + (50001 + complaints.length());
                complaints.put(new JSONObject().put("CMPID", id).put("MEMBERCODE", memberCode).put("TRNNO", row.getString("TRNNO"))
                        .put("SREAS", in.get("SREAS")).put("DESC", in.get("DESC")).put("CASS", row.getString("SERNAME") + " (biller)"));
                return new JSONObject().put("STCODE", 0).put("STMSG", "Complaint " + id + " registered on transaction " + row.getString("TRNNO"));
            }
            default: {
                for (int i = 0; i < complaints.length(); i++) {
                    JSONObject complaint = complaints.getJSONObject(i);
                    if (complaint.getString("CMPID").equalsIgnoreCase(in.get("CMPID").trim()) && complaint.getString("MEMBERCODE").equals(memberCode)) {
                        return new JSONObject().put("STCODE", 0).put("STMSG", new JSONObject().put("CMPID", complaint.getString("CMPID"))
                                .put("CASS", complaint.getString("CASS")).put("MSG", "Complaint on transaction " + complaint.getString("TRNNO")
                                        + " (" + complaint.getString("SREAS") + ") is assigned"));
                    }
                }
                return Bank.fail("Complaint id " + in.get("CMPID") + " not found");
            }
        }
    }

    /** The member's bill payment whose transaction or BBPS reference number is NUMBER, or null. */
    private JSONObject billRow(String memberCode, String number) throws Exception {
        for (int i = 0; i < bills.length(); i++) {
            JSONObject row = bills.getJSONObject(i);
            if (row.getString("MEMBERCODE").equals(memberCode) && (row.getString("TRNNO").equals(number) || row.getString("REFNO").equals(number))) {
                return row;
            }
        }
        return null;
    }
}
