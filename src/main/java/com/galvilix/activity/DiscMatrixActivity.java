/*
 * Shows a discount matrix list with a search field above it, filled from server requests sent
 * through a lazily created RequestSender view model. For a RETAILER role, onCreate hides the
 * pattern spinner and calls fetchDiscountMatrix at once with pattern 0. For any other role it
 * shows the spinner and first sends a pattern-list request, and fetchDiscountMatrix later reads
 * the spinner's selected value. requestType is set before each send, so it always names the kind
 * of request sent last; a single response LiveData, handled by ClickHandler tag 2, receives the
 * replies to both kinds. showMessage switches between an error text and the list with its search
 * field.
 */
package com.galvilix.activity;

import app.adapter.ReportAdapter2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import app.binding.ActivityDiscMatrixBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.ClickHandler;
import app.callbacks2.DiscMatrixGetter;
import app.callbacks2.InputTextWatcher;
import app.callbacks2.LiveDataObserver;

import com.galvilix.R;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.menu.ActionType;
import app.menu.MemberSession;
import app.menu.UserRole;

import app.model2.NavigationData;

import intents.IntentExtras;

import app.soap.ServiceType;

import androidx.viewbinding.ViewBindings;

import app.sms.RequestSender;

public final class DiscMatrixActivity extends ParentActivity {
    public static final int DEFAULT_VALUE = 0;
    public ActivityDiscMatrixBinding binding;
    public ReportAdapter2 adapter;
    public final ViewModelLazy viewModel;
    /**
     * Starts empty.
     */
    public final ArrayList items;
    /**
     * The constructor sets this to PATTERN; fetchDiscountMatrix changes it to FETCH, and the
     * non-retailer branch of onCreate sets it back to PATTERN.
     */
    public ActionType requestType;

    public DiscMatrixActivity() {
        DiscMatrixGetter factory = new DiscMatrixGetter(this, 0);
        // In the ViewModelLazy arguments, DiscMatrixGetter tag 1 is the store producer, tag 0 the
        // factory producer and tag 2 the extras producer.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class), new DiscMatrixGetter(this, 1), factory, new DiscMatrixGetter(this, 2));
        this.items = new ArrayList();
        this.requestType = ActionType.PATTERN;
    }

    public final void fetchDiscountMatrix() {
        // requestType is set before sending, so the shared response handler sees FETCH while this
        // request is pending.
        this.requestType = ActionType.FETCH;
        RequestSender sender = (RequestSender) this.viewModel.getValue();
        UserRole role = MemberSession.INSTANCE.getUserRole2();
        UserRole retailerRole = UserRole.RETAILER;
        String requestPayload;
        // Retailers have no pattern choice and always request pattern 0
        if (role == retailerRole) {
            requestPayload = "<REQTYPE>GDM</REQTYPE><PATID>0</PATID><TYPE></TYPE>";
        } else {
            // For non-retailers this needs the binding, so it throws if it runs before onCreate; a
            // null selection fails the parameter check. A selected value "7" produces
            // "<REQTYPE>GDM</REQTYPE><PATID>7</PATID><TYPE></TYPE>".
            String selectedPatternId = ((CommonSpinnerView) getBinding().S).getSelectedValue();
            Intrinsics.checkNotNullParameter(selectedPatternId, "patternID");
            requestPayload = "<REQTYPE>GDM</REQTYPE><PATID>" + selectedPatternId + "</PATID><TYPE></TYPE>";
        }
        // Sends the payload as the "GetDiscountMatrix" method with ServiceType.SERVICE; the result
        // arrives through the response LiveData observed in onCreate.
        RequestSender.send(sender, this, requestPayload, "GetDiscountMatrix", ServiceType.SERVICE, false, 48);
    }

    /**
     * Returns the binding, or always throws UninitializedPropertyAccessException naming "binding"
     * before onCreate has set it.
     */
    public final ActivityDiscMatrixBinding getBinding() {
        ActivityDiscMatrixBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * msg must not be null. With showError true, T becomes visible (0) while R and Q are hidden
     * (8), and T shows the no_data_emoji string, a newline and msg. With showError false the
     * visibilities swap and T is given msg while hidden.
     */
    public final void showMessage(String msg, boolean showError) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (showError) {
            ((TextView) getBinding().T).setVisibility(0);
            ((RecyclerView) getBinding().R).setVisibility(8);
            ((SmartInputField) getBinding().Q).setVisibility(8);
            ((TextView) getBinding().T).setText(getString(R.string.no_data_emoji) + "\n" + msg);
        } else {
            ((TextView) getBinding().T).setVisibility(8);
            ((RecyclerView) getBinding().R).setVisibility(0);
            ((SmartInputField) getBinding().Q).setVisibility(0);
            ((TextView) getBinding().T).setText(msg);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        NavigationData navigationData;
        super.onCreate(savedInstanceState);
        // missingId follows each lookup, so the final exception names the first view that was not
        // found.
        View view = getLayoutInflater().inflate(R.layout.activity_disc_matrix, null, false);
        int missingId = R.id.etSearch;
        SmartInputField searchField = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etSearch);
        if (searchField != null) {
            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout linearLayout = (LinearLayout) view;
            missingId = R.id.rvReport;
            RecyclerView reportRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvReport);
            if (reportRecyclerView != null) {
                missingId = R.id.spPattern;
                CommonSpinnerView patternSpinner = (CommonSpinnerView) ViewBindings.findChildViewById(view, R.id.spPattern);
                if (patternSpinner != null) {
                    missingId = R.id.tvError;
                    TextView errorText = (TextView) ViewBindings.findChildViewById(view, R.id.tvError);
                    if (errorText != null) {
                        this.binding = new ActivityDiscMatrixBinding(
                                linearLayout,
                                searchField,
                                reportRecyclerView,
                                patternSpinner,
                                errorText
                        );
                        // Must follow the binding assignment above, since getBinding throws while
                        // the field is null.
                        setContentView((LinearLayout) getBinding().P);
                        Intent intent = getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                        // From API 33 the typed IntentExtras helper is used; on older versions a
                        // value of the wrong type becomes null, and the check below then throws a
                        // NullPointerException.
                        if (Build.VERSION.SDK_INT >= 33) {
                            navigationData = (NavigationData) IntentExtras.getSerializableNavData(intent);
                        } else {
                            Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                            navigationData = (NavigationData) (serializableExtra instanceof NavigationData ? serializableExtra : null);
                        }
                        Intrinsics.checkNotNull(navigationData);
                        setTitleBar(String.valueOf(navigationData.title));
                        ViewModelLazy viewModel2 = this.viewModel;
                        LiveData resultLiveData = ((RequestSender) viewModel2.getValue()).response;
                        ClickHandler responseHandler = new ClickHandler(2, this);
                        LiveDataObserver observer = new LiveDataObserver(responseHandler, 4);
                        // The observer is tied to this activity's lifecycle and handles replies to
                        // both the pattern-list request and the matrix request.
                        resultLiveData.observe(this, observer);
                        ((SmartInputField) getBinding().Q).addTextWatcher(new InputTextWatcher(1, this));
                        // Retailers never see the spinner; the matrix is requested at once and
                        // onCreate returns.
                        if (MemberSession.INSTANCE.getUserRole2() == UserRole.RETAILER) {
                            ((CommonSpinnerView) getBinding().S).setVisibility(8);
                            fetchDiscountMatrix();
                            return;
                        } else {
                            ((CommonSpinnerView) getBinding().S).setVisibility(0);
                            // PATTERN is set before this send so the handler reads the reply as a
                            // pattern list; the spinner stays empty until that reply is handled.
                            this.requestType = ActionType.PATTERN;
                            RequestSender.send((RequestSender) viewModel2.getValue(), this, "<REQTYPE>GPL</REQTYPE><SDDP>0</SDDP>", "GetPatternList", ServiceType.SERVICE, false, 48);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full package:id/name
        // of missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
