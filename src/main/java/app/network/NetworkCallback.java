package app.network;

import org.json.JSONObject;

import app.callbacks3.BillReportAdapter;
import app.model.TransactionRecord;
import kotlin.jvm.internal.Ref;
import network.Listener;

/**
 * Reply to the bill receipt request (NPWA_UBTrnRecData) sent by the report's download button:
 * the receipt is built from the reply and printed.
 */
public final class NetworkCallback implements Listener {
    public final BillReportAdapter adapter;
    public final TransactionRecord record;
    public final String totalAmount;
    public final Ref.ObjectRef amountHolder;

    public NetworkCallback(BillReportAdapter adapter, TransactionRecord record, String totalAmount, Ref.ObjectRef amountHolder) {
        this.adapter = adapter;
        this.record = record;
        this.totalAmount = totalAmount;
        this.amountHolder = amountHolder;
    }

    @Override
    public void onJsonResponse(JSONObject response) {
        // The entered extra amount goes into the receipt's surcharge slot.
        BillReportAdapter.Companion.handleResponse(this.adapter, response, this.record, this.totalAmount,
                (String) this.amountHolder.element, false);
    }
}
