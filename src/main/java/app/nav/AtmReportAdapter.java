/*
 * Supplies a RecyclerView with transaction rows. onCreateViewHolder inflates adapter_upi_atm and
 * wraps it in an AtmReportViewHolder. onBindViewHolder fills that holder from the TransactionItem
 * at the row position: it tags each view with a role prefix and the position, formats the amount,
 * and takes the status colour from the holder and the status text from statusLabel. The download
 * icon gets an ItemClickAction of kind 2 that carries the holder and the item.
 */
package app.nav;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvilix.R;

import java.util.ArrayList;
import java.util.List;

import app.actions.ItemClickAction;
import app.common.CommonUtils;
import androidx.recyclerview.widget.RecyclerView;

public final class AtmReportAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    public final List<TransactionItem> items;
    public final Context context;
    /**
     * When true, getItemCount returns 1 for any non-null list, so only the item at position 0 is
     * bound.
     */
    public final boolean collapsed;

    public AtmReportAdapter(Context context, ArrayList<TransactionItem> items, boolean collapsed) {
        this.context = context;
        this.items = items;
        this.collapsed = collapsed;
    }

    // Item count; a single row when collapsed.
    @Override
    public final int getItemCount() {
        if (items == null) {
            return 0;
        }
        return this.collapsed ? 1 : items.size();
    }

    // Creates the row holder.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.adapter_upi_atm, parent, false);
        return new AtmReportViewHolder(this, v);
    }

    // Binds one transaction to its row.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AtmReportViewHolder holder = (AtmReportViewHolder) viewHolder;
        TransactionItem tx = (TransactionItem) this.items.get(position);

        // Each view is tagged with a prefix for its role ("single_", "ignore_", "label_",
        // "status_" or "value_") together with the row position. The mobile value view gets the
        // same "value_" form set directly a few lines below.
        CommonUtils.setViewTag("single_", position, holder.tidView);
        CommonUtils.setViewTag("single_", position, holder.typeView);
        CommonUtils.setViewTag("ignore_", position, holder.amountView);
        CommonUtils.setViewTag("label_", position, holder.mobileLabel);
        CommonUtils.setViewTag("label_", position, holder.dateLabel);
        CommonUtils.setViewTag("label_", position, holder.txnIdLabel);
        CommonUtils.setViewTag("label_", position, holder.refNoLabel);
        CommonUtils.setViewTag("label_", position, holder.utrLabel);
        CommonUtils.setViewTag("label_", position, holder.remarksLabel);
        CommonUtils.setViewTag("label_", position, holder.statusMsgLabel);
        CommonUtils.setViewTag("status_", position, holder.statusView);
        CommonUtils.setViewTag("value_", position, holder.dateView);
        CommonUtils.setViewTag("value_", position, holder.txnIdView);
        CommonUtils.setViewTag("value_", position, holder.remarkView);
        CommonUtils.setViewTag("value_", position, holder.refNoView);
        CommonUtils.setViewTag("value_", position, holder.utrView);
        CommonUtils.setViewTag("value_", position, holder.stsMessageView);
        holder.mobileView.setTag("value_" + position);

        String status = tx.status;
        String remark = tx.remark;

        holder.tidView.setText("TID: " + tx.tid);
        // Empty or missing amounts show 0.00; unparsable ones are shown as received.
        String amountText = tx.amount;
        // For example, "1234.5" parses and is shown as "₹ 1234.50". Because %.2f is formatted
        // without an explicit Locale, the decimal separator follows the device's default locale.
        if (amountText == null || amountText.isEmpty()) {
            amountText = "0.00";
        } else {
            try {
                amountText = String.format("%.2f", Double.parseDouble(amountText));
            } catch (NumberFormatException ignored) {}
        }
        holder.amountView.setText("\u20B9 " + amountText);
        // Concatenating with "" turns a null field into the text "null" rather than throwing.
        holder.dateView.setText("" + tx.date);
        holder.txnIdView.setText("" + tx.txnId);
        holder.typeView.setText("Type: " + tx.type);
        // An empty remark is shown as "N/A".
        holder.remarkView.setText(remark.isEmpty() ? "N/A" : remark);
        holder.refNoView.setText("" + tx.refNo);
        holder.utrView.setText("" + tx.utr);
        holder.stsMessageView.setText("" + tx.stsMessage);
        holder.mobileView.setText("" + tx.mobile);

        // Both the colour and the label come from the same status codes, so the indicator colour
        // and the status text agree for 1, 0, 4 and 2.
        holder.statusIndicator.setBackgroundColor(holder.colorForStatus(status));
        holder.statusView.setText(statusLabel(holder.outerAdapter_, status));

        // Kind 2 of ItemClickAction receives both the holder and this row's item when the download
        // icon is tapped.
        holder.downloadIcon.setOnClickListener(new ItemClickAction(2, holder, tx));
    }

    /** Maps a status code ("1"/"0"/"4"/"2") to its display text. */
    public static String statusLabel(AtmReportAdapter adapter, String status) {
        if (status == null) return "Unknown";
        if (status.equalsIgnoreCase("1")) return "Success";
        if (status.equalsIgnoreCase("0")) return "Accepted";
        if (status.equalsIgnoreCase("4")) return "Pending / Hold";
        if (status.equalsIgnoreCase("2")) return "Failed";
        return "Unknown " + status;
    }

}
