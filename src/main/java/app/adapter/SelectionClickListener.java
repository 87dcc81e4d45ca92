package app.adapter;

import android.view.View;

import app.callbacks2.o1_2;

import app.model2.PlanItem;
import app.report.PlansBottomSheet;

import com.google.android.material.datepicker.a0_2;
import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.m0_2;
import com.google.android.material.datepicker.t_2;

import listener.ActivityListener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One click handler serves two adapters, and kind decides which type the adapter is cast to. A
 * kind paired with the wrong adapter fails with ClassCastException on click.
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
        a0_2 a0_2Var;
        switch (this.kind) {
            case 0:
                ReportListAdapter reportListAdapter = (ReportListAdapter) this.adapter;
                ActivityListener activityListener = (ActivityListener) reportListAdapter.host;
                // The position is fixed when the listener is built, so if items changed since then
                // it may select another item or go out of range.
                PlanItem planItem = (PlanItem) reportListAdapter.items.get(this.position);
                PlansBottomSheet plansBottomSheet = (PlansBottomSheet) activityListener.owner;
                o1_2 listener = plansBottomSheet.listener;
                listener.h(planItem);
                // The listener receives the item before g0 runs on the sheet.
                plansBottomSheet.dismiss();
                break;
            default:
                m0_2 m0_2Var = (m0_2) this.adapter;
                t_2 t_2Var = m0_2Var.d;
                int i8 = this.position;
                int i10 = t_2Var.P0.Q;
                a0_2 k7 = a0_2.c(i8, i10);
                c_2 c_2Var = t_2Var.O0;
                a0_2 a0_2Var3 = c_2Var.P;
                // Clamp the picked month into the allowed range
                if (k7.b(a0_2Var3) < 0) {
                    a0_2Var = a0_2Var3;
                } else {
                    a0_2Var3 = c_2Var.Q;
                    a0_2Var = k7.b(a0_2Var3) > 0 ? a0_2Var3 : k7;
                }
                t_2Var.Z(a0_2Var);
                t_2Var.a0(1);
                View view2 = t_2Var.Y0;
                if (view2 != null) {
                    // Event type 8 is TYPE_VIEW_FOCUSED. It is sent only when Y0 exists.
                    view2.sendAccessibilityEvent(8);
                    break;
                }
                break;
        }
    }
}
