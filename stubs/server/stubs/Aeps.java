package stubs;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the AEPS platform of the live-services module (AEPS1Service.ashx and its NPWA
 * methods), seeded from the "aeps" key of data.json: the AEPS banks (IIN, name), the customers'
 * accounts (Aadhaar number, bank IIN, mobile, balance, last entries) and, per live-services agent
 * (by member code), the agent's Aadhaar and mobile, 2FA state TFAS (1 not registered, 2 daily
 * authentication due, 0 done), AEPS balance and the agent's own banks for settlement.
 *  - NPWA_AEPSAgent2FAStatus: STCODE 0 with TFAS, AANO, AMNO;
 *  - ashx 10 (registration) and 11 (daily authentication): the agent's Aadhaar and a PID block
 *    with errCode 0; 10 moves TFAS to 2, 11 to 0;
 *  - ashx 1: the banks, as a JSON array; 19: an OTP for the customer (sent as "OTP" in later
 *    calls); 2 withdrawal, 3 balance enquiry, 4 mini statement (HTML), 5 Aadhaar Pay: the customer
 *    must be known at that bank, the capture a PID block with errCode 0, the OTP (where one was
 *    asked) right and the amount within the customer's balance; a withdrawal or Aadhaar Pay
 *    debits the customer, credits the agent's AEPS balance and is recorded;
 *  - NPWA_AEPSTrnRecData (TRNNO): the receipt of a recorded transaction;
 *  - NPWA_AEPSTransactionRep (FDT, TDT, TT, ST, UIDVID, CMOBNO): the agent's withdrawals and
 *    Aadhaar Pay payments that match, or STCODE 1 "No transactions found";
 *  - NPWA_GetAgentBankList, NPWA_GetAEPSFundSettlementInfo (EAMT, the AEPS balance), ashx 8 (the
 *    charge of a settlement mode) and 9 (settles SAMT to the bank BKID: debits the AEPS balance
 *    by SAMT and the charge, refused past the balance).
 * Every ashx call but 1 needs the open session (SSNID, ASKEY) of an agent.
 */
final class Aeps implements Area {
    private final Bank bank;
    private final JSONObject data;
    private String otp = "";

    Aeps(Bank bank) throws Exception {
        this.bank = bank;
        this.data = bank.data.getJSONObject("aeps");
    }

    /** The AEPS record of the live-services agent of that session, or null. */
    private JSONObject agent(JSONObject session) throws Exception {
        if (session == null) {
            return null;
        }
        JSONArray agents = data.getJSONArray("agents");
        for (int i = 0; i < agents.length(); i++) {
            if (agents.getJSONObject(i).getString("MEMBERCODE").equals(session.getString("MEMBERCODE"))) {
                return agents.getJSONObject(i);
            }
        }
        return null;
    }

    @Override
    public JSONObject npwa(String method, StubServer.Xml in, JSONObject session) throws Exception {
        if (method.equals("NPWA_AEPSTransactionRep")) {
            return transactionReport(in, session);
        }
        JSONObject agent;
        switch (method) {
            case "NPWA_AEPSAgent2FAStatus":
            case "NPWA_GetAgentBankList":
            case "NPWA_GetAEPSFundSettlementInfo":
            case "NPWA_AEPSTrnRecData":
                agent = agent(session);
                if (agent == null) {
                    return Bank.fail("AEPS is not activated for this agent");
                }
                break;
            default:
                return null;
        }
        JSONObject ok = new JSONObject().put("STCODE", 0).put("STMSG", "Success");
        switch (method) {
            case "NPWA_AEPSAgent2FAStatus":
                return ok.put("TFAS", agent.getInt("TFAS")).put("AANO", agent.getString("UID")).put("AMNO", agent.getString("MOBILE"));
            case "NPWA_GetAgentBankList":
                return new JSONObject().put("STCODE", 0).put("STMSG", agent.getJSONArray("BANKS"));
            case "NPWA_GetAEPSFundSettlementInfo":
                return ok.put("EAMT", agent.getString("AEPSBAL"));
            default: {
                for (int i = 0; i < bank.transactions.length(); i++) {
                    JSONObject t = bank.transactions.getJSONObject(i);
                    if (t.getString("TRNNO").equals(in.get("TRNNO")) && t.getString("MEMBERCODE").equals(agent.getString("MEMBERCODE"))) {
                        return new JSONObject().put("STCODE", 0).put("STMSG", t.getJSONObject("RECEIPT"));
                    }
                }
                return Bank.fail("Transaction not found");
            }
        }
    }

    @Override
    public JSONObject aeps(String method, JSONObject in) throws Exception {
        if (method.equals("1")) {
            JSONArray banks = data.getJSONArray("banks");
            // The bank list is a bare JSON array, which the screen reads as such.
            return new JSONObject() {
                @Override
                public String toString() {
                    return banks.toString();
                }
            };
        }
        if (!method.matches("2|3|4|5|8|9|10|11|19")) {
            return null;
        }
        JSONObject agent = agent(bank.npAgent(in.optString("SSNID"), in.optString("ASKEY")));
        if (agent == null) {
            return error("Invalid session");
        }
        switch (method) {
            case "10":
            case "11":
                if (!in.optString("UID").equals(agent.getString("UID"))) {
                    return error("Aadhaar number does not match the agent");
                }
                if (!captured(in.optString("RDCI"))) {
                    return error("Biometric data not valid");
                }
                if (method.equals("10")) {
                    agent.put("TFAS", 2);
                    return success("Agent 2FA registration successful");
                }
                if (agent.getInt("TFAS") == 1) {
                    return error("Agent 2FA registration is pending");
                }
                agent.put("TFAS", 0);
                return success("Agent 2FA authentication successful");
            case "8":
            case "9":
                return settle(method, agent, in);
            default:
                return customer(method, agent, in);
        }
    }

    /** A settlement's charge (8) or the settlement itself (9). */
    private JSONObject settle(String method, JSONObject agent, JSONObject in) throws Exception {
        JSONObject account = null;
        JSONArray banks = agent.getJSONArray("BANKS");
        for (int i = 0; i < banks.length(); i++) {
            if (banks.getJSONObject(i).getInt("BKID") == in.optInt("BKID")) {
                account = banks.getJSONObject(i);
            }
        }
        JSONObject charges = data.getJSONObject("settlementCharges");
        if (account == null) {
            return error("Please select a bank");
        }
        if (!charges.has(in.optString("TRMD"))) {
            return error("Please select a payment mode");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(in.optString("SAMT"));
        } catch (NumberFormatException e) {
            return error("Invalid amount");
        }
        BigDecimal charge = new BigDecimal(charges.getString(in.getString("TRMD")));
        BigDecimal balance = new BigDecimal(agent.getString("AEPSBAL"));
        if (amount.signum() <= 0 || amount.scale() > 2) {
            return error("Invalid amount");
        }
        if (amount.add(charge).compareTo(balance) > 0) {
            return error("Insufficient AEPS balance: " + balance.toPlainString() + " available");
        }
        if (method.equals("8")) {
            return success(charge.toPlainString());
        }
        agent.put("AEPSBAL", balance.subtract(amount).subtract(charge).setScale(2).toPlainString());
        String trnNo = record(agent, "AEPS Settlement", account.getString("BKNM"), amount, new JSONObject());
        return success("Settlement of Rs " + amount.toPlainString() + " to " + account.getString("BKNM") + " by " + in.getString("TRMD")
                + " accepted, Txn No " + trnNo + ", charge Rs " + charge.toPlainString());
    }

    /** A customer's OTP (19), withdrawal (2), balance enquiry (3), mini statement (4) or Aadhaar Pay (5). */
    private JSONObject customer(String method, JSONObject agent, JSONObject in) throws Exception {
        JSONObject bankRow = null;
        JSONArray banks = data.getJSONArray("banks");
        for (int i = 0; i < banks.length(); i++) {
            if (banks.getJSONObject(i).getLong("IIN") == in.optLong("BIN")) {
                bankRow = banks.getJSONObject(i);
            }
        }
        if (bankRow == null) {
            return error("Please select a bank");
        }
        JSONObject account = null;
        JSONArray customers = data.getJSONArray("customers");
        for (int i = 0; i < customers.length(); i++) {
            JSONObject c = customers.getJSONObject(i);
            if (c.getString("UID").equals(in.optString("UID")) && c.getLong("IIN") == in.optLong("BIN")) {
                account = c;
            }
        }
        if (account == null) {
            return error("No account of this Aadhaar number at " + bankRow.getString("BankName"));
        }
        BigDecimal amount = BigDecimal.ZERO;
        if (method.equals("2") || method.equals("5") || (method.equals("19") && in.optDouble("AMT", 0) > 0)) {
            try {
                amount = new BigDecimal(in.optString("AMT"));
            } catch (NumberFormatException e) {
                return error("Invalid amount");
            }
            if (amount.signum() <= 0 || amount.scale() > 2) {
                return error("Invalid amount");
            }
        }
        BigDecimal balance = new BigDecimal(account.getString("BAL"));
        if (method.equals("19")) {
            otp = String.valueOf(100000 + Math.floorMod((in.optString("UID") + System.nanoTime()).hashCode(), 900000));
            bank.calls.add("OTP " + otp + " to " + account.getString("MOBILE"));
            return success("OTP sent to the customer's mobile " + account.getString("MOBILE").replaceAll("\\d(?=\\d{4})", "X"));
        }
        if (in.has("OTP") && !in.optString("OTP").equals(otp)) {
            return error("Invalid OTP");
        }
        if (!captured(in.optString("RDCI"))) {
            return error("Biometric data not valid");
        }
        otp = "";
        String bankName = bankRow.getString("BankName");
        switch (method) {
            case "3":
                return success("Balance enquiry successful. Account balance: Rs " + balance.toPlainString());
            case "4": {
                StringBuilder html = new StringBuilder("<html><body><h3>Mini Statement</h3><p>" + bankName + "</p><table>");
                JSONArray entries = account.getJSONArray("ENTRIES");
                for (int i = Math.max(0, entries.length() - 5); i < entries.length(); i++) {
                    JSONObject e = entries.getJSONObject(i);
                    html.append("<tr><td>").append(e.getString("DATE")).append("</td><td>").append(e.getString("NARRATION"))
                            .append("</td><td>").append(e.getString("TYPE")).append("</td><td>").append(e.getString("AMT")).append("</td></tr>");
                }
                return success(html.append("</table><p>Balance: Rs ").append(balance.toPlainString()).append("</p></body></html>").toString());
            }
            default: {
                if (amount.compareTo(balance) > 0) {
                    return error("Insufficient balance in the customer's account");
                }
                String type = method.equals("2") ? "Cash Withdrawal" : "Aadhaar Pay";
                account.put("BAL", balance.subtract(amount).setScale(2).toPlainString());
                account.getJSONArray("ENTRIES").put(new JSONObject().put("DATE", new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date()))
                        .put("NARRATION", "AEPS " + type).put("TYPE", "DR").put("AMT", amount.setScale(2).toPlainString()));
                agent.put("AEPSBAL", new BigDecimal(agent.getString("AEPSBAL")).add(amount).setScale(2).toPlainString());
                JSONObject receipt = new JSONObject().put("BNM", bankName).put("UID", "XXXXXXXX" + in.optString("UID").substring(8))
                        .put("CNO", in.optString("CNO")).put("AMT", amount.setScale(2).toPlainString()).put("ABL", account.getString("BAL"))
                        .put("STATUS", "SUCCESS");
                String trnNo = record(agent, type, bankName, amount, receipt);
                return success(type + " of Rs " + amount.toPlainString() + " successful, Txn No " + trnNo
                        + ". Account balance: Rs " + account.getString("BAL"));
            }
        }
    }

    // --- The AEPS transaction report (NPWA_AEPSTransactionRep) ---

    /** The codes of the report's TT filter (np_statusttID): 2 withdrawal, 5 Aadhaar Pay. */
    private static String typeCode(String type) {
        return type.equals("Cash Withdrawal") ? "2" : type.equals("Aadhaar Pay") ? "5" : "";
    }

    /**
     * The agent's AEPS transactions from FDT to TDT (d/M/yyyy), of type TT (0 all) and status ST
     * (-1 all, 1 success), for the customer's Aadhaar UIDVID and mobile CMOBNO where given.
     */
    private JSONObject transactionReport(StubServer.Xml in, JSONObject session) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
        Date from;
        Date to;
        try {
            from = day.parse(in.get("FDT"));
            to = new Date(day.parse(in.get("TDT")).getTime() + 24L * 3600 * 1000);
        } catch (java.text.ParseException e) {
            return Bank.fail("Invalid date");
        }
        String uid = in.get("UIDVID").trim();
        JSONObject member = bank.memberByCode(session.getString("MEMBERCODE"));
        SimpleDateFormat stamp = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);
        JSONArray rows = new JSONArray();
        for (int i = 0; i < bank.transactions.length(); i++) {
            JSONObject t = bank.transactions.getJSONObject(i);
            String type = typeCode(t.optString("SERTYPE"));
            if (!t.optString("MEMBERCODE").equals(session.getString("MEMBERCODE")) || type.isEmpty() || !t.has("RECEIPT")) {
                continue;
            }
            JSONObject r = t.getJSONObject("RECEIPT");
            Date at = stamp.parse(r.getString("TRNDATE"));
            if (at.before(from) || !at.before(to) || !(in.get("TT").equals("0") || in.get("TT").equals(type))
                    || !(in.get("ST").equals("-1") || in.get("ST").equals("1"))
                    || !(uid.isEmpty() || uid.length() == 12 && r.getString("UID").equals("XXXXXXXX" + uid.substring(8)))
                    || !(in.get("CMOBNO").isEmpty() || in.get("CMOBNO").equals(r.getString("CNO")))) {
                continue;
            }
            rows.put(new JSONObject().put("TRNID", t.getString("TRNNO")).put("TRNDATE", r.getString("TRNDATE"))
                    .put("TRNTYP", t.getString("SERTYPE")).put("BKNM", r.getString("BNM")).put("CMOBNO", r.getString("CNO"))
                    .put("UIDVID", r.getString("UID")).put("BRNO", "").put("ARNO", "").put("AMT", t.getString("AMT"))
                    .put("CCF", "0.00").put("ABL", r.getString("ABL")).put("STATUS", t.getString("STATUS"))
                    .put("FRNM", member == null ? "" : member.getString("FIRM")));
        }
        return rows.length() == 0 ? Bank.fail("No transactions found") : new JSONObject().put("STCODE", 0).put("STMSG", rows);
    }

    private String record(JSONObject agent, String type, String to, BigDecimal amount, JSONObject receipt) throws Exception {
        String trnNo = "AEPS" + (100001 + bank.transactions.length());
        receipt.put("TRNNO", trnNo).put("TRNTYPE", type).put("TRNDATE", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH).format(new Date()));
        bank.transactions.put(new JSONObject().put("TRNNO", trnNo).put("MEMBERCODE", agent.getString("MEMBERCODE")).put("SERTYPE", type)
                .put("CUSTNO", to).put("AMT", amount.setScale(2).toPlainString()).put("STATUS", "SUCCESS").put("RECEIPT", receipt));
        return trnNo;
    }

    /** A PID block from an RD service that reports a good capture (errCode 0, with data). */
    private static boolean captured(String rdci) {
        String pid = rdci.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
        return pid.contains("<PidData") && pid.matches("(?s).*<Resp[^>]*errCode=\"0\".*") && pid.contains("<Data");
    }

    private static JSONObject success(String message) throws Exception {
        return new JSONObject().put("Success", message).put("Error", "null");
    }

    private static JSONObject error(String message) throws Exception {
        return new JSONObject().put("Success", "null").put("Error", message);
    }
}
