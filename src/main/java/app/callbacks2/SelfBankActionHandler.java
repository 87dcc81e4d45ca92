/*
 * Routes the self bank screen's actions through one Function1 whose index picks the behavior:
 * starting a cheque, passbook or bank statement scan, resetting or submitting the form, requesting
 * the member's bank list, handling an API UiState, and filling the form from a chosen saved
 * account. The UiState branch reads the activity's requestType, set before a request goes out, to
 * decide how a successful MRRESP reply is shown. The saved-account list it opens hands picks to a
 * new handler of index 7, and the form that handler fills wires its cancel button to index 1, so
 * instances create further instances as the screen changes state.
 */
package app.callbacks2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportListAdapter;
import app.data.ProgressDialogHelper;
import app.listeners.ClickDispatcher;
import app.menu.ActionType;
import app.model2.SelfBankModel;
import app.model2.UiState;
import app.report.DialogHelper;
import app.sms.RequestSender;

import com.galvilix.activity.SelfBankActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import app.binding.ClipContext;
import app.documents.DocumentType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import scanner.BankSelectBinding;
import app.soap.ServiceType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// Handles the self bank screen's clicks, API results and list selections, chosen by index.
public final class SelfBankActionHandler implements Function1 {
    /**
     * Cases 0 to 6 each have their own branch; any other value, such as the 7 used below, takes
     * the saved-account path.
     */
    public final int index;
    public final SelfBankActivity activity;

    public SelfBankActionHandler(SelfBankActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.index;
            final SelfBankActivity activity = this.activity;
            Unit unit = Unit.INSTANCE;
            switch (i) {
                case 0: {
                    // Cases 0, 2 and 3 differ only in the document type passed to the activity's
                    // image picker.
                    BankSelectBinding bankSelectBinding = activity.imagePicker;
                    bankSelectBinding.scan(DocumentType.CHEQUE);
                    return unit;
                }
                case 1:
                    // Index 1 is also the cancel action wired by the saved-account branch below.
                    activity.resetForm();
                    return unit;
                case 2: {
                    BankSelectBinding bankSelectBinding2 = activity.imagePicker;
                    bankSelectBinding2.scan(DocumentType.PASSBOOK);
                    return unit;
                }
                case 3: {
                    BankSelectBinding bankSelectBinding3 = activity.imagePicker;
                    bankSelectBinding3.scan(DocumentType.BANK_STATEMENT);
                    return unit;
                }
                case 4: {
                    // requestType must be set before sending, because the UiState branch reads it
                    // to decide how to parse STMSG in the reply.
                    activity.requestType = ActionType.SELF_BANK_LIST;
                    RequestSender requestSender = (RequestSender) activity.viewModel.getValue();
                    // The call's return value is not used; anything from the reply is interpreted
                    // by the UiState branch according to requestType.
                    RequestSender.send(requestSender, activity, "<REQTYPE>GSBL</REQTYPE>", "GetMemberSelfBank", ServiceType.OTHER, false, 48);
                    return unit;
                }
                case 5:
                    activity.submitAccount("", false);
                    return unit;
                case 6: {
                    // Loading, error and data are handled one after another, not exclusively, so a
                    // state carrying both an error and data shows the error dialog and still
                    // processes the data.
                    UiState uiState = (UiState) obj;
                    // While loading, the shared progress dialog is shown; any other state closes
                    // it first, before error or data dialogs appear.
                    if (uiState.isLoading) {
                        ProgressDialogHelper.showProgress(activity);
                    } else {
                        // The progress dialog lives in a static field of ProgressDialogHelper;
                        // clearing it to null after dismissing lets a later showProgress start
                        // from nothing, and any exception while dismissing is only printed.
                        try {
                            if (ProgressDialogHelper.progressDialog != null) {
                                Dialog dialog = ProgressDialogHelper.progressDialog;
                                if (dialog.isShowing()) {
                                    Dialog dialog2 = ProgressDialogHelper.progressDialog;
                                    dialog2.dismiss();
                                }
                            }
                            ProgressDialogHelper.progressDialog = null;
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    // A non-null error is logged under tag "TAG" and shown in an error dialog.
                    String str = uiState.error;
                    if (str != null) {
                        Log.e("TAG", "Error: ".concat(str));
                        DialogHelper.showMessage(2, activity, "Error!", str);
                    }
                    JSONObject jSONObject = uiState.data;
                    if (jSONObject != null) {
                        // getJSONObject and getString throw JSONException when MRRESP or STCODE is
                        // absent; that exception leaves invoke through rethrow instead of being
                        // shown to the user.
                        JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                        String string = jSONObject2.getString("STCODE");
                        // STCODE "0" is success; any other code shows STMSG as the error text.
                        if (string.equals("0")) {
                            ActionType actionType = activity.requestType;
                            // The labels are ActionType ordinals, so reordering or inserting enum
                            // constants changes which branch each request type reaches; a type
                            // without a label shows "Unknown Type For API".
                            switch (actionType.ordinal()) {
                                case 6: {
                                    // Parallel lists: the id and the name at the same position
                                    // belong to the same bank, so both must grow together.
                                    final ArrayList arrayList = new ArrayList();
                                    final ArrayList arrayList2 = new ArrayList();
                                    // STMSG must be a JSON array here; a plain string message
                                    // would make the cast throw ClassCastException.
                                    JSONArray jsonArray = (JSONArray) jSONObject2.get("STMSG");
                                    int length = jsonArray.length();
                                    for (int j = 0; j < length; j++) {
                                        JSONObject jSONObject3 = jsonArray.getJSONObject(j);
                                        // An empty entry shows "Unknown Response" and stops the
                                        // loop, so only banks read before it reach the spinner. If
                                        // the first entry is empty, the spinner is still filled,
                                        // with no banks.
                                        if (jSONObject3.length() == 0) {
                                            DialogHelper.showMessage(2, activity, "Success!", "App : Unknown Response");
                                            break;
                                        }
                                        String optString = jSONObject3.optString("BANKID");
                                        arrayList.add(optString);
                                        String optString2 = jSONObject3.optString("BANKNAME");
                                        arrayList2.add(optString2);
                                    }
                                    // Names become the visible items and the ids travel alongside
                                    // them in the same order.
                                    CommonSpinnerView.setItemsWithDefaults((CommonSpinnerView) activity.getBinding().bankSpinner, arrayList2, arrayList, 4);
                                    break;
                                }
                                case 13: {
                                    String optString3 = jSONObject2.optString("STMSG");
                                    // After an add or edit, the success dialog shows the server
                                    // message and gets a SelfBankRefresher, index 0 for added and
                                    // 1 for edited, as its action.
                                    DialogHelper.showMessageWithAction(activity, 1, "Self Bank Added!", optString3, false, new SelfBankRefresher(activity, 0));
                                    break;
                                }
                                case 14: {
                                    String optString4 = jSONObject2.optString("STMSG");
                                    DialogHelper.showMessageWithAction(activity, 1, "Self Bank Edited!", optString4, false, new SelfBankRefresher(activity, 1));
                                    break;
                                }
                                case 15: {
                                    // Each non-empty object becomes a SelfBankModel. An empty one
                                    // shows "Unknown Response" but, unlike the bank list loop,
                                    // does not stop the reading, so three empty entries show three
                                    // dialogs.
                                    JSONArray jsonArray2 = (JSONArray) jSONObject2.get("STMSG");
                                    ArrayList arrayList3 = new ArrayList();
                                    int length2 = jsonArray2.length();
                                    for (int j = 0; j < length2; j++) {
                                        JSONObject jSONObject4 = jsonArray2.getJSONObject(j);
                                        if (jSONObject4.length() != 0) {
                                            String optString5 = jSONObject4.optString("AUTONO");
                                            String bankName = jSONObject4.optString("BNM");
                                            String optString6 = jSONObject4.optString("BRNM");
                                            String accountNumber = jSONObject4.optString("ACNO");
                                            String optString7 = jSONObject4.optString("ACNM");
                                            String ifsc = jSONObject4.optString("IFSC");
                                            String optString8 = jSONObject4.optString("ACTY");
                                            SelfBankModel selfBankModel = new SelfBankModel();
                                            selfBankModel.autoNo = optString5;
                                            selfBankModel.bankName = bankName;
                                            selfBankModel.branchName = optString6;
                                            selfBankModel.acNo = accountNumber;
                                            selfBankModel.acName = optString7;
                                            selfBankModel.ifsc = ifsc;
                                            selfBankModel.acType = optString8;
                                            // ISD is a numeric flag: "ISD":1 gives true, while
                                            // "ISD":2 or a missing ISD, read as 0, gives false.
                                            selfBankModel.isDefault = jSONObject4.optInt("ISD", 0) == 1;
                                            arrayList3.add(selfBankModel);
                                        } else {
                                            DialogHelper.showMessage(2, activity, "Success!", "App : Unknown Response");
                                        }
                                    }
                                    // Only a non-empty list opens the picker; otherwise, including
                                    // when every entry was empty, "Self Bank Not Found" is shown.
                                    if (!arrayList3.isEmpty()) {
                                        // Index 7 has no case of its own, so a picked account
                                        // reaches the default branch that fills the form.
                                        SelfBankActionHandler onSelect = new SelfBankActionHandler(activity, 7);
                                        ClipContext listBinding = ClipContext.inflate(activity.getLayoutInflater());
                                        RecyclerView recyclerView = (RecyclerView) listBinding.recyclerView;
                                        BottomSheetDialog listDialog = new BottomSheetDialog(activity);
                                        // Feature 1 is Window.FEATURE_NO_TITLE and must be
                                        // requested before setContentView; the transparent
                                        // ColorDrawable(0) leaves the sheet's layout to draw the
                                        // visible background.
                                        listDialog.requestWindowFeature(1);
                                        Window window = listDialog.getWindow();
                                        if (window != null) {
                                            window.setBackgroundDrawable(new ColorDrawable(0));
                                        }
                                        listDialog.setContentView((LinearLayout) listBinding.rootLayout);
                                        View closeView = (ImageView) listBinding.closeButton;
                                        DismissClickHandler closeAction = new DismissClickHandler(listDialog, 3);
                                        closeView.setOnClickListener(new ClickDispatcher(4, closeAction));
                                        // Item clicks go through BillParserTask with the sheet and
                                        // the index-7 handler; that handler only fills the form
                                        // and never touches the sheet itself.
                                        BillParserTask itemAction = new BillParserTask(1, listDialog, onSelect);
                                        ReportListAdapter adapter = new ReportListAdapter(activity, arrayList3, itemAction, 2);
                                        recyclerView.setHasFixedSize(false);
                                        // Orientation 1 is vertical, and the list is not reversed.
                                        recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                                        recyclerView.setAdapter(adapter);
                                        listDialog.show();
                                        // Leaving here skips the "Not Found" message below.
                                        break;
                                    }
                                    DialogHelper.showMessage(2, activity, "Not Found!", "Self Bank Not Found");
                                    break;
                                }
                                default:
                                    DialogHelper.showMessage(2, activity, "Error!", "Unknown Type For API");
                                    break;
                            }
                        } else {
                            // STMSG is read with getString, which throws when the key is missing.
                            String string2 = jSONObject2.getString("STMSG");
                            DialogHelper.showMessage(2, activity, "Error!", string2);
                        }
                    }
                    // Returned whether or not data was present; a state with neither error nor
                    // data only updates the progress dialog.
                    return unit;
                }
                default: {
                    // Fills the form from the picked account: the bank is selected by name, then
                    // the branch, account number, account name and IFSC fields are set, and
                    // finally the default switch.
                    SelfBankModel selfBankModel = (SelfBankModel) obj;
                    ((CommonSpinnerView) activity.getBinding().bankSpinner).selectItem(selfBankModel.bankName);
                    ((SmartInputField) activity.getBinding().branchNameInput).setText(selfBankModel.branchName);
                    ((SmartInputField) activity.getBinding().accountNumberInput).setText(selfBankModel.acNo);
                    ((SmartInputField) activity.getBinding().accountNameInput).setText(selfBankModel.acName);
                    ((SmartInputField) activity.getBinding().ifscInput).setText(selfBankModel.ifsc);
                    // An empty account type leaves the account type spinner as it was, since only
                    // a non-empty value is selected.
                    String acType = selfBankModel.acType;
                    if (acType.length() > 0) {
                        CommonSpinnerView commonSpinnerView = (CommonSpinnerView) activity.getBinding().accountTypeSpinner;
                        commonSpinnerView.selectItem(acType);
                    }
                    ((Switch) activity.getBinding().defaultSwitch).setChecked(selfBankModel.isDefault);
                    // 0 and 8 are View.VISIBLE and View.GONE, so the form switches to edit mode,
                    // with update and cancel buttons in place of add. Update runs BillParserTask
                    // with this model, and cancel runs index 1, which calls resetForm.
                    activity.getBinding().editButtonsLayout.setVisibility(0);
                    ((Button) activity.getBinding().addButton).setVisibility(8);
                    ((Button) activity.getBinding().updateButton).setOnClickListener(new ClickDispatcher(4, new BillParserTask(2, activity, selfBankModel)));
                    ((Button) activity.getBinding().cancelButton).setOnClickListener(new ClickDispatcher(4, new SelfBankActionHandler(activity, 1)));
                    return unit;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Rethrows the caught Throwable unchanged; the unchecked generic cast lets checked exceptions
     * such as JSONException leave invoke without being wrapped or declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
