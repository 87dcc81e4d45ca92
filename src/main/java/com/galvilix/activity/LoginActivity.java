/*
 * Runs the login screen. onCreate binds the views, hides the toolbar and starts an app-update
 * check. It also prefills saved credentials when remember-me is on, wires the click handlers,
 * observes the RequestSender response and may start biometric authentication. attemptLogin
 * validates both input fields, stores the remember flag, username and password in
 * AppPrefsHolder.config, then hands off to requestLocationThen. The AppConfig update wrapper built
 * in onCreate is shared with onResume, which checks for updates again, and onDestroy, which
 * unregisters its install listener; both rely on onCreate having finished. checkPasswordChange
 * either asks to confirm a password change or navigates Home, and showOtpDialog opens a
 * non-cancelable OTP dialog.
 */
package com.galvilix.activity;

import app.callbacks2.LiveDataObserver;
import app.callbacks2.LoginActions;
import app.callbacks2.LoginCallback;
import app.callbacks2.LoginTask;
import app.callbacks2.RetryOnRefresh;
import app.callbacks2.SwitchDispatcher;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.dispatch2.ActivityAction;
import app.adapter.MixedAdapter;
import app.common.CallbackDispatcher;
import app.core.AppConfig;
import androidx.viewbinding.ViewBindings;
import app.handlers.ActionHandler;
import app.listeners.ClickDispatcher;
import app.menu.ActionType;
import app.menu.InstallStateHandler;
import app.menu.MemberSession;
import app.menu.ScreenType;
import app.menu.UpdateCheckCallback;
import app.prefs.AppPrefsHolder;
import app.report.DialogHelper;
import app.report.OtpDialogFragment;
import app.sms.RequestSender;
import android.content.SharedPreferences;
import text.StringBuilderUtil;

import binding.LoginBinding;

import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class LoginActivity extends ParentActivity {
    public static final int DEFAULT_MODE;
    /**
     * Set only in onCreate, after every required view is found; always read through getBinding,
     * which throws rather than return null.
     */
    public LoginBinding binding;
    /**
     * Holds the AppUpdateManager in backing and the install listener in secondary; created in
     * onCreate and required by both onResume and onDestroy.
     */
    public AppConfig appUpdateManager;
    /**
     * Creates the RequestSender view model on the first getValue call, using the three LoginTask
     * instances as store, factory and extras producers in ViewModelLazy's argument order.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Starts as ActionType.OTHER and is reset to it at the start of every attemptLogin.
     */
    public ActionType authState;

    static {
        DEFAULT_MODE = 0;
    }

    public LoginActivity() {
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class),
                new LoginTask(this, 1),
                new LoginTask(this, 0),
                new LoginTask(this, 2));
        authState = ActionType.OTHER;
    }

    /**
     * Validation uses &&, so the password field is checked only when the username passes; if
     * either fails, nothing is saved and no request starts.
     */
    public final void attemptLogin() {
        this.authState = ActionType.OTHER;
        if (((SmartInputField) this.getBinding().etUsername).validate(true)
                && ((SmartInputField) this.getBinding().etPassword).validate(true)) {
            // AppPrefsHolder.config is read again before each write and must already be
            // initialised, otherwise IllegalStateException stops the method before any later step
            // runs.
            app.config.AppConfig rememberPrefs = AppPrefsHolder.config;
            if (rememberPrefs == null) {
                throw new IllegalStateException("Call init() first");
            }
            boolean checked = ((AppCompatCheckBox) this.getBinding().cbRemember).isChecked();
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so later reads in this process already see the flag.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) ((SharedPreferences) rememberPrefs.preferences).edit();
            editor.putBoolean("key_is_remember", checked);
            editor.apply();
            app.config.AppConfig usernamePrefs = AppPrefsHolder.config;
            if (usernamePrefs == null) {
                throw new IllegalStateException("Call init() first");
            }
            // Username and password are stored after every successful validation, whether or not
            // remember is checked; onCreate reads them back only when key_is_remember is true.
            usernamePrefs.putString("key_username", ((SmartInputField) this.getBinding().etUsername).getText());
            app.config.AppConfig passwordPrefs = AppPrefsHolder.config;
            if (passwordPrefs == null) {
                throw new IllegalStateException("Call init() first");
            }
            passwordPrefs.putString("key_password", ((SmartInputField) this.getBinding().etPassword).getText());

            // The login continues inside requestLocationThen, with LoginActions(this, 1) passed as
            // its continuation.
            LoginActions action = new LoginActions(this, 1);
            requestLocationThen(action);
        }
    }

    /**
     * When onCreate has not bound the views, the Intrinsics call throws
     * UninitializedPropertyAccessException naming binding, so callers never receive null.
     */
    public final LoginBinding getBinding() {
        LoginBinding loginBinding = this.binding;
        if (loginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            return loginBinding;
        }
    }

    /**
     * Reads the expiry message from MemberSession property slot 54 and appends a confirmation
     * question, passing LoginActions(this, 3) to showConfirmDialog as its action; a password that
     * is not expired goes straight to the Home screen.
     */
    public final void checkPasswordChange() {
        MemberSession session = MemberSession.INSTANCE;
        if (session.isPassExpired2()) {
            String expireMsg = (String) MemberSession.passExpireMsgProp.getValue(session,
                    MemberSession.properties[54]);
            String message = expireMsg.concat("\n\nAre you sure, you want to changes password?");

            LoginActions action = new LoginActions(this, 3);

            DialogHelper.showConfirmDialog(this, message, true, action);
        } else {
            ParentActivity.navigate(this, this, "Home", ScreenType.HOME, null, null, 24);
        }
    }

    /**
     * Opens the OTP dialog with resend hidden and count at zero, and its listener is
     * ActionHandler(2, this); setCancelable(false) stops back presses and outside touches from
     * dismissing it.
     */
    public final void showOtpDialog() {
        OtpDialogFragment dialog = new OtpDialogFragment();
        dialog.resendVisible = false;
        dialog.count = 0;
        dialog.listener = new ActionHandler(2, this);
        dialog.setCancelable(false);
        dialog.show(this.getSupportFragmentManager(), "OTP_DIALOG");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Clearing the bundle before super.onCreate leaves nothing to restore, so every creation
        // starts from fresh view and fragment state.
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }

        super.onCreate(savedInstanceState);
        // Back presses go to RetryOnRefresh with an exit confirmation message and
        // LoginActions(this, 0) as its positive action; registering with this as owner ties the
        // callback to the activity lifecycle.
        String message = StringBuilderUtil.join("Are you sure, you want to exit? ", this.getString(R.string.no_data_emoji));
        LoginActions onPositive = new LoginActions(this, 0);
        RetryOnRefresh backConfirmCallback = new RetryOnRefresh(this, message, onPositive);
        this.getOnBackPressedDispatcher().addCallback(this, backConfirmCallback);

        // Bind the views; a missing one is reported by the id checked last
        View root = this.getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // For example, if tvEnquiry is absent, missingId holds R.id.tvEnquiry when the nested
        // checks fall through, and the NullPointerException at the end names that resource.
        int missingId = R.id.cbRemember;
        AppCompatCheckBox rememberBox = (AppCompatCheckBox) ViewBindings.findChildViewById(root, R.id.cbRemember);
        if (rememberBox != null) {
            missingId = R.id.etPassword;
            SmartInputField passwordField = (SmartInputField) ViewBindings.findChildViewById(root, R.id.etPassword);
            if (passwordField != null) {
                missingId = R.id.etUsername;
                SmartInputField usernameField = (SmartInputField) ViewBindings.findChildViewById(root, R.id.etUsername);
                if (usernameField != null) {
                    missingId = R.id.ll_login;
                    LinearLayout loginLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_login);
                    if (loginLayout != null) {
                        // The inflated root is itself the ScrollView that is passed to the binding
                        // and to setContentView.
                        ScrollView scrollRoot = (ScrollView) root;
                        missingId = R.id.rlTop;
                        // rlTop is only checked for presence; it is not kept in the binding.
                        if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.rlTop) != null) {
                            missingId = R.id.tvEnquiry;
                            TextView enquiryText = (TextView) ViewBindings.findChildViewById(root, R.id.tvEnquiry);
                            if (enquiryText != null) {
                                missingId = R.id.tvForgotPass;
                                TextView forgotPassText = (TextView) ViewBindings.findChildViewById(root, R.id.tvForgotPass);
                                if (forgotPassText != null) {
                                    missingId = R.id.tvVersion;
                                    TextView versionText = (TextView) ViewBindings.findChildViewById(root, R.id.tvVersion);
                                    if (versionText != null) {
                                        missingId = R.id.viewPager;
                                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, R.id.viewPager);
                                        if (viewPager != null) {
                                            this.binding = new LoginBinding(scrollRoot, rememberBox, passwordField,
                                                    usernameField, loginLayout, enquiryText, forgotPassText,
                                                    versionText, viewPager);
                                            this.setContentView((ScrollView) this.getBinding().root);

                                            // toolbarLayout comes from ParentActivity and must be
                                            // set before this point; 8 is View.GONE, so the login
                                            // screen shows no toolbar.
                                            View toolbar = this.toolbarLayout;
                                            if (toolbar == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("llToolbar");
                                                throw null;
                                            }
                                            toolbar.setVisibility(8);

                                            MixedAdapter adapter = new MixedAdapter(this);
                                            ((ViewPager2) this.getBinding().viewPager).setAdapter(adapter);

                                            ((TextView) this.getBinding().tvVersion).setText("v2.7 (18)");

                                            // Check for an available app update
                                            AppConfig updateManager = new AppConfig(this);
                                            // Stored before the listeners are added, so onResume
                                            // and onDestroy reach this same wrapper.
                                            this.appUpdateManager = updateManager;
                                            // The success callback runs on the main thread via
                                            // TaskExecutors.MAIN_THREAD with UpdateCheckCallback
                                            // argument 0; failures go to SwitchDispatcher(19).
                                            Task infoTask = ((AppUpdateManager) updateManager.backing).getAppUpdateInfo();
                                            UpdateCheckCallback checkCallback = new UpdateCheckCallback(updateManager, 0);
                                            CallbackDispatcher successListener = new CallbackDispatcher(18, checkCallback);
                                            infoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                                            infoTask.addOnFailureListener(new SwitchDispatcher(19));

                                            app.config.AppConfig rememberPrefs = AppPrefsHolder.config;
                                            if (rememberPrefs == null) {
                                                throw new IllegalStateException("Call init() first");
                                            }
                                            // With remember on, both fields are reset and their
                                            // view-state saving is turned off so the system does
                                            // not restore old text over them. They are then filled
                                            // from key_username and key_password, each defaulting
                                            // to an empty string.
                                            if (((SharedPreferences) rememberPrefs.preferences).getBoolean("key_is_remember", false)) {
                                                ((SmartInputField) this.getBinding().etUsername).reset();
                                                ((SmartInputField) this.getBinding().etPassword).reset();
                                                ((SmartInputField) this.getBinding().etUsername).setSaveEnabled(false);
                                                ((SmartInputField) this.getBinding().etPassword).setSaveEnabled(false);
                                                ((AppCompatCheckBox) this.getBinding().cbRemember).setChecked(true);
                                                SmartInputField inputField = (SmartInputField) this.getBinding().etUsername;
                                                app.config.AppConfig usernamePrefs = AppPrefsHolder.config;
                                                if (usernamePrefs == null) {
                                                    throw new IllegalStateException("Call init() first");
                                                }
                                                inputField.setText(((SharedPreferences) usernamePrefs.preferences).getString("key_username", ""));
                                                inputField = (SmartInputField) this.getBinding().etPassword;
                                                app.config.AppConfig passwordPrefs = AppPrefsHolder.config;
                                                if (passwordPrefs == null) {
                                                    throw new IllegalStateException("Call init() first");
                                                }
                                                inputField.setText(((SharedPreferences) passwordPrefs.preferences).getString("key_password", ""));
                                            }

                                            ((LinearLayout) this.getBinding().llLogin).setOnClickListener(new ClickDispatcher(4, new LoginCallback(this, 0)));
                                            ((TextView) this.getBinding().tvEnquiry).setOnClickListener(new ClickDispatcher(4, new LoginCallback(this, 1)));
                                            ((TextView) this.getBinding().tvForgotPass).setOnClickListener(new ClickDispatcher(4, new LoginCallback(this, 2)));

                                            // getValue creates the RequestSender on first use;
                                            // observing with this as owner ties delivery to the
                                            // activity lifecycle, and LoginCallback(this, 3)
                                            // handles each response.
                                            LiveData responseData = ((RequestSender) this.viewModel$delegate.getValue()).response;
                                            LoginCallback onResponse = new LoginCallback(this, 3);
                                            responseData.observe(this, new LiveDataObserver(onResponse, 7));

                                            app.config.AppConfig bioPrefs = AppPrefsHolder.config;
                                            if (bioPrefs == null) {
                                                throw new IllegalStateException("Call init() first");
                                            }
                                            // Biometric authentication starts automatically only
                                            // when key_bio_lock is stored as true and the
                                            // launching intent carries no NAV_DATA extra.
                                            if (((SharedPreferences) bioPrefs.preferences).getBoolean("key_bio_lock", false)
                                                    && !this.getIntent().hasExtra("NAV_DATA")) {
                                                authenticateBiometric(false, new ActivityAction(2, this));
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
        // Reached only when a lookup returned null; getResourceName turns missingId into its
        // resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // The wrapper is non-null only when onCreate ran to completion; otherwise this throws
        // UninitializedPropertyAccessException before super.onDestroy. An error while
        // unregistering the install listener is logged and does not stop destruction.
        AppConfig updateManager = this.appUpdateManager;
        if (updateManager != null) {
            try {
                ((AppUpdateManager) updateManager.backing).unregisterListener((InstallStateHandler) updateManager.secondary);
            } catch (Exception e) {
                Log.e("AppUpdateManager", "Unable to unregister update listener", e);
            }
            super.onDestroy();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Repeats the update check on every resume, passing 1 instead of the 0 used in onCreate
        // and adding no failure listener.
        AppConfig updateManager = this.appUpdateManager;
        if (updateManager != null) {
            Task infoTask = ((AppUpdateManager) updateManager.backing).getAppUpdateInfo();
            UpdateCheckCallback checkCallback = new UpdateCheckCallback(updateManager, 1);
            CallbackDispatcher successListener = new CallbackDispatcher(19, checkCallback);
            infoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }
    }
}
