/*
 * Shows a list of top-up requests and sends an action taken on one of them. onCreate binds a
 * RecyclerView and a message TextView and takes the title from the NAV_DATA extra. It then routes
 * RequestSender responses to a TopupHandler and requests the list with GTRL. submitTopupRequest
 * sends a TRA request through the same lazily created view model. requestType holds OTHER for the
 * list request and SUBMIT for an action. showMessage switches the screen between the list and a
 * message.
 */
package com.galvilix.activity;

import app.callbacks2.TopReqListTask;
import app.callbacks2.TopupHandler;
import app.callbacks2.LiveDataObserver;

import app.sms.RequestSender;

import app.common.CommonUtils;

import intents.IntentExtras;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;

import app.menu.ActionType;

import layouts.DiscountMatrixBinding;

import app.model2.NavigationData;

import androidx.viewbinding.ViewBindings;

import app.soap.ServiceType;

import launcher.ActivityLauncher;

import text.StringBuilderUtil;

public final class TopReqListActivity extends ParentActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_MODE = 0;
    /**
     * Holds OTHER while the list request from onCreate is pending, and SUBMIT after
     * submitTopupRequest.
     */
    public ActionType requestType;
    public DiscountMatrixBinding binding;
    /**
     * Cleared in onCreate before the list is requested.
     */
    public final ArrayList requestList = new ArrayList();
    public final ViewModelLazy viewModel;

    public TopReqListActivity() {
        TopReqListTask factoryProducer = new TopReqListTask(this,0);
        // As in ViewModelLazy's constructor order, task 1 is the store producer, task 0 the
        // factory and task 2 the extras producer.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class), new TopReqListTask(this,1), factoryProducer, new TopReqListTask(this,2));
    }

    /**
     * Only the typed remarks are escaped. SUBMIT is recorded first so the response
     * observer handles the reply as an action result, not as the list.
     */
    public final void submitTopupRequest(String orderId, String amount, String remarks, String action, String walletType) {
        this.requestType = ActionType.SUBMIT;
        remarks = TextUtils.htmlEncode(remarks);
        // With orderId 9 and amount 100, the payload begins
        // <REQTYPE>TRA</REQTYPE><ORDERID>9</ORDERID><AMOUNT>100</AMOUNT><ACTION>.
        StringBuilder sb = StringBuilderUtil.newBuilder("<REQTYPE>TRA</REQTYPE><ORDERID>", orderId, "</ORDERID><AMOUNT>", amount, "</AMOUNT><ACTION>");
        CommonUtils.appendAll(sb, action, "</ACTION><REM>", remarks, "</REM><WT>");
        // walletType and the closing WT tag are handed to appendTextAndBuild, which completes the
        // request string.
        String requestXml = ActivityLauncher.appendTextAndBuild(sb, walletType, "</WT>");
        RequestSender.send((RequestSender) this.viewModel.getValue(), this, requestXml, "TopupRequestAction", ServiceType.SERVICE, false, 48);
    }

    /**
     * Throws through throwUninitializedPropertyAccessException if called before onCreate sets
     * binding.
     */
    public final DiscountMatrixBinding getBinding() {
        DiscountMatrixBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * An error shows the no_data_emoji string, a newline and the message, and hides the list. A
     * non-error shows the list and hides the message view, though the message text is still
     * written into it.
     */
    public final void showMessage(String msg, boolean isError) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (isError) {
            ((TextView) getBinding().messageView).setVisibility(View.VISIBLE);
            ((TextView) getBinding().messageView).setText(getString(R.string.no_data_emoji) + "\n" + msg);
            ((RecyclerView) getBinding().listView).setVisibility(View.GONE);
            return;
        }
        ((TextView) getBinding().messageView).setVisibility(View.GONE);
        ((RecyclerView) getBinding().listView).setVisibility(View.VISIBLE);
        ((TextView) getBinding().messageView).setText(msg);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_top_req_list, null, false);
        // id follows the view being looked up, so the error names the missing one
        int id = R.id.rvReport;
        RecyclerView rvReport = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvReport);
        if (rvReport != null) {
            id = R.id.tvError;
            TextView tvError = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvError);
            if (tvError != null) {
                // Both looked-up views must exist, and the inflated root is used directly as a
                // LinearLayout.
                this.binding = new DiscountMatrixBinding((LinearLayout) inflate, rvReport, tvError, 9);
                setContentView((LinearLayout) getBinding().rootView);

                Intent intent = getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                NavigationData navData;
                // Uses the same API-33 split as the bank screen. A missing extra throws at the
                // checkNotNull below.
                if (Build.VERSION.SDK_INT >= 33) {
                    navData = (NavigationData) IntentExtras.getNavData(intent);
                } else {
                    Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                    navData = (NavigationData) (serializableExtra instanceof NavigationData ? serializableExtra : null);
                }
                Intrinsics.checkNotNull(navData);
                this.setTitleBar(String.valueOf(navData.title));

                LiveData responseLiveData = ((RequestSender) this.viewModel.getValue()).response;
                TopupHandler handler = new TopupHandler(this,0);
                // Observed with this activity as lifecycle owner, so replies arrive only while it
                // is active.
                responseLiveData.observe(this, new LiveDataObserver(handler,14));
                // The list is emptied and requestType is set to OTHER before the send, so a new
                // list starts empty.
                this.requestList.clear();
                this.requestType = ActionType.OTHER;
                RequestSender.send((RequestSender) this.viewModel.getValue(), this, "<REQTYPE>GTRL</REQTYPE>", "GetTopupRequestList", ServiceType.SERVICE, false, 48);
                return;
            }
        }
        // Reached only when a lookup returned null; id names that view.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
