/*
 * Routes one callback object to one of many screen actions. The integer kind set at construction
 * picks a branch in invoke, and the two constructor objects, first and second, are cast to
 * whatever that branch needs. The call argument carries per-event data such as recognized text, a
 * database connection, a location or a picked beneficiary. Kind 24 turns recognized document text
 * into a BankDocument using regular expressions chosen by document type, hands it to a repository
 * and closes the shared progress dialog. Other branches validate form fields, build tagged request
 * strings, launch capture intents, insert rows, copy text or forward to other callbacks. Kind 0
 * stores location values in static BiometricConfig fields that the enrollment kinds 26 and 18 read
 * later.
 */
package app.callbacks2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.text.TextUtils;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.sqlite.SQLiteConnection;

import com.galvilix.activity.ParentActivity;
import com.galvilix.activity.SelfBankActivity;
import com.galvilix.activity.UtilityBillActivity;
import com.galvilix.commonDMR.activities.DMRCMNAddActivity;
import com.galvilix.commonDMR.activities.DMRCMNBeneListActivity;
import com.galvilix.commonDMR.activities.DMRCMNSendActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.nppDMR.activities.NPPAddActivity;
import com.galvilix.nppDMR.activities.NPPBeneListActivity;
import com.galvilix.nppDMR.activities.NPPSendActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.adapter.OperatorAdapter;
import app.adapter.ReportAdapter;
import app.adapter.ReportAdapter3;
import app.adapter.ReportListAdapter;
import app.config.AppConfig;
import app.config.DeferredAction;
import com.google.mlkit.vision.text.Text;
import app.data.ActivityTaskRunner;
import app.data.ProgressDialogHelper;
import kotlin.text.RegexKt;
import app.database.DaoAdapters;
import app.beneficiary.SpinnerResetAction;
import app.documents.BankDocument;
import app.documents.DocumentRepository;
import app.documents.DocumentType;
import app.menu.ActionType;
import app.menu.BiometricConfig;
import app.menu.MemberSession;
import app.menu.ScreenType;
import app.menu.ServiceMenuHelper;
import app.model2.ComplaintModel;
import app.model2.CmnReportModel;
import app.model2.MemberModel;
import app.model2.MenuItem2;
import app.model2.OperatorModel;
import app.model2.SearchOption;
import app.model2.SelfBankModel;
import app.model2.SortedOption;
import app.model2.TopupReqModel;
import app.model2.UBFieldModel;
import app.model2.VoucherModel;
import app.prefs.AppPrefsHolder;
import app.report.DialogHelper;
import app.soap.ServiceType;
import scanner.BankSelectBinding;
import remittance.adapter.BeneficiaryHolder;
import app.services.ServiceHolder;
import app.services.ServiceModel;
import app.sms.RequestSender;
import binding.BillViews;
import binding.TransactionDialogBinding;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import navigation.MenuNavigator;
import npp.adapter.NppBeneficiaryHolder;
import npp.adapter.NppBeneficiaryRowHolder;
import remittance.model.BankInfo;
import remittance.model.BeneficiaryModel;
import remittance.model.BankInfo;
import remittance.model.BeneficiaryModel;

/**
 * Callback shared by several screens; {@code kind} selects which action runs.
 */
public final class BillParserTask implements Function1<Object, Object> {
   /**
    * Selects the branch in invoke. Each value fixes what first, second and the invoke argument
    * must be, and a mismatch surfaces as a ClassCastException at the first cast. Any value without
    * its own case falls to the default clipboard branch.
    */
   public final int kind;
   /**
    * Context object for the chosen branch, usually the screen, adapter or binding that owns the
    * action. For kind 24 it is the BankSelectBinding that holds the document type, holder name,
    * file data and repository.
    */
   public final Object first;
   /**
    * Second context object, usually the model or view the action works on. For kind 24 it is the
    * Bitmap stored on the parsed document.
    */
   public final Object second;

   /**
    * Only stores the three values and checks nothing, so a wrong pairing of kind and objects fails
    * later inside invoke rather than here.
    */
   public BillParserTask(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   // Builds a BankDocument from the recognized text according to the selected document type.
   private final Object parseBill(Object input) {
      // Kind 24 supplies the binding as first and the captured image as second. The input is the
      // recognizer's Text result, and its full string drives every parsing branch below.
      BankSelectBinding binding = (BankSelectBinding) this.first;
      Bitmap finalBitmap = (Bitmap) this.second;
      String raw = ((Text) input).getText();
      DocumentType type = binding.documentType;
      BankDocument doc = new BankDocument();
      doc.type = type;
      // The switch keys on the enum's ordinal, so reordering the DocumentType constants would send
      // documents to the wrong parser. Ordinals 5 and 13 have no case here and reach the default
      // branch.
      switch (type.ordinal()) {
      case 0: {
         // Ordinal 0 looks for a number written as three space-separated groups of four digits,
         // such as 1234 5678 9012, and a date in month/day/year form whose month runs from 01 to
         // 12. The spaces in the number are removed after the switch.
         doc.name = BankSelectBinding.extractName(raw);
         doc.number = BankSelectBinding.findMatch(raw, "\\b\\d{4}\\s\\d{4}\\s\\d{4}\\b");
         doc.address = BankSelectBinding.extractAddress(raw);
         doc.dateOfBirth = BankSelectBinding.findMatch(raw, "(0[1-9]|1[0-2])\\/[0-3][0-9]\\/\\d{4}");
         break;
      }
      case 1: {
         // Ordinal 1 extracts nothing and leaves every text field empty, so only the fields set
         // after the switch carry data.
         doc.name = "";
         doc.number = "";
         doc.address = "";
         doc.dateOfBirth = "";
         break;
      }
      case 2: {
         doc.name = BankSelectBinding.extractName(raw);
         // A null from extractNumber becomes an empty string, because the step after the switch
         // calls replace on the number.
         doc.number = BankSelectBinding.extractNumber(raw) == null ? "" : BankSelectBinding.extractNumber(raw);
         // Any text shaped like two digits, slash, two digits, slash, four digits is offered to
         // findMatch as the date of birth, with no label check.
         doc.dateOfBirth = BankSelectBinding.findMatch(raw, "\\d{2}\\/\\d{2}\\/\\d{4}");
         break;
      }
      case 3: {
         doc.name = BankSelectBinding.extractName(raw);
         // The patterns run from most to least specific, and only the first non-empty result is
         // kept. A looser later pattern therefore cannot override a stricter hit.
         String[] licenseRegexList = {
            "[A-Z]{2}\\s*-?\\s*\\d{1,2}\\s*-?\\s*[A-Z0-9]{6,14}",
            "DL\\s*-?\\s*[0-9A-Z]{6,16}",
            "[A-Z]{2}\\s*\\d{2}\\s*\\d{6,12}",
            "[A-Z]{1,2}[0-9]{2}[A-Z0-9]{6,12}"
         };

         // Stays empty when no pattern produces a result, and the document then carries an empty
         // number.
         String licenseNumber = "";

         for (String regex : licenseRegexList) {
            String match = BankSelectBinding.findMatch(raw, regex);

            if (match.length() > 0) {
               // Separators that the patterns allow are removed and letters are upper-cased. For
               // example, GJ-01 20110012345 becomes GJ0120110012345.
               Pattern cleaner = Pattern.compile("[^A-Za-z0-9]");

               licenseNumber = cleaner.matcher(match)
                  .replaceAll("")
                  .toUpperCase(Locale.ROOT);
               break; // stop at first valid match
            }
         }

         doc.number = licenseNumber;
         doc.dateOfBirth = BankSelectBinding.findMatch(raw, "\\d{2}[/\\-]\\d{2}[/\\-]\\d{4}");
         doc.address = BankSelectBinding.extractAddress(raw);
         break;
      }
      case 4: {
         doc.name = BankSelectBinding.extractName(raw);
         // Ordinal 4 expects three capital letters followed by seven digits, such as ABC1234567.
         // No date is read for this type.
         doc.number = BankSelectBinding.findMatch(raw, "[A-Z]{3}\\d{7}");
         doc.address = BankSelectBinding.extractAddress(raw);
         break;
      }
      case 6: {
         doc.name = BankSelectBinding.extractName(raw);
         // Every character other than a letter, digit or newline becomes a space before matching.
         // ABC/1234567 is therefore searched as ABC 1234567, which the second pattern can match as
         // C 1234567.
         Pattern cleanPattern = Pattern.compile("[^A-Za-z0-9\\n]");
         String voterCleanRaw = cleanPattern.matcher(raw).replaceAll(" ");
         // The patterns go from a letter directly before seven digits, to a letter separated from
         // them by whitespace, to seven digits alone. Text with no letter prefix still yields a
         // number.
         String[] voterRegexList = {
            "[A-Z][0-9]{7}",
            "[A-Z]\\s*[0-9]{7}",
            "[0-9]{7}"
         };

         // Stays empty when all three patterns fail.
         String epic = "";

         for (String regex : voterRegexList) {
            String match = BankSelectBinding.findMatch(voterCleanRaw, regex);

            if (match.length() > 0) {
               Pattern cleaner = Pattern.compile("[^A-Za-z0-9]");

               // Removing the gap turns C 1234567 into C1234567.
               epic = cleaner.matcher(match)
                  .replaceAll("")
                  .toUpperCase(Locale.ROOT);
               break; // stop at first valid match
            }
         }

         // Ordinal 6 sets only the name and the number, with no address or date.
         doc.number = epic;
         break;
      }
      case 7:
      case 8: {
         // Ordinals 7 and 8 share one loose rule. Any word-bounded token of six or more capitals,
         // digits, hyphens or slashes is taken as the number.
         doc.name = BankSelectBinding.extractName(raw);
         doc.number = BankSelectBinding.findMatch(raw, "\\b[A-Z0-9\\-\\/]{6,}\\b");
         doc.address = BankSelectBinding.extractAddress(raw);
         break;
      }
      case 9: {
         // Spaces are removed only for the GSTIN search. The name and address searches below still
         // use the raw text with its spaces and line breaks.
         String gstClean = raw.replace(" ", "");

         // Extract GSTIN
         Pattern gstPattern = Pattern.compile("\\b\\d{2}[A-Z]{5}\\d{4}[A-Z]\\dZ\\d\\b");
         Matcher gstMatcher = gstPattern.matcher(gstClean);

         if (gstMatcher.find()) {
            doc.number = gstMatcher.group();
         }

         // Extract PAN from GSTIN
         if (doc.number != null && doc.number.length() != 0) {
            String gstin = doc.number;
            String pan = gstin.substring(2, 12);
            doc.pan = pan;
         }

         // Name
         String name = BankSelectBinding.findMatch(
            raw,
            "(?i)(Legal Name|Trade Name|Name)[:\\s]*([A-Za-z0-9 ,.\\-]+)"
         );
         // The label words are part of the pattern, and whatever findMatch returns for it is
         // stored as the name unchanged.
         doc.name = name;

         // Address
         String address = BankSelectBinding.findMatch(
            raw,
            "(?i)(Address|Place of Business)[:\\s\\n]*([A-Za-z0-9 ,\\-./\\n]+)"
         );
         // The address character class includes newlines, so an address block spread over several
         // lines after the label can be captured.
         doc.address = address;

         // State code (first 2 digits of the GSTIN)
         if (doc.number != null && doc.number.length() != 0) {
            String gstin = doc.number;
            // For the example GSTIN above, the state code is 24.
            String stateCode = gstin.substring(0, 2);
            doc.stateCode = stateCode;
         }
         break;
      }
      case 10: {
         String joined;

         // 1) Normalize lines
         List<String> lines = StringsKt.split(raw, new String[]{"\n"}, false, 0);
         // Sized from the source list, defaulting to 10 when the size is not known, purely as a
         // capacity hint.
         List<String> trimmedLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
         Iterator<String> lineIterator = lines.iterator();

         while (lineIterator.hasNext()) {
            String line = lineIterator.next();
            trimmedLines.add(StringsKt.trim((CharSequence) line).toString());
         }

         // Lines that are empty after trimming are left out. For example, " A ", "" and " B "
         // become A and B.
         List<String> cleanLines = new ArrayList<String>();
         Iterator<String> trimmedIterator = trimmedLines.iterator();

         while (trimmedIterator.hasNext()) {
            String it = trimmedIterator.next();
            if (it.length() > 0) {
               cleanLines.add(it);
            }
         }

         // Every later search in this branch runs on this newline-joined text; the example above
         // gives A, a newline and B.
         joined = String.join("\n", cleanLines);

         // 2) Provider detection
         String provider = "UNKNOWN";
         List<String> providers = Arrays.asList(new String[]{
            "DGVCL","MGVCL","PGVCL","UGVCL",
            "Torrent Power","TP",
            "Adani Electricity","AEML",
            "BSES Rajdhani","BRPL",
            "BSES Yamuna","BYPL",
            "Tata Power Mumbai","Tata Power Delhi",
            "BEST","BEST Mumbai",
            "WBSEDCL","PSPCL","TNEB","TANGEDCO",
            "BESCOM","CESC","UPPCL","MSEDCL","MAHADISCOM",
            "DHBVN","UHBVN","APDCL","JVVNL","JdVVNL",
            "KSEB","CSEB","HPSEBL","JKPDD"
         });

         // The first list entry found anywhere in the text, ignoring case, wins, so list order
         // decides between names that overlap. The hit is upper-cased because the consumer switch
         // compares upper-case labels. Entries that have no label there use the generic fallback.
         Iterator<String> providerIterator = providers.iterator();

         while (providerIterator.hasNext()) {
            String item = providerIterator.next();
            if (StringsKt.contains(joined, item, true)) {
               provider = item.toUpperCase(Locale.ROOT);
               break;
            }
         }

         // An insertion-ordered map collects every extracted field by key, and only some of those
         // keys are copied into the document at the end.
         Map<String, String> map = new LinkedHashMap<>();
         map.put("provider", provider);

         // 3) Amount
         List<Regex> amtPatterns = Arrays.asList(new Regex[]{
            new Regex("\u20b9\\s?([0-9]{1,3}(?:,[0-9]{3})*(?:\\.[0-9]{1,2})?)"),
            new Regex("(?i)(amount due|\u0aad\u0ab0\u0ab5\u0abe\u0aaa\u0abe\u0aa4\u0acd\u0ab0 \u0ab0\u0a95\u0aae)\\s*[:\\-]?\\s*Rs?\\.?\\s*([0-9,]+\\.?[0-9]{0,2})"),
            new Regex("Rs\\.?\\s*([0-9,]+(?:\\.[0-9]{1,2})?)")
         });

         // Stays null when no amount pattern matches, and the null is stored under "amount".
         String amountFound = null;
         Iterator<Regex> amtIterator = amtPatterns.iterator();

         while (amtIterator.hasNext()) {
            Regex spec = amtIterator.next();

            // Each Regex is turned into a java.util.regex Pattern and back into a Kotlin Regex.
            // The search itself is the Kotlin find from index 0; the Matcher only carries the
            // pattern.
            Matcher amountMatcher = spec.toPattern().matcher(joined);

            MatchResult mr = new Regex(amountMatcher.pattern()).find(joined, 0);

            if (mr != null) {
               // The first entry of getGroupValues is the whole match, and commas are removed from
               // it. For example, 1,250.00 inside the match becomes 1250.00.
               amountFound = CollectionsKt.first(mr.getGroupValues()).replace(",", "");
               break;
            }
         }

         map.put("amount", amountFound);

         // 4) Consumer / Account per provider
         String consumer = null;

         // Each provider gets a digit-count rule for its consumer number, bounded by word edges so
         // a longer digit run is not cut down to fit. matchFirst returns the whole match, which
         // for these single-group patterns is just the digits.
         switch (provider) {

            case "MGVCL":
            case "DGVCL":
            case "UGVCL":
               // Exactly eleven digits, such as 12345678901. A twelve-digit run fails the boundary
               // test and is skipped.
               consumer = BillParserTask.matchFirst("\\b([0-9]{11})\\b", joined);
               break;

            case "PGVCL":
               consumer = BillParserTask.matchFirst("\\b([0-9]{10,12})\\b", joined);
               break;

            case "WBSEDCL":
               consumer = BillParserTask.matchFirst("\\b([0-9]{9,12})\\b", joined);
               break;

            case "MSEDCL":
               consumer = BillParserTask.matchFirst("\\b([0-9]{12})\\b", joined);
               break;

            case "BEST":
            case "BEST MUMBAI":
               consumer = BillParserTask.matchFirst("\\b([0-9]{7,9})\\b", joined);
               break;

            case "ADANI ELECTRICITY":
            case "TORRENT POWER":
               consumer = BillParserTask.matchFirst("\\b([0-9]{9,12})\\b", joined);
               break;

            case "TATA POWER DELHI":
            case "TATA POWER MUMBAI":
               consumer = BillParserTask.matchFirst("\\b([0-9]{10})\\b", joined);
               break;

            case "BSES RAJDHANI":
            case "BSES YAMUNA":
               consumer = BillParserTask.matchFirst("\\b([0-9]{9})\\b", joined);
               break;

            case "BESCOM":
               consumer = BillParserTask.matchFirst("\\b([0-9]{10})\\b", joined);
               break;

            case "JVVNL":
            case "JDVVNL":
               consumer = BillParserTask.matchFirst("\\b([0-9]{8,12})\\b", joined);
               break;

            case "KSEB":
               consumer = BillParserTask.matchFirst("\\b([0-9]{13})\\b", joined);
               break;

            case "CESC":
               consumer = BillParserTask.matchFirst("\\b([0-9]{7,12})\\b", joined);
               break;

            case "APDCL":
               consumer = BillParserTask.matchFirst("\\b([0-9]{12})\\b", joined);
               break;

            case "UPPCL":
            case "JKPDD":
               consumer = BillParserTask.matchFirst("\\b([0-9]{10,12})\\b", joined);
               break;

            case "HPSEBL":
            case "CSEB":
               consumer = BillParserTask.matchFirst("\\b([0-9]{10})\\b", joined);
               break;

            case "TNEB":
            case "TANGEDCO":
               consumer = BillParserTask.matchFirst("\\b([0-9]{12})\\b", joined);
               break;

            case "PSPCL":
               consumer = BillParserTask.matchFirst("\\b([0-9]{10,14})\\b", joined);
               break;

            case "DHBVN":
            case "UHBVN":
               consumer = BillParserTask.matchFirst("\\b([0-9]{11})\\b", joined);
               break;

            // Reached for UNKNOWN and for any detected name without a label above. A labelled ID
            // is preferred; otherwise any bare run of 8 to 14 digits is used.
            default:
               // fallback generic
               List<Regex> fallback = Arrays.asList(new Regex[]{
                  new Regex("(?i)(consumer no|cid|consumer id)[:\\- ]*([A-Za-z0-9]{6,20})"),
                  new Regex("\\b([0-9]{8,14})\\b")
               });

               Iterator<Regex> fallbackIterator = fallback.iterator();

               while (fallbackIterator.hasNext()) {
                  Regex fallbackSpec = fallbackIterator.next();

                  Matcher fallbackMatcher = fallbackSpec.toPattern().matcher(joined);

                  // Same Pattern-to-Regex round trip as the amount search, scanning the joined
                  // text from index 0.
                  MatchResult mr = new Regex(fallbackMatcher.pattern()).find(joined, 0);

                  if (mr != null) {
                     // The last group is the ID itself. For "Consumer ID: AB123456" the groups are
                     // the whole match, the label and AB123456. For the bare-digit pattern the
                     // last group is the digits.
                     List<String> groups = mr.getGroupValues();
                     String last = null;

                     if (!groups.isEmpty()) {
                        int listLast = groups.size() - 1;
                        last = groups.get(listLast);
                     }

                     if (last != null) {
                        consumer = last;
                        break;
                     }
                  }
               }
               break;
         }

         // Can remain null when every rule misses; step 10 tests for that.
         map.put("consumer", consumer);

         // 5) Bill number
         Pattern billPattern =
            Pattern.compile("(?i)(bill no|bill number|invoice)\\s*[:\\-]?\\s*([A-Za-z0-9\\-]{3,25})");

         Matcher billMatcher = billPattern.matcher(joined);

         MatchResult billMatch = new Regex(billMatcher.pattern()).find(joined, 0);

         // getOrNull yields null instead of throwing when the group index is absent.
         map.put("billno", billMatch != null
            ? CollectionsKt.getOrNull(billMatch.getGroupValues(), 2)
            : null);

         // 6) Name
         Pattern namePattern =
            Pattern.compile("(?i)name\\s*[:\\-]\\s*([A-Za-z .,'\\-]{3,80})");

         Matcher nameMatcher = namePattern.matcher(joined);

         MatchResult nameMatch = new Regex(nameMatcher.pattern()).find(joined, 0);

         String extractedName = nameMatch != null
            ? CollectionsKt.getOrNull(nameMatch.getGroupValues(), 1)
            : null;

         // Without a labelled name, the first cleaned line that contains neither "electric" nor
         // "power", in any case, is used. The result is null when every line contains one of them.
         if (extractedName == null) {
            Iterator<String> nameFallbackIterator = cleanLines.iterator();
            String line;

            while (true) {
               if (!nameFallbackIterator.hasNext()) {
                  line = null;
                  break;
               }

               String item = nameFallbackIterator.next();

               if (!StringsKt.contains(item, "electric", true) &&
                  !StringsKt.contains(item, "power", true)) {
                  line = item;
                  break;
               }
            }

            extractedName = line;
         }

         map.put("name", extractedName);

         // 7) Mobile
         Pattern mobilePattern =
            Pattern.compile("(?:\\+91[\\-\\s]?)?(?:0)?([6-9]\\d{9})");

         Matcher mobileMatcher = mobilePattern.matcher(joined);

         MatchResult mobileMatch = new Regex(mobileMatcher.pattern()).find(joined, 0);

         map.put("mobile", mobileMatch != null
            ? CollectionsKt.getOrNull(mobileMatch.getGroupValues(), 1)
            : null);

         // 8) Due Date
         Pattern duePattern =
            Pattern.compile("\\d{2}[\\/\\-]\\d{2}[\\/\\-]\\d{4}");

         Matcher dueMatcher = duePattern.matcher(joined);

         MatchResult dueMatch = new Regex(dueMatcher.pattern()).find(joined, 0);

         map.put("due", dueMatch != null
            ? dueMatch.getValue()
            : null);

         // 9) UPI params
         String tr = BankSelectBinding.extractParam(joined, "tr");
         map.put("tr", tr);
         map.put("upi_amount", BankSelectBinding.extractParam(joined, "am"));

         // 10) Extract consumer from TR (fallback)
         CharSequence consumerValue = map.get("consumer");
         // Runs only when no consumer number was found and a tr value exists. The 8 to 12 digits
         // after the ATC1 prefix go under a separate key, and the consumer entry itself stays as
         // it was.
         if ((consumerValue == null || consumerValue.length() == 0) && tr != null) {
            Pattern trPattern =
               Pattern.compile("ATC1(\\d{8,12})");

            Matcher trMatcher = trPattern.matcher(tr);

            MatchResult trMatch = new Regex(trMatcher.pattern()).find(tr, 0);

            map.put("consumer_from_tr", trMatch != null
               ? CollectionsKt.getOrNull(trMatch.getGroupValues(), 1)
               : null);
         }

         // 11) Final normalization
         String amount = map.get("amount");
         String accountNo = map.get("consumer");

         if (map.get("account") == null) {
            String alt = map.get("acc");
         }

         String billNo = map.get("billno");
         String name = map.get("name");
         String mobile = map.get("mobile");
         String due = map.get("due");

         // A missing consumer number or name becomes an empty string.
         doc.number = accountNo == null ? "" : accountNo;
         doc.mobile = "" + mobile;
         doc.amount = "" + amount;
         doc.name = (name != null ? name : "");

         break;
      }
      case 11: {
         // An ordered map of bank-statement fields; a key is added only when its search found
         // something.
         Map<String, String> bankMap = new LinkedHashMap<>();

         // 1) Normalize text
         String b = raw.replace("\n", " ");
         Pattern ws = Pattern.compile("\\s{2,}");
         b = ws.matcher(b).replaceAll(" ");

         // 2) Bank detection
         List<String> bankList = Arrays.asList(new String[]{
            "HDFC","ICICI","STATE BANK","SBI","PUNJAB NATIONAL","PNB",
            "BANK OF BARODA","BOB","AXIS BANK","KOTAK","INDUSIND",
            "YES BANK","CANARA","IDBI","UNION BANK"
         });

         // The first list entry found, ignoring case, is kept in the list's own spelling. If none
         // is found an empty string is stored, and that entry is not copied into the document
         // below.
         Iterator<String> bankIterator = bankList.iterator();
         String bank = null;

         while (bankIterator.hasNext()) {
            String item = bankIterator.next();

            if (StringsKt.contains(b, item, true)) {
               bank = item;
               break;
            }
         }

         bankMap.put("bank", bank != null ? bank : "");

         // 3) Account number
         Pattern accPattern =
            Pattern.compile("(?i)(Account Number|A/c No|AC NO|Account)[:\\s]*([0-9]{6,18})");

         Matcher accMatcher = accPattern.matcher(b);

         // The search runs on the single-line text b built above, not on the raw text.
         MatchResult accMatch = new Regex(accMatcher.pattern()).find(b, 0);

         String accNo = accMatch != null
            ? CollectionsKt.getOrNull(accMatch.getGroupValues(), 2)
            : null;

         if (accNo != null) {
            bankMap.put("account", accNo);
         }

         // 4) IFSC
         Pattern ifscPattern =
            Pattern.compile("(?i)(IFSC|IFSC Code)[:\\s]*([A-Z]{4}0[A-Z0-9]{6})");

         Matcher ifscMatcher = ifscPattern.matcher(b);

         MatchResult ifscMatch = new Regex(ifscMatcher.pattern()).find(b, 0);

         String ifsc = ifscMatch != null
            ? CollectionsKt.getOrNull(ifscMatch.getGroupValues(), 2)
            : null;

         if (ifsc != null) {
            bankMap.put("ifsc", ifsc);
         }

         // 5) Name
         Pattern namePattern =
            Pattern.compile("(?i)(Customer Name|Name)[:\\s]*([A-Za-z .,'-]{3,80})");

         Matcher nameMatcher = namePattern.matcher(b);

         MatchResult nameMatch = new Regex(nameMatcher.pattern()).find(b, 0);

         String name = nameMatch != null
            ? CollectionsKt.getOrNull(nameMatch.getGroupValues(), 2)
            : null;

         if (name != null) {
            bankMap.put("name", name);
         }

         // 6) Account Type
         Pattern typePattern =
            Pattern.compile("(?i)(Savings|Current|Salary|NRE|NRO|OD Account)");

         Matcher typeMatcher = typePattern.matcher(b);

         MatchResult typeMatch = new Regex(typeMatcher.pattern()).find(b, 0);

         // The first account-type word found, as written in the text, becomes the type.
         String accountType = typeMatch != null ? typeMatch.getValue() : null;

         if (accountType != null) {
            bankMap.put("type", accountType);
         }

         // 7) Branch
         Pattern branchPattern =
            Pattern.compile("(?i)(Branch|Branch Name)[:\\s]*([A-Za-z0-9 ,'-]{3,60})");

         Matcher branchMatcher = branchPattern.matcher(b);

         MatchResult branchMatch = new Regex(branchMatcher.pattern()).find(b, 0);

         String branch = branchMatch != null
            ? CollectionsKt.getOrNull(branchMatch.getGroupValues(), 2)
            : null;

         if (branch != null) {
            bankMap.put("branch", branch);
         }

         // 8) Map into BankDocument
         String bName = bankMap.get("name");
         // Any field a search did not find is stored as an empty string rather than null.
         doc.name = (bName != null ? bName : "");

         String bAcc = bankMap.get("account");
         doc.number = (bAcc != null ? bAcc : "");   // account number

         String bBranch = bankMap.get("branch");
         doc.address = (bBranch != null ? bBranch : ""); // branch

         String bIfsc = bankMap.get("ifsc");
         doc.pan = (bIfsc != null ? bIfsc : "");   // IFSC

         String bType = bankMap.get("type");
         doc.amount = (bType != null ? bType : ""); // store type
         break;
      }
      case 12: {
         // Collects the cheque-style fields; only IFSC, account, bank and branch are copied into
         // the document.
         Map<String, String> ccMap = new LinkedHashMap<>();

         // 1) Normalize text
         String cc = raw.replace("\n", " ");

         // 2) IFSC
         Pattern ifscNewPattern =
            Pattern.compile("[A-Z]{4}0[A-Z0-9]{6}");

         Matcher fsMatcherNew = ifscNewPattern.matcher(cc);

         MatchResult fsMatchNew = new Regex(fsMatcherNew.pattern()).find(cc, 0);

         String fsNew = fsMatchNew != null ? fsMatchNew.getValue() : null;

         if (fsNew != null) {
            ccMap.put("ifsc", fsNew);
         }

         // 3) MICR (9 digits)
         Pattern micrPattern =
            Pattern.compile("\\b[0-9]{9}\\b");

         Matcher micrMatcher = micrPattern.matcher(cc);

         MatchResult micrMatch = new Regex(micrMatcher.pattern()).find(cc, 0);

         String micr = micrMatch != null ? micrMatch.getValue() : null;

         if (micr != null) {
            ccMap.put("micr", micr);
         }

         // 4) Account number (9–18 digits)
         Pattern accPatternNew =
            Pattern.compile("\\b[0-9]{9,18}\\b");

         Matcher accMatcherNew = accPatternNew.matcher(cc);

         MatchResult accMatchNew = new Regex(accMatcherNew.pattern()).find(cc, 0);

         String accNew = accMatchNew != null ? accMatchNew.getValue() : null;

         if (accNew != null) {
            ccMap.put("account", accNew);
         }

         // 5) Bank name detection
         Pattern bankPattern =
            Pattern.compile("(?i)(HDFC|ICICI|STATE BANK|SBI|AXIS|KOTAK|BANK OF BARODA|PUNJAB NATIONAL)");

         Matcher bankMatcher = bankPattern.matcher(cc);

         MatchResult bankMatch = new Regex(bankMatcher.pattern()).find(cc, 0);

         String bankNew = bankMatch != null ? bankMatch.getValue() : null;

         if (bankNew != null) {
            ccMap.put("bank", bankNew);
         }

         // 6) Branch name (if present)
         Pattern branchPatternNew =
            Pattern.compile("(?i)(BRANCH|Branch Code|Branch Name)[:\\s]*([A-Za-z0-9 ,'-]{3,50})");

         Matcher branchMatcherNew = branchPatternNew.matcher(cc);

         MatchResult branchMatchNew = new Regex(branchMatcherNew.pattern()).find(cc, 0);

         String branchNew = branchMatchNew != null
            ? CollectionsKt.getOrNull(branchMatchNew.getGroupValues(), 2)
            : null;

         if (branchNew != null) {
            ccMap.put("branch", branchNew);
         }

         // 7) Map into BankDocument
         String dName = ccMap.get("bank"); // bank name is stored as the name
         doc.name = (dName != null ? dName : "");

         String dAcc = ccMap.get("account");
         doc.number = (dAcc != null ? dAcc : "");

         String dBranch = ccMap.get("branch");
         doc.address = (dBranch != null ? dBranch : "");   // branch

         String dIfsc = ccMap.get("ifsc");
         doc.pan = (dIfsc != null ? dIfsc : "");           // IFSC
         break;
      }
      case 14: {
         // Ordinal 14 reads no fields from the text. The name comes from the binding, and the text
         // only decides the document type.
         doc.name = (String) binding.holderName;

         // Spaces are removed and letters upper-cased so the keyword checks can be case-sensitive
         // and spread-out digits join up. For example, 1234 5678 9012 becomes 123456789012.
         String clean = raw.replace(" ", "").toUpperCase(Locale.ROOT); // remove spaces

         // The checks run in order, and the first that holds replaces the type copied from the
         // binding. The AADHAAR type needs both the keyword and a run of twelve digits.
         if (StringsKt.contains(clean, "AADHAAR", false) &&
            Pattern.compile(".*\\d{12}.*").matcher(clean).matches()) {
            doc.type = DocumentType.AADHAAR;

         } else if (Pattern.compile(".*[A-Z]{5}\\d{4}[A-Z].*").matcher(clean).matches()) {
            doc.type = DocumentType.PAN;

         } else if (Pattern.compile(".*\\d{2}[A-Z]{5}\\d{4}[A-Z]\\dZ\\d.*").matcher(clean).matches()) {
            doc.type = DocumentType.GST;

         } else if (StringsKt.contains(clean, "DRIVINGLICENCE", false) ||
            StringsKt.contains(clean, "DL", false)) {
            doc.type = DocumentType.DRIVING_LICENSE;

         } else if (StringsKt.contains(clean, "VOTER", false) ||
            StringsKt.contains(clean, "EPIC", false) ||
            StringsKt.contains(clean, "ELECTION", false)) {
            doc.type = DocumentType.VOTER_ID;

         } else {
            // Text that meets none of the checks is typed OTHER.
            doc.type = DocumentType.OTHER;
         }

         break;
      }
      default: {
         // Ordinals without a case keep only the holder name from the binding.
         doc.name = (String) binding.holderName;
         break;
      }
      }

      // Spaces are stripped from whatever number the branch produced. This calls replace on
      // doc.number, so the number has to be non-null at this point.
      String oldNumber = doc.number;
      doc.number = oldNumber.replace(" ", "");
      // The image, raw text, file extension and base64 content are attached for every type, after
      // the type-specific parsing.
      doc.bitmap = finalBitmap;
      doc.rawText = raw;
      doc.extension = binding.extType;
      doc.content = binding.base64;
      DocumentRepository repository = binding.documentRepository;
      // The finished document goes to the repository before the progress dialog is closed.
      repository.onTransactionResult(doc);

      // The progress dialog is a shared static. It is dismissed only if it is still showing, then
      // cleared so later code sees no open dialog. An exception from dismissing is printed rather
      // than thrown, so the result already delivered stands.
      try {
         Dialog dialog = ProgressDialogHelper.progressDialog;
         if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
         }

         ProgressDialogHelper.progressDialog = null;
      } catch (Exception e) {
         e.printStackTrace();
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object obj) {
      // object2 is first and object is second. obj is the value passed to this call, and only some
      // branches read it.
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object object = second;
      Object object2 = first;

      switch (kind) {
         case 24: {
            // Kind 24: obj must be the recognizer's Text result.
            return parseBill(obj);
         }

         case 22: {
            // Kinds 22 and 23 run the stored action and then dismiss the dialog. If the action
            // throws, dismiss is never reached and the dialog stays open.
            Function0 unitFirst = (Function0) object2;
            Dialog dialog = (Dialog) object;

            unitFirst.invoke();
            dialog.dismiss();

            return unit;
         }

         case 23: {
            TaskFunction0 mainFunction = (TaskFunction0) object2;
            Dialog dialog = (Dialog) object;

            mainFunction.invoke();
            dialog.dismiss();

            return unit;
         }

         case 2: {
            // Kind 2 submits the model's autoNo through the activity, with true as the second
            // argument.
            SelfBankActivity activity = (SelfBankActivity) object2;
            SelfBankModel model = (SelfBankModel) object;

            activity.submitAccount(model.autoNo, true);
            return unit;
         }

         case 4: {
            // Kinds 4 to 7 share one shape: obj is an open SQLiteConnection and second is the row,
            // inserted through the matching adapter held by DaoAdapters.
            DaoAdapters archive = (DaoAdapters) object2;
            SearchOption searchOption = (SearchOption) object;

            SQLiteConnection archiveConnection = (SQLiteConnection) obj;

            archive.stateModelInsertAdapter.insert(archiveConnection, searchOption);

            return unit;
         }

         case 5: {
            DaoAdapters archive = (DaoAdapters) object2;
            SortedOption receiptEntryInfo = (SortedOption) object;

            SQLiteConnection archiveConnection = (SQLiteConnection) obj;

            archive.paymentModeInsertAdapter.insert(archiveConnection, receiptEntryInfo);

            return unit;
         }

         case 6: {
            DaoAdapters archive = (DaoAdapters) object2;
            OperatorModel operatorModel = (OperatorModel) object;

            SQLiteConnection archiveConnection = (SQLiteConnection) obj;

            archive.operatorsInsertAdapter.insert(archiveConnection, operatorModel);

            return unit;
         }

         case 7: {
            DaoAdapters archive = (DaoAdapters) object2;
            MemberModel memberModel = (MemberModel) object;

            SQLiteConnection archiveConnection = (SQLiteConnection) obj;

            archive.memberModelInsertAdapter.insert(archiveConnection, memberModel);

            return unit;
         }

         case 10: {
            // Kind 10 forwards the tapped operator to the adapter's selection listener.
            OperatorAdapter operatorAdapter = (OperatorAdapter) object2;
            OperatorModel operator = (OperatorModel) object;

            operatorAdapter.selectionListener.invoke(operator);
            return unit;
         }

         case 12: {
            // Kind 12 passes the bank model to the function held as first.
            Function1 selfBankFunction = (Function1) object2;
            SelfBankModel selfBankModel = (SelfBankModel) object;

            selfBankFunction.invoke(selfBankModel);
            return unit;
         }

         case 3: {
            UtilityBillActivity billActivity = (UtilityBillActivity) object2;
            UBFieldModel ubField = (UBFieldModel) object;

            // The field id is stored on the activity before the request is built, because the
            // request string reads fieldValue back. A field id of 7 gives
            // <REQTYPE>UBGML</REQTYPE><FID>7</FID>.
            billActivity.fieldValue = ubField.fieldId;
            billActivity.fieldType = RequestKind.MASTER;

            String requestData = "<REQTYPE>UBGML</REQTYPE><FID>" + billActivity.fieldValue + "</FID>";

            RequestSender.send(
                    (RequestSender) billActivity.viewModel.getValue(),
                    billActivity,
                    requestData,
                    "UB_GetMasterList",
                    ServiceType.SERVICE,
                    true,
                    32
            );
            return unit;
         }

         case 17: {
            // Kind 17: both input fields must validate, checked through short-circuiting. If
            // either fails, nothing else happens and the call returns.
            dialogs.BankSelectBinding selectBinding = (dialogs.BankSelectBinding) object2;
            DMRCMNSendActivity dmrSendActivity = (DMRCMNSendActivity) object;

            SmartInputField mobile = (SmartInputField) selectBinding.fieldB;
            SmartInputField aadhaar = (SmartInputField) selectBinding.fieldA;
            CommonSpinnerView rdSpinner = (CommonSpinnerView) selectBinding.authModeSpinner;

            if (mobile.validate(true) && aadhaar.validate(true)) {
               // Proceeds when an auth mode other than the first is chosen, or when the first is
               // chosen and a device is picked in the selector. Otherwise a dialog asks for the
               // device, with SpinnerResetAction built with 0.
               if (rdSpinner.getSelectedPosition() != 0 ||
                  ((CommonSpinnerView) selectBinding.selector).getValidatedValue() != null) {

                  dmrSendActivity.mobileNo = aadhaar.getText();

                  try {
                     // Position 0 sends an info intent to the package named by bankId. Position 1
                     // sends a face-capture intent with a PID options request. Any other position
                     // is reported as unavailable.
                     if (rdSpinner.getSelectedPosition() == 0) {
                        Intent fpIntent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                        fpIntent.setPackage(dmrSendActivity.bankId);
                        dmrSendActivity.bankLauncher.launch(fpIntent);

                     } else if (rdSpinner.getSelectedPosition() == 1) {
                        Intent faceIntent = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
                        faceIntent.setPackage("in.gov.uidai.facerd");

                        // The wadh attribute is filled from encryptedKeyA; the rest of the options
                        // text is fixed.
                        String faceRequest =
                           "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\""
                                    + dmrSendActivity.encryptedKeyA
                                    + "\" posh=\"\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>";

                        faceIntent.putExtra("request", faceRequest);
                        dmrSendActivity.contactLauncher.launch(faceIntent);

                     } else {
                        DialogHelper.showStatusDialog(
                           2,
                           dmrSendActivity,
                           "Not Available!",
                           "Currently, this authentication is not available"
                        );
                     }

                  } catch (Exception e) {
                     // Any exception from building or launching the intent, such as no installed
                     // app handling it, is shown in a dialog instead of propagating.
                     DialogHelper.showStatusDialog(
                        2,
                        dmrSendActivity,
                        "Device Error!",
                        "Error : " + e.getMessage()
                     );
                  }

               } else {
                  DialogHelper.showIconDialog(
                     dmrSendActivity,
                     2,
                     "Validation!",
                     "Please Select RD Service Device",
                     false,
                     new SpinnerResetAction(selectBinding, 0)
                  );
               }
            }

            return unit;
         }

         case 25: {
            // Kind 25: obj is the beneficiary picked in the dialog. Its bank name must exactly
            // equal, case-sensitively, the name of an entry in the activity's bank list.
            NPPAddActivity activity = (NPPAddActivity) object2;
            Dialog dialog = (Dialog) object;

            BeneficiaryModel selected = (BeneficiaryModel) obj;

            String bankName = selected.bankName;

            // Linear search that stops at the first equal name; an empty list leads straight to
            // the error dialog.
            Iterator<BankInfo> iterator = activity.items.iterator();
            BankInfo matchedBank = null;

            while (iterator.hasNext()) {
               BankInfo item = iterator.next();

               if (item.bankName.equals(bankName)) {
                  matchedBank = item;
                  break;
               }
            }

            // On a match, the spinner, account and name fields are filled and the dialog is
            // closed. Otherwise the dialog stays open behind an error message.
            if (matchedBank != null) {
               activity.getBinding().bankSpinner.select(bankName);
               activity.getBinding().accountField.setText(selected.accountNo);
               activity.getBinding().nameField.setText(selected.rName);

               dialog.dismiss();

            } else {
               DialogHelper.showStatusDialog(
                  2,
                  activity,
                  "Bank Missing!",
                  "Bank not found in our record, please contact admin"
               );
            }

            return unit;
         }

         case 27: {
            // Kind 27 follows kind 17 with the test inverted: the first mode without a selected
            // device shows the prompt, with SpinnerResetAction built with 1. Launches go through
            // this activity's own launchers.
            dialogs.BankSelectBinding selectBinding = (dialogs.BankSelectBinding) object2;
            NPPSendActivity sendActivity = (NPPSendActivity) object;

            SmartInputField mobileField = (SmartInputField) selectBinding.fieldB;
            SmartInputField primaryField = (SmartInputField) selectBinding.fieldA;
            CommonSpinnerView rdSpinner = (CommonSpinnerView) selectBinding.authModeSpinner;

            if (mobileField.validate(true) && primaryField.validate(true)) {

               if (rdSpinner.getSelectedPosition() == 0 &&
                  ((CommonSpinnerView) selectBinding.selector).getValidatedValue() == null) {

                  DialogHelper.showIconDialog(
                     sendActivity,
                     2,
                     "Validation!",
                     "Please Select RD Service Device",
                     false,
                     new SpinnerResetAction(selectBinding, 1)
                  );

               } else {

                  sendActivity.prefilledValue = primaryField.getText();

                  try {

                     // The branch order matches kind 17; only the package source, the wadh value
                     // and the launchers differ.
                     if (rdSpinner.getSelectedPosition() == 0) {

                        Intent fpIntent =
                           new Intent("in.gov.uidai.rdservice.fp.INFO");
                        fpIntent.setPackage(sendActivity.cachedBankId);

                        sendActivity.activityLauncherTwo.launch(fpIntent);

                     } else if (rdSpinner.getSelectedPosition() == 1) {

                        Intent faceIntent =
                           new Intent("in.gov.uidai.rdservice.face.CAPTURE");
                        faceIntent.setPackage("in.gov.uidai.facerd");

                        String faceRequest =
                           "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\""
                                    + sendActivity.primaryGatewayValue
                                    + "\" posh=\"\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>";

                        faceIntent.putExtra("request", faceRequest);

                        sendActivity.activityLauncherOne.launch(faceIntent);

                     } else {

                        DialogHelper.showStatusDialog(
                           2,
                           sendActivity,
                           "Not Available!",
                           "Currently, this authentication is not available"
                        );
                     }

                  } catch (Exception e) {
                     DialogHelper.showStatusDialog(
                        2,
                        sendActivity,
                        "Device Error!",
                        "Error : " + e.getMessage()
                     );
                  }
               }
            }

            return unit;
         }

         case 15: {
            // Kind 15 works like kind 25 but reads rBankName and rAcNo, and searches the
            // activity's beneficiaries list of banks.
            DMRCMNAddActivity addActivity = (DMRCMNAddActivity) object2;
            Dialog dialog = (Dialog) object;

            BeneficiaryModel beneficiary = (BeneficiaryModel) obj;

            String bankName = beneficiary.rBankName;

            Iterator<BankInfo> iterator = addActivity.beneficiaries.iterator();
            BankInfo matchedBank = null;

            while (iterator.hasNext()) {
               BankInfo item = iterator.next();

               if (item.bankName.equals(bankName)) {
                  matchedBank = item;
                  break;
               }
            }

            if (matchedBank != null) {
               addActivity.getBinding().bankSpinner.select(bankName);
               addActivity.getBinding().accountField.setText(beneficiary.rAcNo);
               addActivity.getBinding().nameField.setText(beneficiary.rName);

               dialog.dismiss();

            } else {
               DialogHelper.showStatusDialog(
                  2,
                  addActivity,
                  "Bank Missing!",
                  "Bank not found in our record, please contact admin"
               );
            }

            return unit;
         }

         case 26: {
            // Kind 26: the name, address, city, state and PIN checks short-circuit in this order,
            // so the first invalid field stops the rest from being checked and nothing is sent.
            BillViews views = (BillViews) object2;
            NPPSendActivity sendActivity = (NPPSendActivity) object;

            SmartInputField firstField = (SmartInputField) views.firstName;
            SmartInputField mobileField = (SmartInputField) views.cardNo;
            SmartInputField pinField = (SmartInputField) views.pinCode;
            SmartInputField addressField = (SmartInputField) views.address1;
            SmartInputField lastField = (SmartInputField) views.lastName;
            CommonSpinnerView stateSpinner = (CommonSpinnerView) views.stateSpinner;
            SmartInputField cityField = (SmartInputField) views.city;

            if (firstField.validate(true) && lastField.validate(true) && addressField.validate(true) && cityField.validate(true)
                    && stateSpinner.getValidatedValue() != null && pinField.validate(true)) {

               sendActivity.prefilledValue = mobileField.getText();

               // The bank value comes from the activity's own spinner, not from the dialog views.
               String bankID = ((CommonSpinnerView) sendActivity.getBinding().bankSpinner).getSelectedValue();

               String customerNo = ((SmartInputField) views.customerNo).getText();

               String firstName = firstField.getText();
               String lastName = lastField.getText();
               String address1 = addressField.getText();

               MemberSession session = MemberSession.instance;

               // AD2 and AD3 both start from the session's getFirmCity2 value. Only when it is
               // empty do they fall back to the typed city and the selected state.
               String address2 = session.getFirmCity2();
               if (address2.length() == 0) {
                  address2 = cityField.getText();
               }
               String address3 = session.getFirmCity2();
               if (address3.length() == 0) {
                  address3 = stateSpinner.getSelectedItem();
               }
               String pinCode = pinField.getText();
               String city = cityField.getText();
               String state = stateSpinner.getSelectedItem();
               String mobileNo = mobileField.getText();

               // The action type is set before sending, and it is set on every valid submission.
               sendActivity.requestType = ActionType.SUBMIT;

               // These hold the latitude, longitude and accuracy strings that kind 0 last stored
               // in BiometricConfig, or their initial values if it has not stored any.
               String latitude = BiometricConfig.statusText;
               String longitude = BiometricConfig.errorText;
               String gps = BiometricConfig.infoText;

               // The tag order and names make up the request format. Typed values and the state's
               // name (e.g. "Jammu & Kashmir") are escaped, so a '<' or '&' in them stays text.
               firstName = TextUtils.htmlEncode(firstName);
               lastName = TextUtils.htmlEncode(lastName);
               address1 = TextUtils.htmlEncode(address1);
               address2 = TextUtils.htmlEncode(address2);
               address3 = TextUtils.htmlEncode(address3);
               city = TextUtils.htmlEncode(city);
               state = TextUtils.htmlEncode(state);
               String input =
                  new StringBuilder(
                     "<REQTYPE>NCENR</REQTYPE><BNKPP>")
                     .append(bankID)
                     .append("</BNKPP><CUSTOMERNO>")
                     .append(customerNo)
                     .append("</CUSTOMERNO><FNAME>")
                     .append(firstName)
                     .append("</FNAME><LNAME>")
                     .append(lastName)
                     .append("</LNAME><AD1>")
                     .append(address1)
                     .append("</AD1><AD2>")
                     .append(address2)
                     .append("</AD2><AD3>")
                     .append(address3)
                     .append("</AD3><PC>")
                     .append(pinCode)
                     .append("</PC><CITY>")
                     .append(city)
                     .append("</CITY><STATE>")
                     .append(state)
                     .append("</STATE><LT>")
                     .append(latitude)
                     .append("</LT><LG>")
                     .append(longitude)
                     .append("</LG><GAC>")
                     .append(gps)
                     .append("</GAC><CANO>")
                     .append(mobileNo)
                     .append("</CANO>")
                     .toString();

               // Sent as NPP_CustomerEnroll through the activity's view model, and only when
               // validation passed.
               RequestSender.send(
                  sendActivity.getViewModel(),
                  sendActivity,
                  input,
                  "NPP_CustomerEnroll",
                  ServiceType.DMR,
                  false,
                  48
               );
            }

            return unit;
         }

         case 16: {
            // Kind 16: the amount must validate and either the IMPS or the NEFT button must be
            // checked. remarks becomes 1 for IMPS and 2 otherwise, and the PIN dialog then runs
            // DeferredAction kind 10 with the activity and binding.
            TransactionDialogBinding binding = (TransactionDialogBinding) object2;
            DMRCMNBeneListActivity beneListActivity = (DMRCMNBeneListActivity) object;

            SmartInputField amountField = binding.amountField;
            RadioButton impsButton = (RadioButton) binding.impsButton;

            if (!amountField.validate(true)) {
               return unit;
            }

            if (!impsButton.isChecked() &&
                    !((RadioButton) binding.neftButton).isChecked()) {

               DialogHelper.showStatusDialog(
                       2,
                       beneListActivity,
                       "Validation!",
                       "Please select transaction mode"
               );

            } else {

               beneListActivity.transactionMode = amountField.getText();

               beneListActivity.remarks =
                       impsButton.isChecked() ? "1" : "2";

               ActivityTaskRunner.showPinDialog(
                       beneListActivity,
                       false,
                       new DeferredAction(10, beneListActivity, binding)
               );
            }

            return unit;
         }

         case 11: {
            // Kind 11 needs AppPrefsHolder.config to be set first and throws IllegalStateException
            // otherwise. It logs the item's code and title, then passes the item to the adapter's
            // click handler.
            MenuItem2 menuItem = (MenuItem2) object2;
            ReportListAdapter adapter11 = (ReportListAdapter) object;

            AppConfig config11 = AppPrefsHolder.config;
            if (config11 == null) {
               throw new IllegalStateException("Call init() first");
            }

            config11.logEvent(menuItem.code, menuItem.title);
            ((ClickHandler) adapter11.payload).invoke(menuItem);

            return unit;
         }

         case 1: {
            // Kind 1 closes the dialog first, then hands obj, the chosen bank model, to the
            // handler held as second.
            AppCompatDialog dialogRef = (AppCompatDialog) object2;
            SelfBankActionHandler selfBankTask = (SelfBankActionHandler) object;
            SelfBankModel selfBankModel = (SelfBankModel) obj;

            dialogRef.dismiss();
            selfBankTask.invoke(selfBankModel);

            return unit;
         }

         case 18: {
            // Kind 18: the mobile field is validated only when sptp equals "2". For any other
            // value, including null, the mobile check is skipped.
            DMRCMNSendActivity sendActivity = (DMRCMNSendActivity) object2;
            BillViews billViews = (BillViews) object;

            SmartInputField firstNameField = (SmartInputField) billViews.firstName;
            SmartInputField mobileField = (SmartInputField) billViews.cardNo;

            if (!Objects.equals(sendActivity.sptp, "2") || mobileField.validate(true)) {

               SmartInputField pinField = (SmartInputField) billViews.pinCode;
               SmartInputField addressField = (SmartInputField) billViews.address1;
               SmartInputField lastNameField = (SmartInputField) billViews.lastName;
               CommonSpinnerView stateSpinner = (CommonSpinnerView) billViews.stateSpinner;
               SmartInputField cityField = (SmartInputField) billViews.city;

               if (firstNameField.validate(true) && lastNameField.validate(true) && addressField.validate(true) && cityField.validate(true)
                       && stateSpinner.getValidatedValue() != null && pinField.validate(true)) {

                  sendActivity.mobileNo = mobileField.getText();

                  String sptp = sendActivity.sptp;
                  String bankID = ((CommonSpinnerView) sendActivity.getBinding().bankSpinner).getSelectedValue();
                  String customerNo = ((SmartInputField) billViews.customerNo).getText();
                  String firstName = firstNameField.getText();
                  String lastName = lastNameField.getText();
                  String address1 = addressField.getText();

                  MemberSession session = MemberSession.instance;

                  // As in kind 26, AD2 and AD3 use the session value when it is set. AD3 falls
                  // back to the spinner's validated value.
                  String address2 = session.getFirmCity2();
                  if (address2.length() == 0) {
                     address2 = cityField.getText();
                  }
                  String address3 = session.getFirmCity2();
                  if (address3.length() == 0) {
                     address3 = stateSpinner.getValidatedValue();
                  }

                  String pinCode = pinField.getText();
                  String city = cityField.getText();
                  String state = stateSpinner.getSelectedItem();
                  String mobileNo = mobileField.getText();

                  sendActivity.apiCallType = ActionType.SUBMIT;

                  String latitude = BiometricConfig.statusText;
                  String longitude = BiometricConfig.errorText;
                  String gac = BiometricConfig.infoText;

                  // Escaped the same way as kind 26, so an '&' or '<' in these values keeps the
                  // tag structure intact.
                  firstName = TextUtils.htmlEncode(firstName);
                  lastName = TextUtils.htmlEncode(lastName);
                  address1 = TextUtils.htmlEncode(address1);
                  address2 = TextUtils.htmlEncode(address2);
                  address3 = TextUtils.htmlEncode(address3);
                  city = TextUtils.htmlEncode(city);
                  state = TextUtils.htmlEncode(state);
                  // Same tags as kind 26 with REQTYPE DMRCE, plus an SPTP tag right after it.
                  String input =
                     new StringBuilder(
                        "<REQTYPE>DMRCE</REQTYPE><SPTP>")
                        .append(sptp)
                        .append("</SPTP><BNKPP>")
                        .append(bankID)
                        .append("</BNKPP><CUSTOMERNO>")
                        .append(customerNo)
                        .append("</CUSTOMERNO><FNAME>")
                        .append(firstName)
                        .append("</FNAME><LNAME>")
                        .append(lastName)
                        .append("</LNAME><AD1>")
                        .append(address1)
                        .append("</AD1><AD2>")
                        .append(address2)
                        .append("</AD2><AD3>")
                        .append(address3)
                        .append("</AD3><PC>")
                        .append(pinCode)
                        .append("</PC><CITY>")
                        .append(city)
                        .append("</CITY><STATE>")
                        .append(state)
                        .append("</STATE><LT>")
                        .append(latitude)
                        .append("</LT><LG>")
                        .append(longitude)
                        .append("</LG><GAC>")
                        .append(gac)
                        .append("</GAC><CANO>")
                        .append(mobileNo)
                        .append("</CANO>")
                        .toString();

                  // Sent as DMRCMN_CustomerEnroll with ServiceType.APP, where kind 26 uses
                  // ServiceType.DMR.
                  RequestSender.send(
                     sendActivity.getViewModel(),
                     sendActivity,
                     input,
                     "DMRCMN_CustomerEnroll",
                     ServiceType.APP,
                     false,
                     48
                  );
               }
            }

            return unit;
         }

         case 19: {
            // Kind 19 copies the holder's input text, using the input view's own context.
            ServiceModel serviceModel = (ServiceModel) object2;
            ServiceHolder serviceHolder = (ServiceHolder) object;

            ServiceMenuHelper.copyToClipboard(
               serviceHolder.binding.input.getContext(),
               serviceHolder.binding.input.getText().toString()
            );

            return unit;
         }

         case 20: {
            ReportListAdapter adapter20 = (ReportListAdapter) object2;
            // Kinds 20, 28 and the default copy a row's account number. Kind 20 and the default
            // take the activity from payload, and kind 28 takes it from host.
            BeneficiaryHolder holder = (BeneficiaryHolder) object;

            ServiceMenuHelper.copyToClipboard(
               (AppCompatActivity) adapter20.payload,
               holder.viewBinding.accountNo.getText().toString()
            );

            return unit;
         }

         case 28: {
            ReportListAdapter adapter28 = (ReportListAdapter) object2;
            NppBeneficiaryHolder holder = (NppBeneficiaryHolder) object;

            ServiceMenuHelper.copyToClipboard(
               (NPPBeneListActivity) adapter28.host,
               holder.viewBinding.accountNo.getText().toString()
            );

            return unit;
         }

         case 0: {
            // Kind 0: obj is the location result and may be null. The progress dialog is closed
            // either way before the result is checked.
            Function0 locationCallback = (Function0) object2;
            ParentActivity activity = (ParentActivity) object;

            Location location = (Location) obj;
            int serviceCode0 = ParentActivity.NO_FLAGS;

            try {
               Dialog dialog = ProgressDialogHelper.progressDialog;
               if (dialog != null && dialog.isShowing()) {
                  dialog.dismiss();
               }
               ProgressDialogHelper.progressDialog = null;
            } catch (Exception e) {
               e.printStackTrace();
            }

            // A location is stored as decimal strings, so a latitude of 23.02 becomes "23.02", and
            // only then does the follow-up run. A null location shows a retry message and skips
            // the follow-up.
            if (location != null) {
               BiometricConfig.statusText = String.valueOf(location.getLatitude());
               BiometricConfig.errorText = String.valueOf(location.getLongitude());
               BiometricConfig.infoText = String.valueOf(location.getAccuracy());

               locationCallback.invoke();
            } else {
               DialogHelper.showStatusDialog(
                  2,
                  activity,
                  "Location Failed!",
                  "Location fetched failed, please try again"
               );
            }

            return unit;
         }

         case 9: {
            // Kind 9 blocks items flagged kycRequired when KYC is mandatory, the stored status is
            // not "1" and the member's mobile differs from the one fixed number checked here. A
            // confirm dialog then offers KYC through ActionTask kind 11.
            MenuItem2 menuItem = (MenuItem2) object2;
            ReportAdapter3 adapter9 = (ReportAdapter3) object;

            MemberSession member = MemberSession.instance;

            if (((Boolean) member.isKycMandatoryProp
                    .getValue(member, MemberSession.properties[52])) &&
                    !((String) member.kycStatusProp
                            .getValue(member, MemberSession.properties[42]))
                            .equals("1") &&
                    !member.getMobNo2().equals("7000000000") &&
                    menuItem.kycRequired) {

               DialogHelper.showConfirmDialog(
                  (ParentActivity) adapter9.activity,
                  "KYC not completed.\n\nplease complete KYC for the smooth experience of all services\n\nPlease confirm to go for KYC?",
                  false,
                  new ActionTask(11, adapter9)
               );

            } else {

               // Otherwise it behaves as kind 11: it needs the config, logs the event, then calls
               // the adapter's listener.
               AppConfig config9 = AppPrefsHolder.config;
               if (config9 == null) {
                  throw new IllegalStateException("Call init() first");
               }

               config9.logEvent(menuItem.code, menuItem.title);
               ((Function1) adapter9.listener).invoke(menuItem);
            }

            return unit;
         }

         case 14: {
            // Kinds 14 and 13 pass their model to a handler held as the adapter's host.
            ReportListAdapter adapter14 = (ReportListAdapter) object2;
            VoucherModel voucherModel = (VoucherModel) object;

            ((VoucherSumCallback) adapter14.host).invoke(voucherModel);
            return unit;
         }

         case 13: {
            ReportListAdapter adapter13 = (ReportListAdapter) object2;
            TopupReqModel topupRequest = (TopupReqModel) object;

            ((TopupHandler) adapter13.host).invoke(topupRequest);
            return unit;
         }

         default: {
            // Any kind without its own case lands here and treats first and second as an adapter
            // and an NPP row holder. Its position before case 8 does not affect which case
            // matches.
            ReportListAdapter adapter0 = (ReportListAdapter) object2;
            NppBeneficiaryRowHolder serviceHolder = (NppBeneficiaryRowHolder) object;

            ServiceMenuHelper.copyToClipboard(
               (AppCompatActivity) adapter0.payload,
               serviceHolder.viewBinding.accountNo.getText().toString()
            );

            return unit;
         }

         case 8: {
            // Kind 8 opens the complaint screen, titled from the complaint string resource. It
            // passes the transaction number under KEY_TRN_NO in a one-entry map.
            ReportAdapter adapter = (ReportAdapter) object2;
            Pair[] pairs = new Pair[1];
            CmnReportModel complaintModel = (CmnReportModel) object;

            AppCompatActivity activity8 = adapter.context;
            String title8 = activity8.getString(com.galvilix.R.string.complaint);

            pairs[0] = new Pair("KEY_TRN_NO", complaintModel.trnNo);
            HashMap params8 = MapsKt.hashMapOf(pairs);

            MenuNavigator.navigateTo(activity8, title8, ScreenType.COMPLAINT, params8, 16);

            return unit;
         }

         case 21: {
            // Kind 21 forwards the beneficiary to another BillParserTask held as the adapter's
            // host, so that task's own kind decides what happens.
            ReportListAdapter listAdapter = (ReportListAdapter) object2;
            BeneficiaryModel beneficiary = (BeneficiaryModel) object;

            ((BillParserTask) listAdapter.host).invoke(beneficiary);
            return unit;
         }
      }
   }

   /**
    * Returns the whole first match, or null when there is none. For example, \b([0-9]{10})\b on
    * "A/c 9876543210 due" gives 9876543210. The Matcher only supplies the compiled pattern; the
    * Kotlin Regex searches from index 0.
    */
   private static String matchFirst(String regex, String text) {

      Matcher m = Pattern.compile(regex).matcher(text);

      MatchResult r = new Regex(m.pattern()).find(text, 0);

      if (r != null) {
         return r.getValue();
      }

      return null;
   }
}
