package app.menu;

import android.app.Dialog;
import android.speech.SpeechRecognizer;

import app.report.BiometricAuthDialog;
import app.voice.VoiceSearchController;

import kotlin.jvm.functions.Function0;

/**
 * Runnable posted with a delay; kind selects what it does with target: 1 runs a Function0 (end of
 * a press animation), 7 ends a voice search that is still listening when its time is up (the
 * recognizer is stopped so the words heard so far are delivered, and the dialog is closed), 9
 * closes the biometric dialog after its success animation.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                VoiceSearchController controller = (VoiceSearchController) target;
                SpeechRecognizer recognizer = controller.recognizer;
                if (recognizer != null) {
                    recognizer.stopListening();
                }
                Dialog dialog = controller.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            }
            case 9: {
                BiometricAuthDialog dialog = (BiometricAuthDialog) target;
                if (dialog.isAdded()) {
                    dialog.dismissAllowingStateLoss();
                }
                return;
            }
            default:
                ((Function0) target).invoke();
        }
    }
}
