/*
 * Shows a member's top-up report for the date range and member code carried in the navigation data
 * of the launching intent. onCreate builds the view binding, stores that navigation data in
 * navData, wires the filter button and an observer on the RequestSender view model's response
 * LiveData, and then calls loadTopupList. loadTopupList sends one GTL request through that view
 * model, and the reply comes back through the observer rather than as a return value. Both binding
 * and navData are assigned only in onCreate, so loadTopupList and showMessage depend on it having
 * run first. showMessage switches the screen between the result list and an error text.
 */
package com.galvilix.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.soap.ServiceType;

import binding.TopupListBinding;

import com.galvilix.R;

import app.callbacks2.LiveDataObserver;
import app.callbacks2.TopupListCallback;
import app.callbacks2.TopupListSupplier;

import intents.IntentExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;

import app.listeners.ClickDispatcher;

import app.model2.NavigationData;

import text.StringBuilderUtil;

import app.sms.RequestSender;

import androidx.viewbinding.ViewBindings;

public final class TopupListActivity extends ParentActivity {
    public TopupListBinding binding;
    /**
     * Assigned in onCreate from the intent. loadTopupList reads three keys from its extraData, so
     * calling it before onCreate fails with a NullPointerException.
     */
    public NavigationData navData;
    public final ArrayList reportItems = new ArrayList<>();
    /**
     * Resolves the RequestSender view model on the first getValue() call, not at construction, so
     * it is read only once the activity is attached.
     */
    public final ViewModelLazy viewModel;

    public TopupListActivity() {
        // ViewModelLazy takes its producers in the order store, factory, extras. The supplier with
        // index 1 therefore gives the store, index 0 the factory and index 2 the creation extras.
        TopupListSupplier factoryProducerWrapper = new TopupListSupplier(this, 0);
        TopupListSupplier ownerProducerWrapper = new TopupListSupplier(this, 1);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class), ownerProducerWrapper, factoryProducerWrapper, new TopupListSupplier(this, 2));
    }

    public final TopupListBinding getBinding() {
        TopupListBinding topupListBinding = this.binding;
        if (topupListBinding != null) {
            return topupListBinding;
        }
        // Throws UninitializedPropertyAccessException whenever binding is still unset, such as
        // before onCreate. The throw null after it is never reached, because that call always
        // throws.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void loadTopupList() {
        // String.valueOf turns a missing key into the text "null", which then goes into the
        // request unchanged.
        String fromDate = String.valueOf(this.navData.extraData.get("KEY_FROM_DT"));
        String toDate = String.valueOf(this.navData.extraData.get("KEY_TO_DT"));
        String memberCode = String.valueOf(this.navData.extraData.get("KEY_MCODE"));
        // Emptied before the request is sent, so the list holds nothing while the reply is
        // pending.
        this.reportItems.clear();
        // With member code M1 and dates F and T, the builder holds
        // <REQTYPE>GTL</REQTYPE><MEMBERCODE>M1</MEMBERCODE><FDT>F. The helper is then given
        // "</FDT><TDT>", T and "</TDT>" to finish the request text.
        String request = StringBuilderUtil.appendToString(new StringBuilder("<REQTYPE>GTL</REQTYPE><MEMBERCODE>").append(memberCode).append("</MEMBERCODE><FDT>").append(fromDate), "</FDT><TDT>", toDate, "</TDT>");
        // Nothing is returned here; the reply arrives through the response LiveData observed in
        // onCreate.
        RequestSender.send((RequestSender) this.viewModel.getValue(), this, request, "GetTopupList", ServiceType.SERVICE, false, 48);
    }

    public final void showMessage(String msg, boolean z) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // When true, the error text is shown (0 is VISIBLE) with the no-data string, a line break
        // and msg, and the list is hidden (8 is GONE). When false, the reverse happens, and msg is
        // still written into the now hidden error view.
        if (z) {
            ((TextView) getBinding().errorText).setVisibility(0);
            ((RecyclerView) getBinding().recyclerView).setVisibility(8);
            ((TextView) getBinding().errorText).setText(getString(R.string.no_data_emoji) + "\n" + msg);
            return;
        }
        ((TextView) getBinding().errorText).setVisibility(8);
        ((RecyclerView) getBinding().recyclerView).setVisibility(0);
        ((TextView) getBinding().errorText).setText(msg);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        NavigationData navData;
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_topup_list, null, false);
        // id of the view looked up last, reported if it is missing
        int missingId = R.id.btnFilter;
        // Each lookup sets missingId first, so the exception at the end names the first of the
        // four views that the layout lacks.
        Button btnFilter = (Button) ViewBindings.findChildViewById(view, R.id.btnFilter);
        if (btnFilter != null) {
            LinearLayout root = (LinearLayout) view;
            missingId = R.id.rvReport;
            RecyclerView rvReport = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvReport);
            if (rvReport != null) {
                missingId = R.id.tvError;
                TextView tvError = (TextView) ViewBindings.findChildViewById(view, R.id.tvError);
                if (tvError != null) {
                    missingId = R.id.tvTotal;
                    TextView tvTotal = (TextView) ViewBindings.findChildViewById(view, R.id.tvTotal);
                    if (tvTotal != null) {
                        binding = new TopupListBinding(root, btnFilter, rvReport, tvError, tvTotal);
                        setContentView((LinearLayout) getBinding().root);

                        Intent intent = getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                        // On API 33 and up the extra is read through IntentExtras.getNavData.
                        // Older versions use getSerializableExtra with the instanceof test, which
                        // yields null for a missing extra or one of another type.
                        if (Build.VERSION.SDK_INT >= 33) {
                            navData = (NavigationData) IntentExtras.getNavData(intent);
                        } else {
                            Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                            NavigationData navigationData = serializableExtra instanceof NavigationData ? (NavigationData) serializableExtra : null;
                            navData = navigationData;
                        }
                        this.navData = navData;
                        // Fails at once when no NavigationData came with the intent, before any
                        // listener is set or any request is sent.
                        Intrinsics.checkNotNull(navData);
                        Object title = navData.title;
                        // String concatenation turns a null title into the text "null" instead of
                        // throwing.
                        setTitleBar(title + "");

                        View filterView = (Button) getBinding().filterButton;
                        filterView.setOnClickListener(new ClickDispatcher(4, new TopupListCallback(this, 0)));

                        LiveData liveData = ((RequestSender) this.viewModel.getValue()).response;
                        TopupListCallback callback = new TopupListCallback(this, 1);
                        // With this activity as owner, results are delivered only while it is at
                        // least started, and the observer is removed when it is destroyed.
                        liveData.observe(this, new LiveDataObserver(callback, 16));

                        // Must run after navData is assigned above, since it reads extraData from
                        // it.
                        loadTopupList();
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
