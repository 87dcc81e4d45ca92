package app.actions;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.nav.AtmReportAdapter;
import app.nav.AtmReportViewHolder;
import app.nav.TransactionItem;
import app.receipt.ReceiptConfig;
import app.receipt.ReceiptFieldCollector;
import app.report.ReceiptDialogFragment;

import com.galvilix.R;

import java.util.ArrayList;

import text.StringBuilderUtil;

/**
 * Click on a report row's icon; kind 2 (UPI ATM report) shows the row as a receipt, built from the
 * row's tagged views like the other reports' receipts.
 */
public final class ItemClickAction implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object item;

    public ItemClickAction(int kind, Object holder, Object item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        AtmReportViewHolder rowHolder = (AtmReportViewHolder) this.holder;
        TransactionItem tx = (TransactionItem) this.item;
        AtmReportAdapter adapter = rowHolder.outerAdapter_;
        Context context = adapter.context;
        ArrayList rows = ReceiptFieldCollector.extractFields(rowHolder.itemView);
        String appName = context.getString(R.string.app_name);
        String footer = StringBuilderUtil.concat("Thank you \u2022 Powered by ", appName);
        String amount = "\u20b9 " + (tx.amount == null || tx.amount.isEmpty() ? "0.00" : tx.amount);
        ReceiptConfig config = new ReceiptConfig(appName, "Transaction Receipt", tx.txnId == null ? "" : tx.txnId,
                AtmReportAdapter.statusLabel(adapter, tx.status), footer, rows, amount, rowHolder.colorForStatus(tx.status));
        ReceiptDialogFragment.newInstance(config).show(((FragmentActivity) context).getSupportFragmentManager(), "receipt");
    }
}
