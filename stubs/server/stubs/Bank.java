package stubs;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The server stand-in's state, in memory, seeded from stubs/server/data.json: members with their
 * passwords and balances, their ledger and transactions. The methods of the three protocols that
 * the screens call are answered here or by an {@link Area} of the stand-in (one a group of
 * screens), which keeps its own state beside this, seeded from its key of the same file; every
 * request is recorded in {@link #calls}.
 */
public final class Bank {
    public final List<String> calls = new ArrayList<>();
    public final List<JSONObject> topups = new ArrayList<>();
    final JSONObject data;
    final JSONArray members;
    final JSONArray ledger;
    public final JSONArray npAgents;
    final JSONArray transactions = new JSONArray();
    private JSONObject session;
    private final List<Area> areas = new ArrayList<>();

    private Bank(JSONObject data) throws Exception {
        this.data = data;
        this.members = data.getJSONArray("members");
        this.ledger = data.optJSONArray("ledger") != null ? data.getJSONArray("ledger") : new JSONArray();
        this.npAgents = data.optJSONArray("npAgents") == null ? new JSONArray() : data.getJSONArray("npAgents");
        // The areas of the stand-in, one a line.
        areas.add(new UtilityBills(this));
        areas.add(new Recharges(this));
        areas.add(new Session(this));
        areas.add(new Reports(this));
        areas.add(new NppTransfer(this));
        areas.add(new LiveServices(this));
        areas.add(new Profile(this));
        areas.add(new Members(this));
        areas.add(new CommonTransfer(this));
        areas.add(new UpiAtm(this));
        // LiveAgent before Aeps: it takes the profile's eKYC, which shares Aeps' Method 10.
        areas.add(new LiveAgent(this));
        areas.add(new Aeps(this));
        areas.add(new LiveWallet(this));
    }

    static Bank load() throws Exception {
        return new Bank(new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), "UTF-8")));
    }

    /** The MR API: answers the body of MRRESP. */
    synchronized JSONObject mr(String method, StubServer.Xml in) throws Exception {
        calls.add(method + " " + in);
        switch (method) {
            case "DoLogin": {
                JSONObject member = member(in.get("USERID"));
                if (member == null || !member.getString("PWD").equals(in.get("PWD"))) {
                    return fail("Invalid user id or password");
                }
                session = member;
                JSONObject out = new JSONObject(member.toString()).put("STCODE", "0").put("STMSG", "Login successful");
                out.remove("PWD");
                out.remove("USERID");
                // An OTP login member on a device that has not verified it (request OTP 1) gets the
                // OTP step; the OTP itself goes by SMS, never in the reply.
                out.remove("LOGINOTP");
                out.put("OTP", "1".equals(member.optString("OTP")) && "1".equals(in.get("OTP")) ? "1" : "0");
                return out.put("LOGINLOGID", String.valueOf(System.nanoTime()));
            }
            case "GetMemberList": {
                JSONObject caller = caller(in);
                if (caller == null) {
                    return fail("Invalid session");
                }
                JSONArray list = new JSONArray();
                for (int i = 0; i < members.length(); i++) {
                    JSONObject m = members.getJSONObject(i);
                    if (m.getString("PARENTID").equals(caller.getString("MEMBERID"))) {
                        list.put(new JSONObject().put("MEMBERCODE", m.getString("MEMBERCODE"))
                                .put("MEMBERNAME", m.getString("FNAME") + " " + m.getString("LNAME"))
                                .put("FIRMNAME", m.getString("FIRM")).put("MOBILENO", m.getString("MOBNO"))
                                .put("BALANCE", m.getString("BAL")).put("DMRBAL", m.optString("DMRBAL", "0.00"))
                                .put("COMMISSION", m.getString("COMM")).put("MEMBERID", m.getString("MEMBERID")));
                    }
                }
                return new JSONObject().put("STCODE", "0").put("STMSG", list);
            }
            case "DTHRecharge":
                return payment(in, "CID", ".+", "DTH", "DTH", "Invalid recharge request",
                        trnNo -> "DTH Recharge of Rs " + in.get("AMT") + " to " + in.get("CID") + " is successful. Trn No: " + trnNo);
            case "PostPaidBillPay":
                return payment(in, "CMOBNO", "[0-9]{10}", "POSTPAID", "PPB", "Invalid bill payment request",
                        trnNo -> "Postpaid bill of Rs " + new BigDecimal(in.get("AMT")).setScale(2).toPlainString() + " for "
                                + in.get("CMOBNO") + " is paid. Trn No: " + trnNo);
            case "Recharge":
                return payment(in, "MOBNO", "[0-9]{10}", "PREPAID", "RCH", "Invalid recharge request",
                        trnNo -> "Recharge of Rs " + in.get("AMT") + " to " + in.get("MOBNO") + " is successful. Trn No: " + trnNo);
            case "GetMemberLedger":
                return ledger(in);
            case "MemberTopup": {
                JSONObject caller = caller(in);
                if (caller == null) {
                    return fail("Invalid session");
                }
                JSONObject payee = memberByCode(in.get("MEMBERCODE"));
                if (payee == null || !payee.getString("PARENTID").equals(caller.getString("MEMBERID"))) {
                    return fail("Member not found in your down-line");
                }
                BigDecimal amount;
                try {
                    amount = new BigDecimal(in.get("AMOUNT"));
                } catch (NumberFormatException e) {
                    return fail("Invalid amount");
                }
                String wallet = "2".equals(in.get("WT")) ? "DMRBAL" : "BAL";
                if (amount.signum() <= 0 || amount.scale() > 2) {
                    return fail("Invalid amount");
                }
                String moved = move(caller, payee, wallet, amount, "Top-up to " + payee.getString("FIRM") + " (" + payee.getString("MEMBERCODE") + ")",
                        "Top-up from " + caller.getString("FIRM"));
                if (moved != null) {
                    return fail(moved);
                }
                topups.add(new JSONObject().put("FROM", caller.getString("MEMBERCODE")).put("TO", payee.getString("MEMBERCODE"))
                        .put("AMOUNT", amount.setScale(2).toPlainString()).put("WT", in.get("WT"))
                        .put("VE", in.get("VE")).put("REMARKS", in.get("REMARKS")));
                return new JSONObject().put("STCODE", "0")
                        .put("STMSG", "Top-up of Rs " + amount.setScale(2).toPlainString() + " to " + payee.getString("FIRM")
                                + " (" + payee.getString("MEMBERCODE") + ") done. Your balance: " + caller.getString(wallet))
                        .put("BALANCE", caller.getString("BAL")).put("DISCOUNT", caller.getString("COMM"))
                        .put("OS", caller.getString("OS"));
            }
            case "GetServiceList": {
                // The operators table of the home screen: every area's services and billers.
                if (caller(in) == null) {
                    return fail("Invalid session");
                }
                JSONArray list = new JSONArray();
                for (Area area : areas) {
                    area.services(list);
                }
                return new JSONObject().put("STCODE", "0").put("STMSG", list);
            }
            default:
                for (Area area : areas) {
                    JSONObject out = area.mr(method, in);
                    if (out != null) {
                        return out;
                    }
                }
                return fail("Unknown method " + method);
        }
    }

    /**
     * The wallet's entries between FDT and TDT (dd/MM/yyyy), oldest first; BALANCE after each
     * entry is worked back from the wallet's balance now (WT 1: BAL, else DMRBAL). An empty or
     * "null" MEMBERCODE asks for the caller's own ledger; a parent may ask for a down-line member's.
     */
    private JSONObject ledger(StubServer.Xml in) throws Exception {
        JSONObject self = caller(in);
        if (self == null) {
            return fail("Invalid session");
        }
        String code = in.get("MEMBERCODE");
        if (!code.isEmpty() && !code.equals("null") && !code.equals(self.getString("MEMBERCODE"))) {
            JSONObject member = memberByCode(code);
            if (member == null || !member.getString("PARENTID").equals(self.getString("MEMBERID"))) {
                return fail("Member not found");
            }
            self = member;
        }
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Date from = day.parse(in.get("FDT"));
        Date to = day.parse(in.get("TDT"));
        String wallet = in.get("WT");
        double balance = self.optDouble("1".equals(wallet) ? "BAL" : "DMRBAL", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = ledger.length() - 1; i >= 0; i--) {
            JSONObject entry = ledger.getJSONObject(i);
            if (!entry.getString("MEMBERCODE").equals(self.getString("MEMBERCODE")) || !entry.getString("WT").equals(wallet)) {
                continue;
            }
            Date date = day.parse(entry.getString("TRNDATE"));
            if (!date.before(from) && !date.after(to)) {
                JSONObject row = new JSONObject(entry.toString()).put("BALANCE", String.format(Locale.ENGLISH, "%.2f", balance));
                row.remove("MEMBERCODE");
                row.remove("WT");
                rows.add(row);
            }
            balance -= entry.getDouble("CRAMT") - entry.getDouble("DRAMT");
        }
        Collections.reverse(rows);
        return new JSONObject().put("STCODE", "0").put("STMSG", new JSONArray(rows));
    }

    /** The NPWA methods of the live-services module: answers STCODE/STMSG with no wrapper. */
    synchronized JSONObject npwa(String method, StubServer.Xml in, StubServer.Xml header) throws Exception {
        calls.add(method + " " + in);
        JSONObject agent = npAgent(header.get("SessionID"), header.get("AccessKey"));
        if (agent == null) {
            return fail("Invalid session");
        }
        for (Area area : areas) {
            JSONObject out = area.npwa(method, in, agent);
            if (out != null) {
                return out;
            }
        }
        return fail("Unknown method " + method);
    }

    /** The live-services agent whose open session (closed ones are emptied) has these keys. */
    JSONObject npAgent(String sessionId, String accessKey) throws Exception {
        for (int i = 0; i < npAgents.length(); i++) {
            JSONObject a = npAgents.getJSONObject(i);
            if (!sessionId.isEmpty() && a.getString("SESSIONID").equals(sessionId) && a.getString("ACCESSKEY").equals(accessKey)) {
                return a;
            }
        }
        return null;
    }

    /** AEPS1Service.ashx: answers {Success, Error}. */
    synchronized JSONObject aeps(String method, JSONObject in) throws Exception {
        calls.add("AEPS" + method + " " + in);
        for (Area area : areas) {
            JSONObject out = area.aeps(method, in);
            if (out != null) {
                return out;
            }
        }
        return new JSONObject().put("Success", "").put("Error", "Unknown method " + method);
    }

    /**
     * A recharge or bill payment of AMT (at most two decimals) to the customer in CUSTOMERTAG on
     * operator OPCODE: debits the caller's balance, records the transaction, hands it to the areas
     * (the reports area posts it to the ledger and credits the commission) and answers the message
     * with the new balance.
     */
    JSONObject payment(StubServer.Xml in, String customerTag, String customerPattern, String type, String prefix, String invalid,
                               java.util.function.Function<String, String> message) throws Exception {
        JSONObject member = caller(in);
        if (member == null) {
            return fail("Invalid login");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(in.get("AMT"));
        } catch (NumberFormatException e) {
            return fail("Invalid amount");
        }
        if (amount.signum() <= 0 || amount.scale() > 2 || !in.get(customerTag).matches(customerPattern) || in.get("OPCODE").isEmpty()) {
            return fail(invalid);
        }
        BigDecimal balance = new BigDecimal(member.getString("BAL"));
        if (amount.compareTo(balance) > 0) {
            return fail("Insufficient balance");
        }
        member.put("BAL", balance.subtract(amount).setScale(2).toPlainString());
        String trnNo = prefix + (100001 + transactions.length());
        String text = message.apply(trnNo);
        transactions.put(new JSONObject().put("TRNNO", trnNo).put("MEMBERCODE", member.getString("MEMBERCODE"))
                .put("SERTYPE", type).put("OPCODE", in.get("OPCODE")).put("CUSTNO", in.get(customerTag))
                .put("AMT", in.get("AMT")).put("STV", in.get("STV")).put("STATUS", "SUCCESS").put("STATUSMSG", text));
        for (Area area : areas) {
            area.paid(member, transactions.getJSONObject(transactions.length() - 1));
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", text).put("BALANCE", member.getString("BAL"))
                .put("DISCOUNT", member.getString("COMM")).put("OS", member.getString("OS"));
    }

    /** The member that a signed request names by its MOBILENO and SMSPWD. */
    JSONObject caller(StubServer.Xml in) throws Exception {
        JSONObject member = member(in.get("MOBILENO"));
        return member != null && member.getString("SMSPWD").equals(in.get("SMSPWD")) ? member : null;
    }

    /** A member by its member code. */
    public synchronized JSONObject memberByCode(String code) throws Exception {
        return find(members, "MEMBERCODE", code);
    }

    JSONObject member(String userId) throws Exception {
        for (int i = 0; i < members.length(); i++) {
            JSONObject m = members.getJSONObject(i);
            if (m.getString("USERID").equals(userId) || m.getString("MOBNO").equals(userId)) {
                return m;
            }
        }
        return null;
    }

    /**
     * An account that the banking network knows ("bankAccounts": ACNO, IFSC, NAME), or null. A
     * bank's master IFSC (a MASTERIFSC of "nppBanks" or "cmnBanks") reaches any account of that
     * bank, the branch part unchecked, as IMPS routes it.
     */
    JSONObject account(String number, String ifsc) throws Exception {
        JSONArray accounts = data.optJSONArray("bankAccounts");
        boolean master = false;
        for (String key : new String[]{"nppBanks", "cmnBanks"}) {
            master |= data.optJSONArray(key) != null && find(data.optJSONArray(key), "MASTERIFSC", ifsc.toUpperCase(Locale.ROOT)) != null;
        }
        for (int i = 0; accounts != null && i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            String own = a.getString("IFSC");
            if (a.getString("ACNO").equals(number) && (own.equalsIgnoreCase(ifsc) || master && own.regionMatches(true, 0, ifsc, 0, 4))) {
                return a;
            }
        }
        return null;
    }

    /** The first row whose KEY is VALUE, or null. */
    static JSONObject find(JSONArray rows, String key, String value) throws Exception {
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).optString(key).equals(value)) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * DMR_SearchBeneficiary: the beneficiaries (RECP) of every remitter whose account number holds
     * ACCOUNT, under the keys the add forms' handlers read.
     */
    static JSONObject searchBeneficiaries(JSONArray remitters, String account) throws Exception {
        JSONArray found = new JSONArray();
        for (int i = 0; i < remitters.length() && !account.isEmpty(); i++) {
            JSONArray recp = remitters.getJSONObject(i).getJSONArray("RECP");
            for (int j = 0; j < recp.length(); j++) {
                JSONObject b = recp.getJSONObject(j);
                if (b.getString("RACNO").contains(account)) {
                    found.put(new JSONObject().put("BN", b.getString("RNM")).put("BKN", b.getString("RBNM"))
                            .put("ACN", b.getString("RACNO")).put("IFS", b.getString("RIFSC"))
                            .put("RNM", b.getString("RNM")).put("RNO", b.getString("RNO"))
                            .put("BANKID", b.getString("BKID")).put("ASTATUS", b.optInt("ASTATUS"))
                            .put("LTD", b.optString("LTD", "")));
                }
            }
        }
        return found.length() == 0 ? fail("No beneficiary found with account number " + account) : ok(found);
    }

    static JSONObject ok(Object message) throws Exception {
        return new JSONObject().put("STCODE", "0").put("STMSG", message);
    }

    static JSONObject fail(String message) throws Exception {
        return new JSONObject().put("STCODE", "1").put("STMSG", message);
    }

    /** Moves amount from one member's wallet to another's with a ledger entry each; the reason it can't, or null. */
    String move(JSONObject from, JSONObject to, String wallet, BigDecimal amount, String fromText, String toText) throws Exception {
        BigDecimal balance = new BigDecimal(from.optString(wallet, "0.00"));
        if (amount.compareTo(balance) > 0) {
            return "Insufficient balance";
        }
        from.put(wallet, balance.subtract(amount).setScale(2).toPlainString());
        to.put(wallet, new BigDecimal(to.optString(wallet, "0.00")).add(amount).setScale(2).toPlainString());
        String wt = wallet.equals("BAL") ? "1" : "2";
        String value = amount.setScale(2).toPlainString();
        String now = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH).format(new Date());
        ledger.put(new JSONObject().put("MEMBERCODE", from.getString("MEMBERCODE")).put("WT", wt).put("TRNDATE", now)
                .put("PARTICULARS", fromText).put("CRAMT", "0.00").put("DRAMT", value));
        ledger.put(new JSONObject().put("MEMBERCODE", to.getString("MEMBERCODE")).put("WT", wt).put("TRNDATE", now)
                .put("PARTICULARS", toText).put("CRAMT", value).put("DRAMT", "0.00"));
        return null;
    }
}
