/*
 * Holds the state for voice input tied to a ParentActivity: a main-thread Handler, a slot for a
 * SpeechRecognizer and lookup tables built once in the constructor. The constructor lowercases a
 * fixed list of operator names and builds maps from spoken number words in English, Devanagari and
 * Gujarati script to digit strings or integer values. It then exposes the same objects again
 * through alias fields. reset and releaseRecognizer tear down the session by clearing pending
 * Handler work, cancelling and destroying any recognizer, and dropping the reference.
 */
package app.voice;

import app.callbacks2.VoiceResultListener;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.widget.Toast;

import com.galvilix.activity.ParentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.text.Regex;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class VoiceSearchController {

    public final ParentActivity activity;
    public final VoiceResultListener callback;
    /**
     * Bound to the main Looper, so anything posted through it runs on the UI thread;
     * releaseRecognizer clears everything queued on it.
     */
    public final Handler handler;
    /**
     * Cleared to null by releaseRecognizer after cancel and destroy, so a non-null value means a
     * recognizer that has not been torn down yet.
     */
    public SpeechRecognizer recognizer;
    public Dialog dialog;
    public long lastSpeechTime;
    public final Object hindiDigits;
    public final ArrayList operatorNames;
    public final Object gujaratiDigits;
    public final Object englishNumbers;
    public final Object hindiTens;
    public final Object gujaratiTens;
    public final List commandWords;
    public final Object replacements;
    public final Map digitWords;
    public final Map numberWords;
    public final Map stringWords;
    public final Map extraWords;

    public VoiceSearchController(ParentActivity activity, VoiceResultListener callback) {
        this.activity = activity;
        this.callback = callback;
        this.handler = new Handler(Looper.getMainLooper());
        ArrayList operators = (ArrayList) CollectionsKt.plus(CollectionsKt.listOf(new String[]{"jio", "airtel", "vi", "vodafone", "idea", "bsnl", "mtnl"}), CollectionsKt.listOf(new String[]{"tatasky", "tata sky", "airtel dth", "dish tv", "d2h", "videocon", "sun direct"}));
        // collectionSizeOrDefault returns the real size for a Collection, so the list is presized
        // to 14 entries (7 plus 7); 10 is only the fallback for non-collections.
        ArrayList lowerCaseNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(operators, 10));
        int size = operators.size();
        for (int index = 0; index < size; index++) {
            // Locale.ROOT keeps lowercasing independent of the device locale, so a locale such as
            // Turkish cannot change how letters like i fold. Every entry is already lowercase, so
            // the result matches the input in order and content.
            lowerCaseNames.add(((String) operators.get(index)).toLowerCase(Locale.ROOT));
        }
        this.operatorNames = lowerCaseNames;
        // The phrase orders and patterns below are built but their results are not kept
        CollectionsKt.listOf(new List[]{CollectionsKt.listOf(new String[]{"recharge", "operator", "amount", "number"}), CollectionsKt.listOf(new String[]{"operator", "amount", "recharge", "number"}), CollectionsKt.listOf(new String[]{"number", "recharge", "operator", "amount"}), CollectionsKt.listOf(new String[]{"recharge", "operator", "amount", "mobile"}), CollectionsKt.listOf(new String[]{"recharge", "operator", "amount", "customer"}), CollectionsKt.listOf(new String[]{"recharge", "operator", "amount", "vc"}), CollectionsKt.listOf(new String[]{"operator", "amount", "recharge", "customer"}), CollectionsKt.listOf(new String[]{"operator", "amount", "recharge", "vc"}), CollectionsKt.listOf(new String[]{"operator", "amount", "recharge", "box"})});
        CollectionsKt.listOf(new Regex[]{new Regex("recharge\\s+in\\s+([a-zA-Z]+)\\s+(\\d{1,5})\\s+(number\\s+is|number)\\s+(\\d{8,15})"), new Regex("recharge\\s+([a-zA-Z]+)\\s+(\\d{1,5})\\s+(for\\s+number|number|mobile)\\s+(\\d{8,15})"), new Regex("([a-zA-Z]+)\\s+(\\d{1,5})\\s+recharge\\s+(number\\s+is|number|mobile)\\s+(\\d{8,15})"), new Regex("recharge\\s+([a-zA-Z]+)\\s+(\\d{1,5})\\s+karo\\s+number\\s+(\\d{8,15})"), new Regex("([a-zA-Z]+)\\s+(\\d{1,5})\\s+ka\\s+recharge\\s+number\\s+(\\d{8,15})"), new Regex("raashi\\s+number\\s+is\\s+(\\d{8,15})\\s+([a-zA-Z]+)\\s+(\\d{1,5})")});
        // Maps Devanagari and Gujarati digit words to the one-character strings "0" to "9". No key
        // repeats, so mapOf keeps all 20 pairs.
        this.hindiDigits = MapsKt.mapOf(new Pair("एक", "1"), new Pair("दो", "2"), new Pair("तीन", "3"), new Pair("चार", "4"), new Pair("पांच", "5"), new Pair("छह", "6"), new Pair("सात", "7"), new Pair("आठ", "8"), new Pair("नौ", "9"), new Pair("शून्य", "0"), new Pair("એક", "1"), new Pair("બે", "2"), new Pair("ત્રણ", "3"), new Pair("ચાર", "4"), new Pair("પાંચ", "5"), new Pair("છ", "6"), new Pair("સાત", "7"), new Pair("આઠ", "8"), new Pair("નવ", "9"), new Pair("શૂન્ય", "0"));
        // Holds the same 20 pairs as hindiDigits plus the English words zero to nine, giving 30
        // entries.
        this.gujaratiDigits = MapsKt.mapOf(new Pair("zero", "0"), new Pair("one", "1"), new Pair("two", "2"), new Pair("three", "3"), new Pair("four", "4"), new Pair("five", "5"), new Pair("six", "6"), new Pair("seven", "7"), new Pair("eight", "8"), new Pair("nine", "9"), new Pair("एक", "1"), new Pair("दो", "2"), new Pair("तीन", "3"), new Pair("चार", "4"), new Pair("पांच", "5"), new Pair("छह", "6"), new Pair("सात", "7"), new Pair("आठ", "8"), new Pair("नौ", "9"), new Pair("शून्य", "0"), new Pair("એક", "1"), new Pair("બે", "2"), new Pair("ત્રણ", "3"), new Pair("ચાર", "4"), new Pair("પાંચ", "5"), new Pair("છ", "6"), new Pair("સાત", "7"), new Pair("આઠ", "8"), new Pair("નવ", "9"), new Pair("શૂન્ય", "0"));
        // Unlike the digit maps, values here are Integers: teens 10 to 19 and round tens 20 to 90.
        this.englishNumbers = MapsKt.mapOf(new Pair("ten", 10), new Pair("eleven", 11), new Pair("twelve", 12), new Pair("thirteen", 13), new Pair("fourteen", 14), new Pair("fifteen", 15), new Pair("sixteen", 16), new Pair("seventeen", 17), new Pair("eighteen", 18), new Pair("nineteen", 19), new Pair("twenty", 20), new Pair("thirty", 30), new Pair("forty", 40), new Pair("fifty", 50), new Pair("sixty", 60), new Pair("seventy", 70), new Pair("eighty", 80), new Pair("ninety", 90));
        // Covers only the round tens 20 to 90, with Integer values, in Devanagari script.
        this.hindiTens = MapsKt.mapOf(new Pair("बीस", 20), new Pair("तीस", 30), new Pair("चालीस", 40), new Pair("पचास", 50), new Pair("साठ", 60), new Pair("सत्तर", 70), new Pair("अस्सी", 80), new Pair("नब्बे", 90));
        // Gujarati-script counterpart of hindiTens with the same 20 to 90 values.
        this.gujaratiTens = MapsKt.mapOf(new Pair("વીસ", 20), new Pair("ત્રીસ", 30), new Pair("ચાલીસ", 40), new Pair("પચાસ", 50), new Pair("સાઠ", 60), new Pair("સિત્તેર", 70), new Pair("એંસી", 80), new Pair("નેવું", 90));
        // The assignments below alias the same objects rather than copying them, so commandWords
        // is the very list in operatorNames. The casts only change the static type from Object to
        // Map.
        this.commandWords = this.operatorNames;
        this.replacements = this.hindiDigits;
        this.digitWords = (Map) this.gujaratiDigits;
        this.numberWords = (Map) this.englishNumbers;
        this.stringWords = (Map) this.hindiTens;
        this.extraWords = (Map) this.gujaratiTens;
    }

    public final void reset() {
        // Delegates entirely to releaseRecognizer.
        releaseRecognizer();
    }

    public final void showMessage(String message) {
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }

    public final void releaseRecognizer() {
        // A null token removes every pending callback and message on this Handler, not just those
        // with a given token.
        this.handler.removeCallbacksAndMessages((Object) null);
        SpeechRecognizer speechRecognizer = this.recognizer;
        if (speechRecognizer != null) {
            // Each call has its own catch, so a failure in cancel still lets destroy run, and both
            // failures still reach the null assignment.
            try {
                speechRecognizer.cancel();
            } catch (Exception e) {
            }
            try {
                speechRecognizer.destroy();
            } catch (Exception e2) {
            }
        }
        // Runs even when no recognizer was set, so a second call only clears the Handler queue
        // again.
        this.recognizer = null;
    }
}
