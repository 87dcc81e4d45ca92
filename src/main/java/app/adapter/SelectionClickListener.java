package app.adapter;

import android.view.View;

import app.callbacks2.PrepaidCallback;

import app.model2.PlanItem;
import app.report.PlansBottomSheet;

import app.handlers.PlansSheetCallback;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One click handler serves two adapters, and kind decides which type the adapter is cast to. A
 * kind paired with the wrong adapter fails with ClassCastException on click.
 * The other adapter's case (Material's date-picker year grid) is left out of the build: see
 * SelectionClickListenerLibraryParts.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public SelectionClickListener(RecyclerView.Adapter k0_2Var, int i8, int i10) {
        this.kind = i10;
        this.adapter = k0_2Var;
        this.position = i8;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ReportListAdapter reportListAdapter = (ReportListAdapter) this.adapter;
                PlansSheetCallback activityListener = (PlansSheetCallback) reportListAdapter.host;
                // The position is fixed when the listener is built, so if items changed since then
                // it may select another item or go out of range.
                PlanItem planItem = (PlanItem) reportListAdapter.items.get(this.position);
                PlansBottomSheet plansBottomSheet = (PlansBottomSheet) activityListener.owner;
                PrepaidCallback listener = plansBottomSheet.listener;
                listener.invoke(planItem);
                // The listener receives the item before g0 runs on the sheet.
                plansBottomSheet.dismiss();
                break;
        }
    }
}
