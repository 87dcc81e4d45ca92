/*
 * Drives a bill-payment screen: the user picks an operator, the activity asks the server for that
 * operator's field list, builds one dropdown or text input per field, validates the form and
 * confirms a payment. onCreate binds the views by hand, reads the navigation extras, observes the
 * RequestSender view model's response LiveData and starts two load tasks on the lifecycle scope.
 * fetchFieldList sends the request, updateFieldList rebuilds the form from fieldList, and
 * buildFieldValues reads the form back into a request string or a readable summary. Form views are
 * found again by tags made of fieldPrefix plus the field id, so building and reading must use the
 * same prefix.
 */
package com.galvilix.activity;

import intents.IntentExtras;

import app.callbacks2.ActivityLoadTask;
import app.callbacks2.BillParserTask;
import app.callbacks2.BillVerifyAction;
import app.callbacks2.LiveDataObserver;
import app.callbacks2.ActionDispatcher2;
import app.callbacks2.RequestKind;
import app.callbacks2.TaskFunction1;
import app.callbacks2.UtilityBillHandler;
import app.callbacks2.UtilityBillProvider;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;

import app.adapter.OperatorAdapter;
import app.data.OperatorDialogs;
import app.data.ProgressDialogHelper;
import androidx.viewbinding.ViewBindings;
import app.dispatch.CallbackDispatcher;
import app.listeners.ClickDispatcher;
import app.model2.NavigationData;
import app.model2.OperatorModel;
import app.model2.UBFieldModel;
import app.report.DialogHelper;
import app.sms.RequestSender;
import binding.ProfileBinding;

import app.soap.ServiceType;

import com.galvilix.R;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.preference.AppDatabase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.core.content.res.ResourcesCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import app.image.ImageLoader;

import text.StringBuilderUtil;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import launcher.ActivityLauncher;

public final class UtilityBillActivity extends ParentActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int STATIC_INIT = 0;

    public static final int $stable = 0;

    /**
     * Created lazily on the first getValue call and cached after that; its response LiveData is
     * what onCreate observes, so replies to requests sent through it come back to this activity.
     */
    public final ViewModelLazy viewModel;
    public final RequestSender billRepository;

    /**
     * Prefix for the tag on every generated form view, e.g. field id 101 gives tag FIELD_101;
     * updateFieldList sets it and buildFieldValues looks views up by it.
     */
    public final String fieldPrefix = "FIELD_";
    public OperatorAdapter operatorAdapter;

    public final ArrayList<OperatorModel> operatorList = new ArrayList<>();
    /**
     * Field definitions for the selected operator, in display order; updateFieldList renders them
     * and buildFieldValues walks them in the same order.
     */
    public final ArrayList<UBFieldModel> fieldList = new ArrayList<>();

    public String serviceType = "";
    /**
     * Set to FIELD by fetchFieldList before the field-list request is sent.
     */
    public RequestKind fieldType = RequestKind.OTHER;
    public String fieldValue = "";

    public boolean isVerified;
    /**
     * Must be set before fetchFieldList, showOperatorDetails or showPaymentConfirmation can do
     * their work.
     */
    public OperatorModel selectedOperator;
    public boolean isGooglePlay;
    public boolean timerStarted;

    public ProfileBinding utilityBillBinding;
    public CallbackDispatcher dao;

    public final ConcurrentHashMap.KeySetView<String, Boolean> pendingTags = ConcurrentHashMap.newKeySet();


    {
        UtilityBillProvider utilityBillProvider = new UtilityBillProvider(this, 0);
        UtilityBillProvider utilityBillProvider2 = new UtilityBillProvider(this, 1);
        UtilityBillProvider utilityBillProvider3 = new UtilityBillProvider(this, 2);
        // ViewModelLazy takes the class, then the store producer, the factory producer and the
        // creation-extras producer, so provider2 supplies the store, provider the factory and
        // provider3 the extras.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class), utilityBillProvider2, utilityBillProvider, utilityBillProvider3);
        this.billRepository = new RequestSender();
    }


    /**
     * With an operator selected, marks the request kind as FIELD and posts the field-list query
     * for its serviceID; the reply is not returned here but arrives through the response LiveData
     * observed in onCreate.
     */
    public final void fetchFieldList() {
        if (this.selectedOperator != null) {
            this.fieldType = RequestKind.FIELD;
            String operatorId = this.selectedOperator.serviceID;
            // Throws NullPointerException when the selected operator has no serviceID, before any
            // request is sent.
            Intrinsics.checkNotNull(operatorId);

            // For a serviceID of S7 this gives <REQTYPE>UBGFL</REQTYPE><SID>S7</SID>.
            String xml2 = "<REQTYPE>UBGFL</REQTYPE><SID>" + operatorId + "</SID>";

            RequestSender.send((RequestSender) this.viewModel.getValue(), this, xml2, "UB_GetFieldList", ServiceType.SERVICE, false, 48);

            return;
        }

        // Without an operator no request goes out; only a status dialog is shown.
        DialogHelper.showStatusDialog(2, this, "Field Missing!", "Please select operator first");
    }

    /**
     * Makes two passes over fieldList: the first validates and returns null at the first failing
     * field, the second builds the text. nonVerification limits text checks to primary non-amount
     * fields and sends 1 for amounts; withSpaces switches the output from id|value$ pairs to name
     * : value lines for display.
     */
    public final String buildFieldValues(boolean nonVerification, boolean withSpaces) {
        StringBuilder formattedAmount = new StringBuilder();

        for (UBFieldModel ubFieldModel : this.fieldList) {

            boolean mandatory = ubFieldModel.isMandatory;
            String valueOf = ubFieldModel.fieldId;

            String fieldType = ubFieldModel.fieldType;
            if (fieldType.equalsIgnoreCase("master") || fieldType.equalsIgnoreCase("choice")) {
                // The view is found by the tag updateFieldList gave it, so the form must already
                // be built for the current fieldList.
                CommonSpinnerView commonSpinnerView = (CommonSpinnerView) ((LinearLayout) this.getBinding().emailField).findViewWithTag(this.fieldPrefix + valueOf);

                // required mirrors isMandatory as set in updateFieldList; both must hold before
                // the selection is checked.
                if (mandatory && commonSpinnerView.required) {
                    int i2 = commonSpinnerView.selectedPosition;
                    // -1 means nothing chosen, and the default position counts as unchosen too, so
                    // a placeholder entry does not pass.
                    if (i2 == -1 || i2 == commonSpinnerView.defaultPosition) {
                        TextView textView = commonSpinnerView.labelText;
                        if (textView != null) {
                            // The error names the field through its label, e.g. Please select
                            // Circle, and the method stops without checking later fields.
                            commonSpinnerView.showError("Please select " + textView.getText());
                            return null;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("labelText");
                            throw null;
                        }
                    }
                    // Clears an error left on this dropdown by an earlier failed attempt.
                    commonSpinnerView.hideError();
                }
            } else {
                SmartInputField smartInputField = (SmartInputField) ((LinearLayout) this.getBinding().emailField).findViewWithTag(this.fieldPrefix + valueOf);

                if (mandatory) {
                    // With nonVerification, mandatory amount fields and non-primary fields are
                    // skipped; only primary non-amount fields must pass validate(false).
                    if (nonVerification) {
                        if (!ubFieldModel.isAmountField) {
                            if (ubFieldModel.primaryField && !smartInputField.validate(false)) {
                                return null;
                            }
                        }
                    } else if (!smartInputField.validate(false)) {
                        return null;
                    }
                }
            }
        }

        // Reached only when every field passed the first pass, so each lookup below finds a
        // validated view.
        for (UBFieldModel ubFieldModel : this.fieldList) {

            String fieldName = ubFieldModel.fieldName;
            String fieldType = ubFieldModel.fieldType;

            String valueOf = ubFieldModel.fieldId;
            if (fieldType.equalsIgnoreCase("master") || fieldType.equalsIgnoreCase("choice")) {
                CommonSpinnerView commonSpinnerView = (CommonSpinnerView) ((LinearLayout) this.getBinding().emailField).findViewWithTag(this.fieldPrefix + valueOf);

                if (withSpaces) {
                    // Summary form, one line per field, e.g. Circle : North followed by a newline.
                    formattedAmount.append(fieldName).append(" : ").append(commonSpinnerView.getSelectedValue()).append("\n");
                } else {
                    // Request form, e.g. id 101 with selection X appends 101|X$.
                    formattedAmount.append(valueOf).append("|").append(commonSpinnerView.getSelectedValue()).append("$");
                }
            } else {
                SmartInputField smartInputField = (SmartInputField) ((LinearLayout) this.getBinding().emailField).findViewWithTag(this.fieldPrefix + valueOf);

                if (withSpaces) {
                    formattedAmount.append(fieldName).append(" : ").append(smartInputField.getText()).append("\n");
                } else if (nonVerification && ubFieldModel.isAmountField) {
                    formattedAmount.append(valueOf).append("|1").append("$");
                } else {
                    formattedAmount.append(valueOf).append("|").append(smartInputField.getText()).append("$");
                }
            }
        }

        // E.g. 101|X$102|1$ becomes 101|X$102|1, and in summary mode the last newline is dropped.
        // Expects at least one field: with an empty list the length is 0 and substring(0, -1)
        // throws StringIndexOutOfBoundsException.
        String sb = formattedAmount.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        // drop the trailing separator
        String result = sb.substring(0, formattedAmount.length() - 1);
        Intrinsics.checkNotNullExpressionValue(result, "substring(...)");
        return result;
    }

    /**
     * Throws UninitializedPropertyAccessException until onCreate assigns the binding, so every
     * view access in this class must come after onCreate has bound the layout.
     */
    public final ProfileBinding getBinding() {
        ProfileBinding utilityBillBinding = this.utilityBillBinding;
        if (utilityBillBinding != null) {
            return utilityBillBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("utilityBillBinding");
        throw null;
    }


    /**
     * Closes the shared progress dialog and clears its static reference, then shows the operator
     * picker over operatorList. The adapter is kept in operatorAdapter and is given two callbacks
     * bound to this activity.
     */
    public final void showOperatorDialog() {
        try {
            Dialog dialog = ProgressDialogHelper.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            ProgressDialogHelper.progressDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        OperatorAdapter operatorAdapter = new OperatorAdapter(this, "", this.operatorList, new UtilityBillHandler(this, 3), new ActionDispatcher2(7, this));

        this.operatorAdapter = operatorAdapter;

        OperatorDialogs.show(this, this.operatorList, operatorAdapter);
    }

    /**
     * Rebuilds the form from fieldList. With fieldsVisible false it hides the form and the
     * saveButton and nameField buttons and shows method as a message in cityField; with true it
     * adds one view per field in list order.
     */
    public final void updateFieldList(String method, boolean fieldsVisible) {
        // The null check reports the parameter under the name msg.
        Intrinsics.checkNotNullParameter(method, "msg");
        try {
            Dialog dialog = ProgressDialogHelper.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            ProgressDialogHelper.progressDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Old views are removed first so a repeated call does not stack a second copy of the form.
        if (((LinearLayout) getBinding().emailField).getChildCount() != 0) {
            ((LinearLayout) getBinding().emailField).removeAllViews();
        }

        // Visibility 8 is View.GONE and 0 is View.VISIBLE.
        if (!fieldsVisible) {
            ((Button) getBinding().saveButton).setVisibility(8);
            ((Button) getBinding().nameField).setVisibility(8);
            ((TextView) getBinding().cityField).setVisibility(0);

            ((LinearLayout) getBinding().emailField).setVisibility(8);
            ((TextView) getBinding().cityField).setText(method);
            return;
        }

        ((TextView) getBinding().cityField).setVisibility(8);
        ((LinearLayout) getBinding().emailField).setVisibility(0);

        Iterator<UBFieldModel> iterator = this.fieldList.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            UBFieldModel next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            UBFieldModel ubFieldModel = next;
            boolean isMandatory = ubFieldModel.isMandatory;
            String label = ubFieldModel.fieldName;
            String valueOf = ubFieldModel.fieldId;
            String fieldType = ubFieldModel.fieldType;
            // master and choice fields get a dropdown; every other field type gets a text input.
            if (fieldType.equalsIgnoreCase("master") || fieldType.equalsIgnoreCase("choice")) {
                CommonSpinnerView commonSpinnerView = new CommonSpinnerView(this, null, 6);
                commonSpinnerView.setTag(this.fieldPrefix + valueOf);
                commonSpinnerView.setLabel(label);
                commonSpinnerView.setRequired(isMandatory);

                // Item clicks on this dropdown go to a BillParserTask bound to this activity and
                // this field's model.
                commonSpinnerView.setOnItemClickCallListener(new BillParserTask(3, this, ubFieldModel));
                ((LinearLayout) getBinding().emailField).addView(commonSpinnerView);
            } else {
                SmartInputField smartInputField = new SmartInputField(this);
                smartInputField.setTag(this.fieldPrefix + valueOf);

                String str3 = "";

                // Colons are stripped from the label and a blank label falls back to Label before
                // the trailing colon is added.
                String formattedLabel = ActivityLauncher.formatLabel(new StringBuilder(), !TextUtils.isEmpty(label) ? label.replace(":", "") : "Label", ":");
                if (isMandatory) {
                    // Every colon in the formatted label gets a red asterisk in front of it, e.g.
                    // Account: becomes Account*: with a red star, rendered through Html.fromHtml.
                    String formatted = formattedLabel.replace(":", "<font color='#FF0000'>*</font>:");
                    smartInputField.labelView.setText(Html.fromHtml(formatted));
                } else {
                    smartInputField.labelView.setText(formattedLabel);
                }
                TextView textView = smartInputField.inputView;

                if (!TextUtils.isEmpty(label)) {
                    // E.g. label Account No: gives the hint Enter Account No; a blank label leaves
                    // the hint empty.
                    str3 = "Enter " + label.replace(":", "");
                }

                textView.setHint(str3);
                smartInputField.setRequired(isMandatory);

                // Amount fields get input type 11, the value setAmountField searches for to find
                // the amount input; numeric fields get 12 and other types keep the field's
                // default.
                if (ubFieldModel.isAmountField) {
                    smartInputField.applyInputType(11);
                } else if (fieldType.equalsIgnoreCase("numeric")) {
                    smartInputField.applyInputType(12);
                }
                // Caps input at the length given by the field definition.
                smartInputField.setMaxLength(ubFieldModel.fieldMaxLength);

                Typeface font = ResourcesCompat.getFont(this, R.font.semi_bold);
                if (font != null) {
                    smartInputField.inputView.setTypeface(font);
                }
                Typeface font2 = ResourcesCompat.getFont(this, R.font.semi_bold);
                if (font2 != null) {
                    smartInputField.labelView.setTypeface(font2);
                    smartInputField.labelView.setTextColor(getColor(R.color.colorPrimaryApp));
                }

                // A 10 by 15 pixel spacer is added before each text input; dropdowns get none.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10, 15);
                View view = new View(this);
                view.setLayoutParams(layoutParams);
                ((LinearLayout) getBinding().emailField).addView(view);
                ((LinearLayout) getBinding().emailField).addView(smartInputField);
            }
        }
    }

    /**
     * Requires selectedOperator: it throws NullPointerException when none is set or its serviceID
     * is null. Shows the operator name and the image card, then loads the image keyed by serviceID
     * with the two other arguments empty.
     */
    public final void showOperatorDetails() {
        TextView textView = (TextView) getBinding().headerView;
        OperatorModel operatorModel = this.selectedOperator;
        Intrinsics.checkNotNull(operatorModel);
        textView.setText(operatorModel.serviceName);
        ((CardView) getBinding().phoneField).setVisibility(0);

        String str = "";

        OperatorModel operatorModel2 = this.selectedOperator;
        Intrinsics.checkNotNull(operatorModel2);
        String str2 = operatorModel2.serviceID;
        Intrinsics.checkNotNull(str2);

        ImageView imageView = (ImageView) getBinding().avatarView;

        TaskFunction1 taskFunction1 = new TaskFunction1(11);
        ImageLoader.load(this, str, str, str2, imageView, taskFunction1);
    }

    /**
     * Validates the whole form with real amounts and returns quietly when buildFieldValues gives
     * null, then asks for confirmation with a readable summary; the id|value string is handed to
     * the BillVerifyAction attached to the dialog.
     */
    public final void showPaymentConfirmation() {
        if (this.selectedOperator != null) {
            String fieldValues = buildFieldValues(false, false);
            if (fieldValues == null) {
                return;
            }
            // The second call validates the same unchanged views again, so it passes as the first
            // did.
            String summary = buildFieldValues(false, true);
            OperatorModel operatorModel = this.selectedOperator;
            Intrinsics.checkNotNull(operatorModel);
            DialogHelper.showConfirmDialog(this,
                    StringBuilderUtil.concat("Bill Pay Summary!!\n\nService : ", operatorModel.serviceName, "\n", summary,
                            " \nAre you sure, you want to do bill payment?"), true, new BillVerifyAction(this, fieldValues, 2));
            return;
        }
        DialogHelper.showStatusDialog(2, this, "Field Missing!", "Please select operator first");
    }

    /**
     * Acts on the first text input whose inputType is 11, the amount input set up in
     * updateFieldList: z true shows it filled with amount, z false hides it. Returns after that
     * field and does nothing when the form has none.
     */
    public final void setAmountField(String amount, boolean z) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        int childCount = ((LinearLayout) getBinding().emailField).getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = ((LinearLayout) getBinding().emailField).getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
            if (childAt instanceof SmartInputField) {
                SmartInputField smartInputField = (SmartInputField) childAt;
                if (smartInputField.inputType == 11) {
                    if (!z) {
                        smartInputField.setVisibility(8);
                        return;
                    } else {
                        smartInputField.setVisibility(0);
                        smartInputField.setText(amount);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Binds the layout by hand: missingViewId always holds the id being looked up, so when a
        // lookup returns null the nested checks fall through to the throw that names that view.
        super.onCreate(bundle);

        LayoutInflater inflate = this.getLayoutInflater();
        View inflated = inflate.inflate(R.layout.activity_utility_bill, null, false);

        int missingViewId = R.id.btnPay;
        Button payBtn = (Button) ViewBindings.findChildViewById(inflated, R.id.btnPay);
        if (payBtn != null) {
            missingViewId = R.id.btnVerify;
            Button verifyBtn = (Button) ViewBindings.findChildViewById(inflated, R.id.btnVerify);

            if (verifyBtn != null) {
                missingViewId = R.id.cvOprImg;
                CardView operatorImageCard = (CardView) ViewBindings.findChildViewById(inflated, R.id.cvOprImg);

                if (operatorImageCard != null) {
                    missingViewId = R.id.ivOprImg;
                    ImageView operatorImage = (ImageView) ViewBindings.findChildViewById(inflated, R.id.ivOprImg);

                    if (operatorImage != null) {
                        missingViewId = R.id.llFieldDetails;
                        LinearLayout fieldDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(inflated, R.id.llFieldDetails);

                        if (fieldDetailsLayout != null) {
                            missingViewId = R.id.llOperator;
                            LinearLayout operatorLayout = (LinearLayout) ViewBindings.findChildViewById(inflated, R.id.llOperator);

                            if (operatorLayout != null) {
                                LinearLayout rootLayout = (LinearLayout) inflated;
                                missingViewId = R.id.tvCircle;

                                // tvCircle must exist but is not kept in the binding.
                                if ((TextView) ViewBindings.findChildViewById(inflated, R.id.tvCircle) != null) {
                                    missingViewId = R.id.tvOprName;
                                    TextView operatorNameText = (TextView) ViewBindings.findChildViewById(inflated, R.id.tvOprName);

                                    if (operatorNameText != null) {
                                        missingViewId = R.id.tvVerifiedDetails;
                                        TextView verifiedDetailsText = (TextView) ViewBindings.findChildViewById(inflated, R.id.tvVerifiedDetails);

                                        if (verifiedDetailsText != null) {
                                            missingViewId = R.id.txtMessage;
                                            TextView messageText = (TextView) ViewBindings.findChildViewById(inflated, R.id.txtMessage);

                                            if (messageText != null) {

                                                // The binding is assigned here, before every
                                                // getBinding call below.
                                                this.utilityBillBinding = new ProfileBinding(rootLayout, payBtn, verifyBtn, operatorImageCard, operatorImage, fieldDetailsLayout, operatorLayout, operatorNameText, verifiedDetailsText, messageText);

                                                this.setContentView((LinearLayout) this.getBinding().scrollView);

                                                // Wraps the operator DAO from the AppDatabase
                                                // instance.
                                                dao = new CallbackDispatcher(AppDatabase.lock.getInstance(this).getOperatorDao());

                                                Intent intent = this.getIntent();
                                                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");

                                                Serializable extra;
                                                // API 33 and up read the extra through
                                                // IntentExtras.getNavData; older versions read
                                                // NAV_DATA directly and drop anything that is not
                                                // NavigationData.
                                                if (Build.VERSION.SDK_INT >= 33) {
                                                    extra = IntentExtras.getNavData(intent);
                                                } else {
                                                    extra = intent.getSerializableExtra("NAV_DATA");
                                                    if (!(extra instanceof NavigationData)) {
                                                        extra = null;
                                                    }
                                                }
                                                NavigationData navigationData = (NavigationData) extra;
                                                // Throws NullPointerException when the navigation
                                                // extra is missing or of the wrong type.
                                                Intrinsics.checkNotNull(navigationData);

                                                // serviceType stays empty unless the extras carry
                                                // serType.
                                                if (navigationData.extraData.get("serType") != null) {
                                                    serviceType = String.valueOf(navigationData.extraData.get("serType"));
                                                }

                                                // Only the exact string true sets the flag; a
                                                // missing key becomes null through String.valueOf
                                                // and gives false.
                                                boolean gp = String.valueOf(navigationData.extraData.get("isGPlay")).equals("true");
                                                isGooglePlay = gp;

                                                String title = navigationData.title;
                                                // A null title shows as the text null.
                                                this.setTitleBar("" + title);

                                                // Replies to requests sent through the view model
                                                // arrive here; the observer is tied to this
                                                // activity's lifecycle and stops with it.
                                                LiveData agreementItems = ((RequestSender) viewModel.getValue()).response;
                                                UtilityBillHandler utilityBillHandler = new UtilityBillHandler(this, 0);
                                                LiveDataObserver observer = new LiveDataObserver(utilityBillHandler, 21);
                                                agreementItems.observe(this, observer);

                                                // The first of two load tasks launched on the
                                                // lifecycle scope, which cancels them when the
                                                // activity is destroyed.
                                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityLoadTask(this, null, 1));
                                                View linearLayout = (LinearLayout) this.getBinding().operatorNameView;
                                                UtilityBillHandler operatorClickHandler = new UtilityBillHandler(this, 1);
                                                ClickDispatcher clickDispatcher = new ClickDispatcher(4, operatorClickHandler);
                                                // Clicks on the operator row go through a
                                                // ClickDispatcher to the operator handler.
                                                linearLayout.setOnClickListener(clickDispatcher);

                                                View btnPay = (Button) this.getBinding().saveButton;
                                                UtilityBillHandler billServiceExecutionFromService = new UtilityBillHandler(this, 2);
                                                ClickDispatcher setOnClickListener2 = new ClickDispatcher(4, billServiceExecutionFromService);
                                                // The pay button is wired the same way to its own
                                                // handler.
                                                btnPay.setOnClickListener(setOnClickListener2);

                                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityLoadTask(this, null, 2));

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

        // Reached only when a lookup failed; missingViewId still holds the id that was not found.
        String missingId = inflated.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
