package stubs;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for two services of the live-services ("NP") platform that the com.nornenix screens
 * speak to: the customers' prepaid wallets that an agent loads with money (NPWallet), and the UPI
 * payment links that an agent makes for a customer (NP_PaytmUPIActivity), with their reports.
 * The wallets are "npWallets" of data.json (a customer's mobile, name and balance); the OTP that
 * the platform sends the customer by SMS is "npWalletOtp", kept here.
 *  - NPWA_EPPWSendOTP (CMOBNO, AMT): an add-money request for a customer's wallet; the customer
 *    gets the OTP and the answer carries the request's REFNO. A mobile with no wallet, an invalid
 *    amount or one above the agent's balance is refused;
 *  - NPWA_EPPWVerifyOTP (CMOBNO, AMT, OTP, REFNO; the name is a guess): with the OTP of that
 *    request, debits the agent's member, credits the wallet, records the transaction and answers
 *    the wallet's new balance; a wrong OTP is refused and the request stays open; a request is
 *    done once;
 *  - NPWA_EPPWTransactionRep (FDT, TDT, ST, CMOBNO): the agent's wallet loads;
 *  - NPWA_PayTMUPIACT (CSNM, CSMN, CSEM): a UPI payment link (a upi://pay address to the agent's
 *    UPI id, with the link's own reference) for the customer, pending until the customer pays;
 *    an empty name or an invalid mobile is refused;
 *  - NPWA_PayTMUPITransactionRep (FDT, TDT, CMOBNO, ST): the agent's links.
 */
final class LiveWallet implements Area {
    private final Bank bank;
    private final JSONArray wallets;
    private final String otp;
    /** Add-money requests by REFNO, waiting for their OTP. */
    private final JSONObject pending = new JSONObject();
    /** Wallet loads, newest last (NPWA_EPPWTransactionRep rows). */
    final JSONArray loads = new JSONArray();
    /** UPI payment links, newest last (NPWA_PayTMUPITransactionRep rows). */
    final JSONArray links = new JSONArray();

    LiveWallet(Bank bank) throws Exception {
        this.bank = bank;
        this.wallets = bank.data.optJSONArray("npWallets") == null ? new JSONArray() : bank.data.getJSONArray("npWallets");
        this.otp = bank.data.optString("npWalletOtp", "");
    }

    @Override
    public JSONObject npwa(String method, StubServer.Xml in, JSONObject agent) throws Exception {
        switch (method) {
            case "NPWA_EPPWSendOTP":
                return sendOtp(in, agent);
            case "NPWA_EPPWVerifyOTP":
                return verifyOtp(in, agent);
            case "NPWA_EPPWTransactionRep":
                return LiveServices.report(loads, in, agent, "CMOBNO", "");
            case "NPWA_PayTMUPIACT":
                return link(in, agent);
            case "NPWA_PayTMUPITransactionRep":
                return LiveServices.report(links, in, agent, "CMOBNO", "");
            default:
                return null;
        }
    }

    private JSONObject sendOtp(StubServer.Xml in, JSONObject agent) throws Exception {
        JSONObject wallet = wallet(in.get("CMOBNO"));
        if (wallet == null) {
            return Bank.fail("No wallet is registered on mobile " + in.get("CMOBNO"));
        }
        BigDecimal amount = amount(in.get("AMT"));
        if (amount == null) {
            return Bank.fail("Invalid amount");
        }
        if (amount.compareTo(new BigDecimal(bank.memberByCode(agent.getString("MEMBERCODE")).getString("BAL"))) > 0) {
            return Bank.fail("Insufficient balance");
        }
        String refNo = "EPW" + (500001 + pending.length());
        pending.put(refNo, new JSONObject().put("CMOBNO", in.get("CMOBNO")).put("AMT", amount.setScale(2).toPlainString())
                .put("MEMBERCODE", agent.getString("MEMBERCODE")));
        String mobile = in.get("CMOBNO");
        return new JSONObject().put("STCODE", 0).put("STMSG", "OTP sent to the customer's mobile " + mobile.substring(0, 2) + "XXXXXX"
                + mobile.substring(8)).put("REFNO", refNo);
    }

    private JSONObject verifyOtp(StubServer.Xml in, JSONObject agent) throws Exception {
        JSONObject request = pending.optJSONObject(in.get("REFNO"));
        BigDecimal amount = amount(in.get("AMT"));
        if (request == null || request.has("DONE") || !request.getString("MEMBERCODE").equals(agent.getString("MEMBERCODE"))
                || !request.getString("CMOBNO").equals(in.get("CMOBNO")) || amount == null
                || !request.getString("AMT").equals(amount.setScale(2).toPlainString())) {
            return Bank.fail("Invalid add-money request " + in.get("REFNO"));
        }
        if (!in.get("OTP").equals(otp)) {
            return Bank.fail("Invalid OTP");
        }
        JSONObject member = bank.memberByCode(agent.getString("MEMBERCODE"));
        BigDecimal balance = new BigDecimal(member.getString("BAL"));
        if (amount.compareTo(balance) > 0) {
            return Bank.fail("Insufficient balance");
        }
        request.put("DONE", true);
        member.put("BAL", balance.subtract(amount).setScale(2).toPlainString());
        JSONObject wallet = wallet(in.get("CMOBNO"));
        wallet.put("BAL", new BigDecimal(wallet.getString("BAL")).add(amount).setScale(2).toPlainString());
        String trnNo = "NPEW" + (400001 + loads.length());
        String amt = amount.setScale(2).toPlainString();
        loads.put(new JSONObject().put("TRNID", trnNo).put("TRNDATE", now()).put("CMOBNO", in.get("CMOBNO")).put("AMT", amt)
                .put("BRNO", in.get("REFNO")).put("ST", "1").put("STATUS", "SUCCESS").put("STATUSMSG", "Added to the wallet of " + wallet.getString("NAME"))
                .put("MEMBERCODE", member.getString("MEMBERCODE")));
        bank.transactions.put(new JSONObject().put("TRNNO", trnNo).put("MEMBERCODE", member.getString("MEMBERCODE"))
                .put("SERTYPE", "NPWALLET").put("OPCODE", "EPPW").put("CUSTNO", in.get("CMOBNO")).put("AMT", amt)
                .put("STATUS", "SUCCESS").put("STATUSMSG", "Wallet load"));
        return new JSONObject().put("STCODE", 0).put("STMSG", "Rs " + amt + " added to the wallet of " + in.get("CMOBNO") + " ("
                + wallet.getString("NAME") + ").\nWallet balance: Rs " + wallet.getString("BAL") + "\nTrn No: " + trnNo
                + "\nBalance: Rs " + member.getString("BAL"));
    }

    private JSONObject link(StubServer.Xml in, JSONObject agent) throws Exception {
        String name = in.get("CSNM").trim();
        if (name.isEmpty()) {
            return Bank.fail("Customer name is required");
        }
        if (!in.get("CSMN").matches("[6-9]\\d{9}")) {
            return Bank.fail("Invalid mobile number");
        }
        JSONObject member = bank.memberByCode(agent.getString("MEMBERCODE"));
        String trnNo = "NPUL" + (600001 + links.length());
        String address = "upi://pay?pa=" + member.getString("MEMBERCODE").toLowerCase(Locale.ENGLISH) + ".np@paytm&pn="
                + member.getString("FIRM").replace(" ", "%20") + "&tr=" + trnNo + "&cu=INR";
        links.put(new JSONObject().put("TRNID", trnNo).put("TRNDATE", now()).put("CSNM", name).put("CSMN", in.get("CSMN")).put("CMOBNO", in.get("CSMN"))
                .put("CSEM", in.get("CSEM")).put("AMT", "0.00").put("ST", "0").put("STATUS", "PENDING").put("LNK", address)
                .put("MEMBERCODE", member.getString("MEMBERCODE")));
        return new JSONObject().put("STCODE", 0).put("STMSG", "Payment link " + trnNo + " made for " + name + " (" + in.get("CSMN") + ")")
                .put("LNK", address);
    }

    /** A positive amount of at most two decimals, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text);
            return amount.signum() > 0 && amount.scale() <= 2 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JSONObject wallet(String mobile) throws Exception {
        return Bank.find(wallets, "CMOBNO", mobile);
    }

    private static String now() {
        return new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH).format(new Date());
    }
}
