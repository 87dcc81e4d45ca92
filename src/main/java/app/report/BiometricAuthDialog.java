/*
 * Shows a non-cancelable bottom sheet that runs a biometric prompt. onViewCreated binds the views,
 * starts an endless alpha pulse on the icon, shows or hides the cancel text from cancelVisible and
 * wires both controls to AuthButtonHandler. The dialog's show listener then calls
 * startAuthentication, so the prompt opens as soon as the sheet appears. startAuthentication runs
 * only while authInProgress is false, switches the sheet to a busy look, and then either reports
 * the manager's error at once or gives a CallbackPair to androidx.biometric's BiometricPrompt on
 * the main executor. The view fields set in onViewCreated must exist before startAuthentication or
 * onDismiss run.
 */
package app.report;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.concurrent.Executor;

import callbacks.CallbackPair;
import app.callbacks2.ActionTask;
import app.callbacks2.ActionDispatcher2;
import app.auth.ConfigHolder;
import app.listeners.ClickDispatcher;

public final class BiometricAuthDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
   public AuthResultListener callback;
   /**
    * Read only in onViewCreated, so it must be set before the view is created: false hides the
    * cancel text as GONE, taking no space, and true shows it.
    */
   public boolean cancelVisible;
   public ConfigHolder biometricAuthManager;
   public ImageView fingerprintIcon;
   public TextView statusText;
   public Button authenticateButton;
   public TextView tvCancel;
   /**
    * Guard for startAuthentication, which checks it and sets it to true on entry; while it holds,
    * later calls from the show listener or the button return without opening a second prompt.
    */
   public boolean authInProgress;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Back presses and outside taps don't close the sheet, so it closes only through dismiss,
      // for example from the cancel text.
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
      // Only a BottomSheetDialog has the design_bottom_sheet container; with any other dialog
      // type, or none, the sheet's layout is left alone.
      if (currentDialog instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
         dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) currentDialog;
      } else {
         dialog = null;
      }

      if (dialog != null) {
         View sheet = dialog.findViewById(com.galvilix.R.id.design_bottom_sheet);
         if (sheet != null) {
            // -2 is WRAP_CONTENT, so the sheet is exactly as tall as its content.
            sheet.getLayoutParams().height = -2;
            BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(sheet);
            // With skipCollapsed set, hiding goes straight from expanded to hidden, and state 3
            // (STATE_EXPANDED) opens the sheet fully instead of at its peek height.
            behavior.setSkipCollapsed(true);
            behavior.setState(3);
         }
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
      // Created anew each time the view is created. startAuthentication needs it and throws
      // UninitializedPropertyAccessException if the view was never created.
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
      // Each null check of this kind throws UninitializedPropertyAccessException naming the field,
      // so the trailing throw null is never reached.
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

      // The icon's alpha goes 1 → 0.5 → 1 over 2000 ms and repeats with no end, since -1 is
      // INFINITE.
      ObjectAnimator pulse = ObjectAnimator.ofFloat(icon, "alpha", new float[]{1.0F, 0.5F, 1.0F});
      pulse.setDuration(2000L);
      pulse.setRepeatCount(-1);
      pulse.start();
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

      // Both listeners wrap an AuthButtonHandler in a ClickDispatcher with the same argument 4.
      // The handler's action picks the effect: 0 for the button starts authentication, and 1 for
      // the cancel text dismisses the sheet.
      button.setOnClickListener(new ClickDispatcher(4, new AuthButtonHandler(this, 0)));
      View cancel = this.tvCancel;
      if (cancel == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvCancel");
         throw null;
      }

      cancel.setOnClickListener(new ClickDispatcher(4, new AuthButtonHandler(this, 1)));
      // When getDialog() returns null, no show listener is set, and the prompt then starts only
      // from the button.
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         dialog.setOnShowListener(new ShowDialogListener(this));
      }
   }

   /**
    * Puts the sheet into its busy state and starts the biometric flow. Because authInProgress is
    * checked first, the show listener and a button tap cannot both open a prompt.
    */
   public final void startAuthentication() {
      if (!this.authInProgress) {
         this.authInProgress = true;
         View button = this.authenticateButton;
         if (button == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("authenticateButton");
            throw null;
         }

         // Busy look: the button is disabled, and the status text and icon are tinted with the
         // accent color.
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

         // On top of the alpha pulse from onViewCreated, the icon scales 1 → 1.2 → 1 on both axes
         // every 1500 ms, repeating forever.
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
         // Both actions are built before the availability check, because the error callback is
         // also used directly when no authenticator is available.
         ActionTask successAction = new ActionTask(15, this);
         ActionDispatcher2 errorCallback = new ActionDispatcher2(11, this);
         if (!manager.isAvailable()) {
            // When authenticators are unavailable, no prompt is shown; the error callback gets
            // code 101 and the manager's message instead.
            errorCallback.invoke(101, manager.getErrorMessage());
         } else {
            // Prompt callbacks run on the main thread of the manager's context, so they can touch
            // views directly.
            Executor executor = androidx.core.content.ContextCompat.getMainExecutor((Context) manager.context);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(executor, "getMainExecutor(...)");
            // CallbackPair serves as the prompt's AuthenticationCallback, pairing the success
            // action with the error callback.
            CallbackPair callbacks = new CallbackPair(successAction, errorCallback);
            // The manager's flags decide which kinds of credential the prompt accepts.
            int allowedAuthenticators = manager.authenticators;
            // androidx.biometric's public API does what the shrinker had inlined here (see
            // BiometricAuthDialogLibraryParts): it validates the prompt info, keeps the executor and
            // callbacks in the activity-scoped view model and shows the prompt fragment.
            androidx.biometric.BiometricPrompt.PromptInfo promptInfo = new androidx.biometric.BiometricPrompt.PromptInfo.Builder()
                    .setTitle("Authentication Required")
                    .setAllowedAuthenticators(allowedAuthenticators)
                    .build();
            new androidx.biometric.BiometricPrompt(activity, executor, callbacks).authenticate(promptInfo);
         }
      }
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
      // The super call runs first, and then the icon's view animation is cleared. A dismiss that
      // happens before onViewCreated throws here, because fingerprintIcon is still unset.
      super.onDismiss(dialog);
      View icon = this.fingerprintIcon;
      if (icon == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
         throw null;
      }

      icon.clearAnimation();
   }
}
