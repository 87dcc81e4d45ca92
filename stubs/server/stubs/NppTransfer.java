package stubs;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the NPP money-transfer server (DMRService.asmx, the NPP_* methods and
 * DMR_SearchBeneficiary of the NPP beneficiary table) that the com.galvilix.nppDMR screens call.
 * Its state, seeded from data.json: the bank gateways (nppGateways; a gateway with KYCFIRST takes
 * an unknown remitter through eKYC before enrolment, ISSPLT says whether its transfers go through
 * the split-payment sheet), the remitters of each gateway with their stage (OTP: mobile not yet
 * verified, KYC: eKYC pending, ENROL: eKYC done, enrolment pending, ACTIVE), monthly limit, amount
 * used and beneficiaries (nppRemitters), the banks (nppBanks), the accounts the banks hold, which
 * the penny-drop verification looks up (the bank's bankAccounts), and the transfers (nppTransfers). OTPs
 * go out through the stand-in's SMS sandbox, which sends the code nppSmsOtp; each one is issued
 * for one purpose (remitter, transfer, beneficiary delete, refund) and is refused after use or
 * when another code is typed. A transfer debits the retailer's balance with the amount and fee,
 * uses up the remitter's limit and is recorded in the bank's transactions and ledger.
 */
final class NppTransfer implements Area {
    private static final BigDecimal VERIFY_CHARGE = new BigDecimal("3.00");
    private final Bank bank;
    private final JSONArray gateways;
    private final JSONArray remitters;
    private final JSONArray banks;
    /** The transfers, newest last, with the keys NPP_TransactionReport answers. */
    final JSONArray transfers;
    private final String smsOtp;
    /** Issued and unused OTPs by what they allow ("COTP|gateway|mobile", "TRN|ref", "DB|...", "RF|trnid"). */
    final Map<String, JSONObject> otps = new HashMap<>();
    private int serial;

    NppTransfer(Bank bank) throws Exception {
        this.bank = bank;
        this.gateways = array(bank.data, "nppGateways");
        this.remitters = array(bank.data, "nppRemitters");
        this.banks = array(bank.data, "nppBanks");
        this.transfers = array(bank.data, "nppTransfers");
        this.smsOtp = bank.data.optString("nppSmsOtp", "246810");
        for (int i = 0; i < transfers.length(); i++) {
            JSONObject t = transfers.getJSONObject(i);
            if ("-2".equals(t.optString("CODE"))) {
                otps.put("RF|" + t.getString("TID"), new JSONObject().put("OTP", smsOtp));
            }
        }
    }

    private static JSONArray array(JSONObject data, String key) {
        return data.optJSONArray(key) == null ? new JSONArray() : data.optJSONArray(key);
    }

    @Override
    public JSONObject mr(String method, StubServer.Xml in) throws Exception {
        if (method.equals("GetBalance") || method.equals("GetStateList")) {
            return shared(method, in);
        }
        if (!method.startsWith("NPP_") && !method.equals("DMR_SearchBeneficiary")
                || method.startsWith("NPP_UPIATM")
                || method.equals("DMR_SearchBeneficiary") && !"NPP_Beneficiary".equals(in.get("CTN"))) {
            return null;
        }
        JSONObject retailer = bank.caller(in);
        if (retailer == null) {
            return Bank.fail("Invalid session");
        }
        switch (method) {
            case "NPP_BankGatewayList": {
                JSONArray list = new JSONArray();
                for (int i = 0; i < gateways.length(); i++) {
                    JSONObject g = gateways.getJSONObject(i);
                    list.put(new JSONObject().put("GTID", g.getString("GTID")).put("GTNAME", g.getString("GTNAME"))
                            .put("APIGN", g.getString("APIGN")));
                }
                return Bank.ok(list);
            }
            case "NPP_CustomerLogin":
                return login(in);
            case "NPP_CustomerEnroll":
                return enrol(in);
            case "NPP_ResendCOTP": {
                JSONObject r = remitter(in);
                if (r == null || !"OTP".equals(r.getString("STAGE"))) {
                    return Bank.fail("No mobile number verification is pending for " + in.get("CM"));
                }
                return Bank.ok(sendOtp("COTP|" + in.get("BNKPP") + "|" + in.get("CM"), in.get("CM")));
            }
            case "NPP_VerifyCustomer": {
                JSONObject r = remitter(in);
                if (r == null || !"OTP".equals(r.getString("STAGE"))) {
                    return Bank.fail("No mobile number verification is pending for " + in.get("CM"));
                }
                if (!useOtp("COTP|" + in.get("BNKPP") + "|" + in.get("CM"), in.get("OTP"))) {
                    return Bank.fail("Invalid OTP");
                }
                r.put("STAGE", r.optBoolean("KYCDONE") ? "ACTIVE" : "KYC");
                return Bank.ok("Mobile number " + in.get("CM") + " verified");
            }
            case "NPP_CustomerEKYC":
                return ekyc(in);
            case "NPP_GetBankList": {
                JSONArray list = new JSONArray();
                for (int i = 0; i < banks.length(); i++) {
                    list.put(new JSONObject(banks.getJSONObject(i).toString()));
                }
                return Bank.ok(list);
            }
            case "NPP_GenerateOTP": {
                JSONObject r = active(in);
                if (r == null) {
                    return Bank.fail("Remitter " + in.get("CM") + " is not registered");
                }
                String ref = ref("OR");
                String text = sendOtp("REF|" + ref, r.getString("CMNO"));
                otps.get("REF|" + ref).put("CM", r.getString("CMNO")).put("BNKPP", in.get("BNKPP"));
                return Bank.ok(text).put("OTPREF", ref);
            }
            case "NPP_VerifyBeneficiary":
                return verifyBeneficiary(retailer, in);
            case "NPP_AddBeneficiary":
                return addBeneficiary(in);
            case "DMR_SearchBeneficiary":
                return Bank.searchBeneficiaries(remitters, in.get("AN").trim());
            case "NPP_DeleteBeneficiary":
            case "NPP_ResendDBOTP": {
                JSONObject r = active(in);
                JSONObject b = r == null ? null : beneficiary(r, in.get("RNO"));
                if (b == null) {
                    return Bank.fail("Beneficiary not found");
                }
                String text = sendOtp("DB|" + in.get("BNKPP") + "|" + in.get("CM") + "|" + in.get("RNO"), r.getString("CMNO"));
                return Bank.ok(text).put("OTPREQ", 1);
            }
            case "NPP_SubmitDBOTP": {
                JSONObject r = active(in);
                JSONObject b = r == null ? null : beneficiary(r, in.get("RNO"));
                if (b == null) {
                    return Bank.fail("Beneficiary not found");
                }
                if (!useOtp("DB|" + in.get("BNKPP") + "|" + in.get("CM") + "|" + in.get("RNO"), in.get("OTP"))) {
                    return Bank.fail("Invalid OTP");
                }
                JSONArray recp = r.getJSONArray("RECP");
                for (int i = 0; i < recp.length(); i++) {
                    if (recp.getJSONObject(i) == b) {
                        recp.remove(i);
                        break;
                    }
                }
                return Bank.ok("Beneficiary " + b.getString("RNM") + " deleted");
            }
            case "NPP_GetTransactionCharge":
                return charge(retailer, in);
            case "NPP_TransactionRequest":
                return transfer(retailer, in);
            case "NPP_TransactionReport":
                return report(in);
            case "NPP_RefundOTP": {
                JSONObject t = transferById(in.get("TRNID"));
                if (t == null || !"-2".equals(t.getString("CODE"))) {
                    return Bank.fail("Transaction " + in.get("TRNID") + " is not pending refund");
                }
                return Bank.ok(sendOtp("RF|" + t.getString("TID"), t.getString("CM")));
            }
            case "NPP_Refund":
                return refund(retailer, in);
            default:
                return Bank.fail("Unknown method " + method);
        }
    }

    /**
     * Two of the base screen's methods that the NPP screens lean on (other areas may answer them
     * too): GetBalance, asked again after a transfer, and GetStateList, the states ("states") that
     * the enrolment sheet offers.
     */
    private JSONObject shared(String method, StubServer.Xml in) throws Exception {
        JSONObject member = bank.caller(in);
        if (member == null) {
            return Bank.fail("Invalid session");
        }
        if (method.equals("GetBalance")) {
            return Bank.ok(new JSONObject().put("BALANCE", member.getString("BAL")).put("DISCOUNT", member.getString("COMM"))
                    .put("OS", member.getString("OS")));
        }
        return Bank.ok(new JSONArray(array(bank.data, "states").toString()));
    }

    /**
     * The remitter with mobile CM on gateway BNKPP: STCODE 0 with the limit left and the
     * beneficiaries; 2, 3 or 4 when enrolment, the mobile number's OTP or eKYC is still to come.
     */
    private JSONObject login(StubServer.Xml in) throws Exception {
        if (!in.get("CM").matches("[6-9][0-9]{9}")) {
            return Bank.fail("Invalid remitter mobile number");
        }
        JSONObject gateway = gateway(in.get("BNKPP"));
        if (gateway == null) {
            return Bank.fail("Invalid bank gateway");
        }
        JSONObject r = remitter(in);
        String stage = r == null ? (gateway.optBoolean("KYCFIRST") ? "KYC" : "NEW") : r.getString("STAGE");
        switch (stage) {
            case "NEW":
            case "ENROL":
                return new JSONObject().put("STCODE", "2")
                        .put("STMSG", "Remitter " + in.get("CM") + " is not registered with " + gateway.getString("GTNAME")
                                + ". Do you want to register?");
            case "OTP":
                return new JSONObject().put("STCODE", "3").put("STMSG", "Mobile number " + in.get("CM") + " is not verified");
            case "KYC":
                return new JSONObject().put("STCODE", "4").put("STMSG", "eKYC of remitter " + in.get("CM") + " is pending");
            default:
                break;
        }
        BigDecimal left = left(r);
        JSONObject out = new JSONObject().put("CNM", r.getString("CNM")).put("CMNO", r.getString("CMNO"))
                .put("LIMIT", left.toPlainString()).put("OTPL", 6).put("IMPS", 1).put("NEFT", 1)
                .put("IMAXAMT", left.min(new BigDecimal("5000")).doubleValue()).put("IMIXAMT", 100)
                .put("NMAXAMT", left.doubleValue()).put("NMIXAMT", 100).put("ISSPLT", gateway.optInt("ISSPLT", 1))
                .put("SPLITAMT", gateway.optInt("SPLITAMT", 5000)).put("RVC", VERIFY_CHARGE.toPlainString())
                .put("RECP", new JSONArray(r.getJSONArray("RECP").toString()));
        if (r.getJSONArray("RECP").length() == 0) {
            out.remove("RECP"); // no beneficiaries: the app shows its add prompt
        }
        return Bank.ok(out);
    }

    /** Enrols a remitter (or completes one whose eKYC came first) and sends its mobile an OTP. */
    private JSONObject enrol(StubServer.Xml in) throws Exception {
        JSONObject gateway = gateway(in.get("BNKPP"));
        String mobile = in.get("CUSTOMERNO");
        if (gateway == null || !mobile.matches("[6-9][0-9]{9}")) {
            return Bank.fail("Invalid remitter mobile number or gateway");
        }
        if (in.get("FNAME").trim().isEmpty() || in.get("LNAME").trim().isEmpty() || in.get("AD1").trim().isEmpty()
                || !in.get("PC").matches("[1-9][0-9]{5}") || !in.get("CANO").matches("([2-9][0-9]{11})?")) {
            return Bank.fail("Enter the remitter's name, address and a 6-digit pin code (and a 12-digit Aadhaar number, if any)");
        }
        JSONObject r = remitter(in.get("BNKPP"), mobile);
        if (r != null && !"ENROL".equals(r.getString("STAGE"))) {
            return Bank.fail("Remitter " + mobile + " is already registered");
        }
        if (r != null && !in.get("CANO").isEmpty() && !r.getString("AADHAAR").equals(in.get("CANO"))) {
            return Bank.fail("Aadhaar number does not match the eKYC");
        }
        if (r == null) {
            r = new JSONObject().put("BNKPP", in.get("BNKPP")).put("CMNO", mobile).put("AADHAAR", in.get("CANO")).put("KYCDONE", false)
                    .put("LIMIT", "25000.00").put("USED", "0.00").put("RECP", new JSONArray());
            remitters.put(r);
        }
        r.put("CNM", in.get("FNAME").trim() + " " + in.get("LNAME").trim()).put("ADDRESS", in.get("AD1") + ", " + in.get("CITY")
                + ", " + in.get("STATE") + " " + in.get("PC")).put("STAGE", "OTP");
        return Bank.ok("Remitter registered. " + sendOtp("COTP|" + in.get("BNKPP") + "|" + mobile, mobile)).put("OTPREQ", 1);
    }

    /** eKYC: the PID block of an RD-service capture (Base64 of its PidData XML) for the Aadhaar ADRNO. */
    private JSONObject ekyc(StubServer.Xml in) throws Exception {
        JSONObject gateway = gateway(in.get("BNKPP"));
        String mobile = in.get("CUSTOMERNO");
        JSONObject r = remitter(in.get("BNKPP"), mobile);
        boolean first = r == null && gateway != null && gateway.optBoolean("KYCFIRST");
        if (!first && (r == null || !"KYC".equals(r.getString("STAGE")))) {
            return Bank.fail("No eKYC is pending for " + mobile);
        }
        if (!in.get("ADRNO").matches("[2-9][0-9]{11}")
                || r != null && !r.getString("AADHAAR").isEmpty() && !r.getString("AADHAAR").equals(in.get("ADRNO"))) {
            return Bank.fail("Aadhaar number does not match the remitter's");
        }
        String pid;
        try {
            pid = new String(Base64.getDecoder().decode(in.get("PID")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            pid = "";
        }
        if (!pid.contains("<PidData") || !pid.matches("(?s).*<Resp [^>]*errCode=\"0\".*") || !pid.contains("<Data")) {
            return Bank.fail("Biometric data not valid, capture the fingerprint again");
        }
        if (first) {
            remitters.put(new JSONObject().put("BNKPP", in.get("BNKPP")).put("CMNO", mobile).put("AADHAAR", in.get("ADRNO"))
                    .put("CNM", "").put("STAGE", "ENROL").put("KYCDONE", true).put("LIMIT", "25000.00").put("USED", "0.00")
                    .put("RECP", new JSONArray()));
        } else {
            r.put("STAGE", "ACTIVE").put("KYCDONE", true).put("AADHAAR", in.get("ADRNO"));
        }
        return Bank.ok("eKYC of remitter " + mobile + " completed");
    }

    /**
     * Penny-drop verification: the bank's name of the account, for a fee. A new account (no
     * BENEID) needs the OTP of an OTPREF that NPP_GenerateOTP gave this remitter.
     */
    private JSONObject verifyBeneficiary(JSONObject retailer, StubServer.Xml in) throws Exception {
        JSONObject r = active(in);
        if (r == null) {
            return Bank.fail("Remitter " + in.get("CM") + " is not registered");
        }
        JSONObject b = in.get("BENEID").isEmpty() ? null : beneficiaryById(r, in.get("BENEID"));
        if (!in.get("BENEID").isEmpty() && b == null) {
            return Bank.fail("Beneficiary not found");
        }
        if (b == null && !useOtp("REF|" + in.get("OTPREF"), in.get("OTP"))) {
            return Bank.fail("Invalid OTP");
        }
        JSONObject account = bank.account(in.get("ACNO"), in.get("IFSC"));
        if (account == null) {
            return Bank.fail("Account " + in.get("ACNO") + " with IFSC " + in.get("IFSC") + " not found at the bank");
        }
        String error = debit(retailer, VERIFY_CHARGE, "Account verification " + in.get("ACNO"));
        if (error != null) {
            return Bank.fail(error);
        }
        r.put("VERIFIED", r.optString("VERIFIED") + "|" + in.get("ACNO"));
        if (b != null) {
            b.put("ASTATUS", 1).put("RNM", account.getString("NAME"));
        }
        return Bank.ok("Account verified, charge Rs " + VERIFY_CHARGE.toPlainString()).put("RNM", account.getString("NAME"))
                .put("BALANCE", retailer.getString("BAL")).put("DISCOUNT", retailer.getString("COMM")).put("OS", retailer.getString("OS"));
    }

    private JSONObject addBeneficiary(StubServer.Xml in) throws Exception {
        JSONObject r = active(in);
        if (r == null) {
            return Bank.fail("Remitter " + in.get("CM") + " is not registered");
        }
        JSONObject bankRow = null;
        for (int i = 0; i < banks.length(); i++) {
            if (banks.getJSONObject(i).getString("BANKID").equals(in.get("BKID"))) {
                bankRow = banks.getJSONObject(i);
            }
        }
        if (bankRow == null || !in.get("ACNO").matches("[0-9]{9,18}") || !in.get("IFSC").matches("[A-Z]{4}0[A-Z0-9]{6}")
                || in.get("RNM").trim().isEmpty() || !in.get("RMNO").matches("[6-9][0-9]{9}")) {
            return Bank.fail("Enter the bank, a valid account number, IFSC, name and mobile number");
        }
        JSONArray recp = r.getJSONArray("RECP");
        for (int i = 0; i < recp.length(); i++) {
            if (recp.getJSONObject(i).getString("RACNO").equals(in.get("ACNO"))) {
                return Bank.fail("Beneficiary with account " + in.get("ACNO") + " already exists");
            }
        }
        String id = String.valueOf(88001 + serial++);
        boolean verified = ("|" + r.optString("VERIFIED") + "|").contains("|" + in.get("ACNO") + "|");
        recp.put(new JSONObject().put("RID", id).put("RNO", "N" + id).put("RNM", in.get("RNM").trim()).put("RMNO", in.get("RMNO"))
                .put("RACNO", in.get("ACNO")).put("RIFSC", in.get("IFSC")).put("RBNM", bankRow.getString("BANKNAME"))
                .put("BKID", in.get("BKID")).put("ASTATUS", verified ? 1 : 0));
        return Bank.ok("Beneficiary " + in.get("RNM").trim() + " added");
    }

    /** The fee for AMT in MODE, checked against the limit and the balance; sends the transfer's OTP. */
    private JSONObject charge(JSONObject retailer, StubServer.Xml in) throws Exception {
        JSONObject r = active(in);
        JSONObject b = r == null ? null : beneficiary(r, in.get("RNO"));
        if (b == null) {
            return Bank.fail("Remitter or beneficiary not found");
        }
        BigDecimal amount = amount(in.get("AMT"));
        String error = check(retailer, r, amount, in.get("MODE"));
        if (error != null) {
            return Bank.fail(error);
        }
        BigDecimal fee = fee(amount);
        String ref = ref("TR");
        String text = sendOtp("REF|" + ref, r.getString("CMNO"));
        otps.get("REF|" + ref).put("CM", r.getString("CMNO")).put("BNKPP", in.get("BNKPP")).put("RNO", in.get("RNO"))
                .put("AMT", amount.toPlainString());
        return Bank.ok("Charge Rs " + fee.toPlainString() + " on Rs " + amount.toPlainString() + " to " + b.getString("RNM")
                + " (" + mode(in.get("MODE")) + "). " + text).put("OTPREF", ref).put("CHARGE", fee.toPlainString());
    }

    /**
     * Sends AMT (one part of BAMT when the batch BATCHNO is split; an empty BATCHNO opens one) to
     * the beneficiary RNO with the OTP of OTPREF.
     */
    private JSONObject transfer(JSONObject retailer, StubServer.Xml in) throws Exception {
        JSONObject r = active(in);
        JSONObject b = r == null ? null : beneficiary(r, in.get("RNO"));
        if (b == null) {
            return Bank.fail("Remitter or beneficiary not found");
        }
        BigDecimal amount = amount(in.get("AMT"));
        JSONObject otp = otps.get("REF|" + in.get("OTPREF"));
        if (otp == null || !otp.optString("CM").equals(r.getString("CMNO")) || !otp.optString("RNO").equals(in.get("RNO"))
                || amount == null || !amount.toPlainString().equals(otp.optString("AMT")) || !useOtp("REF|" + in.get("OTPREF"), in.get("OTP"))) {
            return Bank.fail("Invalid OTP");
        }
        String error = check(retailer, r, amount, in.get("MODE"));
        if (error != null) {
            return Bank.fail(error);
        }
        BigDecimal total = amount(in.get("BAMT").isEmpty() ? in.get("AMT") : in.get("BAMT"));
        String batch = in.get("BATCHNO");
        BigDecimal before = BigDecimal.ZERO.setScale(2);
        if (batch.isEmpty()) {
            batch = ref("NB");
        } else {
            boolean known = false;
            for (int i = 0; i < transfers.length(); i++) {
                JSONObject t = transfers.getJSONObject(i);
                if (t.optString("BNO").equals(batch) && t.getString("CM").equals(r.getString("CMNO"))) {
                    known = true;
                    before = before.add(new BigDecimal(t.getString("AMT")));
                }
            }
            if (!known) {
                return Bank.fail("Invalid batch number " + batch);
            }
        }
        if (total == null || before.add(amount).compareTo(total) > 0) {
            return Bank.fail("The parts exceed the batch amount");
        }
        BigDecimal fee = fee(amount);
        error = debit(retailer, amount.add(fee), "Money transfer to " + b.getString("RNM") + " A/c " + b.getString("RACNO"));
        if (error != null) {
            return Bank.fail(error);
        }
        r.put("USED", new BigDecimal(r.getString("USED")).add(amount).setScale(2).toPlainString());
        String tid = "NPP" + (700001 + transfers.length());
        String utr = String.valueOf(412000000001L + transfers.length());
        transfers.put(new JSONObject().put("TID", tid).put("TD", now()).put("CN", r.getString("CNM")).put("CM", r.getString("CMNO"))
                .put("RN", b.getString("RNM")).put("RM", b.getString("RMNO")).put("RNO", b.getString("RNO"))
                .put("BN", b.getString("RBNM")).put("AC", b.getString("RACNO")).put("AMT", amount.toPlainString())
                .put("FEE", fee.toPlainString()).put("CH", mode(in.get("MODE"))).put("STC", "SUCCESS").put("CODE", "1")
                .put("ST", "Transferred to the beneficiary's account").put("UTR", utr).put("REM", "")
                .put("RTC", retailer.getString("MEMBERCODE")).put("RTFN", retailer.getString("FIRM")).put("BTID", tid).put("BNO", batch)
                .put("BAMT", total.toPlainString()).put("SBAMT", before.add(amount).toPlainString()).put("BUTR", utr)
                .put("BNKPP", in.get("BNKPP")).put("MEMBERCODE", retailer.getString("MEMBERCODE")));
        bank.transactions.put(new JSONObject().put("TRNNO", tid).put("MEMBERCODE", retailer.getString("MEMBERCODE"))
                .put("SERTYPE", "DMR").put("OPCODE", in.get("BNKPP")).put("CUSTNO", r.getString("CMNO"))
                .put("AMT", amount.toPlainString()).put("STATUS", "SUCCESS").put("STATUSMSG", "UTR " + utr));
        return Bank.ok("Rs " + amount.toPlainString() + " sent to " + b.getString("RNM") + " A/c " + b.getString("RACNO") + " by "
                + mode(in.get("MODE")) + ". Trn ID " + tid + ", UTR " + utr)
                .put("BATCHNO", batch).put("TRNID", tid).put("UTR", utr).put("BALANCE", retailer.getString("BAL"))
                .put("DISCOUNT", retailer.getString("COMM")).put("OS", retailer.getString("OS"));
    }

    /**
     * The retailer's transfers between FDT and TDT (dd/MM/yyyy), newest first, by status ST (-1
     * all, 1 success, 0 pending, 2 failed, 3 refunded, -2 pending refund), sender SMN, recipient
     * RMN and transaction id TRNID where given. STC is the status, ST its message, CH the mode.
     */
    private JSONObject report(StubServer.Xml in) throws Exception {
        JSONObject retailer = bank.caller(in);
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Date from;
        Date to;
        try {
            from = day.parse(in.get("FDT"));
            to = day.parse(in.get("TDT"));
        } catch (java.text.ParseException e) {
            return Bank.fail("Select the from and to dates");
        }
        JSONArray rows = new JSONArray();
        for (int i = transfers.length() - 1; i >= 0; i--) {
            JSONObject t = transfers.getJSONObject(i);
            Date date = day.parse(t.getString("TD"));
            String st = in.get("ST");
            if (!t.getString("MEMBERCODE").equals(retailer.getString("MEMBERCODE")) || date.before(from) || date.after(to)
                    || !st.isEmpty() && !st.equals("-1") && !st.equals("null") && !st.equals(t.getString("CODE"))
                    && !(st.equals("2") && t.getString("CODE").equals("-2"))
                    || given(in.get("SMN")) && !t.getString("CM").equals(in.get("SMN"))
                    || given(in.get("RMN")) && !t.getString("RM").equals(in.get("RMN"))
                    || given(in.get("TRNID")) && !t.getString("TID").equalsIgnoreCase(in.get("TRNID"))) {
                continue;
            }
            JSONObject row = new JSONObject(t.toString());
            row.remove("MEMBERCODE");
            row.remove("BNKPP");
            row.remove("CODE");
            rows.put(row);
        }
        return rows.length() == 0 ? Bank.fail("No transaction found") : Bank.ok(rows);
    }

    /** Refunds a failed transfer with the remitter's refund OTP: the amount and fee go back. */
    private JSONObject refund(JSONObject retailer, StubServer.Xml in) throws Exception {
        JSONObject t = transferById(in.get("TRNID"));
        if (t == null || !"-2".equals(t.getString("CODE")) || !t.getString("MEMBERCODE").equals(retailer.getString("MEMBERCODE"))) {
            return Bank.fail("Transaction " + in.get("TRNID") + " is not pending refund");
        }
        if (!useOtp("RF|" + t.getString("TID"), in.get("OTP"))) {
            return Bank.fail("Invalid OTP");
        }
        BigDecimal back = new BigDecimal(t.getString("AMT")).add(new BigDecimal(t.getString("FEE")));
        retailer.put("BAL", new BigDecimal(retailer.getString("BAL")).add(back).setScale(2).toPlainString());
        bank.ledger.put(new JSONObject().put("MEMBERCODE", retailer.getString("MEMBERCODE")).put("WT", "1").put("TRNDATE", now())
                .put("PARTICULARS", "Refund of money transfer " + t.getString("TID")).put("CRAMT", back.toPlainString()).put("DRAMT", "0.00"));
        t.put("STC", "REFUNDED").put("CODE", "3").put("ST", "Refunded to the remitter on " + now());
        JSONObject r = remitter(t.getString("BNKPP"), t.getString("CM"));
        if (r != null) {
            r.put("USED", new BigDecimal(r.getString("USED")).subtract(new BigDecimal(t.getString("AMT"))).setScale(2).toPlainString());
        }
        return Bank.ok("Rs " + back.toPlainString() + " of transaction " + t.getString("TID") + " refunded")
                .put("BALANCE", retailer.getString("BAL")).put("DISCOUNT", retailer.getString("COMM")).put("OS", retailer.getString("OS"));
    }

    private String check(JSONObject retailer, JSONObject r, BigDecimal amount, String mode) throws Exception {
        if (amount == null || amount.signum() <= 0 || amount.scale() > 2 || amount.compareTo(new BigDecimal("100")) < 0) {
            return "Enter an amount of Rs 100 or more";
        }
        if (!"1".equals(mode) && !"2".equals(mode)) {
            return "Select IMPS or NEFT";
        }
        if (amount.compareTo(left(r)) > 0) {
            return "Amount exceeds the remitter's limit left of Rs " + left(r).toPlainString();
        }
        if (amount.add(fee(amount)).compareTo(new BigDecimal(retailer.getString("BAL"))) > 0) {
            return "Insufficient balance";
        }
        return null;
    }

    /** Debits the retailer's balance and writes the ledger entry; an error text when it is too low. */
    private String debit(JSONObject retailer, BigDecimal amount, String particulars) throws Exception {
        BigDecimal balance = new BigDecimal(retailer.getString("BAL"));
        if (amount.compareTo(balance) > 0) {
            return "Insufficient balance";
        }
        retailer.put("BAL", balance.subtract(amount).setScale(2).toPlainString());
        bank.ledger.put(new JSONObject().put("MEMBERCODE", retailer.getString("MEMBERCODE")).put("WT", "1").put("TRNDATE", now())
                .put("PARTICULARS", particulars).put("CRAMT", "0.00").put("DRAMT", amount.setScale(2).toPlainString()));
        return null;
    }

    private static BigDecimal fee(BigDecimal amount) {
        return amount.multiply(new BigDecimal("0.01")).max(new BigDecimal("10")).setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.UNNECESSARY);
        } catch (NumberFormatException | ArithmeticException e) {
            return null;
        }
    }

    private static BigDecimal left(JSONObject r) throws Exception {
        return new BigDecimal(r.getString("LIMIT")).subtract(new BigDecimal(r.getString("USED"))).setScale(2);
    }

    private static String mode(String mode) {
        return "1".equals(mode) ? "IMPS" : "NEFT";
    }

    private static boolean given(String value) {
        return !value.isEmpty() && !value.equals("null");
    }

    /** Sends the sandbox OTP for PURPOSE to MOBILE; the text the server answers. */
    private String sendOtp(String purpose, String mobile) throws Exception {
        otps.put(purpose, new JSONObject().put("OTP", smsOtp));
        return "OTP sent to " + mobile.substring(0, 2) + "******" + mobile.substring(8);
    }

    /** Whether OTP is the code issued for PURPOSE; a right code is used up. */
    private boolean useOtp(String purpose, String otp) throws Exception {
        JSONObject issued = otps.get(purpose);
        if (issued == null || otp.isEmpty() || !issued.getString("OTP").equals(otp)) {
            return false;
        }
        otps.remove(purpose);
        return true;
    }

    private String ref(String prefix) {
        return prefix + (System.nanoTime() % 100000000L) + (serial++);
    }

    private JSONObject gateway(String apiName) throws Exception {
        for (int i = 0; i < gateways.length(); i++) {
            if (gateways.getJSONObject(i).getString("APIGN").equals(apiName)) {
                return gateways.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject remitter(StubServer.Xml in) throws Exception {
        return remitter(in.get("BNKPP"), in.get("CM"));
    }

    private JSONObject remitter(String gateway, String mobile) throws Exception {
        for (int i = 0; i < remitters.length(); i++) {
            JSONObject r = remitters.getJSONObject(i);
            if (r.getString("BNKPP").equals(gateway) && r.getString("CMNO").equals(mobile)) {
                return r;
            }
        }
        return null;
    }

    private JSONObject active(StubServer.Xml in) throws Exception {
        JSONObject r = remitter(in);
        return r != null && "ACTIVE".equals(r.getString("STAGE")) ? r : null;
    }

    private static JSONObject beneficiary(JSONObject r, String rno) throws Exception {
        JSONArray recp = r.getJSONArray("RECP");
        for (int i = 0; i < recp.length(); i++) {
            if (recp.getJSONObject(i).getString("RNO").equals(rno)) {
                return recp.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject beneficiaryById(JSONObject r, String rid) throws Exception {
        return Bank.find(r.getJSONArray("RECP"), "RID", rid);
    }

    private JSONObject transferById(String tid) throws Exception {
        for (int i = 0; i < transfers.length(); i++) {
            if (transfers.getJSONObject(i).getString("TID").equalsIgnoreCase(tid)) {
                return transfers.getJSONObject(i);
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH).format(new Date());
    }
}
