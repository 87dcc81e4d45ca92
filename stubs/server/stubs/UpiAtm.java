package stubs;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the UPI-ATM (cash collect) methods of AppService.asmx (NPP_UPIATM*), from its own
 * state in stubs/server/data.json:
 *  - "upiAtmMerchants": the retailers onboarded as UPI-ATM merchants (MEMBERCODE, MID, MNO, the
 *    merchant's mobile, and STATUS: "KYC" until the biometric KYC is done, then "ACTIVE"); a
 *    retailer with no entry is asked to onboard;
 *  - "upiAtmTransactions": the merchants' cash withdrawals (TID, TD, MEMBERCODE, CUSTNO, REFNO,
 *    TXNID, AMT, STATUS: 1 success, 0 accepted, 4 pending, 2 failed; STM, TRTYPE, UTR, REM), to
 *    which each dynamic QR adds a pending one.
 * The OTP of a mobile-number change is the one the stand-in's SMS gateway sends ("cmnOtp").
 */
final class UpiAtm implements Area {
    private static final int QR_SECONDS = 120;
    private final Bank bank;
    private final JSONArray merchants;
    private final JSONArray transactions;
    private final String otp;

    UpiAtm(Bank bank) {
        this.bank = bank;
        this.merchants = bank.data.optJSONArray("upiAtmMerchants") == null ? new JSONArray() : bank.data.optJSONArray("upiAtmMerchants");
        this.transactions = bank.data.optJSONArray("upiAtmTransactions") == null ? new JSONArray() : bank.data.optJSONArray("upiAtmTransactions");
        this.otp = bank.data.optString("cmnOtp", "000000");
    }

    @Override
    public JSONObject mr(String method, StubServer.Xml in) throws Exception {
        if (!method.startsWith("NPP_UPIATM")) {
            return null;
        }
        JSONObject member = bank.caller(in);
        if (member == null) {
            return Bank.fail("Invalid session");
        }
        JSONObject merchant = merchant(member.getString("MEMBERCODE"));
        switch (method) {
            case "NPP_UPIATMKYCStatus":
                if (merchant == null) {
                    return new JSONObject().put("STCODE", "4").put("STMSG", "Please onboard as a UPI ATM merchant.");
                }
                if ("KYC".equals(merchant.getString("STATUS"))) {
                    return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject()
                            .put("PIDWADH", "E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=").put("REFKEY", "KYC" + merchant.getString("MID")));
                }
                return new JSONObject().put("STCODE", "1").put("STMSG", "UPI ATM is active.");
            case "NPP_UPIATMMerchantOnboard":
                return onboard(member, merchant, in);
            case "NPP_UPIATMKYC":
                if (merchant == null) {
                    return Bank.fail("Please onboard as a UPI ATM merchant.");
                }
                if (!pid(in.get("PID")).contains("<Resp errCode=\"0\"")) {
                    return Bank.fail("Biometric data not received, please capture again.");
                }
                merchant.put("STATUS", "ACTIVE");
                return new JSONObject().put("STCODE", "0").put("STMSG", "KYC completed. UPI ATM is active.");
            case "NPP_UPIATMGenerateQR":
                return qr(member, merchant, in);
            case "NPP_UPIATMChangeMNoInitiate":
            case "NPP_UPIATMChangeMobileNo":
                return changeMobile(member, merchant, in, method.endsWith("Initiate"));
            case "NPP_UPIATMTransactionReport":
                return report(member, in);
            default:
                return null;
        }
    }

    private JSONObject onboard(JSONObject member, JSONObject merchant, StubServer.Xml in) throws Exception {
        if (merchant != null) {
            return Bank.fail("You are already onboarded as a UPI ATM merchant.");
        }
        if (!in.get("PAN").matches("[A-Z]{5}[0-9]{4}[A-Z]") || !in.get("ANO").matches("[0-9]{12}")
                || !in.get("MNO").matches("[6-9][0-9]{9}") || !in.get("PCODE").matches("[1-9][0-9]{5}") || !in.get("EML").contains("@")) {
            return Bank.fail("Please check the PAN, Aadhaar, mobile, pin code and email.");
        }
        String mid = "UAM" + member.getString("MEMBERID");
        merchants.put(new JSONObject().put("MEMBERCODE", member.getString("MEMBERCODE")).put("MID", mid)
                .put("MNO", in.get("MNO")).put("FRNM", in.get("FRNM")).put("STATUS", "KYC"));
        return new JSONObject().put("STCODE", "0").put("STMSG", "Merchant " + in.get("FRNM") + " onboarded (MID " + mid
                + "). Please complete the biometric KYC.");
    }

    /**
     * A dynamic QR for AMOUNT (Rs 100 to 5000, in hundreds) that customer CMOBNO pays from their
     * UPI app; it is recorded as pending and expires in two minutes.
     */
    private JSONObject qr(JSONObject member, JSONObject merchant, StubServer.Xml in) throws Exception {
        if (merchant == null || !"ACTIVE".equals(merchant.getString("STATUS"))) {
            return Bank.fail("UPI ATM is not active for you.");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(in.get("AMOUNT").trim());
        } catch (NumberFormatException e) {
            return Bank.fail("Invalid amount");
        }
        if (amount.compareTo(new BigDecimal("100")) < 0 || amount.compareTo(new BigDecimal("5000")) > 0
                || amount.remainder(new BigDecimal("100")).signum() != 0) {
            return Bank.fail("Amount must be Rs 100 to Rs 5000, in hundreds.");
        }
        if (!in.get("CMOBNO").trim().matches("[6-9][0-9]{9}")) {
            return Bank.fail("Invalid customer mobile number.");
        }
        String ref = "UAQ" + (700001 + transactions.length());
        String total = amount.setScale(2).toPlainString();
        // The app turns "$$" back into "&".
        String qr = "upi://pay?pa=" + merchant.getString("MID").toLowerCase(Locale.ROOT) + "@upiatm$$pn=" + member.getString("FIRM")
                .replace(" ", "%20") + "$$am=" + total + "$$tr=" + ref + "$$cu=INR";
        Date expiry = new Date(System.currentTimeMillis() + QR_SECONDS * 1000L);
        transactions.put(new JSONObject().put("TID", ref).put("TD", new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH).format(new Date()))
                .put("MEMBERCODE", member.getString("MEMBERCODE")).put("CUSTNO", in.get("CMOBNO").trim()).put("REFNO", ref)
                .put("TXNID", "").put("AMT", total).put("STATUS", "4").put("STM", "Waiting for the customer's payment")
                .put("TRTYPE", "UPI ATM").put("UTR", "").put("REM", ""));
        return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject().put("QRSTR", qr).put("QRMSTR", qr)
                .put("QREXP", String.valueOf(QR_SECONDS)).put("QREXPDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(expiry))
                .put("REFKEY", ref).put("HASH", Integer.toHexString(qr.hashCode())).put("AGTCD", member.getString("MEMBERCODE"))
                .put("AGTID", merchant.getString("MID")).put("TOTALAMT", total).put("TMODE", "UPI"));
    }

    /**
     * The mobile OMNO linked to the merchant (before onboarding: the retailer's own) becomes NMNO
     * once the OTP sent to NMNO is given.
     */
    private JSONObject changeMobile(JSONObject member, JSONObject merchant, StubServer.Xml in, boolean initiate) throws Exception {
        String linked = merchant != null ? merchant.getString("MNO") : member.optString("UPIATMMNO", member.getString("MOBNO"));
        if (!linked.equals(in.get("OMNO"))) {
            return Bank.fail("Old mobile number does not match the one linked with your PAN.");
        }
        if (!in.get("NMNO").matches("[6-9][0-9]{9}") || in.get("NMNO").equals(in.get("OMNO"))) {
            return Bank.fail("Invalid new mobile number.");
        }
        String ref = "CMN" + member.getString("MEMBERID");
        String hash = Integer.toHexString((ref + in.get("NMNO")).hashCode());
        if (initiate) {
            return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject().put("REFKEY", ref).put("HASH", hash)
                    .put("AGTID", merchant == null ? "" : merchant.getString("MID")).put("AGTCD", member.getString("MEMBERCODE")));
        }
        if (!ref.equals(in.get("REFKEY")) || !hash.equals(in.get("HASH"))) {
            return Bank.fail("Invalid request reference, please start again.");
        }
        if (!otp.equals(in.get("OTP"))) {
            return Bank.fail("Invalid OTP.");
        }
        if (merchant != null) {
            merchant.put("MNO", in.get("NMNO"));
        } else {
            member.put("UPIATMMNO", in.get("NMNO"));
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", "Mobile number changed to " + in.get("NMNO") + ".");
    }

    /** The caller's transactions between FDT and TDT (dd/MM/yyyy), newest first; ST, TRNID, CMNO filter. */
    private JSONObject report(JSONObject member, StubServer.Xml in) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Date from;
        Date to;
        try {
            from = day.parse(in.get("FDT"));
            to = day.parse(in.get("TDT"));
        } catch (java.text.ParseException e) {
            return Bank.fail("Invalid date range.");
        }
        JSONArray rows = new JSONArray();
        for (int i = transactions.length() - 1; i >= 0; i--) {
            JSONObject t = transactions.getJSONObject(i);
            Date date = day.parse(t.getString("TD"));
            if (!t.getString("MEMBERCODE").equals(member.getString("MEMBERCODE")) || date.before(from) || date.after(to)
                    || !(in.get("ST").isEmpty() || in.get("ST").equals("-1") || in.get("ST").equals(t.getString("STATUS")))
                    || !(in.get("TRNID").isEmpty() || in.get("TRNID").equals(t.getString("TID")))
                    || !(in.get("CMNO").isEmpty() || in.get("CMNO").equals(t.getString("CUSTNO")))) {
                continue;
            }
            JSONObject row = new JSONObject(t.toString()).put("MID", merchant(member.getString("MEMBERCODE")) == null ? ""
                    : merchant(member.getString("MEMBERCODE")).getString("MID")).put("IP", "");
            row.remove("MEMBERCODE");
            rows.put(row);
        }
        if (rows.length() == 0) {
            return Bank.fail("No transactions found.");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /** The PID block the RD service captured, which the app sends Base64-encoded. */
    private static String pid(String sent) {
        try {
            return new String(java.util.Base64.getMimeDecoder().decode(sent), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return sent;
        }
    }

    private JSONObject merchant(String memberCode) throws Exception {
        for (int i = 0; i < merchants.length(); i++) {
            if (merchants.getJSONObject(i).getString("MEMBERCODE").equals(memberCode)) {
                return merchants.getJSONObject(i);
            }
        }
        return null;
    }
}
