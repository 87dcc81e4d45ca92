package app.logos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.adapter.CheckedChangeListener;
import app.model.Credentials;

import com.nornenix.NPUtilityDetails;

import ig.i;

import java.util.ArrayList;

import y2.h1_2;
import y2.k0_2;

/**
 * List of checkboxes, one per bill entry, with a list kept for selected bills.
 */
public final class BillAvenueAdapter extends k0_2 {

    public final int rowLayoutId;
    public final ArrayList bills;
    public final NPUtilityDetails utilityDetails;
    public final ArrayList selectedBills;

    @Override
    public int a() {
        return bills.size();
    }

    @Override
    public void d(h1_2 holder, int position) {
        CheckBoxViewHolder itemHolder = (CheckBoxViewHolder)holder;
        Credentials itemDetails = (Credentials)bills.get(position);
        AppCompatCheckBox checkBox = itemHolder.checkBox;
        // The label shows username, a line break, then "Rs" and the password field, e.g. "A\n
        // Rs100".
        checkBox.setText(((Credentials)itemDetails).username + "\n Rs" + itemDetails.password);
        // A new listener is attached on every bind, so a recycled checkbox reports only for its
        // current bill.
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(1, this, itemDetails));
    }
    @Override
    public h1_2 e(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayoutId, parent, false);
        View itemView = view;
        CheckBoxViewHolder itemHolder = new CheckBoxViewHolder(view);
        View checkBoxView = itemView.findViewById(com.galvilix.R.id.chkamt);
        // Fails fast if the row layout has no chkamt view.
        i.d(checkBoxView, "itemView.findViewById(R.id.chkamt)");
        itemHolder.checkBox = (AppCompatCheckBox)checkBoxView;
        return itemHolder;
    }

    public BillAvenueAdapter(NPUtilityDetails utilityDetails, ArrayList billAvenuearray) {
        super();
        // A null bill list is rejected at construction.
        i.e(billAvenuearray, "billAvenuearray");
        this.utilityDetails = utilityDetails;
        this.rowLayoutId = com.galvilix.R.layout.npbillavenue_row;
        this.selectedBills = new ArrayList();
        bills = billAvenuearray;
    }
}
