/*
 * A Runnable that performs one step of a PIN-entry flow chosen by mode: 0 checks the entered PIN,
 * 1 dismisses the host, and any other value clears the entry. In mode 0 it either accepts the PIN
 * or records a failure, shows an error and schedules a follow-up on the main looper. That
 * follow-up is a mode 2 reset after 700 ms, or a mode 1 dismissal after 1500 ms once the failures
 * use up the budget of ten. All the state it reads and writes lives on the host.
 */
package app.report;

import app.callbacks2.TaskFunction1;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.SecurePinPrefs;
import com.galvilix.R;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

import java.security.MessageDigest;
import java.util.Iterator;

public final class PinCheckTask implements Runnable {
    public final int mode;
    public final AppConstants host;

    public PinCheckTask(AppConstants host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            switch (this.mode) {
                case 0:
                    AppConstants pinEntryFragment = this.host;
                    StringBuilder pinBuilder = pinEntryFragment.enteredPin;
                    // An unlocked host is accepted at once, without consulting the stored hash.
                    if (pinEntryFragment.unlocked) {
                        pinEntryFragment.showSuccess(pinBuilder.toString());
                        return;
                    }
                    SharedPreferences sharedPreferences = SecurePinPrefs.prefs;
                    if (sharedPreferences == null) {
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it is never reached and only tells the compiler that the
                        // branch ends.
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    String string = sharedPreferences.getString("pin_hash", null);
                    String pin = pinBuilder.toString();
                    Intrinsics.checkNotNullExpressionValue(pin, "toString(...)");
                    // The PIN is hashed with SHA-256 over its UTF-8 bytes. Each digest byte is
                    // rendered by TaskFunction1(9), and the bytes are joined with no separator,
                    // prefix or postfix and no limit (-1), then compared as a string with
                    // pin_hash. With no stored hash, the PIN can never match and falls through to
                    // the failure path.
                    if (string != null) {
                        byte[] bytes = pin.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        byte[] byteArray = MessageDigest.getInstance("SHA-256").digest(bytes);
                        Intrinsics.checkNotNull(byteArray);
                        if (Intrinsics.areEqual(ArraysKt.joinToString(byteArray, "", "", "", -1, "...", new TaskFunction1(9)), string)) {
                            pinEntryFragment.showSuccess(pinBuilder.toString());
                            return;
                        }
                    }
                    // pinLength is incremented once per failed check here and sets the budget of
                    // ten. Starting from 0, the third failure gives i = 7 and the text "Wrong PIN
                    // · 7 attempts left"; the ninth gives "1 attempt left", with no s.
                    pinEntryFragment.pinLength++;
                    int i = 10 - pinEntryFragment.pinLength;
                    Iterable iterable = pinEntryFragment.dots;
                    if (iterable == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dots");
                        throw null;
                    }
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        ((View) it.next()).setBackgroundResource(R.drawable.bg_pin_dot_error);
                    }
                    Animation loadAnimation = AnimationUtils.loadAnimation(pinEntryFragment.requireContext(), R.anim.pin_shake);
                    View view = pinEntryFragment.dotsContainer;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dotsContainer");
                        throw null;
                    }
                    view.startAnimation(loadAnimation);
                    View view2 = pinEntryFragment.errorText;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvError");
                        throw null;
                    }
                    view2.setVisibility(0);
                    // On the tenth failure from 0, no reset is scheduled; the host is dismissed
                    // 1500 ms later through mode 1 instead.
                    if (i <= 0) {
                        TextView textView = pinEntryFragment.errorText;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvError");
                            throw null;
                        }
                        textView.setText("Too many attempts. Access denied.");
                        new Handler(Looper.getMainLooper()).postDelayed(new PinCheckTask(pinEntryFragment, 1), 1500L);
                        return;
                    }
                    TextView textView2 = pinEntryFragment.errorText;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvError");
                        throw null;
                    }
                    textView2.setText("Wrong PIN \u00b7 " + i + " attempt" + (i != 1 ? "s" : "") + " left");
                    // The reset waits 700 ms so the error dots and the shake are seen before mode
                    // 2 clears them.
                    new Handler(Looper.getMainLooper()).postDelayed(new PinCheckTask(pinEntryFragment, 2), 700L);
                    return;
                case 1:
                    this.host.dismiss();
                    return;
                // The builder is emptied in place, so the host keeps the same instance, and
                // updateDots then redraws the dots to match.
                default:
                    AppConstants pinEntryFragment2 = this.host;
                    StringBuilder pinBuilder2 = pinEntryFragment2.enteredPin;
                    Intrinsics.checkNotNullParameter(pinBuilder2, "<this>");
                    pinBuilder2.setLength(0);
                    pinEntryFragment2.updateDots();
                    return;
            }
        } catch (Throwable thrown) {
            // rethrow never returns, and wrapping it in throw only lets the compiler treat the
            // catch as ending, so every throwable reaches the caller unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from MessageDigest) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
