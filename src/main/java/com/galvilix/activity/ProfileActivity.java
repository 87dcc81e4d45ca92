/*
 * Shows the signed-in member's profile and a list of setting rows, filled from the shared
 * MemberSession singleton and from stored preferences. onCreate inflates the layout, checks every
 * required view and stops at the first one missing. It then builds ProfileBinding, reads the
 * NAV_DATA extra for the title, fills the header through populateProfile and sets up each row's
 * text, icons, switch state and visibility. A lazily created RequestSender supplies a response
 * LiveData, and each row and switch gets a handler with its own index. All view access goes
 * through getBinding, so it is valid only once onCreate has assigned binding.
 */
package com.galvilix.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;

import binding.ProfileBinding;

import app.callbacks2.BiometricToggleListener;
import app.callbacks2.LiveDataObserver;
import app.callbacks2.ProfileActionHandler;
import app.callbacks2.ProfileSupplier;

import app.config.AppConfig;

import app.dispatch2.ActivityAction;

import intents.IntentExtras;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.menu.ActionType;
import app.menu.MemberSession;

import app.model2.NavigationData;

import app.prefs.AppPrefsHolder;

import app.sms.RequestSender;

import rows.RelativeBannerBinding;

import android.content.SharedPreferences;

import androidx.viewbinding.ViewBindings;
import app.data.ViewUtils;

/**
 * Extends ParentActivity, whose setTitleBar this screen uses for its title. The binding field is
 * assigned once in onCreate, and every later view access depends on that assignment.
 */
public final class ProfileActivity extends ParentActivity {
    public static final int DEFAULT_FLAG;
    public ActionType listType;
    public ProfileBinding binding;
    /**
     * Lazy holder for the RequestSender view model. The instance is not built in the constructor
     * but on the first getValue call, which happens in onCreate when the response LiveData is
     * observed.
     */
    public final ViewModelLazy viewModel;
    public String name;
    public String email;
    public String phone;
    public String location;
    public String memberId;
    public String memberCode;
    public String balance;
    public String firmName;
    /**
     * These eight fields get their empty strings at declaration, while the eight above get theirs
     * in the constructor. Either way, all sixteen hold an empty string, not null, once
     * construction ends.
     */
    public String firstName = "";
    public String lastName = "";
    public String aadharNo = "";
    public String panNo = "";
    public String address = "";
    public String city = "";
    public String stateId = "";
    public String pinCode = "";

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Only builds the lazy view model wrapper and empties the fields. No view or intent is
     * touched, since neither is available before onCreate.
     */
    public ProfileActivity() {
        ProfileSupplier factoryProducer = new ProfileSupplier(this, 0);
        // Arguments follow the ViewModelLazy order: the view model class, then the store producer
        // (supplier index 1), the factory producer (index 0, built above) and the creation-extras
        // producer (index 2).
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class), new ProfileSupplier(this, 1), factoryProducer, new ProfileSupplier(this, 2));

        this.name = "";
        this.email = "";
        this.phone = "";
        this.location = "";
        this.memberId = "";
        this.memberCode = "";
        this.balance = "";
        this.firmName = "";
    }

    /**
     * Returns the binding assigned in onCreate. If it is called earlier, Intrinsics throws
     * UninitializedPropertyAccessException naming binding. The throw null after it is never
     * reached and only closes the branch so the method has no path without a return or throw.
     */
    public final ProfileBinding getBinding() {
        ProfileBinding binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Copies member details from the MemberSession singleton into the header text views. It must
     * run after binding is set, and it can be called again to refresh the views from the current
     * session values. Each delegated property is read together with the KProperty entry passed at
     * that index of MemberSession.properties: 3 and 4 for the name parts, 15 for the member ID and
     * 7 for the email.
     */
    public final void populateProfile() {
        TextView tvFirmName = this.getBinding().tvFirmName;
        MemberSession session = MemberSession.INSTANCE;
        tvFirmName.setText(session.getFirmName2());
        this.getBinding().tvMemCode.setText(session.getMemberCode2());
        TextView tvName = this.getBinding().tvName;
        ActivityAction firstName = MemberSession.fNameProp;
        KProperty[] properties = MemberSession.properties;
        // The full name is the first and last name joined by one space, so first name X and last
        // name Y show as X Y. An empty last name still leaves the trailing space.
        tvName.setText((String) firstName.get(session, properties[3]) + " " + (String) MemberSession.lNameProp.get(session, properties[4]));
        this.getBinding().tvMemberID.setText((String) MemberSession.memIDProp.get(session, properties[15]));
        this.getBinding().tvUserEmail.setText((String) MemberSession.firmEmailProp.get(session, properties[7]));
        this.getBinding().tvUserPhone.setText(session.getMobNo2());
        // Location is the firm address, then a comma and a space, then the firm city. For example,
        // address A and city B give A, B.
        this.getBinding().tvUserLocation.setText(session.getFirmAddress2() + ", " + session.getFirmCity2());
        // The balance text is the app_rupees string followed directly by the current balanceValue,
        // with no separator. Java string concatenation turns a null value into the text null.
        this.getBinding().tvBalance.setText(this.getString(com.galvilix.R.string.app_rupees) + MemberSession.balanceValue.getValue());
    }

    /**
     * Builds the whole screen in one pass, in this order: super.onCreate, view lookup, binding,
     * content view, title, header data, row setup, the response observer, and finally the click
     * and toggle listeners. If activity_profile lacks any required view, the method throws instead
     * of returning.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        // Inflates with no parent and without attaching. The root stays detached until
        // setContentView attaches it below.
        View view = layoutInflater.inflate(com.galvilix.R.layout.activity_profile, null, false);
        // Each view is looked up in turn; the first missing one is reported below.
        int missingId = com.galvilix.R.id.cvEdit;
        // missingId is reassigned just before each lookup. If a lookup returns null, control falls
        // out through every closing brace to the throw at the end, carrying that view's ID. For
        // example, a layout without tvMemCode ends with tvMemCode reported, even though every view
        // before it was found.
        CardView cvEdit = (CardView) ViewBindings.findChildViewById(view, com.galvilix.R.id.cvEdit);
        if (cvEdit != null) {
            missingId = com.galvilix.R.id.rowBiometricLock;
            View rowBiometricLockView = ViewBindings.findChildViewById(view, com.galvilix.R.id.rowBiometricLock);
            if (rowBiometricLockView != null) {
                // Each row is an included layout wrapped by RelativeBannerBinding. Its titleText,
                // descriptionText, iconImage, statusImage, toggleSwitch and rowLayout fields are
                // what the row setup below works on.
                RelativeBannerBinding rowBiometricLock = RelativeBannerBinding.bind(rowBiometricLockView);
                missingId = com.galvilix.R.id.rowBiometricTransaction;
                View rowBiometricTransactionView = ViewBindings.findChildViewById(view, com.galvilix.R.id.rowBiometricTransaction);
                if (rowBiometricTransactionView != null) {
                    RelativeBannerBinding rowBiometricTransaction = RelativeBannerBinding.bind(rowBiometricTransactionView);
                    missingId = com.galvilix.R.id.rowChangePass;
                    View rowChangePassView = ViewBindings.findChildViewById(view, com.galvilix.R.id.rowChangePass);
                    if (rowChangePassView != null) {
                        RelativeBannerBinding rowChangePass = RelativeBannerBinding.bind(rowChangePassView);
                        missingId = com.galvilix.R.id.rowChangeSMSPass;
                        View rowChangeSMSPassView = ViewBindings.findChildViewById(view, com.galvilix.R.id.rowChangeSMSPass);
                        if (rowChangeSMSPassView != null) {
                            RelativeBannerBinding rowChangeSMSPass = RelativeBannerBinding.bind(rowChangeSMSPassView);
                            missingId = com.galvilix.R.id.rowKYC;
                            View rowKYCView = ViewBindings.findChildViewById(view, com.galvilix.R.id.rowKYC);
                            if (rowKYCView != null) {
                                RelativeBannerBinding rowKYC = RelativeBannerBinding.bind(rowKYCView);
                                missingId = com.galvilix.R.id.rowLogout;
                                View rowLogoutView = ViewBindings.findChildViewById(view, com.galvilix.R.id.rowLogout);
                                if (rowLogoutView != null) {
                                    RelativeBannerBinding rowLogout = RelativeBannerBinding.bind(rowLogoutView);
                                    missingId = com.galvilix.R.id.rowSelfBank;
                                    View rowSelfBankView = ViewBindings.findChildViewById(view, com.galvilix.R.id.rowSelfBank);
                                    if (rowSelfBankView != null) {
                                        RelativeBannerBinding rowSelfBank = RelativeBannerBinding.bind(rowSelfBankView);
                                        missingId = com.galvilix.R.id.tvBalance;
                                        TextView tvBalance = (TextView) ViewBindings.findChildViewById(view, com.galvilix.R.id.tvBalance);
                                        if (tvBalance != null) {
                                            missingId = com.galvilix.R.id.tvFirmName;
                                            TextView tvFirmName = (TextView) ViewBindings.findChildViewById(view,
                                                    com.galvilix.R.id.tvFirmName);
                                            if (tvFirmName != null) {
                                                missingId = com.galvilix.R.id.tvMemCode;
                                                TextView tvMemCode = (TextView) ViewBindings.findChildViewById(view,
                                                        com.galvilix.R.id.tvMemCode);
                                                if (tvMemCode != null) {
                                                    missingId = com.galvilix.R.id.tvMemberID;
                                                    TextView tvMemberID = (TextView) ViewBindings.findChildViewById(view,
                                                            com.galvilix.R.id.tvMemberID);
                                                    if (tvMemberID != null) {
                                                        missingId = com.galvilix.R.id.tvName;
                                                        TextView tvName = (TextView) ViewBindings.findChildViewById(view,
                                                                com.galvilix.R.id.tvName);
                                                        if (tvName != null) {
                                                            missingId = com.galvilix.R.id.tvUserEmail;
                                                            TextView tvUserEmail = (TextView) ViewBindings.findChildViewById(view,
                                                                    com.galvilix.R.id.tvUserEmail);
                                                            if (tvUserEmail != null) {
                                                                missingId = com.galvilix.R.id.tvUserLocation;
                                                                TextView tvUserLocation = (TextView) ViewBindings.findChildViewById(view,
                                                                        com.galvilix.R.id.tvUserLocation);
                                                                if (tvUserLocation != null) {
                                                                    missingId = com.galvilix.R.id.tvUserPhone;
                                                                    TextView tvUserPhone = (TextView) ViewBindings.findChildViewById(view,
                                                                            com.galvilix.R.id.tvUserPhone);
                                                                    if (tvUserPhone != null) {
                                                                        // Reached only when all sixteen looked-up views
                                                                        // exist. The inflated root is cast to
                                                                        // RelativeLayout, so the layout's root must be one,
                                                                        // otherwise this cast throws ClassCastException.
                                                                        this.binding = new ProfileBinding((RelativeLayout) view, cvEdit,
                                                                                rowBiometricLock, rowBiometricTransaction, rowChangePass,
                                                                                rowChangeSMSPass, rowKYC, rowLogout, rowSelfBank, tvBalance,
                                                                                tvFirmName, tvMemCode, tvMemberID, tvName, tvUserEmail,
                                                                                tvUserLocation, tvUserPhone);
                                                                        // The binding's root becomes the content view here.
                                                                        // Everything after this point only configures views
                                                                        // already in that hierarchy.
                                                                        this.setContentView(this.getBinding().rootView);

                                                                        Intent intent = this.getIntent();
                                                                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                                                        Serializable serializable;
                                                                        // From API 33 the extra is read through
                                                                        // IntentExtras.getNavData. On older versions
                                                                        // getSerializableExtra is used instead, and any
                                                                        // NAV_DATA value that is not a NavigationData
                                                                        // becomes null rather than failing the cast.
                                                                        if (Build.VERSION.SDK_INT >= 33) {
                                                                            serializable = IntentExtras.getNavData(intent);
                                                                        } else {
                                                                            Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                                            serializable = serializableExtra instanceof NavigationData
                                                                                    ? serializableExtra : null;
                                                                        }
                                                                        NavigationData navData = (NavigationData) serializable;
                                                                        // The screen requires NAV_DATA: if it is absent or
                                                                        // of another type, checkNotNull throws
                                                                        // NullPointerException here and creation stops. The
                                                                        // title is prefixed with an empty string, so a null
                                                                        // title shows as the text null.
                                                                        Intrinsics.checkNotNull(navData);
                                                                        this.setTitleBar("" + navData.title);

                                                                        // Header texts are filled only after the binding
                                                                        // exists, because populateProfile reads every view
                                                                        // through getBinding.
                                                                        populateProfile();

                                                                        ((TextView) this.getBinding().rowKYC.titleText).setText(this.getString(com.galvilix.R.string.kyc_upload));
                                                                        ((TextView) this.getBinding().rowKYC.descriptionText).setText(this.getString(com.galvilix.R.string.kyc_sub_desc));
                                                                        ((ImageView) this.getBinding().rowKYC.iconImage).setImageDrawable(this.getDrawable(com.galvilix.R.drawable.ic_kyc));
                                                                        ((ImageView) this.getBinding().rowKYC.statusImage).setImageDrawable(this.getDrawable(com.galvilix.R.drawable.ic_error));
                                                                        // session and properties are also reused further
                                                                        // down for the visibility checks on the two
                                                                        // biometric rows.
                                                                        MemberSession session = MemberSession.INSTANCE;
                                                                        ActivityAction kycStatus = MemberSession.kycStatusProp;
                                                                        KProperty[] properties = MemberSession.properties;
                                                                        // The KYC status keeps the error icon set just above
                                                                        // unless the session value equals the string 1
                                                                        // exactly. So 0, an empty string or any other value
                                                                        // leave the error icon in place.
                                                                        if (((String) kycStatus.get(session, properties[42])).equals("1")) {
                                                                            ((ImageView) this.getBinding().rowKYC.statusImage).setImageDrawable(this.getDrawable(com.galvilix.R.drawable.ic_success));
                                                                        }

                                                                        ((TextView) this.getBinding().rowChangePass.titleText).setText(this.getString(com.galvilix.R.string.change_pass_upload));
                                                                        ((TextView) this.getBinding().rowChangePass.descriptionText).setText(this.getString(com.galvilix.R.string.change_pass_sub_desc));
                                                                        ((ImageView) this.getBinding().rowChangePass.iconImage).setImageDrawable(this.getDrawable(com.galvilix.R.drawable.ic_change_pass));

                                                                        ((TextView) this.getBinding().rowChangeSMSPass.titleText).setText(this.getString(com.galvilix.R.string.change_sms_pass_upload));
                                                                        ((TextView) this.getBinding().rowChangeSMSPass.descriptionText).setText(this.getString(com.galvilix.R.string.change_sms_pass_sub_desc));
                                                                        ((ImageView) this.getBinding().rowChangeSMSPass.iconImage).setImageDrawable(this.getDrawable(com.galvilix.R.drawable.ic_change_sms_pin));

                                                                        ((TextView) this.getBinding().rowSelfBank.titleText).setText(this.getString(com.galvilix.R.string.self_bank));
                                                                        ((TextView) this.getBinding().rowSelfBank.descriptionText).setText(this.getString(com.galvilix.R.string.self_bank_desc));
                                                                        ((ImageView) this.getBinding().rowSelfBank.iconImage).setImageDrawable(this.getDrawable(com.galvilix.R.drawable.ic_bank));

                                                                        ((TextView) this.getBinding().rowBiometricLock.titleText).setText(this.getString(com.galvilix.R.string.bio_lock_upload));
                                                                        ((TextView) this.getBinding().rowBiometricLock.descriptionText).setText(this.getString(com.galvilix.R.string.bio_lock_sub_desc));
                                                                        ((ImageView) this.getBinding().rowBiometricLock.iconImage).setImageDrawable(this.getDrawable(com.galvilix.R.drawable.ic_fingerprint));
                                                                        ((ImageView) this.getBinding().rowBiometricLock.statusImage).setVisibility(View.GONE);
                                                                        ((Switch) this.getBinding().rowBiometricLock.toggleSwitch).setVisibility(View.VISIBLE);
                                                                        // Both biometric rows hide their status image and
                                                                        // show a switch instead. This switch's checked state
                                                                        // comes from the SharedPreferences key key_bio_lock,
                                                                        // and defaults to false when that key was never
                                                                        // written.
                                                                        Switch bioLockSwitch = (Switch) this.getBinding().rowBiometricLock.toggleSwitch;
                                                                        AppConfig lockConfig = AppPrefsHolder.config;
                                                                        // AppPrefsHolder.config must already be initialized
                                                                        // when this screen opens, otherwise creation stops
                                                                        // with IllegalStateException. The transaction switch
                                                                        // below repeats the same check.
                                                                        if (lockConfig == null) {
                                                                            throw new IllegalStateException("Call init() first");
                                                                        }
                                                                        // The stored state is applied before the toggle
                                                                        // listener is attached further down, so restoring it
                                                                        // does not fire BiometricToggleListener.
                                                                        bioLockSwitch.setChecked(((SharedPreferences) lockConfig.preferences).getBoolean("key_bio_lock", false));

                                                                        ((TextView) this.getBinding().rowBiometricTransaction.titleText).setText(this.getString(com.galvilix.R.string.bio_transaction_upload));
                                                                        ((TextView) this.getBinding().rowBiometricTransaction.descriptionText).setText(this.getString(com.galvilix.R.string.bio_transaction_sub_desc));
                                                                        ((ImageView) this.getBinding().rowBiometricTransaction.iconImage).setImageDrawable(this.getDrawable(com.galvilix.R.drawable.ic_fingerprint));
                                                                        ((ImageView) this.getBinding().rowBiometricTransaction.statusImage).setVisibility(View.GONE);
                                                                        ((Switch) this.getBinding().rowBiometricTransaction.toggleSwitch).setVisibility(View.VISIBLE);
                                                                        Switch bioTransactionSwitch = (Switch) this.getBinding().rowBiometricTransaction.toggleSwitch;
                                                                        AppConfig transactionConfig = AppPrefsHolder.config;
                                                                        if (transactionConfig == null) {
                                                                            throw new IllegalStateException("Call init() first");
                                                                        }
                                                                        // Same pattern for the transaction switch, using key
                                                                        // key_bio_trn with default false.
                                                                        bioTransactionSwitch.setChecked(((SharedPreferences) transactionConfig.preferences).getBoolean("key_bio_trn", false));

                                                                        ((TextView) this.getBinding().rowLogout.titleText).setText(this.getString(com.galvilix.R.string.logout));
                                                                        ((TextView) this.getBinding().rowLogout.descriptionText).setText(this.getString(com.galvilix.R.string.logout_desc));
                                                                        ((ImageView) this.getBinding().rowLogout.iconImage).setImageDrawable(this.getDrawable(com.galvilix.R.drawable.ic_logout));

                                                                        ((LinearLayout) this.getBinding().rowBiometricLock.rowLayout).setVisibility(((Boolean) MemberSession.isLoginBioProp.getValue(session, properties[59])).booleanValue() ? View.VISIBLE : View.GONE);
                                                                        ((LinearLayout) this.getBinding().rowBiometricTransaction.rowLayout).setVisibility(((Boolean) MemberSession.isTransactionBioProp.getValue(session, properties[60])).booleanValue() ? View.VISIBLE : View.GONE);

                                                                        // This first getValue on the lazy holder creates the
                                                                        // RequestSender. Its response LiveData is observed
                                                                        // with this activity as lifecycle owner, so updates
                                                                        // arrive only while the activity is at least
                                                                        // started, and the observer is removed on destroy.
                                                                        // Responses go to ProfileActionHandler index 6,
                                                                        // wrapped in LiveDataObserver with index 12.
                                                                        LiveData liveData = ((RequestSender) viewModel.getValue()).response;
                                                                        ProfileActionHandler responseHandler = new ProfileActionHandler(this, 6);
                                                                        liveData.observe(this, new LiveDataObserver(responseHandler, 12));

                                                                        // Each clickable row gets its own
                                                                        // ProfileActionHandler index: 0 for the edit card, 1
                                                                        // to 4 for the change-password, SMS-password,
                                                                        // self-bank and logout rows, and 5 for KYC, set
                                                                        // last. Here the handlers differ only by that index.
                                                                        ViewUtils.setOnClick(this.getBinding().cvEdit, new ProfileActionHandler(this, 0));
                                                                        ViewUtils.setOnClick((LinearLayout) this.getBinding().rowChangePass.rowLayout, new ProfileActionHandler(this, 1));
                                                                        ViewUtils.setOnClick((LinearLayout) this.getBinding().rowChangeSMSPass.rowLayout, new ProfileActionHandler(this, 2));
                                                                        ViewUtils.setOnClick((LinearLayout) this.getBinding().rowSelfBank.rowLayout, new ProfileActionHandler(this, 3));
                                                                        ViewUtils.setOnClick((LinearLayout) this.getBinding().rowLogout.rowLayout, new ProfileActionHandler(this, 4));

                                                                        ((Switch) this.getBinding().rowBiometricLock.toggleSwitch).setOnCheckedChangeListener(new BiometricToggleListener(this, 0));
                                                                        ((Switch) this.getBinding().rowBiometricTransaction.toggleSwitch).setOnCheckedChangeListener(new BiometricToggleListener(this, 1));

                                                                        ViewUtils.setOnClick((LinearLayout) this.getBinding().rowKYC.rowLayout, new ProfileActionHandler(this, 5));
                                                                        // Normal exit. The code after the nested blocks runs
                                                                        // only when a lookup returned null.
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
        // Turns the recorded ID into its resource name, so the exception reads Missing required
        // view with ID: followed by that name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
