package app.clip;

import org.json.JSONObject;

import app.callbacks3.BillReportAdapter;
import app.model.TransactionRecord;
import kotlin.jvm.internal.Ref;
import network.Listener;

/**
 * Reply to the bill receipt request (NPWA_UBTrnRecData) sent by the report's share button: the
 * receipt is built from the reply, saved as an image and shared.
 */
public final class ClipContext implements Listener {
    public BillReportAdapter adapter;
    public TransactionRecord record;
    public String totalAmount;
    public Ref.ObjectRef amountHolder;

    @Override
    public void onJsonResponse(JSONObject response) {
        // The entered extra amount goes into the receipt's surcharge slot.
        BillReportAdapter.Companion.handleResponse(this.adapter, response, this.record, this.totalAmount,
                (String) this.amountHolder.element, true);
    }
}
