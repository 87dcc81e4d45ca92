/*
 * Counts down the QR validity period in one-second ticks and shows the time left as mm:ss. When it
 * finishes, it shows the progress layout and hides the QR code and the timer. Then it either
 * resets the handler, if the expiry time has already passed, or starts a QrTimeoutTimer for the
 * time remaining. That timer is kept in ActiveTimerHolder.timer so that ClickAction can cancel it.
 */
package app.nav;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.data.ActiveTimerHolder;

import java.util.Date;
import java.util.Locale;

public final class QrExpiryTimer extends CountDownTimer {
    public final TextView timerView;
    public final ResponseHandler owner;
    public final Date expiry;

    public QrExpiryTimer(long millisInFuture, TextView timerView,
                   ResponseHandler owner, Date expiry) {
        super(millisInFuture, 1000);
        this.timerView = timerView;
        this.owner = owner;
        this.expiry = expiry;
    }

    @Override
    public void onFinish() {
        timerView.setText("QR Expired");
        UpiCollectSheet sheet = (UpiCollectSheet) owner.host;
        sheet.progressLayout.setVisibility(View.VISIBLE);
        sheet.qrCodeView.setVisibility(View.GONE);
        sheet.timerView.setVisibility(View.GONE);
        // The remaining time is measured against the wall clock, because the countdown length and
        // the expiry date can drift apart.
        long timoutdiff = (expiry.getTime() - System.currentTimeMillis());
        if (timoutdiff <= 0) {
            owner.reset();
        } else {
            ActiveTimerHolder.timer = new QrTimeoutTimer(timoutdiff, owner, timerView);
            ActiveTimerHolder.timer.start();
        }
    }

    @Override
    public void onTick(long l) {
        // For example, 125000 ms gives 125 s, shown as "02:05".
        long m = ((l / 1000) / 60);
        long s = ((l / 1000) % 60);
        timerView.setText("QR Valid For : " + String.format(Locale.getDefault(),
                "%02d:%02d", m, s));
    }
}
