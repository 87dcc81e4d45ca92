/*
 * Handles the clicks on the payment screen through one listener. The mode fixed at construction
 * selects the action: validate the form and start a biometric capture, fill in a preset amount,
 * reset the form, reveal the bank section, or validate and ask for an OTP. All state lives on the
 * shared screen object. Its amount, bankName, bankIin, NPRDCI and defaultServiceType are the
 * values AdharPayRequestCallback later puts into the request. The checks run in a fixed order, and
 * the first one that fails shows an error dialog and ends the click.
 */
package app.callbacks3;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.customEditTextView.NPCustomEditText;
import com.galvilix.R;

import format.DigitCounter;

import java.util.ArrayList;
import java.util.Random;

public final class AdharPayButtonClick implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 is capture; 1 to 4, 6 and 7 are preset amounts; 5 is reset; 8
     * reveals the bank section; 9 and any other value request an OTP.
     */
    public final int mode;
    public final NPAdharpay screen;

    public AdharPayButtonClick(NPAdharpay screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        NPAdharpay screen = this.screen;
        switch (mode) {
            // Capture path: amount, id, mobile and both consents are checked first. It then starts
            // a fingerprint or face capture app through a chooser and returns. The result comes
            // back to screen through onActivityResult with the matching request code.
            case 0: {
                int defaultCode = NPAdharpay.DEFAULT_CODE;
                // The amount is parsed only when the field has text; Integer.parseInt throws on
                // non-digits or values beyond the int range, and this call is outside the try
                // block below; its own catch alerts and stops on such an amount.
                if (screen.getEtAmount().getText().toString().length() > 0) {
                    try {
                        screen.amount = Integer.parseInt(screen.getEtAmount().getText().toString());
                    } catch (NumberFormatException e) {
                        MainActivity.showAlertDialog(R.drawable.nperror, screen, screen.getResources().getString(R.string.npplsentercrectamnt));
                        screen.getEtAmount().requestFocus();
                        return;
                    }
                }
                // The id field fails only when DigitCounter reports zero, so any nonzero count
                // passes. The mobile check below needs exactly 10, so a count of 9 or 11 shows the
                // mobile alert.
                if (DigitCounter.count((NPCustomEditText) screen.findCachedView(R.id.npet_uid)) == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, screen.getResources().getString(R.string.plsenteraaharno));
                    ((NPCustomEditText) screen.findCachedView(R.id.npet_uid)).requestFocus();
                } else if (DigitCounter.count((NPCustomEditText) screen.findCachedView(R.id.npet_mobile)) == 0 || DigitCounter.count((NPCustomEditText) screen.findCachedView(R.id.npet_mobile)) != 10) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, screen.getResources().getString(R.string.plsentermobileno));
                    ((NPCustomEditText) screen.findCachedView(R.id.npet_mobile)).requestFocus();
                } else if (!((AppCompatCheckBox) screen.findCachedView(R.id.chkAgentConsent)).isChecked()) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, "Please Accept Agent Consent.");
                } else if (!((AppCompatCheckBox) screen.findCachedView(R.id.chkCustomerConsent)).isChecked()) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, "Please Accept Customer Consent.");
                } else {
                    // From here on, any exception is only printed and the user sees no dialog.
                    // This includes the NullPointerException from checkNotNull when kycTypeSpinner
                    // is null.
                    try {
                        // With OTP enabled, an OTP made only of spaces trims to length zero and is
                        // rejected. With OTP disabled, the field is not read at all.
                        if (screen.otpEnabled && kotlin.text.StringsKt.trim(screen.getEtOtp().getText().toString()).toString().length() == 0) {
                            MainActivity.showAlertDialog(R.drawable.nperror, screen, "Please Enter OTP");
                            screen.getEtOtp().requestFocus();
                            return;
                        }
                        TextView tvCapture = (TextView) screen.findCachedView(R.id.buttoncustcap);
                        // The capture button takes this background before either capture starts,
                        // and keeps it even if the device-type check below returns early.
                        tvCapture.setBackground(screen.getDrawable(R.drawable.np_edittext_yellbackground));
                        AdapterView kycTypeSpinner = screen.kycTypeSpinner;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(kycTypeSpinner);
                        // kycTypeSpinner position 0 chooses fingerprint capture; any other
                        // position goes on to face capture.
                        if (kycTypeSpinner.getSelectedItemPosition() == 0) {
                            // Position 0 of npserviceOption is rejected as "no device type
                            // chosen", so fingerprint capture needs a real selection.
                            if (((Spinner) screen.findCachedView(R.id.npserviceOption)).getSelectedItemPosition() == 0) {
                                MainActivity.showAlertDialog(R.drawable.nperror, screen, "Please Select Device Type");
                                ((Spinner) screen.findCachedView(R.id.npserviceOption)).requestFocus();
                                return;
                            }
                            Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                            // setPackage limits the INFO intent to rdServicePackage. When that
                            // field is null, the package restriction is cleared and any matching
                            // app is offered.
                            intent.setPackage(screen.rdServicePackage);
                            screen.startActivityForResult(Intent.createChooser(intent, "Select app for fingerprint capture"), screen.rdServiceRequestCode);
                            return;
                        }
                        // Face capture always targets one fixed package and carries the PID
                        // options built by screen. Without OTP, the id is nextInt(90000000) +
                        // 10000000, a value from 10000000 to 99999999, seeded from
                        // System.nanoTime().
                        Intent intent2 = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
                        intent2.setPackage("in.gov.uidai.facerd");
                        // without OTP a random 8-digit transaction id is used
                        intent2.putExtra("request", screen.buildPidOptions(screen.otpEnabled ? screen.transactionId : String.valueOf(new Random(System.nanoTime()).nextInt(90000000) + 10000000)));
                        // The face result returns under faceRequestCode, while fingerprint uses
                        // rdServiceRequestCode, so screen can tell the two apart.
                        screen.startActivityForResult(Intent.createChooser(intent2, "Select app for face capture"), screen.faceRequestCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            // Modes 1 to 4, 6 and 7 only put a preset amount string resource into the amount
            // field. screen.amount stays unchanged until a validating mode parses the field.
            case 1: {
                int defaultCode = NPAdharpay.DEFAULT_CODE;
                screen.getEtAmount().setText(screen.getResources().getString(R.string._500));
                return;
            }
            case 2: {
                int defaultCode = NPAdharpay.DEFAULT_CODE;
                screen.getEtAmount().setText(screen.getResources().getString(R.string._1500));
                return;
            }
            case 3: {
                int defaultCode = NPAdharpay.DEFAULT_CODE;
                screen.getEtAmount().setText(screen.getResources().getString(R.string._1000));
                return;
            }
            case 4: {
                int defaultCode = NPAdharpay.DEFAULT_CODE;
                screen.getEtAmount().setText(screen.getResources().getString(R.string._2000));
                return;
            }
            // Reset: service type goes back to "5", the text fields and bank data are cleared, the
            // device spinner returns to 0, and the bank section is hidden with add-money shown in
            // place of confirm.
            case 5: {
                int defaultCode = NPAdharpay.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.defaultServiceType = "5";
                screen.getEtAmount().setText("");
                ((Button) screen.findCachedView(R.id.npaepsaddmoney_btn)).setVisibility(View.VISIBLE);
                ((Button) screen.findCachedView(R.id.buttonConfirm)).setVisibility(View.GONE);
                ((NPCustomEditText) screen.findCachedView(R.id.npet_uid)).setText("");
                ((AutoCompleteTextView) screen.findCachedView(R.id.bankList)).setText("");
                // bankName and bankIin are cleared together, so after this reset mode 9 and the
                // default branch stop with "Please Select Bank" until both are set again.
                screen.bankName = "";
                screen.bankIin = 0L;
                screen.amount = 0;
                ((NPCustomEditText) screen.findCachedView(R.id.npet_mobile)).setText("");
                ((Spinner) screen.findCachedView(R.id.npserviceOption)).setSelection(0);
                ((LinearLayout) screen.findCachedView(R.id.llbank)).setVisibility(View.GONE);
                ((NPCustomEditText) screen.findCachedView(R.id.npet_uid)).requestFocus();
                // Emptying NPRDCI means the RDCI sent by AdharPayRequestCallback is blank until
                // the field is set again.
                screen.NPRDCI = "";
                ((AppCompatCheckBox) screen.findCachedView(R.id.chkAgentConsent)).setChecked(true);
                ((AppCompatCheckBox) screen.findCachedView(R.id.chkCustomerConsent)).setChecked(true);
                return;
            }
            case 6: {
                int defaultCode = NPAdharpay.DEFAULT_CODE;
                screen.getEtAmount().setText(screen.getResources().getString(R.string._3000));
                return;
            }
            case 7: {
                int defaultCode = NPAdharpay.DEFAULT_CODE;
                screen.getEtAmount().setText(screen.getResources().getString(R.string._5000));
                return;
            }
            // Mode 8 checks id and mobile as mode 0 does, then needs a non-empty listItems before
            // it shows the bank section.
            case 8: {
                int defaultCode = NPAdharpay.DEFAULT_CODE;
                ArrayList serviceCodes = screen.listItems;
                if (DigitCounter.count((NPCustomEditText) screen.findCachedView(R.id.npet_uid)) == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, screen.getResources().getString(R.string.plsenteraaharno));
                    ((NPCustomEditText) screen.findCachedView(R.id.npet_uid)).requestFocus();
                } else if (DigitCounter.count((NPCustomEditText) screen.findCachedView(R.id.npet_mobile)) == 0 || DigitCounter.count((NPCustomEditText) screen.findCachedView(R.id.npet_mobile)) != 10) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, screen.getResources().getString(R.string.plsentermobileno));
                    ((NPCustomEditText) screen.findCachedView(R.id.npet_mobile)).requestFocus();
                } else if (serviceCodes.size() == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, "Bank List is Not Found Please Try After Some time");
                    ((Spinner) screen.findCachedView(R.id.npserviceOption)).requestFocus();
                } else {
                    try {
                        // Only a hidden llbank is shown, swapping add-money for confirm; a second
                        // tap with it already visible changes nothing.
                        if (((LinearLayout) screen.findCachedView(R.id.llbank)).getVisibility() == View.GONE && serviceCodes.size() > 0) {
                            ((Button) screen.findCachedView(R.id.npaepsaddmoney_btn)).setVisibility(View.GONE);
                            ((Button) screen.findCachedView(R.id.buttonConfirm)).setVisibility(View.VISIBLE);
                            ((LinearLayout) screen.findCachedView(R.id.llbank)).setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            // Validates the form and asks screen for an OTP. The default branch is identical, so
            // any mode above 9 behaves the same way.
            case 9: {
                int defaultCode = NPAdharpay.DEFAULT_CODE;
                // A failed parse sets amount to 0 instead of alerting, so the amount > 0 check
                // below catches it: "12a" becomes 0, and "-5" parses to -5, and both get the
                // correct-amount alert. An empty field skips parsing and keeps the old amount, but
                // the empty-field check stops that case first.
                if (screen.getEtAmount().getText().toString().length() > 0) {
                    try {
                        screen.amount = Integer.parseInt(screen.getEtAmount().getText().toString());
                    } catch (NumberFormatException e) {
                        screen.amount = 0;
                    }
                }
                if (DigitCounter.count((NPCustomEditText) screen.findCachedView(R.id.npet_uid)) == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, screen.getResources().getString(R.string.plsenteraaharno));
                    ((NPCustomEditText) screen.findCachedView(R.id.npet_uid)).requestFocus();
                } else if (DigitCounter.count((NPCustomEditText) screen.findCachedView(R.id.npet_mobile)) == 0 || DigitCounter.count((NPCustomEditText) screen.findCachedView(R.id.npet_mobile)) != 10) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, screen.getResources().getString(R.string.plsentermobileno));
                    ((NPCustomEditText) screen.findCachedView(R.id.npet_mobile)).requestFocus();
                } else if (screen.getEtAmount().getText().toString().length() == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, screen.getResources().getString(R.string.npplsenteramnt));
                    screen.getEtAmount().requestFocus();
                } else if (screen.amount <= 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, screen.getResources().getString(R.string.npplsentercrectamnt));
                    screen.getEtAmount().requestFocus();
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(screen.bankName, "") || screen.bankIin == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, "Please Select Bank");
                    ((AutoCompleteTextView) screen.findCachedView(R.id.bankList)).requestFocus();
                } else {
                    // Reached only when the id, a 10-digit mobile, a positive amount and a bank
                    // are all present.
                    screen.generateOtp();
                }
                return;
            }
            // Same parse, checks and order as mode 9.
            default: {
                int defaultCode = NPAdharpay.DEFAULT_CODE;
                if (screen.getEtAmount().getText().toString().length() > 0) {
                    try {
                        screen.amount = Integer.parseInt(screen.getEtAmount().getText().toString());
                    } catch (NumberFormatException e) {
                        screen.amount = 0;
                    }
                }
                if (DigitCounter.count((NPCustomEditText) screen.findCachedView(R.id.npet_uid)) == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, screen.getResources().getString(R.string.plsenteraaharno));
                    ((NPCustomEditText) screen.findCachedView(R.id.npet_uid)).requestFocus();
                } else if (DigitCounter.count((NPCustomEditText) screen.findCachedView(R.id.npet_mobile)) == 0 || DigitCounter.count((NPCustomEditText) screen.findCachedView(R.id.npet_mobile)) != 10) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, screen.getResources().getString(R.string.plsentermobileno));
                    ((NPCustomEditText) screen.findCachedView(R.id.npet_mobile)).requestFocus();
                } else if (screen.getEtAmount().getText().toString().length() == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, screen.getResources().getString(R.string.npplsenteramnt));
                    screen.getEtAmount().requestFocus();
                } else if (screen.amount <= 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, screen.getResources().getString(R.string.npplsentercrectamnt));
                    screen.getEtAmount().requestFocus();
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(screen.bankName, "") || screen.bankIin == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, screen, "Please Select Bank");
                    ((AutoCompleteTextView) screen.findCachedView(R.id.bankList)).requestFocus();
                } else {
                    // Same OTP request as mode 9, reached only after the same checks.
                    screen.generateOtp();
                }
                return;
            }
        }
    }
}
