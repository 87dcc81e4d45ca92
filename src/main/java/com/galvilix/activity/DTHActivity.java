/*
 * Drives a form where the user picks an operator from a dialog, enters customer and amount
 * details, and sends requests through a lazily created RequestSender view model. onCreate checks
 * sixteen child views, keeps twelve of them plus the ScrollView root in a
 * TransactionDialogBinding, creates a CallbackDispatcher over the database's operator DAO, sets
 * the title, launches a coroutine in the lifecycle scope, observes responses and attaches four
 * click handlers. An operator choice goes from showOperatorDialog through an OperatorAdapter that
 * holds the shared operatorList, and onOperatorSelected then stores the pick in selectedOperator,
 * shows the operator views and loads its image. DthCallback instances are told apart by tags 0 to
 * 5, one for each entry point, and all of them reach the activity's state through the reference
 * passed in.
 */
package com.galvilix.activity;

import app.adapter.OperatorAdapter;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwnerKt;

import binding.TransactionDialogBinding;

import app.callbacks2.DthCallback;
import app.callbacks2.DthGetter;
import app.callbacks2.LiveDataObserver;
import app.callbacks2.ReceiptPrintCoroutine;
import app.callbacks2.ActionDispatcher2;
import app.callbacks2.TaskFunction1;

import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.preference.AppDatabase;

import app.image.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.menu.ActionType;
import app.menu.MemberSession;

import app.model2.NavigationData;
import app.model2.OperatorModel;

import intents.IntentExtras;

import app.dispatch.CallbackDispatcher;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.data.OperatorDialogs;
import androidx.viewbinding.ViewBindings;
import app.data.ViewUtils;

import app.sms.RequestSender;

public final class DTHActivity extends ParentActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Null until onCreate has found every required view; read it only through getBinding.
     */
    public TransactionDialogBinding transactionDialogBinding;

    /**
     * Created in onCreate, so it is null in any code that runs earlier.
     */
    public CallbackDispatcher callbackDispatcher;

    /**
     * Null until onOperatorSelected runs; each later pick replaces it.
     */
    public OperatorModel selectedOperator;

    public final ViewModelLazy viewModel;

    /**
     * This one list instance is handed by reference to the dialog and to its adapter, so whatever
     * is in it when the dialog opens is what the user can choose from.
     */
    public final ArrayList operatorList = new ArrayList();

    /**
     * Starts as OTHER.
     */
    public ActionType actionType = ActionType.OTHER;

    public DTHActivity() {
        DthGetter factory = new DthGetter(this, 0);
        // In the ViewModelLazy arguments, DthGetter tag 1 is the store producer, tag 0 the factory
        // producer and tag 2 the extras producer; nothing is created until getValue is first
        // called.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class), new DthGetter(this, 1), factory, new DthGetter(this, 2));
    }

    /**
     * Returns the binding, or always throws UninitializedPropertyAccessException naming "binding"
     * if onCreate has not set it; the throw null after it is unreachable.
     */
    public final TransactionDialogBinding getBinding() {
        TransactionDialogBinding transactionDialogBinding = this.transactionDialogBinding;
        if (transactionDialogBinding != null) {
            return transactionDialogBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * The adapter gets the "d" tag, the shared list, a DthCallback with tag 5 and an
     * ActionDispatcher2 with tag 0, and OperatorDialogs.show gets the same list again.
     */
    public final void showOperatorDialog() {
        DthCallback callback = new DthCallback(this, 5);
        ActionDispatcher2 selectionCallback = new ActionDispatcher2(0, this);
        ArrayList operatorList = this.operatorList;
        OperatorDialogs.show(this, operatorList, new OperatorAdapter(this, "d", operatorList, callback, selectionCallback));
    }

    /**
     * A null argument throws at the parameter check before any state changes, so selectedOperator
     * is never set to null here.
     */
    public final void onOperatorSelected(OperatorModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The selection is stored before any view is updated, so if a later check throws,
        // selectedOperator already holds the new operator.
        this.selectedOperator = it;
        ((LinearLayout) getBinding().senderNameText).setVisibility(0);
        ((CardView) getBinding().operatorCard).setVisibility(0);
        getBinding().operatorNameText.setText(it.serviceName);
        // A null serviceID or oprImage throws a NullPointerException here, after both views have
        // already been made visible (0 is View.VISIBLE).
        String operatorId = it.serviceID;
        Intrinsics.checkNotNull(operatorId);
        String imageName = it.oprImage;
        Intrinsics.checkNotNull(imageName);
        // Loads the selected operator's image for the "d" service
        ImageLoader.load(this, "d", imageName, operatorId, getBinding().operatorImage, new TaskFunction1(11));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_dthactivity, null, false);
        // missingId follows each lookup in turn, so the exception at the end of onCreate names the
        // first view that was not found.
        int missingId = R.id.btnCustInfo;
        Button customerInfoButton = (Button) ViewBindings.findChildViewById(view, R.id.btnCustInfo);
        if (customerInfoButton != null) {
            missingId = R.id.btnProceed;
            Button proceedButton = (Button) ViewBindings.findChildViewById(view, R.id.btnProceed);
            if (proceedButton != null) {
                missingId = R.id.btnVerify;
                TextView verifyText = (TextView) ViewBindings.findChildViewById(view, R.id.btnVerify);
                if (verifyText != null) {
                    missingId = R.id.cvOprImg;
                    CardView operatorImageCard = (CardView) ViewBindings.findChildViewById(view, R.id.cvOprImg);
                    if (operatorImageCard != null) {
                        missingId = R.id.etAmount;
                        SmartInputField amountField = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etAmount);
                        if (amountField != null) {
                            missingId = R.id.etCustConfIDNo;
                            SmartInputField confirmIdField = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etCustConfIDNo);
                            if (confirmIdField != null) {
                                missingId = R.id.etCustIDNo;
                                SmartInputField customerIdField = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etCustIDNo);
                                if (customerIdField != null) {
                                    missingId = R.id.ivOprImg;
                                    ImageView operatorImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivOprImg);
                                    if (operatorImage != null) {
                                        missingId = R.id.llCustDetails;
                                        LinearLayout customerDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llCustDetails);
                                        if (customerDetailsLayout != null) {
                                            missingId = R.id.llOperator;
                                            LinearLayout operatorLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llOperator);
                                            if (operatorLayout != null) {
                                                // The layout root must be a ScrollView, or this cast
                                                // throws ClassCastException.
                                                ScrollView scrollView = (ScrollView) view;
                                                missingId = R.id.rbScheme;
                                                // These four views are only checked for presence: a
                                                // missing one aborts onCreate, but none of them is
                                                // stored in the binding.
                                                if ((RadioButton) ViewBindings.findChildViewById(view, R.id.rbScheme) != null) {
                                                    missingId = R.id.rbTopup;
                                                    if ((RadioButton) ViewBindings.findChildViewById(view, R.id.rbTopup) != null) {
                                                        missingId = R.id.rgTopScheme;
                                                        if ((RadioGroup) ViewBindings.findChildViewById(view, R.id.rgTopScheme) != null) {
                                                            missingId = R.id.tvCircle;
                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvCircle) != null) {
                                                                missingId = R.id.tvCustDetails;
                                                                TextView customerDetailsText = (TextView) ViewBindings.findChildViewById(view, R.id.tvCustDetails);
                                                                if (customerDetailsText != null) {
                                                                    missingId = R.id.tvOprName;
                                                                    TextView operatorNameText = (TextView) ViewBindings.findChildViewById(view, R.id.tvOprName);
                                                                    if (operatorNameText != null) {
                                                                        // The constructor takes the root first, then the
                                                                        // views in lookup order; binding field names do not
                                                                        // always match the ids they came from.
                                                                        this.transactionDialogBinding = new TransactionDialogBinding(scrollView, customerInfoButton,
                                                                                proceedButton, verifyText, operatorImageCard, amountField, confirmIdField,
                                                                                customerIdField, operatorImage, customerDetailsLayout, operatorLayout,
                                                                                customerDetailsText, operatorNameText);
                                                                        // Must follow the binding assignment above, since
                                                                        // getBinding throws while the field is null.
                                                                        setContentView((ScrollView) getBinding().copyIcon);
                                                                        AppDatabase database = AppDatabase.lock.getInstance(this);
                                                                        // The operator DAO from the AppDatabase instance is
                                                                        // wrapped here, so anything that uses
                                                                        // callbackDispatcher has to run after this line.
                                                                        this.callbackDispatcher = new CallbackDispatcher(database.getOperatorDao());
                                                                        Intent intent = getIntent();
                                                                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                                                        Serializable serializable;
                                                                        // From API 33 the typed IntentExtras helper is used;
                                                                        // on older versions a value that is not a
                                                                        // NavigationData becomes null, so the cast on the
                                                                        // next line cannot fail.
                                                                        if (Build.VERSION.SDK_INT >= 33) {
                                                                            serializable = IntentExtras.getSerializableNavData(intent);
                                                                        } else {
                                                                            Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                                            serializable = serializableExtra instanceof NavigationData ? serializableExtra : null;
                                                                        }
                                                                        NavigationData navigationData = (NavigationData) serializable;
                                                                        // A missing NAV_DATA extra throws a
                                                                        // NullPointerException here rather than at the title
                                                                        // read below.
                                                                        Intrinsics.checkNotNull(navigationData);
                                                                        setTitleBar(String.valueOf(navigationData.title));
                                                                        // The coroutine runs in lifecycleScope with the
                                                                        // default start, so it is scheduled right away and
                                                                        // cancelled when the activity is destroyed.
                                                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiptPrintCoroutine(this, null, 0));
                                                                        LiveData resultLiveData = ((RequestSender) this.viewModel.getValue()).response;
                                                                        DthCallback callbackHandler = new DthCallback(this, 0);
                                                                        // The observer is bound to this activity's lifecycle
                                                                        // and gets responses only while the activity is
                                                                        // started; DthCallback tag 0 handles them.
                                                                        resultLiveData.observe(this, new LiveDataObserver(callbackHandler, 3));
                                                                        // When isOperatorCheck2 is false the view gets 8
                                                                        // (View.GONE); when it is true it gets
                                                                        // DEFAULT_VALUE, which is 0 (View.VISIBLE).
                                                                        getBinding().accountNumberText.setVisibility(!MemberSession.INSTANCE.isOperatorCheck2() ? 8 : DEFAULT_VALUE);
                                                                        // Each clickable view gets its own DthCallback tag
                                                                        // from 1 to 4; tag 0 is used by the observer and tag
                                                                        // 5 by the operator adapter.
                                                                        ViewUtils.setOnClick((LinearLayout) getBinding().senderNameText, new DthCallback(this, 1));
                                                                        ViewUtils.setOnClick(getBinding().accountNumberText, new DthCallback(this, 2));
                                                                        ViewUtils.setOnClick(getBinding().sendButton, new DthCallback(this, 3));
                                                                        ViewUtils.setOnClick((Button) getBinding().verifiedIcon, new DthCallback(this, 4));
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
        // Reached only when a lookup returned null; getResourceName gives the full package:id/name
        // of the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
