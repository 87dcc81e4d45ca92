/*
 * Routes many asynchronous callbacks to one target object: Play services task success, failure and
 * completion; activity and fragment results; and a two-argument onComplete(String, boolean). The
 * integer kind, fixed at construction, picks the branch in the methods that switch on it. Each
 * branch casts target to the type it expects, so a dispatcher must be built with a kind and target
 * that match the callback it is registered for, or the cast throws ClassCastException. onFailure,
 * onFragmentResult and restoreUpiPayload ignore kind. Handlers read activity view bindings, write
 * tokens through AppPrefsHolder.config, open confirm or status dialogs, or pass a value on to the
 * target's invoke.
 */
package app.common;

import app.callbacks2.BillParserTask;
import app.callbacks2.ClickHandler;
import app.callbacks2.TaskFunction0;
import app.callbacks2.TaskFunction1;
import app.data.ActivityUtils;
import androidx.core.os.BundleCompat;
import app.menu.MemberSession;
import app.menu.ScreenType;
import app.menu.UpdateCheckCallback;
import kotlin.text.StringsKt;
import app.report.DialogHelper;
import app.report.PaymentSelectionListener;
import app.report.PaymentSelectionSheet;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;


import androidx.fragment.app.FragmentResultListener;
import databinding.BankSelectBinding;
import app.config.AppConfig;
import app.documents.BankDocument;
import launcher.ActivityLauncher;
import app.prefs.AppPrefsHolder;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import text.StringBuilderUtil;
import upi.UpiPayload;

import com.galvilix.R;
import com.galvilix.activity.HomeActivity;
import com.galvilix.activity.ParentActivity;
import com.galvilix.activity.TopTransMemDebActivity;
import com.galvilix.activity.TopupReqActivity;
import com.galvilix.commonDMR.activities.DMRCMNBeneListActivity;
import com.galvilix.commonUPI.activities.DMRUPIActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;


import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.internal.Intrinsics;

import ui.scanner.UpiScannerSheet;

public final class CallbackDispatcher implements OnSuccessListener, OnFailureListener,
        PaymentSelectionListener, ActivityResultCallback, OnCompleteListener,
        FragmentResultListener {
    /**
     * Branch selector. A value with no matching case falls to the default branch in
     * onComplete(String, boolean), onSuccess and onActivityResult, but does nothing in
     * onComplete(Task).
     */
    public final int kind;
    /**
     * Stored untyped and cast only when a callback fires, so a wrong target type shows up then
     * rather than at construction.
     */
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fills the UPI ID and payee name fields from the "upi_payload" parcelable; a missing payload
     * leaves both fields untouched. The target is cast to DMRUPIActivity whatever the kind.
     */
    public void restoreUpiPayload(Bundle bundle) {
        DMRUPIActivity dMRUPIActivity = (DMRUPIActivity) this.target;
        int i = DMRUPIActivity.DEFAULT_FLAG;
        UpiPayload upiPayload = (UpiPayload) BundleCompat.getParcelable(bundle, "upi_payload", UpiPayload.class);
        if (upiPayload == null) {
            return;
        }
        String str = upiPayload.upiId;
        String str2 = upiPayload.payeeName;
        ((SmartInputField) dMRUPIActivity.getBinding().upiIdField).setText(str);
        SmartInputField smartInputField = (SmartInputField) dMRUPIActivity.getBinding().payeeNameField;
        // Payee name normalisation: blank text such as "   " becomes "", null stays null, and any
        // other value is set as given.
        if (str2 != null) {
            if (StringsKt.isBlank(str2)) {
                str2 = "";
            }
        } else {
            str2 = null;
        }
        smartInputField.setText(str2);
    }

    /**
     * Ignores requestKey, so every result delivered here is treated as a UPI payload bundle.
     */
    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        restoreUpiPayload(result);
    }

    @Override
    public void onComplete(Task task) {
        // Kind 1 stores the completed task's token and maps the device; kind 11 cancels a
        // scheduled future; any other kind does nothing.
        switch (this.kind) {
            case 1:
                ParentActivity this$0 = (HomeActivity) this.target;
                int i = HomeActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(task, "task");
                // A failed task or a null result skips all preference writes and the device
                // mapping.
                if (task.isSuccessful() && task.getResult() != null) {
                    // Each access re-reads AppPrefsHolder.config and throws if it is null, so
                    // init() must run before this task completes.
                    AppConfig prefs = AppPrefsHolder.config;
                    if (prefs == null) {
                        throw new IllegalStateException("Call init() first");
                    }
                    Object result = task.getResult();
                    Intrinsics.checkNotNullExpressionValue(result, "getResult(...)");
                    // The result is cast to String, so a task yielding another type throws
                    // ClassCastException here.
                    prefs.putString("key_token", (String) result);
                    AppConfig prefs2 = AppPrefsHolder.config;
                    if (prefs2 == null) {
                        throw new IllegalStateException("Call init() first");
                    }
                    prefs2.putString("key_mcode", MemberSession.instance.getMemberCode2());
                    AppConfig prefs3 = AppPrefsHolder.config;
                    if (prefs3 == null) {
                        throw new IllegalStateException("Call init() first");
                    }
                    // Reads the token back from the underlying SharedPreferences with a "" default
                    // and maps a null read to "", so mapDeviceId always gets a non-null string.
                    String string = ((SharedPreferences) prefs3.preferences).getString("key_token", "");
                    this$0.mapDeviceId(string == null ? "" : string, false);
                    break;
                }
                break;
            case 11:
                ((ScheduledFuture) this.target).cancel(false);
                break;
        }
    }

    @Override
    public void onComplete(String str, boolean z) {
        String str2;
        switch (this.kind) {
            case 3:
                TopTransMemDebActivity this$0 = (TopTransMemDebActivity) this.target;
                if (z) {
                    int i = TopTransMemDebActivity.DEFAULT_FLAG;
                    break;
                } else {
                    // A TOPUP_TRANS screen summarises voucher and remarks; any other screen type
                    // summarises the reason field instead.
                    if (this$0.navType == ScreenType.TOPUP_TRANS) {
                        String string = this$0.getString(R.string.checked_emoji);
                        String selectedItem = ((CommonSpinnerView) this$0.getBinding().firmSpinner).getSelectedItem();
                        String string2 = this$0.getString(R.string.app_rupees);
                        String text = ((SmartInputField) this$0.getBinding().amountField).getText();
                        String walletLabel = PaymentSelectionSheet.walletLabel(this$0, str);
                        // Voucher line, e.g. a checked switch gives "Generate Voucher Entry : YES
                        // ✅".
                        String str3 = ((Switch) this$0.getBinding().voucherSwitch).isChecked() ? "YES ✅" : "NO ❌";
                        String text2 = ((SmartInputField) this$0.getBinding().remarksField).getText();
                        StringBuilder builder = StringBuilderUtil.newBuilder("Verified Member Details", string, ":\n\nFirm Name : ", selectedItem, "\nAmount : ");
                        CommonUtils.appendAll(builder, string2, text, "\nWallet : ", walletLabel);
                        CommonUtils.appendAll(builder, "\nGenerate Voucher Entry : ", str3, "\nRemarks : ", text2);
                        builder.append("\n");
                        str2 = builder.toString();
                    } else {
                        String string3 = this$0.getString(R.string.checked_emoji);
                        String selectedItem2 = ((CommonSpinnerView) this$0.getBinding().firmSpinner).getSelectedItem();
                        String string4 = this$0.getString(R.string.app_rupees);
                        String text3 = ((SmartInputField) this$0.getBinding().amountField).getText();
                        String walletLabel2 = PaymentSelectionSheet.walletLabel(this$0, str);
                        String text4 = ((SmartInputField) this$0.getBinding().reasonField).getText();
                        StringBuilder builder2 = StringBuilderUtil.newBuilder("Verified Member Details", string3, ":\n\nFirm Name : ", selectedItem2, "\nAmount : ");
                        CommonUtils.appendAll(builder2, string4, text3, "\nWallet : ", walletLabel2);
                        // The string returned here, with the reason appended, becomes the confirm
                        // dialog's message.
                        str2 = ActivityLauncher.appendAndGet(builder2, "\nReason : ", text4);
                    }
                    // The action carries the activity and the same wallet string, so the confirmed
                    // operation uses the wallet shown in the summary.
                    DialogHelper.showConfirmDialog(this$0, str2, true, new TaskFunction0(7, this$0, str));
                }
                break;
            default:
                // Builds a top-up request summary one line at a time, validating each visible
                // input before appending it. The dialog opens only if every check passes.
                TopupReqActivity this$02 = (TopupReqActivity) this.target;
                int i2 = TopupReqActivity.DEFAULT_FLAG;
                if (!z) {
                    StringBuilder builder3 = new StringBuilder();
                    // The admin switch decides the recipient, e.g. checked gives "Request To
                    // :Admin".
                    builder3.append("Request To :" + (this$02.getBinding().adminSwitch.isChecked() ? "Admin\n" : "Parent\n"));
                    // Any failed check leaves the request unconfirmed
                    if (((CommonSpinnerView) this$02.getBinding().paymentModeSpinner).getValidatedValue() == null) {
                        break;
                    }
                    builder3.append("Payment Mode : " + ((CommonSpinnerView) this$02.getBinding().paymentModeSpinner).getSelectedItem() + "\n");
                    if (!this$02.getBinding().amountField.validate(true)) {
                        break;
                    }
                    builder3.append("Amount : " + this$02.getString(R.string.app_rupees) + this$02.getBinding().amountField.getText() + "\n");
                    builder3.append("Wallet : " + PaymentSelectionSheet.walletLabel(this$02, str) + "\n");
                    // Visibility 0 is View.VISIBLE. Hidden fields are neither validated nor added
                    // to the summary, so the fields required change with the layout state.
                    if (this$02.getBinding().bankSpinner.getVisibility() == 0) {
                        if (this$02.getBinding().bankSpinner.getValidatedValue() == null) {
                            break;
                        }
                        builder3.append("Bank : " + this$02.getBinding().bankSpinner.getSelectedItem() + "\n");
                    }
                    if (this$02.getBinding().dateContainer.getVisibility() == 0) {
                        CharSequence text5 = this$02.getBinding().dateField.getText();
                        Intrinsics.checkNotNullExpressionValue(text5, "getText(...)");
                        // The date is trimmed before the check, so text that is only spaces counts
                        // as missing and shows the status dialog.
                        if (StringsKt.trim(text5).length() == 0) {
                            DialogHelper.showStatusDialog(2, this$02, "Missing Fields!", "Please select date to proceed further");
                            break;
                        }
                        CharSequence text6 = this$02.getBinding().dateField.getText();
                        Intrinsics.checkNotNullExpressionValue(text6, "getText(...)");
                        builder3.append("Date : " + StringsKt.trim(text6) + "\n");
                    }
                    if (this$02.getBinding().refNoField.getVisibility() == 0) {
                        if (!this$02.getBinding().refNoField.validate(true)) {
                            break;
                        }
                        builder3.append("Ref. No. : " + this$02.getBinding().refNoField.getText() + "\n");
                    }
                    if (this$02.getBinding().branchField.getVisibility() == 0) {
                        if (!this$02.getBinding().branchField.validate(true)) {
                            break;
                        }
                        builder3.append("Branch Name : " + this$02.getBinding().branchField.getText() + "\n");
                    }
                    if (((SmartInputField) this$02.getBinding().remarksField).getVisibility() == 0) {
                        if (!((SmartInputField) this$02.getBinding().remarksField).validate(true)) {
                            break;
                        }
                        builder3.append("Remarks : " + ((SmartInputField) this$02.getBinding().remarksField).getText() + "\n");
                    }
                    // When the document section is visible, a document must be selected and must
                    // pass both emptiness checks below.
                    if (((LinearLayout) this$02.getBinding().documentLayout).getVisibility() == 0) {
                        BankDocument bankDocument = this$02.selectedDocument;
                        if (bankDocument == null) {
                            DialogHelper.showStatusDialog(2, this$02, "Missing Documents!", "Please upload required document for the topup request");
                            break;
                        }
                        // The document needs both a non-empty path and a non-empty file name.
                        // Either one empty is reported as corrupt.
                        // (They are the document's base64 body and its extension, which the request sends.)
                        if (bankDocument.content.length() == 0) {
                            DialogHelper.showStatusDialog(2, this$02, "Corrupt Documents!", "Please upload document due to corrupted");
                            break;
                        }
                        // Re-reads the field and asserts it is non-null. It was non-null at the
                        // check above.
                        BankDocument bankDocument2 = this$02.selectedDocument;
                        Intrinsics.checkNotNull(bankDocument2);
                        if (bankDocument2.extension.length() == 0) {
                            DialogHelper.showStatusDialog(2, this$02, "Corrupt Documents!", "Please upload document due to corrupted");
                            break;
                        }
                        BankDocument bankDocument3 = this$02.selectedDocument;
                        Intrinsics.checkNotNull(bankDocument3);
                        // The document line is appended last and has no trailing newline.
                        builder3.append("Document : Uploaded " + bankDocument3.label + " ✔");
                    }
                    String builder4 = builder3.toString();
                    Intrinsics.checkNotNullExpressionValue(builder4, "toString(...)");
                    // The confirm action receives the activity and the wallet string, as in the
                    // transfer branch.
                    DialogHelper.showConfirmDialog(this$02, builder4, true, new TaskFunction0(8, this$02, str));
                }
                break;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        ActivityUtils.dismissAll((Activity) this.target);
        Log.e("TAG", "onFailure: " + exc.getMessage());
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 2:
                BillParserTask billParserTask = (BillParserTask) this.target;
                int i = ParentActivity.NO_FLAGS;
                billParserTask.invoke(obj);
                break;
            case 18:
                ((UpdateCheckCallback) this.target).invoke(obj);
                break;
            case 19:
                ((UpdateCheckCallback) this.target).invoke(obj);
                break;
            case 20:
                ((TaskFunction1) this.target).invoke(obj);
                break;
            default:
                ((ClickHandler) this.target).invoke(obj);
                break;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        Uri uri;
        switch (this.kind) {
            case 12:
                DMRCMNBeneListActivity dMRCMNBeneListActivity = (DMRCMNBeneListActivity) this.target;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i = DMRCMNBeneListActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activityResult2, "result");
                // -1 is Activity.RESULT_OK. A cancelled or failed result skips the customer
                // refetch.
                if (activityResult2.getResultCode() == -1) {
                    dMRCMNBeneListActivity.fetchCustomer();
                    break;
                }
                break;
            default:
                UpiScannerSheet upiScannerSheet = (UpiScannerSheet) this.target;
                Boolean granted = (Boolean) obj;
                Intrinsics.checkNotNullParameter(granted, "granted");
                if (granted.booleanValue()) {
                    upiScannerSheet.startCamera();
                    break;
                } else {
                    // The sheet's binding must still exist; a null binding throws here.
                    BankSelectBinding bankSelectBinding = upiScannerSheet.binding;
                    Intrinsics.checkNotNull(bankSelectBinding);
                    ((TextView) bankSelectBinding.tvMessage).setText("Camera permission is needed to scan");
                    Button btnGrantPermission = (Button) bankSelectBinding.btnGrantPermission;
                    Intrinsics.checkNotNullExpressionValue(btnGrantPermission, "btnGrantPermission");
                    // 0 is View.VISIBLE and 8 is View.GONE: on denial the grant button is shown so
                    // the user can ask again, and the torch button is hidden because no camera is
                    // running.
                    btnGrantPermission.setVisibility(0);
                    ImageButton btnTorch = (ImageButton) bankSelectBinding.btnTorch;
                    Intrinsics.checkNotNullExpressionValue(btnTorch, "btnTorch");
                    btnTorch.setVisibility(8);
                    break;
                }
        }
    }

}
