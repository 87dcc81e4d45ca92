/*
 * Handles one-argument callbacks for DMRCMNBeneListActivity, with the kind chosen at construction
 * picking the action. Kind 0 dismisses the transfer sheet stored in loadingDialog, kinds 1 and 2
 * both open DMRCMNAddActivity through the activity's result launcher, and any other kind treats
 * the argument as a UiState from a request. That state path toggles the progress dialog, reports
 * errors to PaymentViewModel or in a dialog, and on data reads the MRRESP object, dispatching
 * success replies by the ordinal of the activity's requestType. Split mode, meaning sptpCode "2"
 * with isSplit true, sends outcomes to the view model instead of dialogs. Any exception, JSON
 * parsing failures included, is rethrown unchanged through sneakyThrow.
 */
package app.beneficiary;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.common.CommonUtils;
import app.data.ProgressDialogHelper;
import app.report.DialogHelper;
import app.dispatch.DthStepCallback;
import app.menu.ActionType;
import app.model2.NavigationData;
import app.model2.UiState;
import payment.PaymentViewModel;
import text.StringBuilderUtil;

import com.galvilix.commonDMR.activities.DMRCMNAddActivity;
import com.galvilix.commonDMR.activities.DMRCMNBeneListActivity;

import org.json.JSONObject;

import remittance.model.BeneficiaryModel;

/**
 * Implements Function1 so one class can serve both as a click lambda taking a View and as a
 * UiState observer; which role it plays depends on kind.
 */
public final class BeneListResultHandler implements kotlin.jvm.functions.Function1 {

    /**
     * 0, 1 and 2 are click actions, and any other value selects the state branch; set once in the
     * constructor.
     */
    public final int kind;

    /**
     * Every branch acts on this screen, so it must be non-null for any kind.
     */
    public final DMRCMNBeneListActivity activity;

    /**
     * Arguments come as activity then kind, the reverse of BeneListActionDispatcher's constructor.
     */
    public BeneListResultHandler(
            DMRCMNBeneListActivity activity,
            int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // The whole body sits in this try so the checked JSONException from getJSONObject or
        // getString can leave invoke, which declares no checked exceptions.
        try {
            int kindValue = kind;
            DMRCMNBeneListActivity activity = this.activity;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            switch (kindValue) {
                case 0: {
                    // Close-icon handler for the transfer sheet built in BeneListActionDispatcher;
                    // if loadingDialog was never set, the tap does nothing.
                    View view = (View) value;
                    int defaultFlag = DMRCMNBeneListActivity.DEFAULT_FLAG;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                    androidx.appcompat.app.AppCompatDialog loadingDialog = activity.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    return unit;
                }
                case 1: {
                    // Kinds 1 and 2 do the same thing: open DMRCMNAddActivity with navData under
                    // NAV_DATA through resultLauncher2, so the list receives the add screen's
                    // result. navData must be set, and an unset launcher throws
                    // UninitializedPropertyAccessException naming activityLauncher.
                    View view = (View) value;
                    int defaultFlag = DMRCMNBeneListActivity.DEFAULT_FLAG;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                    Intent intent = new Intent(activity, DMRCMNAddActivity.class);
                    NavigationData navigationData = activity.navData;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(navigationData);
                    intent.putExtra("NAV_DATA", navigationData);
                    androidx.activity.result.ActivityResultLauncher activityResultLauncher = activity.resultLauncher2;
                    if (activityResultLauncher == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
                        throw null;
                    }
                    activityResultLauncher.launch(intent);
                    return unit;
                }
                case 2: {
                    View view = (View) value;
                    int defaultFlag = DMRCMNBeneListActivity.DEFAULT_FLAG;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                    Intent intent = new Intent(activity, DMRCMNAddActivity.class);
                    NavigationData navigationData = activity.navData;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(navigationData);
                    intent.putExtra("NAV_DATA", navigationData);
                    androidx.activity.result.ActivityResultLauncher activityResultLauncher = activity.resultLauncher2;
                    if (activityResultLauncher == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
                        throw null;
                    }
                    activityResultLauncher.launch(intent);
                    return unit;
                }
                default: {
                    // State observer branch: loading, error and data are each checked on their
                    // own, so one state can hide progress and also report an error and a response
                    // in the same call.
                    UiState state = (UiState) value;
                    int defaultFlag = DMRCMNBeneListActivity.DEFAULT_FLAG;
                    boolean isLoading = state.isLoading;
                    DMRCMNBeneListActivity beneListActivity = activity;
                    if (isLoading) {
                        ProgressDialogHelper.showProgress(beneListActivity);
                    } else {
                        // Hiding dismisses the shared static dialog only if it is showing, then
                        // clears the reference; any exception here is printed and swallowed so the
                        // error and data steps still run.
                        try {
                            Dialog progressDialog = ProgressDialogHelper.progressDialog;
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            ProgressDialogHelper.progressDialog = null;
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    String error = state.error;
                    // In split mode the error goes to the view model by request type, CHECK to
                    // onError and SUBMIT to onSubmitError, and any other type gets no handling
                    // here; outside split mode it is logged and shown in an error dialog.
                    if (error != null) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(
                                beneListActivity.sptpCode,
                                "2") && beneListActivity.isSplit) {
                            // requestType must have been set before a split-mode error arrives,
                            // otherwise this throws naming apiCallType; the same holds for
                            // viewModel below.
                            ActionType requestType = beneListActivity.requestType;
                            if (requestType == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                            if (requestType == ActionType.CHECK) {
                                PaymentViewModel paymentViewModel = beneListActivity.viewModel;
                                if (paymentViewModel == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentViewModel");
                                    throw null;
                                }
                                paymentViewModel.onError(
                                        beneListActivity.pendingCount,
                                        error);
                            } else if (requestType == ActionType.SUBMIT) {
                                PaymentViewModel paymentViewModel = beneListActivity.viewModel;
                                if (paymentViewModel == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentViewModel");
                                    throw null;
                                }
                                paymentViewModel.onSubmitError(
                                        beneListActivity.pendingCount,
                                        error);
                            }
                        } else {
                            Log.e("TAG", "Error: " + error);
                            DialogHelper.showStatusDialog(2, beneListActivity, "Error!", error);
                        }
                    }

                    JSONObject data = state.data;
                    if (data != null) {
                        // getJSONObject and getString throw JSONException when MRRESP or STCODE is
                        // missing, and that exception reaches the caller through sneakyThrow
                        // instead of a dialog. STCODE is compared as text: a numeric 0 reads back
                        // as "0" and counts as success, while "00" does not.
                        JSONObject optJSONObject = data.getJSONObject("MRRESP");
                        if (optJSONObject.getString("STCODE").equals("0")) {
                            ActionType requestType = beneListActivity.requestType;
                            if (requestType == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                            // The response is handled by the position of the request type in its enum
                            int ordinal = requestType.ordinal();
                            // Ordinal 8 falls to the else-if further down, ordinal 12 to the else
                            // just above it, 30 to 34 to this switch, and every other ordinal to
                            // the Unknow Call Type dialog, so reordering ActionType's constants
                            // changes which branch runs.
                            if (ordinal != 8) {
                                if (ordinal != 12) {
                                    switch (ordinal) {
                                        case 30: {
                                            // Ordinal 30: OTPREF is stored in extraInfo before the
                                            // mode check, so it is kept in both split and normal
                                            // modes; optString yields an empty string, not null,
                                            // when a key is missing.
                                            String statusMessage = optJSONObject.optString("STMSG");
                                            String otpRef = optJSONObject.optString("OTPREF");
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(otpRef, "optString(...)");
                                            beneListActivity.extraInfo = otpRef;
                                            // Split mode reports the validated step to the view
                                            // model with STMSG and pendingCount; otherwise the
                                            // user is asked to confirm the transfer.
                                            if (kotlin.jvm.internal.Intrinsics.areEqual(beneListActivity.sptpCode, "2") && beneListActivity.isSplit) {
                                                PaymentViewModel paymentViewModel = beneListActivity.viewModel;
                                                if (paymentViewModel == null) {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentViewModel");
                                                    throw null;
                                                }
                                                int pendingCount = beneListActivity.pendingCount;
                                                kotlin.jvm.internal.Intrinsics.checkNotNull(statusMessage);
                                                paymentViewModel.onValidated(pendingCount, statusMessage);
                                            } else {
                                                BeneficiaryModel beneForName = beneListActivity.selectedBene;
                                                kotlin.jvm.internal.Intrinsics.checkNotNull(beneForName);
                                                String recipientName = beneForName.rName;
                                                BeneficiaryModel beneForMobile = beneListActivity.selectedBene;
                                                kotlin.jvm.internal.Intrinsics.checkNotNull(beneForMobile);
                                                String mobileNumber = beneForMobile.rMobileNo;
                                                BeneficiaryModel beneForBank = beneListActivity.selectedBene;
                                                kotlin.jvm.internal.Intrinsics.checkNotNull(beneForBank);
                                                String bankName = beneForBank.rBankName;
                                                BeneficiaryModel beneForIfsc = beneListActivity.selectedBene;
                                                kotlin.jvm.internal.Intrinsics.checkNotNull(beneForIfsc);
                                                String ifsc = beneForIfsc.rIfsc;
                                                // remarks equal to "1" gives IMPS; any other value,
                                                // including the empty string set when the sheet
                                                // opened, gives NEFT. The amount shown is
                                                // transactionMode, which the dispatcher also reset
                                                // to empty.
                                                String mode = kotlin.jvm.internal.Intrinsics.areEqual(beneListActivity.remarks, "1") ? "IMPS" : "NEFT";
                                                BeneficiaryModel beneForAccount = beneListActivity.selectedBene;
                                                kotlin.jvm.internal.Intrinsics.checkNotNull(beneForAccount);
                                                String accountNumber = beneForAccount.rAcNo;
                                                String amount = beneListActivity.transactionMode;
                                                // For example, name A, mobile 9, bank B, IFSC X,
                                                // remarks "1", account 1 and transactionMode "100"
                                                // give lines Recipient Name : A, Mobile No : 9, Bank
                                                // : B, IFSC : X, Mode : IMPS, A/C No. : 1 and Amount
                                                // : 100 after the question.
                                                StringBuilder builder = StringBuilderUtil.builderOf(
                                                        "Are you sure want to do money transfer and the details of transaction is as below?\n\nRecipient Name : ",
                                                        recipientName,
                                                        "\nMobile No : ",
                                                        mobileNumber,
                                                        "\nBank : ");
                                                CommonUtils.appendAll(
                                                        builder,
                                                        bankName,
                                                        "\nIFSC : ",
                                                        ifsc,
                                                        "\nMode : ");
                                                CommonUtils.appendAll(
                                                        builder,
                                                        mode,
                                                        "\nA/C No. : ",
                                                        accountNumber,
                                                        "\nAmount : ");
                                                builder.append(amount);
                                                String message = builder.toString();
                                                // Confirming runs BeneActionTask code 3 on the
                                                // activity.
                                                DialogHelper.showConfirmDialog(beneListActivity, message, true, new BeneActionTask(beneListActivity, 3));
                                            }
                                            break;
                                        }
                                        case 31:
                                            // Ordinal 31: an OTPREQ of 1 opens the activity's OTP
                                            // dialog with DthStepCallback code 11; a missing or
                                            // other value, as optInt defaults to 0, shows the
                                            // deletion success dialog with BeneActionTask code 0
                                            // attached.
                                            if (optJSONObject.optInt("OTPREQ",
                                                    0) == 1) {
                                                beneListActivity.showDefaultOtpDialog(new DthStepCallback(11, beneListActivity));
                                            } else {
                                                DialogHelper.showIconDialog(beneListActivity, 1, "Delete Beneficiary!", "Beneficiary Deleted Successfully", false, new BeneActionTask(beneListActivity, 0));
                                            }
                                            break;
                                        case 32: {
                                            String statusMessage = optJSONObject.optString("STMSG");
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusMessage, "optString(...)");
                                            // Ordinal 32 shows STMSG as a success dialog with
                                            // BeneActionTask code 2 as its action.
                                            DialogHelper.showIconDialog(beneListActivity, 1, "Success!", statusMessage, false, new BeneActionTask(beneListActivity, 2));
                                            break;
                                        }
                                        case 33: {
                                            // Ordinal 33 expects STMSG to be a JSON object rather
                                            // than text, so a string there makes getJSONObject
                                            // throw. The object is kept on responseJson and then
                                            // passed to bindResponse.
                                            JSONObject detailJson = optJSONObject.getJSONObject("STMSG");
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(detailJson, "getJSONObject(...)");
                                            beneListActivity.responseJson = detailJson;
                                            beneListActivity.bindResponse(detailJson);
                                            break;
                                        }
                                        case 34: {
                                            String statusMessage = optJSONObject.optString("STMSG");
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusMessage, "optString(...)");
                                            // Ordinal 34 only shows STMSG as a success status,
                                            // with no follow-up action attached.
                                            DialogHelper.showStatusDialog(1, beneListActivity, "Success!", statusMessage);
                                            break;
                                        }
                                        default:
                                            DialogHelper.showStatusDialog(2, beneListActivity, "Error!", "Unknow Call Type");
                                            break;
                                    }
                                } else {
                                    // Ordinal 12 stores OTPREF in extraInfo, as ordinal 30 does,
                                    // then shows STMSG as a plain success status with no
                                    // follow-up.
                                    String otpRef = optJSONObject.optString("OTPREF");
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(otpRef, "optString(...)");
                                    beneListActivity.extraInfo = otpRef;
                                    String statusMessage = optJSONObject.optString("STMSG");
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusMessage, "optString(...)");
                                    DialogHelper.showStatusDialog(1, beneListActivity, "Success!", statusMessage);
                                }
                            } else if (kotlin.jvm.internal.Intrinsics.areEqual(beneListActivity.sptpCode, "2") && beneListActivity.isSplit) {
                                String batchNo = optJSONObject.optString("BATCHNO", "n/a");
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(batchNo, "optString(...)");
                                beneListActivity.batchNo = batchNo;
                                PaymentViewModel paymentViewModel = beneListActivity.viewModel;
                                if (paymentViewModel == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentViewModel");
                                    throw null;
                                }
                                int pendingCount = beneListActivity.pendingCount;
                                String statusMessage = optJSONObject.optString("STMSG");
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusMessage, "optString(...)");
                                paymentViewModel.onSubmitted(pendingCount, statusMessage);
                            } else {
                                String statusMessage = optJSONObject.optString("STMSG");
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusMessage, "optString(...)");
                                DialogHelper.showIconDialog(beneListActivity, 1, "Success!", statusMessage, false, new BeneActionTask(beneListActivity, 1));
                            }
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(
                                    beneListActivity.sptpCode,
                                    "2") && beneListActivity.isSplit) {
                            // Reached for any STCODE other than "0" in split mode. Unlike the
                            // success paths, STMSG is read with getString here, so a missing
                            // message throws instead of yielding empty text.
                            PaymentViewModel paymentViewModel = beneListActivity.viewModel;
                            if (paymentViewModel == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentViewModel");
                                throw null;
                            }
                            int pendingCount = beneListActivity.pendingCount;
                            String statusMessage = optJSONObject.getString("STMSG");
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusMessage, "getString(...)");
                            paymentViewModel.onError(pendingCount, statusMessage);
                        } else {
                            // Outside split mode the failure message appears in a type-2 status
                            // dialog titled Error!.
                            String statusMessage = optJSONObject.getString("STMSG");
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusMessage, "getString(...)");
                            DialogHelper.showStatusDialog(2, beneListActivity, "Error!", statusMessage);
                        }
                    }

                    return unit;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw statement never executes; it only lets the
            // catch block end in a throw.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked or not, as itself: the cast to T is erased at runtime and T
     * is inferred as RuntimeException at the call site, so nothing is wrapped and callers see the
     * original exception type.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
