/*
 * Builds an about-us screen. onCreate inflates activity_about_us, checks each required child view,
 * wraps them in a BankSelectBinding and sets its root as content. It then reads the NavigationData
 * passed in the intent to set the title bar. It fills the support email, phone, website and
 * address from values held by MemberSession.instance, and sets the call row's icon, texts and
 * click listener. Every later view access goes through getBinding, which only succeeds once
 * onCreate has assigned the binding; a missing view stops onCreate with an exception that names
 * it.
 */
package com.galvilix.activity;

import app.dispatch2.ActivityAction;
import intents.IntentExtras;

import app.callbacks2.ClickHandler;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvilix.R;

import da.BankSelectBinding;

import rows.RelativeBannerBinding;

import format.DigitCounter;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import app.listeners.ClickDispatcher;

import app.menu.MemberSession;

import kotlin.reflect.KProperty;

import app.model2.NavigationData;

import androidx.viewbinding.ViewBindings;

public final class AboutUsActivity extends ParentActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Holds the views found in onCreate; it stays null until the whole lookup chain succeeds, so
     * read it through getBinding.
     */
    public BankSelectBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Returns the binding, or throws Kotlin's uninitialized-property exception when called before
     * onCreate assigns it; the throw null after that call is never reached and only gives the
     * compiler a throw on that path.
     */
    public final BankSelectBinding getBinding() {
        BankSelectBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Null fallback used in the pre-33 branch when the NAV_DATA extra is absent or holds
        // another type.
        Serializable serializable = null;
        View inflate = layoutInflater.inflate(R.layout.activity_about_us, null, false);
        // Each lookup first stores its ID in missingId, so when a lookup returns null the
        // exception after the nested ifs names that view; for example, if tvAddress is absent,
        // missingId holds R.id.tvAddress and the message ends with its resource name.
        int missingId = R.id.app_logo;
        // The logo is only checked for presence; the binding keeps no reference to it.
        if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.app_logo) != null) {
            missingId = R.id.rowAdminCall;
            View rowAdminCallView = ViewBindings.findChildViewById(inflate, R.id.rowAdminCall);
            if (rowAdminCallView != null) {
                RelativeBannerBinding rowAdminCall = RelativeBannerBinding.bind(rowAdminCallView);
                missingId = R.id.tvAddress;
                TextView tvAddress = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvAddress);
                if (tvAddress != null) {
                    missingId = R.id.tvSupportCall;
                    TextView tvSupportCall = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSupportCall);
                    if (tvSupportCall != null) {
                        missingId = R.id.tvSupportEmail;
                        TextView tvSupportEmail = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSupportEmail);
                        if (tvSupportEmail != null) {
                            missingId = R.id.tvVersion;
                            TextView tvVersion = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvVersion);
                            if (tvVersion != null) {
                                missingId = R.id.tvWebsite;
                                TextView tvWebsite = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvWebsite);
                                if (tvWebsite != null) {
                                    // All six kept references are non-null here, so the binding is
                                    // built with the inflated root cast to LinearLayout.
                                    this.binding = new BankSelectBinding((LinearLayout) inflate, rowAdminCall, tvAddress, tvSupportCall, tvSupportEmail, tvVersion, tvWebsite);
                                    setContentView((LinearLayout) getBinding().rootView);
                                    Intent intent = getIntent();
                                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                    Serializable navData;
                                    // On API 33 and above the extra is read through
                                    // IntentExtras.readNavData; older versions read NAV_DATA
                                    // directly and keep it only if it is a NavigationData.
                                    if (Build.VERSION.SDK_INT >= 33) {
                                        navData = IntentExtras.readNavData(intent);
                                    } else {
                                        Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                        navData = (NavigationData) (serializableExtra instanceof NavigationData ? serializableExtra : serializable);
                                    }
                                    NavigationData navigationData = (NavigationData) navData;
                                    // A missing or wrongly typed NAV_DATA extra leaves
                                    // navigationData null, and this check throws before any text
                                    // is set.
                                    Intrinsics.checkNotNull(navigationData);
                                    StringBuilder title = new StringBuilder();
                                    title.append(navigationData.title);
                                    setTitleBar(title.toString());
                                    TextView emailView = (TextView) getBinding().tvSupportEmail;
                                    MemberSession memberSession = MemberSession.instance;
                                    memberSession.getClass();
                                    ActivityAction emailProperty = MemberSession.cuEmailProp;
                                    KProperty[] properties = MemberSession.properties;
                                    // Each MemberSession value is read through its delegate
                                    // together with an entry of MemberSession.properties; the
                                    // index passed must stay matched to the delegate being read.
                                    String email = (String) emailProperty.getValue(memberSession, properties[20]);
                                    // An empty string is shown as N/A; phone and website below
                                    // follow the same rule.
                                    emailView.setText(email.length() == 0 ? "N/A" : email);
                                    TextView phoneView = (TextView) getBinding().tvSupportCall;
                                    String phone = (String) MemberSession.cuNoProp.getValue(memberSession, properties[19]);
                                    phoneView.setText(phone.length() == 0 ? "N/A" : phone);
                                    TextView websiteView = (TextView) getBinding().tvWebsite;
                                    String website = (String) MemberSession.cuSiteProp.getValue(memberSession, properties[21]);
                                    websiteView.setText(website.length() != 0 ? website : "N/A");
                                    TextView addressView = (TextView) getBinding().tvAddress;
                                    String address1 = (String) MemberSession.cuAdd1Prop.getValue(memberSession, properties[22]);
                                    String address2 = (String) MemberSession.cuAdd2Prop.getValue(memberSession, properties[23]);
                                    String address3 = (String) MemberSession.cuAdd3Prop.getValue(memberSession, properties[24]);
                                    String city = (String) MemberSession.cuCityProp.getValue(memberSession, properties[25]);
                                    String state = (String) MemberSession.cuStateProp.getValue(memberSession, properties[26]);
                                    // The address parts are joined with single spaces even when
                                    // some are empty, so address1 "12 Main" with blank address2
                                    // and address3 becomes "12 Main  ". That builder is passed
                                    // with the city and state parts to DigitCounter.appendAll,
                                    // whose result is shown.
                                    addressView.setText(DigitCounter.appendAll(new StringBuilder().append(address1).append(" ").append(address2)
                                            .append(" ").append(address3), " ", city, " ", state));
                                    ((TextView) getBinding().tvVersion).setText("v2.7 (18)");
                                    ((ImageView) ((RelativeBannerBinding) getBinding().rowAdminCall).appIcon)
                                            .setImageDrawable(getDrawable(R.drawable.ic_landline));
                                    ((TextView) ((RelativeBannerBinding) getBinding().rowAdminCall).tvTitle)
                                            .setText(getString(R.string.click_to_call));
                                    ((TextView) ((RelativeBannerBinding) getBinding().rowAdminCall).tvDescription)
                                            .setText(getString(R.string.call_req_desc));
                                    // Taps anywhere on the call row go to a ClickHandler bound to
                                    // this activity, wrapped in a ClickDispatcher.
                                    View callRow = (LinearLayout) ((RelativeBannerBinding) getBinding().rowAdminCall).llRow;
                                    ClickHandler clickHandler = new ClickHandler(0, this);
                                    callRow.setOnClickListener(new ClickDispatcher(4, clickHandler));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above failed; getResourceName turns missingId into a readable
        // name for the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
