package host;

import android.app.Application;
import android.hardware.biometrics.BiometricManager;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * The phone's fingerprint sensor, with the owner's finger enrolled and a screen lock set: the
 * system's biometric service says so to apps that ask, and a touch on the sensor ends the
 * authentication the system is showing, with the owner's finger or with another one.
 */
public final class Fingerprint {
    private Fingerprint() {
    }

    public static void enrol(Application app) {
        ShadowBiometricManager sensor = Shadow.extract(app.getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(true);
        sensor.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG
                | BiometricManager.Authenticators.DEVICE_CREDENTIAL);
    }

    /** A touch on the sensor: "owner" is the enrolled finger, anything else a finger it doesn't know. */
    public static void touch(String finger) {
        if ("owner".equals(finger)) {
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        } else {
            ShadowBiometricPrompt.failCurrentSessionOnce();
        }
    }
}
