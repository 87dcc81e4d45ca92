/*
 * Holds the views of one transaction row in a RecyclerView. It has six text fields, then a second
 * group made of a TableRow, five more TextViews and a Button. Each field starts null until it is
 * assigned after construction.
 */
package app.logos;

import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TableRowViewHolder extends RecyclerView.ViewHolder {
    public TextView txtTrnId;
    public TextView txtTrnDate;
    public TextView txtTrnType;
    public TextView txtStDescription;
    public TextView txtAmt;
    public TextView txtAbl;

    public TableRow trBankDetails;
    public TextView txtUid;
    public TextView txtBankName;
    public TextView txtBankRefNo;
    public TextView lblUid;
    public TextView txtMobNo;
    public Button btnShow;

    public TableRowViewHolder(View view) {
        super(view);
    }
}
