package app.report;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.concurrent2.TaskRunner;
import app.nav.ActionClickListener;
import app.ui.animation.AnimationUpdateListener;
import com.galvilix.R;
import androidx.fragment.app.DialogFragment;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

/**
 * Full-screen PIN dialog with four dots, a digit keypad, a pulsing lock glow and a success
 * animation. The entered digits live in enteredPin.
 */
public final class AppConstants extends DialogFragment {
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_CODE = 0;

    public static final int DEFAULT_VALUE;

    public DateSelectionListener callback;
    public int pinLength = 0;
    public ImageView lockIcon;
    public View lockGlow;
    public View dotsContainer;
    public TextView errorText;
    public View pinCard;
    public List dots;
    public boolean unlocked = false;

    public final StringBuilder enteredPin = new StringBuilder();

    static {
        DEFAULT_VALUE = 0;
        MapsKt.mapOf(new Pair<>("2", "ABC"), new Pair<>("3", "DEF"), new Pair<>("4", "GHI"), new Pair<>("5", "JKL"),
                new Pair<>("6", "MNO"), new Pair<>("7", "PQRS"), new Pair<>("8", "TUV"), new Pair<>("9", "WXYZ"));
    }

    // Short shrink-and-back pulse for a pressed view
    public static void animateKeyPress(View view) {
        AnimatorSet set = new AnimatorSet();
        // Both axes run together so the view shrinks to 82% and back evenly over 180 ms.
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.82f, 1.0f),
                ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.82f, 1.0f));
        set.setDuration(180);
        set.start();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set in onCreate, before the dialog is built, so it is in place when the
        // dialog is created.
        setStyle(STYLE_NORMAL, R.style.FullScreenPinDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_sms_pin, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window only exists once the dialog has started. MATCH_PARENT on both axes
                // makes the dialog fill the screen.
                window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // A transparent background lets only the layout's own card and glow show.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        lockIcon    = view.findViewById(R.id.ivLock);
        lockGlow    = view.findViewById(R.id.lockGlow);
        dotsContainer = view.findViewById(R.id.dotsContainer);
        errorText   = view.findViewById(R.id.tvError);
        pinCard     = view.findViewById(R.id.pinCard);

        // The order matters. updateDots fills dots by index, so dot1 must come first.
        dots = CollectionsKt.<View>listOf(
                view.findViewById(R.id.dot1),
                view.findViewById(R.id.dot2),
                view.findViewById(R.id.dot3),
                view.findViewById(R.id.dot4)
        );

        // Close button
        view.findViewById(R.id.btnClose).setOnClickListener(new PinKeyClickListener(this, 1));

        // Keypad digits
        Map<Integer, String> keys = MapsKt.mapOf(
                new Pair<>(R.id.btn0, "0"),
                new Pair<>(R.id.btn1, "1"),
                new Pair<>(R.id.btn2, "2"),
                new Pair<>(R.id.btn3, "3"),
                new Pair<>(R.id.btn4, "4"),
                new Pair<>(R.id.btn5, "5"),
                new Pair<>(R.id.btn6, "6"),
                new Pair<>(R.id.btn7, "7"),
                new Pair<>(R.id.btn8, "8"),
                new Pair<>(R.id.btn9, "9")
        );

        // Each button's text comes from the same map entry as the digit its listener sends, so the
        // label and the entered digit always match.
        for (Map.Entry<Integer, String> entry : keys.entrySet()) {
            int id      = entry.getKey();
            String digit = (String) entry.getValue();
            TextView btn = view.findViewById(id);
            // Throws if the layout lacks one of the keypad button ids.
            Intrinsics.checkNotNull(btn);
            btn.setText(digit);
            btn.setOnClickListener(new ActionClickListener(16, this, digit));
        }

        // Backspace
        view.findViewById(R.id.btnBackspace).setOnClickListener(new PinKeyClickListener(this, 0));

        // Glow pulse
        ValueAnimator glowAnim = ValueAnimator.ofFloat(0.30f, 0.75f);
        glowAnim.setDuration(1800);
        // It runs forever, going 0.30 → 0.75 → 0.30, with each leg taking 1800 ms.
        glowAnim.setRepeatCount(ValueAnimator.INFINITE);
        glowAnim.setRepeatMode(ValueAnimator.REVERSE);
        glowAnim.addUpdateListener(new AnimationUpdateListener(7, this));
        glowAnim.start();

        // Card slide-up entrance
        pinCard.setTranslationY(120f);
        // The card starts 120 px lower and invisible, then eases to its place over 450 ms.
        pinCard.setAlpha(0f);
        pinCard.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(450)
                .setInterpolator(new DecelerateInterpolator(1.5f))
                .start();
    }

    // ── Success animation ─────────────────────────────────────────────────────
    public final void showSuccess(final String lastFour) {
        // Every dot turns to the success state, whatever the PIN length.
        for (View dot : (Iterable<View>) dots) {
            dot.setBackgroundResource(R.drawable.bg_pin_dot_success);
        }
        lockIcon.setImageResource(R.drawable.ic_lock_open);

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator sx = ObjectAnimator.ofFloat(lockIcon, "scaleX", 1f, 1.4f, 1f);
        ObjectAnimator sy = ObjectAnimator.ofFloat(lockIcon, "scaleY", 1f, 1.4f, 1f);
        ObjectAnimator ro = ObjectAnimator.ofFloat(lockIcon, "rotation", 0f, -10f, 10f, 0f);
        set.playTogether(sx, sy, ro);
        set.setDuration(450);
        set.setInterpolator(new OvershootInterpolator());
        set.start();

        // The 600 ms delay lets the 450 ms unlock animation finish before the task runs on the
        // main thread.
        new Handler(Looper.getMainLooper()).postDelayed(
                new TaskRunner(1, this, lastFour), 600);
    }

    // ── PIN dots update ───────────────────────────────────────────────────────
    public final void updateDots() {
        Iterable dotViews = dots;
        int i = 0;
        for (Object item : dotViews) {
            int next = i + 1;
            if (i < 0)
                CollectionsKt.throwIndexOverflow();
            View dot2 = (View) item;
            // A dot is filled when its index is below the PIN length. With length 2, dots 0–1 are
            // filled and 2–3 are empty. Any length of 4 or more fills all four. Every filled dot
            // replays the pop, not only the newest one.
            if (i < enteredPin.length()) {
                dot2.setBackgroundResource(R.drawable.bg_pin_dot_filled);
                AnimatorSet pop = new AnimatorSet();
                ObjectAnimator sx = ObjectAnimator.ofFloat(dot2, "scaleX", 0.5f, 1.3f, 1.0f);
                ObjectAnimator sy = ObjectAnimator.ofFloat(dot2, "scaleY", 0.5f, 1.3f, 1.0f);
                pop.playTogether(sx, sy);
                pop.setDuration(250);
                pop.setInterpolator(new OvershootInterpolator());
                pop.start();
            } else {
                dot2.setBackgroundResource(R.drawable.bg_pin_dot_empty);
            }
            i = next;
        }
    }
}
