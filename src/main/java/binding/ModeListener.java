package binding;

/**
 * Run after an Aadhaar Pay transaction: asks for the transaction record and puts the form back to
 * its defaults.
 */
public interface ModeListener {
    void applyConsentDefaults();
}
