package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the live-services platform's own records of its agent: the banks an agent may
 * settle to ("npSelfBanks": BankID, BankName and the IFSC's first four letters), the agent's own
 * accounts (the BANKS of the agent under "aeps", which NPWA_GetAgentBankList lists and
 * settlement pays into), and the agent's profile and KYC ("npAgentProfiles", by member code).
 *  - AEPS1Service.ashx Method 101: the banks, as a bare JSON array of BankID and BankName;
 *  - Method 7 (SSNID, ASKEY, BKID, ACNO, IFSC): adds the account to the agent's banks as
 *    "bank name - XXXX last four"; an account number of other than 9 to 18 digits, an IFSC not of
 *    the form AAAA0XXXXXX or not of that bank, or an account already added is refused;
 *  - NPWA_GetAgentInfo: the agent's profile (FRNM, AGTCD, AGTNM, MOBNO, ADD, STTID, CITY, PINCD,
 *    PANNO, ADRNO, STATUS, KYCST, KYCSTMSG, EMLID, PANNM, PANDOB);
 *  - NPWA_UpdateAgentInfo: saves the details sent; a PAN not of the form AAAAA9999A, an Aadhaar
 *    number not of 12 digits or a PIN code not of 6 digits is refused (KYCSTMSG says why, since
 *    the screen reads the profile again after an update); with the PAN, Aadhaar front and back
 *    and shop images all attached, KYC is submitted (KYCST 1), else it waits for them (KYCST 0);
 *  - Method 10 with no TMD (SSNID, ASKEY, UID, CNO, RDCI, KYCTYP 1 fingerprint, 2 face): the eKYC
 *    of an agent whose KYCST is 6, told apart from the agent's 2FA registration (Aeps), which has
 *    the same Method, by the TMD, BIN and AMT that only the registration sends; the agent's own
 *    Aadhaar number (ADRNO) and a good PID block complete the KYC (KYCST 1 with its message),
 *    another number or a failed capture is refused; the agent's 2FA state stays as it is.
 */
final class LiveAgent implements Area {
    private final Bank bank;
    private final JSONArray banks;
    private final JSONArray profiles;

    LiveAgent(Bank bank) throws Exception {
        this.bank = bank;
        this.banks = bank.data.optJSONArray("npSelfBanks") == null ? new JSONArray() : bank.data.getJSONArray("npSelfBanks");
        this.profiles = bank.data.optJSONArray("npAgentProfiles") == null ? new JSONArray() : bank.data.getJSONArray("npAgentProfiles");
    }

    @Override
    public JSONObject aeps(String method, JSONObject in) throws Exception {
        if (method.equals("101")) {
            JSONArray list = new JSONArray();
            for (int i = 0; i < banks.length(); i++) {
                list.put(new JSONObject().put("BankID", banks.getJSONObject(i).getInt("BankID")).put("BankName", banks.getJSONObject(i).getString("BankName")));
            }
            // A bare JSON array, which the screen reads as such.
            return new JSONObject() {
                @Override
                public String toString() {
                    return list.toString();
                }
            };
        }
        if (method.equals("10") && !in.has("TMD")) {
            return ekyc(in);
        }
        if (!method.equals("7")) {
            return null;
        }
        JSONObject session = bank.npAgent(in.optString("SSNID"), in.optString("ASKEY"));
        JSONObject agent = session == null ? null : aepsAgent(session.getString("MEMBERCODE"));
        if (agent == null) {
            return answer(null, "Invalid session");
        }
        JSONObject selfBank = null;
        for (int i = 0; i < banks.length(); i++) {
            if (String.valueOf(banks.getJSONObject(i).getInt("BankID")).equals(in.optString("BKID"))) {
                selfBank = banks.getJSONObject(i);
            }
        }
        String account = in.optString("ACNO").trim();
        String ifsc = in.optString("IFSC").trim().toUpperCase();
        if (selfBank == null) {
            return answer(null, "Please select a valid bank");
        }
        if (!account.matches("\\d{9,18}")) {
            return answer(null, "Invalid account number");
        }
        if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}") || !ifsc.startsWith(selfBank.getString("IFSC"))) {
            return answer(null, "IFSC " + ifsc + " is not of " + selfBank.getString("BankName"));
        }
        String name = selfBank.getString("BankName") + " - XXXX" + account.substring(account.length() - 4);
        JSONArray own = agent.getJSONArray("BANKS");
        int next = 11;
        for (int i = 0; i < own.length(); i++) {
            if (own.getJSONObject(i).getString("BKNM").equals(name)) {
                return answer(null, "Account " + name + " is already added");
            }
            next = Math.max(next, own.getJSONObject(i).getInt("BKID") + 1);
        }
        own.put(new JSONObject().put("BKID", next).put("BKNM", name).put("ACNO", account).put("IFSC", ifsc));
        return answer("Bank account " + name + " added", null);
    }

    @Override
    public JSONObject npwa(String method, StubServer.Xml in, JSONObject session) throws Exception {
        if (!method.equals("NPWA_GetAgentInfo") && !method.equals("NPWA_UpdateAgentInfo")) {
            return null;
        }
        JSONObject profile = Bank.find(profiles, "MEMBERCODE", session.getString("MEMBERCODE"));
        if (profile == null) {
            return Bank.fail("Agent profile not found");
        }
        if (method.equals("NPWA_GetAgentInfo")) {
            JSONObject out = new JSONObject(profile.toString());
            out.remove("MEMBERCODE");
            return new JSONObject().put("STCODE", "0").put("STMSG", out);
        }
        String refused = !in.get("PANNO").matches("[A-Z]{5}\\d{4}[A-Z]") ? "PAN number " + in.get("PANNO") + " is not valid"
                : !in.get("ADRNO").matches("\\d{12}") ? "Aadhaar number must have 12 digits"
                : !in.get("PINCD").matches("\\d{6}") ? "PIN code must have 6 digits" : null;
        if (refused != null) {
            profile.put("KYCSTMSG", refused);
            return Bank.fail(refused);
        }
        for (String tag : new String[]{"AGTNM", "ADD", "STTID", "CITY", "PINCD", "PANNO", "ADRNO", "EMLID", "PANNM", "PANDOB"}) {
            profile.put(tag, in.get(tag));
        }
        boolean documents = true;
        for (String tag : new String[]{"PANIF", "ADRFRTIF", "ADRBCKIF", "SHPIF"}) {
            documents &= !in.get(tag).isEmpty();
        }
        profile.put("KYCST", documents ? "1" : "0").put("KYCSTMSG", documents
                ? "KYC documents of " + in.get("PANNM") + " submitted, under verification"
                : "Details saved. Attach the PAN card, Aadhaar front and back and shop images to submit KYC");
        return new JSONObject().put("STCODE", 0).put("STMSG", profile.getString("KYCSTMSG"));
    }

    /** The agent's eKYC: the Aadhaar number of the profile and a good capture complete the KYC. */
    private JSONObject ekyc(JSONObject in) throws Exception {
        JSONObject session = bank.npAgent(in.optString("SSNID"), in.optString("ASKEY"));
        JSONObject profile = session == null ? null : Bank.find(profiles, "MEMBERCODE", session.getString("MEMBERCODE"));
        if (profile == null) {
            return answer(null, "Invalid session");
        }
        if (!profile.getString("KYCST").equals("6")) {
            return answer(null, "eKYC is not pending for agent " + profile.getString("AGTCD"));
        }
        if (!in.optString("UID").equals(profile.getString("ADRNO"))) {
            return answer(null, "Aadhaar number does not match the agent's");
        }
        if (!Aeps.captured(in.optString("RDCI"))) {
            return answer(null, "Biometric data not valid");
        }
        String by = in.optString("KYCTYP").equals("2") ? "face" : "fingerprint";
        profile.put("KYCST", "1").put("KYCSTMSG", "eKYC of " + profile.getString("AGTNM") + " completed by " + by + ", KYC approved");
        return answer("eKYC of " + profile.getString("AGTNM") + " successful", null);
    }

    private JSONObject aepsAgent(String memberCode) throws Exception {
        return Bank.find(bank.data.getJSONObject("aeps").getJSONArray("agents"), "MEMBERCODE", memberCode);
    }

    /** The ashx answer: Success or Error, the other "null" as the screen expects. */
    private static JSONObject answer(String success, String error) throws Exception {
        return new JSONObject().put("Success", success == null ? "null" : success).put("Error", error == null ? "null" : error);
    }
}
