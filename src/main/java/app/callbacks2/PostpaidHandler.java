/*
 * Handles the postpaid bill screen of PostpaidActivity through one function whose caseIndex picks
 * the role: opening the operator list, fetching bill details, paying a bill, reacting to each
 * UiState, and taking the operator chosen in the operator dialog. The activity's operatorType and
 * selectedOperator are the shared state. The click branches check or set them before a request
 * goes out, and the UiState branch reads operatorType to choose which dialog answers the reply. A
 * bill fetch needs a selected operator, and its reply fills the amount field that the pay branch
 * later validates. Any throwable, including JSONException, is rethrown unchanged.
 */
package app.callbacks2;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.common.CommonUtils;
import app.data.OperatorDialogs;
import app.data.ProgressDialogHelper;
import app.image.ImageLoader;
import app.menu.ActionType;
import app.menu.MemberSession;
import app.model2.OperatorModel;
import app.model2.UiState;
import app.report.DialogHelper;
import app.soap.ServiceType;
import app.sms.RequestSender;
import text.StringBuilderUtil;

import com.galvilix.R;
import com.galvilix.activity.PostpaidActivity;
import com.galvilix.customViews.SmartInputField;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import androidx.appcompat.app.AppCompatDialog;

public final class PostpaidHandler implements Function1 {
    /**
     * Index 0 opens the operator list, 1 fetches the bill, 2 pays it and 3 observes UiState. Any
     * other value receives an OperatorModel.
     */
    public final int caseIndex;
    public final PostpaidActivity activity;

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.caseIndex) {
                case 0: {
                    View it = (View) obj;
                    int companionFlag = PostpaidActivity.companionFlag;
                    this.activity.loadOperators();
                    return Unit.INSTANCE;
                }
                case 1: {
                    View it = (View) obj;
                    int companionFlag = PostpaidActivity.companionFlag;
                    PostpaidActivity postpaidActivity = this.activity;
                    // Nothing happens unless the mobile field validates. The operator check comes
                    // second, so an invalid number is reported before a missing operator.
                    if (((SmartInputField) postpaidActivity.getBinding().edtMobile).validate(true)) {
                        if (postpaidActivity.selectedOperator == null) {
                            // Each of the two missing-operator dialogs gets its own callback:
                            // PostpaidStep index 3 here, index 2 in the pay branch.
                            DialogHelper.showIconDialog(postpaidActivity, 2, "Validation!", "Please select operator first",
                                    false, new PostpaidStep(postpaidActivity, 3));
                        } else {
                            // operatorType is set before the request goes out so that the UiState
                            // branch can tell which call the reply belongs to.
                            postpaidActivity.operatorType = ActionType.FETCH;
                            String text = ((SmartInputField) postpaidActivity.getBinding().edtMobile).getText();
                            OperatorModel operatorModel = postpaidActivity.selectedOperator;
                            String str = operatorModel.serviceID;
                            // For mobile 12345 and service ID 7 this gives
                            // <REQTYPE>GPBI</REQTYPE><MOBILE>12345</MOBILE><SERID>7</SERID>.
                            String requestXml = "<REQTYPE>GPBI</REQTYPE><MOBILE>" + text + "</MOBILE><SERID>" + str
                                    + "</SERID>";
                            RequestSender.send((RequestSender) postpaidActivity.viewModel.getValue(), postpaidActivity,
                                    requestXml, "GetPostpaidBillInfo", ServiceType.OTHER, false, 48);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    View it = (View) obj;
                    int companionFlag = PostpaidActivity.companionFlag;
                    PostpaidActivity postpaidActivity = this.activity;
                    if (((SmartInputField) postpaidActivity.getBinding().edtMobile).validate(true)) {
                        // The confirmation field is checked only when the member session asks for
                        // confirm fields. It must then validate and equal the mobile text, and
                        // Objects.equals is used so that a null on either side does not throw.
                        if (MemberSession.instance.isConfirmFields2()) {
                            if (!((SmartInputField) postpaidActivity.getBinding().edtConfirmMobile).validate(true)) {
                                return Unit.INSTANCE;
                            }
                            if (!Objects.equals(((SmartInputField) postpaidActivity.getBinding().edtConfirmMobile).getText(),
                                    ((SmartInputField) postpaidActivity.getBinding().edtMobile).getText())) {
                                ((SmartInputField) postpaidActivity.getBinding().edtConfirmMobile)
                                        .showError("Confirmation Mobile No. Not Matched", true);
                                return Unit.INSTANCE;
                            }
                        }
                        if (postpaidActivity.selectedOperator == null) {
                            DialogHelper.showIconDialog(postpaidActivity, 2, "Validation!", "Please select operator first",
                                    false, new PostpaidStep(postpaidActivity, 2));
                        } else {
                            String mobileNo = ((SmartInputField) postpaidActivity.getBinding().edtMobile).getText();
                            String text2 = ((SmartInputField) postpaidActivity.getBinding().edtAmount).getText();
                            OperatorModel operatorModel2 = postpaidActivity.selectedOperator;
                            String str2 = operatorModel2.serviceName;
                            // The summary is built before the amount is validated, but the confirm
                            // dialog only opens when edtAmount validates. PostpaidStep with index
                            // 0 is then passed as that dialog's callback.
                            String message = StringBuilderUtil.start("Postpaid Bill Summary!!\n\nMobile No. : ", mobileNo,
                                    "\nRecharge Amount : ", text2, "\nOperator : ").append(str2)
                                    .append("\n\nAre you sure, you want to pay Postpaid Bill?").toString();
                            if (((SmartInputField) postpaidActivity.getBinding().edtAmount).validate(true)) {
                                DialogHelper.showConfirmDialog(postpaidActivity, message, true,
                                        new PostpaidStep(postpaidActivity, 0));
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    UiState state = (UiState) obj;
                    int companionFlag = PostpaidActivity.companionFlag;
                    PostpaidActivity postpaidActivity = this.activity;
                    // Loading shows the progress dialog. Otherwise the dialog is dismissed and the
                    // shared static reference cleared, and any failure there is only printed so
                    // the reply is still processed.
                    if (state.isLoading) {
                        ProgressDialogHelper.showProgress(postpaidActivity);
                    } else {
                        try {
                            Dialog dialog = ProgressDialogHelper.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            ProgressDialogHelper.progressDialog = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Errors are shown for every call type except OTHER. A CHECK call gets an icon
                    // dialog whose callback is PostpaidStep index 1, and any other type gets a
                    // plain status dialog. The data below is still parsed even when an error was
                    // shown.
                    String str3 = state.error;
                    ActionType other = ActionType.OTHER;
                    if (str3 != null) {
                        Log.e("TAG", "Error: ".concat(str3));
                        ActionType operatorType = postpaidActivity.operatorType;
                        if (operatorType != other) {
                            if (operatorType == ActionType.CHECK) {
                                DialogHelper.showIconDialog(postpaidActivity, 2, "Error!", str3, false,
                                        new PostpaidStep(postpaidActivity, 1));
                            } else {
                                DialogHelper.showStatusDialog(2, postpaidActivity, "Error!", str3);
                            }
                        }
                    }
                    JSONObject jSONObject = state.data;
                    if (jSONObject != null) {
                        // MRRESP and STCODE are required, and a missing key throws JSONException
                        // out of invoke.
                        JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                        if (jSONObject2.getString("STCODE").equals("0")) {
                            // Ordinal 8 is the bill payment call, ordinal 33 the bill info call.
                            int ordinal = postpaidActivity.operatorType.ordinal();
                            // The branch depends on the ordinal of operatorType, so reordering
                            // ActionType's constants changes which reply is handled here.
                            if (ordinal != 8) {
                                if (ordinal != 33) {
                                    // An OTHER call (an operator logo) is answered silently, as
                                    // its errors are.
                                    if (postpaidActivity.operatorType != other) DialogHelper.showStatusDialog(2, postpaidActivity, "API CALL!", "Unknown Call");
                                } else {
                                    // STMSG is an object here, not a string. AMT is copied into
                                    // edtAmount first, defaulting to empty, so the summary that
                                    // reads the field back below shows the fetched amount.
                                    JSONObject jSONObject4 = jSONObject2.getJSONObject("STMSG");
                                    ((SmartInputField) postpaidActivity.getBinding().edtAmount)
                                            .setText(jSONObject4.optString("AMT", ""));
                                    // The info text is joined through the StringBuilderUtil and
                                    // CommonUtils helpers from a heading with the checked emoji,
                                    // followed by BILLNO, CNM, BILLDATE, DUEDATE and AMT with
                                    // newlines between them. A missing key adds an empty string.
                                    String checkedEmoji = postpaidActivity.getString(R.string.checked_emoji);
                                    String optString = jSONObject4.optString("BILLNO");
                                    String optString2 = jSONObject4.optString("CNM");
                                    String optString3 = jSONObject4.optString("BILLDATE");
                                    String optString4 = jSONObject4.optString("DUEDATE");
                                    String optString5 = jSONObject4.optString("AMT");
                                    StringBuilder sb2 = StringBuilderUtil.start("Info Details", checkedEmoji, ":\n\n",
                                            optString, "\n");
                                    CommonUtils.appendAll(sb2, optString2, "\n", optString3, "\n");
                                    // After this line, linOperators is shown (0 is View.VISIBLE)
                                    // and txtBillInfo receives the info text.
                                    String info = StringBuilderUtil.finish(sb2, optString4, "\n", optString5);
                                    ((LinearLayout) postpaidActivity.getBinding().linOperators).setVisibility(0);
                                    ((TextView) postpaidActivity.getBinding().txtBillInfo).setText(info);
                                    // The summary dialog repeats the mobile number, amount and
                                    // operator name above the info text. selectedOperator is
                                    // dereferenced here, and the fetch branch only sends its
                                    // request once an operator is selected.
                                    String text3 = ((SmartInputField) postpaidActivity.getBinding().edtMobile).getText();
                                    String text4 = ((SmartInputField) postpaidActivity.getBinding().edtAmount).getText();
                                    OperatorModel operatorModel3 = postpaidActivity.selectedOperator;
                                    String str7 = operatorModel3.serviceName;
                                    DialogHelper.showStatusDialog(4, postpaidActivity, "Bill Info!",
                                            StringBuilderUtil.finish(StringBuilderUtil.start("Mobile No. : ", text3,
                                                    "\nBill Amount : ", text4, "\nOperator : "), str7, "\n", info));
                                }
                            } else {
                                // A successful payment shows STMSG through optString, so a missing
                                // message gives an empty dialog body rather than an error. The
                                // whole MRRESP object goes to TaskFunction0 with index 4, which
                                // serves as the dialog's callback.
                                String message2 = jSONObject2.optString("STMSG");
                                DialogHelper.showIconDialog(postpaidActivity, 1, "Postpaid Bill!", message2, false,
                                        new TaskFunction0(4, postpaidActivity, jSONObject2));
                            }
                        } else if (postpaidActivity.operatorType != other) {
                            // A failing STCODE is reported with STMSG unless the call was OTHER.
                            // getString throws if STMSG is missing.
                            String string2 = jSONObject2.getString("STMSG");
                            DialogHelper.showStatusDialog(2, postpaidActivity, "Error", string2);
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    OperatorModel operatorModel4 = (OperatorModel) obj;
                    int companionFlag = PostpaidActivity.companionFlag;
                    // Choosing an operator hides the operator list (8 is View.GONE) and stores the
                    // choice as selectedOperator for the fetch and pay branches. It then shows the
                    // selected operator's row, image card and name.
                    PostpaidActivity postpaidActivity = this.activity;
                    ((LinearLayout) postpaidActivity.getBinding().linOperators).setVisibility(8);
                    postpaidActivity.selectedOperator = operatorModel4;
                    ((LinearLayout) postpaidActivity.getBinding().linSelectedOperator).setVisibility(0);
                    ((CardView) postpaidActivity.getBinding().crdOperatorImage).setVisibility(0);
                    ((TextView) postpaidActivity.getBinding().txtOperatorName).setText(operatorModel4.serviceName);
                    String str11 = operatorModel4.oprImage;
                    String str12 = operatorModel4.serviceID;
                    // The logo is loaded by ImageLoader from oprImage and serviceID together with
                    // the "po" string, and TaskFunction1 with index 11 is passed as its callback.
                    ImageLoader.load(postpaidActivity, "po", str11, str12,
                            (ImageView) postpaidActivity.getBinding().imgOperatorImage, new TaskFunction1(11));
                    Dialog dialog = OperatorDialogs.dialog;
                    // The operator dialog is dismissed only if it exists and is still showing;
                    // otherwise the dismiss step is skipped.
                    if (dialog != null && dialog.isShowing()) {
                        AppCompatDialog operatorDialog = OperatorDialogs.dialog;
                        operatorDialog.dismiss();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (JSON parsing) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public PostpaidHandler(PostpaidActivity postpaidActivity, int i) {
        this.caseIndex = i;
        this.activity = postpaidActivity;
    }
}
