package app.voice;

import android.app.Dialog;
import android.speech.SpeechRecognizer;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Speech action: mode 0 stops listening and keeps results, any other mode cancels and closes the
 * dialog.
 */
public final class SpeechStopAction implements Function0
{
    public final VoiceSearchController owner;
    public final int mode;

    public SpeechStopAction(final VoiceSearchController owner, final int mode)
    {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Object invoke()
    {
        switch (this.mode)
        {
            case 0:
            {
                // Stop listening for speech
                SpeechRecognizer recognizer = this.owner.recognizer;
                // The recognizer or dialog may be null when none has been created, so each is
                // checked first.
                if (recognizer != null)
                {
                    recognizer.stopListening();
                }

                return Unit.INSTANCE;
            }
            default:
            {
                // Cancel recognition and dismiss the dialog
                VoiceSearchController controller = this.owner;
                SpeechRecognizer recognizer = controller.recognizer;
                if (recognizer != null)
                {
                    recognizer.cancel();
                }

                Dialog dialog = controller.dialog;
                if (dialog != null)
                {
                    dialog.dismiss();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
