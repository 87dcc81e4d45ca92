package stubs;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the server's reports, complaints and commission slabs (MR API): the transaction
 * report and status, the mini statement, the discount ledger, the earning report, the pattern list
 * and discount matrix, and complaint entry and status. It answers from the bank's transactions
 * (seeded from data.json "transactions", then what the payments record) and its own state, seeded
 * from data.json "discountLedger", "complaints", "patterns" and "slabs". When a payment is
 * recorded ({@link #paid}) it stamps the transaction's time and numbers, posts the debit to the
 * member's ledger, and credits the commission of the member's pattern's slab for that operator
 * to the member's commission wallet and discount ledger.
 */
final class Reports implements Area {
    private static final String[] COMPLAINT_TYPES = {"", "Recharge", "DTH", "Bill Payment", "Money Transfer", "Wallet", "Other"};
    private final Bank bank;
    private final JSONArray discountLedger;
    private final JSONArray complaints;
    private final JSONArray patterns;
    private final JSONArray slabs;

    Reports(Bank bank) throws Exception {
        this.bank = bank;
        JSONArray seeded = array(bank.data, "transactions");
        for (int i = 0; i < seeded.length(); i++) {
            bank.transactions.put(seeded.getJSONObject(i));
        }
        discountLedger = array(bank.data, "discountLedger");
        complaints = array(bank.data, "complaints");
        patterns = array(bank.data, "patterns");
        slabs = array(bank.data, "slabs");
    }

    private static JSONArray array(JSONObject data, String key) {
        return data.optJSONArray(key) == null ? new JSONArray() : data.optJSONArray(key);
    }

    @Override
    public JSONObject mr(String method, StubServer.Xml in) throws Exception {
        switch (method) {
            case "GetTransactionReport":
            case "GetTransactionStatus":
            case "GetLastRecharge":
            case "GetMemberDiscLedger":
            case "GetEarningReport":
            case "GetPatternList":
            case "GetDiscountMatrix":
            case "ComplaintRegister":
            case "GetComplaintStatus":
                break;
            default:
                return null;
        }
        JSONObject self = bank.caller(in);
        if (self == null) {
            return Bank.fail("Invalid session");
        }
        switch (method) {
            case "GetTransactionReport":
                return transactionReport(self, in);
            case "GetTransactionStatus":
                return transactionStatus(self, in);
            case "GetLastRecharge":
                return lastRecharge(self);
            case "GetMemberDiscLedger":
                return discountLedger(self, in);
            case "GetEarningReport":
                return earningReport(self, in);
            case "GetPatternList":
                return Bank.ok(new JSONArray(patterns.toString()));
            case "GetDiscountMatrix":
                return discountMatrix(self, in);
            case "ComplaintRegister":
                return registerComplaint(self, in);
            default:
                return complaintStatus(self, in);
        }
    }

    /** A recorded payment: its time, ledger debit and the commission of the member's slab. */
    @Override
    public void paid(JSONObject member, JSONObject trn) throws Exception {
        String now = time().format(new Date());
        int n = bank.transactions.length();
        JSONObject slab = slab(member.getString("PATTERN"), trn.getString("OPCODE"));
        BigDecimal amount = new BigDecimal(trn.getString("AMT"));
        BigDecimal commission = BigDecimal.ZERO;
        if (slab != null) {
            BigDecimal rate = new BigDecimal(slab.getString("DP"));
            commission = "%".equals(slab.getString("DT")) ? amount.multiply(rate).divide(new BigDecimal(100)) : rate;
        }
        commission = commission.setScale(2, RoundingMode.HALF_UP);
        trn.put("TRNDATE", now).put("TRNID", String.valueOf(500000 + n)).put("OPRID", "OP" + (7300000 + n))
                .put("RTDP", slab == null ? "0.00" : slab.getString("DP")).put("RTDR", commission.toPlainString());
        bank.ledger.put(new JSONObject().put("MEMBERCODE", member.getString("MEMBERCODE")).put("WT", "1").put("TRNDATE", now)
                .put("PARTICULARS", label(trn.getString("SERTYPE")) + " " + trn.getString("CUSTNO") + " " + serviceName(trn))
                .put("CRAMT", "0.00").put("DRAMT", amount.setScale(2).toPlainString()));
        if (commission.signum() > 0) {
            member.put("COMM", new BigDecimal(member.getString("COMM")).add(commission).setScale(2).toPlainString());
            discountLedger.put(new JSONObject().put("MEMBERCODE", member.getString("MEMBERCODE")).put("TRNDATE", now)
                    .put("PARTICULARS", "Commission on " + trn.getString("TRNNO")).put("CRAMT", commission.toPlainString())
                    .put("DRAMT", "0.00"));
        }
    }

    private static String label(String serType) {
        switch (serType) {
            case "PREPAID":
                return "Recharge";
            case "DTH":
                return "DTH Recharge";
            default:
                return "Bill Payment";
        }
    }

    /** TRNREP: the transactions of the member (and of its down-line) between FDT and TDT. */
    private JSONObject transactionReport(JSONObject self, StubServer.Xml in) throws Exception {
        Date[] range = range(in.get("FDT"), in.get("TDT"));
        if (range == null) {
            return Bank.fail("Please choose a valid date range");
        }
        String status = in.get("STATUS");
        String operator = in.get("SERSMSCODE");
        JSONArray rows = new JSONArray();
        for (JSONObject trn : visible(self)) {
            if (within(trn, range) && statusMatches(trn, status) && (operator.isEmpty() || operator.equals(trn.getString("OPCODE"))
                    || operator.equals(serviceId(trn)))) {
                rows.put(row(trn));
            }
        }
        if (rows.length() == 0) {
            return Bank.fail("No transactions found from " + in.get("FDT") + " to " + in.get("TDT"));
        }
        return Bank.ok(rows);
    }

    /** TRNST: one transaction by its number, or every transaction to a customer number. */
    private JSONObject transactionStatus(JSONObject self, StubServer.Xml in) throws Exception {
        String trnNo = in.get("TRNNO").trim();
        String customer = in.get("CNO").trim();
        if (trnNo.isEmpty() && customer.isEmpty()) {
            return Bank.fail("Please enter the transaction number or the customer number");
        }
        JSONArray rows = new JSONArray();
        for (JSONObject trn : visible(self)) {
            if (trnNo.isEmpty() ? trn.getString("CUSTNO").equals(customer) : trn.getString("TRNNO").equalsIgnoreCase(trnNo)) {
                rows.put(row(trn).put("STATUS", trn.getString("STATUS")));
            }
        }
        if (rows.length() == 0) {
            return Bank.fail(trnNo.isEmpty() ? "No transaction found for customer number " + customer
                    : "Transaction " + trnNo + " not found");
        }
        return Bank.ok(rows);
    }

    /** LASTRECH: the member's ten latest transactions, newest first. */
    private JSONObject lastRecharge(JSONObject self) throws Exception {
        List<JSONObject> own = new ArrayList<>();
        for (JSONObject trn : visible(self)) {
            if (trn.getString("MEMBERCODE").equals(self.getString("MEMBERCODE"))) {
                own.add(trn);
            }
        }
        Collections.reverse(own);
        JSONArray rows = new JSONArray();
        for (JSONObject trn : own.subList(0, Math.min(10, own.size()))) {
            JSONObject slab = slab(self.getString("PATTERN"), trn.getString("OPCODE"));
            rows.put(new JSONObject().put("SERID", serviceId(trn)).put("SERNAME", serviceName(trn)).put("SERTYPE", serviceType(trn))
                    .put("TRNNO", trn.getString("TRNNO")).put("TRNDATE", trn.getString("TRNDATE")).put("CUSTNO", trn.getString("CUSTNO"))
                    .put("AMT", trn.getString("AMT")).put("STATUS", trn.getString("STATUS")).put("STATUSMSG", trn.getString("STATUSMSG"))
                    .put("OPRID", trn.optString("OPRID")).put("OPRI", slab == null ? "" : slab.optString("CODE"))
                    .put("RTDP", trn.optString("RTDP", "0.00")).put("RTDR", trn.optString("RTDR", "0.00")).put("CNAME", trn.optString("CNAME")));
        }
        if (rows.length() == 0) {
            return Bank.fail("No transactions yet");
        }
        return Bank.ok(rows);
    }

    /** DLEDGER: the commission wallet's entries in the range, the balance worked back from COMM. */
    private JSONObject discountLedger(JSONObject self, StubServer.Xml in) throws Exception {
        Date[] range = range(in.get("FDT"), in.get("TDT"));
        if (range == null) {
            return Bank.fail("Please choose a valid date range");
        }
        BigDecimal balance = new BigDecimal(self.getString("COMM"));
        List<JSONObject> rows = new ArrayList<>();
        for (int i = discountLedger.length() - 1; i >= 0; i--) {
            JSONObject entry = discountLedger.getJSONObject(i);
            if (!entry.getString("MEMBERCODE").equals(self.getString("MEMBERCODE"))) {
                continue;
            }
            if (within(entry, range)) {
                JSONObject row = new JSONObject(entry.toString()).put("BALANCE", balance.setScale(2).toPlainString());
                row.remove("MEMBERCODE");
                rows.add(row);
            }
            balance = balance.subtract(new BigDecimal(entry.getString("CRAMT"))).add(new BigDecimal(entry.getString("DRAMT")));
        }
        if (rows.isEmpty()) {
            return Bank.fail("No commission entries from " + in.get("FDT") + " to " + in.get("TDT"));
        }
        Collections.reverse(rows);
        return Bank.ok(new JSONArray(rows));
    }

    /** GER: the member's successful transactions in the range, totalled by service. */
    private JSONObject earningReport(JSONObject self, StubServer.Xml in) throws Exception {
        Date[] range = range(in.get("FD"), in.get("TD"));
        if (range == null) {
            return Bank.fail("Please choose a valid date range");
        }
        Map<String, BigDecimal[]> byService = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        BigDecimal[] total = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (JSONObject trn : visible(self)) {
            if (!trn.getString("MEMBERCODE").equals(self.getString("MEMBERCODE")) || !within(trn, range)
                    || !trn.getString("STATUS").equalsIgnoreCase("SUCCESS")) {
                continue;
            }
            BigDecimal[] sums = byService.computeIfAbsent(serviceId(trn),
                    k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
            names.put(serviceId(trn), serviceName(trn));
            BigDecimal[] add = {BigDecimal.ONE, new BigDecimal(trn.getString("AMT")), new BigDecimal(trn.optString("RTDR", "0")),
                    new BigDecimal(trn.optString("CHG", "0"))};
            for (int i = 0; i < 4; i++) {
                sums[i] = sums[i].add(add[i]);
                total[i] = total[i].add(add[i]);
            }
        }
        if (byService.isEmpty()) {
            return Bank.fail("No earnings from " + in.get("FD") + " to " + in.get("TD"));
        }
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, BigDecimal[]> e : byService.entrySet()) {
            BigDecimal[] s = e.getValue();
            rows.put(new JSONObject().put("SID", e.getKey()).put("SNAME", names.get(e.getKey())).put("TTRN", s[0].toPlainString())
                    .put("TAMT", money(s[1])).put("DISC", money(s[2])).put("CHG", money(s[3])));
        }
        return Bank.ok(rows).put("TAMT", money(total[1])).put("TDISC", money(total[2])).put("TCHG", money(total[3]));
    }

    /** GDM: the slabs of pattern PATID (0: the member's own pattern). */
    private JSONObject discountMatrix(JSONObject self, StubServer.Xml in) throws Exception {
        String patternId = in.get("PATID");
        if (patternId.equals("0")) {
            patternId = patternId(self.getString("PATTERN"));
        }
        JSONArray rows = new JSONArray();
        for (int i = 0; i < slabs.length(); i++) {
            JSONObject slab = slabs.getJSONObject(i);
            if (slab.getString("PATTERNID").equals(patternId)) {
                rows.put(new JSONObject().put("SN", slab.getString("SN")).put("DP", slab.getString("DP")).put("DT", slab.getString("DT")));
            }
        }
        if (rows.length() == 0) {
            return Bank.fail("No slabs found for this pattern");
        }
        return Bank.ok(rows);
    }

    /** CMP: CTYPE is the position of the complaint type, CDTL the reason and details. */
    private JSONObject registerComplaint(JSONObject self, StubServer.Xml in) throws Exception {
        int type;
        try {
            type = Integer.parseInt(in.get("CTYPE"));
        } catch (NumberFormatException e) {
            type = 0;
        }
        String details = in.get("CDTL").trim();
        if (type < 1 || type >= COMPLAINT_TYPES.length) {
            return Bank.fail("Please select the complaint type");
        }
        if (details.isEmpty()) {
            return Bank.fail("Please enter the complaint details");
        }
        Matcher trnNo = Pattern.compile("Trn No\\.:\\s*(\\S+)").matcher(details);
        if (trnNo.find() && find(self, trnNo.group(1)) == null) {
            return Bank.fail("Transaction " + trnNo.group(1) + " not found");
        }
        String id = String.valueOf(5001 + complaints.length());
        complaints.put(new JSONObject().put("COMPLAINTID", id).put("MEMBERCODE", self.getString("MEMBERCODE"))
                .put("COMPLAINTDATE", time().format(new Date())).put("COMPLAINTTYPE", COMPLAINT_TYPES[type])
                .put("DESCRIPTION", details).put("REPLY", "").put("STATUS", "Pending"));
        return Bank.ok("Your complaint is registered. Complaint ID: " + id);
    }

    /** CMS: the member's complaint CID, or those of day CDATE, or (both empty) all, newest first. */
    private JSONObject complaintStatus(JSONObject self, StubServer.Xml in) throws Exception {
        String id = in.get("CID").trim();
        String date = in.get("CDATE").trim();
        JSONArray rows = new JSONArray();
        for (int i = complaints.length() - 1; i >= 0; i--) {
            JSONObject c = complaints.getJSONObject(i);
            if (c.getString("MEMBERCODE").equals(self.getString("MEMBERCODE"))
                    && (id.isEmpty() || c.getString("COMPLAINTID").equals(id))
                    && (date.isEmpty() || c.getString("COMPLAINTDATE").startsWith(date))) {
                JSONObject row = new JSONObject(c.toString());
                row.remove("MEMBERCODE");
                rows.put(row);
            }
        }
        if (rows.length() == 0) {
            return Bank.fail(!id.isEmpty() ? "Complaint " + id + " not found" : !date.isEmpty() ? "No complaints on " + date : "No complaints yet");
        }
        return Bank.ok(rows);
    }

    /**
     * The recharges and bills (the payments with an operator code; transfers, UPI and the live
     * services keep their own reports) the member may see: its own and, for a parent, its down-line's.
     */
    private List<JSONObject> visible(JSONObject self) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < bank.transactions.length(); i++) {
            JSONObject trn = bank.transactions.getJSONObject(i);
            JSONObject owner = bank.memberByCode(trn.getString("MEMBERCODE"));
            if (owner != null && trn.has("OPCODE") && (owner == self || owner.getString("PARENTID").equals(self.getString("MEMBERID")))) {
                out.add(trn);
            }
        }
        out.sort(Comparator.comparing(t -> date(t.optString("TRNDATE"))));
        return out;
    }

    private JSONObject find(JSONObject self, String trnNo) throws Exception {
        for (JSONObject trn : visible(self)) {
            if (trn.getString("TRNNO").equalsIgnoreCase(trnNo)) {
                return trn;
            }
        }
        return null;
    }

    /** A transaction as the report and status screens read it. */
    private JSONObject row(JSONObject trn) throws Exception {
        JSONObject owner = bank.memberByCode(trn.getString("MEMBERCODE"));
        JSONObject slab = slab(owner.getString("PATTERN"), trn.getString("OPCODE"));
        return new JSONObject().put("TRNID", trn.optString("TRNID")).put("TRNNO", trn.getString("TRNNO"))
                .put("TRNDATE", trn.getString("TRNDATE")).put("SERVICEID", serviceId(trn)).put("SERVICENAME", serviceName(trn))
                .put("SERVICETYPE", serviceType(trn)).put("CUSTOMERMOBILE", trn.getString("CUSTNO")).put("CNAME", trn.optString("CNAME"))
                .put("AMOUNT", trn.getString("AMT")).put("STATUSTEXT", trn.getString("STATUS")).put("STATUSMSG", trn.getString("STATUSMSG"))
                .put("OPRID", trn.optString("OPRID")).put("OPRI", slab == null ? "" : slab.optString("CODE")).put("PID", "")
                .put("RTDP", trn.optString("RTDP", "0.00")).put("RTDR", trn.optString("RTDR", "0.00"))
                .put("FIRMNAME", owner.getString("FIRM")).put("MEMBERCODE", owner.getString("MEMBERCODE"));
    }

    /** The service (data.json "services", then "utilityBillers") whose SMS code is the transaction's operator code. */
    private JSONObject service(JSONObject trn) throws Exception {
        JSONObject service = Bank.find(array(bank.data, "services"), "SMSCODE", trn.getString("OPCODE"));
        return service != null ? service : Bank.find(array(bank.data, "utilityBillers"), "SMSCODE", trn.getString("OPCODE"));
    }

    private String serviceId(JSONObject trn) throws Exception {
        JSONObject service = service(trn);
        return service == null ? trn.getString("OPCODE") : service.getString("SERVICEID");
    }

    private String serviceName(JSONObject trn) throws Exception {
        JSONObject service = service(trn);
        return service == null ? trn.getString("OPCODE") : service.getString("SERVICENAME");
    }

    /** The service type number the report rows carry (1 prepaid, 2 DTH, 32 postpaid). */
    private static String serviceType(JSONObject trn) throws Exception {
        switch (trn.getString("SERTYPE")) {
            case "PREPAID":
                return "1";
            case "DTH":
                return "2";
            case "POSTPAID":
                return "32";
            default:
                return trn.getString("SERTYPE");
        }
    }

    private JSONObject slab(String patternName, String operatorCode) throws Exception {
        String patternId = patternId(patternName);
        for (int i = 0; i < slabs.length(); i++) {
            JSONObject slab = slabs.getJSONObject(i);
            if (slab.getString("PATTERNID").equals(patternId) && slab.getString("CODE").equals(operatorCode)) {
                return slab;
            }
        }
        return null;
    }

    private String patternId(String patternName) throws Exception {
        for (int i = 0; i < patterns.length(); i++) {
            if (patterns.getJSONObject(i).getString("PATTERNNAME").equals(patternName)) {
                return patterns.getJSONObject(i).getString("PATTERNID");
            }
        }
        return "";
    }

    private static boolean statusMatches(JSONObject trn, String status) throws Exception {
        String wanted = status.trim().toUpperCase(Locale.ROOT);
        String have = trn.getString("STATUS").toUpperCase(Locale.ROOT);
        switch (wanted) {
            case "":
            case "ALL":
            case "-1":
                return true;
            case "1":
                return have.equals("SUCCESS");
            case "0":
                return have.equals("PENDING");
            case "2":
                return have.equals("FAILED");
            default:
                return have.equals(wanted);
        }
    }

    /** FROM and TO (dd/MM/yyyy) as the start of the first day and the end of the last; null if not a range. */
    private static Date[] range(String from, String to) {
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        day.setLenient(false);
        try {
            Date start = day.parse(from.trim());
            Date end = new Date(day.parse(to.trim()).getTime() + 24L * 3600 * 1000 - 1);
            return start.after(end) ? null : new Date[]{start, end};
        } catch (ParseException e) {
            return null;
        }
    }

    private static boolean within(JSONObject entry, Date[] range) {
        Date date = date(entry.optString("TRNDATE"));
        return !date.before(range[0]) && !date.after(range[1]);
    }

    private static Date date(String text) {
        try {
            return time().parse(text);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    private static SimpleDateFormat time() {
        return new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH);
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
