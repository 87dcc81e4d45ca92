/*
 * Runs the second countdown, which QrExpiryTimer starts after the QR itself has expired. Each tick
 * writes the remaining mm:ss into the sheet's verifyTransView, and finishing shows "Time Out" and
 * resets the owner.
 */
package app.nav;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

public final class QrTimeoutTimer extends CountDownTimer {
    public final ResponseHandler owner;
    public final TextView view;

    public QrTimeoutTimer(long millisInFuture, ResponseHandler owner, TextView view) {
        super(millisInFuture, 1000);
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onFinish() {
        view.setText("Time Out");
        owner.reset();
    }

    @Override
    public void onTick(long l) {
        // Integer division truncates, so 59999 ms is shown as "00:59".
        long m = ((l / 1000) / 60);
        long s = ((l / 1000) % 60);
        String timeLeft = String.format(Locale.getDefault(), "%02d:%02d", m, s) + "";
        ((UpiCollectSheet) owner.host).verifyTransView.setText("Please complete the transaction " +
                "within the remaining time:\n\n" + timeLeft);
    }
}
