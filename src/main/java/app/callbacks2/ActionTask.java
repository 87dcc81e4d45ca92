/*
 * Runs one of many deferred actions, chosen by an integer code, against an untyped target object.
 * invoke casts the target to whatever class that code expects, so code and target must be paired
 * correctly when the task is built. Most codes reset a form, refresh a report, send a request or
 * navigate, and return Unit. Codes 6, 7, 9 and 19 return a built or computed object instead. Code
 * 1 only invokes a wrapped Function0, which is how RetryOnRefresh uses it. Any Throwable,
 * including a checked one from Callable.call, leaves invoke unchanged through sneakyThrow.
 */
package app.callbacks2;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.galvilix.MyApp;
import com.galvilix.R;
import com.galvilix.activity.ComplaintActivity;
import com.galvilix.activity.ParentActivity;
import com.galvilix.activity.TopReqListActivity;
import com.galvilix.activity.TopTransMemDebActivity;
import com.galvilix.activity.TopupReqActivity;
import com.galvilix.activity.VoucherSumActivity;
import com.galvilix.commonUPI.activities.DMRUPIActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.nppDMR.activities.NPPReportActivity;
import com.galvilix.preference.AppDatabase_Impl;

import java.util.Calendar;
import java.util.concurrent.Callable;

import app.common.CommonUtils;
import app.database.DaoAdapters;
import app.adapter.ReportAdapter3;
import app.soap.ServiceType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.menu.ActionType;
import app.menu.BiometricConfig;
import app.menu.DispatchRunnable;
import app.menu.ScreenType;
import app.sms.RequestSender;
import app.report.AuthResultListener;
import app.report.BiometricAuthDialog;
import app.report.ReceiptDialogFragment;
import text.StringBuilderUtil;
import kotlin.Unit;
import navigation.MenuNavigator;

/**
 * A wrong pairing of code and target is not caught at construction; it fails later with a
 * ClassCastException inside invoke.
 */
public final class ActionTask implements Function0 {
    /**
     * Read on every invoke; a value with no matching case falls to the default branch, which
     * expects a MyApp target.
     */
    public final int type;
    /**
     * The object the chosen case acts on; depending on the code it is an activity, an adapter, a
     * database, a dialog, or itself a Function0 or Callable.
     */
    public final Object target;

    public ActionTask(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    // The type selects which deferred action runs against the target.
    @Override
    public final Object invoke() {
        // Every case runs inside this try so that checked exceptions can escape an invoke that
        // declares none.
        try {
            switch (this.type) {
                case 0:
                    // Code 0 clears the complaint form: both spinners lose their selection, and
                    // the description is emptied and loses focus.
                    ComplaintActivity complaintActivity = (ComplaintActivity) this.target;
                    int i = ComplaintActivity.DEFAULT_VALUE;
                    ((CommonSpinnerView) complaintActivity.getBinding().typeSpinner).resetSelection();
                    ((CommonSpinnerView) complaintActivity.getBinding().subTypeSpinner).resetSelection();
                    ((SmartInputField) complaintActivity.getBinding().descriptionInput).clearInput();
                    ((SmartInputField) complaintActivity.getBinding().descriptionInput).clearFocus();
                    return Unit.INSTANCE;
                case 1:
                    ((Function0) this.target).invoke();
                    return Unit.INSTANCE;
                case 2:
                    TopReqListActivity topReqListActivity = (TopReqListActivity) this.target;
                    int i2 = TopReqListActivity.DEFAULT_MODE;
                    // Clearing the list before the new request keeps the fresh results from being
                    // appended to the old ones.
                    topReqListActivity.requestList.clear();
                    // The request kind is set before the send, so it is already in place whenever
                    // the reply is handled.
                    topReqListActivity.requestType = ActionType.OTHER;
                    RequestSender.send((RequestSender) topReqListActivity.viewModel.getValue(), topReqListActivity, "<REQTYPE>GTRL</REQTYPE>", "GetTopupRequestList", ServiceType.SERVICE, false, 48);
                    return Unit.INSTANCE;
                case 3:
                    TopTransMemDebActivity topTransMemDebActivity = (TopTransMemDebActivity) this.target;
                    int i3 = TopTransMemDebActivity.defaultCode;
                    ((CommonSpinnerView) topTransMemDebActivity.getBinding().memberSpinner).resetSelection();
                    ((SmartInputField) topTransMemDebActivity.getBinding().amountInput).clearInput();
                    ((SmartInputField) topTransMemDebActivity.getBinding().remarksInput).clearInput();
                    ((Switch) topTransMemDebActivity.getBinding().typeSwitch).setChecked(false);
                    ((TextView) topTransMemDebActivity.getBinding().balanceText).setText("");
                    ((LinearLayout) topTransMemDebActivity.getBinding().detailsLayout).setVisibility(8);
                    return Unit.INSTANCE;
                case 4:
                    TopupReqActivity topupReqActivity = (TopupReqActivity) this.target;
                    int i4 = TopupReqActivity.DEFAULT_VALUE;
                    // Code 4 puts the top-up form back to its defaults, with the first payment
                    // mode selected and every input cleared.
                    topupReqActivity.getBinding().defaultRadioButton.setChecked(true);
                    ((CommonSpinnerView) topupReqActivity.getBinding().paymentModeSpinner).setDefaultSelection(0);
                    topupReqActivity.getBinding().amountInput.clearInput();
                    topupReqActivity.getBinding().bankSpinner.resetSelection();
                    topupReqActivity.getBinding().referenceInput.clearInput();
                    topupReqActivity.getBinding().remarksInput.clearInput();
                    ((SmartInputField) topupReqActivity.getBinding().depositorInput).clearInput();
                    TextView textView = topupReqActivity.getBinding().dateText;
                    Calendar calendar = Calendar.getInstance();
                    // The date field is reset to today, formatted with the activity's own
                    // dateFormat.
                    String format = topupReqActivity.dateFormat.format(calendar.getTime());
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    textView.setText(format);
                    // Dropping the chosen document and showing the placeholder image again means a
                    // receipt picked earlier does not survive the reset.
                    topupReqActivity.selectedDocument = null;
                    topupReqActivity.getBinding().receiptImage.setImageDrawable(topupReqActivity.getDrawable(R.drawable.ic_placeholder_chevron_right));
                    return Unit.INSTANCE;
                case 5:
                    VoucherSumActivity voucherSumActivity = (VoucherSumActivity) this.target;
                    // Throws if navData is null; otherwise the voucher report is fetched again
                    // with the same extraData. Code 17 does the same for its report.
                    Intrinsics.checkNotNull(voucherSumActivity.navData);
                    voucherSumActivity.fetchVoucherReport(voucherSumActivity.navData.extraData);
                    return Unit.INSTANCE;
                case 6:
                    AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.target;
                    // Code 6 returns a new DaoAdapters bound to the given database instance.
                    return new DaoAdapters(appDatabase_Impl);
                case 7:
                    return androidx.lifecycle.SavedStateHandleSupport.getSavedStateHandlesVM((androidx.lifecycle.ViewModelStoreOwner) this.target);
                case 9:
                    // ":memory:" is SQLite's name for a private, in-memory database, so nothing is
                    // written to a file.
                    return ((androidx.sqlite.SQLiteDriver) this.target).open(":memory:");
                case 11:
                    ReportAdapter3 reportAdapter3 = (ReportAdapter3) this.target;
                    // The adapter's activity must be a ParentActivity. The KYC screen is opened
                    // with the localized upload title.
                    ParentActivity parentActivity = (ParentActivity) reportAdapter3.activity;
                    String string = parentActivity.getString(R.string.kyc_upload);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    MenuNavigator.navigateDefaults(parentActivity, string, ScreenType.KYC, null, 24);
                    return Unit.INSTANCE;
                case 14:
                    DMRUPIActivity dMRUPIActivity = (DMRUPIActivity) this.target;
                    int i6 = DMRUPIActivity.DEFAULT_VALUE;
                    // The checks short-circuit in this order: mobile, customer name, UPI id, bank
                    // name, amount. The first field that fails stops the chain, and nothing is
                    // sent.
                    if (((SmartInputField) dMRUPIActivity.getBinding().mobileInput).validate(true) && ((SmartInputField) dMRUPIActivity.getBinding().customerNameInput).validate(true) && ((SmartInputField) dMRUPIActivity.getBinding().upiIdInput).validate(true) && ((SmartInputField) dMRUPIActivity.getBinding().bankNameInput).validate(true) && ((SmartInputField) dMRUPIActivity.getBinding().amountInput).validate(true)) {
                        // The state is set to SUBMIT before the request goes out, so the reply can
                        // be handled as a submission.
                        dMRUPIActivity.fetchState = ActionType.SUBMIT;
                        String sptp = dMRUPIActivity.sptp;
                        String mobile = ((SmartInputField) dMRUPIActivity.getBinding().mobileInput).getText();
                        Intrinsics.checkNotNullExpressionValue(mobile, "getText(...)");
                        String amount = ((SmartInputField) dMRUPIActivity.getBinding().amountInput).getText();
                        Intrinsics.checkNotNullExpressionValue(amount, "getText(...)");
                        String customerName = ((SmartInputField) dMRUPIActivity.getBinding().customerNameInput).getText();
                        Intrinsics.checkNotNullExpressionValue(customerName, "getText(...)");
                        String bankName = ((SmartInputField) dMRUPIActivity.getBinding().bankNameInput).getText();
                        Intrinsics.checkNotNullExpressionValue(bankName, "getText(...)");
                        String upiId = ((SmartInputField) dMRUPIActivity.getBinding().upiIdInput).getText();
                        Intrinsics.checkNotNullExpressionValue(upiId, "getText(...)");
                        // Throws a NullPointerException here if sptp is null, before any text is
                        // built.
                        Intrinsics.checkNotNullParameter(sptp, "sptp");
                        // These three static BiometricConfig texts fill the LT, LG and GAC tags at
                        // the end of the request.
                        String lt = BiometricConfig.statusText;
                        String lg = BiometricConfig.errorText;
                        String gac = BiometricConfig.infoText;
                        // The request is assembled as tagged XML-like text in a fixed tag order;
                        // the names and UPI id are escaped, so a '<' or '&' in them stays text.
                        customerName = TextUtils.htmlEncode(customerName);
                        bankName = TextUtils.htmlEncode(bankName);
                        upiId = TextUtils.htmlEncode(upiId);
                        // For example, mobile 9876543210 and amount 100 start the text as
                        // <REQTYPE>UPITR</REQTYPE><CUMOB>9876543210</CUMOB><AMT>100</AMT><CUNM>. A
                        // name of A&B then follows as A&amp;B.
                        StringBuilder builder = StringBuilderUtil.newBuilder("<REQTYPE>UPITR</REQTYPE><CUMOB>", mobile, "</CUMOB><AMT>", amount, "</AMT><CUNM>");
                        CommonUtils.appendAll(builder, customerName, "</CUNM><BNM>", bankName, "</BNM><UPIID>");
                        CommonUtils.appendAll(builder, upiId, "</UPIID><TMOD>APP</TMOD><SPTP>", sptp, "</SPTP><LT>");
                        CommonUtils.appendAll(builder, lt, "</LT><LG>", lg, "</LG><GAC>");
                        builder.append(gac);
                        builder.append("</GAC>");
                        // The sender here comes from the activity's mutableText holder, and the
                        // request goes to the "DMRCMN_UPITransaction" method.
                        RequestSender.send((RequestSender) dMRUPIActivity.mutableText.getValue(), dMRUPIActivity, builder.toString(), "DMRCMN_UPITransaction", ServiceType.APP, false, 48);
                    }
                    return Unit.INSTANCE;
                case 15:
                    final BiometricAuthDialog biometricAuthDialog = (BiometricAuthDialog) this.target;
                    // Each read of statusText or fingerprintIcon is checked again. If the dialog's
                    // views have not been bound yet, an UninitializedPropertyAccessException is
                    // thrown and nothing further runs.
                    TextView textView2 = biometricAuthDialog.statusText;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusText");
                        throw null;
                    }
                    // Code 15 shows the success state: the text and the fingerprint icon turn
                    // green.
                    textView2.setText("Authentication Successful! ✓");
                    TextView textView3 = biometricAuthDialog.statusText;
                    if (textView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusText");
                        throw null;
                    }
                    textView3.setTextColor(biometricAuthDialog.requireActivity().getColor(R.color.green));
                    ImageView imageView = biometricAuthDialog.fingerprintIcon;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
                        throw null;
                    }
                    imageView.setColorFilter(biometricAuthDialog.requireActivity().getColor(R.color.green));
                    ImageView imageView2 = biometricAuthDialog.fingerprintIcon;
                    if (imageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
                        throw null;
                    }
                    // Any animation already running on the icon is stopped first, so it does not
                    // fight the pop that follows.
                    imageView2.clearAnimation();
                    ImageView imageView3 = biometricAuthDialog.fingerprintIcon;
                    if (imageView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
                        throw null;
                    }
                    // Both axes grow from 1.0 to 1.3 over 500 ms and start together, so the icon
                    // enlarges evenly. There is no reverse, so it ends at 1.3.
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageView3, "scaleX", 1.0f, 1.3f);
                    ImageView imageView4 = biometricAuthDialog.fingerprintIcon;
                    if (imageView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
                        throw null;
                    }
                    ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(imageView4, "scaleY", 1.0f, 1.3f);
                    ofFloat.setDuration(500L);
                    ofFloat2.setDuration(500L);
                    ofFloat.start();
                    ofFloat2.start();
                    // The callback is optional. When set, it learns of success right away, before
                    // the delayed step.
                    AuthResultListener authResultListener = biometricAuthDialog.callback;
                    if (authResultListener != null) {
                        authResultListener.onSuccess();
                    }
                    ImageView imageView5 = biometricAuthDialog.fingerprintIcon;
                    if (imageView5 != null) {
                        // A second later, after the 500 ms pop has finished, DispatchRunnable code
                        // 9 runs with this dialog.
                        imageView5.postDelayed(new DispatchRunnable(9, biometricAuthDialog), 1000L);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
                    throw null;
                case 16:
                    ((ReceiptDialogFragment) this.target).receiptReady = true;
                    ((ReceiptDialogFragment) this.target).playRevealAnimation();
                    return Unit.INSTANCE;
                case 17:
                    NPPReportActivity nPPReportActivity = (NPPReportActivity) this.target;
                    Intrinsics.checkNotNull(nPPReportActivity.navData);
                    nPPReportActivity.fetchReport(nPPReportActivity.navData.extraData);
                    return Unit.INSTANCE;
                case 19:
                    // Code 19 returns whatever the Callable returns; a checked exception from call
                    // passes through unchanged.
                    return ((Callable) this.target).call();
                default:
                    // The default branch needs a MyApp target. It opens the logout screen only if
                    // an activity is current, and does nothing when currentActivity is null.
                    MyApp myApp = (MyApp) this.target;
                    Activity activity = myApp.currentActivity;
                    if (activity != null) {
                        MenuNavigator.navigateDefaults((androidx.appcompat.app.AppCompatActivity) activity, "Logout", ScreenType.LOGOUT, null, 24);
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws itself. This throw only ends the method for Java's flow
            // checks and is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast has no effect at run time. The original throwable propagates
        // with its own type and stack trace, never wrapped.
        throw (T) thrown;
    }
}
