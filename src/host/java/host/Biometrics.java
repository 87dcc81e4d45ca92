package host;

import android.hardware.biometrics.BiometricManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * The phone's fingerprint sensor, with the user's finger enrolled (Robolectric's phone has none):
 * the biometric manager answers that a strong biometric can authenticate, and the step "finger"
 * is the user touching the sensor while the system's biometric prompt (Robolectric's
 * BiometricPrompt shadow, which the app's androidx prompt reaches) is up: it succeeds.
 */
final class Biometrics {
    private Biometrics() {
    }

    static void enrol() {
        BiometricManager manager = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ShadowBiometricManager sensor = Shadow.extract(manager);
        sensor.setCanAuthenticate(true);
        sensor.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    static void touch() {
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    }
}
