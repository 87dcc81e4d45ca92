/*
 * Runs a postpaid payment screen: onCreate inflates the layout, checks every required child view
 * and wraps them in a RelativeBinding, then reads the NAV_DATA extra for the title, starts a
 * lifecycle-scoped coroutine, observes the RequestSender view model's response and wires the
 * operator row and two buttons to PostpaidHandler callbacks. The rest of the class reaches views
 * only through getBinding, so nothing may call it before onCreate assigns the binding.
 * loadOperators shows the shared operators list in a dialog through an OperatorAdapter, and the
 * chosen operator and operator type are kept in fields.
 */
package com.galvilix.activity;

import intents.IntentExtras;

import app.callbacks2.ActionDispatcher2;
import app.callbacks2.PostpaidHandler;
import app.callbacks2.PostpaidSupplier;
import app.callbacks2.LiveDataObserver;
import app.callbacks2.ReceiptPrintCoroutine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwnerKt;

import app.adapter.OperatorAdapter;

import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.preference.AppDatabase;

import viewbinding.RelativeBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;

import app.listeners.ClickDispatcher;

import app.menu.ActionType;
import app.menu.MemberSession;

import app.sms.RequestSender;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.dispatch.CallbackDispatcher;

import app.model2.NavigationData;
import app.model2.OperatorModel;

import androidx.viewbinding.ViewBindings;
import app.data.OperatorDialogs;

public final class PostpaidActivity extends ParentActivity {
    public static final int companionFlag = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int defaultValue = 0;
    /**
     * Assigned once in onCreate after every view check passes; getBinding throws while it is still
     * null.
     */
    public RelativeBinding binding;
    /**
     * Starts as ActionType.OTHER from the constructor until something else assigns it.
     */
    public ActionType operatorType;
    public OperatorModel selectedOperator;

    /**
     * Lazily resolved holder for the screen's RequestSender view model; onCreate triggers creation
     * when it subscribes to the response.
     */
    public final ViewModelLazy viewModel;

    /**
     * Created in onCreate around the operator DAO of the AppDatabase singleton, so it is null
     * before onCreate runs.
     */
    public CallbackDispatcher rechargeDao;

    /**
     * Starts empty; loadOperators hands this same list to both the dialog and its adapter.
     */
    public final ArrayList operators;

    public PostpaidActivity() {
        // The factory producer, declared first but passed as the third ViewModelLazy argument.
        PostpaidSupplier defaultvalue = new PostpaidSupplier(this, 0);
        // ViewModelLazy takes the view model class followed by store, factory and creation-extras
        // producers, so supplier tag 1 supplies the store, tag 0 the factory and tag 2 the extras;
        // the RequestSender itself is only obtained on the first getValue() call.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class), new PostpaidSupplier(this, 1), defaultvalue, new PostpaidSupplier(this, 2));
        this.operators = new ArrayList();
        this.operatorType = ActionType.OTHER;
    }

    public final RelativeBinding getBinding() {
        RelativeBinding relativeBinding = this.binding;
        if (relativeBinding != null) {
            return relativeBinding;
        }
        // Throws UninitializedPropertyAccessException naming the field when onCreate has not yet
        // assigned the binding.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Unreachable, since the call above always throws; it only lets the method end without a
        // return value.
        throw null;
    }

    /**
     * Opens the operator chooser: an OperatorAdapter tagged "po" renders the operators list with
     * PostpaidHandler tag 4 and ActionDispatcher2 tag 3 as its two callbacks, and
     * OperatorDialogs.show displays it over this activity.
     */
    public final void loadOperators() {
        PostpaidHandler postpaidHandler = new PostpaidHandler(this, 4);
        ActionDispatcher2 operatorPicker = new ActionDispatcher2(3, this);
        ArrayList arrayList = this.operators;
        OperatorDialogs.show(this, arrayList, new OperatorAdapter(this, "po", arrayList, postpaidHandler, operatorPicker));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent and not attached, so the root is handed to setContentView
        // below rather than added to anything here.
        View inflate = getLayoutInflater().inflate(R.layout.activity_postpaid, (ViewGroup) null, false);
        // i always holds the id about to be looked up, so when a lookup returns null the nested
        // ifs fall through to the final throw, which names exactly that id; e.g. if tvOprName is
        // absent, the error names R.id.tvOprName.
        int i = R.id.btnCustInfo;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnCustInfo);
        if (button != null) {
            i = R.id.btnProceed;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.btnProceed);
            if (button2 != null) {
                i = R.id.cvOprImg;
                CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.cvOprImg);
                if (cardView != null) {
                    i = R.id.etAmount;
                    SmartInputField smartInputField = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etAmount);
                    if (smartInputField != null) {
                        i = R.id.etConfMobNo;
                        SmartInputField smartInputField2 = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etConfMobNo);
                        if (smartInputField2 != null) {
                            i = R.id.etMobNo;
                            SmartInputField smartInputField3 = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etMobNo);
                            if (smartInputField3 != null) {
                                i = R.id.ivOprImg;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivOprImg);
                                if (imageView != null) {
                                    i = R.id.llCustDetails;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llCustDetails);
                                    if (linearLayout != null) {
                                        i = R.id.llOperator;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llOperator);
                                        if (linearLayout2 != null) {
                                            // The root is cast to ScrollView without a check; a
                                            // layout with another root type would throw
                                            // ClassCastException here.
                                            ScrollView scrollView = (ScrollView) inflate;
                                            i = R.id.rbScheme;
                                            // rbScheme, rbTopup, rgTopScheme and tvCircle are only
                                            // checked for presence and are not stored in the
                                            // binding, so the layout must still contain them even
                                            // though this class never reads them.
                                            if (((RadioButton) ViewBindings.findChildViewById(inflate, R.id.rbScheme)) != null) {
                                                i = R.id.rbTopup;
                                                if (((RadioButton) ViewBindings.findChildViewById(inflate, R.id.rbTopup)) != null) {
                                                    i = R.id.rgTopScheme;
                                                    if (((RadioGroup) ViewBindings.findChildViewById(inflate, R.id.rgTopScheme)) != null) {
                                                        i = R.id.tvCircle;
                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvCircle)) != null) {
                                                            i = R.id.tvCustDetails;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCustDetails);
                                                            if (textView != null) {
                                                                i = R.id.tvOprName;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvOprName);
                                                                if (textView2 != null) {
                                                                    // Built only after every check above passes; it
                                                                    // holds the root plus eleven child views in this
                                                                    // order.
                                                                    this.binding = new RelativeBinding(scrollView, button, button2, cardView, smartInputField, smartInputField2, smartInputField3, imageView, linearLayout, linearLayout2, textView, textView2);
                                                                    setContentView((ScrollView) getBinding().rootView);
                                                                    AppDatabase database = AppDatabase.lock.getInstance(this);
                                                                    // rechargeDao wraps the operator DAO of the shared
                                                                    // instance returned by AppDatabase.lock.getInstance.
                                                                    this.rechargeDao = new CallbackDispatcher(database.getOperatorDao());
                                                                    Intent intent = getIntent();
                                                                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                                                    // API 33+ reads the navigation extra through the typed helper
                                                                    Serializable serializable;
                                                                    if (Build.VERSION.SDK_INT >= 33) {
                                                                        serializable = IntentExtras.getNavData(intent);
                                                                    } else {
                                                                        // Below API 33 the extra is read untyped, and
                                                                        // anything that is not a NavigationData becomes
                                                                        // null.
                                                                        Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                                        serializable = (NavigationData) (!(serializableExtra instanceof NavigationData)
                                                                                ? null : serializableExtra);
                                                                    }
                                                                    NavigationData navData = (NavigationData) serializable;
                                                                    // Throws NullPointerException when NAV_DATA is
                                                                    // missing or of the wrong type, so the screen cannot
                                                                    // open without it.
                                                                    Intrinsics.checkNotNull(navData);
                                                                    // String concatenation turns a null title into the
                                                                    // text "null" rather than failing.
                                                                    setTitleBar("" + navData.title);
                                                                    // The coroutine runs in the lifecycle scope and is
                                                                    // cancelled when the activity is destroyed; the
                                                                    // response observer registered next uses this
                                                                    // activity as lifecycle owner, so it only receives
                                                                    // updates while the activity is started and is
                                                                    // removed on destroy.
                                                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ReceiptPrintCoroutine(this, null, 3));
                                                                    ((RequestSender) this.viewModel.getValue()).response.observe(this, new LiveDataObserver(new PostpaidHandler(this, 3), 10));
                                                                    // The confirm-number field is VISIBLE (0) only when
                                                                    // the session asks for confirmation fields,
                                                                    // otherwise GONE (8); the three listeners after it
                                                                    // route the operator row, customer-info button and
                                                                    // proceed button through ClickDispatcher to
                                                                    // PostpaidHandler tags 0, 1 and 2.
                                                                    if (MemberSession.instance.isConfirmFields2()) {
                                                                        ((SmartInputField) getBinding().etConfMobNo).setVisibility(0);
                                                                    } else {
                                                                        ((SmartInputField) getBinding().etConfMobNo).setVisibility(8);
                                                                    }
                                                                    ((LinearLayout) getBinding().llOperator).setOnClickListener(new ClickDispatcher(4, new PostpaidHandler(this, 0)));
                                                                    ((Button) getBinding().btnCustInfo).setOnClickListener(new ClickDispatcher(4, new PostpaidHandler(this, 1)));
                                                                    ((Button) getBinding().btnProceed).setOnClickListener(new ClickDispatcher(4, new PostpaidHandler(this, 2)));
                                                                    // Success path, reached only after every required
                                                                    // view was found.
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
        // Reached only when a lookup above returned null; i names the failing id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
