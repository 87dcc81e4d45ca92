package app.report;

// ─── Listener ─────────────────────────────────────────────────────────────────
public interface PaymentSelectionListener {
    /**
     * selectedMethod is "1" or "2", or "" when cancelled is true.
     */
    void onComplete(String selectedMethod, boolean cancelled);

    default void onWalletSelected(String selectedMethod, boolean cancelled) {
        onComplete(selectedMethod, cancelled);
    }
}
