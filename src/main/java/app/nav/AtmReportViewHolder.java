/*
 * Looks up every view of one adapter_upi_atm row once, in the constructor, and keeps them in
 * public fields for AtmReportAdapter.onBindViewHolder to fill and tag. The constructor also
 * installs a ClickDispatcher of kind 3 on the whole row. colorForStatus turns a status code into a
 * colour, using the Context of the adapter passed in at construction.
 */
package app.nav;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvilix.R;

import app.listeners.ClickDispatcher;
import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView holder wiring label/value fields, status indicator, and click install. */
public final class AtmReportViewHolder extends RecyclerView.ViewHolder {
    /**
     * The value views hold the per-transaction text that onBindViewHolder sets on every bind.
     */
    public final TextView tidView;
    public final TextView amountView;
    public final TextView statusView;
    public final TextView dateView;
    public final TextView txnIdView;
    public final TextView typeView;
    public final TextView remarkView;
    public final TextView refNoView;
    public final TextView stsMessageView;
    public final TextView utrView;
    public final TextView mobileView;
    public final View statusIndicator;
    public final ImageView downloadIcon;

    /**
     * The label views are only tagged during binding, and their text is not changed there.
     */
    public final TextView mobileLabel;
    public final TextView dateLabel;
    public final TextView txnIdLabel;
    public final TextView refNoLabel;
    public final TextView utrLabel;
    public final TextView remarksLabel;
    public final TextView statusMsgLabel;

    public AtmReportViewHolder(AtmReportAdapter outerAdapter, View itemView) {
        super(itemView);
        outerAdapter_ = outerAdapter;
        // findViewById returns null for any id that the inflated layout does not contain, so each
        // of these fields depends on adapter_upi_atm defining that id.
        tidView           = itemView.findViewById(R.id.tv_tid);
        amountView        = itemView.findViewById(R.id.tv_amount);
        statusView        = itemView.findViewById(R.id.tv_status);
        dateView          = itemView.findViewById(R.id.tv_date);
        txnIdView         = itemView.findViewById(R.id.tv_txn_id);
        typeView          = itemView.findViewById(R.id.tv_txn_type);
        remarkView        = itemView.findViewById(R.id.tv_remark);
        refNoView         = itemView.findViewById(R.id.tv_ref_no);
        stsMessageView    = itemView.findViewById(R.id.tvStsMessage);
        utrView           = itemView.findViewById(R.id.tv_utr);
        mobileView        = itemView.findViewById(R.id.tvMobile);
        statusIndicator   = itemView.findViewById(R.id.view_status_indicator);
        downloadIcon      = itemView.findViewById(R.id.ivDownload);

        mobileLabel     = itemView.findViewById(R.id.lblMobile);
        dateLabel       = itemView.findViewById(R.id.lblDate);
        txnIdLabel      = itemView.findViewById(R.id.lblTrnId);
        refNoLabel      = itemView.findViewById(R.id.lblRefNo);
        utrLabel        = itemView.findViewById(R.id.lblUtr);
        remarksLabel    = itemView.findViewById(R.id.lblRemarks);
        statusMsgLabel  = itemView.findViewById(R.id.lblStatusMsg);

        // Tapping anywhere on the row goes to ClickDispatcher kind 3, which receives this holder.
        itemView.setOnClickListener(new ClickDispatcher(3, this));
    }

    /**
     * Codes "1" and "0" map to green, "4" to yellow and "2" to red; any other string, for example
     * "9", maps to orange. A null status uses the platform darker_gray colour. Upper-casing has no
     * effect on these digit codes.
     */
    public final int colorForStatus(String status) {
        if (status == null) return outerAdapter_.context.getResources().getColor(android.R.color.darker_gray);
        if (status.toUpperCase().equalsIgnoreCase("1"))  return outerAdapter_.context.getColor(R.color.green);
        if (status.toUpperCase().equalsIgnoreCase("0"))  return outerAdapter_.context.getColor(R.color.green);
        if (status.toUpperCase().equalsIgnoreCase("4"))  return outerAdapter_.context.getColor(R.color.yellow);
        if (status.toUpperCase().equalsIgnoreCase("2"))  return outerAdapter_.context.getColor(R.color.red);
        return outerAdapter_.context.getColor(R.color.orange);
    }

    /**
     * Set in the constructor. It supplies the Context that colorForStatus uses to resolve colours,
     * and it is also the adapter passed to statusLabel.
     */
    public final AtmReportAdapter outerAdapter_;
}
