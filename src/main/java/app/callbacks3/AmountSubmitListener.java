/*
 * Handles a submit click on a bill report row by adding the typed amount to the record's amount
 * and fetching that transaction's data from the server. Both modes compute the same total and send
 * the same NPWA_UBTrnRecData request keyed by the record's transaction number. They differ only in
 * the callback: NetworkCallback for mode 0, and a ClipContext filled field by field otherwise. The
 * entered amount reaches the callback through a shared Ref holder.
 */
package app.callbacks3;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.galvilix.R;

import app.clip.ClipContext;
import app.common.CommonUtils;
import app.model.TransactionRecord;
import app.network.NetworkCallback;
import kotlin.jvm.internal.Ref;
import com.nornenix.NPSerreport;

public final class AmountSubmitListener implements View.OnClickListener {
    /**
     * 0 picks the NetworkCallback path; every other value picks the ClipContext path.
     */
    public final int mode;
    public final EditText amountInput;
    public final TransactionRecord record;
    public final BillReportAdapter controller;
    public final Context context;

    public AmountSubmitListener(EditText editText, TransactionRecord rep, BillReportAdapter controller, NPSerreport context, int i) {
        this.mode = i;
        this.amountInput = editText;
        this.record = rep;
        this.controller = controller;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        Context ctx = this.context;
        EditText input = this.amountInput;
        TransactionRecord rep = this.record;
        BillReportAdapter controller = this.controller;

        if (mode == 0) {
            // A mutable holder, so the callback receives the normalized entered amount ("0" when
            // the field is empty) rather than the raw text.
            Ref.ObjectRef holder = new Ref.ObjectRef();
            String currentText = input.getText().toString();
            holder.element = currentText;
            String totalAmount;
            // Empty input keeps the record's amount text unchanged, e.g. "100" stays "100" instead
            // of becoming "100.0", and nothing is parsed.
            if (currentText.equals("")) {
                totalAmount = rep.amount;
                holder.element = "0";
            } else {
                // Non-numeric text makes parseDouble throw; the field then shows an error and nothing
                // is sent. Worth noting, a record amount of "100" with input "50" gives
                // "150.0", since the sum is a double.
                try {
                    double base = Double.parseDouble(rep.amount);
                    double current = Double.parseDouble((String) holder.element);
                    totalAmount = String.valueOf(base + current);
                } catch (NumberFormatException e) {
                    input.setError(ctx.getString(R.string.nppls_validamt));
                    return;
                }
            }
            // Sent only once the total is known; a parse failure returned above, so no request
            // goes out for invalid input.
            controller.mainActivity.sendRequest(
                    CommonUtils.appendAndToString(new StringBuilder("<REQTYPE>NPWAUBTRD</REQTYPE><TNO>"), rep.transactionNo, "</TNO>"),
                    "NPWA_UBTrnRecData", ctx, new NetworkCallback(controller, rep, totalAmount, holder));
        } else {
            Ref.ObjectRef holder = new Ref.ObjectRef();
            String currentText = input.getText().toString();
            holder.element = currentText;
            String totalAmount;
            // Same empty-input rule as mode 0: the total is the record's amount and the holder
            // becomes "0".
            if (currentText.equals("")) {
                totalAmount = rep.amount;
                holder.element = "0";
            } else {
                try {
                    double base = Double.parseDouble(rep.amount);
                    double current = Double.parseDouble((String) holder.element);
                    totalAmount = String.valueOf(base + current);
                } catch (NumberFormatException e) {
                    input.setError(ctx.getString(R.string.nppls_validamt));
                    return;
                }
            }
            // Carries the same four values that NetworkCallback receives in mode 0, set as fields
            // instead of constructor arguments.
            ClipContext callback = new ClipContext();
            callback.adapter = controller;
            callback.record = rep;
            callback.totalAmount = totalAmount;
            callback.amountHolder = holder;
            controller.mainActivity.sendRequest(
                    CommonUtils.appendAndToString(new StringBuilder("<REQTYPE>NPWAUBTRD</REQTYPE><TNO>"), rep.transactionNo, "</TNO>"),
                    "NPWA_UBTrnRecData", ctx, callback);
        }
    }
}
