/*
 * Handles clicks, selections and view-model results on the Prepaid recharge screen; the mode given
 * at construction decides how the single argument is read. Mode 0 opens the operator picker with a
 * mode-1 callback, which stores the chosen operator and closes the picker, and modes 2 and 3 copy
 * a plan amount into the amount field. Modes 4 and 5 set host.rechargeType and send plan or offer
 * requests through the host's view model, and mode 6 validates the form and asks for confirmation.
 * Any other mode treats the argument as a UiState: it shows or hides progress, reports errors and
 * parses the response by host.rechargeType, the state it shares with modes 4 and 5.
 */
package app.callbacks2;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.galvilix.activity.Prepaid;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.OperatorAdapter;
import app.soap.ServiceType;
import app.common.CommonUtils;
import app.data.OperatorDialogs;
import app.data.ProgressDialogHelper;
import format.DigitCounter;
import launcher.ActivityLauncher;
import app.menu.MemberSession;
import app.model2.OperatorModel;
import app.model2.PlanItem;
import app.model2.UiState;
import app.report.DialogHelper;
import app.sms.RequestSender;
import text.StringBuilderUtil;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

/**
 * Callback implementations for Prepaid activity (selection/result handlers).
 */
public final class PrepaidCallback implements Function1 {

    public final Prepaid host;
    /**
     * Set at construction; any value other than 0 to 6 makes invoke treat its argument as a
     * UiState.
     */
    public final int mode;

    public PrepaidCallback(Prepaid host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object invoke(Object param) {
        // The whole body sits in one try, so checked exceptions such as JSONException from
        // getJSONObject or IOException from the logo file write leave invoke unchanged through
        // sneakyThrow.
        try {
            switch (mode) {
                case 0: {
                    View it = (View) param;
                    int defaultValue = Prepaid.defaultValue;
                    Intrinsics.checkNotNullParameter(it, "it");
                    ArrayList circles = host.circleList;
                    // The picker's item callback is a mode-1 PrepaidCallback on the same host, so
                    // tapping an operator ends in case 1 below.
                    PrepaidCallback callback = new PrepaidCallback(host, 1);
                    ActionDispatcher2 pulseHost = new ActionDispatcher2(4, host);
                    OperatorDialogs.show(host, circles, new OperatorAdapter(host, "pr", circles, callback, pulseHost));
                    return Unit.INSTANCE;
                }

                case 1: {
                    OperatorModel operator = (OperatorModel) param;
                    int defaultValue = Prepaid.defaultValue;
                    Intrinsics.checkNotNullParameter(operator, "it");
                    // Modes 4, 5 and 6 refuse to go on while host.selectedOperator is null, so
                    // storing the choice here is what lets them proceed.
                    host.selectedOperator = operator;
                    host.onOperatorSelected(operator);
                    // OperatorDialogs.dialog is a static shared dialog; it is dismissed only if it
                    // exists and is showing, so a selection made with no picker open changes
                    // nothing else.
                    Dialog dialog = OperatorDialogs.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        AppCompatDialog ref = OperatorDialogs.dialog;
                        Intrinsics.checkNotNull(ref);
                        ref.dismiss();
                    }
                    return Unit.INSTANCE;
                }

                case 2: {
                    PlanItem plan = (PlanItem) param;
                    int defaultValue = Prepaid.defaultValue;
                    Intrinsics.checkNotNullParameter(plan, "planModel");
                    host.getBinding().amountInput.setText(plan.amount);
                    return Unit.INSTANCE;
                }

                case 3: {
                    JSONObject jsonObject = (JSONObject) param;
                    int defaultValue = Prepaid.defaultValue;
                    Intrinsics.checkNotNullParameter(jsonObject, "selectedRow");
                    // optString returns "" for a missing key, so a row without "rs" empties the
                    // amount field instead of writing "null".
                    String rs = jsonObject.optString("rs");
                    jsonObject.optString("validity");
                    jsonObject.optString("desc");
                    host.getBinding().amountInput.setText("" + rs);
                    return Unit.INSTANCE;
                }

                case 4: {
                    View it = (View) param;
                    int defaultValue = Prepaid.defaultValue;
                    Intrinsics.checkNotNullParameter(it, "it");
                    MemberSession session = MemberSession.instance;
                    // Simple plans are requested only when one of these three provider flags is
                    // set; with none set the click does nothing.
                    if (session.isMPlan2()
                        || session.isEZTMPlan2()
                        || session.isMobikwik2()) {
                        // The circle must pass the selector's own validation; a null validated
                        // value stops here and this code shows no message.
                        if (host.getBinding().circleSelector.getValidatedValue() != null) {
                            String circle = host.getBinding().circleSelector.getSelectedItem();
                            Intrinsics.checkNotNullParameter(circle, "circle");
                            OperatorModel operator = host.selectedOperator;
                            if (operator == null) {
                                DialogHelper.showMessage(2, host, "Error!", "Please select operator first");
                            } else {
                                // rechargeType is set before sending because the UiState branch
                                // routes the reply by it. For serviceId "12" and circle "DL" the
                                // body is
                                // "<REQTYPE>GSPLAN</REQTYPE><SERID>12</SERID><CIRCLE>DL</CIRCLE>".
                                host.rechargeType = app.callbacks2.ServiceType.SIMPLE_PLAN;
                                String serviceId = operator.serviceID;
                                Intrinsics.checkNotNull(serviceId);
                                String xml = "<REQTYPE>GSPLAN</REQTYPE><SERID>" + serviceId + "</SERID><CIRCLE>" + circle + "</CIRCLE>";
                                RequestSender.send(host.getViewModel(), host, xml, "GetSimplePlan", ServiceType.OTHER, false, 48);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }

                case 5: {
                    View it = (View) param;
                    int defaultValue = Prepaid.defaultValue;
                    Intrinsics.checkNotNullParameter(it, "it");
                    MemberSession session = MemberSession.instance;
                    if (session.isMPlan2()
                        || session.isEZTMPlan2()
                        || session.isMobikwik2()) {
                        // Uses the same provider check as mode 4, but this request needs a valid
                        // mobile number instead of a circle.
                        if (host.getBinding().mobileInput.validate(true)) {
                            String mobile = host.getBinding().mobileInput.getText();
                            Intrinsics.checkNotNullExpressionValue(mobile, "getText(...)");
                            OperatorModel operator = host.selectedOperator;
                            if (operator == null) {
                                DialogHelper.showMessage(2, host, "Error!", "Please select operator first");
                            } else {
                                // Marks the pending reply as an offer lookup; the mobile number
                                // and service id go into the body unescaped, next to each other.
                                host.rechargeType = app.callbacks2.ServiceType.ROFFER;
                                String serviceId = operator.serviceID;
                                Intrinsics.checkNotNull(serviceId);
                                String xml = "<REQTYPE>GPROD</REQTYPE><SERID>" + serviceId + "</SERID><MOBILE>" + mobile + "</MOBILE>";
                                RequestSender.send(host.getViewModel(), host, xml, "GetPrepaidROffer_Dynamic", ServiceType.OTHER, false, 48);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }

                case 6: {
                    View it = (View) param;
                    int defaultValue = Prepaid.defaultValue;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The checks run in a fixed order and stop at the first failure: operator
                    // chosen, mobile valid, confirmation valid and equal when isConfirmFields2 is
                    // on, then amount valid. Only a missing operator gets a dialog, and dismissing
                    // it runs PrepaidDialogCallback mode 0, which reopens the operator picker.
                    if (host.selectedOperator == null) {
                        DialogHelper.showMessageWithCallback(host, 2, "Details Missing!", "Please Select Operator Buddy!", false, new PrepaidDialogCallback(host, 0));
                    } else if (host.getBinding().mobileInput.validate(true)) {
                        if (MemberSession.instance.isConfirmFields2()) {
                            if (!host.getBinding().confirmMobileInput.validate(true)) {
                                return Unit.INSTANCE;
                            }
                            // areEqual compares the two texts exactly, so a stray space makes the
                            // numbers count as different.
                            if (!Intrinsics.areEqual(host.getBinding().confirmMobileInput.getText(), host.getBinding().mobileInput.getText())) {
                                host.getBinding().confirmMobileInput.showError("Confirmation Mobile No. Not Matched", true);
                                return Unit.INSTANCE;
                            }
                        }
                        if (host.getBinding().amountInput.validate(true)) {
                            // The flag is held in a Ref so that the TaskFunction0 run later sees
                            // the value set here. It is "1" only when the option group is visible
                            // (visibility 0 is View.VISIBLE) and its radio is checked; otherwise
                            // it stays "0".
                            Ref.ObjectRef errorHolder = new Ref.ObjectRef();
                            errorHolder.element = "0";
                            if (((RadioGroup) host.getBinding().optionGroup).getVisibility() == 0
                                && host.getBinding().optionRadio.isChecked()) {
                                errorHolder.element = "1";
                            }
                            String mobile = host.getBinding().mobileInput.getText();
                            String amount = host.getBinding().amountInput.getText();
                            OperatorModel operator = host.selectedOperator;
                            Intrinsics.checkNotNull(operator);
                            String operatorName = operator.serviceName;
                            // The confirmation text is built from the mobile number, amount and
                            // operator name, and TaskFunction0 mode 5 gets the host and the flag
                            // holder as the confirm action.
                            DialogHelper.showConfirmation(
                                host,
                                ActivityLauncher.appendAndBuild(
                                    StringBuilderUtil.startBuilder("Recharge Summary!!\n\nMobile No. : ", mobile, "\nRecharge Amount : ", amount, "\nOperator : "),
                                    operatorName,
                                    "\n\nAre you sure, you want to do recharge?"
                                ),
                                true,
                                new TaskFunction0(5, host, errorHolder)
                            );
                        }
                    }
                    return Unit.INSTANCE;
                }

                default: {
                    UiState state = (UiState) param;
                    int defaultValue = Prepaid.defaultValue;
                    // A loading state shows the progress dialog. Any other state dismisses it if
                    // it is showing and clears the static reference, so no dismissed dialog is
                    // left behind.
                    if (state.isLoading) {
                        ProgressDialogHelper.showProgress(host);
                    } else {
                        try {
                            Dialog dialog = ProgressDialogHelper.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            ProgressDialogHelper.progressDialog = null;
                        } catch (Exception exception) {
                            // A failure while dismissing is only printed, so the error and data
                            // handling below still run.
                            exception.printStackTrace();
                        }
                    }
                    String error = state.error;
                    // Error and data are checked separately, so one state can both show an error
                    // and process data.
                    if (error != null) {
                        Log.e("TAG", "Error: ".concat(error));
                        app.callbacks2.ServiceType currentType = host.rechargeType;
                        // During an operator check, dismissing the error dialog runs
                        // PrepaidDialogCallback mode 1, which switches to browse views. Errors
                        // while the type is CIRCLE are only logged, and every other type gets a
                        // plain error message.
                        if (currentType == app.callbacks2.ServiceType.OPERATOR_CHECK) {
                            DialogHelper.showMessageWithCallback(host, 2, "Error!", error, false, new PrepaidDialogCallback(host, 1));
                        } else if (currentType != app.callbacks2.ServiceType.CIRCLE) {
                            DialogHelper.showMessage(2, host, "Error!", error);
                        }
                    }
                    JSONObject response = state.data;
                    if (response != null) {
                        // getJSONObject and getString throw JSONException when MRRESP or STCODE is
                        // missing, and that exception leaves invoke through sneakyThrow. Only
                        // STCODE "0" counts as success.
                        JSONObject stMresp = response.getJSONObject("MRRESP");
                        String stCode = stMresp.getString("STCODE");
                        if (stCode.equals("0")) {
                            app.callbacks2.ServiceType currentType = host.rechargeType;
                            ArrayList<String> circleData = host.planList;
                            ArrayList<String> operatorData = host.offerList;
                            // Routing uses the ordinal of host.rechargeType, which must be
                            // non-null by now; an ordinal above 5 reaches the
                            // NoWhenBranchMatchedException below.
                            switch (currentType.ordinal()) {
                                case 0: {
                                    JSONObject stMsg = stMresp.optJSONObject("STMSG");
                                    if (stMsg != null) {
                                        String base64Logo = stMsg.optString("LOGO");
                                        // Flag 0 is Base64.DEFAULT. decodeByteArray returns null
                                        // when the bytes are not a readable image, and then
                                        // nothing is written.
                                        byte[] decodedLogo = Base64.decode(base64Logo, 0);
                                        Bitmap bitmap = decodedLogo == null
                                            ? null
                                            : BitmapFactory.decodeByteArray(decodedLogo, 0, decodedLogo.length);
                                        if (bitmap != null) {
                                            File parentDir = host.getFilesDir();
                                            File imagesDir = new File(parentDir, "operator_images");
                                            if (!imagesDir.exists()) {
                                                imagesDir.mkdirs();
                                            }
                                            // With selectedCircleId "7" the file is
                                            // operator_images/opr_7.png under the app's files
                                            // directory; a later logo for the same id overwrites
                                            // it, and PNG ignores the quality value 100.
                                            String fileName = DigitCounter.concat("opr_", host.selectedCircleId, ".png");
                                            File imageFile = new File(imagesDir, fileName);
                                            FileOutputStream fOut = new FileOutputStream(imageFile);
                                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                                            fOut.flush();
                                            fOut.close();
                                        }
                                    }
                                    break;
                                }

                                case 1: {
                                    ArrayList<OperatorModel> operators = host.circleList;
                                    try {
                                        JSONObject stMsg = stMresp.getJSONObject("STMSG");
                                        // Parse operator and circle
                                        String operName = stMsg.optString("OPER", "");
                                        Intrinsics.checkNotNullExpressionValue(operName, "optString(...)");
                                        String circleName = stMsg.optString("CIRC");
                                        // The old selection is cleared first, so when nothing
                                        // matches, the host falls back to browse views instead of
                                        // keeping a stale operator.
                                        host.selectedOperator = null;
                                        host.getBinding().circleText.setText(circleName);
                                        OperatorModel matchedOperator = null;
                                        // A reply of "vodafone" is matched only to a list entry
                                        // named exactly "vi", ignoring case, because neither name
                                        // contains the other.
                                        if (operName.equalsIgnoreCase("vodafone")) {
                                            Iterator<OperatorModel> iter = operators.iterator();
                                            while (iter.hasNext()) {
                                                OperatorModel op = iter.next();
                                                if (StringsKt.equals(op.serviceName, "vi", true)) {
                                                    matchedOperator = op;
                                                    break;
                                                }
                                            }
                                        } else {
                                            Iterator<OperatorModel> iter = operators.iterator();
                                            Intrinsics.checkNotNullExpressionValue(iter, "iterator(...)");
                                            while (iter.hasNext()) {
                                                OperatorModel op = iter.next();
                                                Intrinsics.checkNotNullExpressionValue(op, "next(...)");
                                                OperatorModel opTemp = op;
                                                String opName = opTemp.serviceName;
                                                Intrinsics.checkNotNull(opName);
                                                // Containment is tried both ways, ignoring case, and
                                                // the first list entry that passes wins: reply
                                                // "Airtel Prepaid" matches entry "Airtel". An empty
                                                // OPER, which is the default when the key is
                                                // missing, is contained in every name, so the first
                                                // operator in the list is picked.
                                                if (StringsKt.contains(opName, operName, true) || StringsKt.contains(operName, opTemp.serviceName, true)) {
                                                    matchedOperator = op;
                                                    break;
                                                }
                                            }
                                        }
                                        // Only a match fills the recharge views for the reported
                                        // circle; with no match, the null check that follows shows
                                        // the browse views.
                                        if (matchedOperator != null) {
                                            host.selectedOperator = matchedOperator;
                                            host.onOperatorSelected(matchedOperator);
                                            Intrinsics.checkNotNull(circleName);
                                            host.showRechargeViews(circleName);
                                        }
                                        if (host.selectedOperator == null) {
                                            host.showBrowseViews();
                                        }
                                    } catch (Exception exception) {
                                        // Any failure here, including a missing STMSG, shows the
                                        // exception message and falls back to browse views.
                                        DialogHelper.showMessage(2, host, "Exception!", String.valueOf(exception.getMessage()));
                                        host.showBrowseViews();
                                    }
                                    break;
                                }

                                case 2: {
                                    try {
                                        MemberSession session = MemberSession.instance;
                                        // For these provider flags STMSG is Base64 text decoded as
                                        // UTF-8; for all other providers it is shown as HTML
                                        // without decoding.
                                        if (session.isMobikwik2()
                                            || session.isMPlan2()
                                            || session.isEZTMPlan2()) {
                                            String base64Message = stMresp.getString("STMSG");
                                            byte[] decodedMessage = Base64.decode(base64Message, 0);
                                            Intrinsics.checkNotNullExpressionValue(decodedMessage, "decode(...)");
                                            Charset charset = Charsets.UTF_8;
                                            String decodedString = new String(decodedMessage, charset);
                                            // Decoded text that starts with "{" is parsed as a
                                            // plan object, and anything else goes to the web
                                            // dialog. The parser follows the first true flag in
                                            // the order Mobikwik, MPlan, EZTMPlan, which is not
                                            // the order of the outer check; EZTMPlan data sits
                                            // under RDATA.
                                            if (StringsKt.startsWith(decodedString, "{", false)) {
                                                JSONObject planData = new JSONObject(decodedString);
                                                LinkedHashMap<String, ArrayList<PlanItem>> planMap = new LinkedHashMap<>();
                                                if (session.isMobikwik2()) {
                                                    planMap = Prepaid.parseDataPlans(planData);
                                                } else if (session.isMPlan2()) {
                                                    planMap = Prepaid.parseRecordPlans(planData);
                                                } else if (session.isEZTMPlan2()) {
                                                    JSONObject rdata = planData.getJSONObject("RDATA");
                                                    Intrinsics.checkNotNullExpressionValue(rdata, "getJSONObject(...)");
                                                    planMap = Prepaid.parseKeyedPlans(rdata);
                                                }
                                                // The categories are the map's keys in insertion
                                                // order, so the sheet lists them in the order the
                                                // parser added them.
                                                ArrayList<String> categories = new ArrayList<>(planMap.keySet());
                                                host.showPlansSheet(categories, planMap);
                                            } else {
                                                host.showWebDialog(decodedString);
                                            }
                                        } else {
                                            String htmlMessage = stMresp.getString("STMSG");
                                            Intrinsics.checkNotNullExpressionValue(htmlMessage, "getString(...)");
                                            host.showWebDialog(htmlMessage);
                                        }
                                    } catch (JSONException exception) {
                                        // Only JSONException is caught here; other exceptions,
                                        // such as IllegalArgumentException from malformed Base64,
                                        // go on to the outer handler.
                                        DialogHelper.showMessage(2, host, "Exception!", "" + exception.getMessage());
                                    }
                                    break;
                                }

                                case 3: {
                                    JSONArray response1 = CommonUtils.getJsonArray(stMresp, "STMSG", "get(...)");
                                    try {
                                        // Lets the catch below compile; the parser may still throw JSONException
                                        if (false) {
                                            throw (JSONException) null;
                                        }
                                        // The STMSG array is parsed into offers grouped by
                                        // category and shown in the same plans sheet as the plan
                                        // branch above.
                                        LinkedHashMap<String, ArrayList<PlanItem>> offersMap = Prepaid.parseOfferPlans(response1);
                                        ArrayList<String> offerCategories = new ArrayList<>(offersMap.keySet());
                                        host.showPlansSheet(offerCategories, offersMap);
                                    } catch (JSONException exception) {
                                        DialogHelper.showMessage(2, host, "Exception!", "" + exception.getMessage());
                                    }
                                    break;
                                }

                                case 4: {
                                    JSONArray circles = CommonUtils.getJsonArray(stMresp, "STMSG", "get(...)");
                                    // Each circle adds its CIRNM to host.offerList and its CRID to
                                    // host.planList at the same index, so position i in both lists
                                    // describes one circle; missing keys give "". The lists are
                                    // appended to and never cleared, so a second reply adds to the
                                    // first.
                                    int length = circles.length();
                                    int index = 0;
                                    while (index < length) {
                                        JSONObject item = circles.getJSONObject(index);
                                        Intrinsics.checkNotNullExpressionValue(item, "getJSONObject(...)");
                                        JSONObject circleItem = item;
                                        // An empty object stops the loop with an "Unknown
                                        // Response" message, but the selector is still filled with
                                        // the circles read before it.
                                        if (circleItem.length() == 0) {
                                            DialogHelper.showMessage(2, host, "Success!", "App : Unknown Response");
                                            break;
                                        }
                                        String circleName = circleItem.optString("CIRNM", "");
                                        String packageId = circleItem.optString("CRID", "");
                                        operatorData.add("" + circleName);
                                        circleData.add("" + packageId);
                                        ++index;
                                    }
                                    ArrayList<String> circleDisplay = operatorData;
                                    ArrayList<String> circleCodes = circleData;
                                    String title = "Select Circle";
                                    // Names become the visible options and ids the codes behind
                                    // them, paired by position.
                                    host.getBinding().circleSelector.setOptions(circleDisplay, circleCodes, title);
                                    break;
                                }

                                case 5: {
                                    String message = stMresp.optString("STMSG");
                                    Intrinsics.checkNotNull(message);
                                    // The success text is shown, and dismissing it runs
                                    // TaskFunction0 mode 6 with the whole MRRESP object.
                                    DialogHelper.showMessageWithCallback(host, 1, "Mobile Recharge!", message, false, new TaskFunction0(6, host, stMresp));
                                    break;
                                }

                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                        } else if (host.rechargeType != app.callbacks2.ServiceType.IMAGE_DOWNLOAD) {
                            String message = stMresp.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            DialogHelper.showMessageWithCallback(host, 2, "Error!", message, false, new PrepaidDialogCallback(host, 2));
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
