/*
 * Shows a voucher report as a list. onCreate inflates the layout, checks that its three child
 * views exist, and reads the NavigationData passed in the launching Intent. It sets the title,
 * wires the filter button and an observer on the RequestSender view model's response, then calls
 * fetchVoucherReport once, so a report is requested as soon as the screen opens.
 * fetchVoucherReport builds an XML request from four extraData entries and sends it through the
 * same view model. showMessage switches the screen between the list and the error text.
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

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import binding.RecentListBinding;

import app.callbacks2.LiveDataObserver;
import app.callbacks2.VoucherSumCallback;
import app.callbacks2.VoucherSumSupplier;

import com.galvilix.R;

import intents.IntentExtras;

import androidx.viewbinding.ViewBindings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.ClickDispatcher;

import app.model2.NavigationData;

import app.soap.ServiceType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.menu.ActionType;

import text.StringBuilderUtil;

import format.DigitCounter;

import app.sms.RequestSender;

public final class VoucherSumActivity extends ParentActivity {
    public static final int NO_REQUEST = 0;
    public RecentListBinding binding;
    /**
     * Rows of the current report. fetchVoucherReport empties this list before every new request.
     */
    public final ArrayList reportRows = new ArrayList<>();
    public NavigationData navData;
    public ActionType currentStep;
    public final ViewModelLazy viewModel$delegate;

    /**
     * The three suppliers differ only in their second argument. They are passed to ViewModelLazy
     * as its store, factory and extras producers, and ViewModelLazy builds the RequestSender view
     * model on the first getValue() call and reuses it after that.
     */
    public VoucherSumActivity() {
        VoucherSumSupplier factoryProducer = new VoucherSumSupplier(this, 0);
        VoucherSumSupplier storeProducer = new VoucherSumSupplier(this, 1);
        VoucherSumSupplier extrasProducer = new VoucherSumSupplier(this, 2);
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class),storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Throws Kotlin's uninitialized-property exception if called before onCreate has built the
     * binding, so the return null after it is never reached.
     */
    public final RecentListBinding getBinding() {
        RecentListBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    public final void fetchVoucherReport(HashMap extraData) {
        Intrinsics.checkNotNullParameter(extraData, "extraData");
        // String.valueOf turns a missing key into the text "null", and that text goes into the
        // request as it is.
        String fromDt = String.valueOf(extraData.get("KEY_FROM_DT"));
        String toDt = String.valueOf(extraData.get("KEY_TO_DT"));
        String memCode = String.valueOf(extraData.get("KEY_MCODE"));
        String walletType = String.valueOf(extraData.get("KEY_WTYPE"));
        // Rows from the previous report are dropped before the new request starts.
        this.reportRows.clear();
        this.currentStep = ActionType.OTHER;
        // With KEY_MCODE "M1", KEY_FROM_DT "F", KEY_TO_DT "T" and KEY_WTYPE "W", the fragments
        // joined in argument order give
        // <REQTYPE>VREP</REQTYPE><MEMBERCODE>M1</MEMBERCODE><FDT>F</FDT><TDT>T</TDT><WT>W</WT>.
        String xml = DigitCounter.joinAll(StringBuilderUtil.startBuilder("<REQTYPE>VREP</REQTYPE><MEMBERCODE>", memCode, "</MEMBERCODE><FDT>", fromDt, "</FDT><TDT>"), toDt, "</TDT><WT>", walletType, "</WT>"
        );
        RequestSender.send((RequestSender) this.viewModel$delegate.getValue(), this, xml, "GetVoucherReport", ServiceType.SERVICE, false, 48);
    }

    /**
     * An error hides the list and shows the message under the no_data_emoji string. Otherwise the
     * list is shown, and the message is still written into the now hidden error view.
     */
    public final void showMessage(String msg, boolean isError) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (isError) {
            this.getBinding().tvError.setVisibility(View.VISIBLE);
            this.getBinding().rvReport.setVisibility(View.GONE);

            this.getBinding().tvError.setText(this.getString(R.string.no_data_emoji) + "\n" + msg);
        } else {
            this.getBinding().tvError.setVisibility(View.GONE);
            this.getBinding().rvReport.setVisibility(View.VISIBLE);
            this.getBinding().tvError.setText(msg);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_voucher_sum, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.btnFilter;
        Button btnFilter = (Button) ViewBindings.findChildViewById(view, R.id.btnFilter);
        if (btnFilter != null) {
            LinearLayout root = (LinearLayout) view;
            missingId = R.id.rvReport;
            RecyclerView rvReport = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvReport);
            if (rvReport != null) {
                missingId = R.id.tvError;
                TextView tvError = (TextView) ViewBindings.findChildViewById(view, R.id.tvError);
                if (tvError != null) {
                    this.binding = new RecentListBinding(root, btnFilter, rvReport, tvError);
                    this.setContentView(this.getBinding().root);
                    Intent intent = this.getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                    Serializable extra;
                    // From API 33 the extra is read through IntentExtras. Below that, "NAV_DATA"
                    // is read directly and any value that is not a NavigationData is treated as
                    // absent.
                    if (Build.VERSION.SDK_INT >= 33) {
                        extra = IntentExtras.getSerializable(intent);
                    } else {
                        Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                        extra = serializableExtra instanceof NavigationData ? serializableExtra : null;
                    }
                    NavigationData data = (NavigationData) extra;
                    this.navData = data;
                    // Opening the screen without navigation data throws here, before any listener
                    // or observer is attached.
                    Intrinsics.checkNotNull(data);
                    // Joining with "" turns a null title into the text "null" instead of failing.
                    this.setTitleBar("" + data.title);
                    this.getBinding().btnFilter.setOnClickListener(new ClickDispatcher(4, new VoucherSumCallback(this, 0)));
                    ((RequestSender) this.viewModel$delegate.getValue()).response.observe(this, new LiveDataObserver(new VoucherSumCallback(this, 1), 23));
                    NavigationData current = this.navData;
                    Intrinsics.checkNotNull(current);
                    // The first report request uses the extraData that the launching screen
                    // supplied.
                    this.fetchVoucherReport(current.extraData);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
