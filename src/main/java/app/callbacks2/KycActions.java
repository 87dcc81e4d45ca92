/*
 * Turns KYC screen events into actions on the activity, with one integer id fixed per instance
 * choosing the branch. Document ids rescan a given document type. The UI-state id drives the
 * progress dialog and shows the server's reply. The view ids either open a viewer for a captured
 * document or start the scanner. The submit id checks the documents and typed numbers in a set
 * order, then builds an XML request and hands it to the activity's view model. Every branch reads
 * and writes the activity's document fields, binding and scanner.
 */
package app.callbacks2;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import com.galvilix.activity.KYCActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.ProgressDialogHelper;
import app.documents.BankDocument;
import app.documents.DocumentType;
import app.menu.MemberSession;
import app.menu.UserRole;
import app.model2.UiState;
import app.report.DialogHelper;
import app.soap.ServiceType;
import app.sms.RequestSender;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * What invoke receives depends on actionId: a DocumentType for 0, 1, 2, 10 and any id above 10, a
 * UiState for 3, and a View for 4 to 9. An argument of the wrong type fails the cast with a
 * ClassCastException. Every branch returns Unit.INSTANCE.
 */
public final class KycActions implements Function1 {
    /**
     * Fixed for the instance's lifetime. Values 4 to 8 each create a new instance with a different
     * id for the viewer's callback.
     */
    public final int actionId;
    /**
     * Source of the document fields, the binding, the document scanner and the view model that
     * every branch uses.
     */
    public final KYCActivity activity;

    public KycActions(KYCActivity activity, int i) {
        this.actionId = i;
        this.activity = activity;
    }

    /**
     * Returns only after its side effects, such as dialogs, scans or sending a request, have run.
     */
    @Override
    public final Object invoke(Object p) {
        // The id picks which KYC screen action this instance performs.
        switch (this.actionId) {
            // Ids 0, 1, 2, 10 and the default all do the same thing, scanning the type they
            // receive again. The view cases each hand a different one of these ids to
            // showDocumentViewer.
            case 0:
                DocumentType ref = (DocumentType) p;
                int initialState = KYCActivity.INITIAL_STATE;
                // A null type fails here, before the scanner is reached.
                Intrinsics.checkNotNullParameter(ref, "it");
                this.activity.getDocScanner().scan(ref);
                return Unit.INSTANCE;
            case 1:
                DocumentType ref2 = (DocumentType) p;
                int initialState2 = KYCActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(ref2, "it");
                this.activity.getDocScanner().scan(ref2);
                return Unit.INSTANCE;
            case 2:
                DocumentType ref3 = (DocumentType) p;
                int initialState3 = KYCActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(ref3, "it");
                this.activity.getDocScanner().scan(ref3);
                return Unit.INSTANCE;
            // Loading and not-loading are the only choices for the progress dialog. The error and
            // data checks after them run on their own, so a state that has both shows two dialogs
            // in turn.
            case 3:
                UiState uiState = (UiState) p;
                int initialState4 = KYCActivity.INITIAL_STATE;
                if (uiState.isLoading) {
                    ProgressDialogHelper.showProgress(this.activity);
                } else {
                    // A failure while dismissing is only printed, so the error and response
                    // handling below still runs.
                    try {
                        Dialog currentUIDialog = ProgressDialogHelper.progressDialog;
                        if (currentUIDialog != null && currentUIDialog.isShowing()) {
                            currentUIDialog.dismiss();
                        }
                        // The shared static field is cleared even when the dialog was not showing,
                        // so it never holds a dialog that was already handled here.
                        ProgressDialogHelper.progressDialog = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String error = uiState.error;
                if (error != null) {
                    Log.e("TAG", "Error: ".concat(error));
                    DialogHelper.showStatusDialog(2, this.activity, "Error!", error);
                }
                JSONObject response = uiState.data;
                if (response != null) {
                    try {
                        // The reply must hold an "MRRESP" object with "STCODE" and "STMSG". The
                        // code "0" shows a success dialog and any other code shows STMSG as an
                        // error. For example, STCODE "0" with STMSG "Saved" shows "KYC Submitted!"
                        // / "Saved".
                        JSONObject resp = response.getJSONObject("MRRESP");
                        if (resp.getString("STCODE").equals("0")) {
                            String string = resp.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            DialogHelper.showStatusDialog(1, this.activity, "KYC Submitted!", string);
                        } else {
                            String string2 = resp.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            DialogHelper.showStatusDialog(2, this.activity, "Error!", string2);
                        }
                    } catch (JSONException e) {
                        // A missing key or object throws a JSONException here. It is rethrown
                        // unchecked, so it leaves invoke uncaught instead of showing a dialog.
                        throw sneakyThrow(e);
                    }
                }
                return Unit.INSTANCE;
            // A tap on the PAN slot shows the captured document with callback id 0 if there is
            // one, and otherwise opens the scanner.
            case 4:
                View view = (View) p;
                int initialState5 = KYCActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(view, "it");
                BankDocument panDocument = this.activity.panDocument;
                if (panDocument != null) {
                    this.activity.showDocumentViewer(DocumentType.PAN, panDocument, new KycActions(this.activity, 0));
                } else {
                    this.activity.getDocScanner().scan(DocumentType.PAN);
                }
                return Unit.INSTANCE;
            // The Aadhaar front slot hands id 10 to the viewer.
            case 5:
                View view2 = (View) p;
                int initialState6 = KYCActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(view2, "it");
                BankDocument aadhaarFrontDocument = this.activity.aadhaarFrontDocument;
                if (aadhaarFrontDocument != null) {
                    this.activity.showDocumentViewer(DocumentType.AADHAAR, aadhaarFrontDocument, new KycActions(this.activity, 10));
                } else {
                    this.activity.getDocScanner().scan(DocumentType.AADHAAR);
                }
                return Unit.INSTANCE;
            // The Aadhaar back slot hands id 2 to the viewer.
            case 6:
                View view3 = (View) p;
                int initialState7 = KYCActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(view3, "it");
                BankDocument aadhaarBackDocument = this.activity.aadhaarBackDocument;
                if (aadhaarBackDocument != null) {
                    this.activity.showDocumentViewer(DocumentType.AADHAAR_BACK, aadhaarBackDocument, new KycActions(this.activity, 2));
                } else {
                    this.activity.getDocScanner().scan(DocumentType.AADHAAR_BACK);
                }
                return Unit.INSTANCE;
            // The GST slot hands id 1 to the viewer.
            case 7:
                View view4 = (View) p;
                int initialState8 = KYCActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(view4, "it");
                BankDocument gstDocument = this.activity.gstDocument;
                if (gstDocument != null) {
                    this.activity.showDocumentViewer(DocumentType.GST, gstDocument, new KycActions(this.activity, 1));
                } else {
                    this.activity.getDocScanner().scan(DocumentType.GST);
                }
                return Unit.INSTANCE;
            // The shop slot hands id 11 to the viewer, which reaches the default branch.
            case 8:
                View view5 = (View) p;
                int initialState9 = KYCActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(view5, "it");
                BankDocument shopDocument = this.activity.shopDocument;
                if (shopDocument != null) {
                    this.activity.showDocumentViewer(DocumentType.SHOP, shopDocument, new KycActions(this.activity, 11));
                } else {
                    this.activity.getDocScanner().scan(DocumentType.SHOP);
                }
                return Unit.INSTANCE;
            // Submit starts from the session's member code. Only the spinner path below replaces
            // that code.
            case 9:
                View view6 = (View) p;
                int initialState10 = KYCActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(view6, "it");
                MemberSession session = MemberSession.instance;
                String memberCode = session.getMemberCode2();
                // The full check runs when the user is a retailer or the member radio button is
                // not checked. Otherwise a member picked from the spinner is used and only a
                // lighter check runs.
                if (session.getUserRole2() == UserRole.RETAILER || !((RadioButton) this.activity.getBinding().memberRadio).isChecked()) {
                    BankDocument bankDocument6 = this.activity.panDocument;
                    // The checks go in order: PAN image, PAN number, Aadhaar front image, Aadhaar
                    // number, Aadhaar back image. The first failure ends the submit, so only one
                    // problem is reported per tap.
                    if (bankDocument6 == null || bankDocument6.content.length() == 0) {
                        DialogHelper.showStatusDialog(2, this.activity, "Document Error!", "PAN image not found or corrupted, please upload again");
                        return Unit.INSTANCE;
                    }
                    BankDocument bankDocument7 = this.activity.panDocument;
                    Intrinsics.checkNotNull(bankDocument7);
                    if (bankDocument7.extension.length() == 0) {
                        DialogHelper.showStatusDialog(2, this.activity, "Document Error!", "PAN image not found or corrupted, please upload again");
                        return Unit.INSTANCE;
                    }
                    // A failed field check returns without a dialog from this method.
                    if (!((SmartInputField) this.activity.getBinding().panInput).validate(true)) {
                        return Unit.INSTANCE;
                    }
                    BankDocument bankDocument8 = this.activity.aadhaarFrontDocument;
                    if (bankDocument8 == null || bankDocument8.content.length() == 0) {
                        DialogHelper.showStatusDialog(2, this.activity, "Document Error!", "Aadhaar front image not found or corrupted, please upload again");
                        return Unit.INSTANCE;
                    }
                    BankDocument bankDocument9 = this.activity.aadhaarFrontDocument;
                    Intrinsics.checkNotNull(bankDocument9);
                    if (bankDocument9.extension.length() == 0) {
                        DialogHelper.showStatusDialog(2, this.activity, "Document Error!", "Aadhaar front image not found or corrupted, please upload again");
                        return Unit.INSTANCE;
                    }
                    if (!((SmartInputField) this.activity.getBinding().aadhaarInput).validate(true)) {
                        return Unit.INSTANCE;
                    }
                    BankDocument bankDocument10 = this.activity.aadhaarBackDocument;
                    if (bankDocument10 == null || bankDocument10.content.length() == 0) {
                        DialogHelper.showStatusDialog(2, this.activity, "Document Error!", "Aadhaar back image not found or corrupted, please upload again");
                        return Unit.INSTANCE;
                    }
                    BankDocument bankDocument11 = this.activity.aadhaarBackDocument;
                    Intrinsics.checkNotNull(bankDocument11);
                    if (bankDocument11.extension.length() == 0) {
                        DialogHelper.showStatusDialog(2, this.activity, "Document Error!", "Aadhaar back image not found or corrupted, please upload again");
                        return Unit.INSTANCE;
                    }
                    // GST is optional, but once a GST number is typed or a certificate is
                    // captured, both the number and the certificate must be valid. For example, a
                    // typed number with no certificate stops at "GST certificate not found".
                    if (!((SmartInputField) this.activity.getBinding().gstInput).getText().isEmpty() || this.activity.gstDocument != null) {
                        if (!((SmartInputField) this.activity.getBinding().gstInput).validate(true)) {
                            return Unit.INSTANCE;
                        }
                        BankDocument bankDocument12 = this.activity.gstDocument;
                        if (bankDocument12 == null || bankDocument12.content.length() == 0) {
                            DialogHelper.showStatusDialog(2, this.activity, "Document Error!", "GST certificate not found or corrupted, please upload again");
                            return Unit.INSTANCE;
                        }
                        BankDocument bankDocument13 = this.activity.gstDocument;
                        Intrinsics.checkNotNull(bankDocument13);
                        if (bankDocument13.extension.length() == 0) {
                            DialogHelper.showStatusDialog(2, this.activity, "Document Error!", "GST certificate not found or corrupted, please upload again");
                            return Unit.INSTANCE;
                        }
                    } else {
                        // Without GST, the shop image may be missing. If it is present, it still
                        // needs both content and an extension.
                        BankDocument bankDocument14 = this.activity.shopDocument;
                        if (bankDocument14 != null) {
                            if (bankDocument14.content.length() == 0) {
                                DialogHelper.showStatusDialog(2, this.activity, "Document Error!", "Shop image corrupted, please upload again");
                                return Unit.INSTANCE;
                            }
                            BankDocument bankDocument15 = this.activity.shopDocument;
                            Intrinsics.checkNotNull(bankDocument15);
                            if (bankDocument15.extension.length() == 0) {
                                DialogHelper.showStatusDialog(2, this.activity, "Document Error!", "Shop image corrupted, please upload again");
                                return Unit.INSTANCE;
                            }
                        }
                    }
                } else if (((CommonSpinnerView) this.activity.getBinding().memberSpinner).getValidatedValue() != null) {
                    memberCode = ((CommonSpinnerView) this.activity.getBinding().memberSpinner).getValidatedValue();
                    Intrinsics.checkNotNull(memberCode);
                    if (this.activity.panDocument == null || this.activity.aadhaarFrontDocument == null || this.activity.aadhaarBackDocument == null) {
                        DialogHelper.showStatusDialog(2, this.activity, "Document Error!", "PAN or Aadhaar image not found, please upload again");
                        return Unit.INSTANCE;
                    }
                } else {
                    // If no member is validly selected, nothing is sent and no dialog is shown.
                    return Unit.INSTANCE;
                }
                // Both paths that reach here have checked that the PAN and Aadhaar documents are
                // non-null, so the non-null asserts below hold.
                String sendPan = ((SmartInputField) this.activity.getBinding().panInput).getText();
                Intrinsics.checkNotNullExpressionValue(sendPan, "getText(...)");
                BankDocument bankDocument16 = this.activity.panDocument;
                Intrinsics.checkNotNull(bankDocument16);
                String panImg = bankDocument16.content;
                BankDocument bankDocument17 = this.activity.panDocument;
                Intrinsics.checkNotNull(bankDocument17);
                String panExt = bankDocument17.extension;
                String sendAadhaarNumber = ((SmartInputField) this.activity.getBinding().aadhaarInput).getText();
                Intrinsics.checkNotNullExpressionValue(sendAadhaarNumber, "getText(...)");
                BankDocument bankDocument18 = this.activity.aadhaarFrontDocument;
                Intrinsics.checkNotNull(bankDocument18);
                String aadhaarImg = bankDocument18.content;
                BankDocument bankDocument19 = this.activity.aadhaarFrontDocument;
                Intrinsics.checkNotNull(bankDocument19);
                String aadhaarExt = bankDocument19.extension;
                BankDocument bankDocument20 = this.activity.aadhaarBackDocument;
                Intrinsics.checkNotNull(bankDocument20);
                String aadhaarBackImg = bankDocument20.content;
                BankDocument bankDocument21 = this.activity.aadhaarBackDocument;
                Intrinsics.checkNotNull(bankDocument21);
                String aadhaarBackExt = bankDocument21.extension;
                String sendGst = ((SmartInputField) this.activity.getBinding().gstInput).getText();
                Intrinsics.checkNotNullExpressionValue(sendGst, "getText(...)");
                BankDocument bankDocument22 = this.activity.gstDocument;
                // A missing GST or shop document becomes empty strings, so its tags are still
                // sent, but empty.
                String shopExt = "";
                String gstImg = bankDocument22 == null ? "" : bankDocument22.content;
                BankDocument bankDocument23 = this.activity.gstDocument;
                String gstExt = bankDocument23 == null ? "" : bankDocument23.extension;
                BankDocument bankDocument24 = this.activity.shopDocument;
                String shopImg = bankDocument24 == null ? "" : bankDocument24.content;
                BankDocument bankDocument25 = this.activity.shopDocument;
                if (bankDocument25 != null) {
                    shopExt = bankDocument25.extension;
                }
                Intrinsics.checkNotNullParameter(panImg, "panImg");
                Intrinsics.checkNotNullParameter(panExt, "panExt");
                Intrinsics.checkNotNullParameter(aadhaarImg, "aadhaarImg");
                Intrinsics.checkNotNullParameter(aadhaarExt, "aadhaarExt");
                Intrinsics.checkNotNullParameter(aadhaarBackImg, "aadhaarBackImg");
                Intrinsics.checkNotNullParameter(aadhaarBackExt, "aadhaarBackExt");
                Intrinsics.checkNotNullParameter(gstImg, "gstImg");
                Intrinsics.checkNotNullParameter(gstExt, "gstExt");
                Intrinsics.checkNotNullParameter(shopImg, "shopImg");
                Intrinsics.checkNotNullParameter(shopExt, "shopExt");
                // The tags are appended in a fixed order. Only typed text goes through escapeXml.
                // The member code, image content and extensions are appended as they are.
                StringBuilder sb = new StringBuilder();
                sb.append("<REQTYPE>MKU</REQTYPE>");
                sb.append("<MCODE>");
                sb.append(memberCode);
                sb.append("</MCODE>");
                sb.append("<PAN>");
                sb.append(escapeXml(sendPan));
                sb.append("</PAN>");
                sb.append("<PANI>");
                sb.append(panImg);
                sb.append("</PANI>");
                sb.append("<PANE>");
                sb.append(panExt);
                sb.append("</PANE>");
                sb.append("<ACN>");
                sb.append(escapeXml(sendAadhaarNumber));
                sb.append("</ACN>");
                sb.append("<ACI>");
                sb.append(aadhaarImg);
                sb.append("</ACI>");
                sb.append("<ACE>");
                sb.append(aadhaarExt);
                sb.append("</ACE>");
                sb.append("<ACBI>");
                sb.append(aadhaarBackImg);
                sb.append("</ACBI>");
                sb.append("<ACBE>");
                sb.append(aadhaarBackExt);
                sb.append("</ACBE>");
                // The DL and EC tag groups are always sent empty.
                sb.append("<DLN></DLN>");
                sb.append("<DLI></DLI>");
                sb.append("<DLE></DLE>");
                sb.append("<ECN></ECN>");
                sb.append("<ECI></ECI>");
                sb.append("<ECE></ECE>");
                sb.append("<GST>");
                sb.append(escapeXml(sendGst));
                sb.append("</GST>");
                sb.append("<GSTI>");
                sb.append(gstImg);
                sb.append("</GSTI>");
                sb.append("<GSTE>");
                sb.append(gstExt);
                sb.append("</GSTE>");
                sb.append("<SHI>");
                sb.append(shopImg);
                sb.append("</SHI>");
                sb.append("<SHE>");
                sb.append(shopExt);
                sb.append("</SHE>");
                // The whole fragment goes out under the "MemberKYCUpload" name with
                // ServiceType.SERVICE, through the activity's view model.
                RequestSender.send((RequestSender) this.activity.viewModel.getValue(), this.activity, sb.toString(), "MemberKYCUpload", ServiceType.SERVICE, false, 48);
                return Unit.INSTANCE;
            case 10:
                DocumentType ref4 = (DocumentType) p;
                int initialState11 = KYCActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(ref4, "it");
                this.activity.getDocScanner().scan(ref4);
                return Unit.INSTANCE;
            // Reached by id 11, which the shop viewer uses, and by any other id not listed.
            default:
                DocumentType ref5 = (DocumentType) p;
                int initialState12 = KYCActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(ref5, "it");
                this.activity.getDocScanner().scan(ref5);
                return Unit.INSTANCE;
        }
    }

    // Keeps typed text from changing the structure of the XML request.
    private static String escapeXml(String value) {
        // "&" is replaced first so the entities added afterwards are not escaped again, e.g.
        // "a<b&c" becomes "a&lt;b&amp;c".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
