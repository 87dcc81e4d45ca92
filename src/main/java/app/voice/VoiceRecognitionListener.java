/*
 * Receives Android speech-recognition callbacks for a VoiceSearchController and turns the final
 * transcript into navigation inside the app. Speech-activity callbacks refresh the controller's
 * lastSpeechTime, while errors and results dismiss the controller's dialog and finish by calling
 * controller.reset(). A result's first transcript is lowercased and run through several extraction
 * passes that read the controller's command words, replacement map and number-word maps to pull
 * out a command, an amount and a long account or mobile number. The raw transcript is then matched
 * against the service menu titles allowed for the current user role: one match navigates directly,
 * several open the prefilled search bar, and none asks whether to search manually.
 */
package app.voice;

import app.callbacks2.TaskFunction0;
import app.callbacks2.TaskFunction1;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.widget.ImageView;

import com.galvilix.activity.ParentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import app.menu.MemberSession;
import app.menu.ServiceMenuHelper;

import kotlin.sequences.SequencesKt;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.report.DialogHelper;

import app.model2.MenuItem2;

import kotlin.collections.CollectionsKt;

/**
 * Holds no state of its own; everything it reads or writes lives on the shared controller.
 */
public final class VoiceRecognitionListener implements RecognitionListener {
    /**
     * Source of the dialog, recognizer, activity, word lists and maps, and the lastSpeechTime
     * stamp that several callbacks refresh.
     */
    public final VoiceSearchController controller;

    public VoiceRecognitionListener(VoiceSearchController controller) {
        this.controller = controller;
    }

    @Override // android.speech.RecognitionListener
    public void onReadyForSpeech(Bundle bundle) {
    }

    /**
     * Start of speech counts as activity, so the stamp is refreshed here as well as on every
     * volume change below.
     */
    @Override // android.speech.RecognitionListener
    public void onBeginningOfSpeech() {
        this.controller.lastSpeechTime = System.currentTimeMillis();
    }

    /**
     * Fires repeatedly while audio arrives, so lastSpeechTime tracks the most recent sound level
     * change, not just the start of speech.
     */
    @Override // android.speech.RecognitionListener
    public void onRmsChanged(float f) {
        this.controller.lastSpeechTime = System.currentTimeMillis();
    }

    @Override // android.speech.RecognitionListener
    public void onBufferReceived(byte[] bArr) {
    }

    @Override // android.speech.RecognitionListener
    public void onEndOfSpeech() {
    }

    @Override // android.speech.RecognitionListener
    public void onError(int i) {
        // The dialog is dismissed before any message so the error text is not hidden behind it.
        Dialog dialog = this.controller.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Code 5 is SpeechRecognizer.ERROR_CLIENT and code 7 is ERROR_NO_MATCH; every other code
        // is shown raw, e.g. "Voice error: 2".
        if (i != 5) {
            if (i != 7) {
                this.controller.showMessage("Voice error: " + i);
            } else {
                // No match: start listening again
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                // A fresh free-form Hindi (hi-IN) request asking for one result, sent to the same
                // recognizer if it still exists.
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.LANGUAGE", "hi-IN");
                intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
                SpeechRecognizer speechRecognizer = this.controller.recognizer;
                if (speechRecognizer != null) {
                    speechRecognizer.startListening(intent);
                }
            }
        } else {
            this.controller.showMessage("Speech recognizer client error. Please try again.");
        }
        // Runs after whichever branch was taken, so every error code ends with the controller
        // reset.
        this.controller.reset();
    }

    @Override // android.speech.RecognitionListener
    public void onResults(Bundle bundle) {
        ArrayList<String> stringArrayList;
        Dialog dialog = this.controller.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Only the first (highest-ranked) transcript is used; a null bundle, missing list or empty
        // list all yield null.
        String strM = (bundle == null || (stringArrayList = bundle.getStringArrayList("results_recognition")) == null) ? null : (String) CollectionsKt.firstOrNull(stringArrayList);
        // A transcript of only whitespace is treated like no transcript: the controller is reset
        // and nothing is parsed or navigated.
        if (strM == null || StringsKt.isBlank(strM)) {
            this.controller.reset();
            return;
        }
        VoiceSearchController voiceSearchController = this.controller;
        Log.e("TAG", "parseText: " + strM);
        // Lowercased with Locale.ROOT so matching does not depend on the device language.
        String textLowerCase = strM.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(textLowerCase, "toLowerCase(...)");
        // Plain single-space split; consecutive spaces give empty tokens, which simply never match
        // below.
        List arrayListB = StringsKt.split(textLowerCase.toLowerCase(Locale.ROOT), new String[]{" "}, false, 0);
        String str = null;
        commandSearch:
        for (Object commandWord : voiceSearchController.commandWords) {
            String candidate = (String) commandWord;
            Iterator it2 = arrayListB.iterator();
            while (it2.hasNext()) {
                // Substring test per token, e.g. a command "pay bill" becomes "paybill" and
                // matches a token "paybill" but not the separate tokens "pay" and "bill".
                if (StringsKt.contains((String) it2.next(), StringsKt.replace(candidate, " ", "", false), false)) {
                    str = candidate;
                    break commandSearch;
                }
            }
        }
        ParsedVoiceCommand parsedVoiceCommand = null;
        // The quick path needs all three parts: a command word, a 2–4 digit token read as the
        // amount, and an 8–15 digit token read as the number; if either number is missing,
        // parsedVoiceCommand stays null and the slower extraction runs.
        if (str != null) {
            String str2 = null;
            for (Object next : arrayListB) {
                // matches() requires the whole token to be digits, so "500" qualifies but "rs500"
                // does not; the first such token wins.
                if (Pattern.compile("\\d{2,4}").matcher((String) next).matches()) {
                    str2 = (String) next;
                    break;
                }
            }
            Integer numE = str2 != null ? StringsKt.toIntOrNull(str2) : null;
            String str3 = null;
            for (Object next2 : arrayListB) {
                if (Pattern.compile("\\d{8,15}").matcher((String) next2).matches()) {
                    str3 = (String) next2;
                    break;
                }
            }
            if (numE != null && str3 != null) {
                parsedVoiceCommand = new ParsedVoiceCommand(str, numE, str3);
            }
        }
        if (parsedVoiceCommand == null) {
            // Each replacement is applied in the map's iteration order to the whole lowercased
            // text, so one replacement's output can be changed by a later one.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) voiceSearchController.replacements).entrySet()) {
                textLowerCase = StringsKt.replace(textLowerCase, (String) entry.getKey(), (String) entry.getValue(), false);
            }
            String str5 = null;
            for (Object next3 : voiceSearchController.commandWords) {
                String str4 = (String) next3;
                if (StringsKt.contains(textLowerCase, StringsKt.replace(str4, " ", "", false), false) || StringsKt.contains(textLowerCase, str4, false)) {
                    str5 = str4;
                    break;
                }
            }
            List listB = StringsKt.split(textLowerCase, new String[]{" "}, false, 0);
            // Alphanumeric runs of the replaced text, each passed through TaskFunction1(12), feed
            // both the amount scan and the later number fallback.
            List listX = SequencesKt.toList(SequencesKt.map(new Regex("[a-zA-Z0-9]+").findAll(textLowerCase, 0), new TaskFunction1(12)));
            // Exact-token markers after which the rest of the sentence is read as an account or
            // mobile number.
            List listF = CollectionsKt.listOf("number", "mobile", "id", "customer", "cust", "vc", "box");
            int size = listX.size();
            int i = -1;
            Integer numE2 = null;
            for (int i2 = 0; i2 < size; i2++) {
                String str6 = (String) listX.get(i2);
                String strToLowerCase2 = str6.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(strToLowerCase2, "toLowerCase(...)");
                // Substring tests, so any token containing these letters (including "id" inside a
                // longer word) marks the keyword position.
                if (StringsKt.contains(strToLowerCase2, "mobile", false) || StringsKt.contains(strToLowerCase2, "number", false) || StringsKt.contains(strToLowerCase2, "account", false) || StringsKt.contains(strToLowerCase2, "id", false)) {
                    i = i2;
                } else if (i == -1 || i2 <= i) {
                    String digits = Pattern.compile("[^0-9]").matcher(strToLowerCase2).replaceAll("");
                    // Amounts must have 2 to 7 digits after stripping non-digits, so "5" is
                    // ignored and "1234567" fits within int range.
                    if (digits.length() != 0 && digits.length() <= 7 && digits.length() >= 2) {
                        int parsedAmount = Integer.parseInt(digits);
                        if (i2 > 0) {
                            String lowerCase = ((String) listX.get(i2 - 1)).toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                            // An amount right after a payment word wins
                            if (StringsKt.contains(lowerCase, "send", false) || StringsKt.contains(lowerCase, "pay", false) || StringsKt.contains(lowerCase, "money", false) || StringsKt.contains(lowerCase, "amount", false)) {
                                numE2 = parsedAmount;
                                break;
                            }
                        }
                        // Without a payment word just before it, the amount is only tentative and
                        // a later qualifying token replaces it; e.g. tokens "pay", "500" stop at
                        // 500, while "500", "700" end with 700.
                        numE2 = parsedAmount;
                    }
                }
            }
            Map map = voiceSearchController.extraWords;
            Map map2 = voiceSearchController.stringWords;
            Map map3 = voiceSearchController.numberWords;
            Map map4 = voiceSearchController.digitWords;
            // Drops punctuation so tokens like "five," match the number-word map keys.
            String strReplaceAll = Pattern.compile("[^a-zA-Z0-9\\s]").matcher(textLowerCase).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(strReplaceAll, "replaceAll(...)");
            Locale locale2 = Locale.ROOT;
            String strToLowerCase3 = strReplaceAll.toLowerCase(locale2);
            Intrinsics.checkNotNullExpressionValue(strToLowerCase3, "toLowerCase(...)");
            String string3 = StringsKt.trim(strToLowerCase3).toString();
            // Manual split on whitespace runs: text with no whitespace becomes one token,
            // otherwise each gap cuts the text and the tail after the last gap is added after the
            // loop.
            Matcher matcher = CommonUtils.compileMatcher("\\s+", "compile(...)", string3, "input", string3);
            List tokens;
            if (!matcher.find()) {
                tokens = CollectionsKt.listOf(string3.toString());
            } else {
                ArrayList arrayList = new ArrayList(10);
                tokens = arrayList;
                int iStart = 0;
                do {
                    arrayList.add(string3.subSequence(iStart, matcher.start()).toString());
                    iStart = matcher.end();
                } while (matcher.find());
                arrayList.add(string3.subSequence(iStart, string3.length()).toString());
            }
            // Blank tokens (e.g. from an all-whitespace string) are removed before word expansion.
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : tokens) {
                if (!StringsKt.isBlank((String) obj)) {
                    arrayList2.add(obj);
                }
            }
            int i4 = 0;
            ArrayList arrayList3 = new ArrayList();
            // Expand spoken "double"/"triple" into repeated following words
            while (i4 < arrayList2.size()) {
                String str7 = (String) arrayList2.get(i4);
                int repeatCount;
                switch (str7) {
                    case "double":
                    case "\u0921\u092c\u0932":
                    case "\u0aa1\u0aac\u0ab2":
                        repeatCount = 2;
                        break;
                    case "triple":
                    case "\u0a9f\u0acd\u0ab0\u0abf\u0aaa\u0ab2":
                    case "\u091f\u094d\u0930\u093f\u092a\u0932":
                        repeatCount = 3;
                        break;
                    default:
                        arrayList3.add(arrayList2.get(i4));
                        i4++;
                        continue;
                }
                // "double five" yields "five five" and "triple 0" yields "0 0 0"; a trailing
                // double or triple with nothing after it adds nothing.
                int i6 = i4 + 1;
                if (i6 < arrayList2.size()) {
                    for (int r = 0; r < repeatCount; r++) {
                        arrayList3.add(arrayList2.get(i6));
                    }
                }
                // Skips both the multiplier and the word it repeated, since that word was already
                // emitted.
                i4 += 2;
            }
            StringBuilder sb = new StringBuilder();
            int i7 = 0;
            while (i7 < arrayList3.size()) {
                String str8 = (String) arrayList3.get(i7);
                Pattern patternCompile = Pattern.compile("\\d+");
                Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
                Intrinsics.checkNotNullParameter(str8, "input");
                // Tokens are turned into a digit string: literal digits first, then digitWords,
                // numberWords, stringWords and extraWords, in that priority; tokens in none of
                // them are dropped.
                if (patternCompile.matcher(str8).matches()) {
                    sb.append(str8);
                } else if (map4.containsKey(str8)) {
                    sb.append((String) map4.get(str8));
                } else if (map3.containsKey(str8)) {
                    int nextIndex = i7 + 1;
                    // A tens word followed by a digit word is summed
                    if (nextIndex < arrayList3.size() && map4.containsKey(arrayList3.get(nextIndex))) {
                        Object obj2 = map3.get(str8);
                        Intrinsics.checkNotNull(obj2);
                        int iIntValue = ((Number) obj2).intValue();
                        Object obj3 = map4.get(arrayList3.get(nextIndex));
                        Intrinsics.checkNotNull(obj3);
                        // Tens plus unit are added arithmetically, e.g. if numberWords maps
                        // "twenty" to 20 and digitWords maps "five" to "5", the pair becomes "25"
                        // and both tokens are consumed.
                        sb.append(Integer.parseInt((String) obj3) + iIntValue);
                        i7 += 2;
                        continue;
                    }
                    // A tens word without a following digit word is appended alone, e.g. "twenty"
                    // gives "20".
                    sb.append(map3.get(str8));
                    i7 = nextIndex;
                    continue;
                } else if (map2.containsKey(str8)) {
                    sb.append(map2.get(str8));
                } else if (map.containsKey(str8)) {
                    sb.append(map.get(str8));
                }
                i7++;
            }
            String string4 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(string4, "toString(...)");
            // Values from the maps may contain spaces; removing them gives the compact number,
            // which only counts as an account number at 8 or more characters.
            String strI = StringsKt.replace(string4, " ", "", false);
            String accountNumber = strI.length() >= 8 ? strI : null;
            // Finds the index of the first space-split token exactly equal to a marker, or -1 if
            // none is present.
            Iterator it6 = listB.iterator();
            int i8 = 0;
            while (true) {
                if (it6.hasNext()) {
                    if (listF.contains((String) it6.next())) {
                        break;
                    }
                    i8++;
                } else {
                    i8 = -1;
                    break;
                }
            }
            // Everything after the marker is joined without separators, e.g. "mobile 98765 43210"
            // gives "9876543210"; at 5 or more characters this replaces the number from the word
            // pass.
            if (i8 != -1) {
                StringBuilder sb2 = new StringBuilder();
                for (int i9 = i8 + 1; i9 < listB.size(); i9++) {
                    String strReplaceAll2 = Pattern.compile("[^a-zA-Z0-9]").matcher((CharSequence) listB.get(i9)).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(strReplaceAll2, "replaceAll(...)");
                    if (strReplaceAll2.length() > 0) {
                        sb2.append(strReplaceAll2);
                    }
                }
                if (sb2.length() >= 5) {
                    accountNumber = sb2.toString();
                }
            }
            VoiceExtracted paymentDetails;
            if (accountNumber != null) {
                paymentDetails = new VoiceExtracted(numE2, accountNumber);
            } else {
                // Fallback when neither pass produced a number: the first token carrying at least
                // 8 digits is used, taking only its digits.
                Iterator it7 = listX.iterator();
                while (it7.hasNext()) {
                    String str9 = (String) it7.next();
                    if (!Pattern.compile("^[0-9]+$").matcher(str9).matches()) {
                        boolean hasPrefix = false;
                        Iterator it8 = CollectionsKt.listOf("vc", "id", "ts", "tb", "dth").iterator();
                        while (it8.hasNext()) {
                            if (StringsKt.startsWith(str9, (String) it8.next(), false)) {
                                hasPrefix = true;
                                break;
                            }
                        }
                        if (hasPrefix) {
                            str9 = Pattern.compile("[^a-zA-Z0-9]").matcher(str9).replaceAll("");
                        } else {
                            str9 = Pattern.compile("[^0-9]").matcher(str9).replaceAll("");
                        }
                        Intrinsics.checkNotNullExpressionValue(str9, "replaceAll(...)");
                    }
                    String strReplaceAll3 = Pattern.compile("[^0-9]").matcher(str9).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(strReplaceAll3, "replaceAll(...)");
                    // Once accountNumber is set, later tokens are skipped, so the earliest long
                    // number wins.
                    if (strReplaceAll3.length() == 0 || strReplaceAll3.length() < 8 || accountNumber != null) {
                        continue;
                    }
                    accountNumber = strReplaceAll3;
                }
                // The word-pass string is used only if it reaches 8 characters.
                String fallbackNumber = accountNumber != null || strI.length() < 8 ? accountNumber : strI;
                paymentDetails = new VoiceExtracted(numE2, fallbackNumber);
            }
            String string5 = String.valueOf(paymentDetails.amount);
            // A null amount becomes the text "null", which strips to "" and makes parseInt throw;
            // the exception is swallowed.
            try {
                if (string5.length() != 0) {
                    Pattern patternCompile2 = Pattern.compile("[^0-9]");
                    Intrinsics.checkNotNullExpressionValue(patternCompile2, "compile(...)");
                    Integer.parseInt(patternCompile2.matcher(string5).replaceAll(""));
                }
            } catch (Exception unused) {
            }
            String string6 = String.valueOf(paymentDetails.idOrMobile);
            if (string6.length() != 0) {
                Pattern patternCompile3 = Pattern.compile("[^0-9]");
                Intrinsics.checkNotNullExpressionValue(patternCompile3, "compile(...)");
                patternCompile3.matcher(string6).replaceAll("");
            }
        }
        final ParentActivity parentActivity = voiceSearchController.activity;
        if (strM.length() > 0) {
            // Menu lookup uses the raw transcript, not the extracted command, filtered to services
            // for the current user role.
            ArrayList listFilterServices = ServiceMenuHelper.filterServices(strM, MemberSession.instance.getUserRole2(), false);
            ArrayList arrayList5 = new ArrayList();
            for (Object obj4 : listFilterServices) {
                MenuItem2 menuItem2 = (MenuItem2) obj4;
                // Case-insensitive match in either direction, so a spoken "recharge" matches a
                // title "Mobile Recharge" and a title "Pay" matches "pay my bill".
                if (strM.equalsIgnoreCase(menuItem2.title) || StringsKt.contains(strM, menuItem2.title, true) || StringsKt.contains(menuItem2.title, strM, true)) {
                    arrayList5.add(obj4);
                }
            }
            ArrayList arrayList6 = new ArrayList();
            CollectionsKt.toCollection(arrayList5, arrayList6);
            if (!arrayList6.isEmpty() && !listFilterServices.isEmpty()) {
                // Only an unambiguous single match navigates directly, using that item's title and
                // screenType.
                if (arrayList6.size() == 1) {
                    ParentActivity.navigate(parentActivity, parentActivity, ((MenuItem2) arrayList6.get(0)).title, ((MenuItem2) arrayList6.get(0)).screenType, null, null, 24);
                } else {
                    // ivSearch is a Kotlin lateinit property; reading it before it is set throws
                    // UninitializedPropertyAccessException instead of continuing with null.
                    ImageView ivSearch = parentActivity.ivSearch;
                    if (ivSearch == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivSearch");
                        throw null;
                    }
                    parentActivity.toggleSearchBar(ivSearch, true);
                    parentActivity.getEtSearch().setText(strM);
                }
            } else {
                // With no matching title, the user is asked whether to search manually; the
                // TaskFunction0 callback carries the activity and the transcript.
                DialogHelper.showConfirmDialog(parentActivity, "No Menu Found To Navigate\n\nWould you like to search it manually?", true, new TaskFunction0(3, parentActivity, strM));
            }
        } else {
            // Not reachable in practice, since a blank transcript already returned early.
            DialogHelper.showAlert(2, parentActivity, "Voice Search Error!", "No Voice Data Found, Please Try Again.");
        }
        // Reached after navigation, search or dialog is started, so the controller is reset while
        // the chosen screen or dialog stays open.
        voiceSearchController.reset();
    }

    @Override // android.speech.RecognitionListener
    public void onPartialResults(Bundle bundle) {
        ArrayList<String> stringArrayList;
        // Only a non-empty partial transcript counts as speech activity; empty or missing partials
        // leave the stamp unchanged.
        if (bundle == null || (stringArrayList = bundle.getStringArrayList("results_recognition")) == null || stringArrayList.isEmpty()) {
            return;
        }
        this.controller.lastSpeechTime = System.currentTimeMillis();
    }

    @Override // android.speech.RecognitionListener
    public void onEvent(int i, Bundle bundle) {
    }
}
