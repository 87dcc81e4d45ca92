package stubs;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the common money-transfer API of AppService.asmx (DMRCMN_*: payout remitters,
 * their beneficiaries, transfers and report, and UPI payments with their report; and
 * DMR_SearchBeneficiary of the payout beneficiary table, CTN DMRCMN_Beneficiary), from its own
 * state in stubs/server/data.json:
 *  - "remitters": remitters per service (SPTP) with their monthly limit, the part used and their
 *    beneficiaries (RECP); an enrolled remitter is active once the OTP sent to them is given; one
 *    marked EKYC "PENDING" must pass the Aadhaar eKYC before enrolling;
 *  - "cmnBanks": the banks a beneficiary may be added in (BANKID, BANKNAME, MASTERIFSC,
 *    ACCVERIFY);
 *  - "bankAccounts": the accounts the banking network knows (ACNO, IFSC, NAME), which an account
 *    verification (penny drop) and a transfer look up;
 *  - "upiHandles": the UPI ids the network knows (UPIID, NAME);
 *  - "cmnOtp": the OTP that the stand-in's SMS gateway sends to a remitter.
 * (The balance the screens ask again after a transfer, and the enrolment form's state list, are
 * answered by the session and transfer areas.)
 * Transfers and UPI payments debit the retailer's balance (amount and charge), add to the
 * remitter's used limit, and are recorded in the bank's transactions and ledger.
 */
final class CommonTransfer implements Area {
    private static final BigDecimal VERIFY_CHARGE = new BigDecimal("3.00");
    private final Bank bank;
    private final JSONArray remitters;
    private final JSONArray banks;
    private final JSONArray upiHandles;
    private final String otp;
    /** OTP references the charge quotes gave, by reference: the remitter, beneficiary and amount. */
    private final JSONObject quotes = new JSONObject();

    CommonTransfer(Bank bank) throws Exception {
        this.bank = bank;
        this.remitters = array(bank.data, "remitters");
        this.banks = array(bank.data, "cmnBanks");
        this.upiHandles = array(bank.data, "upiHandles");
        this.otp = bank.data.optString("cmnOtp", "000000");
    }

    private static JSONArray array(JSONObject data, String key) {
        return data.optJSONArray(key) == null ? new JSONArray() : data.optJSONArray(key);
    }

    @Override
    public JSONObject mr(String method, StubServer.Xml in) throws Exception {
        if (!method.startsWith("DMRCMN_")
                && !(method.equals("DMR_SearchBeneficiary") && "DMRCMN_Beneficiary".equals(in.get("CTN")))) {
            return null;
        }
        JSONObject member = bank.caller(in);
        if (member == null) {
            return Bank.fail("Invalid session");
        }
        switch (method) {
            case "DMRCMN_CustomerLogin":
                return login(in);
            case "DMRCMN_CustomerEnroll":
                return enroll(in);
            case "DMRCMN_CustomerEKYC":
                return ekyc(in);
            case "DMRCMN_ResendCOTP":
                return resendCustomerOtp(in);
            case "DMRCMN_SubmitCOTP":
                return submitCustomerOtp(in);
            case "DMRCMN_GetBankList":
                return new JSONObject().put("STCODE", "0").put("STMSG", new JSONArray(banks.toString()));
            case "DMRCMN_VerifyBeneficiary":
                return verifyBeneficiary(member, in);
            case "DMRCMN_AddBeneficiary":
                return addBeneficiary(in);
            case "DMR_SearchBeneficiary":
                return Bank.searchBeneficiaries(remitters, in.get("AN").trim());
            case "DMRCMN_DeleteBeneficiary":
            case "DMRCMN_ResendDBOTP":
                return deleteOtp(in, method.endsWith("ResendDBOTP"));
            case "DMRCMN_SubmitDBOTP":
                return deleteBeneficiary(in);
            case "DMRCMN_GetTransactionCharge":
                return charge(in);
            case "DMRCMN_TransactionRequest":
                return transfer(member, in);
            case "DMRCMN_TransactionReport":
            case "DMRCMN_UPITransactionReport":
                return report(member, in, method.contains("UPI") ? "UPI" : "DMR");
            case "DMRCMN_UPIVerify": {
                JSONObject handle = upiHandle(in.get("UPIID"));
                if (handle == null) {
                    return Bank.fail("UPI ID " + in.get("UPIID") + " is not valid.");
                }
                return new JSONObject().put("STCODE", "0").put("STMSG", "UPI ID verified.").put("RNM", handle.getString("NAME"));
            }
            case "DMRCMN_UPITransaction":
                return upiPayment(member, in);
            default:
                return null;
        }
    }

    /**
     * The remitter with mobile CM on service SPTP, with the limit left this month and the
     * beneficiaries on the server; one whose Aadhaar eKYC is pending answers STCODE 4, one who
     * enrolled (with an address) and never gave the OTP STCODE 3 (the app sends the OTP again and
     * asks it), an unknown remitter, or one whose eKYC passed and who is still to enrol, STCODE 2
     * (register first).
     */
    private JSONObject login(StubServer.Xml in) throws Exception {
        JSONObject r = remitter(in.get("SPTP"), in.get("CM"));
        if (r != null && "PENDING".equals(r.optString("EKYC"))) {
            return new JSONObject().put("STCODE", "4").put("STMSG", "Aadhaar eKYC of remitter " + in.get("CM") + " is pending.");
        }
        if (r != null && !r.optBoolean("ACTIVE", true) && r.has("ADDRESS")) {
            return new JSONObject().put("STCODE", "3").put("STMSG", "Mobile number " + in.get("CM") + " is not verified.");
        }
        if (r == null || !r.optBoolean("ACTIVE", true)) {
            return new JSONObject().put("STCODE", "2").put("STMSG", "Remitter " + in.get("CM") + " is not registered.");
        }
        BigDecimal left = left(r);
        JSONObject out = new JSONObject().put("CNM", r.getString("CNM")).put("CMNO", r.getString("CMNO"))
                .put("LIMIT", left.setScale(2).toPlainString()).put("OTPL", 6).put("IMPS", 1).put("NEFT", 1)
                .put("IMAXAMT", left.min(new BigDecimal("5000")).doubleValue()).put("IMIXAMT", 100)
                .put("NMAXAMT", left.doubleValue()).put("NMIXAMT", 100).put("ISSPLT", 1).put("SPLITAMT", 5000)
                .put("RVC", VERIFY_CHARGE.toPlainString()).put("RECP", new JSONArray(r.getJSONArray("RECP").toString()));
        return new JSONObject().put("STCODE", "0").put("STMSG", out);
    }

    /** A new remitter (CUSTOMERNO) on service SPTP; active once the OTP sent to them is given. */
    private JSONObject enroll(StubServer.Xml in) throws Exception {
        String mobile = in.get("CUSTOMERNO");
        if (!mobile.matches("[6-9][0-9]{9}")) {
            return Bank.fail("Invalid remitter mobile number.");
        }
        if (in.get("FNAME").trim().isEmpty() || in.get("LNAME").trim().isEmpty() || in.get("AD1").trim().isEmpty()
                || in.get("CITY").trim().isEmpty() || !in.get("PC").matches("[1-9][0-9]{5}")) {
            return Bank.fail("Please enter the remitter's name, address, city and a valid pin code.");
        }
        JSONObject r = remitter(in.get("SPTP"), mobile);
        if (r != null && r.optBoolean("ACTIVE", true)) {
            return Bank.fail("Remitter " + mobile + " is already registered.");
        }
        if (r != null && "PENDING".equals(r.optString("EKYC"))) {
            return Bank.fail("Aadhaar eKYC of remitter " + mobile + " is pending.");
        }
        if (r == null) {
            r = new JSONObject().put("SPTP", in.get("SPTP")).put("CMNO", mobile).put("USED", "0.00")
                    .put("LIMIT", "25000.00").put("RECP", new JSONArray());
            remitters.put(r);
        }
        r.put("CNM", in.get("FNAME").trim() + " " + in.get("LNAME").trim()).put("ACTIVE", false)
                .put("ADDRESS", in.get("AD1") + ", " + in.get("CITY") + ", " + in.get("STATE") + " " + in.get("PC"));
        return new JSONObject().put("STCODE", "0").put("OTPREQ", 1)
                .put("STMSG", "OTP sent to " + mobile + " to confirm the registration.");
    }

    /**
     * The remitter's Aadhaar eKYC: the fingerprint's PID block (Base64, from the RD service) must
     * be a successful capture and the Aadhaar number twelve digits; the remitter then registers.
     */
    private JSONObject ekyc(StubServer.Xml in) throws Exception {
        JSONObject r = remitter(in.get("SPTP"), in.get("CUSTOMERNO"));
        if (r == null || !"PENDING".equals(r.optString("EKYC"))) {
            return Bank.fail("No eKYC is pending for remitter " + in.get("CUSTOMERNO") + ".");
        }
        if (!in.get("ADRNO").matches("[2-9][0-9]{11}")) {
            return Bank.fail("Invalid Aadhaar number.");
        }
        String pid;
        try {
            pid = new String(java.util.Base64.getMimeDecoder().decode(in.get("PID")), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            pid = "";
        }
        if (!pid.contains("<Resp errCode=\"0\"")) {
            return Bank.fail("Biometric data not received, please capture again.");
        }
        r.put("EKYC", "DONE").put("ADRNO", "XXXXXXXX" + in.get("ADRNO").substring(8));
        return new JSONObject().put("STCODE", "0").put("STMSG", "Aadhaar eKYC of remitter " + in.get("CUSTOMERNO")
                + " is successful. Please register the remitter.");
    }

    private JSONObject resendCustomerOtp(StubServer.Xml in) throws Exception {
        JSONObject r = remitter(in.get("SPTP"), in.get("CM"));
        if (r == null) {
            return Bank.fail("Remitter " + in.get("CM") + " is not registered.");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", "OTP sent again to " + in.get("CM") + ".");
    }

    private JSONObject submitCustomerOtp(StubServer.Xml in) throws Exception {
        JSONObject r = remitter(in.get("SPTP"), in.get("CM"));
        if (r == null) {
            return Bank.fail("Remitter " + in.get("CM") + " is not registered.");
        }
        if (!otp.equals(in.get("OTP"))) {
            return Bank.fail("Invalid OTP.");
        }
        r.put("ACTIVE", true);
        return new JSONObject().put("STCODE", "0")
                .put("STMSG", "Remitter " + r.getString("CNM") + " (" + r.getString("CMNO") + ") registered successfully.");
    }

    /**
     * Penny drop: the account ACNO at IFSC is looked up in the banking network, and the verify
     * charge is debited from the retailer. With BENEID the remitter's beneficiary is marked
     * verified.
     */
    private JSONObject verifyBeneficiary(JSONObject member, StubServer.Xml in) throws Exception {
        JSONObject r = remitter(in.get("SPTP"), in.get("CM"));
        if (r == null) {
            return Bank.fail("Remitter " + in.get("CM") + " is not registered.");
        }
        JSONObject account = bank.account(in.get("ACNO"), in.get("IFSC"));
        if (account == null) {
            return Bank.fail("Account " + in.get("ACNO") + " not found at " + in.get("IFSC") + ".");
        }
        BigDecimal balance = new BigDecimal(member.getString("BAL"));
        if (VERIFY_CHARGE.compareTo(balance) > 0) {
            return Bank.fail("Insufficient balance");
        }
        debit(member, VERIFY_CHARGE, "Account verification " + in.get("ACNO"));
        if (!in.get("BENEID").isEmpty()) {
            JSONObject bene = beneficiary(r, "RID", in.get("BENEID"));
            if (bene != null) {
                bene.put("ASTATUS", 1).put("RNM", account.getString("NAME"));
            }
        }
        return new JSONObject().put("STCODE", "0").put("RNM", account.getString("NAME"))
                .put("STMSG", "Account verified. Charge Rs " + VERIFY_CHARGE.toPlainString() + " debited.")
                .put("BALANCE", member.getString("BAL")).put("DISCOUNT", member.getString("COMM")).put("OS", member.getString("OS"));
    }

    private JSONObject addBeneficiary(StubServer.Xml in) throws Exception {
        JSONObject r = remitter(in.get("SPTP"), in.get("CM"));
        if (r == null) {
            return Bank.fail("Remitter " + in.get("CM") + " is not registered.");
        }
        JSONObject bankRow = Bank.find(banks, "BANKID", in.get("BKID"));
        if (bankRow == null) {
            return Bank.fail("Please select a bank.");
        }
        if (!in.get("IFSC").matches("[A-Z]{4}0[A-Z0-9]{6}") || !in.get("ACNO").matches("[0-9]{6,18}")
                || in.get("RNM").trim().isEmpty() || !in.get("RMNO").matches("[6-9][0-9]{9}")) {
            return Bank.fail("Invalid beneficiary details.");
        }
        if (beneficiary(r, "RACNO", in.get("ACNO")) != null) {
            return Bank.fail("Beneficiary with account " + in.get("ACNO") + " already exists.");
        }
        JSONObject account = bank.account(in.get("ACNO"), in.get("IFSC"));
        String rid = String.valueOf(78001 + count());
        r.getJSONArray("RECP").put(new JSONObject().put("RID", rid).put("RNO", "B" + rid).put("RNM", in.get("RNM").trim())
                .put("RMNO", in.get("RMNO")).put("RACNO", in.get("ACNO")).put("RIFSC", in.get("IFSC"))
                .put("RBNM", bankRow.getString("BANKNAME")).put("BKID", in.get("BKID"))
                .put("ASTATUS", account != null && account.getString("NAME").equalsIgnoreCase(in.get("RNM").trim()) ? 1 : 0));
        return new JSONObject().put("STCODE", "0").put("STMSG", "Beneficiary " + in.get("RNM").trim() + " added.");
    }

    private int count() throws Exception {
        int n = 0;
        for (int i = 0; i < remitters.length(); i++) {
            n += remitters.getJSONObject(i).getJSONArray("RECP").length();
        }
        return n;
    }

    /** A delete asks for the OTP sent to the remitter (again, with resend). */
    private JSONObject deleteOtp(StubServer.Xml in, boolean resend) throws Exception {
        JSONObject r = remitter(in.get("SPTP"), in.get("CM"));
        if (r == null || beneficiary(r, "RNO", in.get("RNO")) == null) {
            return Bank.fail("Beneficiary not found.");
        }
        return new JSONObject().put("STCODE", "0").put("OTPREQ", 1)
                .put("STMSG", "OTP " + (resend ? "sent again" : "sent") + " to " + r.getString("CMNO") + " to confirm the deletion.");
    }

    private JSONObject deleteBeneficiary(StubServer.Xml in) throws Exception {
        JSONObject r = remitter(in.get("SPTP"), in.get("CM"));
        JSONObject bene = r == null ? null : beneficiary(r, "RNO", in.get("RNO"));
        if (bene == null) {
            return Bank.fail("Beneficiary not found.");
        }
        if (!otp.equals(in.get("OTP"))) {
            return Bank.fail("Invalid OTP.");
        }
        JSONArray list = r.getJSONArray("RECP");
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i) == bene) {
                list.remove(i);
                break;
            }
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", "Beneficiary " + bene.getString("RNM") + " deleted.");
    }

    /**
     * The charge of a transfer of AMT to beneficiary RNO (MODE 1 IMPS, 2 NEFT: 1%, at least
     * Rs 10) or of a UPI payment (MODE 6: 0.5%, at least Rs 5), as STMSG; a transfer's quote
     * gives the OTPREF its request names.
     */
    private JSONObject charge(StubServer.Xml in) throws Exception {
        BigDecimal amount = amount(in.get("AMT"));
        if (amount == null) {
            return Bank.fail("Invalid amount");
        }
        if ("6".equals(in.get("MODE"))) {
            return new JSONObject().put("STCODE", "0").put("STMSG", upiCharge(amount).toPlainString());
        }
        JSONObject r = remitter(in.get("SPTP"), in.get("CM"));
        JSONObject bene = r == null ? null : beneficiary(r, "RNO", in.get("RNO"));
        if (bene == null) {
            return Bank.fail("Beneficiary not found.");
        }
        if (!in.get("MODE").matches("[12]")) {
            return Bank.fail("Invalid transfer mode.");
        }
        String refused = limits(r, amount);
        if (refused != null) {
            return Bank.fail(refused);
        }
        String ref = "Q" + (500001 + quotes.length());
        quotes.put(ref, new JSONObject().put("CM", r.getString("CMNO")).put("RNO", bene.getString("RNO")).put("AMT", amount.toPlainString()));
        return new JSONObject().put("STCODE", "0").put("STMSG", transferCharge(amount).toPlainString()).put("OTPREF", ref);
    }

    private static BigDecimal transferCharge(BigDecimal amount) {
        return amount.multiply(new BigDecimal("0.01")).max(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal upiCharge(BigDecimal amount) {
        return amount.multiply(new BigDecimal("0.005")).max(new BigDecimal("5")).setScale(2, RoundingMode.HALF_UP);
    }

    private static String limits(JSONObject r, BigDecimal amount) throws Exception {
        if (amount.compareTo(new BigDecimal("100")) < 0) {
            return "The least amount of a transfer is Rs 100.";
        }
        if (amount.compareTo(left(r)) > 0) {
            return "Amount exceeds the remitter's limit left (Rs " + left(r).setScale(2).toPlainString() + ").";
        }
        return null;
    }

    /** A transfer quoted by OTPREF (when given) to beneficiary RNO of remitter CM. */
    private JSONObject transfer(JSONObject member, StubServer.Xml in) throws Exception {
        BigDecimal amount = amount(in.get("AMT"));
        if (amount == null) {
            return Bank.fail("Invalid amount");
        }
        JSONObject r = remitter(in.get("SPTP"), in.get("CM"));
        JSONObject bene = r == null ? null : beneficiary(r, "RNO", in.get("RNO"));
        if (bene == null) {
            return Bank.fail("Beneficiary not found.");
        }
        if (!in.get("TTYP").matches("[12]")) {
            return Bank.fail("Invalid transfer mode.");
        }
        if (!in.get("OTPREF").isEmpty()) {
            JSONObject quote = quotes.optJSONObject(in.get("OTPREF"));
            if (quote == null || !quote.getString("CM").equals(in.get("CM")) || !quote.getString("RNO").equals(in.get("RNO"))
                    || new BigDecimal(quote.getString("AMT")).compareTo(amount) != 0) {
                return Bank.fail("Invalid or expired transaction reference.");
            }
            quotes.remove(in.get("OTPREF"));
        }
        String refused = limits(r, amount);
        if (refused != null) {
            return Bank.fail(refused);
        }
        BigDecimal fee = transferCharge(amount);
        if (amount.add(fee).compareTo(new BigDecimal(member.getString("BAL"))) > 0) {
            return Bank.fail("Insufficient balance");
        }
        String mode = "1".equals(in.get("TTYP")) ? "IMPS" : "NEFT";
        String tid = "CMN" + (100001 + bank.transactions.length());
        String utr = String.valueOf(400000000001L + bank.transactions.length());
        debit(member, amount.add(fee), mode + " to " + bene.getString("RNM") + " A/c " + bene.getString("RACNO") + " " + tid);
        r.put("USED", new BigDecimal(r.getString("USED")).add(amount).setScale(2).toPlainString());
        // An account the banking network does not hold fails there: the debit stays until the
        // transfer is refunded, and the refund report (ST -2) lists it.
        boolean failed = bank.account(bene.getString("RACNO"), bene.getString("RIFSC")) == null;
        String text = mode + " transfer of Rs " + amount.setScale(2).toPlainString() + " to " + bene.getString("RNM") + " (A/c "
                + bene.getString("RACNO") + (failed ? ") failed at the beneficiary bank, refund pending. Trn ID: " + tid + "."
                : ") successful. Trn ID: " + tid + ", UTR: " + utr + ".");
        bank.transactions.put(new JSONObject().put("TRNNO", tid).put("MEMBERCODE", member.getString("MEMBERCODE"))
                .put("SERTYPE", "DMR").put("SPTP", in.get("SPTP")).put("TD", now()).put("CN", r.getString("CNM"))
                .put("CM", r.getString("CMNO")).put("RN", bene.getString("RNM")).put("RM", bene.getString("RMNO"))
                .put("RNO", bene.getString("RNO")).put("BN", bene.getString("RBNM")).put("AC", bene.getString("RACNO"))
                .put("AMT", amount.setScale(2).toPlainString()).put("FEE", fee.toPlainString()).put("CH", mode)
                .put("UTR", failed ? "" : utr).put("STATUS", failed ? "-2" : "1").put("STATUSMSG", text));
        if (failed) {
            return Bank.fail(text);
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", text).put("BATCHNO", tid)
                .put("BALANCE", member.getString("BAL")).put("DISCOUNT", member.getString("COMM")).put("OS", member.getString("OS"));
    }

    /** A UPI payment of AMT to UPIID for customer CUMOB: the id must be known and its name BNM. */
    private JSONObject upiPayment(JSONObject member, StubServer.Xml in) throws Exception {
        BigDecimal amount = amount(in.get("AMT"));
        if (amount == null) {
            return Bank.fail("Invalid amount");
        }
        JSONObject handle = upiHandle(in.get("UPIID"));
        if (handle == null) {
            return Bank.fail("UPI ID " + in.get("UPIID") + " is not valid.");
        }
        if (!in.get("CUMOB").matches("[6-9][0-9]{9}") || in.get("CUNM").trim().isEmpty()) {
            return Bank.fail("Invalid customer details.");
        }
        BigDecimal fee = upiCharge(amount);
        if (amount.add(fee).compareTo(new BigDecimal(member.getString("BAL"))) > 0) {
            return Bank.fail("Insufficient balance");
        }
        String tid = "UPI" + (100001 + bank.transactions.length());
        String utr = String.valueOf(500000000001L + bank.transactions.length());
        debit(member, amount.add(fee), "UPI to " + in.get("UPIID") + " " + tid);
        String text = "UPI payment of Rs " + amount.setScale(2).toPlainString() + " to " + handle.getString("NAME") + " ("
                + in.get("UPIID") + ") successful. Trn ID: " + tid + ", UTR: " + utr + ".";
        bank.transactions.put(new JSONObject().put("TRNNO", tid).put("MEMBERCODE", member.getString("MEMBERCODE"))
                .put("SERTYPE", "UPI").put("SPTP", in.get("SPTP")).put("TD", now()).put("CN", in.get("CUNM").trim())
                .put("CM", in.get("CUMOB")).put("RN", handle.getString("NAME")).put("RM", "").put("RNO", "")
                .put("BN", "UPI").put("AC", in.get("UPIID")).put("AMT", amount.setScale(2).toPlainString())
                .put("FEE", fee.toPlainString()).put("CH", "UPI").put("UTR", utr).put("STATUS", "1").put("STATUSMSG", text));
        return new JSONObject().put("STCODE", "0").put("STMSG", text)
                .put("BALANCE", member.getString("BAL")).put("DISCOUNT", member.getString("COMM")).put("OS", member.getString("OS"));
    }

    /**
     * The caller's transfers (DMR) or UPI payments of service SPTP between FDT and TDT
     * (dd/MM/yyyy), newest first, filtered by status ST (-1 all; -2 the failed ones whose refund is
     * pending), sender SMN, recipient RMN, transaction TRNID and account ACNO.
     */
    private JSONObject report(JSONObject member, StubServer.Xml in, String type) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Date from;
        Date to;
        try {
            from = day.parse(in.get("FDT"));
            to = day.parse(in.get("TDT"));
        } catch (java.text.ParseException e) {
            return Bank.fail("Invalid date range.");
        }
        // The transfer report's reader takes the status from STC and its message from ST; the UPI
        // report's the other way round.
        String status = type.equals("UPI") ? "ST" : "STC";
        String message = type.equals("UPI") ? "STC" : "ST";
        JSONArray rows = new JSONArray();
        for (int i = bank.transactions.length() - 1; i >= 0; i--) {
            JSONObject t = bank.transactions.getJSONObject(i);
            if (!type.equals(t.optString("SERTYPE")) || !t.getString("MEMBERCODE").equals(member.getString("MEMBERCODE"))
                    || !t.optString("SPTP").equals(in.get("SPTP"))) {
                continue;
            }
            Date date = day.parse(t.getString("TD"));
            String st = in.get("ST");
            if (date.before(from) || date.after(to) || !(st.isEmpty() || st.equals("-1") || st.equals(t.getString("STATUS")))
                    || !matches(in.get("SMN"), t.getString("CM")) || !matches(in.get("RMN"), t.getString("RM"))
                    || !matches(in.get("TRNID"), t.getString("TRNNO")) || !matches(in.get("ACNO"), t.getString("AC"))) {
                continue;
            }
            rows.put(new JSONObject().put("TID", t.getString("TRNNO")).put("TD", t.getString("TD")).put("CN", t.getString("CN"))
                    .put("CM", t.getString("CM")).put("RN", t.getString("RN")).put("RM", t.getString("RM"))
                    .put("RNO", t.getString("RNO")).put("BN", t.getString("BN")).put("AC", t.getString("AC"))
                    .put("AMT", t.getString("AMT")).put("FEE", t.getString("FEE")).put("CH", t.getString("CH"))
                    .put(status, "-2".equals(t.getString("STATUS")) ? "FAILED" : "SUCCESS").put(message, t.getString("STATUSMSG")).put("UTR", t.getString("UTR"))
                    .put("REM", "").put("RTC", member.getString("MEMBERCODE")).put("RTFN", member.getString("FIRM"))
                    .put("BTID", "").put("BUTR", "").put("BAMT", "").put("SBAMT", "").put("BNO", ""));
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    private static boolean matches(String filter, String value) {
        return filter.isEmpty() || filter.equals("null") || filter.equals(value);
    }

    private void debit(JSONObject member, BigDecimal total, String particulars) throws Exception {
        member.put("BAL", new BigDecimal(member.getString("BAL")).subtract(total).setScale(2).toPlainString());
        bank.ledger.put(new JSONObject().put("MEMBERCODE", member.getString("MEMBERCODE")).put("WT", "1").put("TRNDATE", now())
                .put("PARTICULARS", particulars).put("CRAMT", "0.00").put("DRAMT", total.setScale(2).toPlainString()));
    }

    private static String now() {
        return new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH).format(new Date());
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text);
            return amount.signum() > 0 && amount.scale() <= 2 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static BigDecimal left(JSONObject r) throws Exception {
        return new BigDecimal(r.getString("LIMIT")).subtract(new BigDecimal(r.getString("USED")));
    }

    private JSONObject remitter(String sptp, String mobile) throws Exception {
        for (int i = 0; i < remitters.length(); i++) {
            JSONObject r = remitters.getJSONObject(i);
            if (r.getString("CMNO").equals(mobile) && r.getString("SPTP").equals(sptp)) {
                return r;
            }
        }
        return null;
    }

    private static JSONObject beneficiary(JSONObject remitter, String key, String value) throws Exception {
        JSONArray list = remitter.getJSONArray("RECP");
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).optString(key).equals(value)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject upiHandle(String id) throws Exception {
        for (int i = 0; i < upiHandles.length(); i++) {
            if (upiHandles.getJSONObject(i).getString("UPIID").equalsIgnoreCase(id.trim())) {
                return upiHandles.getJSONObject(i);
            }
        }
        return null;
    }
}
