package stubs;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the server's fund and member methods (MR API, service.asmx): the banks for a
 * top-up request, the request itself and its approval or rejection by the member it was sent to,
 * the lists of top-ups given and received, member debit, the member's outstanding and its
 * vouchers, member registration (groups and schemes; the patterns and states are those the other
 * areas answer) and the membership enquiry sent before login. State is seeded from the "fundsAndMembers" key of data.json; balances
 * are the bank's members', and each move writes both members' ledger.
 */
public final class Members implements Area {
    private static final String ADMIN = "1";
    private final Bank bank;
    private final JSONObject state;

    /** The rows the stand-in holds under key (topupRequests, vouchers, enquiries ...), for the job tests to check. */
    public static JSONArray recorded(String key) throws Exception {
        return StubServer.bank.data.getJSONObject("fundsAndMembers").getJSONArray(key);
    }

    Members(Bank bank) throws Exception {
        this.bank = bank;
        JSONObject seed = bank.data.optJSONObject("fundsAndMembers");
        this.state = seed == null ? new JSONObject() : seed;
        // The payment modes, patterns and states are the server's one list of each, which the
        // session, report and transfer areas answer; the top-up and registration check against it.
        for (String key : new String[]{"paymentModes", "patterns", "states"}) {
            if (bank.data.optJSONArray(key) != null) {
                state.put(key, bank.data.optJSONArray(key));
            }
        }
    }

    @Override
    public JSONObject mr(String method, StubServer.Xml in) throws Exception {
        switch (method) {
            case "MembershipEnquiry":
                return enquiry(in);
            case "GetBankList":
            case "TopupRequest":
            case "GetTopupRequestList":
            case "TopupRequestAction":
            case "GetTopupList":
            case "GetTopupReceiveList":
            case "MemberDebit":
            case "GetMemberOutstanding":
            case "MemberVoucherEntry":
            case "GetVoucherReport":
            case "DeleteVoucherEntry":
            case "GetGroupList":
            case "GetMembershipSchemeList":
            case "MemberRegistration":
                break;
            default:
                return null;
        }
        JSONObject caller = bank.caller(in);
        if (caller == null) {
            return Bank.fail("Invalid session");
        }
        switch (method) {
            case "GetBankList":
                return banks(caller, in.get("TYPE"));
            case "TopupRequest":
                return request(caller, in);
            case "GetTopupRequestList":
                return pendingFor(caller);
            case "TopupRequestAction":
                return action(caller, in);
            case "GetTopupList":
                return given(caller, in);
            case "GetTopupReceiveList":
                return received(caller, in);
            case "MemberDebit":
                return debit(caller, in);
            case "GetMemberOutstanding":
                return outstanding(caller, in);
            case "MemberVoucherEntry":
                return voucher(caller, in);
            case "GetVoucherReport":
                return vouchers(caller, in);
            case "DeleteVoucherEntry":
                return deleteVoucher(caller, in);
            case "GetGroupList":
                return list(copy(list("groups"), null, null));
            case "GetMembershipSchemeList":
                return list(copy(list("schemes"), "SCMFOR", in.get("SCMFOR")));
            default:
                return register(caller, in);
        }
    }

    /** TYPE 3: the admin's accounts; TYPE 2: the parent's. A SELECT row comes first, as the app expects. */
    private JSONObject banks(JSONObject caller, String type) throws Exception {
        String owner = "3".equals(type) ? ADMIN : caller.getString("PARENTID");
        JSONArray out = new JSONArray().put(new JSONObject().put("BANKID", "0").put("BANKNAME", "SELECT").put("ACNO", ""));
        for (JSONObject b : rows(list("banks"))) {
            if (b.getString("OWNER").equals(owner)) {
                out.put(new JSONObject().put("BANKID", b.getString("BANKID")).put("BANKNAME", b.getString("BANKNAME")).put("ACNO", b.getString("ACNO")));
            }
        }
        return list(out);
    }

    /**
     * A top-up request to the admin (RTO 1) or the parent (RTO 2): a known mode, a positive amount,
     * a bank of the one asked when given, and a reference not used before by this member.
     */
    private JSONObject request(JSONObject caller, StubServer.Xml in) throws Exception {
        String to = "1".equals(in.get("RTO")) ? ADMIN : "2".equals(in.get("RTO")) ? caller.getString("PARENTID") : null;
        if (to == null) {
            return Bank.fail("Select whom the request goes to");
        }
        JSONObject mode = find("paymentModes", "ID", in.get("PMODE"));
        if (mode == null || mode.getString("NAME").equals("SELECT")) {
            return Bank.fail("Invalid payment mode");
        }
        BigDecimal amount = amount(in.get("AMT"));
        if (amount == null) {
            return Bank.fail("Invalid amount");
        }
        String bankId = in.get("BANKID");
        if (!bankId.isEmpty()) {
            JSONObject account = find("banks", "BANKID", bankId);
            if (account == null || !account.getString("OWNER").equals(to)) {
                return Bank.fail("Invalid bank");
            }
        }
        String refNo = in.get("REFNO").trim();
        for (JSONObject r : rows(list("topupRequests"))) {
            if (!refNo.isEmpty() && r.getString("FROM").equals(caller.getString("MEMBERID")) && r.getString("REFNO").equalsIgnoreCase(refNo)) {
                return Bank.fail("Reference number " + refNo + " is already used in request " + r.getString("ORDERID"));
            }
        }
        int docBytes = 0;
        if (!in.get("DOCI").isEmpty()) {
            try {
                docBytes = Base64.getDecoder().decode(in.get("DOCI")).length;
            } catch (IllegalArgumentException e) {
                return Bank.fail("Invalid document");
            }
        }
        JSONArray requests = list("topupRequests");
        String orderId = "TR" + (5001 + requests.length());
        String value = amount.setScale(2).toPlainString();
        requests.put(new JSONObject().put("ORDERID", orderId).put("ORDERDATE", now()).put("FROM", caller.getString("MEMBERID"))
                .put("TO", to).put("PMODE", in.get("PMODE")).put("BANKID", bankId).put("ORDERAMT", value).put("TOPUPAMT", value)
                .put("WT", in.get("WT").isEmpty() ? "1" : in.get("WT")).put("DEPOSITDATE", in.get("DDT")).put("REFNO", refNo)
                .put("BRANCH", in.get("BRANCH")).put("REMARKS", in.get("REM")).put("DOCE", in.get("DOCE")).put("DOCBYTES", docBytes)
                .put("STATUS", "0").put("TOPUPDATE", "").put("ACTIONREM", ""));
        return new JSONObject().put("STCODE", "0").put("STMSG", "Top-up request " + orderId + " of Rs " + value + " sent to "
                + firm(to) + ".");
    }

    /** The pending requests sent to the caller. */
    private JSONObject pendingFor(JSONObject caller) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject r : rows(list("topupRequests"))) {
            if (r.getString("TO").equals(caller.getString("MEMBERID")) && r.getString("STATUS").equals("0")) {
                out.put(row(r).put("DISCPER", "0.00").put("DISCRS", "0.00"));
            }
        }
        return list(out);
    }

    /**
     * ACTION 1 approves a pending request sent to the caller: AMOUNT moves from the caller's wallet
     * WT to the requester's; ACTION 9 rejects it.
     */
    private JSONObject action(JSONObject caller, StubServer.Xml in) throws Exception {
        JSONObject r = find("topupRequests", "ORDERID", in.get("ORDERID"));
        if (r == null || !r.getString("TO").equals(caller.getString("MEMBERID"))) {
            return Bank.fail("Request " + in.get("ORDERID") + " not found");
        }
        if (!r.getString("STATUS").equals("0")) {
            return Bank.fail("Request " + r.getString("ORDERID") + " is already " + status(r.getString("STATUS")).toLowerCase(Locale.ROOT));
        }
        JSONObject requester = byId(r.getString("FROM"));
        if ("9".equals(in.get("ACTION"))) {
            r.put("STATUS", "2").put("TOPUPDATE", now()).put("ACTIONREM", in.get("REM"));
            return new JSONObject().put("STCODE", "0").put("STMSG", "Request " + r.getString("ORDERID") + " of "
                    + requester.getString("FIRM") + " rejected.");
        }
        if (!"1".equals(in.get("ACTION"))) {
            return Bank.fail("Invalid action");
        }
        BigDecimal amount = amount(in.get("AMOUNT"));
        if (amount == null) {
            return Bank.fail("Invalid amount");
        }
        String wallet = wallet(in.get("WT"));
        String moved = bank.move(caller, requester, wallet, amount, "Top-up to " + requester.getString("FIRM") + " (" + r.getString("ORDERID") + ")",
                "Top-up from " + caller.getString("FIRM") + " (" + r.getString("ORDERID") + ")");
        if (moved != null) {
            return Bank.fail(moved);
        }
        r.put("STATUS", "1").put("TOPUPAMT", amount.setScale(2).toPlainString()).put("TOPUPDATE", now()).put("ACTIONREM", in.get("REM"));
        return new JSONObject().put("STCODE", "0").put("STMSG", "Request " + r.getString("ORDERID") + " approved: Rs "
                + amount.setScale(2).toPlainString() + " sent to " + requester.getString("FIRM") + ". Your balance: " + caller.getString(wallet))
                .put("BALANCE", caller.getString("BAL")).put("DISCOUNT", caller.getString("COMM")).put("OS", caller.getString("OS"));
    }

    /** The requests the caller approved between FDT and TDT, for one member or (empty) for all. */
    private JSONObject given(JSONObject caller, StubServer.Xml in) throws Exception {
        String code = in.get("MEMBERCODE");
        JSONArray out = new JSONArray();
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (JSONObject r : rows(list("topupRequests"))) {
            JSONObject requester = byId(r.getString("FROM"));
            if (r.getString("TO").equals(caller.getString("MEMBERID")) && r.getString("STATUS").equals("1")
                    && (code.isEmpty() || code.equals("null") || code.equals(requester.getString("MEMBERCODE")))
                    && within(r.getString("TOPUPDATE"), in.get("FDT"), in.get("TDT"))) {
                out.put(row(r));
                total = total.add(new BigDecimal(r.getString("TOPUPAMT")));
            }
        }
        return list(out).put("TOTALAMT", total.toPlainString());
    }

    /**
     * The caller's own requests made between FDT and TDT, of payment mode PAYMODE and status ST.
     * PAYMODE is a position in the app's filter list: 0 "All", then the payment modes in order (N
     * is mode N-1); a position past the list matches no request.
     */
    private JSONObject received(JSONObject caller, StubServer.Xml in) throws Exception {
        JSONArray modes = list("paymentModes");
        int position = in.get("PAYMODE").matches("[0-9]+") ? Integer.parseInt(in.get("PAYMODE")) : 0;
        String mode = position == 0 ? null : position <= modes.length() ? modes.getJSONObject(position - 1).getString("ID") : "";
        String st = in.get("ST");
        JSONArray out = new JSONArray();
        for (JSONObject r : rows(list("topupRequests"))) {
            if (r.getString("FROM").equals(caller.getString("MEMBERID")) && (mode == null || mode.equals(r.getString("PMODE")))
                    && (st.isEmpty() || st.equals("-1") || st.equals(r.getString("STATUS")))
                    && within(r.getString("ORDERDATE"), in.get("FDT"), in.get("TDT"))) {
                String by = r.getString("STATUS").equals("0") ? "" : firm(r.getString("TO"));
                out.put(new JSONObject().put("ORDERAMT", r.getString("ORDERAMT")).put("ORDERDATE", r.getString("ORDERDATE"))
                        .put("PAYER", firm(r.getString("TO"))).put("PAYMENTMODE", modeName(r.getString("PMODE")))
                        .put("REMARKS", r.getString("ACTIONREM").isEmpty() ? r.getString("REMARKS") : r.getString("ACTIONREM"))
                        .put("STATUS", status(r.getString("STATUS"))).put("TOPUPAMT", r.getString("STATUS").equals("1") ? r.getString("TOPUPAMT") : "0.00")
                        .put("TOPUPBY", by).put("TOPUPDATE", r.getString("TOPUPDATE")).put("WTN", walletName(r.getString("WT"))));
            }
        }
        return list(out);
    }

    /** Takes AMOUNT back from a down-line member's wallet WT into the caller's; not more than the member holds. */
    private JSONObject debit(JSONObject caller, StubServer.Xml in) throws Exception {
        JSONObject member = bank.memberByCode(in.get("MEMBERCODE"));
        if (member == null || !member.getString("PARENTID").equals(caller.getString("MEMBERID"))) {
            return Bank.fail("Member not found in your down-line");
        }
        BigDecimal amount = amount(in.get("AMOUNT"));
        if (amount == null) {
            return Bank.fail("Invalid amount");
        }
        if (in.get("REASON").trim().isEmpty()) {
            return Bank.fail("Enter the reason of the debit");
        }
        String wallet = wallet(in.get("WT"));
        String moved = bank.move(member, caller, wallet, amount, "Debited by " + caller.getString("FIRM") + ": " + in.get("REASON"),
                "Debit from " + member.getString("FIRM") + ": " + in.get("REASON"));
        if (moved != null) {
            return Bank.fail(moved.equals("Insufficient balance") ? "Insufficient balance in " + member.getString("FIRM")
                    + "'s wallet (Rs " + member.getString(wallet) + ")" : moved);
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", "Rs " + amount.setScale(2).toPlainString() + " debited from "
                + member.getString("FIRM") + " (" + member.getString("MEMBERCODE") + "). Your balance: " + caller.getString(wallet))
                .put("BALANCE", caller.getString("BAL")).put("DISCOUNT", caller.getString("COMM")).put("OS", caller.getString("OS"));
    }

    /** What a down-line member (MCODE) owes the caller on wallet WT. */
    private JSONObject outstanding(JSONObject caller, StubServer.Xml in) throws Exception {
        JSONObject member = downLine(caller, in.get("MCODE"));
        if (member == null) {
            return Bank.fail("Member not found in your down-line");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject().put("OUTSTANDING", member.optString(owes(in.get("WT")), "0.00")));
    }

    /** A voucher: AMOUNT received from the member on VDATE, taken off what it owes; not more than that. */
    private JSONObject voucher(JSONObject caller, StubServer.Xml in) throws Exception {
        JSONObject member = downLine(caller, in.get("MEMBERCODE"));
        if (member == null) {
            return Bank.fail("Member not found in your down-line");
        }
        BigDecimal amount = amount(in.get("AMOUNT"));
        if (amount == null) {
            return Bank.fail("Invalid amount");
        }
        String owes = owes(in.get("WT"));
        BigDecimal outstanding = new BigDecimal(member.optString(owes, "0.00"));
        if (amount.compareTo(outstanding) > 0) {
            return Bank.fail("Amount is more than the outstanding of Rs " + outstanding.setScale(2).toPlainString());
        }
        if (parse(in.get("VDATE")) == null) {
            return Bank.fail("Invalid voucher date");
        }
        member.put(owes, outstanding.subtract(amount).setScale(2).toPlainString());
        JSONArray vouchers = list("vouchers");
        String number = "V" + (7001 + vouchers.length());
        vouchers.put(new JSONObject().put("VOUCHERNO", number).put("VOUCHERDATE", in.get("VDATE")).put("BY", caller.getString("MEMBERID"))
                .put("MEMBERCODE", member.getString("MEMBERCODE")).put("WT", in.get("WT")).put("AMOUNT", amount.setScale(2).toPlainString())
                .put("REFNO", in.get("REFNO")).put("REMARKS", in.get("REMARKS")));
        return new JSONObject().put("STCODE", "0").put("STMSG", "Voucher " + number + " of Rs " + amount.setScale(2).toPlainString()
                + " posted for " + member.getString("FIRM") + ". Outstanding now Rs " + member.getString(owes));
    }

    private JSONObject vouchers(JSONObject caller, StubServer.Xml in) throws Exception {
        String code = in.get("MEMBERCODE");
        JSONArray out = new JSONArray();
        for (JSONObject v : rows(list("vouchers"))) {
            if (v.getString("BY").equals(caller.getString("MEMBERID")) && (code.isEmpty() || code.equals("null") || code.equals(v.getString("MEMBERCODE")))
                    && (in.get("WT").isEmpty() || in.get("WT").equals(v.getString("WT")))
                    && within(v.getString("VOUCHERDATE"), in.get("FDT"), in.get("TDT"))) {
                out.put(new JSONObject(v.toString()).put("FIRMNAME", bank.memberByCode(v.getString("MEMBERCODE")).getString("FIRM")));
            }
        }
        return list(out);
    }

    /** Deletes one of the caller's vouchers; its amount is owed again. */
    private JSONObject deleteVoucher(JSONObject caller, StubServer.Xml in) throws Exception {
        JSONArray vouchers = list("vouchers");
        for (int i = 0; i < vouchers.length(); i++) {
            JSONObject v = vouchers.getJSONObject(i);
            if (v.getString("VOUCHERNO").equals(in.get("VNO")) && v.getString("BY").equals(caller.getString("MEMBERID"))) {
                JSONObject member = bank.memberByCode(v.getString("MEMBERCODE"));
                String owes = owes(v.getString("WT"));
                member.put(owes, new BigDecimal(member.optString(owes, "0.00")).add(new BigDecimal(v.getString("AMOUNT"))).setScale(2).toPlainString());
                vouchers.remove(i);
                return new JSONObject().put("STCODE", "0").put("STMSG", "Voucher " + v.getString("VOUCHERNO") + " deleted.");
            }
        }
        return Bank.fail("Voucher " + in.get("VNO") + " not found");
    }

    /**
     * A new member under the caller (REGBY): the required fields, a mobile number no member holds,
     * and a known group, pattern, state and (when given) scheme. It can sign in with its mobile
     * number; the answer tells its code.
     */
    private JSONObject register(JSONObject caller, StubServer.Xml in) throws Exception {
        if (!in.get("REGBY").equals(caller.getString("MEMBERID"))) {
            return Bank.fail("Invalid registration request");
        }
        for (String tag : new String[]{"FIRM", "FNAME", "LNAME", "MOBILE", "EMAIL", "ADDRESS", "CTNM", "PC", "DOB"}) {
            if (in.get(tag).trim().isEmpty()) {
                return Bank.fail("Enter " + tag);
            }
        }
        String mobile = in.get("MOBILE");
        if (!mobile.matches("[6-9][0-9]{9}")) {
            return Bank.fail("Invalid mobile number");
        }
        if (bank.member(mobile) != null) {
            return Bank.fail("Mobile number " + mobile + " is already registered");
        }
        JSONObject group = find("groups", "GROUPID", in.get("GROUPID"));
        JSONObject pattern = find("patterns", "PATTERNID", in.get("PATTERNID"));
        JSONObject st = find("states", "STID", in.get("STID"));
        if (group == null || pattern == null || st == null || (!in.get("SCMID").isEmpty() && find("schemes", "SCMID", in.get("SCMID")) == null)) {
            return Bank.fail("Invalid group, pattern, scheme or state");
        }
        int id = 1001;
        for (int i = 0; i < bank.members.length(); i++) {
            id = Math.max(id, Integer.parseInt(bank.members.getJSONObject(i).getString("MEMBERID")) + 1);
        }
        JSONObject member = new JSONObject(caller.toString());
        String type = String.valueOf(Integer.parseInt(caller.getString("MEMBERTYPE")) + 1);
        String code = ("5".equals(type) ? "R" : "D") + id;
        member.put("USERID", mobile).put("PWD", "pw" + mobile.substring(6)).put("SMSPWD", mobile.substring(6)).put("MEMBERCODE", code)
                .put("MEMBERID", String.valueOf(id)).put("FNAME", in.get("FNAME")).put("LNAME", in.get("LNAME")).put("FIRM", in.get("FIRM"))
                .put("MOBNO", mobile).put("EMAIL", in.get("EMAIL")).put("CITY", in.get("CTNM")).put("ADD", in.get("ADDRESS"))
                .put("STID", in.get("STID")).put("PC", in.get("PC")).put("PATTERN", pattern.getString("PATTERNNAME"))
                .put("MEMBERTYPE", type).put("BAL", "0.00").put("DMRBAL", "0.00").put("COMM", "0.00").put("OS", "0.00")
                .put("PARENTID", caller.getString("MEMBERID")).put("PARENTFIRM", caller.getString("FIRM")).put("BDATE", in.get("DOB"))
                .put("AN", in.get("AADHARNO")).put("PCN", in.get("PANNO")).put("GROUPID", in.get("GROUPID")).put("SCMID", in.get("SCMID"))
                .put("SMSPINREQ", false).put("CPWD", "1");
        bank.members.put(member);
        return new JSONObject().put("STCODE", "0").put("STMSG", "Member " + in.get("FIRM") + " registered with code " + code
                + ". Login details are sent to " + mobile + ".");
    }

    /** An enquiry before login: the required fields and a mobile number that is neither a member's nor already enquired. */
    private JSONObject enquiry(StubServer.Xml in) throws Exception {
        for (String tag : new String[]{"MTYPE", "FIRM", "FNAME", "LNAME", "CITY", "MOBILE"}) {
            if (in.get(tag).trim().isEmpty()) {
                return Bank.fail("Enter " + tag);
            }
        }
        String mobile = in.get("MOBILE");
        if (!mobile.matches("[6-9][0-9]{9}")) {
            return Bank.fail("Invalid mobile number");
        }
        if (bank.member(mobile) != null) {
            return Bank.fail("Mobile number " + mobile + " is already registered with us");
        }
        JSONArray enquiries = list("enquiries");
        for (JSONObject e : rows(enquiries)) {
            if (e.getString("MOBILE").equals(mobile)) {
                return Bank.fail("An enquiry from " + mobile + " is already received (" + e.getString("ENQID") + ")");
            }
        }
        String id = "ENQ" + (301 + enquiries.length());
        enquiries.put(new JSONObject().put("ENQID", id).put("DATE", now()).put("MTYPE", in.get("MTYPE")).put("FIRM", in.get("FIRM"))
                .put("FNAME", in.get("FNAME")).put("LNAME", in.get("LNAME")).put("CITY", in.get("CITY")).put("MOBILE", mobile)
                .put("EMAIL", in.get("EMAIL")).put("REFMOBILE", in.get("REFMOBILE")));
        return new JSONObject().put("STCODE", "0").put("STMSG", "Thank you, " + in.get("FNAME") + ". Your enquiry " + id
                + " is received; our team will call you on " + mobile + ".");
    }

    private JSONObject row(JSONObject r) throws Exception {
        JSONObject requester = byId(r.getString("FROM"));
        JSONObject account = find("banks", "BANKID", r.getString("BANKID"));
        return new JSONObject().put("ORDERID", r.getString("ORDERID")).put("ORDERDATE", r.getString("ORDERDATE"))
                .put("MEMBERCODE", requester.getString("MEMBERCODE")).put("FIRMNAME", requester.getString("FIRM"))
                .put("BANKNAME", account == null ? "" : account.getString("BANKNAME")).put("ORDERAMT", r.getString("ORDERAMT"))
                .put("TOPUPAMT", r.getString("TOPUPAMT")).put("PAYMENTMODE", modeName(r.getString("PMODE"))).put("WT", r.getString("WT"))
                .put("WTN", walletName(r.getString("WT"))).put("TOPUPDATE", r.getString("TOPUPDATE")).put("REFNO", r.getString("REFNO"));
    }

    private JSONObject downLine(JSONObject caller, String code) throws Exception {
        JSONObject member = bank.memberByCode(code);
        return member != null && member.getString("PARENTID").equals(caller.getString("MEMBERID")) ? member : null;
    }

    private JSONObject byId(String memberId) throws Exception {
        return Bank.find(bank.members, "MEMBERID", memberId);
    }

    private String firm(String memberId) throws Exception {
        JSONObject member = byId(memberId);
        return member == null ? "Head Office" : member.getString("FIRM");
    }

    private String modeName(String id) throws Exception {
        JSONObject mode = find("paymentModes", "ID", id);
        return mode == null ? "" : mode.getString("NAME");
    }

    private static String status(String code) {
        return code.equals("1") ? "Approved" : code.equals("2") ? "Rejected" : "Pending";
    }

    private static String wallet(String wt) {
        return "2".equals(wt) ? "DMRBAL" : "BAL";
    }

    private static String owes(String wt) {
        return "2".equals(wt) ? "DMROS" : "OS";
    }

    private static String walletName(String wt) {
        return "2".equals(wt) ? "DMR" : "Regular";
    }

    /** A positive amount of at most two decimals, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            return amount.signum() > 0 && amount.scale() <= 2 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Whether the day of a date (dd/MM/yyyy, with or without a time) lies from FDT to TDT; empty bounds are open. */
    private static boolean within(String date, String from, String to) {
        Date day = parse(date);
        Date first = parse(from);
        Date last = parse(to);
        return day != null && (first == null || !day.before(first)) && (last == null || !day.after(last));
    }

    private static Date parse(String date) {
        if (date == null || date.length() < 10) {
            return null;
        }
        try {
            SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            day.setLenient(false);
            return day.parse(date.substring(0, 10));
        } catch (ParseException e) {
            return null;
        }
    }

    private static String now() {
        return new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH).format(new Date());
    }

    private JSONArray list(String key) throws Exception {
        if (state.optJSONArray(key) == null) {
            state.put(key, new JSONArray());
        }
        return state.getJSONArray(key);
    }

    private JSONObject find(String key, String field, String value) throws Exception {
        return Bank.find(list(key), field, value);
    }

    /** Copies of the rows whose field equals value (all rows when field is null), without that field. */
    private static JSONArray copy(JSONArray rows, String field, String value) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject each : rows(rows)) {
            JSONObject row = new JSONObject(each.toString());
            if (field == null || row.optString(field).equals(value)) {
                row.remove(field == null ? "" : field);
                out.put(row);
            }
        }
        return out;
    }

    private static java.util.List<JSONObject> rows(JSONArray array) throws Exception {
        java.util.List<JSONObject> out = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            out.add(array.getJSONObject(i));
        }
        return out;
    }

    private static JSONObject list(JSONArray rows) throws Exception {
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }
}
