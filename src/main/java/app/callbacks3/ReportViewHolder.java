/*
 * Row holder for a RecyclerView report list that keeps references to one row's text fields, its
 * action button and its icon. The constructor only passes the row view to the superclass. Every
 * field stays null until the code that creates the holder assigns it.
 */
package app.callbacks3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ReportViewHolder extends RecyclerView.ViewHolder {

    public TextView balanceText;
    public TextView commissionText;

    public TextView amountText;
    public TextView mobileText;
    public TextView dateText;
    public TextView nameText;
    public TextView totalText;
    public TextView operator_Name;
    public TextView txnIdText;
    public TextView statusText;
    public Button actionButton;

    public ImageView iconImage;

    public TextView timeText;

    public ReportViewHolder(View view) {
        super(view);
    }
}
