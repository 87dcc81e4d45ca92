package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.MainActivity;

import app.model.TransactionRecord;

import network.Listener;

import org.json.JSONObject;

/**
 * Reply handlers chosen by kind; target and extra hold what each kind needs.
 * 21: NPWA_GetServiceLogo for one service row; target is the list adapter, extra the row.
 */
public final class LogoServiceCallback implements Listener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public LogoServiceCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onJsonResponse(JSONObject response) {
        switch (kind) {
            case 21:
                RecyclerView.Adapter adapter = (RecyclerView.Adapter) target;
                TransactionRecord service = (TransactionRecord) extra;
                try {
                    // Only a successful reply with a logo is saved; the adapter then finds the
                    // file under <appName>/<serviceId>.jpg when it binds the row again. Without
                    // a logo the row keeps the placeholder.
                    if (response.getInt("STCODE") == 0) {
                        String logo = response.getJSONObject("STMSG").optString("LOGO");
                        if (!logo.isEmpty()) {
                            MainActivity.saveBase64Image(logo, service.serviceId + ".jpg");
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
