package app.callbacks2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import app.callbacks3.AdharPayRequestCallback;
import app.callbacks3.BillReportAdapter;
import app.documents.BankDocument;
import app.documents.DocumentRepository;
import app.documents.DocumentType;
import app.model.AppConfig;
import app.model.Transaction;
import app.network.ContextListener;
import app.network.LoadError;
import app.report.DialogHelper;

import com.galvilix.R;
import com.galvilix.activity.KYCActivity;
import com.galvilix.activity.SelfBankActivity;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFundsettlemnt;
import com.nornenix.NPHomePage;
import com.nornenix.NPPaytmUPIReport;
import com.nornenix.NPUPIPaytm_rptlist;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import network.Listener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One callback class for several screens; kind picks the role and target holds the object that
 * role works on:
 * <ul>
 * <li>0 (KYCActivity) and 2 (SelfBankActivity): the document picker's results;</li>
 * <li>0 to 5 without a target: the dismiss action of ParentActivity's security alerts;</li>
 * <li>22 (BillReportAdapter): reply to NPWA_UBRegComplaintBA;</li>
 * <li>23 (NPAdharpay): reply to the customer OTP request (AEPS1Service Method 19);</li>
 * <li>24 (NPAeps): reply to NPWA_SessionClose;</li>
 * <li>25 (NPAepsFundsettlemnt): reply to the settlement (AEPS1Service Method 9);</li>
 * <li>27 (NPHomePage): reply to NPWA_AEPSAgent2FAStatus for AEPS;</li>
 * <li>29 (NPPaytmUPIReport): reply to NPWA_PayTMUPITransactionRep.</li>
 * </ul>
 */
public final class SwitchListener implements DocumentRepository, Function0<Unit>, Listener, ContextListener {
    public final int kind;
    public Object target;

    public SwitchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public SwitchListener(int kind) {
        this(kind, null);
    }

    /** The security alerts close the whole task themselves, so their action has nothing to add. */
    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public void onTransactionResult(BankDocument document) {
        DocumentType type = document.type;
        if (kind == 0) {
            ((KYCActivity) target).showDocument(type, document);
        } else {
            ((SelfBankActivity) target).showDocument(type, document);
        }
    }

    /** The message is shown first; the screen then gets an empty result for that document. */
    @Override
    public void showError(String message, DocumentType type) {
        DialogHelper.showStatusDialog(2, (Activity) target, "Error!", message);
        if (kind == 0) {
            ((KYCActivity) target).showDocument(type, null);
        } else {
            ((SelfBankActivity) target).showDocument(type, null);
        }
    }

    @Override
    public void onJsonResponse(JSONObject response) throws JSONException {
        switch (kind) {
            case 22:
                onComplaintRegistered((BillReportAdapter) target, response);
                return;
            case 24: {
                NPAeps aeps = (NPAeps) target;
                if ("6".equals(AppConfig.serType)) {
                    aeps.finish();
                    return;
                }
                Intent result = new Intent();
                result.putExtra("Sertype", AppConfig.serType);
                aeps.setResult(Activity.RESULT_OK, result);
                aeps.finish();
                return;
            }
            case 27: {
                NPHomePage page = (NPHomePage) target;
                NPHomePage.handleTfasResult(page, response, page.getResources().getString(R.string.aeps));
                return;
            }
            default:
                onPaytmReport((NPPaytmUPIReport) target, response);
        }
    }

    private static void onComplaintRegistered(BillReportAdapter adapter, JSONObject response) throws JSONException {
        String message = response.getString("STMSG");
        if (response.getInt("STCODE") != 0) {
            MainActivity.showAlertDialog(R.drawable.nperror, adapter.getReport(), message);
            return;
        }
        MainActivity.showAlertDialog(R.drawable.npsuccess, adapter.getReport(), message);
        adapter.nameInput.setText("");
        adapter.amountInput.setText("");
        adapter.dialog.dismiss();
    }

    /** Rows go to AppConfig.paytmrptlist and the list screen shows them. */
    private static void onPaytmReport(NPPaytmUPIReport report, JSONObject response) throws JSONException {
        if (response.getInt("STCODE") != 0) {
            MainActivity.showAlertDialog(R.drawable.nperror, report, response.getString("STMSG"));
            return;
        }
        ArrayList<Transaction> rows = new ArrayList<>();
        Object message = response.get("STMSG");
        if (message instanceof JSONArray) {
            JSONArray items = (JSONArray) message;
            for (int i = 0; i < items.length(); i++) {
                rows.add(toTransaction(items.getJSONObject(i)));
            }
        } else if (message instanceof JSONObject) {
            rows.add(toTransaction((JSONObject) message));
        }
        if (rows.isEmpty()) {
            return;
        }
        AppConfig.paytmrptlist = rows;
        report.startActivity(new Intent(report, NPUPIPaytm_rptlist.class));
        report.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        report.finish();
    }

    private static Transaction toTransaction(JSONObject item) throws JSONException {
        Transaction row = new Transaction();
        row.code = item.getString("TRNID");
        row.date = item.getString("TRNDATE");
        row.name = item.getString("CSNM");
        row.type = item.getString("CSMN");
        row.remark = item.getString("CSEM");
        row.amount = item.getString("AMT");
        row.status = item.getString("STATUS");
        return row;
    }

    @Override
    public void onResponse(String response) {
        if (kind == 23) {
            onOtpReply((NPAdharpay) target, response);
        } else {
            onSettlementReply((NPAepsFundsettlemnt) target, response);
        }
    }

    @Override
    public void onError(LoadError error) {
        MainActivity screen = (MainActivity) target;
        screen.dismissProgressDialog();
        MainActivity.showAlertDialog(R.drawable.nperror, screen, "Anerror" + error.errorDetail);
    }

    /**
     * A successful OTP request keeps the ids that the payment request sends back (OTPTxnID,
     * OTPRefID, UIDAITxnID) and opens the OTP field once the user closes the message; any other
     * reply leaves the form in its generate-OTP state.
     */
    private static void onOtpReply(NPAdharpay screen, String response) {
        screen.dismissProgressDialog();
        if (!response.startsWith("{")) {
            showMessage(screen, R.drawable.ic_dialog_info, response, new AdharPayRequestCallback(screen, 11));
            return;
        }
        try {
            JSONObject reply = new JSONObject(response);
            if (reply.has("Success")) {
                String success = reply.getString("Success");
                if (!"null".equals(success)) {
                    screen.transactionId = reply.getString("TxnID");
                    screen.transactionStatus = reply.getString("UTRNO");
                    screen.referenceId = reply.getString("UIDAITxnID");
                    showMessage(screen, R.drawable.succes, success, new AdharPayRequestCallback(screen, 7));
                } else if (reply.has("Error") && !"null".equals(reply.getString("Error"))) {
                    showMessage(screen, R.drawable.ic_dialog_error, reply.getString("Error"), new AdharPayRequestCallback(screen, 8));
                }
            } else if (reply.has("Error")) {
                if (!"null".equals(reply.getString("Error"))) {
                    showMessage(screen, R.drawable.ic_dialog_error, reply.getString("Error"), new AdharPayRequestCallback(screen, 9));
                }
            } else {
                String text = response.replace("{", "").replace("}", "");
                showMessage(screen, R.drawable.ic_dialog_info, text, new AdharPayRequestCallback(screen, 10));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            MainActivity.showAlertDialog(R.drawable.nperror, screen, "Failed to parse JSON data :" + e.getMessage());
        }
    }

    /** After a settlement the available amount is asked for again. */
    private static void onSettlementReply(NPAepsFundsettlemnt screen, String response) {
        screen.dismissProgressDialog();
        if (!response.startsWith("{")) {
            MainActivity.showAlertDialog(R.drawable.ic_dialog_info, screen, response);
            return;
        }
        try {
            JSONObject reply = new JSONObject(response);
            if (reply.has("Success") && !"null".equals(reply.getString("Success"))) {
                MainActivity.showAlertDialog(R.drawable.npsuccess, screen, reply.getString("Success"));
                screen.requestFundSettlementInfo();
            } else if (reply.has("Error") && !"null".equals(reply.getString("Error"))) {
                MainActivity.showAlertDialog(R.drawable.nperror, screen, reply.getString("Error"));
            } else if (!reply.has("Success") && !reply.has("Error")) {
                MainActivity.showAlertDialog(R.drawable.ic_dialog_info, screen, response.replace("{", "").replace("}", ""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            MainActivity.showAlertDialog(R.drawable.nperror, screen, "Failed to parse JSON data :" + e.getMessage());
        }
    }

    /** A message that must be acknowledged; OK runs next. */
    private static void showMessage(Activity screen, int icon, String message, AdharPayRequestCallback next) {
        new AlertDialog.Builder(screen)
                .setTitle(AppConfig.appName)
                .setIcon(icon)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(screen.getString(R.string.dialog_ok_button), (dialog, which) -> {
                    dialog.dismiss();
                    next.onRequestReady();
                })
                .show();
    }
}
