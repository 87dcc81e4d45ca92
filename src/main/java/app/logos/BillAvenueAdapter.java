/*
 * Shows a list of bill items in a RecyclerView, one checkbox row per item, and keeps track of
 * which are ticked. onCreateViewHolder inflates the npbillavenue_row layout and caches its chkamt
 * checkbox in a CheckBoxViewHolder. onBindViewHolder labels that checkbox from a Credentials item
 * and sets its tick from selectedBills. The caller's list is held by reference and must contain
 * only Credentials objects.
 */
package app.logos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.adapter.CheckedChangeListener;
import app.model.Credentials;

import com.nornenix.NPUtilityDetails;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class BillAvenueAdapter extends RecyclerView.Adapter {

    public final int rowLayoutId;
    public final ArrayList bills;
    public final NPUtilityDetails utilityDetails;
    public final ArrayList selectedBills;

    @Override
    public int getItemCount() {
        return bills.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckBoxViewHolder itemHolder = (CheckBoxViewHolder)holder;
        Credentials itemDetails = (Credentials)bills.get(position);
        AppCompatCheckBox checkBox = itemHolder.checkBox;
        checkBox.setText(((Credentials)itemDetails).username + "\n Rs" + itemDetails.password);
        // Clearing the listener first stops setChecked below from firing a listener that a
        // recycled row kept from a different item.
        checkBox.setOnCheckedChangeListener(null);
        // selectedBills holds the ticked bills' amounts.
        checkBox.setChecked(selectedBills.contains(itemDetails.password));
        // Each bind attaches a new listener tied to this row's item in place of the cleared one.
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(1, this, itemDetails));
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayoutId, parent, false);
        View itemView = view;
        CheckBoxViewHolder itemHolder = new CheckBoxViewHolder(view);
        View checkBoxView = itemView.findViewById(com.galvilix.R.id.chkamt);
        // Throws at once if the row layout has no chkamt view, before the cast below runs.
        Intrinsics.checkNotNullExpressionValue(checkBoxView, "itemView.findViewById(R.id.chkamt)");
        itemHolder.checkBox = (AppCompatCheckBox)checkBoxView;
        return itemHolder;
    }

    public BillAvenueAdapter(NPUtilityDetails utilityDetails, ArrayList billAvenuearray) {
        super();
        // A null list fails here. The list is stored, not copied, so later changes to it appear
        // after a notify call.
        Intrinsics.checkNotNullParameter(billAvenuearray, "billAvenuearray");
        this.utilityDetails = utilityDetails;
        this.rowLayoutId = com.galvilix.R.layout.npbillavenue_row;
        this.selectedBills = new ArrayList();
        bills = billAvenuearray;
    }
}
