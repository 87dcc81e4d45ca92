package app.report;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.concurrent.Executor;

import callbacks.CallbackPair;
import app.callbacks2.ActionTask;
import callbacks2.ErrorCallback;
import config.ConfigHolder;
import app.listeners.ClickDispatcher;
import androidx.fragment.app.FragmentManager;
import androidx.biometric.AuthenticatorUtils;
import androidx.biometric.CryptoObjectUtils;

/**
 * Bottom sheet that runs biometric authentication with the device's allowed authenticators and
 * shows its progress.
 */
public final class BiometricAuthDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
   public AuthResultListener callback;
   public boolean cancelVisible;
   public ConfigHolder biometricAuthManager;
   public ImageView fingerprintIcon;
   public TextView statusText;
   public Button authenticateButton;
   public TextView tvCancel;
   public boolean authInProgress;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Passing false here makes the sheet non-cancelable, so leaving it depends on the cancel
      // link and its handler.
      this.setCancelable(false);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
      return inflater.inflate(com.galvilix.R.layout.dialog_biometric_auth, container, false);
   }

   @Override
   public final void onStart() {
      super.onStart();
      Dialog currentDialog = this.getDialog();
      androidx.appcompat.app.AppCompatDialog dialog;
      if (currentDialog instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
         dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) currentDialog;
      } else {
         dialog = null;
      }

      if (dialog != null) {
         View sheet = dialog.findViewById(com.galvilix.R.id.design_bottom_sheet);
         if (sheet != null) {
            // Wraps the sheet height to its content and expands it fully so the whole dialog is
            // visible at once.
            sheet.getLayoutParams().height = -2;
            BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(sheet);
            behavior.setSkipCollapsed(true);
            behavior.setState(3);
         }
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
      this.biometricAuthManager = new ConfigHolder(this.requireContext());
      ImageView iconView = view.findViewById(com.galvilix.R.id.iv_fingerprint);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
      this.fingerprintIcon = iconView;
      TextView statusView = view.findViewById(com.galvilix.R.id.tv_status);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusView, "findViewById(...)");
      this.statusText = statusView;
      Button buttonView = view.findViewById(com.galvilix.R.id.btn_authenticate);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonView, "findViewById(...)");
      this.authenticateButton = buttonView;
      TextView titleView = view.findViewById(com.galvilix.R.id.tv_title);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
      TextView cancelView = view.findViewById(com.galvilix.R.id.tv_cancel);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cancelView, "findViewById(...)");
      this.tvCancel = cancelView;
      TextView status = this.statusText;
      if (status == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("statusText");
         throw null;
      }

      status.setText("Authenticate ");
      ImageView icon = this.fingerprintIcon;
      if (icon == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
         throw null;
      }

      // An idle pulse of the icon's alpha that repeats forever; it is only cleared in onDismiss.
      ObjectAnimator pulse = ObjectAnimator.ofFloat(icon, "alpha", new float[]{1.0F, 0.5F, 1.0F});
      pulse.setDuration(2000L);
      pulse.setRepeatCount(-1);
      pulse.start();
      // The cancel link is shown only when cancelVisible was set before the view was created.
      if (!this.cancelVisible) {
         View cancel = this.tvCancel;
         if (cancel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvCancel");
            throw null;
         }

         cancel.setVisibility(8);
      } else {
         View cancel = this.tvCancel;
         if (cancel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvCancel");
            throw null;
         }

         cancel.setVisibility(0);
      }

      View button = this.authenticateButton;
      if (button == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("authenticateButton");
         throw null;
      }

      button.setOnClickListener(new ClickDispatcher(4, new AuthButtonHandler(this, 0)));
      View cancel = this.tvCancel;
      if (cancel == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvCancel");
         throw null;
      }

      cancel.setOnClickListener(new ClickDispatcher(4, new AuthButtonHandler(this, 1)));
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         // Showing the dialog triggers authentication at once; the button can start it again
         // later.
         dialog.setOnShowListener(new ShowDialogListener(this));
      }
   }

   public final void startAuthentication() {
      // The flag blocks repeated starts, and nothing shown here resets it, so a retry after an
      // error depends on the callbacks clearing it.
      if (!this.authInProgress) {
         this.authInProgress = true;
         View button = this.authenticateButton;
         if (button == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("authenticateButton");
            throw null;
         }

         button.setEnabled(false);

         TextView status = this.statusText;
         if (status == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("statusText");
            throw null;
         }

         status.setText("Authenticating...");
         TextView statusLabel = this.statusText;
         if (statusLabel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("statusText");
            throw null;
         }

         int accentColor = com.galvilix.R.color.colorAccentApp;
         statusLabel.setTextColor(this.requireActivity().getColor(accentColor));
         ImageView icon = this.fingerprintIcon;
         if (icon == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
            throw null;
         }

         icon.setColorFilter(this.requireActivity().getColor(accentColor));
         icon = this.fingerprintIcon;
         if (icon == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
            throw null;
         }

         ObjectAnimator scaleX = ObjectAnimator.ofFloat(icon, "scaleX", new float[]{1.0F, 1.2F, 1.0F});
         ObjectAnimator scaleY = ObjectAnimator.ofFloat(icon, "scaleY", new float[]{1.0F, 1.2F, 1.0F});
         scaleX.setDuration(1500L);
         scaleY.setDuration(1500L);
         scaleX.setRepeatCount(-1);
         scaleY.setRepeatCount(-1);
         scaleX.start();
         scaleY.start();
         ConfigHolder manager = this.biometricAuthManager;
         if (manager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("biometricAuthManager");
            throw null;
         }

         androidx.fragment.app.FragmentActivity activity = this.requireActivity();
         ActionTask successAction = new ActionTask(15, this);
         ErrorCallback errorCallback = new ErrorCallback(11, this);
         // When the manager reports that authentication is unavailable, the error callback gets
         // code 101 and no prompt is shown.
         if (!manager.canAuthenticate()) {
            errorCallback.g(101, manager.getErrorString());
         } else {
            Executor executor = androidx.core.content.ContextCompat.getMainExecutor((Context) manager.context);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(executor, "getMainExecutor(...)");
            CallbackPair callbacks = new CallbackPair(successAction, errorCallback);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            ViewModelStore store = activity.getViewModelStore();
            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            androidx.lifecycle.viewmodel.CreationExtras extras = activity.getDefaultViewModelCreationExtras();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
            ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
            kotlin.reflect.KClass modelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(androidx.biometric.BiometricViewModel.class);
            String qualifiedName = modelClass.getQualifiedName();
            if (qualifiedName == null) {
               throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The prompt's view model is scoped to the activity, so the executor and callbacks set
            // here replace those of any earlier request.
            androidx.biometric.BiometricViewModel viewModel = (androidx.biometric.BiometricViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
            viewModel.mClientExecutor = executor;
            viewModel.mClientCallback = callbacks;
            int allowedAuthenticators = manager.authenticators;
            // prompt info validation before the biometric fragment is launched
            if (TextUtils.isEmpty("Authentication Required")) {
               throw new IllegalArgumentException("Title must be set and non-empty.");
            }
            // Rejects authenticator combinations the current API level cannot honour, with the
            // known combinations named in the message.
            if (!AuthenticatorUtils.isSupportedCombination(allowedAuthenticators)) {
               throw new IllegalArgumentException(new StringBuilder("Authenticator combination is unsupported on API ")
                       .append(Build.VERSION.SDK_INT).append(": ")
                       .append(allowedAuthenticators != 15
                       ? allowedAuthenticators != 255
                       ? allowedAuthenticators != 32768
                       ? allowedAuthenticators != 32783 ? allowedAuthenticators != 33023 ? String.valueOf(allowedAuthenticators) : "BIOMETRIC_WEAK | DEVICE_CREDENTIAL"
                       : "BIOMETRIC_STRONG | DEVICE_CREDENTIAL" : "DEVICE_CREDENTIAL" : "BIOMETRIC_WEAK"
                       : "BIOMETRIC_STRONG").toString());
            }
            boolean credentialAllowed;
            if (allowedAuthenticators != 0) {
               credentialAllowed = AuthenticatorUtils.isDeviceCredentialAllowed(allowedAuthenticators);
            } else {
               credentialAllowed = false;
            }
            // No negative button text is ever given, so this throws unless device credential is
            // among the allowed authenticators.
            if (TextUtils.isEmpty(null) && !credentialAllowed) {
               throw new IllegalArgumentException("Negative text must be set and non-empty.");
            }
            if (!TextUtils.isEmpty(null) && credentialAllowed) {
               throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
            }
            androidx.biometric.BiometricPrompt.PromptInfo promptInfo = new androidx.biometric.BiometricPrompt.PromptInfo("Authentication Required", null, null, null, true, false, allowedAuthenticators);
            // The prompt cannot be shown without a fragment manager or after state was saved; it
            // is only logged, and the UI stays in the authenticating state.
            if (fragmentManager == null) {
               Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            } else if (fragmentManager.isStateSaved()) {
               Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
            } else {
               androidx.biometric.BiometricFragment authFragment = (androidx.biometric.BiometricFragment) fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment");
               if (authFragment == null) {
                  authFragment = new androidx.biometric.BiometricFragment();
                  androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                  // The biometric fragment is added once under a fixed tag and the transactions
                  // are executed at once, so it can be used right after.
                  transaction.add(authFragment, "androidx.biometric.BiometricFragment");
                  transaction.commitAllowingStateLoss();
                  fragmentManager.executePendingTransactions();
               }

               androidx.fragment.app.FragmentActivity hostActivity = authFragment.getActivity();
               if (hostActivity == null) {
                  Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
               } else {
                  authFragment.mViewModel.mPromptInfo = promptInfo;
                  // Zero means the default set, which is treated here as 255.
                  if (allowedAuthenticators == 0) {
                     allowedAuthenticators = 255;
                  }

                  int needsCrypto;
                  // A crypto object is made only below API 30 when exactly 15 is allowed.
                  if (Build.VERSION.SDK_INT >= 30 || allowedAuthenticators != 15) {
                     needsCrypto = 0;
                  } else {
                     needsCrypto = 1;
                  }

                  if (needsCrypto != 0) {
                     authFragment.mViewModel.mCryptoObject = CryptoObjectUtils.createFakeCryptoObject();
                  } else {
                     authFragment.mViewModel.mCryptoObject = null;
                  }

                  if (authFragment.isManagingDeviceCredentialButton()) {
                     authFragment.mViewModel.mNegativeButtonTextOverride = authFragment.getString(com.galvilix.R.string.confirm_device_credential_password);
                  } else {
                     authFragment.mViewModel.mNegativeButtonTextOverride = null;
                  }

                  if (authFragment.isManagingDeviceCredentialButton() && new androidx.biometric.BiometricManager(new androidx.biometric.BiometricManager.DefaultInjector(hostActivity)).canAuthenticate(255) != 0) {
                     authFragment.mViewModel.mIsAwaitingResult = true;
                     authFragment.launchConfirmCredentialActivity();
                  } else if (authFragment.mViewModel.mIsDelayingPrompt) {
                     // When this flag is set, the prompt is launched after a 600 ms delay instead
                     // of right away.
                     authFragment.mHandler.postDelayed(new androidx.biometric.BiometricFragment.ShowPromptForAuthenticationRunnable(authFragment), 600L);
                  } else {
                     authFragment.showPromptForAuthentication();
                  }

               }
            }
         }
      }
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
      super.onDismiss(dialog);
      View icon = this.fingerprintIcon;
      if (icon == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
         throw null;
      }

      // Stops the icon's animation when the dialog closes.
      icon.clearAnimation();
   }
}
