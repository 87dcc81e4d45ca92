package stubs;

import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the server's profile methods (MR API): the profile edit (its states are those of
 * the state list the transfer area answers), the
 * KYC upload, the member's own bank accounts (GetBankList TYPE 12 only: the banks an account may
 * be held with; other TYPE values are left to other areas) and the change of login password and
 * SMS PIN. It keeps the states, the bank master and the own accounts from data.json's "states",
 * "bankMaster" and "selfBanks", and writes what a request changes into the member itself (name,
 * address, PAN and Aadhaar numbers, state, PIN code, password, SMS PIN), so that the next login
 * answers with it.
 */
final class Profile implements Area {
    private final Bank bank;
    private final JSONArray states;
    private final JSONArray bankMaster;
    private final JSONArray selfBanks;
    private final JSONArray kycUploads = new JSONArray();

    Profile(Bank bank) {
        this.bank = bank;
        this.states = list(bank.data, "states");
        this.bankMaster = list(bank.data, "bankMaster");
        this.selfBanks = list(bank.data, "selfBanks");
    }

    private static JSONArray list(JSONObject data, String key) {
        return data.optJSONArray(key) == null ? new JSONArray() : data.optJSONArray(key);
    }

    @Override
    public JSONObject mr(String method, StubServer.Xml in) throws Exception {
        switch (method) {
            case "EditMyProfile":
            case "MemberKYCUpload":
            case "GetMemberSelfBank":
            case "AddMemberSelfBank":
            case "ChangeSMSPin":
            case "ChangePassword":
                break;
            case "GetBankList":
                if (!"12".equals(in.get("TYPE"))) {
                    return null;
                }
                break;
            default:
                return null;
        }
        JSONObject member = bank.caller(in);
        if (member == null) {
            return Bank.fail("Invalid session");
        }
        switch (method) {
            case "EditMyProfile":
                return editProfile(member, in);
            case "MemberKYCUpload":
                return kycUpload(member, in);
            case "GetBankList":
                return Bank.ok(bankMaster);
            case "GetMemberSelfBank":
                return ownAccounts(member);
            case "AddMemberSelfBank":
                return saveAccount(member, in);
            case "ChangeSMSPin":
                if (!in.get("OLDPIN").equals(member.getString("SMSPWD"))) {
                    return Bank.fail("Current SMS PIN is wrong");
                }
                if (!in.get("NEWPIN").matches("[0-9]{4}") || in.get("NEWPIN").equals(in.get("OLDPIN"))) {
                    return Bank.fail("New SMS PIN must be 4 digits and differ from the current one");
                }
                member.put("SMSPWD", in.get("NEWPIN"));
                return Bank.ok("SMS PIN changed successfully");
            default:
                if (!in.get("OLDPWD").equals(member.getString("PWD"))) {
                    return Bank.fail("Current password is wrong");
                }
                if (in.get("NEWPWD").length() < 6 || in.get("NEWPWD").equals(in.get("OLDPWD"))) {
                    return Bank.fail("New password must have at least 6 characters and differ from the current one");
                }
                member.put("PWD", in.get("NEWPWD"));
                member.put("CPWD", "0");
                return Bank.ok("Password changed successfully");
        }
    }


    private JSONObject state(String id) throws Exception {
        return Bank.find(states, "STID", id);
    }

    /** The name, address, city, state and PIN code; PAN and Aadhaar numbers once given stay. */
    private JSONObject editProfile(JSONObject member, StubServer.Xml in) throws Exception {
        if (in.get("FNAME").trim().isEmpty() || in.get("LNAME").trim().isEmpty() || in.get("ADD").trim().isEmpty()
                || in.get("CITY").trim().isEmpty()) {
            return Bank.fail("Name, address and city are required");
        }
        if (!in.get("PANNO").matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            return Bank.fail("Invalid PAN number");
        }
        if (!in.get("AADHARNO").matches("[0-9]{12}")) {
            return Bank.fail("Invalid Aadhaar number");
        }
        if (state(in.get("STID")) == null) {
            return Bank.fail("Invalid state");
        }
        if (!in.get("PC").matches("[1-9][0-9]{5}")) {
            return Bank.fail("Invalid PIN code");
        }
        if ((!member.optString("PCN").isEmpty() && !member.getString("PCN").equals(in.get("PANNO")))
                || (!member.optString("AN").isEmpty() && !member.getString("AN").equals(in.get("AADHARNO")))) {
            return Bank.fail("PAN and Aadhaar numbers can't be changed");
        }
        member.put("FNAME", in.get("FNAME").trim()).put("LNAME", in.get("LNAME").trim()).put("ADD", in.get("ADD").trim())
                .put("CITY", in.get("CITY").trim()).put("PCN", in.get("PANNO")).put("AN", in.get("AADHARNO"))
                .put("STID", in.get("STID")).put("PC", in.get("PC"));
        return Bank.ok("Profile of " + member.getString("MEMBERCODE") + " updated: " + member.getString("FNAME") + " "
                + member.getString("LNAME") + ", " + member.getString("ADD") + ", " + member.getString("CITY") + ", "
                + state(in.get("STID")).getString("STNM") + " " + member.getString("PC"));
    }

    /** An image tag and its extension: both empty, or a known extension with a Base64 body. */
    private static boolean image(StubServer.Xml in, String body, String ext, boolean required) {
        if (in.get(body).isEmpty() && in.get(ext).isEmpty()) {
            return !required;
        }
        if (!in.get(ext).toLowerCase().matches("jpe?g|png|webp")) {
            return false;
        }
        try {
            return Base64.getMimeDecoder().decode(in.get(body)).length > 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * The caller's own KYC (or a down-line member's): PAN, Aadhaar front and back are required,
     * GST and the shop photo optional; refused once the member's KYC is complete ("1").
     */
    private JSONObject kycUpload(JSONObject caller, StubServer.Xml in) throws Exception {
        JSONObject member = bank.memberByCode(in.get("MCODE"));
        if (member == null || (member != caller && !member.getString("PARENTID").equals(caller.getString("MEMBERID")))) {
            return Bank.fail("Member not found");
        }
        if ("1".equals(member.optString("KYCS"))) {
            return Bank.fail("KYC of " + member.getString("MEMBERCODE") + " is already completed");
        }
        if (!in.get("PAN").matches("[A-Z]{5}[0-9]{4}[A-Z]") || !image(in, "PANI", "PANE", true)) {
            return Bank.fail("Invalid PAN number or image");
        }
        if (!in.get("ACN").replace(" ", "").matches("[0-9]{12}") || !image(in, "ACI", "ACE", true)
                || !image(in, "ACBI", "ACBE", true)) {
            return Bank.fail("Invalid Aadhaar number or images");
        }
        if (!in.get("GST").isEmpty() && !in.get("GST").matches("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][0-9A-Z]Z[0-9A-Z]")
                || !image(in, "GSTI", "GSTE", !in.get("GST").isEmpty()) || !image(in, "SHI", "SHE", false)) {
            return Bank.fail("Invalid GST number or document");
        }
        int documents = 3 + (in.get("GSTI").isEmpty() ? 0 : 1) + (in.get("SHI").isEmpty() ? 0 : 1);
        kycUploads.put(new JSONObject().put("MEMBERCODE", member.getString("MEMBERCODE")).put("PAN", in.get("PAN"))
                .put("ACN", in.get("ACN").replace(" ", "")).put("GST", in.get("GST")).put("DOCUMENTS", documents));
        member.put("KYCM", "KYC documents under review");
        return Bank.ok("KYC documents of " + member.getString("MEMBERCODE") + " received (" + documents
                + " images, PAN " + in.get("PAN") + "). They are under review.");
    }

    private JSONObject bankById(String id) throws Exception {
        for (int i = 0; i < bankMaster.length(); i++) {
            if (bankMaster.getJSONObject(i).getString("BANKID").equals(id)) {
                return bankMaster.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject ownAccounts(JSONObject member) throws Exception {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < selfBanks.length(); i++) {
            JSONObject account = selfBanks.getJSONObject(i);
            if (account.getString("MEMBERCODE").equals(member.getString("MEMBERCODE"))) {
                String name = bankById(account.getString("BANKID")).getString("BANKNAME");
                JSONObject row = new JSONObject(account.toString()).put("BANKNAME", name).put("BNM", name);
                row.remove("MEMBERCODE");
                row.remove("DOCS");
                rows.put(row);
            }
        }
        return Bank.ok(rows);
    }

    /** Adds an account, or with AUTONO edits one of the caller's; a default one clears the others. */
    private JSONObject saveAccount(JSONObject member, StubServer.Xml in) throws Exception {
        String code = member.getString("MEMBERCODE");
        JSONObject bankRow = bankById(in.get("BKID"));
        if (bankRow == null) {
            return Bank.fail("Invalid bank");
        }
        if (in.get("BRNM").trim().isEmpty() || in.get("ACNM").trim().isEmpty()) {
            return Bank.fail("Branch and account holder name are required");
        }
        if (!in.get("ACNO").matches("[0-9]{9,18}")) {
            return Bank.fail("Invalid account number");
        }
        if (!in.get("IFSC").matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return Bank.fail("Invalid IFSC");
        }
        if (!in.get("ACTP").matches("Current|Saving|Other")) {
            return Bank.fail("Invalid account type");
        }
        if (!image(in, "CCI", "CCE", false) || !image(in, "BPI", "BPE", false) || !image(in, "BSI", "BSE", false)) {
            return Bank.fail("Invalid document image");
        }
        String autoNo = in.get("AUTONO");
        JSONObject account = null;
        for (int i = 0; i < selfBanks.length(); i++) {
            JSONObject a = selfBanks.getJSONObject(i);
            if (a.getString("MEMBERCODE").equals(code) && a.getString("AUTONO").equals(autoNo)) {
                account = a;
            } else if (a.getString("MEMBERCODE").equals(code) && a.getString("ACNO").equals(in.get("ACNO"))) {
                return Bank.fail("Account " + in.get("ACNO") + " is already added");
            }
        }
        if (!autoNo.isEmpty() && account == null) {
            return Bank.fail("Bank account not found");
        }
        boolean added = account == null;
        if (added) {
            int next = 1;
            for (int i = 0; i < selfBanks.length(); i++) {
                next = Math.max(next, Integer.parseInt(selfBanks.getJSONObject(i).getString("AUTONO")) + 1);
            }
            account = new JSONObject().put("MEMBERCODE", code).put("AUTONO", String.valueOf(next)).put("DOCS", 0);
            selfBanks.put(account);
        }
        boolean isDefault = "1".equals(in.get("ISD"));
        if (isDefault) {
            for (int i = 0; i < selfBanks.length(); i++) {
                if (selfBanks.getJSONObject(i).getString("MEMBERCODE").equals(code)) {
                    selfBanks.getJSONObject(i).put("ISD", 0);
                }
            }
        }
        int documents = (in.get("CCI").isEmpty() ? 0 : 1) + (in.get("BPI").isEmpty() ? 0 : 1) + (in.get("BSI").isEmpty() ? 0 : 1);
        account.put("BANKID", in.get("BKID")).put("BRNM", in.get("BRNM").trim()).put("ACNO", in.get("ACNO"))
                .put("ACNM", in.get("ACNM").trim()).put("ACTY", in.get("ACTP")).put("IFSC", in.get("IFSC"))
                .put("ISD", isDefault ? 1 : 0).put("DOCS", Math.max(documents, account.optInt("DOCS")));
        return Bank.ok(bankRow.getString("BANKNAME") + " account " + in.get("ACNO") + " of " + in.get("ACNM").trim()
                + (added ? " added" : " updated") + (documents > 0 ? " with " + documents + " document(s)" : "")
                + (isDefault ? ", set as default" : ""));
    }
}
