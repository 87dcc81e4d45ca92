package host;

import android.os.Bundle;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/**
 * Stands in for the phone's speech recognizer (a Google app on a phone, absent from Robolectric):
 * the step "say TEXT" is the user speaking into the recognizer that the app started last, which
 * hears TEXT and hands it to the app's recognition listener as its one result. Robolectric's own
 * SpeechRecognizer shadow holds the recognizer and its listener.
 */
final class SpeechRecognizerStandIn {
    private SpeechRecognizerStandIn() {
    }

    static void say(String text) {
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        if (recognizer == null) {
            throw new IllegalStateException("no speech recognizer is listening");
        }
        ShadowSpeechRecognizer listening = Shadows.shadowOf(recognizer);
        listening.triggerOnReadyForSpeech(new Bundle());
        listening.triggerOnEndOfSpeech();
        Bundle results = new Bundle();
        ArrayList<String> heard = new ArrayList<>();
        heard.add(text);
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, heard);
        listening.triggerOnResults(results);
    }
}
