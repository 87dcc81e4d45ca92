package app.report;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.fragment.app.FragmentManager;
import androidx.biometric.AuthenticatorUtils;
import androidx.biometric.CryptoObjectUtils;

import java.util.concurrent.Executor;

import callbacks.CallbackPair;
import config.ConfigHolder;

/**
 * androidx.biometric's internals: the body of BiometricPrompt.authenticate (view-model setup,
 * PromptInfo validation, BiometricFragment launch) that the shrinker inlined into
 * {@link BiometricAuthDialog#startAuthentication()}. It reaches package-private members of
 * BiometricViewModel, BiometricFragment, AuthenticatorUtils and CryptoObjectUtils that no served
 * package makes public, so it is left out of the build; the dialog now calls the public
 * BiometricPrompt / PromptInfo.Builder API, which runs this same code inside androidx.biometric.
 */
public final class BiometricAuthDialogLibraryParts {
   public final void startAuthentication(androidx.fragment.app.FragmentActivity activity, ConfigHolder manager, Executor executor, CallbackPair callbacks) {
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
