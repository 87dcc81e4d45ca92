package callbacks;

import androidx.biometric.BiometricPrompt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Result callback of the biometric prompt: a success runs the success action, an error passes its
 * code and message to the error action. A single unrecognised attempt is left to the prompt, which
 * stays open and says so itself.
 */
public final class CallbackPair extends BiometricPrompt.AuthenticationCallback {
    public final Function0 onSuccess;
    public final Function2 onError;

    public CallbackPair(Function0 onSuccess, Function2 onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        onSuccess.invoke();
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        onError.invoke(Integer.valueOf(errorCode), errString.toString());
    }
}
