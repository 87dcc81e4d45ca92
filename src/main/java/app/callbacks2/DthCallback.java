/*
 * Handles the DTH recharge screen, with one behaviour per instance chosen by the caseIndex given
 * at construction. Case 0 consumes UiState updates: it toggles the progress dialog, reports
 * errors, and interprets the MRRESP response. Cases 1 to 4 react to view clicks: they open the
 * operator picker, check the operator, fetch customer info, or confirm a recharge. Any other case
 * applies an OperatorModel picked in the operator dialog. The click cases write
 * activity.actionType before sending a request, and case 0 reads that same field to decide how to
 * treat a response. JSONExceptions leave invoke unchecked through sneakyThrow.
 */
package app.callbacks2;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.galvilix.R;
import com.galvilix.activity.DTHActivity;
import com.galvilix.customViews.SmartInputField;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.CommonUtils;
import androidx.appcompat.app.AppCompatDialog;
import launcher.ActivityLauncher;
import app.menu.ActionType;
import app.menu.MemberSession;
import app.model2.OperatorModel;
import app.model2.UiState;
import app.report.DialogHelper;
import app.soap.ServiceType;
import app.sms.RequestSender;
import text.StringBuilderUtil;
import app.data.OperatorDialogs;
import app.data.ProgressDialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The argument's runtime type must match the case: UiState for 0, View for 1 to 4, and
 * OperatorModel for any other value. A mismatch fails with ClassCastException at the first cast.
 */
public final class DthCallback implements Function1 {

    public final int caseIndex;

    public final DTHActivity activity;

    public DthCallback(final DTHActivity activity, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object obj) {
        Unit unit;
        // Missing keys make getJSONObject and getString throw JSONException, which this block
        // rethrows unchecked instead of swallowing.
        try {
            switch (caseIndex) {
                case (0): {
                    UiState stateX = (UiState) obj;
                    final boolean isLoading = stateX.isLoading;
                    final DTHActivity thisActivity = activity;
                    // The shared static progress dialog is shown while loading and torn down
                    // otherwise, so every state update leaves it in a consistent state.
                    if (isLoading) {
                        ProgressDialogHelper.showProgress(thisActivity);
                    } else {
                        try {
                            Dialog dialog = ProgressDialogHelper.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // The field is reset to null even when the dialog was not showing, so
                            // later code never finds a stale dialog there.
                            ProgressDialogHelper.progressDialog = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    final String error = stateX.error;
                    // The error and the data are checked independently, so a state carrying both
                    // shows the error and still processes the response.
                    if (error != null) {
                        Log.e("TAG", "Error: ".concat(error));
                        final ActionType type = thisActivity.actionType;
                        // An OTHER action shows no error dialog at all. A CHECK action gets an
                        // icon dialog whose follow-up is DthStep case 3, and every other action
                        // gets a plain status dialog.
                        if (type != ActionType.OTHER) {
                            if (type == ActionType.CHECK)
                                DialogHelper.showIconDialog(thisActivity, 2, "Error!", error, false, new DthStep(thisActivity, 3));
                            else {
                                DialogHelper.showStatusDialog(2, thisActivity, "Error!", error);
                            }
                        }
                    }

                    final JSONObject data = stateX.data;
                    if (data != null) {
                        // Both keys are mandatory: if MRRESP or STCODE is absent, a JSONException
                        // ends the whole call.
                        final JSONObject response = data.getJSONObject("MRRESP");
                        String jsonObj = response.getString("STCODE");

                        // STCODE "0" is the only success value. Any other code shows STMSG as an
                        // error, unless the action is OTHER.
                        if (jsonObj.equals("0")) {
                            // The branch uses the raw enum ordinal. Only ordinals 8, 30 and 33
                            // have success handling, and any other ordinal does nothing with a
                            // successful response.
                            final int ordinal = thisActivity.actionType.ordinal();
                            if (ordinal != 8) {
                                if (ordinal != 30) {
                                    if (ordinal == 33) {
                                        JSONObject info = response.getJSONObject("STMSG");
                                        // The default of "" clears the amount field when AMT is
                                        // absent instead of keeping the old value.
                                        thisActivity.getBinding().amountField.setText(info.optString("AMT", ""));
                                        String checkedEmoji = thisActivity.getString(R.string.checked_emoji);
                                        // The single-argument optString returns "" for a missing
                                        // key, so an absent F field becomes an empty line rather
                                        // than "null".
                                        String field1 = info.optString("F1");
                                        String field2 = info.optString("F2");
                                        String field3 = info.optString("F3");
                                        String field4 = info.optString("F4");
                                        String field5 = info.optString("F5");
                                        String field6 = info.optString("F6");
                                        // The heading, the emoji string and then F1 through F6 are
                                        // passed in order, each field followed by a newline, to
                                        // produce the details text.
                                        StringBuilder sb = StringBuilderUtil.builderOf("Info Details", checkedEmoji, ":\n\n", field1, "\n");
                                        CommonUtils.appendAll(sb, field2, "\n", field3, "\n");
                                        CommonUtils.appendAll(sb, field4, "\n", field5, "\n");
                                        String details = ActivityLauncher.appendAndBuild(sb, field6, "\n");
                                        String customerId = ((SmartInputField) thisActivity.getBinding().customerIdField).getText();
                                        // The amount is read back from the field after it was set
                                        // from AMT above, so the summary shows the amount the
                                        // server returned.
                                        String amount1 = thisActivity.getBinding().amountField.getText();
                                        OperatorModel item = thisActivity.selectedOperator;
                                        // This throws NullPointerException if no operator is
                                        // selected at this point.
                                        Intrinsics.checkNotNull(item);

                                        String operatorName = item.serviceName;
                                        String summary = StringBuilderUtil.appendAndBuild(StringBuilderUtil.builderOf("Cust ID / No. : ", customerId, "\nRecharge Amount : ", amount1, "\nOperator : "), operatorName, "\n", details);
                                        // 0 is View.VISIBLE. The inline panel shows only the
                                        // details, while the dialog shows the longer summary with
                                        // the ID, amount and operator in front.
                                        thisActivity.getBinding().customerInfoLayout.setVisibility(0);
                                        thisActivity.getBinding().customerInfoText.setText(details);
                                        DialogHelper.showStatusDialog(4, thisActivity, "Customer Info!", summary);
                                    }
                                } else {
                                    // "N/A" is used when OPER is missing and also takes part in
                                    // the matching below.
                                    final String message = response.getJSONObject("STMSG").optString("OPER", "N/A");

                                    ArrayList<OperatorModel> items = thisActivity.operatorList;
                                    ArrayList<OperatorModel> destination = new ArrayList<>();
                                    for (Object element : items) {
                                        final OperatorModel item1 = (OperatorModel) element;
                                        // The match is tried in both directions, ignoring case.
                                        // For example, service name "Alpha" and OPER "alpha hd"
                                        // match because the second test finds "Alpha" inside
                                        // "alpha hd". A blank service name matches any message.
                                        if (StringsKt.contains(item1.serviceName, message, true) || StringsKt.contains(message, item1.serviceName, true)) {
                                            destination.add(item1);
                                        }
                                    }
                                    // No match gives dialog type 2 titled "Not Matched!". One or
                                    // more matches give type 1 titled "Verified!". The matched
                                    // operators go to TaskFunction0 either way.
                                    DialogHelper.showIconDialog(thisActivity, destination.isEmpty() ? 2 : 1, destination.isEmpty() ? "Not Matched!" : "Verified!", StringBuilderUtil.concat("Operator Name : ", message), false, new TaskFunction0(destination, thisActivity));
                                }
                            } else {
                                // optString returns "" rather than null when STMSG is missing, so
                                // the check below only guards the declared type.
                                final String proceedMessage = response.optString("STMSG");
                                Intrinsics.checkNotNull(proceedMessage);
                                // The full MRRESP object is handed to the follow-up task together
                                // with the activity.
                                DialogHelper.showIconDialog(thisActivity, 1, "DTH Recharge Proceed", proceedMessage, false, new TaskFunction0(0, thisActivity, response));
                            }
                        } else if (thisActivity.actionType != ActionType.OTHER) {
                            // On a failure code STMSG is required: getString throws if it is
                            // missing.
                            String msg = response.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                            DialogHelper.showStatusDialog(2, thisActivity, "Error", msg);
                        }
                    }
                    return unit = Unit.INSTANCE;
                }
                case (1): {
                    View it = (View) obj;
                    Intrinsics.checkNotNullParameter(it, "it");

                    activity.showOperatorDialog();
                    return unit = Unit.INSTANCE;
                }
                case (2): {
                    View it = (View) obj;
                    Intrinsics.checkNotNullParameter(it, "it");

                    DTHActivity thisActivity = activity;
                    // The field's own validation runs first, then a minimum length of 7. For
                    // example, "123456" is rejected with an error and "1234567" passes.
                    if (((SmartInputField) thisActivity.getBinding().customerIdField).validate(true)) {
                        int length = ((SmartInputField) thisActivity.getBinding().customerIdField).getText().length();
                        if (length < 7) {
                            ((SmartInputField) thisActivity.getBinding().customerIdField).showError(thisActivity.getString(R.string.please_enter_valid_customer_id_no), true);
                        } else {
                            // CHECK is stored before sending, so case 0 later knows to use the
                            // CHECK error dialog for this request.
                            thisActivity.actionType = ActionType.CHECK;
                            String text = ((SmartInputField) thisActivity.getBinding().customerIdField).getText();
                            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");

                            // User text is XML-escaped because it is placed inside the request
                            // markup; for example "a<b" becomes "a&lt;b".
                            String request = "<REQTYPE>DOPRCH</REQTYPE><MOBNO>" + escapeXml(text) + "</MOBNO>";
                            RequestSender.send((RequestSender) thisActivity.viewModel.getValue(), thisActivity, request, "DTHOperatorCheck", ServiceType.OTHER, false, 48);
                        }
                    }
                    return unit = Unit.INSTANCE;
                }
                case 3: {
                    View it = (View) obj;
                    Intrinsics.checkNotNullParameter(it, "it");

                    DTHActivity
                            thisActivity = activity;
                    // This applies the same two-step customer ID validation as case 2.
                    if (((SmartInputField) thisActivity.getBinding().customerIdField).validate(true)) {
                        int length = ((SmartInputField) thisActivity.getBinding().customerIdField).getText().length();
                        if (length < 7) {
                            ((SmartInputField) thisActivity.getBinding().customerIdField).showError(thisActivity.getString(R.string.please_enter_valid_customer_id_no), true);
                        } else {
                            final OperatorModel info = thisActivity.selectedOperator;
                            // Without a selected operator, no request is sent. The user gets a
                            // validation dialog whose follow-up is DthStep case 1.
                            if (info == null) {
                                DialogHelper.showIconDialog(thisActivity, 2, "Validation!", "Please select operator first", false, new DthStep(thisActivity, 1));
                            } else {
                                thisActivity.actionType = ActionType.FETCH;
                                String text = ((SmartInputField) thisActivity.getBinding().customerIdField).getText();
                                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                                Intrinsics.checkNotNull(info);

                                String serviceId = info.serviceID;
                                Intrinsics.checkNotNull(serviceId);
                                // Only the typed ID goes through escapeXml. For example, ID
                                // "12&45" and service ID "7" give
                                // <MOBILE>12&amp;45</MOBILE><SERID>7</SERID>.
                                String request = "<REQTYPE>GDID</REQTYPE><MOBILE>" + escapeXml(text) + "</MOBILE><SERID>" + serviceId + "</SERID>";
                                RequestSender.send((RequestSender) thisActivity.viewModel.getValue(), thisActivity, request, "GetDTHInfo_Dynamic", ServiceType.OTHER, false, 48);
                            }
                        }
                    }
                    return unit = Unit.INSTANCE;
                }
                case 4: {
                    View it = (View) obj;
                    Intrinsics.checkNotNullParameter(it, "it");

                    DTHActivity thisActivity = activity;
                    if (((SmartInputField) thisActivity.getBinding().customerIdField).validate(true)) {
                        int length = ((SmartInputField) thisActivity.getBinding().customerIdField).getText().length();

                        if (length < 7) {
                            ((SmartInputField) thisActivity.getBinding().customerIdField).showError(thisActivity.getString(R.string.please_enter_valid_customer_id_no), true);
                        } else {
                            // When the session flag is set, the confirmation field must be valid,
                            // at least 7 characters long, and exactly equal to the main ID. Each
                            // failure returns early with nothing sent.
                            if (MemberSession.instance.isConfirmFields2()) {
                                if (!((SmartInputField) thisActivity.getBinding().confirmCustomerIdField).validate(true)) {
                                    return unit = Unit.INSTANCE;
                                }
                                if (((SmartInputField) thisActivity.getBinding().confirmCustomerIdField).getText().length() < 7) {
                                    ((SmartInputField) thisActivity.getBinding().confirmCustomerIdField).showError(thisActivity.getString(R.string.please_enter_valid_customer_id_no), true);
                                    return unit = Unit.INSTANCE;
                                }
                                // areEqual compares strings with equals, so a difference in case
                                // or spaces counts as a mismatch.
                                if (!Intrinsics.areEqual(((SmartInputField) thisActivity.getBinding().confirmCustomerIdField).getText(), ((SmartInputField) thisActivity.getBinding().customerIdField).getText())) {
                                    ((SmartInputField) thisActivity.getBinding().confirmCustomerIdField).showError("Confirmation Customer ID Not Matched", true);
                                    return unit = Unit.INSTANCE;
                                }
                            }
                            // The operator is checked only after the IDs pass. The follow-up here
                            // is DthStep case 2.
                            if (thisActivity.selectedOperator == null) {
                                DialogHelper.showIconDialog(thisActivity, 2, "Validation!", "Please select operator first", false, new DthStep(thisActivity, 2));
                            } else {
                                String cIdNo = ((SmartInputField) thisActivity.getBinding().customerIdField).getText();
                                String amount1 = thisActivity.getBinding().amountField.getText();
                                OperatorModel item = thisActivity.selectedOperator;
                                Intrinsics.checkNotNull(item);

                                String operatorName = item.serviceName;
                                // For example, ID "1234567", amount "100" and operator "Alpha"
                                // give a summary listing those three values followed by the
                                // closing question.
                                String checkmsg = StringBuilderUtil.builderOf("DTH Recharge Summary!!\n\nCust ID / No. : ", cIdNo, "\nRecharge Amount : ", amount1, "\nOperator : ").append(operatorName).append("\n\nAre you sure, you want to do DTH Recharge?").toString();

                                Intrinsics.checkNotNullParameter(checkmsg, "message");
                                // The amount is validated last. If it fails, no dialog appears,
                                // and actionType is left as it was, since this case never sets it.
                                if (thisActivity.getBinding().amountField.validate(true)) {
                                    // Confirming hands control to DthStep case 0.
                                    DialogHelper.showConfirmDialog(thisActivity, checkmsg, true, new DthStep(thisActivity, 0));
                                }
                            }
                        }
                    }
                    return unit = Unit.INSTANCE;
                }
                default: {
                    OperatorModel it = (OperatorModel) obj;
                    Intrinsics.checkNotNullParameter(it, "it");

                    DTHActivity thisActivity = activity;
                    // 8 is View.GONE. It hides customer info shown for the previous operator
                    // before the new one is applied.
                    thisActivity.getBinding().customerInfoLayout.setVisibility(8);
                    thisActivity.onOperatorSelected(it);
                    Dialog dialog = OperatorDialogs.dialog;
                    // The shared picker dialog is dismissed only if it is showing. Its static
                    // field is not set to null here.
                    if (dialog != null && dialog.isShowing()) {
                        AppCompatDialog ref = OperatorDialogs.dialog;
                        Intrinsics.checkNotNull(ref);
                        ref.dismiss();
                    }
                    return unit = Unit.INSTANCE;
                }
            }
        } catch (JSONException e) {
            // The checked JSONException escapes invoke, which does not declare it.
            throw sneakyThrow(e);
        }
    }

    // Escapes XML special characters in user input placed into a request
    private static String escapeXml(final String value) {
        // "&" must be replaced first. Otherwise the "&" inside "&lt;" and the other new entities
        // would be escaped again, for example "<" would end up as "&amp;lt;".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    // Rethrows a checked exception without declaring it, as the Kotlin callers expect
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
        // The cast to T is unchecked and erased at runtime, so the original exception object is
        // thrown unchanged. The method never returns; its RuntimeException return type only lets
        // callers write "throw sneakyThrow(e)".
        throw (T) throwable;
    }
}
