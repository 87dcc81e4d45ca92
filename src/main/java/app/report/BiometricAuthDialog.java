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

import androidx.lifecycle.e1_2;
import androidx.lifecycle.g1_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.concurrent.Executor;

import callbacks.CallbackPair;
import app.callbacks2.ActionTask;
import callbacks2.ErrorCallback;
import config.ConfigHolder;
import app.listeners.ClickDispatcher;
import n2.l0_2;
import app.data.ve_2;
import app.data.xe_2;

/**
 * Bottom sheet that runs biometric authentication with the device's allowed authenticators and
 * shows its progress.
 */
public final class BiometricAuthDialog extends o8.f_2 {
   public AuthResultListener callback;
   public boolean cancelVisible;
   public ConfigHolder biometricAuthManager;
   public ImageView fingerprintIcon;
   public TextView statusText;
   public Button authenticateButton;
   public TextView tvCancel;
   public boolean authInProgress;

   @Override
   public final void B(Bundle savedInstanceState) {
      super.B(savedInstanceState);
      // Passing false here makes the sheet non-cancelable, so leaving it depends on the cancel
      // link and its handler.
      this.c0(false);
   }

   @Override
   public final View C(LayoutInflater inflater, ViewGroup container) {
      ig.i.e(inflater, "inflater");
      return inflater.inflate(com.galvilix.R.layout.dialog_biometric_auth, container, false);
   }

   @Override
   public final void K() {
      super.K();
      Dialog currentDialog = this.W0;
      g.z_2 dialog;
      if (currentDialog instanceof o8.e_2) {
         dialog = (o8.e_2) currentDialog;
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
            behavior.F(true);
            behavior.I(3);
         }
      }

   }

   @Override
   public final void M(View view) {
      ig.i.e(view, "view");
      this.biometricAuthManager = new ConfigHolder(this.R());
      ImageView iconView = view.findViewById(com.galvilix.R.id.iv_fingerprint);
      ig.i.d(iconView, "findViewById(...)");
      this.fingerprintIcon = iconView;
      TextView statusView = view.findViewById(com.galvilix.R.id.tv_status);
      ig.i.d(statusView, "findViewById(...)");
      this.statusText = statusView;
      Button buttonView = view.findViewById(com.galvilix.R.id.btn_authenticate);
      ig.i.d(buttonView, "findViewById(...)");
      this.authenticateButton = buttonView;
      TextView titleView = view.findViewById(com.galvilix.R.id.tv_title);
      ig.i.d(titleView, "findViewById(...)");
      TextView cancelView = view.findViewById(com.galvilix.R.id.tv_cancel);
      ig.i.d(cancelView, "findViewById(...)");
      this.tvCancel = cancelView;
      TextView status = this.statusText;
      if (status == null) {
         ig.i.j("statusText");
         throw null;
      }

      status.setText("Authenticate ");
      ImageView icon = this.fingerprintIcon;
      if (icon == null) {
         ig.i.j("fingerprintIcon");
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
            ig.i.j("tvCancel");
            throw null;
         }

         cancel.setVisibility(8);
      } else {
         View cancel = this.tvCancel;
         if (cancel == null) {
            ig.i.j("tvCancel");
            throw null;
         }

         cancel.setVisibility(0);
      }

      View button = this.authenticateButton;
      if (button == null) {
         ig.i.j("authenticateButton");
         throw null;
      }

      button.setOnClickListener(new ClickDispatcher(4, new AuthButtonHandler(this, 0)));
      View cancel = this.tvCancel;
      if (cancel == null) {
         ig.i.j("tvCancel");
         throw null;
      }

      cancel.setOnClickListener(new ClickDispatcher(4, new AuthButtonHandler(this, 1)));
      Dialog dialog = this.W0;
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
            ig.i.j("authenticateButton");
            throw null;
         }

         button.setEnabled(false);

         TextView status = this.statusText;
         if (status == null) {
            ig.i.j("statusText");
            throw null;
         }

         status.setText("Authenticating...");
         TextView statusLabel = this.statusText;
         if (statusLabel == null) {
            ig.i.j("statusText");
            throw null;
         }

         int accentColor = com.galvilix.R.color.colorAccentApp;
         statusLabel.setTextColor(this.Q().getColor(accentColor));
         ImageView icon = this.fingerprintIcon;
         if (icon == null) {
            ig.i.j("fingerprintIcon");
            throw null;
         }

         icon.setColorFilter(this.Q().getColor(accentColor));
         icon = this.fingerprintIcon;
         if (icon == null) {
            ig.i.j("fingerprintIcon");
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
            ig.i.j("biometricAuthManager");
            throw null;
         }

         g.h activity = this.Q();
         ActionTask successAction = new ActionTask(15, this);
         ErrorCallback errorCallback = new ErrorCallback(11, this);
         // When the manager reports that authentication is unavailable, the error callback gets
         // code 101 and no prompt is shown.
         if (!manager.canAuthenticate()) {
            errorCallback.g(101, manager.getErrorString());
         } else {
            Executor executor = h1.d_2.c((Context) manager.context);
            ig.i.d(executor, "getMainExecutor(...)");
            CallbackPair callbacks = new CallbackPair(successAction, errorCallback);
            l0_2 fragmentManager = activity.p();
            g1_2 store = activity.g();
            e1_2 factory = activity.d();
            r2.c_2 extras = activity.e();
            ig.i.e(factory, "factory");
            f4.i provider = new f4.i(store, factory, extras);
            ig.e_2 modelClass = ig.r_2.a(p.u_2.class);
            String qualifiedName = modelClass.b();
            if (qualifiedName == null) {
               throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The prompt's view model is scoped to the activity, so the executor and callbacks set
            // here replace those of any earlier request.
            p.u_2 viewModel = (p.u_2) provider.f(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            viewModel.b = executor;
            viewModel.c = callbacks;
            int allowedAuthenticators = manager.authenticators;
            // prompt info validation before the biometric fragment is launched
            if (TextUtils.isEmpty("Authentication Required")) {
               throw new IllegalArgumentException("Title must be set and non-empty.");
            }
            // Rejects authenticator combinations the current API level cannot honour, with the
            // known combinations named in the message.
            if (!ve_2.b(allowedAuthenticators)) {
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
               credentialAllowed = ve_2.a(allowedAuthenticators);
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
            p.q_2 promptInfo = new p.q_2(allowedAuthenticators);
            // The prompt cannot be shown without a fragment manager or after state was saved; it
            // is only logged, and the UI stays in the authenticating state.
            if (fragmentManager == null) {
               Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            } else if (fragmentManager.N()) {
               Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
            } else {
               p.m_2 authFragment = (p.m_2) fragmentManager.C("androidx.biometric.BiometricFragment");
               if (authFragment == null) {
                  authFragment = new p.m_2();
                  n2.a_2 transaction = new n2.a_2(fragmentManager);
                  // The biometric fragment is added once under a fixed tag and the transactions
                  // are executed at once, so it can be used right after.
                  transaction.e(0, authFragment, "androidx.biometric.BiometricFragment", 1);
                  transaction.d(true);
                  fragmentManager.y(true);
                  fragmentManager.D();
               }

               g.h hostActivity = authFragment.m();
               if (hostActivity == null) {
                  Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
               } else {
                  authFragment.M0.d = promptInfo;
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
                     authFragment.M0.e = xe_2.a();
                  } else {
                     authFragment.M0.e = null;
                  }

                  if (authFragment.b0()) {
                     authFragment.M0.i = authFragment.r(com.galvilix.R.string.confirm_device_credential_password);
                  } else {
                     authFragment.M0.i = null;
                  }

                  if (authFragment.b0() && new o6.b_2(new t4.d_2(hostActivity)).k(255) != 0) {
                     authFragment.M0.l = true;
                     authFragment.d0();
                  } else if (authFragment.M0.n) {
                     // When this flag is set, the prompt is launched after a 600 ms delay instead
                     // of right away.
                     authFragment.L0.postDelayed(new p.l_2(authFragment), 600L);
                  } else {
                     authFragment.i0();
                  }

               }
            }
         }
      }
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      ig.i.e(dialog, "dialog");
      super.onDismiss(dialog);
      View icon = this.fingerprintIcon;
      if (icon == null) {
         ig.i.j("fingerprintIcon");
         throw null;
      }

      // Stops the icon's animation when the dialog closes.
      icon.clearAnimation();
   }
}
