/*
 * Drives a prepaid recharge screen: onCreate checks and binds the layout's views, reads NAV_DATA
 * for the title, observes RequestSender responses and, when the MPlan, EZTM or Mobikwik session
 * flag is on, sets rechargeType to CIRCLE and requests the circle list. The show and reset methods
 * toggle fields, buttons and the circle spinner by those same flags, and onOperatorSelected fills
 * the operator card and decides whether the top-up/scheme group appears. Static parsers turn four
 * differently shaped JSON plan payloads into ordered category-to-PlanItem maps, the shape
 * showPlansSheet takes, while showWebDialog shows plan HTML in a WebView dialog.
 */
package com.galvilix.activity;

import intents.IntentExtras;

import app.callbacks2.InputTextWatcher;
import app.callbacks2.TaskFunction1;
import app.callbacks2.PrepaidCallback;
import app.callbacks2.ReceiptPrintCoroutine;
import app.callbacks2.PrepaidGetter;
import app.callbacks2.ServiceType;
import app.callbacks2.LiveDataObserver;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwnerKt;

import com.galvilix.R;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.preference.AppDatabase;

import binding.PrepaidBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.menu.MemberSession;

import app.image.ImageLoader;

import app.sms.RequestSender;

import org.json.JSONArray;
import org.json.JSONObject;

import app.report.PlansBottomSheet;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.dispatch.CallbackDispatcher;

import app.model2.NavigationData;
import app.model2.OperatorModel;
import app.model2.PlanItem;

import kotlin.collections.ArraysKt;

import app.data.ViewUtils;
import androidx.viewbinding.ViewBindings;

import browser.WebPageClient;

import web.ItemHolder;


public final class Prepaid extends ParentActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int defaultValue = 0;
    /**
     * Assigned in onCreate once every required view is found; getBinding throws while it is null.
     */
    public PrepaidBinding binding;
    /**
     * Cleared back to null by resetSelection.
     */
    public OperatorModel selectedOperator;

    /**
     * Resolved on the first getViewModel call, which onCreate makes when it subscribes to the
     * response.
     */
    public final ViewModelLazy viewModel;
    // Operator ids for which the top-up/scheme choice stays hidden
    public final String[] allowedTypeIds = {"1", "4", "3", "5", "6", "9", "17", "18"};
    /**
     * Starts as RECHARGE and becomes CIRCLE in onCreate only when a plan service flag is on; this
     * is the callbacks2 ServiceType, not the app.soap one passed to RequestSender.send.
     */
    public ServiceType rechargeType = ServiceType.RECHARGE;
    /**
     * Starts as the empty string from the constructor.
     */
    public String selectedCircleId;
    /**
     * circleList, offerList and planList all start empty in the constructor.
     */
    public final ArrayList circleList;
    public final ArrayList offerList;
    public final ArrayList planList;

    /**
     * Built in onCreate from the database singleton's operator DAO.
     */
    public CallbackDispatcher rechargeDao;

    public Prepaid() {
        PrepaidGetter defaultvalue = new PrepaidGetter(this, 0);
        // ViewModelLazy takes the class, then store, factory and extras producers, so
        // PrepaidGetter tag 1 supplies the store, tag 0 the factory and tag 2 the extras.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class), new PrepaidGetter(this, 1), defaultvalue, new PrepaidGetter(this, 2));
        this.circleList = new ArrayList();
        this.offerList = new ArrayList();
        this.planList = new ArrayList();
        this.selectedCircleId = "";
    }

    /**
     * Casts the lazily held view model; the first call creates it.
     */
    public final RequestSender getViewModel() {
        return (RequestSender) this.viewModel.getValue();
    }

    public final PrepaidBinding getBinding() {
        PrepaidBinding prepaidBinding = this.binding;
        if (prepaidBinding != null) {
            return prepaidBinding;
        }
        // Throws UninitializedPropertyAccessException when onCreate has not yet assigned the
        // binding; the throw null after it is unreachable and only ends the method.
        Intrinsics.throwUninitializedPropertyAccessException("prepaidBinding");
        throw null;
    }

    /**
     * Shows the chosen operator's row, card and name, loads its image under tag "pr", reveals the
     * circle spinner for plan-enabled sessions and moves focus to the amount field.
     */
    public final void onOperatorSelected(OperatorModel operatorModel) {
        Intrinsics.checkNotNullParameter(operatorModel, "it");
        View operatorLayout = getBinding().llOperator;
        // 0 is View.VISIBLE; kept for the visibility choice at the end of the method.
        int visible = 0;
        operatorLayout.setVisibility(0);
        ((CardView) getBinding().cvOprImg).setVisibility(0);
        ((TextView) getBinding().tvOprName).setText(operatorModel.serviceName);
        String operatorId = operatorModel.serviceID;
        // Throws NullPointerException when the operator has no service id or image path, so the
        // image load below only runs with both present.
        Intrinsics.checkNotNull(operatorId);
        String imagePath = operatorModel.oprImage;
        Intrinsics.checkNotNull(imagePath);
        ImageLoader.load(this, "pr", imagePath, operatorId, getBinding().ivOprImg, new TaskFunction1(1));
        MemberSession session = MemberSession.instance;
        // The spinner is only ever shown here, not hidden, for any of the three plan services.
        if (session.isMPlan2() || session.isEZTMPlan2() || session.isMobikwik2()) {
            getBinding().spCircle.setVisibility(0);
        }
        getBinding().etAmount.requestFocus();
        // The radio group is GONE (8) when the ATS status property (MemberSession.properties[45])
        // is off or the id is in allowedTypeIds, otherwise VISIBLE; e.g. with ATS on, id "2" shows
        // it while id "4" hides it, and with ATS off every id hides it.
        String operatorId2 = operatorModel.serviceID;
        if (operatorId2 == null) {
            return;
        }
        ((RadioGroup) getBinding().rgTopScheme).setVisibility(!((Boolean) MemberSession.isATSStatusProp.getValue(session, MemberSession.properties[45])).booleanValue() || ArraysKt.contains(this.allowedTypeIds, operatorId2) ? 8 : visible);
    }

    /**
     * Reveals the recharge form: operator row, amount, the confirm field when confirmation is
     * required and the recharge button; R-Offer is added only for MPlan or Mobikwik, while the
     * plan button and circle spinner also cover EZTM.
     */
    public final void showRechargeViews(String mobileNumber) {
        getBinding().llOperator.setVisibility(0);
        getBinding().etAmount.setVisibility(0);
        MemberSession session = MemberSession.instance;
        if (session.isConfirmFields2()) {
            getBinding().etConfMobileNo.setVisibility(0);
        }
        ((Button) getBinding().btnRecharge).setVisibility(0);
        if (session.isMPlan2() || session.isMobikwik2()) {
            ((Button) getBinding().btnROffer).setVisibility(0);
        }
        if (session.isMPlan2() || session.isEZTMPlan2() || session.isMobikwik2()) {
            getBinding().btnPlan.setVisibility(0);
            getBinding().spCircle.setVisibility(0);
            // Selects the spinner entry matching the passed string.
            getBinding().spCircle.selectByItem(mobileNumber);
        }
    }

    /**
     * Reveals the same views as showRechargeViews but selects no circle entry, then opens operator
     * selection.
     */
    public final void showBrowseViews() {
        getBinding().llOperator.setVisibility(0);
        ((Button) getBinding().btnRecharge).setVisibility(0);
        getBinding().etAmount.setVisibility(0);
        MemberSession session = MemberSession.instance;
        if (session.isConfirmFields2()) {
            getBinding().etConfMobileNo.setVisibility(0);
        }
        if (session.isMPlan2() || session.isEZTMPlan2() || session.isMobikwik2()) {
            getBinding().spCircle.setVisibility(0);
            getBinding().btnPlan.setVisibility(0);
            // Nested inside the plan-service check, so R-Offer still needs MPlan or Mobikwik; EZTM
            // alone does not show it.
            if (session.isMPlan2() || session.isMobikwik2()) {
                ((Button) getBinding().btnROffer).setVisibility(0);
            }
        }
        // performClick runs the operator row's click listener as if the user had tapped it.
        getBinding().llOperator.performClick();
    }

    /**
     * Returns the form to its no-operator state: operator cleared, amount and confirm number
     * emptied, card hidden, name and circle labels reset and the spinner back to index 0.
     */
    public final void resetSelection(boolean clearMobileNo) {
        this.selectedOperator = null;
        getBinding().etAmount.clear();
        ((CardView) getBinding().cvOprImg).setVisibility(8);
        ((TextView) getBinding().tvOprName).setText("Select Operator");
        getBinding().tvCircle.setText("N/A");
        getBinding().spCircle.setDefaultSelection(0);
        getBinding().etConfMobileNo.clear();
        // The mobile number survives unless the caller asks otherwise; resetSelection(false) keeps
        // what the user typed.
        if (clearMobileNo) {
            getBinding().etMobileNo.clear();
        }
    }

    public final void showWebDialog(String plansHtml) {
        // The holder receives the HTML and PrepaidCallback tag 3, and is then passed to the
        // WebViewClient so page events reach it.
        ItemHolder holder = new ItemHolder(this, plansHtml, new PrepaidCallback(this, 3));
        WebView webView = new WebView(this);
        // JavaScript and DOM storage are enabled so the loaded HTML can run scripts and use web
        // storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebPageClient(3, holder));
        // The HTML is loaded straight from the string with no base or history URL.
        webView.loadDataWithBaseURL(null, plansHtml, "text/html", "UTF-8", null);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(webView);
        dialog.setCancelable(true);
        dialog.show();
        // getWindow can return null, in which case the dialog keeps its default background and
        // size.
        Window window = dialog.getWindow();
        if (window != null) {
            // -1 is the colour int 0xFFFFFFFF, an opaque white background.
            window.setBackgroundDrawable(new ColorDrawable(-1));
            // Width is 92% and height 80% of the display, truncated to int; on a 1080 x 2400
            // screen that gives 993 x 1920 pixels.
            int screenWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.92);
            int screenHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
            window.setLayout(screenWidth, screenHeight);
        }
        // The holder is given the dialog only after it has been shown.
        holder.dialog = dialog;
    }

    public final void showPlansSheet(ArrayList tabs, LinkedHashMap plansMap) {
        // PrepaidCallback tag 2 is passed to the sheet as its callback, and the fragment tag
        // "PlansBottomSheet" identifies it in the fragment manager.
        new PlansBottomSheet(tabs, plansMap, new PrepaidCallback(this, 2)).show(getSupportFragmentManager(), "PlansBottomSheet");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent so the root can be given to setContentView below.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_prepaid, (ViewGroup) null, false);
        // i2 tracks the id being looked up; a null lookup falls through to the final throw, which
        // names that id.
        int i2 = R.id.btnPlan;
        Button button = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btnPlan);
        if (button != null) {
            i2 = R.id.btnROffer;
            Button button2 = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btnROffer);
            if (button2 != null) {
                i2 = R.id.btnRecharge;
                Button button3 = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btnRecharge);
                if (button3 != null) {
                    i2 = R.id.cvOprImg;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(viewInflate, R.id.cvOprImg);
                    if (cardView != null) {
                        i2 = R.id.etAmount;
                        SmartInputField smartInputField = (SmartInputField) ViewBindings.findChildViewById(viewInflate, R.id.etAmount);
                        if (smartInputField != null) {
                            i2 = R.id.etConfMobileNo;
                            SmartInputField smartInputField2 = (SmartInputField) ViewBindings.findChildViewById(viewInflate, R.id.etConfMobileNo);
                            if (smartInputField2 != null) {
                                i2 = R.id.etMobileNo;
                                SmartInputField smartInputField3 = (SmartInputField) ViewBindings.findChildViewById(viewInflate, R.id.etMobileNo);
                                if (smartInputField3 != null) {
                                    i2 = R.id.ivOprImg;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivOprImg);
                                    if (imageView != null) {
                                        i2 = R.id.llOperator;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.llOperator);
                                        if (linearLayout != null) {
                                            i2 = R.id.rbScheme;
                                            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(viewInflate, R.id.rbScheme);
                                            if (radioButton != null) {
                                                i2 = R.id.rbTopup;
                                                // rbTopup only has to exist; it is not stored in the
                                                // binding.
                                                if (((RadioButton) ViewBindings.findChildViewById(viewInflate, R.id.rbTopup)) != null) {
                                                    i2 = R.id.rgTopScheme;
                                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(viewInflate, R.id.rgTopScheme);
                                                    if (radioGroup != null) {
                                                        i2 = R.id.spCircle;
                                                        CommonSpinnerView commonSpinnerView = (CommonSpinnerView) ViewBindings.findChildViewById(viewInflate, R.id.spCircle);
                                                        if (commonSpinnerView != null) {
                                                            i2 = R.id.tvCircle;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvCircle);
                                                            if (textView != null) {
                                                                i2 = R.id.tvOprName;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvOprName);
                                                                if (textView2 != null) {
                                                                    // The root is cast to NestedScrollView unchecked;
                                                                    // the binding holds the root plus fourteen views,
                                                                    // built only after all checks pass.
                                                                    this.binding = new PrepaidBinding((NestedScrollView) viewInflate, button, button2, button3, cardView, smartInputField, smartInputField2, smartInputField3, imageView, linearLayout, radioButton, radioGroup, commonSpinnerView, textView, textView2);
                                                                    setContentView((NestedScrollView) getBinding().rootView);
                                                                    this.rechargeDao = new CallbackDispatcher(AppDatabase.lock.getInstance(this).getOperatorDao());
                                                                    Intent intent = getIntent();
                                                                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                                                    // API 33+ reads the navigation extra through the typed helper
                                                                    Serializable serializable;
                                                                    if (Build.VERSION.SDK_INT >= 33) {
                                                                        serializable = IntentExtras.getNavData(intent);
                                                                    } else {
                                                                        // Below API 33 a missing or wrong-typed extra
                                                                        // becomes null.
                                                                        Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                                        serializable = (NavigationData) (!(serializableExtra instanceof NavigationData)
                                                                                ? null : serializableExtra);
                                                                    }
                                                                    NavigationData navData = (NavigationData) serializable;
                                                                    // Missing or wrong-typed NAV_DATA throws
                                                                    // NullPointerException here, so the screen cannot
                                                                    // open without it.
                                                                    Intrinsics.checkNotNull(navData);
                                                                    setTitleBar("" + navData.title);
                                                                    // Lifecycle-scoped, so the coroutine is cancelled
                                                                    // when the activity is destroyed.
                                                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiptPrintCoroutine(this, null, 4));
                                                                    // Response updates reach PrepaidCallback tag 7 only
                                                                    // while this activity is started.
                                                                    getViewModel().response.observe(this, new LiveDataObserver(new PrepaidCallback(this, 7), 11));
                                                                    // InputTextWatcher tag 4 reacts to edits of the
                                                                    // mobile number.
                                                                    getBinding().etMobileNo.addTextWatcher(new InputTextWatcher(4, this));
                                                                    MemberSession session = MemberSession.instance;
                                                                    // Only when none of the plan or operator-check
                                                                    // services is on does the mobile field get the
                                                                    // operator row as its next field.
                                                                    if (!session.isMPlan2() && !session.isEZTMPlan2() && !session.isMobikwik2() && !session.isOperatorCheck2()) {
                                                                        getBinding().etMobileNo.setNextFieldId(R.id.llOperator);
                                                                    }
                                                                    // Each click target has its own PrepaidCallback tag:
                                                                    // 0 operator row, 4 plan, 5 R-Offer, 6 recharge.
                                                                    ViewUtils.setOnClick(getBinding().llOperator, new PrepaidCallback(this, 0));
                                                                    ViewUtils.setOnClick(getBinding().btnPlan, new PrepaidCallback(this, 4));
                                                                    ViewUtils.setOnClick((Button) getBinding().btnROffer, new PrepaidCallback(this, 5));
                                                                    ViewUtils.setOnClick((Button) getBinding().btnRecharge, new PrepaidCallback(this, 6));
                                                                    // Plan-enabled sessions start by fetching the circle
                                                                    // list with a GCRL request; both branches return, so
                                                                    // other sessions keep rechargeType RECHARGE.
                                                                    if (session.isMPlan2() || session.isEZTMPlan2() || session.isMobikwik2()) {
                                                                        this.rechargeType = ServiceType.CIRCLE;
                                                                        // The service type here is app.soap.ServiceType, a
                                                                        // different type from the one held in rechargeType.
                                                                        RequestSender.send(getViewModel(), this, "<REQTYPE>GCRL</REQTYPE>", "GetMplanCircleList", app.soap.ServiceType.OTHER, false, 48);
                                                                        return;
                                                                    }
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
        // Reached only when a required view is missing; i2 names it.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
    }

    /**
     * Reads {"records": {category: [plan, ...]}} where each plan has rs, desc, validity and
     * last_update; status is always "" and popularity 0.
     */
    public static LinkedHashMap parseRecordPlans(JSONObject response) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        try {
            JSONObject jSONObject = response.getJSONObject("records");
            // keys() yields the categories, and the LinkedHashMap keeps them in that iteration
            // order.
            Iterator<String> it = jSONObject.keys();
            while (it.hasNext()) {
                String category = it.next();
                // getJSONArray throws when a category value is not an array, ending the whole
                // parse.
                JSONArray jSONArray = jSONObject.getJSONArray(category);
                ArrayList arrayList = new ArrayList();
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    String amount = jSONObject2.optString("rs");
                    String desc = jSONObject2.optString("desc");
                    String validity = jSONObject2.optString("validity");
                    String lastUpdate = jSONObject2.optString("last_update");
                    arrayList.add(new PlanItem(amount, desc, validity, lastUpdate, "", 0));
                }
                // A category is added only after all its plans parse, so on an exception earlier
                // categories are kept and the failing one is dropped; e.g. if the second of three
                // categories has a bad element, the map holds only the first.
                linkedHashMap.put(category, arrayList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return linkedHashMap;
    }

    /**
     * Treats every top-level key as a category; values that are not arrays and elements that are
     * not objects are skipped rather than failing, and missing last_update or planstatus become
     * "".
     */
    public static LinkedHashMap parseKeyedPlans(JSONObject response) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        try {
            Iterator<String> it = response.keys();
            while (it.hasNext()) {
                String category = it.next();
                JSONArray jSONArrayOptJSONArray = response.optJSONArray(category);
                // e.g. {"Data":[{...}],"meta":"x"} yields only Data, because optJSONArray returns
                // null for the string.
                if (jSONArrayOptJSONArray != null) {
                    ArrayList arrayList = new ArrayList();
                    for (int i = 0; i < jSONArrayOptJSONArray.length(); i++) {
                        JSONObject jSONObjectOptJSONObject = jSONArrayOptJSONArray.optJSONObject(i);
                        if (jSONObjectOptJSONObject != null) {
                            String amount = jSONObjectOptJSONObject.optString("rs");
                            String desc = jSONObjectOptJSONObject.optString("desc");
                            String validity = jSONObjectOptJSONObject.optString("validity");
                            String lastUpdate = jSONObjectOptJSONObject.optString("last_update", "");
                            String status = jSONObjectOptJSONObject.optString("planstatus", "");
                            arrayList.add(new PlanItem(amount, desc, validity, lastUpdate, status, 0));
                        }
                    }
                    // An empty array still adds its category with an empty list.
                    linkedHashMap.put(category, arrayList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return linkedHashMap;
    }

    /**
     * Reads {"data": {"plans": [...]}} and groups each plan under its planName in first-seen
     * order; e.g. names Data, Data, Talktime give Data with two plans, then Talktime with one.
     */
    public static LinkedHashMap parseDataPlans(JSONObject response) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        try {
            JSONArray jSONArray = response.getJSONObject("data").getJSONArray("plans");
            ArrayList arrayList = new ArrayList();
            int length = jSONArray.length();
            for (int i2 = 0; i2 < length; i2++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i2);
                String amount = jSONObject.optString("amount");
                String desc = jSONObject.optString("planDescription");
                String validity = jSONObject.optString("validity");
                String lastUpdate = jSONObject.optString("updatedOn");
                // optString gives "" for a missing planName, so all such plans share a ""
                // category.
                String categoryName = jSONObject.optString("planName");
                String status = jSONObject.optString("specialTag");
                // Defaults to 0 when isPopular is absent.
                int isPopular = jSONObject.optInt("isPopular", 0);
                PlanItem planItem = new PlanItem(amount, desc, validity, lastUpdate, status, isPopular);
                arrayList.add(planItem);
                // The list for a name is created on first sight, then every plan with that name is
                // appended.
                if (!linkedHashMap.containsKey(categoryName)) {
                    linkedHashMap.put(categoryName, new ArrayList());
                }
                Object obj = linkedHashMap.get(categoryName);
                Intrinsics.checkNotNull(obj);
                List planItems = (List) obj;
                planItems.add(planItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return linkedHashMap;
    }

    /**
     * Reads an array of objects with upper-case RS and DESC keys into a single "R-Offer" category;
     * validity and last update are empty and status is "N/A".
     */
    public static LinkedHashMap parseOfferPlans(JSONArray plans) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        try {
            ArrayList arrayList = new ArrayList();
            int length = plans.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObjectOptJSONObject = plans.optJSONObject(i);
                // Entries that are not objects are skipped.
                if (jSONObjectOptJSONObject != null) {
                    String amount = jSONObjectOptJSONObject.optString("RS");
                    String desc = jSONObjectOptJSONObject.optString("DESC");
                    arrayList.add(new PlanItem(amount, desc, "", "", "N/A", 0));
                }
            }
            // The key is added only when at least one offer was read, so an empty or all-invalid
            // array gives an empty map.
            if (!arrayList.isEmpty()) {
                linkedHashMap.put("R-Offer", arrayList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return linkedHashMap;
    }
}
