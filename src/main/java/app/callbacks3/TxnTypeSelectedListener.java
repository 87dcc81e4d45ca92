/*
 * Reacts to spinner selections on the NPAeps screen. Mode 0 handles the KYC-type spinner: position
 * 0 shows npserviceOption with the default capture label, and position 1 switches to face capture
 * unless the amount field is visible, in which case it refuses with an alert and reverts to 0. Any
 * other mode handles the transaction-type spinner: it sets txnTypeCode, shows or hides the amount,
 * bank and amount-reference rows, clears pidData and customerFingerData, resets the capture
 * button's background and moves focus. Nothing is sent to the network from here.
 */
package app.callbacks3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.nornenix.MainActivity;
import com.nornenix.NPAeps;
import com.nornenix.customEditTextView.NPCustomEditText;
import com.galvilix.R;

import kotlin.jvm.internal.Intrinsics;

public final class TxnTypeSelectedListener implements AdapterView.OnItemSelectedListener {

    /**
     * 0 makes this a KYC-type listener, and any other value makes it a transaction-type listener.
     */
    public final int mode;
    public final NPAeps aeps;

    public TxnTypeSelectedListener(NPAeps aeps, int i) {
        this.mode = i;
        this.aeps = aeps;
    }

    private final void onSelectionIgnored(AdapterView adapterView) {
    }

    private final void onSelectionIgnoredAlt(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View selectedItemView, int position, long id) {
        int i = this.mode;
        NPAeps aeps = this.aeps;
        switch (i) {
            case 0:
                // Position 0 is default capture and 1 is face capture. Any other position is
                // rejected with an alert and changes nothing.
                if (position != 0) {
                    if (position != 1) {
                        MainActivity.showAlertDialog(R.drawable.nperror, aeps, "Unknown KYC type selected");
                    } else if (aeps.getAmountInput().getVisibility() == 0) { // cash-withdraw
                        MainActivity.showAlertDialog(R.drawable.nperror, aeps, "Face authentication not available in cash withdrawal, please try with the biometric authentication");
                        // Moves the KYC spinner back to default capture.
                        aeps.kycTypeSpinner.setSelection(0);
                    } else {
                        Spinner spinner = (Spinner) aeps.findCachedView(R.id.npserviceOption);
                        Intrinsics.checkNotNull(spinner);
                        // Hidden for face capture and shown again when position 0 is chosen.
                        spinner.setVisibility(View.GONE);
                        TextView buttoncust = (TextView) aeps.findCachedView(R.id.buttoncustcap);
                        buttoncust.setText(aeps.getResources().getString(R.string.npbtn_cust_face));
                    }
                } else {
                    Spinner spinner2 = (Spinner) aeps.findCachedView(R.id.npserviceOption);
                    Intrinsics.checkNotNull(spinner2);
                    spinner2.setVisibility(View.VISIBLE);
                    TextView buttoncust2 = (TextView) aeps.findCachedView(R.id.buttoncustcap);
                    buttoncust2.setText(aeps.getResources().getString(R.string.npbtn_cust));
                }
                return;
            default:
                // Throws if a null selected view is passed, before any screen change is made.
                Intrinsics.checkNotNullParameter(selectedItemView, "selectedItemView");
                // Position 0 is cash withdrawal: txnTypeCode 2, amount and bank rows visible, and
                // the amount watcher turned on last.
                if (position == 0) {
                    int i3 = NPAeps.defaultZeroCode;
                    aeps.getAmountInput().setVisibility(View.VISIBLE);
                    ((TableRow) aeps.findCachedView(R.id.trbankdetails)).setVisibility(View.VISIBLE);
                    ((AutoCompleteTextView) aeps.findCachedView(R.id.bankList)).setVisibility(View.VISIBLE);
                    ((TextView) aeps.findCachedView(R.id.txnaction)).setText("Cash Withdraw");
                    // Clears any previous amount and the captured biometric strings, so data
                    // captured earlier is dropped.
                    aeps.getAmountInput().setText("");
                    aeps.txnTypeCode = "2";
                    aeps.pidData = "";
                    aeps.customerFingerData = "";
                    TextView buttoncustcap = (TextView) aeps.findCachedView(R.id.buttoncustcap);
                    Drawable drawable = aeps.getDrawable(R.drawable.np_edittext_background);
                    // Every transaction-type branch resets this background to
                    // np_edittext_background.
                    buttoncustcap.setBackground(drawable);
                    ((LinearLayout) aeps.findCachedView(R.id.lltvamtref1)).setVisibility(View.VISIBLE);
                    ((LinearLayout) aeps.findCachedView(R.id.lltvamtref2)).setVisibility(View.VISIBLE);
                    // Focus goes to the amount only when a bank is already chosen, meaning a
                    // non-empty bankName and a non-zero binNumber; otherwise it goes to the bank
                    // list. For example, a bankName that is set with binNumber 0 focuses the bank
                    // list.
                    if (!Intrinsics.areEqual(aeps.bankName, "") && aeps.binNumber != 0L) {
                        aeps.getAmountInput().requestFocus();
                    } else {
                        AutoCompleteTextView bankList2 = (AutoCompleteTextView) aeps.findCachedView(R.id.bankList);
                        bankList2.requestFocus();
                    }
                    Spinner spinner3 = aeps.kycTypeSpinner;
                    Intrinsics.checkNotNull(spinner3);
                    // KYC position 1 (face capture) is not allowed with cash withdrawal, so the
                    // KYC spinner is reset to position 0 with an alert. This mirrors the check in
                    // mode 0.
                    if (spinner3.getSelectedItemPosition() == 1) {
                        MainActivity.showAlertDialog(R.drawable.nperror, aeps, "Face authentication not available in cash withdrawal, please try with the biometric authentication");
                        Spinner spinner4 = aeps.kycTypeSpinner;
                        Intrinsics.checkNotNull(spinner4);
                        spinner4.setSelection(0);
                    }
                    // Enabled only after the amount has been cleared above.
                    aeps.setAmountWatcher(true);
                } else {
                    // withdrawTypeCode is tested before balanceTypeCode, so if both held the same
                    // position, the Balance Enquiry setup would be applied. A position matching
                    // neither code changes nothing.
                    if (position == aeps.withdrawTypeCode) {
                        // The watcher is turned off before the amount is hidden and cleared.
                        aeps.setAmountWatcher(false);
                        TextView txnaction = (TextView) aeps.findCachedView(R.id.txnaction);
                        txnaction.setText("Balance Enquiry");
                        aeps.getAmountInput().setVisibility(View.GONE);
                        aeps.getAmountInput().getText().clear();
                        ((TableRow) aeps.findCachedView(R.id.trbankdetails)).setVisibility(View.VISIBLE);
                        ((AutoCompleteTextView) aeps.findCachedView(R.id.bankList)).setVisibility(View.VISIBLE);
                        // Balance Enquiry uses txnTypeCode 3, and its amount-reference rows are
                        // hidden below.
                        aeps.txnTypeCode = "3";
                        ((LinearLayout) aeps.findCachedView(R.id.lltvamtref1)).setVisibility(View.GONE);
                        ((LinearLayout) aeps.findCachedView(R.id.lltvamtref2)).setVisibility(View.GONE);
                        aeps.pidData = "";
                        aeps.customerFingerData = "";
                        TextView buttoncustcap2 = (TextView) aeps.findCachedView(R.id.buttoncustcap);
                        Drawable drawable2 = aeps.getDrawable(R.drawable.np_edittext_background);
                        buttoncustcap2.setBackground(drawable2);
                        aeps.getAmountInput().setText("");
                        AutoCompleteTextView bankList3 = (AutoCompleteTextView) aeps.findCachedView(R.id.bankList);
                        bankList3.requestFocus();
                    } else if (position == aeps.balanceTypeCode) {
                        aeps.setAmountWatcher(false);
                        TextView txnaction2 = (TextView) aeps.findCachedView(R.id.txnaction);
                        txnaction2.setText("Mini Statement");
                        aeps.getAmountInput().setVisibility(View.GONE);
                        ((TableRow) aeps.findCachedView(R.id.trbankdetails)).setVisibility(View.VISIBLE);
                        ((AutoCompleteTextView) aeps.findCachedView(R.id.bankList)).setVisibility(View.VISIBLE);
                        aeps.txnTypeCode = "4";
                        aeps.pidData = "";
                        aeps.customerFingerData = "";
                        TextView buttoncustcap3 = (TextView) aeps.findCachedView(R.id.buttoncustcap);
                        Drawable drawable3 = aeps.getDrawable(R.drawable.np_edittext_background);
                        buttoncustcap3.setBackground(drawable3);
                        ((LinearLayout) aeps.findCachedView(R.id.lltvamtref1)).setVisibility(View.GONE);
                        ((LinearLayout) aeps.findCachedView(R.id.lltvamtref2)).setVisibility(View.GONE);
                        aeps.getAmountInput().setText("");
                        AutoCompleteTextView bankList4 = (AutoCompleteTextView) aeps.findCachedView(R.id.bankList);
                        bankList4.requestFocus();
                    } else if (position == 0) {
                        aeps.setAmountWatcher(false);
                        aeps.txnTypeCode = "2";
                        aeps.getAmountInput().setText("");
                        Spinner sp_trntype = (Spinner) aeps.findCachedView(R.id.sp_trntype);
                        sp_trntype.setSelection(0);
                        ((Button) aeps.findCachedView(R.id.npaepsaddmoney_btn)).setVisibility(View.VISIBLE);
                        ((Button) aeps.findCachedView(R.id.buttonConfirm)).setVisibility(View.GONE);
                        ((NPCustomEditText) aeps.findCachedView(R.id.npet_uid)).setText("");
                        ((NPCustomEditText) aeps.findCachedView(R.id.npet_mobile)).setText("");
                        ((AutoCompleteTextView) aeps.findCachedView(R.id.bankList)).setText("");
                        aeps.bankName = "";
                        aeps.binNumber = 0L;
                        aeps.transactionAmount = 0;
                        aeps.pidData = "";
                        aeps.customerFingerData = "";
                        TextView buttoncustcap4 = (TextView) aeps.findCachedView(R.id.buttoncustcap);
                        Drawable drawable4 = aeps.getDrawable(R.drawable.np_edittext_background);
                        buttoncustcap4.setBackground(drawable4);
                        ((NPCustomEditText) aeps.findCachedView(R.id.npet_mobile)).setText("");
                        ((Spinner) aeps.findCachedView(R.id.npserviceOption)).setSelection(0);
                        ((LinearLayout) aeps.findCachedView(R.id.llbank)).setVisibility(View.GONE);
                        NPCustomEditText npet_uid = (NPCustomEditText) aeps.findCachedView(R.id.npet_uid);
                        npet_uid.requestFocus();
                    }
                }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // No mode reacts to an empty selection, so the screen keeps its last setup.
        switch (this.mode) {
            case 0:
            default:
                return;
        }
    }
}
