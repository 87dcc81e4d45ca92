package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import banks.RecentBank;

/**
 * The banks picked last on the AEPS screens, kept as a JSON array of {bankCode, bankName} under
 * "recent_banks", most recent first. The screens write the list themselves through preferences.
 */
public final class BankStore {
    public final SharedPreferences preferences;

    public BankStore(Context context) {
        this.preferences = context.getSharedPreferences("recent_banks", Context.MODE_PRIVATE);
    }

    public List<RecentBank> getRecentBanks() {
        ArrayList<RecentBank> banks = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(this.preferences.getString("recent_banks", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                banks.add(new RecentBank(object.optString("bankCode"), object.optString("bankName")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return banks;
    }
}
