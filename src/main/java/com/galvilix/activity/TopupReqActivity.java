/*
 * Builds a top-up request form whose visible fields depend on the chosen transaction mode, with an
 * admin/parent radio choice that decides which bank list fills the bank spinner. onCreate binds
 * the layout, fills the date with the current date, shows or hides the request-to row from the
 * member session, and attaches the response observer plus listeners on the date, mode spinner,
 * admin radio and submit button. setFormMode changes field visibility for a mode and, for modes 1
 * to 5, calls loadBankList. loadBankList fills the spinner from cached lists for the current
 * radio, or sends a GBL request when that cache is incomplete. applyResultImage stores a picked
 * bank document and marks it with a success icon.
 */
package com.galvilix.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.soap.ServiceType;

import binding.TopupReqBinding;

import app.callbacks.CallbackDispatcher;

import com.galvilix.R;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.documents.BankDocument;
import app.documents.DocumentType;

import app.callbacks2.ActionDispatchHandler;
import app.callbacks2.CheckedChangeHandler;
import app.callbacks2.LiveDataObserver;
import app.callbacks2.ReceiptPrintCoroutine;
import app.callbacks2.ServiceTypeSwitchMap;
import app.callbacks2.TopupReqGetter;
import app.callbacks2.TopupReqHandler;

import intents.IntentExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

import app.listeners.ClickDispatcher;

import app.model2.NavigationData;

import scanner.BankSelectBinding;

import app.menu.ActionType;
import app.menu.MemberSession;
import app.menu.UserRole;

import app.sms.RequestSender;

import androidx.viewbinding.ViewBindings;

public final class TopupReqActivity extends ParentActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int companionFlag = 0;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set just before each bank-list request, to ADMIN_BANK or BANK, recording which of the two
     * lists the pending GBL request asks for.
     */
    public ActionType bankType;
    public TopupReqBinding binding;
    public BankSelectBinding pickerHelper;
    /**
     * Assigned only by applyResultImage, and only with a non-null document.
     */
    public BankDocument selectedDocument;
    /**
     * Cached admin bank list as three parallel lists. loadBankList uses the cache only when all
     * three are non-empty.
     */
    public final ArrayList adminBankValues = new ArrayList<>();
    public final ArrayList adminBankLabels = new ArrayList<>();
    public final ArrayList adminBankIcons = new ArrayList<>();
    /**
     * Cached bank list for the non-admin case, kept as three parallel lists with the same
     * all-non-empty rule.
     */
    public final ArrayList bankValues = new ArrayList<>();
    public final ArrayList bankLabels = new ArrayList<>();
    public final ArrayList bankIcons = new ArrayList<>();
    /**
     * Created lazily on the first getValue(), after the activity is attached.
     */
    public final ViewModelLazy viewModel;
    public final ArrayList receiptItems = new ArrayList<>();

    public TopupReqActivity() {
        // ViewModelLazy takes store, factory and extras producers in that order, so index 1 gives
        // the store, index 0 the factory and index 2 the extras.
        TopupReqGetter factoryProducerWrapper = new TopupReqGetter(this, 0);
        TopupReqGetter ownerProducerWrapper = new TopupReqGetter(this, 1);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class), ownerProducerWrapper, factoryProducerWrapper, new TopupReqGetter(this, 2));
    }

    public final TopupReqBinding getBinding() {
        TopupReqBinding topupReqBinding = this.binding;
        if (topupReqBinding != null) {
            return topupReqBinding;
        }
        // Always throws once reached, so the throw null below is never executed; this happens only
        // while binding is unset.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void loadBankList() {
        // The spinner is cleared before either branch. On the request path it therefore stays
        // empty after this call returns.
        getBinding().bankSpinner.reset();
        if (getBinding().adminRadio.isChecked()) {
            ArrayList adminValues = this.adminBankValues;
            // All three admin lists must be non-empty to reuse the cache. With two values and two
            // labels but no icons, for example, the list is requested again.
            if (!adminValues.isEmpty()) {
                ArrayList adminLabels = this.adminBankLabels;
                if (!adminLabels.isEmpty()) {
                    ArrayList adminIcons = this.adminBankIcons;
                    if (!adminIcons.isEmpty()) {
                        CommonSpinnerView.setItems(getBinding().bankSpinner, adminLabels, adminValues, 4);
                        return;
                    }
                }
            }
            // Records that the pending request is for the admin list; TYPE 3 selects it in the
            // request text.
            this.bankType = ActionType.ADMIN_BANK;
            RequestSender.send((RequestSender) this.viewModel.getValue(), this, "<REQTYPE>GBL</REQTYPE><TYPE>3</TYPE>", "GetBankList", ServiceType.SERVICE, false, 48);
            return;
        }
        // Taken when the admin radio is unchecked. Labels, values and icons must all be non-empty,
        // otherwise a TYPE 2 request is sent.
        ArrayList labels = this.bankLabels;
        if (!labels.isEmpty()) {
            ArrayList values = this.bankValues;
            if (!values.isEmpty()) {
                ArrayList icons = this.bankIcons;
                if (!icons.isEmpty()) {
                    CommonSpinnerView.setItems(getBinding().bankSpinner, labels, values, 4);
                    return;
                }
            }
        }
        // Marks the pending request as the non-admin bank list before it is sent.
        this.bankType = ActionType.BANK;
        RequestSender.send((RequestSender) this.viewModel.getValue(), this, "<REQTYPE>GBL</REQTYPE><TYPE>2</TYPE>", "GetBankList", ServiceType.SERVICE, false, 48);
    }

    public final void applyResultImage(DocumentType type, BankDocument bankDocument) {
        Intrinsics.checkNotNullParameter(type, "type");
        // The enum ordinal is mapped through ServiceTypeSwitchMap, so case 1 means whichever
        // DocumentType that table maps to 1. Every other type leaves all state unchanged.
        switch (ServiceTypeSwitchMap.$SwitchMap$documents$DocumentType[type.ordinal()]) {
            case 1:
                // A null document changes nothing: neither selectedDocument nor the image is
                // touched.
                if (bankDocument != null) {
                    this.selectedDocument = bankDocument;
                    getBinding().resultImage.setImageDrawable(getDrawable(R.drawable.ic_success));
                    break;
                }
                break;
        }
    }

    /**
     * Sets which fields are visible for a transaction-mode index. Modes 1 to 5 also reload the
     * bank list for the current radio, and mode 1 alone shows the document upload beside the
     * amount. Any unlisted index falls back to amount only.
     */
    public final void setFormMode(int type) {
        switch (type) {
            // Mode 0 also hides the request-to row and checks the parent radio, which the default
            // branch does not do.
            case 0:
                getBinding().amountField.setVisibility(0);
                getBinding().bankSpinner.setVisibility(8);
                getBinding().remarksField.setVisibility(8);
                ((LinearLayout) getBinding().dateLayout).setVisibility(8);
                getBinding().documentLayout.setVisibility(8);
                ((LinearLayout) getBinding().requestToLayout).setVisibility(8);
                ((RadioButton) getBinding().parentRadio).setChecked(true);
                break;
            case 1:
                // The bank list is loaded before the fields are shown. On a cache miss this sends
                // a request and leaves the spinner empty for now. For example, in mode 1 with the
                // admin radio checked and an empty admin cache, a TYPE 3 request goes out and the
                // bank spinner, date row and document upload then become visible.
                loadBankList();
                ((LinearLayout) getBinding().requestToLayout).setVisibility(0);
                getBinding().amountField.setVisibility(0);
                getBinding().bankSpinner.setVisibility(0);
                ((LinearLayout) getBinding().dateLayout).setVisibility(0);
                getBinding().documentLayout.setVisibility(0);
                getBinding().remarksField.setVisibility(8);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                // Modes 2 to 5 share one layout: remarks shown, document upload hidden, and the
                // same bank reload as mode 1.
                loadBankList();
                ((LinearLayout) getBinding().requestToLayout).setVisibility(0);
                getBinding().bankSpinner.setVisibility(0);
                getBinding().remarksField.setVisibility(0);
                getBinding().amountField.setVisibility(0);
                ((LinearLayout) getBinding().dateLayout).setVisibility(0);
                getBinding().documentLayout.setVisibility(8);
                break;
            // Mode 6 shows the request-to row with the amount only, and loads no bank list.
            case 6:
                ((LinearLayout) getBinding().requestToLayout).setVisibility(0);
                getBinding().amountField.setVisibility(0);
                getBinding().bankSpinner.setVisibility(8);
                getBinding().remarksField.setVisibility(8);
                ((LinearLayout) getBinding().dateLayout).setVisibility(8);
                getBinding().documentLayout.setVisibility(8);
                break;
            // Unlike mode 0, the default branch leaves the request-to row and both radios as they
            // were.
            default:
                getBinding().amountField.setVisibility(0);
                getBinding().bankSpinner.setVisibility(8);
                getBinding().remarksField.setVisibility(8);
                ((LinearLayout) getBinding().dateLayout).setVisibility(8);
                getBinding().documentLayout.setVisibility(8);
                break;
        }
        // As in onCreate, a channel id above 1 or a super distributor never gets the request-to
        // choice back.
        MemberSession memberSession = MemberSession.instance;
        // Runs after the switch, so it overrides any case above that made the row visible.
        if (((Number) MemberSession.channelIDProp.getValue(memberSession, MemberSession.properties[49])).intValue() > 1
                || memberSession.getUserRole2() == UserRole.SUPER_DISTRIBUTOR) {
            getBinding().requestToLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        NavigationData navData;
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_topup_req, null, false);
        // id of the view looked up last, reported if it is missing
        int missingId = R.id.btnSubmit;
        // Fourteen lookups run in order, and the chain stops at the first null, with missingId
        // naming that view for the exception at the end.
        Button btnSubmit = (Button) ViewBindings.findChildViewById(view, R.id.btnSubmit);
        if (btnSubmit != null) {
            missingId = R.id.etAmount;
            SmartInputField etAmount = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etAmount);
            if (etAmount != null) {
                missingId = R.id.etBranchName;
                SmartInputField etBranchName = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etBranchName);
                if (etBranchName != null) {
                    missingId = R.id.etRefNo;
                    SmartInputField etRefNo = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etRefNo);
                    if (etRefNo != null) {
                        missingId = R.id.etRemarks;
                        SmartInputField etRemarks = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etRemarks);
                        if (etRemarks != null) {
                            missingId = R.id.ivRowChevron;
                            ImageView ivRowChevron = (ImageView) ViewBindings.findChildViewById(view, R.id.ivRowChevron);
                            if (ivRowChevron != null) {
                                missingId = R.id.llDateSelection;
                                LinearLayout llDateSelection = (LinearLayout) ViewBindings.findChildViewById(view,
                                        R.id.llDateSelection);
                                if (llDateSelection != null) {
                                    missingId = R.id.llDocumentUpload;
                                    LinearLayout llDocumentUpload = (LinearLayout) ViewBindings.findChildViewById(view,
                                            R.id.llDocumentUpload);
                                    if (llDocumentUpload != null) {
                                        missingId = R.id.llRequestTo;
                                        LinearLayout llRequestTo = (LinearLayout) ViewBindings.findChildViewById(view,
                                                R.id.llRequestTo);
                                        if (llRequestTo != null) {
                                            // Cast only after the first nine views are found; the
                                            // inflated root must be a ScrollView.
                                            ScrollView root = (ScrollView) view;
                                            missingId = R.id.rbAdmin;
                                            RadioButton rbAdmin = (RadioButton) ViewBindings.findChildViewById(view,
                                                    R.id.rbAdmin);
                                            if (rbAdmin != null) {
                                                missingId = R.id.rbParent;
                                                RadioButton rbParent = (RadioButton) ViewBindings.findChildViewById(view,
                                                        R.id.rbParent);
                                                if (rbParent != null) {
                                                    missingId = R.id.rgRequestTo;
                                                    // rgRequestTo is only checked for presence; it is
                                                    // not passed into the binding.
                                                    if ((RadioGroup) ViewBindings.findChildViewById(view,
                                                            R.id.rgRequestTo) != null) {
                                                        missingId = R.id.spBank;
                                                        CommonSpinnerView spBank = (CommonSpinnerView) ViewBindings.findChildViewById(view,
                                                                R.id.spBank);
                                                        if (spBank != null) {
                                                            missingId = R.id.spTrnMode;
                                                            CommonSpinnerView spTrnMode = (CommonSpinnerView) ViewBindings.findChildViewById(view,
                                                                    R.id.spTrnMode);
                                                            if (spTrnMode != null) {
                                                                missingId = R.id.tvDate;
                                                                TextView tvDate = (TextView) ViewBindings.findChildViewById(view,
                                                                        R.id.tvDate);
                                                                if (tvDate != null) {
                                                                    binding = new TopupReqBinding(root, btnSubmit, etAmount, etBranchName, etRefNo,
                                                                            etRemarks, ivRowChevron, llDateSelection, llDocumentUpload, llRequestTo,
                                                                            rbAdmin, rbParent, spBank, spTrnMode, tvDate);
                                                                    // Content is set before the intent is read, so a
                                                                    // missing NavigationData throws after the layout is
                                                                    // already attached.
                                                                    setContentView((ScrollView) getBinding().root);
                                                                    Intent intent = getIntent();
                                                                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                                                    // API 33 and up use IntentExtras.getNavData. Older
                                                                    // versions use getSerializableExtra, where a missing
                                                                    // or wrongly typed extra becomes null through the
                                                                    // instanceof test.
                                                                    if (Build.VERSION.SDK_INT >= 33) {
                                                                        navData = (NavigationData) IntentExtras.getNavData(intent);
                                                                    } else {
                                                                        Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                                        NavigationData navigationData = serializableExtra instanceof NavigationData ? (NavigationData) serializableExtra : null;
                                                                        navData = navigationData;
                                                                    }
                                                                    // Throws when no NavigationData came with the
                                                                    // intent, before any listener is attached.
                                                                    Intrinsics.checkNotNull(navData);
                                                                    Object title = navData.title;
                                                                    // A null title becomes the text "null" through
                                                                    // concatenation.
                                                                    setTitleBar(title + "");
                                                                    TextView textView = getBinding().dateText;
                                                                    Calendar calendar = Calendar.getInstance();
                                                                    // Pre-fills the date text with the current time
                                                                    // formatted by dateFormat, before any date is
                                                                    // picked.
                                                                    String formattedDate = dateFormat.format(calendar.getTime());
                                                                    Intrinsics.checkNotNullExpressionValue(formattedDate, "format(...)");
                                                                    textView.setText(formattedDate);

                                                                    MemberSession memberSession = MemberSession.instance;
                                                                    // A channel id above 1 hides the request-to row and
                                                                    // checks the parent radio. A super distributor only
                                                                    // has the row hidden, with the radios untouched. Any
                                                                    // other member sees the row. setFormMode repeats the
                                                                    // hiding rule after each mode change.
                                                                    if (((Number) MemberSession.channelIDProp.getValue(memberSession, MemberSession.properties[49])).intValue() > 1) {
                                                                        ((LinearLayout) getBinding().requestToLayout).setVisibility(8);
                                                                        ((RadioButton) getBinding().parentRadio).setChecked(true);
                                                                    } else if (memberSession.getUserRole2() == UserRole.SUPER_DISTRIBUTOR) {
                                                                        ((LinearLayout) getBinding().requestToLayout).setVisibility(8);
                                                                    } else {
                                                                        ((LinearLayout) getBinding().requestToLayout).setVisibility(0);
                                                                    }

                                                                    this.pickerHelper = new BankSelectBinding(this, new CallbackDispatcher(3, this));
                                                                    // Launched in the lifecycle scope, so the coroutine
                                                                    // is cancelled when the activity is destroyed.
                                                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiptPrintCoroutine(this, null, 5));
                                                                    LiveData liveData = ((RequestSender) this.viewModel.getValue()).response;
                                                                    TopupReqHandler handler = new TopupReqHandler(this, 0);
                                                                    // Observes with this activity as owner, so replies,
                                                                    // including bank lists requested by loadBankList,
                                                                    // reach the handler only while the activity is at
                                                                    // least started.
                                                                    liveData.observe(this, new LiveDataObserver(handler, 18));

                                                                    // Listeners are attached only after the binding,
                                                                    // title, date and request-to state are set up.
                                                                    View dateText = getBinding().dateText;
                                                                    dateText.setOnClickListener(new ClickDispatcher(4, new TopupReqHandler(this, 1)));

                                                                    View dateLayout = (LinearLayout) getBinding().dateLayout;
                                                                    // The date row gets its own handler in addition to
                                                                    // the one on the date text, so a tap on either part
                                                                    // reacts.
                                                                    dateLayout.setOnClickListener(new ClickDispatcher(4, new TopupReqHandler(this, 2)));

                                                                    ((CommonSpinnerView) getBinding().trnModeSpinner)
                                                                            .setOnItemSelectedListener(new ActionDispatchHandler(1, this));

                                                                    // loadBankList branches on this radio's checked
                                                                    // state, so its value decides which cached list or
                                                                    // GBL type is used on the next bank load.
                                                                    getBinding().adminRadio.setOnCheckedChangeListener(new CheckedChangeHandler(this, 1));

                                                                    View submitButton = getBinding().submitButton;
                                                                    submitButton.setOnClickListener(new ClickDispatcher(4, new TopupReqHandler(this, 3)));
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
        // Reached only when a lookup returned null; missingId then holds the id of that view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
