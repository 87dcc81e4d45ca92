/*
 * Handles the top-up request screen's callbacks for one activity, with the selector fixed at
 * construction choosing the job. Selector 0 observes a UI state: it shows or dismisses the shared
 * progress dialog, reports errors, and parses the server's MRRESP reply into bank spinner options
 * or a success dialog, depending on the activity's current request type. Selectors 1 to 3 react to
 * view clicks by opening the date picker, the document viewer or scanner, or the payment selection
 * sheet. Selectors 4 and 5 are follow-up callbacks that write the picked date or rescan a
 * document, and every exception reaches the caller unchanged.
 */
package app.callbacks2;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.common.CommonUtils;
import app.common.CallbackDispatcher;
import app.data.ProgressDialogHelper;
import app.menu.ActionType;
import app.model2.UiState;
import app.report.DialogHelper;
import app.report.PaymentSelectionSheet;

import com.galvilix.activity.TopupReqActivity;
import com.galvilix.customViews.CommonSpinnerView;

import scanner.BankSelectBinding;
import app.documents.BankDocument;
import app.documents.DocumentType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TopupReqHandler implements kotlin.jvm.functions.Function1 {
    public final int selector;
    public final TopupReqActivity activity;

    public TopupReqHandler(TopupReqActivity target, int selector) {
        this.selector = selector;
        this.activity = target;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            TopupReqActivity topupReqActivity = this.activity;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            switch (this.selector) {
                case 0:
                    UiState pairState = (UiState) obj;
                    int defaultValue = TopupReqActivity.DEFAULT_VALUE;
                    // Progress is shown while loading; otherwise the shared dialog is dismissed if
                    // it is showing, the static reference is cleared even when it was already
                    // hidden, and any failure during dismissal is only printed.
                    boolean isLoading = pairState.isLoading;
                    if (isLoading) {
                        ProgressDialogHelper.showProgress(topupReqActivity);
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
                    String string = pairState.error;
                    // Error and data are handled independently, so a state carrying both shows the
                    // error dialog and still processes the data.
                    if (string != null) {
                        Log.e("TAG", "Error: ".concat(string));
                        DialogHelper.showStatusDialog(2, topupReqActivity, "Error!", string);
                    }
                    JSONObject jsonObject = pairState.data;
                    if (jsonObject != null) {
                        // getJSONObject and getString throw JSONException when MRRESP or STCODE is
                        // missing, and that exception leaves invoke through the outer catch.
                        JSONObject jSONObject = jsonObject.getJSONObject("MRRESP");
                        String optString = jSONObject.getString("STCODE");
                        // Only the text "0" counts as success; any other code shows STMSG in an
                        // error dialog.
                        if (optString.equals("0")) {
                            ActionType actionType = topupReqActivity.bankType;
                            // A null request type throws UninitializedPropertyAccessException
                            // before any list is read.
                            if (actionType == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                            ArrayList arrayList = topupReqActivity.adminBankValues;
                            ArrayList arrayList2 = topupReqActivity.bankValues;
                            ArrayList arrayList3 = topupReqActivity.adminBankLabels;
                            ArrayList arrayList4 = topupReqActivity.bankLabels;
                            // Branches on the ActionType ordinal: 6 and 7 load bank lists, 8 shows
                            // STMSG in a success dialog with ActionTask(4) bound to the activity
                            // as its callback, and any other ordinal reports an unknown API type.
                            switch (actionType.ordinal()) {
                                case 6:
                                case 7:
                                    JSONArray jsonArray = CommonUtils.getJsonArray(jSONObject, "STMSG", "get(...)");
                                    int length = jsonArray.length();
                                    // Each non-empty entry adds its BANKID to a values list, a
                                    // label to a labels list and its ACNO to an icons list; the
                                    // entries are appended to the activity's lists, which this
                                    // handler does not clear first.
                                    for (int i = 0; i < length; i++) {
                                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jsonObject2, "getJSONObject(...)");
                                        // An empty entry shows an unknown-response dialog, and the
                                        // break ends the loop, not the switch, so later entries
                                        // are skipped while the spinner is still filled with what
                                        // was collected.
                                        if (jsonObject2.length() != 0) {
                                            ActionType actionType2 = topupReqActivity.bankType;
                                            if (actionType2 == null) {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                                throw null;
                                            }
                                            // The request type picks the list set: BANK fills
                                            // bankValues, bankLabels and bankIcons, and every
                                            // other type fills the admin lists.
                                            if (actionType2 == ActionType.BANK) {
                                                arrayList2.add(jsonObject2.optString("BANKID"));
                                                // The SELECT placeholder keeps its bare name; other
                                                // labels put the account on a second line, e.g.
                                                // BANKNAME "X" with ACNO "123" becomes "X-\n123".
                                                if (jsonObject2.optString("BANKNAME").equals("SELECT")) {
                                                    arrayList4.add(jsonObject2.optString("BANKNAME"));
                                                } else {
                                                    arrayList4.add(jsonObject2.optString("BANKNAME") + "-\n" + jsonObject2.optString("ACNO"));
                                                }
                                                topupReqActivity.bankIcons.add(jsonObject2.optString("ACNO"));
                                            } else {
                                                arrayList.add(jsonObject2.optString("BANKID"));
                                                if (jsonObject2.optString("BANKNAME").equals("SELECT")) {
                                                    arrayList3.add(jsonObject2.optString("BANKNAME"));
                                                } else {
                                                    arrayList3.add(jsonObject2.optString("BANKNAME") + "-\n" + jsonObject2.optString("ACNO"));
                                                }
                                                topupReqActivity.adminBankIcons.add(jsonObject2.optString("ACNO"));
                                            }
                                        } else {
                                            DialogHelper.showStatusDialog(2, topupReqActivity, "Success!", "App : Unknown Response");
                                            break;
                                        }
                                    }
                                    ActionType actionType3 = topupReqActivity.bankType;
                                    if (actionType3 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                        throw null;
                                    }
                                    // The spinner receives the labels and values of the same list
                                    // set the loop filled, so the two lists line up index by
                                    // index.
                                    if (actionType3 == ActionType.BANK) {
                                        CommonSpinnerView bankSpinner = topupReqActivity.getBinding().bankSpinner;
                                        CommonSpinnerView.setOptionsWithDefaults(bankSpinner, arrayList4, arrayList2, 4);
                                        break;
                                    } else {
                                        CommonSpinnerView bankSpinner2 = topupReqActivity.getBinding().bankSpinner;
                                        CommonSpinnerView.setOptionsWithDefaults(bankSpinner2, arrayList3, arrayList, 4);
                                        break;
                                    }
                                case 8:
                                    String string2 = jSONObject.getString("STMSG");
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                    DialogHelper.showIconDialog(topupReqActivity, 1, "Success!", string2, false, new ActionTask(4, topupReqActivity));
                                    break;
                                default:
                                    DialogHelper.showStatusDialog(2, topupReqActivity, "Error!", "Unknown Type For API");
                                    break;
                            }
                        } else {
                            String string3 = jSONObject.getString("STMSG");
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                            DialogHelper.showStatusDialog(2, topupReqActivity, "Error!", string3);
                        }
                    }
                    return unit;
                case 1:
                    View it = (View) obj;
                    int defaultValue2 = TopupReqActivity.DEFAULT_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    // The picked date comes back through selector 4, which writes it into
                    // dateText.
                    topupReqActivity.showDatePicker(false, new TopupReqHandler(topupReqActivity, 4));
                    return unit;
                case 2:
                    View it2 = (View) obj;
                    int defaultValue3 = TopupReqActivity.DEFAULT_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                    // With a document already chosen, the viewer opens and its callback (selector
                    // 5) rescans with whatever type it passes; with none, scanning starts directly
                    // for DocumentType.OTHER.
                    BankDocument bankDocument = topupReqActivity.selectedDocument;
                    DocumentType documentType = DocumentType.OTHER;
                    if (bankDocument != null) {
                        topupReqActivity.showDocumentViewer(documentType, bankDocument, new TopupReqHandler(topupReqActivity, 5));
                    } else {
                        BankSelectBinding bankSelectBinding = topupReqActivity.pickerHelper;
                        // An unset scanner throws UninitializedPropertyAccessException; the throw
                        // null after it is never reached because that call always throws.
                        if (bankSelectBinding != null) {
                            bankSelectBinding.scan(documentType);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("docScanner");
                            throw null;
                        }
                    }
                    return unit;
                case 3:
                    View it3 = (View) obj;
                    int defaultValue4 = TopupReqActivity.DEFAULT_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it3, "it");
                    // The selection sheet reports back through CallbackDispatcher selector 4,
                    // bound to this activity.
                    PaymentSelectionSheet.show(topupReqActivity.getSupportFragmentManager(), new CallbackDispatcher(4, topupReqActivity));
                    return unit;
                case 4:
                    String it4 = (String) obj;
                    int defaultValue5 = TopupReqActivity.DEFAULT_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it4, "it");
                    // Receives the date text produced by the picker opened in selector 1 and shows
                    // it unchanged.
                    topupReqActivity.getBinding().dateText.setText(it4);
                    return unit;
                default:
                    // Any selector above 4 lands here and expects a DocumentType, such as the one
                    // passed by the viewer callback created in selector 2.
                    DocumentType it5 = (DocumentType) obj;
                    int defaultValue6 = TopupReqActivity.DEFAULT_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it5, "it");
                    BankSelectBinding bankSelectBinding2 = topupReqActivity.pickerHelper;
                    if (bankSelectBinding2 != null) {
                        bankSelectBinding2.scan(it5);
                        return unit;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("docScanner");
                    throw null;
            }
        } catch (Throwable throwable) {
            // The original throwable is rethrown as is, so a JSONException from parsing reaches
            // the caller unwrapped, with its real type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
