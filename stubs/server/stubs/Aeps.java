package stubs;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the AEPS platform of the live-services module (AEPS1Service.ashx and its NPWA
 * methods), seeded from the "aeps" key of data.json: the AEPS banks (IIN, name), the customers'
 * accounts (Aadhaar number, bank IIN, mobile, balance, last entries) and, per live-services agent
 * (by member code), the agent's Aadhaar and mobile, 2FA state TFAS (1 not registered, 2 daily
 * authentication due, 0 done), ALMT (the amount above which a withdrawal or Aadhaar Pay needs the
 * customer's OTP), AEPS balance and the agent's own banks for settlement.
 *  - NPWA_AEPSAgent2FAStatus: STCODE 0 with TFAS, AANO, AMNO, ALMT;
 *  - ashx 10 (registration) and 11 (daily authentication): the agent's Aadhaar and a PID block
 *    with errCode 0; 10 moves TFAS to 2, 11 to 0 (a Method 10 with no TMD is the profile's eKYC,
 *    which LiveAgent, ahead of this area, answers);
 *  - ashx 1: the banks, as a JSON array; 19: the customer's OTP ("otp" of the seed) sent to the
 *    customer's mobile, with the OTP transaction (TxnID, UTRNO, UIDAITxnID) that the payment sends
 *    back as OTPTxnID, OTPRefID and UIDAITxnID; 2 withdrawal, 3 balance enquiry, 4 mini statement
 *    (HTML), 5 Aadhaar Pay: the customer must be known at that bank, the capture a PID block with
 *    errCode 0, the OTP that its Pid carries right where one was asked (one is needed above the
 *    agent's ALMT) and the amount within the customer's balance; a withdrawal or Aadhaar Pay
 *    debits the customer, credits the agent's AEPS balance and is recorded;
 *    the reply's TrnID asks for the receipt;
 *  - NPWA_AEPSTrnRecData (TID, or TRNNO): the receipt of a recorded transaction;
 *  - NPWA_AEPSTransactionRep, NPWA_AEPSFundSettlementRep: the agent's withdrawal / Aadhaar Pay rows and
 *    settlements between two dates, by type and status (a settlement's EAMT is what the AEPS balance
 *    lost, SAMT what the bank account ACNO got);
 *  - NPWA_GetAgentBankList, NPWA_GetAEPSFundSettlementInfo (EAMT, the AEPS balance), ashx 8 (the
 *    charge of a settlement mode) and 9 (settles SAMT to the bank BKID: debits the AEPS balance
 *    by SAMT and the charge, refused past the balance).
 * Every ashx call but 1 needs the open session (SSNID, ASKEY) of an agent.
 */
final class Aeps implements Area {
    private final Bank bank;
    private final JSONObject data;
    /** The customers' OTP transactions not yet used, by TxnID: the Aadhaar number they were sent for. */
    private final Map<String, String> otps = new HashMap<>();
    private int otpsSent;

    Aeps(Bank bank) throws Exception {
        this.bank = bank;
        this.data = bank.data.getJSONObject("aeps");
    }

    /** The AEPS record of the live-services agent of that session, or null. */
    private JSONObject agent(JSONObject session) throws Exception {
        if (session == null) {
            return null;
        }
        return Bank.find(data.getJSONArray("agents"), "MEMBERCODE", session.getString("MEMBERCODE"));
    }

    @Override
    public JSONObject npwa(String method, StubServer.Xml in, JSONObject session) throws Exception {
        JSONObject agent;
        switch (method) {
            case "NPWA_AEPSAgent2FAStatus":
            case "NPWA_GetAgentBankList":
            case "NPWA_GetAEPSFundSettlementInfo":
            case "NPWA_AEPSTrnRecData":
            case "NPWA_AEPSTransactionRep":
            case "NPWA_AEPSFundSettlementRep":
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
                return ok.put("TFAS", agent.getInt("TFAS")).put("AANO", agent.getString("UID")).put("AMNO", agent.getString("MOBILE"))
                        .put("ALMT", agent.optString("ALMT"));
            case "NPWA_GetAgentBankList":
                return new JSONObject().put("STCODE", 0).put("STMSG", agent.getJSONArray("BANKS"));
            case "NPWA_GetAEPSFundSettlementInfo":
                return ok.put("EAMT", agent.getString("AEPSBAL"));
            case "NPWA_AEPSTransactionRep":
            case "NPWA_AEPSFundSettlementRep":
                return report(method, agent, in);
            default: {
                String trnNo = in.get("TID").isEmpty() ? in.get("TRNNO") : in.get("TID");
                for (int i = 0; i < bank.transactions.length(); i++) {
                    JSONObject t = bank.transactions.getJSONObject(i);
                    if (t.getString("TRNNO").equals(trnNo) && t.getString("MEMBERCODE").equals(agent.getString("MEMBERCODE"))) {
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
        String trnNo = record(agent, "AEPS Settlement", account.getString("BKNM"), amount, new JSONObject().put("TRNMODE", in.getString("TRMD")).put("CHARGE", charge.toPlainString()));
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
            String txnId = "OTP" + (700001 + otpsSent++);
            otps.put(txnId, in.optString("UID"));
            bank.calls.add("OTP " + data.getString("otp") + " to " + account.getString("MOBILE"));
            return success("OTP sent to the customer's mobile " + account.getString("MOBILE").replaceAll("\\d(?=\\d{4})", "X"))
                    .put("TrnID", txnId).put("TxnID", txnId).put("UTRNO", "UT" + txnId.substring(3)).put("CTRNO", "CT" + txnId.substring(3))
                    .put("UIDAITxnID", "UKC:" + txnId.substring(3));
        }
        String otpTxn = in.optString("OTPTxnID");
        if (!otpTxn.isEmpty() && (!in.optString("UID").equals(otps.remove(otpTxn)) || !data.getString("otp").equals(pidOtp(in.optString("RDCI"))))) {
            return error("Invalid OTP");
        }
        if (otpTxn.isEmpty() && !agent.optString("ALMT").isEmpty() && amount.compareTo(new BigDecimal(agent.getString("ALMT"))) > 0) {
            return error("The customer's OTP is needed for an amount above Rs " + agent.getString("ALMT"));
        }
        if (!captured(in.optString("RDCI"))) {
            return error("Biometric data not valid");
        }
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
                JSONObject member = bank.memberByCode(agent.getString("MEMBERCODE"));
                String uid = in.optString("UID");
                // STATUS "Success" as written: the report rows offer the reprint for "Success", "Pending" or "Initiated" only.
                JSONObject receipt = new JSONObject().put("FRNM", member == null ? "" : member.getString("FIRM")).put("TRNTYP", type)
                        .put("TT", method).put("BKNM", bankName).put("CMOBNO", in.optString("CNO")).put("UID", uid)
                        .put("UIDVID", "XXXXXXXX" + uid.substring(8)).put("BRNO", "BR" + System.currentTimeMillis() % 1000000000L)
                        .put("AMT", amount.setScale(2).toPlainString()).put("CCF", "0.00").put("ABL", account.getString("BAL")).put("STATUS", "Success");
                String trnNo = record(agent, type, bankName, amount, receipt);
                receipt.put("TRNID", trnNo).put("ARNO", "AR" + trnNo.substring(4));
                return success(type + " of Rs " + amount.toPlainString() + " successful, Txn No " + trnNo
                        + ". Account balance: Rs " + account.getString("BAL")).put("TrnID", trnNo);
            }
        }
    }

    // ---- The AEPS / Aadhaar Pay and settlement reports ----

    /**
     * NPWA_AEPSTransactionRep (FDT, TDT as d/M/yyyy, UIDVID, CMOBNO, TT, ST) lists the agent's
     * AEPS rows of that type (TT 0 any) and status (ST -1 any, 1 success, 0 pending, 2 failed);
     * NPWA_AEPSFundSettlementRep (FDT, TDT, ST) the agent's settlements. STCODE 1 when none.
     */
    private JSONObject report(String method, JSONObject agent, StubServer.Xml in) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
        day.setLenient(false);
        Date from;
        Date to;
        try {
            from = day.parse(in.get("FDT"));
            to = day.parse(in.get("TDT"));
        } catch (java.text.ParseException e) {
            return Bank.fail("Invalid date");
        }
        String status = in.get("ST").isEmpty() ? "-1" : in.get("ST");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < bank.transactions.length(); i++) {
            JSONObject t = bank.transactions.getJSONObject(i);
            if (!t.getString("MEMBERCODE").equals(agent.getString("MEMBERCODE"))) {
                continue;
            }
            JSONObject row;
            if (method.equals("NPWA_AEPSTransactionRep")) {
                row = t.optJSONObject("RECEIPT");
                if (row == null || !row.has("TT") || !(in.get("TT").matches("0|-1|") || in.get("TT").equals(row.getString("TT")))
                        || !(in.get("UIDVID").isEmpty() || in.get("UIDVID").equals(row.getString("UID")))
                        || !(in.get("CMOBNO").isEmpty() || in.get("CMOBNO").equals(row.getString("CMOBNO")))) {
                    continue;
                }
            } else if (t.getString("SERTYPE").equals("AEPS Settlement")) {
                JSONObject r = t.getJSONObject("RECEIPT");
                row = new JSONObject().put("STLID", t.getString("TRNNO")).put("TRNDATE", r.getString("TRNDATE")).put("TRNMODE", r.getString("TRNMODE"))
                        .put("EAMT", new BigDecimal(t.getString("AMT")).add(new BigDecimal(r.getString("CHARGE"))).toPlainString())
                        .put("SAMT", t.getString("AMT")).put("CHARGE", r.getString("CHARGE")).put("BKNM", t.getString("CUSTNO"))
                        .put("ACNO", t.getString("CUSTNO")).put("ACTYPE", "")
                        .put("STATUS", t.getString("STATUS")).put("STATUSMSG", "Settled to " + t.getString("CUSTNO")).put("BRNO", "STL" + t.getString("TRNNO").substring(4));
            } else {
                continue;
            }
            Date date = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(row.getString("TRNDATE"));
            String st = row.getString("STATUS").equalsIgnoreCase("SUCCESS") ? "1" : row.getString("STATUS").equalsIgnoreCase("FAILED") ? "2" : "0";
            if (!date.before(from) && !date.after(to) && (status.equals("-1") || status.equals(st))) {
                rows.put(row);
            }
        }
        if (rows.length() == 0) {
            return Bank.fail("No transactions found");
        }
        return new JSONObject().put("STCODE", 0).put("STMSG", rows);
    }

    private String record(JSONObject agent, String type, String to, BigDecimal amount, JSONObject receipt) throws Exception {
        String trnNo = "AEPS" + (100001 + bank.transactions.length());
        receipt.put("TRNNO", trnNo).put("TRNTYPE", type).put("TRNDATE", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH).format(new Date()));
        bank.transactions.put(new JSONObject().put("TRNNO", trnNo).put("MEMBERCODE", agent.getString("MEMBERCODE")).put("SERTYPE", type)
                .put("CUSTNO", to).put("AMT", amount.setScale(2).toPlainString()).put("STATUS", "SUCCESS").put("RECEIPT", receipt));
        return trnNo;
    }

    /** A PID block from an RD service that reports a good capture (errCode 0, with data). */
    static boolean captured(String rdci) {
        String pid = unescape(rdci);
        return pid.contains("<PidData") && pid.matches("(?s).*<Resp[^>]*errCode=\"0\".*") && pid.contains("<Data");
    }

    /**
     * The OTP that the captured Pid carries (its Pv otp), or "": the Data block, which UIDAI
     * decrypts, is Base64 of the Pid as the host's RD device makes it.
     */
    private static String pidOtp(String rdci) {
        Matcher data = Pattern.compile("<Data[^>]*>([^<]*)</Data>").matcher(unescape(rdci));
        try {
            Matcher otp = Pattern.compile("<Pv[^>]*\\botp=\"([^\"]*)\"").matcher(data.find()
                    ? new String(Base64.getMimeDecoder().decode(data.group(1)), StandardCharsets.UTF_8) : "");
            return otp.find() ? otp.group(1) : "";
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static String unescape(String rdci) {
        return rdci.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
    }

    private static JSONObject success(String message) throws Exception {
        return new JSONObject().put("Success", message).put("Error", "null");
    }

    private static JSONObject error(String message) throws Exception {
        return new JSONObject().put("Success", "null").put("Error", message);
    }
}
