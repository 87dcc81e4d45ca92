package app.loaders;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.galvilix.R;
import com.nornenix.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.callbacks3.BillReportAdapter;
import app.model.TransactionRecord;
import network.Listener;

/**
 * Answer of an NP request, by kind. Kind 17: the complaint reasons of NPWA_UBGetComplaintDespBA,
 * shown in the complaint dialog's spinner and kept on the adapter, whose register button sends the
 * reason at the selected position as SREAS.
 */
public final class PolyRing implements Listener {
    public final int kind;
    public final BillReportAdapter adapter;
    public final Spinner spinner;

    public PolyRing(int kind, BillReportAdapter adapter, Spinner spinner) {
        this.kind = kind;
        this.adapter = adapter;
        this.spinner = spinner;
    }

    /**
     * STMSG is an array of reasons or a single one, each with its text in DESC. Any other STCODE
     * than 0 shows STMSG as an error and leaves the spinner empty.
     */
    @Override
    public void onJsonResponse(JSONObject response) throws JSONException {
        if (response.getInt("STCODE") != 0) {
            MainActivity.showAlertDialog(R.drawable.nperror, spinner.getContext(), response.getString("STMSG"));
            return;
        }
        Object message = response.get("STMSG");
        JSONArray entries;
        if (message instanceof JSONArray) {
            entries = (JSONArray) message;
        } else {
            entries = new JSONArray();
            entries.put(message);
        }
        ArrayList<TransactionRecord> reasons = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            TransactionRecord reason = new TransactionRecord();
            reason.filter = entry.getString("DESC");
            reasons.add(reason);
            labels.add(reason.filter);
        }
        adapter.setPendingItems(reasons);
        ArrayAdapter<String> items = new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item, labels);
        items.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(items);
    }
}
