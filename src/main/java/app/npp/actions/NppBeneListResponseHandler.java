/*
 * Handles clicks and server replies for the beneficiary list screen, with an integer kind choosing
 * the branch. Kind 0 closes the pending dialog; kinds 1 to 3 all open NPPAddActivity for a result,
 * passing the screen's navigation data. Any other kind treats its argument as a UiState: it shows
 * or hides the shared progress dialog, reports errors, then reads the MRRESP reply and dispatches
 * on the activity's currentStep. In payment flow results go to PaymentViewModel for the current
 * paymentIndex; otherwise the user sees dialogs whose follow-up actions are NppBeneListAction
 * kinds.
 */
package app.npp.actions;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.galvilix.nppDMR.activities.NPPAddActivity;
import com.galvilix.nppDMR.activities.NPPBeneListActivity;

import app.callbacks3.ItemList;

import app.common.CommonUtils;

import kotlin.jvm.functions.Function1;

import app.data.ProgressDialogHelper;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.Unit;

import app.menu.ActionType;

import app.model2.NavigationData;

import app.model2.UiState;

import remittance.model.BeneficiaryModel;

import payment.PaymentViewModel;

import app.report.DialogHelper;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

import text.StringBuilderUtil;

import org.json.JSONObject;

public final class NppBeneListResponseHandler implements Function1 {
    public final NPPBeneListActivity activity;
    /**
     * Kinds 0 to 3 expect a View argument and any other value a UiState; LiveDataObserverAdapter
     * with kind 1 forwards observed values to this type.
     */
    public final int kind;

    public NppBeneListResponseHandler(NPPBeneListActivity nPPBeneListActivity, int i2) {
        this.kind = i2;
        this.activity = nPPBeneListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // getJSONObject and getString can throw JSONException, which invoke cannot declare; the
        // catch hands every throwable to rethrow unchanged.
        try {
            int i2 = this.kind;
            NPPBeneListActivity nPPBeneListActivity = this.activity;
            Unit unit = Unit.INSTANCE;
            switch (i2) {
                case 0: {
                    View view = (View) obj;
                    int i3 = NPPBeneListActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Dismisses the pending dialog only if one is stored; the field itself is left
                    // as is.
                    AppCompatDialog alertDialogRef = nPPBeneListActivity.pendingRequest;
                    if (alertDialogRef != null) {
                        alertDialogRef.dismiss();
                    }
                    return unit;
                }
                case 1: {
                    View view = (View) obj;
                    int i3 = NPPBeneListActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(view, "it");
                    Intent intent = new Intent(nPPBeneListActivity, NPPAddActivity.class);
                    NavigationData navigationData = nPPBeneListActivity.navData;
                    // navData must be set before any of kinds 1 to 3 runs, or this throws
                    // NullPointerException.
                    Intrinsics.checkNotNull(navigationData);
                    intent.putExtra("NAV_DATA", navigationData);
                    ActivityResultLauncher activityLauncher = nPPBeneListActivity.paymentLauncher;
                    // A paymentLauncher that was never assigned throws
                    // UninitializedPropertyAccessException instead of launching.
                    if (activityLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
                        throw null;
                    }
                    activityLauncher.launch(intent);
                    return unit;
                }
                case 2: {
                    View view = (View) obj;
                    int i3 = NPPBeneListActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(view, "it");
                    Intent intent = new Intent(nPPBeneListActivity, NPPAddActivity.class);
                    NavigationData navigationData = nPPBeneListActivity.navData;
                    Intrinsics.checkNotNull(navigationData);
                    intent.putExtra("NAV_DATA", navigationData);
                    ActivityResultLauncher activityLauncher = nPPBeneListActivity.paymentLauncher;
                    if (activityLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
                        throw null;
                    }
                    activityLauncher.launch(intent);
                    return unit;
                }
                case 3: {
                    View view = (View) obj;
                    int i3 = NPPBeneListActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(view, "it");
                    Intent intent = new Intent(nPPBeneListActivity, NPPAddActivity.class);
                    NavigationData navigationData = nPPBeneListActivity.navData;
                    Intrinsics.checkNotNull(navigationData);
                    intent.putExtra("NAV_DATA", navigationData);
                    ActivityResultLauncher activityLauncher = nPPBeneListActivity.paymentLauncher;
                    if (activityLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
                        throw null;
                    }
                    activityLauncher.launch(intent);
                    return unit;
                }
                default: {
                    UiState uiState = (UiState) obj;
                    int i3 = NPPBeneListActivity.DEFAULT_CODE;
                    boolean loading = uiState.isLoading;
                    // Loading shows the progress dialog; any other state hides it, so each UiState
                    // either opens or closes it.
                    if (loading) {
                        ProgressDialogHelper.showProgress(nPPBeneListActivity);
                    } else {
                        // Dismissal failures are printed and swallowed, so a dialog that cannot be
                        // closed does not stop error or data handling below.
                        try {
                            Dialog dialog = ProgressDialogHelper.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // The shared reference is cleared even when the dialog was not
                            // showing.
                            ProgressDialogHelper.progressDialog = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    String error = uiState.error;
                    ActionType submit = ActionType.SUBMIT;
                    ActionType check = ActionType.CHECK;
                    // Error and data are checked one after the other, so a state carrying both
                    // triggers both paths.
                    if (error != null) {
                        if (nPPBeneListActivity.isPaymentFlow) {
                            ActionType currentStep = nPPBeneListActivity.currentStep;
                            // A null currentStep throws UninitializedPropertyAccessException
                            // instead of being treated as an unknown step.
                            if (currentStep == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                            // Only CHECK and SUBMIT report errors to the payment view model; in
                            // payment flow, errors during any other step produce no message.
                            if (currentStep == check) {
                                PaymentViewModel paymentViewModel = nPPBeneListActivity.paymentViewModel;
                                if (paymentViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("paymentViewModel");
                                    throw null;
                                }
                                paymentViewModel.onCheckFailed(nPPBeneListActivity.paymentIndex, error);
                            } else if (currentStep == submit) {
                                PaymentViewModel paymentViewModel = nPPBeneListActivity.paymentViewModel;
                                if (paymentViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("paymentViewModel");
                                    throw null;
                                }
                                paymentViewModel.onSubmitFailed(nPPBeneListActivity.paymentIndex, error);
                            }
                        } else {
                            // Outside payment flow the error is logged and also shown as an error
                            // dialog.
                            Log.e("TAG", "Error: ".concat(error));
                            DialogHelper.showMessage(2, nPPBeneListActivity, "Error!", error);
                        }
                    }
                    JSONObject response = uiState.data;
                    if (response != null) {
                        // The reply must hold an MRRESP object with an STCODE string, or
                        // JSONException is thrown; STCODE "0" means success and anything else a
                        // failure.
                        JSONObject jsonObject = response.getJSONObject("MRRESP");
                        if (jsonObject.getString("STCODE").equals("0")) {
                            ActionType currentStep = nPPBeneListActivity.currentStep;
                            if (currentStep == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                            // Dispatch uses the enum position of currentStep, so reordering or
                            // inserting ActionType constants changes which branch each step
                            // reaches.
                            int ordinal = currentStep.ordinal();
                            if (ordinal != 8) {
                                if (ordinal != 12) {
                                    switch (ordinal) {
                                        // Saves the OTP reference in lastMode, then either reports
                                        // OTP sent to the payment view model or asks the user to
                                        // confirm the transfer.
                                        case 30: {
                                            String message = jsonObject.optString("STMSG");
                                            String otpRef = jsonObject.optString("OTPREF");
                                            Intrinsics.checkNotNullExpressionValue(otpRef, "optString(...)");
                                            nPPBeneListActivity.lastMode = otpRef;
                                            if (nPPBeneListActivity.isPaymentFlow) {
                                                PaymentViewModel paymentViewModel = nPPBeneListActivity.paymentViewModel;
                                                if (paymentViewModel == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("paymentViewModel");
                                                    throw null;
                                                }
                                                int paymentIndex = nPPBeneListActivity.paymentIndex;
                                                // STMSG is read with optString, so an absent message
                                                // arrives as an empty string and this check passes.
                                                Intrinsics.checkNotNull(message);
                                                paymentViewModel.onOtpSent(paymentIndex, message);
                                                break;
                                            }
                                            BeneficiaryModel beneficiary = nPPBeneListActivity.remitterInfo;
                                            Intrinsics.checkNotNull(beneficiary);
                                            String name = beneficiary.rName;
                                            BeneficiaryModel beneficiary2 = nPPBeneListActivity.remitterInfo;
                                            Intrinsics.checkNotNull(beneficiary2);
                                            String mobileNumber = beneficiary2.rMobileNo;
                                            BeneficiaryModel beneficiary3 = nPPBeneListActivity.remitterInfo;
                                            Intrinsics.checkNotNull(beneficiary3);
                                            String bankName = beneficiary3.rBankName;
                                            BeneficiaryModel beneficiary4 = nPPBeneListActivity.remitterInfo;
                                            Intrinsics.checkNotNull(beneficiary4);
                                            String ifsc = beneficiary4.rIfsc;
                                            // lastCustomerId holds the mode code set by
                                            // NppBeneListClickHandler: "1" shows IMPS and any
                                            // other value NEFT.
                                            String mode = Intrinsics.areEqual(nPPBeneListActivity.lastCustomerId, "1") ? "IMPS" : "NEFT";
                                            BeneficiaryModel beneficiary5 = nPPBeneListActivity.remitterInfo;
                                            Intrinsics.checkNotNull(beneficiary5);
                                            String accountNumber = beneficiary5.rAcNo;
                                            String amount = nPPBeneListActivity.lastAmount;
                                            // The summary lists name, mobile, bank, IFSC, mode and
                                            // account from remitterInfo, ending with the saved
                                            // amount; each remitterInfo read throws if it is null.
                                            StringBuilder builder = StringBuilderUtil.startBuilder("Are you sure want to do money transfer and the details of transaction is as below?\n\nRecipient Name : ",
                                                    name, "\nMobile No : ", mobileNumber, "\nBank : ");
                                            CommonUtils.appendAll(builder, bankName, "\nIFSC : ", ifsc, "\nMode : ");
                                            CommonUtils.appendAll(builder, mode, "\nA/C No. : ", accountNumber, "\nAmount : ");
                                            // Confirming runs NppBeneListAction kind 4, which
                                            // opens the OTP dialog for the transfer.
                                            DialogHelper.showConfirmation(nPPBeneListActivity, builder.append(amount).toString(), true,
                                                    new NppBeneListAction(nPPBeneListActivity, 4));
                                            break;
                                        }
                                        case 31:
                                            // An OTPREQ of 1 asks for an OTP before the step
                                            // completes; a missing or other value counts as done.
                                            if (jsonObject.optInt("OTPREQ", 0) == 1) {
                                                nPPBeneListActivity.showDefaultOtpDialog(new ItemList(14, nPPBeneListActivity));
                                                break;
                                            }
                                            // After the result dialog, NppBeneListAction kind 1
                                            // clears remitterInfo and asks the customer to log in
                                            // again.
                                            DialogHelper.showResult(nPPBeneListActivity, 1, "Delete Beneficiary!",
                                                    "Beneficiary Deleted Successfully", false,
                                                    new NppBeneListAction(nPPBeneListActivity, 1));
                                            break;
                                        case 32: {
                                            String message = jsonObject.optString("STMSG");
                                            Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                            // After this dialog, NppBeneListAction kind 3 clears
                                            // remitterInfo and asks for login again.
                                            DialogHelper.showResult(nPPBeneListActivity, 1, "Success!", message, false, new NppBeneListAction(nPPBeneListActivity, 3));
                                            break;
                                        }
                                        case 33: {
                                            // Here STMSG must be a JSON object, not text; it is
                                            // kept on the activity and then applied to the screen.
                                            JSONObject customerInfo = jsonObject.getJSONObject("STMSG");
                                            Intrinsics.checkNotNullExpressionValue(customerInfo, "getJSONObject(...)");
                                            nPPBeneListActivity.responseJson = customerInfo;
                                            nPPBeneListActivity.applyBeneficiaryResponse(customerInfo);
                                            break;
                                        }
                                        case 34: {
                                            String message = jsonObject.optString("STMSG");
                                            Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                            DialogHelper.showMessage(1, nPPBeneListActivity, "Success!", message);
                                            break;
                                        }
                                        // Any other step reaching a successful reply shows a fixed
                                        // error text instead of being ignored.
                                        default:
                                            DialogHelper.showMessage(2, nPPBeneListActivity, "Error!", "Unknow Call Type");
                                            break;
                                    }
                                } else {
                                    // Saves the OTP reference in lastMode before showing the
                                    // server message, so the later OTP step can use it.
                                    String otpRef = jsonObject.optString("OTPREF");
                                    Intrinsics.checkNotNullExpressionValue(otpRef, "optString(...)");
                                    nPPBeneListActivity.lastMode = otpRef;
                                    String message = jsonObject.optString("STMSG");
                                    Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                    DialogHelper.showMessage(1, nPPBeneListActivity, "Success!", message);
                                }
                            } else if (nPPBeneListActivity.isPaymentFlow) {
                                // A missing batch number is stored as "n/a", so the field always
                                // holds text after a successful transfer.
                                String batchNumber = jsonObject.optString("BATCHNO", "n/a");
                                Intrinsics.checkNotNullExpressionValue(batchNumber, "optString(...)");
                                nPPBeneListActivity.batchNumber = batchNumber;
                                PaymentViewModel paymentViewModel = nPPBeneListActivity.paymentViewModel;
                                if (paymentViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("paymentViewModel");
                                    throw null;
                                }
                                int paymentIndex = nPPBeneListActivity.paymentIndex;
                                String message = jsonObject.optString("STMSG");
                                Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                paymentViewModel.onTransferSucceeded(paymentIndex, message);
                            } else {
                                String message = jsonObject.optString("STMSG");
                                Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                // After the dialog, NppBeneListAction kind 2 clears the saved
                                // transfer values, refreshes the balance and asks for login again.
                                DialogHelper.showResult(nPPBeneListActivity, 1, "Success!", message, false, new NppBeneListAction(nPPBeneListActivity, 2));
                            }
                        } else if (nPPBeneListActivity.isPaymentFlow) {
                            // On a failed reply in payment flow, only CHECK and SUBMIT steps are
                            // reported; other steps show nothing.
                            ActionType currentStep = nPPBeneListActivity.currentStep;
                            if (currentStep == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                            if (currentStep == check) {
                                PaymentViewModel paymentViewModel = nPPBeneListActivity.paymentViewModel;
                                if (paymentViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("paymentViewModel");
                                    throw null;
                                }
                                int paymentIndex = nPPBeneListActivity.paymentIndex;
                                // Unlike the success branches, getString is used here, so a reply
                                // without STMSG throws JSONException.
                                String string = jsonObject.getString("STMSG");
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                paymentViewModel.onCheckFailed(paymentIndex, string);
                            } else if (currentStep == submit) {
                                PaymentViewModel paymentViewModel = nPPBeneListActivity.paymentViewModel;
                                if (paymentViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("paymentViewModel");
                                    throw null;
                                }
                                int paymentIndex = nPPBeneListActivity.paymentIndex;
                                String string = jsonObject.getString("STMSG");
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                paymentViewModel.onSubmitFailed(paymentIndex, string);
                            }
                        } else {
                            // Outside payment flow the failure text goes to an error dialog; a
                            // missing STMSG throws JSONException.
                            String string = jsonObject.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            DialogHelper.showMessage(2, nPPBeneListActivity, "Error!", string);
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable th) {
            // rethrow never returns; the throw keyword only satisfies the compiler's flow checks.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable, checked or not, leaves
        // unchanged.
        throw (T) thrown;
    }
}
