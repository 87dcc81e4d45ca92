/*
 * Routes a four-argument callback to one of several unrelated handlers, chosen by the kind given
 * at construction, with target cast to the type that handler needs. Kind 0 serves
 * DMRCMNBeneListActivity, and any kind other than 0, 1 or 2 serves NPPBeneListActivity with the
 * same logic: a row action either asks to verify, asks to delete, or opens a bottom-sheet transfer
 * dialog. Each of those paths first stores the tapped beneficiary on the activity so later
 * callbacks read the same record. Kind 1 acts as a SQLite cursor factory that binds a
 * SupportSQLiteQuery's arguments before building the cursor. Kind 2 receives a picked image, keeps
 * its metadata on a BankSelectBinding and starts on-device text recognition on it.
 */
package app.beneficiary;

import app.callbacks2.BillParserTask;
import app.callbacks2.TaskFunction0;
import app.data.ProgressDialogHelper;
import app.report.DialogHelper;
import app.documents.DocumentRepository;
import app.documents.DocumentType;
import app.listeners.ClickDispatcher;
import app.npp.actions.NppBeneListAction;
import app.npp.actions.NppBeneListClickHandler;
import app.npp.actions.NppBeneListResponseHandler;
import app.listeners.ActivityListener;
import text.StringBuilderUtil;
import scanner.BankSelectBinding;

import android.app.Dialog;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import binding.TransactionDialogBinding;

import com.galvilix.R;
import com.galvilix.activity.ParentActivity;
import com.galvilix.commonDMR.activities.DMRCMNBeneListActivity;
import com.galvilix.nppDMR.activities.NPPBeneListActivity;

import remittance.model.BeneficiaryModel;

/**
 * Implements Function4 so one class can be handed to any caller expecting a four-parameter lambda;
 * the meaning of p1 to p4 depends entirely on kind, and a target of the wrong type for the kind
 * fails with ClassCastException at the first cast in invoke.
 */
public final class BeneListActionDispatcher implements kotlin.jvm.functions.Function4 {

    /**
     * Selects the branch in invoke: 0, 1 and 2 each have their own case, and every other value
     * takes the default branch. It is fixed for the life of the instance.
     */
    public final int kind;

    /**
     * Receiver for the branch: the list activity for kind 0 and the default, the
     * SupportSQLiteQuery for kind 1, and the BankSelectBinding for kind 2. It is stored as Object
     * and cast again on every call.
     */
    public final Object target;

    /**
     * Both values are stored unchanged; nothing here ties kind to the runtime type of context, so
     * a mismatch only surfaces when invoke runs.
     */
    public BeneListActionDispatcher(
            int kind,
            Object context)
    {
        this.kind = kind;
        this.target = context;
    }

    /**
     * Returns kotlin.Unit for kinds 0 and 2 and the default, but a new SQLiteCursor for kind 1, so
     * callers must read the result according to the kind they built.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int kindValue = kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object context = target;
        switch (kindValue) {
            case 0: {
                DMRCMNBeneListActivity activity = (DMRCMNBeneListActivity) context;
                // p1 and p2 are unboxed, so a null in either throws NullPointerException. Verify
                // is tested before delete, so if both are true only the verify prompt appears.
                boolean isVerify = (Boolean) p1;
                boolean isDelete = (Boolean) p2;
                ((Boolean) p3).getClass();
                // p3 is only cast and null-checked above, so it must still be a non-null Boolean;
                // p4 is the tapped beneficiary and must be non-null, as the next check enforces.
                BeneficiaryModel model = (BeneficiaryModel) p4;
                int defaultFlag = DMRCMNBeneListActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
                String accountNumber = model.rAcNo;
                String bankName = model.rBankName;
                String mobileNumber = model.rMobileNo;
                String recipientName = model.rName;
                // Stored before any branch, so the verify task, the transfer sheet below and
                // BeneListResultHandler's later confirmation text all read this same beneficiary.
                activity.selectedBene = model;
                if (isVerify) {
                    // The pieces are passed in display order, label then value; with name A,
                    // mobile 9, bank B and account 1 the prompt ends with Recipient Name : A,
                    // Mobile No : 9, Bank : B and A/C No. : 1 on separate lines.
                    StringBuilder builder = StringBuilderUtil.builderOf(
                            "Are you sure, you want to verify this record and current details is as below: \n\nRecipient Name : ",
                            recipientName,
                            "\nMobile No : ",
                            mobileNumber,
                            "\nBank : ");
                    String message = StringBuilderUtil.appendToString(
                            builder,
                            bankName,
                            "\nA/C No. : ",
                            accountNumber);
                    // The verify confirmation hands BeneActionTask only the activity, with code 4,
                    // whereas the delete path below passes the model to its task explicitly.
                    DialogHelper.showConfirmDialog(activity, message, true, new BeneActionTask(activity, 4));
                } else if (isDelete) {
                    StringBuilder builder = StringBuilderUtil.builderOf(
                            "Are you sure, you want to delete this record and details as below: \n\nRecipient Name : ",
                            recipientName,
                            "\nMobile No : ",
                            mobileNumber,
                            "\nBank : ");
                    String message = StringBuilderUtil.appendToString(
                            builder,
                            bankName,
                            "\nA/C No. : ",
                            accountNumber);
                    // Delete passes both activity and model to TaskFunction0 with code 11; the NPP
                    // branch uses code 15 for the same step.
                    DialogHelper.showConfirmDialog(activity, message, true, new TaskFunction0(11, activity, model));
                } else if (activity.isNeftEnabled || activity.isImpsEnabled) {
                    // Clears the two fields the transfer flow fills in later.
                    // BeneListResultHandler reads remarks as the mode ("1" gives IMPS, anything
                    // else NEFT) and transactionMode as the amount, so resetting here keeps values
                    // from a previous beneficiary out of its confirmation text.
                    activity.transactionMode = "";
                    activity.remarks = "";
                    TransactionDialogBinding dialogBinding = TransactionDialogBinding.inflate(activity.getLayoutInflater());
                    ImageView verifiedIcon = (ImageView) dialogBinding.verifiedIcon;
                    RadioButton neftButton = (RadioButton) dialogBinding.neftButton;
                    RadioButton impsButton = (RadioButton) dialogBinding.impsButton;
                    // The sheet is kept on the activity rather than in a local, so
                    // BeneListResultHandler kind 0, wired to the close icon below, can dismiss it;
                    // the field is cleared first and each following step re-reads it.
                    activity.loadingDialog = null;
                    com.google.android.material.bottomsheet.BottomSheetDialog confirmationDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
                    activity.loadingDialog = confirmationDialog;
                    // 1 is Window.FEATURE_NO_TITLE; a window feature must be requested before
                    // setContentView, which is why this comes ahead of the content step.
                    confirmationDialog.requestWindowFeature(1);
                    Dialog dialog = activity.loadingDialog;
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // A ColorDrawable of 0 is fully transparent, so the layout's own
                            // background shows instead of the window's default.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                    }

                    com.google.android.material.bottomsheet.BottomSheetDialog dialogForContent = activity.loadingDialog;
                    if (dialogForContent != null) {
                        dialogForContent.setContentView(dialogBinding.root);
                    }

                    com.google.android.material.bottomsheet.BottomSheetDialog dialogForCancel = activity.loadingDialog;
                    if (dialogForCancel != null) {
                        // With cancelable and outside-touch dismissal both off, back presses and
                        // taps outside leave the sheet open, so the close icon and send button
                        // wired below are the exits set up here.
                        dialogForCancel.setCancelable(false);
                    }

                    com.google.android.material.bottomsheet.BottomSheetDialog dialogForTouch = activity.loadingDialog;
                    if (dialogForTouch != null) {
                        dialogForTouch.setCanceledOnTouchOutside(false);
                    }

                    // Visibility 8 is View.GONE. With only NEFT enabled, IMPS is hidden and NEFT
                    // pre-checked; with only IMPS enabled, the reverse. When both are enabled
                    // neither block runs, so this code checks no radio button.
                    if (!activity.isImpsEnabled) {
                        impsButton.setVisibility(8);
                        neftButton.setChecked(true);
                    }

                    if (!activity.isNeftEnabled) {
                        neftButton.setVisibility(8);
                        impsButton.setChecked(true);
                    }

                    ((TextView) dialogBinding.senderNameText).setText(activity.getBinding().senderNameText.getText());
                    ((TextView) dialogBinding.senderMobileText).setText(activity.getBinding().senderMobileText.getText());
                    // Sender name and mobile were copied from the list screen's own views just
                    // above; the beneficiary fields come from selectedBene, which was set to the
                    // non-null model earlier, so these not-null checks hold on this path.
                    TextView beneficiaryNameText = dialogBinding.beneficiaryNameText;
                    BeneficiaryModel beneForName = activity.selectedBene;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(beneForName);
                    beneficiaryNameText.setText(beneForName.rName);
                    TextView bankNameText = dialogBinding.bankNameText;
                    BeneficiaryModel beneForBank = activity.selectedBene;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(beneForBank);
                    bankNameText.setText(beneForBank.rBankName);
                    TextView accountNumberText = dialogBinding.accountNumberText;
                    BeneficiaryModel beneForAccount = activity.selectedBene;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(beneForAccount);
                    accountNumberText.setText(beneForAccount.rAcNo);
                    BeneficiaryModel beneForStatus = activity.selectedBene;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(beneForStatus);
                    // The status icon shows ic_success for a verified beneficiary and ic_error
                    // otherwise.
                    if (beneForStatus.verified) {
                        verifiedIcon.setImageDrawable(activity.getDrawable(R.drawable.ic_success));
                    } else {
                        verifiedIcon.setImageDrawable(activity.getDrawable(R.drawable.ic_error));
                    }

                    // Both listeners go through ClickDispatcher with code 4; close dismisses the
                    // sheet through BeneListResultHandler kind 0, and send hands the dialog
                    // binding and activity to BillParserTask code 16.
                    dialogBinding.closeIcon.setOnClickListener(new ClickDispatcher(4, new BeneListResultHandler(activity, 0)));
                    dialogBinding.sendButton.setOnClickListener(new ClickDispatcher(4, new BillParserTask(16, dialogBinding, activity)));
                    // Shown last, once content, cancel flags and listeners are all in place.
                    Dialog dialogToShow = activity.loadingDialog;
                    if (dialogToShow != null) {
                        dialogToShow.show();
                    }

                } else {
                    // Type 2 is the same status kind BeneListResultHandler uses for its Error!
                    // dialogs; with both services off there is no transfer mode to offer.
                    DialogHelper.showStatusDialog(2, activity, "Service Not Available", "IMPS & NEFT Service Disabled By ADMIN");
                }

                return unit;
            }
            case 1: {
                // Cursor-factory branch: context is the query whose arguments get bound, p1 the
                // database, p2 the driver, p3 the edit table name and p4 the compiled SQLiteQuery,
                // which must be non-null.
                androidx.sqlite.db.SupportSQLiteQuery bundleWriter = (androidx.sqlite.db.SupportSQLiteQuery) context;
                SQLiteDatabase database = (SQLiteDatabase) p1;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) p2;
                String table = (String) p3;
                SQLiteQuery query = (SQLiteQuery) p4;
                kotlin.jvm.internal.Intrinsics.checkNotNull(query);
                // The framework query is wrapped as a SupportSQLiteProgram so bindTo can set its
                // arguments through the androidx interface; binding happens before the cursor is
                // built because the cursor runs this same query object.
                androidx.sqlite.db.framework.FrameworkSQLiteProgram cursorWrapper = new androidx.sqlite.db.framework.FrameworkSQLiteProgram(query);
                bundleWriter.bindTo(cursorWrapper);
                return new SQLiteCursor(driver, table, query);
            }
            case 2: {
                // Image branch: p1 is the decoded bitmap, p2 the extension, p3 the Base64 text and
                // p4 the file name. The three strings must be non-null or the checks below throw,
                // while a null bitmap is treated as a failed load.
                BankSelectBinding bankSelectBinding = (BankSelectBinding) context;
                Bitmap bitmap = (Bitmap) p1;
                String extType = (String) p2;
                String base64 = (String) p3;
                String fileName = (String) p4;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extType, "extType");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(base64, "base64");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");
                // fileName is stored even on failure, whereas extType and base64 are stored only
                // when a bitmap arrived, so after a failed pick those two keep their earlier
                // values.
                bankSelectBinding.fileName = fileName;
                if (bitmap != null) {
                    bankSelectBinding.extType = extType;
                    bankSelectBinding.base64 = base64;
                    // Progress is shown on the binding's host before recognition starts, because
                    // process returns a pending Task at once and the result arrives later.
                    ProgressDialogHelper.showProgress((ParentActivity) bankSelectBinding.host);
                    // ML Kit's Latin text recognizer runs on the bitmap with rotation 0, so the
                    // image is read exactly as given, with no rotation correction.
                    com.google.android.gms.tasks.Task result = com.google.mlkit.vision.text.TextRecognition.getClient(com.google.mlkit.vision.text.latin.TextRecognizerOptions.DEFAULT_OPTIONS).process(com.google.mlkit.vision.common.InputImage.fromBitmap(bitmap, 0));
                    // The continuation is BillParserTask code 24 with the binding and the original
                    // bitmap, wrapped in ActivityListener code 10 and run on
                    // TaskExecutors.MAIN_THREAD; a separate failure listener, ActivityListener
                    // code 11, receives the binding.
                    BillParserTask billParserTask = new BillParserTask(24, bankSelectBinding, bitmap);
                    ActivityListener continueWithTask = new ActivityListener(10, billParserTask);
                    result.getClass();
                    result.continueWithTask(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, continueWithTask);
                    ActivityListener onFailureListener = new ActivityListener(11, bankSelectBinding);
                    result.addOnFailureListener(onFailureListener);
                } else {
                    // With no bitmap, the repository shows a fixed message for the binding's
                    // document type; that type must already be set or the not-null check throws.
                    DocumentRepository documentManager = (DocumentRepository) bankSelectBinding.documentRepository;
                    String errorMessage = "Failed to load selected image";
                    DocumentType documentType = (DocumentType) bankSelectBinding.documentType;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(documentType);
                    documentManager.showError(errorMessage, documentType);
                }

                return unit;
            }
            default: {
                // Same flow as kind 0 but for NPPBeneListActivity and its own field names:
                // remitterInfo holds the beneficiary and pendingRequest holds the sheet.
                NPPBeneListActivity activity = (NPPBeneListActivity) context;
                boolean isVerify = (Boolean) p1;
                // As in kind 0, null in p1 or p2 throws on unboxing, and verify wins over delete
                // when both are true.
                boolean isDelete = (Boolean) p2;
                ((Boolean) p3).getClass();
                BeneficiaryModel beneficiary = (BeneficiaryModel) p4;
                int defaultCode = NPPBeneListActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(beneficiary, "model");
                String accountNumber = beneficiary.rAcNo;
                String bankName = beneficiary.rBankName;
                String mobileNumber = beneficiary.rMobileNo;
                String customerName = beneficiary.rName;
                // Stored first, so the verify task, the sheet fields below and later callbacks all
                // read this beneficiary.
                activity.remitterInfo = beneficiary;
                if (isVerify) {
                    StringBuilder builder = StringBuilderUtil.builderOf(
                            "Are you sure, you want to verify this record and current details is as below: \n\nRecipient Name : ",
                            customerName,
                            "\nMobile No : ",
                            mobileNumber,
                            "\nBank : ");
                    String confirmationMessage = StringBuilderUtil.appendToString(
                            builder,
                            bankName,
                            "\nA/C No. : ",
                            accountNumber);
                    // Verify confirmation runs NppBeneListAction code 0 with only the activity,
                    // while delete passes the beneficiary to TaskFunction0 code 15.
                    DialogHelper.showConfirmDialog(activity, confirmationMessage, true, new NppBeneListAction(activity, 0));
                } else if (isDelete) {
                    StringBuilder builder = StringBuilderUtil.builderOf(
                            "Are you sure, you want to delete this record and details as below: \n\nRecipient Name : ",
                            customerName,
                            "\nMobile No : ",
                            mobileNumber,
                            "\nBank : ");
                    String confirmationMessage = StringBuilderUtil.appendToString(
                            builder,
                            bankName,
                            "\nA/C No. : ",
                            accountNumber);
                    DialogHelper.showConfirmDialog(activity, confirmationMessage, true, new TaskFunction0(15, activity, beneficiary));
                } else if (activity.neftEnabled || activity.impsEnabled) {
                    // lastAmount and lastCustomerId are cleared before the sheet opens, so nothing
                    // set during an earlier transfer remains in them when this one starts.
                    activity.lastAmount = "";
                    activity.lastCustomerId = "";
                    TransactionDialogBinding dialogBinding = TransactionDialogBinding.inflate(activity.getLayoutInflater());
                    ImageView verifiedIcon = (ImageView) dialogBinding.verifiedIcon;
                    RadioButton neftButton = (RadioButton) dialogBinding.neftButton;
                    RadioButton impsButton = (RadioButton) dialogBinding.impsButton;
                    // As in kind 0, the sheet lives in pendingRequest so
                    // NppBeneListResponseHandler on the close icon can reach it, and the no-title
                    // feature is requested before setContentView.
                    activity.pendingRequest = null;
                    com.google.android.material.bottomsheet.BottomSheetDialog transferDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
                    activity.pendingRequest = transferDialog;
                    transferDialog.requestWindowFeature(1);
                    Dialog dialog = activity.pendingRequest;
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                    }

                    com.google.android.material.bottomsheet.BottomSheetDialog dialogForContent = activity.pendingRequest;
                    if (dialogForContent != null) {
                        dialogForContent.setContentView(dialogBinding.root);
                    }

                    com.google.android.material.bottomsheet.BottomSheetDialog dialogForCancel = activity.pendingRequest;
                    if (dialogForCancel != null) {
                        dialogForCancel.setCancelable(false);
                    }

                    com.google.android.material.bottomsheet.BottomSheetDialog dialogForTouch = activity.pendingRequest;
                    if (dialogForTouch != null) {
                        dialogForTouch.setCanceledOnTouchOutside(false);
                    }

                    // Same radio rule as kind 0: the disabled service's button is hidden with
                    // View.GONE and the other is pre-checked; with both enabled nothing is
                    // pre-checked.
                    if (!activity.impsEnabled) {
                        impsButton.setVisibility(8);
                        neftButton.setChecked(true);
                    }

                    if (!activity.neftEnabled) {
                        neftButton.setVisibility(8);
                        impsButton.setChecked(true);
                    }

                    ((TextView) dialogBinding.senderNameText).setText(activity.getBinding().senderNameText.getText());
                    ((TextView) dialogBinding.senderMobileText).setText(activity.getBinding().senderMobileText.getText());
                    TextView beneficiaryNameText = dialogBinding.beneficiaryNameText;
                    BeneficiaryModel beneForName = activity.remitterInfo;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(beneForName);
                    beneficiaryNameText.setText(beneForName.rName);
                    TextView bankNameText = dialogBinding.bankNameText;
                    BeneficiaryModel beneForBank = activity.remitterInfo;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(beneForBank);
                    bankNameText.setText(beneForBank.rBankName);
                    TextView accountNumberText = dialogBinding.accountNumberText;
                    BeneficiaryModel beneForAccount = activity.remitterInfo;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(beneForAccount);
                    accountNumberText.setText(beneForAccount.rAcNo);
                    BeneficiaryModel beneForStatus = activity.remitterInfo;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(beneForStatus);
                    if (beneForStatus.verified) {
                        verifiedIcon.setImageDrawable(activity.getDrawable(R.drawable.ic_success));
                    } else {
                        verifiedIcon.setImageDrawable(activity.getDrawable(R.drawable.ic_error));
                    }

                    // Unlike kind 0, this sheet also wires a copy icon; the copy and send handlers
                    // are both NppBeneListClickHandler, built with activity and binding in
                    // opposite argument orders.
                    dialogBinding.closeIcon.setOnClickListener(new ClickDispatcher(4, new NppBeneListResponseHandler(activity, 0)));
                    ((ImageView) dialogBinding.copyIcon).setOnClickListener(new ClickDispatcher(4, new NppBeneListClickHandler(activity, dialogBinding)));
                    dialogBinding.sendButton.setOnClickListener(new ClickDispatcher(4, new NppBeneListClickHandler(dialogBinding, activity)));
                    Dialog dialogToShow = activity.pendingRequest;
                    if (dialogToShow != null) {
                        dialogToShow.show();
                    }

                } else {
                    // Reached when neftEnabled and impsEnabled are both false and neither verify
                    // nor delete was asked.
                    DialogHelper.showStatusDialog(2, activity, "Service Not Available", "IMPS & NEFT Service Disabled By ADMIN");
                }

                return unit;
            }
        }
    }
}
