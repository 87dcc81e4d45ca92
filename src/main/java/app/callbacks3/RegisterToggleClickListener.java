/*
 * Switches a bill report form between its register panel and its complaint tracking panel. The
 * layouts and radio buttons are given by the caller, and the inputs are read from the
 * BillReportAdapter. Mode 0 shows the register panel, checks its radio button and clears the
 * mobile input. Any other mode shows the complaint panel, checks its radio button, clears the name
 * and amount inputs and resets the spinner. Both radio buttons are set explicitly in each branch,
 * so exactly one is checked after a click.
 */
package app.callbacks3;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final LinearLayout registerLayout;
    public final LinearLayout complaintLayout;
    public final RadioButton registerRadio;
    public final RadioButton complaintRadio;
    public final BillReportAdapter owner;


    public RegisterToggleClickListener(LinearLayout registerLayout, LinearLayout complaintLayout, RadioButton registerRadio, RadioButton complaintRadio, BillReportAdapter owner, int mode) {
        this.mode = mode;
        this.registerLayout = registerLayout;
        this.complaintLayout = complaintLayout;
        this.registerRadio = registerRadio;
        this.complaintRadio = complaintRadio;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
            View view2 = this.registerLayout;
            // The four views and the adapter are checked first, so a missing one throws before any
            // visibility or check state changes.
            Intrinsics.checkNotNullParameter(view2, "$layout_register");
            View view3 = this.complaintLayout;
            Intrinsics.checkNotNullParameter(view3, "$layout_complaintrack");
            CompoundButton compoundButton = this.registerRadio;
            Intrinsics.checkNotNullParameter(compoundButton, "$register_rb");
            CompoundButton compoundButton2 = this.complaintRadio;
            Intrinsics.checkNotNullParameter(compoundButton2, "$complaint_rb");
            BillReportAdapter billReportAdapter = this.owner;
            Intrinsics.checkNotNullParameter(billReportAdapter, "this$0");
            // GONE, unlike INVISIBLE, removes the hidden panel from the layout so the shown panel
            // takes its space.
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.GONE);
            compoundButton.setChecked(true);
            compoundButton2.setChecked(false);
            TextView textView = billReportAdapter.mobileInput;
            // Throws if the adapter's mobileInput is unset; the panels and radio buttons have
            // already switched by then.
            Intrinsics.checkNotNull(textView);
            textView.setText("");
                return;
            default:
                View registerView = this.registerLayout;
                Intrinsics.checkNotNullParameter(registerView, "$layout_register");
                View complaintView = this.complaintLayout;
                Intrinsics.checkNotNullParameter(complaintView, "$layout_complaintrack");
                CompoundButton registerButton = this.registerRadio;
                Intrinsics.checkNotNullParameter(registerButton, "$register_rb");
                CompoundButton complaintButton = this.complaintRadio;
                Intrinsics.checkNotNullParameter(complaintButton, "$complaint_rb");
                BillReportAdapter adapter = this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Mirror of mode 0: the register panel is removed from the layout and the
                // complaint panel is shown.
                registerView.setVisibility(View.GONE);
                complaintView.setVisibility(View.VISIBLE);
                registerButton.setChecked(false);
                complaintButton.setChecked(true);
                // Each of the three inputs throws if unset, and steps already done stay applied.
                TextView nameView = adapter.nameInput;
                Intrinsics.checkNotNull(nameView);
                nameView.setText("");
                TextView amountView = adapter.amountInput;
                Intrinsics.checkNotNull(amountView);
                amountView.setText("");
                AdapterView adapterView = adapter.spinner;
                Intrinsics.checkNotNull(adapterView);
                // Selects the spinner's first entry, so the previous choice does not carry over.
                adapterView.setSelection(0);
        }
    }
}
