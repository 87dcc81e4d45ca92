package app.voice;

import app.callbacks2.SwitchListener;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;

import com.galvilix.activity.ParentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.regex.PatternSpec;

import tuples.KeyValuePair;

import collections.CollectionUtils;
import collections.IterableUtils;
import collections.ListFactory;
import collections.MapFactory;

/**
 * Keeps the speech recognizer, its dialog, and lookup tables that turn spoken operator names and
 * number words into text and values.
 */
public final class VoiceSearchController {

    public final ParentActivity activity;
    public final SwitchListener callback;
    public final Handler handler;
    public SpeechRecognizer recognizer;
    public Dialog dialog;
    public long lastListenTime;
    public final Object hindiDigits;
    public final ArrayList operatorNames;
    public final Object gujaratiDigits;
    public final Object englishNumbers;
    public final Object hindiTens;
    public final Object gujaratiTens;

    public VoiceSearchController(ParentActivity activity, SwitchListener callback) {
        this.activity = activity;
        this.callback = callback;
        // Bound to the main looper, so posted work runs on the UI thread. releaseRecognizer clears
        // everything posted here.
        this.handler = new Handler(Looper.getMainLooper());
        // Two name lists are joined into one. Multi-word entries such as "tata sky" stay single
        // entries with their space kept.
        ArrayList operators = CollectionUtils.concat(ListFactory.listOf(new String[]{"jio", "airtel", "vi", "vodafone", "idea", "bsnl", "mtnl"}), ListFactory.listOf(new String[]{"tatasky", "tata sky", "airtel dth", "dish tv", "d2h", "videocon", "sun direct"}));
        ArrayList lowerCaseNames = new ArrayList<>(IterableUtils.sizeOrDefault(operators, 10));
        int size = operators.size();
        for (int index = 0; index < size; index++) {
            // Locale.ROOT keeps lowercasing the same on every device locale, so names added later
            // match regardless of the phone's language.
            lowerCaseNames.add(((String) operators.get(index)).toLowerCase(Locale.ROOT));
        }
        this.operatorNames = lowerCaseNames;
        // The phrase orders and patterns below are built but their results are not kept
        ListFactory.listOf(new List[]{ListFactory.listOf(new String[]{"recharge", "operator", "amount", "number"}), ListFactory.listOf(new String[]{"operator", "amount", "recharge", "number"}), ListFactory.listOf(new String[]{"number", "recharge", "operator", "amount"}), ListFactory.listOf(new String[]{"recharge", "operator", "amount", "mobile"}), ListFactory.listOf(new String[]{"recharge", "operator", "amount", "customer"}), ListFactory.listOf(new String[]{"recharge", "operator", "amount", "vc"}), ListFactory.listOf(new String[]{"operator", "amount", "recharge", "customer"}), ListFactory.listOf(new String[]{"operator", "amount", "recharge", "vc"}), ListFactory.listOf(new String[]{"operator", "amount", "recharge", "box"})});
        ListFactory.listOf(new PatternSpec[]{new PatternSpec("recharge\\s+in\\s+([a-zA-Z]+)\\s+(\\d{1,5})\\s+(number\\s+is|number)\\s+(\\d{8,15})"), new PatternSpec("recharge\\s+([a-zA-Z]+)\\s+(\\d{1,5})\\s+(for\\s+number|number|mobile)\\s+(\\d{8,15})"), new PatternSpec("([a-zA-Z]+)\\s+(\\d{1,5})\\s+recharge\\s+(number\\s+is|number|mobile)\\s+(\\d{8,15})"), new PatternSpec("recharge\\s+([a-zA-Z]+)\\s+(\\d{1,5})\\s+karo\\s+number\\s+(\\d{8,15})"), new PatternSpec("([a-zA-Z]+)\\s+(\\d{1,5})\\s+ka\\s+recharge\\s+number\\s+(\\d{8,15})"), new PatternSpec("raashi\\s+number\\s+is\\s+(\\d{8,15})\\s+([a-zA-Z]+)\\s+(\\d{1,5})")});
        // Maps digit words in both Devanagari and Gujarati script to the strings "0" to "9".
        // Values are Strings, unlike the tens maps, which hold Integers.
        this.hindiDigits = MapFactory.mapOf(new KeyValuePair("एक", "1"), new KeyValuePair("दो", "2"), new KeyValuePair("तीन", "3"), new KeyValuePair("चार", "4"), new KeyValuePair("पांच", "5"), new KeyValuePair("छह", "6"), new KeyValuePair("सात", "7"), new KeyValuePair("आठ", "8"), new KeyValuePair("नौ", "9"), new KeyValuePair("शून्य", "0"), new KeyValuePair("એક", "1"), new KeyValuePair("બે", "2"), new KeyValuePair("ત્રણ", "3"), new KeyValuePair("ચાર", "4"), new KeyValuePair("પાંચ", "5"), new KeyValuePair("છ", "6"), new KeyValuePair("સાત", "7"), new KeyValuePair("આઠ", "8"), new KeyValuePair("નવ", "9"), new KeyValuePair("શૂન્ય", "0"));
        // Holds the English digit words plus every entry of hindiDigits, so any key found in
        // hindiDigits is also found here.
        this.gujaratiDigits = MapFactory.mapOf(new KeyValuePair("zero", "0"), new KeyValuePair("one", "1"), new KeyValuePair("two", "2"), new KeyValuePair("three", "3"), new KeyValuePair("four", "4"), new KeyValuePair("five", "5"), new KeyValuePair("six", "6"), new KeyValuePair("seven", "7"), new KeyValuePair("eight", "8"), new KeyValuePair("nine", "9"), new KeyValuePair("एक", "1"), new KeyValuePair("दो", "2"), new KeyValuePair("तीन", "3"), new KeyValuePair("चार", "4"), new KeyValuePair("पांच", "5"), new KeyValuePair("छह", "6"), new KeyValuePair("सात", "7"), new KeyValuePair("आठ", "8"), new KeyValuePair("नौ", "9"), new KeyValuePair("शून्य", "0"), new KeyValuePair("એક", "1"), new KeyValuePair("બે", "2"), new KeyValuePair("ત્રણ", "3"), new KeyValuePair("ચાર", "4"), new KeyValuePair("પાંચ", "5"), new KeyValuePair("છ", "6"), new KeyValuePair("સાત", "7"), new KeyValuePair("આઠ", "8"), new KeyValuePair("નવ", "9"), new KeyValuePair("શૂન્ય", "0"));
        // Only ten to nineteen and multiples of ten are listed, as Integers. One to nine and
        // hundreds have no entry here.
        this.englishNumbers = MapFactory.mapOf(new KeyValuePair("ten", 10), new KeyValuePair("eleven", 11), new KeyValuePair("twelve", 12), new KeyValuePair("thirteen", 13), new KeyValuePair("fourteen", 14), new KeyValuePair("fifteen", 15), new KeyValuePair("sixteen", 16), new KeyValuePair("seventeen", 17), new KeyValuePair("eighteen", 18), new KeyValuePair("nineteen", 19), new KeyValuePair("twenty", 20), new KeyValuePair("thirty", 30), new KeyValuePair("forty", 40), new KeyValuePair("fifty", 50), new KeyValuePair("sixty", 60), new KeyValuePair("seventy", 70), new KeyValuePair("eighty", 80), new KeyValuePair("ninety", 90));
        // Multiples of ten from twenty to ninety only; ten and the teens have no entry in this map
        // or in gujaratiTens.
        this.hindiTens = MapFactory.mapOf(new KeyValuePair("बीस", 20), new KeyValuePair("तीस", 30), new KeyValuePair("चालीस", 40), new KeyValuePair("पचास", 50), new KeyValuePair("साठ", 60), new KeyValuePair("सत्तर", 70), new KeyValuePair("अस्सी", 80), new KeyValuePair("नब्बे", 90));
        this.gujaratiTens = MapFactory.mapOf(new KeyValuePair("વીસ", 20), new KeyValuePair("ત્રીસ", 30), new KeyValuePair("ચાલીસ", 40), new KeyValuePair("પચાસ", 50), new KeyValuePair("સાઠ", 60), new KeyValuePair("સિત્તેર", 70), new KeyValuePair("એંસી", 80), new KeyValuePair("નેવું", 90));
    }

    public final void releaseRecognizer() {
        // A null token removes every pending callback and message, so none can reach the
        // recognizer after it is destroyed.
        this.handler.removeCallbacksAndMessages((Object) null);
        SpeechRecognizer speechRecognizer = this.recognizer;
        if (speechRecognizer != null) {
            try {
                speechRecognizer.cancel();
            } catch (Exception e) {
            }
            // Kept in its own try so a failing cancel still lets destroy run.
            try {
                speechRecognizer.destroy();
            } catch (Exception e2) {
            }
        }
        // Cleared even if destroy threw; a second call then only clears the handler.
        this.recognizer = null;
    }
}
