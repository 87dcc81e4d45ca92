/*
 * Lists received top-ups filtered by date range, status and transaction mode, all taken from the
 * launching intent's navigation data. onCreate builds the binding, registers an observer on the
 * RequestSender view model's response LiveData, reads the navigation data and passes its extraData
 * map to loadTopupReceiveList, and only then wires the filter button. loadTopupReceiveList sends a
 * TRL request, and its reply comes back through that observer. The navigation data is held only in
 * a local variable, so any later reload must be handed a map explicitly. showMessage toggles
 * between the result list and a message view.
 */
package com.galvilix.activity;

import app.adapter.ReportAdapter;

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

import binding.RecentListBinding;

import com.galvilix.R;

import app.common.CommonUtils;

import app.callbacks2.LiveDataObserver;
import app.callbacks2.TopupReceiveCallback;
import app.callbacks2.TopupReceiveHandler;

import intents.IntentExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.ClickDispatcher;

import app.model2.NavigationData;

import app.sms.RequestSender;

import androidx.viewbinding.ViewBindings;

public final class TopupReceiveActivity extends ParentActivity {
    public static final int DEFAULT_VALUE = 0;
    public ReportAdapter adapter;
    public RecentListBinding binding;
    public final ViewModelLazy viewModel;
    public final ArrayList receiveItems = new ArrayList<>();

    public TopupReceiveActivity() {
        TopupReceiveCallback factoryProducerWrapper = new TopupReceiveCallback(this, 0);
        TopupReceiveCallback ownerProducerWrapper = new TopupReceiveCallback(this, 1);
        // ViewModelLazy's producer order is store, factory, extras, so the callback with index 1
        // supplies the store, index 0 the factory and index 2 the extras. The view model itself is
        // created on the first getValue().
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class), ownerProducerWrapper, factoryProducerWrapper, new TopupReceiveCallback(this, 2));
    }

    public final RecentListBinding getBinding() {
        RecentListBinding recentListBinding = this.binding;
        if (recentListBinding != null) {
            return recentListBinding;
        }
        // Throws UninitializedPropertyAccessException until onCreate assigns binding; the throw
        // null is unreachable.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void loadTopupReceiveList(HashMap extraData) {
        // A null map throws here. A missing key inside a non-null map becomes the text "null"
        // through String.valueOf and is sent as is.
        Intrinsics.checkNotNullParameter(extraData, "extraData");
        String fromDate = String.valueOf(extraData.get("KEY_FROM_DT"));
        String toDate = String.valueOf(extraData.get("KEY_TO_DT"));
        String status = String.valueOf(extraData.get("KEY_STATUS"));
        String trnMode = String.valueOf(extraData.get("KEY_TRN_MODE"));
        // Cleared before the request goes out, so nothing from an earlier result remains while the
        // new one is pending.
        this.receiveItems.clear();
        // MEMBERCODE is sent empty on every call; only mode, dates and status vary.
        StringBuilder sb = new StringBuilder("<REQTYPE>TRL</REQTYPE><MEMBERCODE></MEMBERCODE><PAYMODE>");
        sb.append(trnMode);
        sb.append("</PAYMODE><FDT>");
        sb.append(fromDate);
        // With mode P, dates F and T and status S, the builder holds ...<PAYMODE>P</PAYMODE><FDT>F
        // before this call. appendAll is then given "</FDT><TDT>", T, "</TDT><ST>" and S, and
        // "</ST>" is appended to the same builder afterwards.
        CommonUtils.appendAll(sb, "</FDT><TDT>", toDate, "</TDT><ST>", status);
        String string = sb.append("</ST>").toString();
        // The reply is delivered to the response LiveData rather than returned.
        RequestSender.send((RequestSender) this.viewModel.getValue(), this, string, "GetTopupReceiveList", ServiceType.SERVICE, false, 48);
    }

    public final void showMessage(String msg, boolean z) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // When true, the message view is shown (0 is VISIBLE) with the no-data string, a newline
        // and msg, and the list is hidden (8 is GONE). When false, the list is shown and msg is
        // set on the hidden message view.
        if (z) {
            getBinding().titleText.setVisibility(0);
            getBinding().recyclerView.setVisibility(8);
            getBinding().titleText.setText(getString(R.string.no_data_emoji) + "\n" + msg);
            return;
        }
        getBinding().titleText.setVisibility(8);
        getBinding().recyclerView.setVisibility(0);
        getBinding().titleText.setText(msg);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        NavigationData navData;
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_topup_receive, null, false);
        // id of the view looked up last, reported if it is missing
        int missingId = R.id.btnFilter;
        // The lookups stop at the first null, leaving missingId on that view's id for the
        // exception at the end.
        Button btnFilter = (Button) ViewBindings.findChildViewById(view, R.id.btnFilter);
        if (btnFilter != null) {
            LinearLayout root = (LinearLayout) view;
            missingId = R.id.rvReport;
            RecyclerView rvReport = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvReport);
            if (rvReport != null) {
                missingId = R.id.tvError;
                TextView tvError = (TextView) ViewBindings.findChildViewById(view, R.id.tvError);
                if (tvError != null) {
                    binding = new RecentListBinding(root, btnFilter, rvReport, tvError);
                    setContentView(getBinding().root);

                    LiveData liveData = ((RequestSender) this.viewModel.getValue()).response;
                    TopupReceiveHandler handler = new TopupReceiveHandler(this, 1);
                    // Registered before loadTopupReceiveList runs below, and tied to this
                    // activity's lifecycle, so updates stop reaching it once the activity is
                    // destroyed.
                    liveData.observe(this, new LiveDataObserver(handler, 17));

                    Intent intent = getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                    // API 33 and up read the extra via IntentExtras.getNavData. Older versions use
                    // getSerializableExtra, where the instanceof test gives null for a missing
                    // extra or one of the wrong type.
                    if (Build.VERSION.SDK_INT >= 33) {
                        navData = (NavigationData) IntentExtras.getNavData(intent);
                    } else {
                        Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                        NavigationData navigationData = serializableExtra instanceof NavigationData ? (NavigationData) serializableExtra : null;
                        navData = navigationData;
                    }
                    // Throws when the intent carried no NavigationData, so no request is sent in
                    // that case.
                    Intrinsics.checkNotNull(navData);
                    Object title = navData.title;
                    // A null title becomes the text "null" through concatenation.
                    setTitleBar(title + "");

                    // Sends the first request with the intent's own filter values before the
                    // filter button has a listener.
                    loadTopupReceiveList(navData.extraData);

                    View filterView = getBinding().actionButton;
                    filterView.setOnClickListener(new ClickDispatcher(4, new TopupReceiveHandler(this, 0)));
                    return;
                }
            }
        }
        // Reached only after a failed lookup; missingId names the view that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
