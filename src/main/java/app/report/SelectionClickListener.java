package app.report;

import android.view.View;

// ─── Click listeners ──────────────────────────────────────────────────────────
public final class SelectionClickListener implements View.OnClickListener {

    /**
     * 0 selects the wallet card, 1 selects the UPI card, 2 confirms, and any other value cancels.
     */
    public final int variant;
    public final PaymentSelectionSheet owner;

    public SelectionClickListener(PaymentSelectionSheet paymentSelectionSheet, int i) {
        this.variant = i;
        this.owner = paymentSelectionSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {

            case 0: {
                PaymentSelectionSheet sheet = this.owner;
                PaymentSelectionSheet.animatePress(sheet.walletCard);
                sheet.selectMethod(1);
                return;
            }

            case 1: {
                PaymentSelectionSheet sheet = this.owner;
                PaymentSelectionSheet.animatePress(sheet.upiCard);
                sheet.selectMethod(2);
                return;
            }

            case 2: {
                PaymentSelectionSheet sheet = this.owner;
                int i = sheet.selectedMethod;

                // A selectedMethod of 0 means nothing is chosen. The confirm is ignored and the
                // sheet stays open.
                if (i != 0) {
                    PaymentSelectionListener listener = sheet.listener;
                    if (listener != null) {
                        // Method 2 reports "2", and any other non-zero method reports "1".
                        String value = (i == 2) ? "2" : "1";
                        listener.onComplete(value, false);
                    }
                    // The sheet closes after confirming even when no listener is set.
                    sheet.closeSheet();
                }
                return;
            }

            default: {
                PaymentSelectionSheet sheet = this.owner;
                PaymentSelectionListener listener = sheet.listener;
                if (listener != null) {
                    // Cancel reports an empty string with cancelled = true. The sheet closes only
                    // when a listener is set.
                    listener.onComplete("", true);
                    sheet.closeSheet();
                }
            }
        }
    }
}
