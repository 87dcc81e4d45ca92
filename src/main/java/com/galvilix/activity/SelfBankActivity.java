/*
 * Runs the screen for adding or editing the user's own bank account. onCreate binds every required
 * view, reads the title from the NAV_DATA extra, wires the click handlers and asks the service for
 * the bank list. submitAccount then turns the form into one tagged request string. A single lazily
 * created RequestSender serves every request, and its response LiveData goes to a
 * SelfBankActionHandler. requestType is set before each send to record which request is in flight.
 * Document results handed to showDocument stay in three fields until submitAccount reads them or
 * resetForm drops them. getBinding throws until onCreate has set binding, so every other method
 * must run after onCreate.
 */
package com.galvilix.activity;

import app.common.CommonUtils;

import app.callbacks2.SelfBankActionHandler;
import app.callbacks2.SelfBankLookup;
import app.callbacks2.SwitchListener;
import app.callbacks2.LiveDataObserver;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.galvilix.R;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;

import app.menu.ActionType;

import app.sms.RequestSender;

import binding.RelativeMemberBinding;

import app.documents.DocumentType;
import app.documents.BankDocument;

import app.soap.ServiceType;

import app.model2.NavigationData;

import scanner.BankSelectBinding;

import text.StringBuilderUtil;

import launcher.ActivityLauncher;

import intents.IntentExtras;

import kotlin.collections.ArraysKt;

import app.data.ViewUtils;
import androidx.viewbinding.ViewBindings;

public final class SelfBankActivity extends ParentActivity {
    public static final int Companion = 0;
    public static final int REQUEST_NONE = 0;
    /**
     * Set to BANK before the bank-list request, and to SELF_BANK or EDIT_SELF_BANK just before a
     * submit is sent.
     */
    public ActionType requestType;
    /**
     * Assigned once in onCreate after all required views are found; other code reads it only
     * through getBinding.
     */
    public RelativeMemberBinding binding;
    /**
     * Created in onCreate with a SwitchListener bound to this activity.
     */
    public BankSelectBinding imagePicker;
    /**
     * Each stays null until showDocument stores a non-null result for its type. submitAccount
     * sends empty extension and content strings for any that is still null, and resetForm sets all
     * three back to null.
     */
    public BankDocument chequeImage, passbookImage, statementImage;
    /**
     * Copied into spAcType in onCreate in this order, so the spinner lists Current, Saving, Other.
     */
    public final String[] accountTypes = { "Current", "Saving", "Other" };
    /**
     * Not resolved until the first getValue call. After that, every request in this activity and
     * the response observer share the same RequestSender instance.
     */
    public final ViewModelLazy viewModel;


    public SelfBankActivity() {
        SelfBankLookup selfBankLookup = new SelfBankLookup(this,0);
        // ViewModelLazy takes the model class followed by store, factory and extras producers.
        // Lookup 1 supplies the store, lookup 0 the factory and lookup 2 the extras.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class), new SelfBankLookup(this,1), selfBankLookup, new SelfBankLookup(this,2));
    }

    /**
     * Returns the form to its empty state. The stored documents are dropped, so a later submit
     * sends empty document tags. Both spinners and all four text fields are cleared, and the
     * default switch is turned off.
     */
    public final void resetForm() {
        this.chequeImage = null;
        this.passbookImage = null;
        this.statementImage = null;

        ((CommonSpinnerView) getBinding().spBanks).reset();
        ((CommonSpinnerView) getBinding().spAcType).reset();

        ((SmartInputField) getBinding().etBranchName).clear();
        ((SmartInputField) getBinding().etAcNo).clear();
        ((SmartInputField) getBinding().etHolderName).clear();
        ((SmartInputField) getBinding().etIfsc).clear();

        ((Switch) getBinding().switchIsDefault).setChecked(false);

        ((ImageView) getBinding().ivStatement).setImageDrawable(this.getDrawable(R.drawable.ic_placeholder));
        // All three document previews go back to the same placeholder, so a reset form shows no
        // leftover image.
        getBinding().ivCanCheque.setImageDrawable(this.getDrawable(R.drawable.ic_placeholder));
        ((ImageView) getBinding().ivPassbook).setImageDrawable(this.getDrawable(R.drawable.ic_placeholder));

        // The llEdit container is hidden and btnSubmit is shown, so after a reset only the submit
        // button is offered.
        getBinding().llEdit.setVisibility(View.GONE);
        ((Button) getBinding().btnSubmit).setVisibility(View.VISIBLE);
    }

    /**
     * Returns the binding set in onCreate. If onCreate has not set it yet,
     * throwUninitializedPropertyAccessException throws with the name "binding". The following
     * throw null is never reached; it is there because the compiler cannot see that the call never
     * returns.
     */
    public final RelativeMemberBinding getBinding() {
        RelativeMemberBinding memberBinding = this.binding;
        if (memberBinding != null) {
            return memberBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * The ordinal of type picks both the field and the preview that receive the result. A null
     * result leaves the stored document and its image unchanged, and any ordinal other than 11, 12
     * or 13 is ignored. For example, ordinal 12 with a non-null result is stored in chequeImage,
     * and its bitmap is shown in ivCanCheque.
     */
    public final void showDocument(DocumentType type, BankDocument result) {
        Intrinsics.checkNotNullParameter(type, "type");
        int ordinal = type.ordinal();
        Bitmap bitmap = null;
        // 11: bank statement, 12: cancelled cheque, 13: passbook
        switch (ordinal) {
            case 11: {
                if (result != null) {
                    this.statementImage = result;
                    ImageView ivStatement = (ImageView) getBinding().ivStatement;
                    BankDocument doc = this.statementImage;
                    // doc is read back from the field that was just assigned the non-null result,
                    // so the bitmap shown is result.bitmap.
                    ivStatement.setImageBitmap(doc != null ? doc.bitmap : bitmap);
                    break;
                }
                break;
            }
            case 12: {
                if (result != null) {
                    this.chequeImage = result;
                    ImageView ivCanCheque = getBinding().ivCanCheque;
                    BankDocument doc = this.chequeImage;
                    ivCanCheque.setImageBitmap(doc != null ? doc.bitmap : bitmap);
                    break;
                }
                break;
            }
            case 13: {
                if (result != null) {
                    this.passbookImage = result;
                    ImageView ivPassbook = (ImageView) getBinding().ivPassbook;
                    BankDocument doc = this.passbookImage;
                    ivPassbook.setImageBitmap(doc != null ? doc.bitmap : bitmap);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Checks the bank, then branch, account number, holder name and IFSC in that order. It returns
     * at the first failure without sending anything. Both branches build the same AMSB payload.
     * Edit mode sets EDIT_SELF_BANK and closes the payload with an AUTONO element holding autoNo.
     * Add mode sets SELF_BANK and ends the payload after ISD, so autoNo is not read there.
     */
    public final void submitAccount(String autoNo, boolean isEdit) {
        // A null from getValidatedValue stops the submit before any text field is checked.
        if (((CommonSpinnerView) getBinding().spBanks).getValidatedValue() == null) return;
        if (!((SmartInputField) getBinding().etBranchName).validate(true)) return;
        if (!((SmartInputField) getBinding().etAcNo).validate(true)) return;
        if (!((SmartInputField) getBinding().etHolderName).validate(true)) return;
        if (!((SmartInputField) getBinding().etIfsc).validate(true)) return;

        // Both submit paths use ServiceType.OTHER, while the bank-list request in onCreate uses
        // ServiceType.SERVICE.
        ServiceType serviceType = ServiceType.OTHER;
        ViewModelLazy viewModelLazy = this.viewModel;

        if (isEdit) {
            String bankId = ((CommonSpinnerView) getBinding().spBanks).getValidatedValue();
            // The check at the top of the method has already returned on a null bank value, so
            // checkNotNull only throws if the value changes between the two reads.
            Intrinsics.checkNotNull(bankId);
            String branch = ((SmartInputField) getBinding().etBranchName).getText(); Intrinsics.checkNotNullExpressionValue(branch, "getText(...)");
            String acc = ((SmartInputField) getBinding().etAcNo).getText(); Intrinsics.checkNotNullExpressionValue(acc, "getText(...)");
            String ifsc = ((SmartInputField) getBinding().etIfsc).getText(); Intrinsics.checkNotNullExpressionValue(ifsc, "getText(...)");
            // The account type comes from getSelectedValue and is not validated like the other
            // fields. If it is null, the checkNotNullParameter for acType below throws before
            // anything is sent.
            String type = ((CommonSpinnerView) getBinding().spAcType).getSelectedValue();
            String holder = ((SmartInputField) getBinding().etHolderName).getText(); Intrinsics.checkNotNullExpressionValue(holder, "getText(...)");

            BankDocument cheque = this.chequeImage;
            // A missing document still yields its tags, just with no content. For example, with no
            // cheque the payload carries <CCE></CCE><CCI></CCI>.
            String ce = (cheque == null) ? "" : cheque.extension;
            String ci = (cheque == null) ? "" : cheque.content;
            BankDocument passbook = this.passbookImage;
            String be = (passbook == null) ? "" : passbook.extension;
            String bi = (passbook == null) ? "" : passbook.content;
            BankDocument statement = this.statementImage;
            String se = (statement == null) ? "" : statement.extension;
            String si = (statement == null) ? "" : statement.content;
            // The switch becomes the digit 1 when checked and 0 otherwise. This digit is the ISD
            // value in the payload.
            int isDefault = ((Switch) getBinding().switchIsDefault).isChecked() ? 1 : 0;

            // These checks throw if any value is null, for example a stored document whose
            // extension or content field is null. They run before requestType changes or any
            // request is sent.
            Intrinsics.checkNotNullParameter(type, "acType");
            Intrinsics.checkNotNullParameter(ce, "canChequeExt");
            Intrinsics.checkNotNullParameter(ci, "canChequeBase64");
            Intrinsics.checkNotNullParameter(be, "bankPassExt");
            Intrinsics.checkNotNullParameter(bi, "bankPassBase64");
            Intrinsics.checkNotNullParameter(se, "statementExt");
            Intrinsics.checkNotNullParameter(si, "statementBase64");
            // Set before send, so requestType already names this edit when the reply reaches the
            // observer.
            this.requestType = ActionType.EDIT_SELF_BANK;

            // The branch and holder names are escaped before they go into the tags, so markup
            // characters in them stay text. The tag order must match
            // what the service expects for AMSB.
            branch = TextUtils.htmlEncode(branch);
            // Only the branch and holder values are passed through htmlEncode. For example, a
            // branch of A&B is written as A&amp;B.
            holder = TextUtils.htmlEncode(holder);
            // Traced with bankId 5 and branch A&B, the payload begins
            // <REQTYPE>AMSB</REQTYPE><BKID>5</BKID><BRNM>A&amp;B</BRNM><ACNO>. Each later append
            // adds a value followed by that tag's close and the next tag's open.
            StringBuilder sb = StringBuilderUtil.newBuilder("<REQTYPE>AMSB</REQTYPE><BKID>", bankId, "</BKID><BRNM>", branch, "</BRNM><ACNO>");
            CommonUtils.appendAll(sb, acc, "</ACNO><IFSC>", ifsc, "</IFSC><ACTP>");
            CommonUtils.appendAll(sb, type, "</ACTP><ACNM>", holder, "</ACNM><CCE>");
            CommonUtils.appendAll(sb, ce, "</CCE><CCI>", ci, "</CCI><BPE>");
            CommonUtils.appendAll(sb, be, "</BPE><BPI>", bi, "</BPI><BSE>");
            CommonUtils.appendAll(sb, se, "</BSE><BSI>", si, "</BSI><ISD>");
            // The int is appended as its digits. For example, isDefault 1 and autoNo 7 end the
            // payload with 1</ISD><AUTONO>7</AUTONO>.
            sb.append(isDefault).append("</ISD><AUTONO>").append(autoNo).append("</AUTONO>");

            String requestTag2 = "AddMemberSelfBank";
            String requestXml = sb.toString();
            // The reply is delivered through the response LiveData that onCreate observes, not
            // returned from this call.
            RequestSender.send((RequestSender) viewModelLazy.getValue(), this, requestXml, requestTag2, serviceType, false, 48);

        } else {
            String bankId = ((CommonSpinnerView) getBinding().spBanks).getValidatedValue();
            Intrinsics.checkNotNull(bankId);
            String branch = ((SmartInputField) getBinding().etBranchName).getText(); Intrinsics.checkNotNullExpressionValue(branch, "getText(...)");
            String acc = ((SmartInputField) getBinding().etAcNo).getText(); Intrinsics.checkNotNullExpressionValue(acc, "getText(...)");
            String ifsc = ((SmartInputField) getBinding().etIfsc).getText(); Intrinsics.checkNotNullExpressionValue(ifsc, "getText(...)");
            String type = ((CommonSpinnerView) getBinding().spAcType).getSelectedValue();
            String holder = ((SmartInputField) getBinding().etHolderName).getText(); Intrinsics.checkNotNullExpressionValue(holder, "getText(...)");

            BankDocument cheque = this.chequeImage;
            String ce = (cheque == null) ? "" : cheque.extension;
            String ci = (cheque == null) ? "" : cheque.content;
            BankDocument passbook = this.passbookImage;
            String be = (passbook == null) ? "" : passbook.extension;
            String bi = (passbook == null) ? "" : passbook.content;
            BankDocument statement = this.statementImage;
            String se = (statement == null) ? "" : statement.extension;
            String si = (statement == null) ? "" : statement.content;
            int isDefault = ((Switch) getBinding().switchIsDefault).isChecked() ? 1 : 0;

            Intrinsics.checkNotNullParameter(type, "acType");
            Intrinsics.checkNotNullParameter(ce, "canChequeExt");
            Intrinsics.checkNotNullParameter(ci, "canChequeBase64");
            Intrinsics.checkNotNullParameter(be, "bankPassExt");
            Intrinsics.checkNotNullParameter(bi, "bankPassBase64");
            Intrinsics.checkNotNullParameter(se, "statementExt");
            Intrinsics.checkNotNullParameter(si, "statementBase64");
            // Set before the send below, for the same reason as in the edit branch.
            this.requestType = ActionType.SELF_BANK;

            branch = TextUtils.htmlEncode(branch);
            holder = TextUtils.htmlEncode(holder);
            StringBuilder sb = StringBuilderUtil.newBuilder("<REQTYPE>AMSB</REQTYPE><BKID>", bankId, "</BKID><BRNM>", branch, "</BRNM><ACNO>");
            CommonUtils.appendAll(sb, acc, "</ACNO><IFSC>", ifsc, "</IFSC><ACTP>");
            CommonUtils.appendAll(sb, type, "</ACTP><ACNM>", holder, "</ACNM><CCE>");
            CommonUtils.appendAll(sb, ce, "</CCE><CCI>", ci, "</CCI><BPE>");
            CommonUtils.appendAll(sb, be, "</BPE><BPI>", bi, "</BPI><BSE>");
            CommonUtils.appendAll(sb, se, "</BSE><BSI>", si, "</BSI><ISD>");

            String requestTag3 = "AddMemberSelfBank";
            // No AUTONO element is added here. The builder, the isDefault digit and the closing
            // ISD tag go to appendNumberAndBuild, which produces the final request string.
            String requestXml = ActivityLauncher.appendNumberAndBuild(sb, isDefault, "</ISD>");
            RequestSender.send((RequestSender) viewModelLazy.getValue(), this, requestXml, requestTag3, serviceType, false, 48);
        }
    }

    /**
     * Each required view is looked up in turn, and the first one missing ends in the
     * NullPointerException at the bottom. Once all are found, it sets the content view and title,
     * then wires clicks and the account types. Last, it starts observing responses and requests
     * the bank list.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent and not attached. Its root is the ScrollView cast
        // below and handed to setContentView through the binding.
        View inflate = getLayoutInflater().inflate(R.layout.activity_self_bank, null, false);
        // id follows the view being looked up, so the error names the missing one
        int id = R.id.btnCancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(inflate, R.id.btnCancel);
        if (btnCancel != null) {
            id = R.id.btnSave;
            Button btnSave = (Button) ViewBindings.findChildViewById(inflate, R.id.btnSave);
            if (btnSave != null) {
                id = R.id.btnSubmit;
                Button btnSubmit = (Button) ViewBindings.findChildViewById(inflate, R.id.btnSubmit);
                if (btnSubmit != null) {
                    id = R.id.etAcNo;
                    SmartInputField etAcNo = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etAcNo);
                    if (etAcNo != null) {
                        id = R.id.etBranchName;
                        SmartInputField etBranchName = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etBranchName);
                        if (etBranchName != null) {
                            id = R.id.etHolderName;
                            SmartInputField etHolderName = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etHolderName);
                            if (etHolderName != null) {
                                id = R.id.etIfsc;
                                SmartInputField etIfsc = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etIfsc);
                                if (etIfsc != null) {
                                    id = R.id.ivCanCheque;
                                    ImageView ivCanCheque = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivCanCheque);
                                    if (ivCanCheque != null) {
                                        id = R.id.ivPassbook;
                                        ImageView ivPassbook = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivPassbook);
                                        if (ivPassbook != null) {
                                            id = R.id.ivRowChevron;
                                            ImageView ivRowChevron = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivRowChevron);
                                            if (ivRowChevron != null) {
                                                id = R.id.ivStatement;
                                                ImageView ivStatement = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivStatement);
                                                if (ivStatement != null) {
                                                    id = R.id.llEdit;
                                                    LinearLayout llEdit = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llEdit);
                                                    if (llEdit != null) {
                                                        id = R.id.llRootRow;
                                                        LinearLayout llRootRow = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llRootRow);
                                                        if (llRootRow != null) {
                                                            id = R.id.llSelfBankList;
                                                            LinearLayout llSelfBankList = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llSelfBankList);
                                                            if (llSelfBankList != null) {
                                                                // The inflated root itself is the ScrollView, so
                                                                // this cast needs no lookup and no null check.
                                                                ScrollView scrollView = (ScrollView) inflate;
                                                                id = R.id.spAcType;
                                                                CommonSpinnerView spAcType = (CommonSpinnerView) ViewBindings.findChildViewById(inflate, R.id.spAcType);
                                                                if (spAcType != null) {
                                                                    id = R.id.spBanks;
                                                                    CommonSpinnerView spBanks = (CommonSpinnerView) ViewBindings.findChildViewById(inflate, R.id.spBanks);
                                                                    if (spBanks != null) {
                                                                        id = R.id.switchIsDefault;
                                                                        Switch switchIsDefault = (Switch) ViewBindings.findChildViewById(inflate, R.id.switchIsDefault);
                                                                        if (switchIsDefault != null) {
                                                                            id = R.id.tvRowSubtitle;
                                                                            TextView tvRowSubtitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRowSubtitle);
                                                                            if (tvRowSubtitle != null) {
                                                                                id = R.id.tvRowTitle;
                                                                                TextView tvRowTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvRowTitle);
                                                                                if (tvRowTitle != null) {
                                                                                    // ivRowChevron, llRootRow, tvRowSubtitle and
                                                                                    // tvRowTitle must exist for the code to reach this
                                                                                    // point, but the binding is built without them.
                                                                                    this.binding = new RelativeMemberBinding(scrollView, btnCancel, btnSave, btnSubmit, etAcNo, etBranchName, etHolderName, etIfsc, ivCanCheque, ivPassbook, ivStatement, llEdit, llSelfBankList, spAcType, spBanks, switchIsDefault);
                                                                                    setContentView((ScrollView) getBinding().rootView);

                                                                                    Intent intent = getIntent();
                                                                                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                                                                    NavigationData navData;
                                                                                    // On API 33 and above, NAV_DATA is read through
                                                                                    // IntentExtras.getNavData. Older versions use
                                                                                    // getSerializableExtra, and anything there that is
                                                                                    // not a NavigationData becomes null.
                                                                                    if (Build.VERSION.SDK_INT >= 33) {
                                                                                        navData = (NavigationData) IntentExtras.getNavData(intent);
                                                                                    } else {
                                                                                        Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                                                        navData = (NavigationData) (serializableExtra instanceof NavigationData ? serializableExtra : null);
                                                                                    }
                                                                                    // A missing or wrong-typed NAV_DATA extra throws
                                                                                    // here, before the title bar is set.
                                                                                    Intrinsics.checkNotNull(navData);
                                                                                    this.setTitleBar(String.valueOf(navData.title));

                                                                                    BankSelectBinding binding = new BankSelectBinding(this, new SwitchListener(2, this));
                                                                                    this.imagePicker = binding;
                                                                                    // The cheque, passbook and statement previews, the
                                                                                    // bank-list row and the submit button each get their
                                                                                    // own handler variant, which is chosen by the index.
                                                                                    ViewUtils.setOnClick(getBinding().ivCanCheque, new SelfBankActionHandler(this, 0));
                                                                                    ViewUtils.setOnClick((ImageView) getBinding().ivPassbook, new SelfBankActionHandler(this, 2));
                                                                                    ViewUtils.setOnClick((ImageView) getBinding().ivStatement, new SelfBankActionHandler(this, 3));
                                                                                    ViewUtils.setOnClick((LinearLayout) getBinding().llSelfBankList, new SelfBankActionHandler(this, 4));
                                                                                    
                                                                                    CommonSpinnerView accountTypeSpinner = (CommonSpinnerView) getBinding().spAcType;
                                                                                    // The fixed array is copied into a new ArrayList
                                                                                    // because setItems receives a list; the item order
                                                                                    // is kept.
                                                                                    ArrayList arrayList = new ArrayList();
                                                                                    ArraysKt.toCollection(this.accountTypes, arrayList);
                                                                                    CommonSpinnerView.setItems(accountTypeSpinner, arrayList, null, 6);
                                                                                    
                                                                                    ViewUtils.setOnClick((Button) getBinding().btnSubmit, new SelfBankActionHandler(this, 5));

                                                                                    ViewModelLazy viewModelLazy = this.viewModel;
                                                                                    // The activity is passed as the lifecycle owner, so
                                                                                    // LiveData only delivers updates while the screen is
                                                                                    // active and removes the observer when it is
                                                                                    // destroyed.
                                                                                    LiveData responseLiveData = ((RequestSender) viewModelLazy.getValue()).response;
                                                                                    SelfBankActionHandler handler = new SelfBankActionHandler(this, 6);
                                                                                    responseLiveData.observe(this, new LiveDataObserver(handler,13));
                                                                                    // requestType is set to BANK before the GBL request
                                                                                    // goes out, so the first reply the observer sees
                                                                                    // arrives with BANK recorded.
                                                                                    this.requestType = ActionType.BANK;
                                                                                    RequestSender.send((RequestSender) viewModelLazy.getValue(), this, "<REQTYPE>GBL</REQTYPE><TYPE>12</TYPE>", "GetBankList", ServiceType.SERVICE, false, 48);
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. At that point id still holds the ID of that
        // view, so the message names the missing view's resource.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
