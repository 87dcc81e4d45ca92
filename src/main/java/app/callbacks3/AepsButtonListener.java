/*
 * Handles clicks on the payment screen, with the integer action fixed at construction choosing
 * which branch of onClick runs. Preset actions write a fixed amount string into the amount field,
 * and two actions open consent dialogs. Two actions validate the form and then ask the screen for
 * an OTP, one validates and launches a biometric capture app for result, and one resets the form.
 * All state lives on the shared NPAeps object: the listener reads its fields and cached views, and
 * writes back fields such as transactionAmount, pidData and bankName that later steps read.
 */
package app.callbacks3;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.nornenix.MainActivity;
import com.nornenix.NPAeps;
import com.nornenix.customEditTextView.NPCustomEditText;
import com.galvilix.R;

import format.DigitCounter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * Holds no state beyond its two final fields, so one instance can stay attached to a view and
 * handle every click on it.
 */
public final class AepsButtonListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 8 show consent dialogs, 1 to 5 and any unlisted value
     * set preset amounts, 6 and 7 request an OTP, 9 starts capture and 10 resets the form.
     */
    public final int action;
    public final NPAeps aeps;

    public AepsButtonListener(NPAeps aeps, int action) {
        this.action = action;
        this.aeps = aeps;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int zeroCode = NPAeps.defaultZeroCode;
        NPAeps aeps = this.aeps;
        // Every case ends in a return or a throw, so no case falls through into the next.
        switch (this.action) {
            case 0:
                // Shows the agent consent text; case 8 below does the same with the customer
                // consent text.
                Intrinsics.checkNotNullParameter(aeps, "this$0");
                String string = aeps.getString(R.string.npagent_consnt);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.npagent_consnt)");
                aeps.showConstDialog(string);
                return;
            case 1:
                // Presets replace the whole field text with a string resource and leave
                // transactionAmount unchanged; the amount is only parsed when action 6, 7 or 9
                // runs.
                aeps.getAmountInput().setText(aeps.getResources().getString(R.string._1500));
                return;
            case 2:
                aeps.getAmountInput().setText(aeps.getResources().getString(R.string._1000));
                return;
            case 3:
                aeps.getAmountInput().setText(aeps.getResources().getString(R.string._2000));
                return;
            case 4:
                aeps.getAmountInput().setText(aeps.getResources().getString(R.string._3000));
                return;
            case 5:
                aeps.getAmountInput().setText(aeps.getResources().getString(R.string._5000));
                return;
            case 6:
                // The amount is parsed before validation so the later checks see the current field
                // value. A non-numeric or out-of-range entry makes parseInt throw instead of
                // reaching the "enter correct amount" alert; that is caught and counts as 0, which does.
                if (aeps.getAmountInput().getText().toString().length() > 0) {
                    // When the field is empty the previous transactionAmount is kept, but the
                    // empty-field check below returns before that value is read.
                    try {
                        aeps.transactionAmount = Integer.parseInt(aeps.getAmountInput().getText().toString());
                    } catch (NumberFormatException e) {
                        aeps.transactionAmount = 0;
                    }
                }
                // Checks run in screen order and stop at the first failure, showing one error
                // dialog and moving focus to that field; the Aadhaar field is only checked for
                // being non-empty, not for its length.
                if (DigitCounter.textLength((NPCustomEditText) aeps.findCachedView(R.id.npet_uid)) == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, aeps, aeps.getResources().getString(R.string.plsenteraaharno));
                    ((NPCustomEditText) aeps.findCachedView(R.id.npet_uid)).requestFocus();
                    return;
                } else if (DigitCounter.textLength((NPCustomEditText) aeps.findCachedView(R.id.npet_mobile)) == 0 || DigitCounter.textLength((NPCustomEditText) aeps.findCachedView(R.id.npet_mobile)) != 10) {
                    MainActivity.showAlertDialog(R.drawable.nperror, aeps, aeps.getResources().getString(R.string.plsentermobileno));
                    ((NPCustomEditText) aeps.findCachedView(R.id.npet_mobile)).requestFocus();
                    return;
                } else if (aeps.getAmountInput().getText().toString().length() == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, aeps, aeps.getResources().getString(R.string.npplsenteramnt));
                    aeps.getAmountInput().requestFocus();
                    return;
                } else if (aeps.transactionAmount <= 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, aeps, aeps.getResources().getString(R.string.npplsentercrectamnt));
                    aeps.getAmountInput().requestFocus();
                    return;
                } else if (!Intrinsics.areEqual(aeps.bankName, "") && aeps.binNumber != 0) {
                    aeps.requestOtp();
                    return;
                } else {
                    MainActivity.showAlertDialog(R.drawable.nperror, aeps, "Please Select Bank");
                    ((AutoCompleteTextView) aeps.findCachedView(R.id.bankList)).requestFocus();
                    return;
                }
            // Runs exactly the same parsing, validation and OTP request as case 6, so two buttons
            // can start the same flow.
            case 7:
                if (aeps.getAmountInput().getText().toString().length() > 0) {
                    try {
                        aeps.transactionAmount = Integer.parseInt(aeps.getAmountInput().getText().toString());
                    } catch (NumberFormatException e) {
                        aeps.transactionAmount = 0;
                    }
                }
                if (DigitCounter.textLength((NPCustomEditText) aeps.findCachedView(R.id.npet_uid)) == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, aeps, aeps.getResources().getString(R.string.plsenteraaharno));
                    ((NPCustomEditText) aeps.findCachedView(R.id.npet_uid)).requestFocus();
                    return;
                } else if (DigitCounter.textLength((NPCustomEditText) aeps.findCachedView(R.id.npet_mobile)) == 0 || DigitCounter.textLength((NPCustomEditText) aeps.findCachedView(R.id.npet_mobile)) != 10) {
                    MainActivity.showAlertDialog(R.drawable.nperror, aeps, aeps.getResources().getString(R.string.plsentermobileno));
                    ((NPCustomEditText) aeps.findCachedView(R.id.npet_mobile)).requestFocus();
                    return;
                } else if (aeps.getAmountInput().getText().toString().length() == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, aeps, aeps.getResources().getString(R.string.npplsenteramnt));
                    aeps.getAmountInput().requestFocus();
                    return;
                } else if (aeps.transactionAmount <= 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, aeps, aeps.getResources().getString(R.string.npplsentercrectamnt));
                    aeps.getAmountInput().requestFocus();
                    return;
                } else if (!Intrinsics.areEqual(aeps.bankName, "") && aeps.binNumber != 0) {
                    aeps.requestOtp();
                    return;
                } else {
                    MainActivity.showAlertDialog(R.drawable.nperror, aeps, "Please Select Bank");
                    ((AutoCompleteTextView) aeps.findCachedView(R.id.bankList)).requestFocus();
                    return;
                }
            case 8:
                Intrinsics.checkNotNullParameter(aeps, "this$0");
                String string2 = aeps.getString(R.string.npcust_consnt);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.npcust_consnt)");
                aeps.showConstDialog(string2);
                return;
            case 9:
                // Clears earlier biometric results first, so data from a previous capture is not
                // left in place if this capture does not complete.
                aeps.pidData = "";
                aeps.customerFingerData = "";
                if (aeps.getAmountInput().getText().toString().length() > 0) {
                    try {
                        aeps.transactionAmount = Integer.parseInt(aeps.getAmountInput().getText().toString());
                    } catch (NumberFormatException e) {
                        aeps.transactionAmount = 0;
                    }
                }
                if (DigitCounter.textLength((NPCustomEditText) aeps.findCachedView(R.id.npet_uid)) == 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, aeps, aeps.getResources().getString(R.string.plsenteraaharno));
                    ((NPCustomEditText) aeps.findCachedView(R.id.npet_uid)).requestFocus();
                    return;
                } else if (DigitCounter.textLength((NPCustomEditText) aeps.findCachedView(R.id.npet_mobile)) == 0 || DigitCounter.textLength((NPCustomEditText) aeps.findCachedView(R.id.npet_mobile)) != 10) {
                    MainActivity.showAlertDialog(R.drawable.nperror, aeps, aeps.getResources().getString(R.string.plsentermobileno));
                    ((NPCustomEditText) aeps.findCachedView(R.id.npet_mobile)).requestFocus();
                    return;
                } else if (((Spinner) aeps.findCachedView(R.id.sp_trntype)).getSelectedItemPosition() < 0) {
                    MainActivity.showAlertDialog(R.drawable.nperror, aeps, "Please Select Action");
                    return;
                } else if (!((AppCompatCheckBox) aeps.findCachedView(R.id.chkAgentConsent)).isChecked()) {
                    MainActivity.showAlertDialog(R.drawable.nperror, aeps, "Please Accept Agent Consent.");
                    return;
                } else if (!((AppCompatCheckBox) aeps.findCachedView(R.id.chkCustomerConsent)).isChecked()) {
                    MainActivity.showAlertDialog(R.drawable.nperror, aeps, "Please Accept Customer Consent.");
                    return;
                } else {
                    // Amount and bank are required only when the transaction type spinner is at
                    // position 0; other positions go straight on to the OTP and capture steps.
                    if (((Spinner) aeps.findCachedView(R.id.sp_trntype)).getSelectedItemPosition() == 0) {
                        if (aeps.getAmountInput().getText().toString().length() == 0) {
                            MainActivity.showAlertDialog(R.drawable.nperror, aeps, aeps.getResources().getString(R.string.npplsenteramnt));
                            aeps.getAmountInput().requestFocus();
                            return;
                        } else if (aeps.transactionAmount <= 0) {
                            MainActivity.showAlertDialog(R.drawable.nperror, aeps, aeps.getResources().getString(R.string.npplsentercrectamnt));
                            aeps.getAmountInput().requestFocus();
                            return;
                        } else if (Intrinsics.areEqual(aeps.bankName, "") || aeps.binNumber == 0) {
                            MainActivity.showAlertDialog(R.drawable.nperror, aeps, "Please Select Bank");
                            ((AutoCompleteTextView) aeps.findCachedView(R.id.bankList)).requestFocus();
                            return;
                        }
                    }
                    // OTP entry is required only when otpEnabled is set; input made only of spaces
                    // trims to empty and is rejected.
                    if (aeps.otpEnabled && StringsKt.trim(aeps.getOtpInput().getText().toString()).toString().length() == 0) {
                        MainActivity.showAlertDialog(R.drawable.nperror, aeps, "Please Enter OTP");
                        aeps.getOtpInput().requestFocus();
                        return;
                    }
                    ((TextView) aeps.findCachedView(R.id.buttoncustcap)).setBackground(aeps.getDrawable(R.drawable.np_edittext_yellbackground));
                    // The KYC type spinner is a field rather than a cached view, and checkNotNull
                    // throws if it has not been assigned; position 0 takes the fingerprint route,
                    // any other position the face route below.
                    AdapterView spinner = aeps.kycTypeSpinner;
                    Intrinsics.checkNotNull(spinner);
                    if (spinner.getSelectedItemPosition() == 0) {
                        // The fingerprint route needs a device type first; position 0 of the
                        // service option spinner counts as none selected.
                        if (((Spinner) aeps.findCachedView(R.id.npserviceOption)).getSelectedItemPosition() == 0) {
                            MainActivity.showAlertDialog(R.drawable.nperror, aeps, "Please Select Device Type");
                            ((Spinner) aeps.findCachedView(R.id.npserviceOption)).requestFocus();
                            return;
                        }
                        // Sends the RD service INFO action only to the rdServicePackage app; its
                        // result reaches the screen's onActivityResult under serviceDiscoveryCode,
                        // so this handler produces no capture data itself.
                        Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                        intent.setPackage(aeps.rdServicePackage);
                        aeps.startActivityForResult(Intent.createChooser(intent, "Select app for fingerprint capture"), aeps.serviceDiscoveryCode);
                        return;
                    }
                    // Face authentication through the UIDAI face RD app
                    Intent intent2 = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
                    intent2.setPackage("in.gov.uidai.facerd");
                    // With OTP enabled the transaction id is sessionKey; otherwise a random
                    // 8-digit id is drawn: nextInt(90000000) gives 0 to 89999999, and adding
                    // 10000000 gives 10000000 to 99999999.
                    String txnId = aeps.sessionKey;
                    if (!aeps.otpEnabled) {
                        txnId = String.valueOf(new Random(System.nanoTime()).nextInt(90000000) + 10000000);
                    }
                    Intrinsics.checkNotNullParameter(txnId, "txnId");
                    try {
                        MessageDigest instance = MessageDigest.getInstance("SHA256");
                        byte[] bytes = "1000PYNNN".getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                        byte[] digest = instance.digest(bytes);
                        Intrinsics.checkNotNullExpressionValue(Base64.encodeToString(digest, 2), "encodeToString(hash, Base64.NO_WRAP)");
                        // The two PID options strings differ only in the otp attribute, which
                        // holds the trimmed OTP text when otpEnabled and is empty otherwise; txnId
                        // from above goes into the CustOpts parameters.
                        intent2.putExtra("request", aeps.otpEnabled ? "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"" + StringsKt.trim(aeps.getOtpInput().getText().toString()).toString() + "\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"" + txnId + "\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>" : "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"" + txnId + "\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>");
                        // The result returns under faceRequestCode, so the screen can tell a face
                        // result apart from the fingerprint discovery result.
                        aeps.startActivityForResult(Intent.createChooser(intent2, "Select app for fingerprint capture"), aeps.faceRequestCode);
                        return;
                    } catch (NoSuchAlgorithmException e) {
                        // MessageDigest.getInstance throws the checked NoSuchAlgorithmException
                        // when no provider supports the requested name; wrapping it unchecked lets
                        // onClick keep its signature but ends the click with an exception.
                        throw new RuntimeException(e);
                    }
                }
            case 10:
                Intrinsics.checkNotNullParameter(aeps, "this$0");
                // Sets txnTypeCode back to "2" and returns every field that the submit and capture
                // paths check to its starting state, including both spinners, the consent boxes
                // and the capture button background.
                aeps.txnTypeCode = "2";
                // Later calls use setVisibility(0) and setVisibility(8), which are View.VISIBLE
                // and View.GONE: the add-money button is shown while the confirm button and the
                // bank row are hidden.
                aeps.getAmountInput().setText("");
                ((Spinner) aeps.findCachedView(R.id.sp_trntype)).setSelection(0);
                ((Button) aeps.findCachedView(R.id.npaepsaddmoney_btn)).setVisibility(0);
                ((Button) aeps.findCachedView(R.id.buttonConfirm)).setVisibility(8);
                ((NPCustomEditText) aeps.findCachedView(R.id.npet_uid)).setText("");
                ((AutoCompleteTextView) aeps.findCachedView(R.id.bankList)).setText("");
                // Name and BIN are cleared together, so the bank check in actions 6, 7 and 9 fails
                // until a bank is chosen again.
                aeps.bankName = "";
                aeps.binNumber = 0L;
                // Clearing the parsed amount here matters because submit actions only re-parse it
                // when the field has text.
                aeps.transactionAmount = 0;
                aeps.pidData = "";
                aeps.customerFingerData = "";
                ((TextView) aeps.findCachedView(R.id.buttoncustcap)).setBackground(aeps.getDrawable(R.drawable.np_edittext_background));
                ((AppCompatCheckBox) aeps.findCachedView(R.id.chkAgentConsent)).setChecked(true);
                ((AppCompatCheckBox) aeps.findCachedView(R.id.chkCustomerConsent)).setChecked(true);
                ((NPCustomEditText) aeps.findCachedView(R.id.npet_mobile)).setText("");
                ((Spinner) aeps.findCachedView(R.id.npserviceOption)).setSelection(0);
                ((LinearLayout) aeps.findCachedView(R.id.llbank)).setVisibility(8);
                ((NPCustomEditText) aeps.findCachedView(R.id.npet_uid)).requestFocus();
                return;
            default:
                // Any action value not handled above, including negative ones, sets the amount
                // field to the _500 string resource.
                aeps.getAmountInput().setText(aeps.getResources().getString(R.string._500));
                return;
        }
    }
}
