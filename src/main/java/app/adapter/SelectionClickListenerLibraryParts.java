package app.adapter;

import android.view.View;

import com.google.android.material.datepicker.a0_2;
import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.m0_2;
import com.google.android.material.datepicker.t_2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Material Components' date-picker internals (YearGridAdapter's year click, which moves
 * MaterialCalendar to the picked year), which the shrinker merged into SelectionClickListener
 * as its default kind. Only that library would create or call them (the adapter and calendar
 * members are package-private to com.google.android.material.datepicker), so these lines are
 * left out of the build; they stand here as they stood in SelectionClickListener.onClick.
 */
final class SelectionClickListenerLibraryParts {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;

    SelectionClickListenerLibraryParts(RecyclerView.Adapter k0_2Var, int i8, int i10) {
        this.kind = i10;
        this.adapter = k0_2Var;
        this.position = i8;
    }

    public final void onClick(View view) {
        a0_2 a0_2Var;
        switch (this.kind) {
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
