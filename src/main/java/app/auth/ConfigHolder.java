package app.auth;

import android.content.Context;

import androidx.biometric.BiometricManager;

/**
 * Tells whether this device can run the app's biometric prompt (a strong biometric or the device
 * credential), and why not when it cannot.
 */
public final class ConfigHolder {
    public final Context context;
    public final int authenticators;

    public ConfigHolder(Context context) {
        this.context = context;
        this.authenticators = BiometricManager.Authenticators.BIOMETRIC_STRONG
                | BiometricManager.Authenticators.DEVICE_CREDENTIAL;
    }

    public final boolean isAvailable() {
        return BiometricManager.from(context).canAuthenticate(authenticators) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    public final String getErrorMessage() {
        switch (BiometricManager.from(context).canAuthenticate(authenticators)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                return "";
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                return "This device has no biometric hardware.";
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                return "Biometric hardware is currently unavailable.";
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                return "No fingerprint or screen lock is set up on this device.";
            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                return "A security update is required before biometrics can be used.";
            default:
                return "Biometric authentication is not available.";
        }
    }
}
