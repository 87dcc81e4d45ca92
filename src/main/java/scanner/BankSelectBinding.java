package scanner;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropResult;

import app.beneficiary.BeneListActionDispatcher;
import app.documents.DocumentRepository;
import app.documents.DocumentType;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Document scanner of a screen: scan(type) opens the image cropper with no image, so that it asks
 * for the source (camera or gallery) and crops what comes back; the cropped image is handed with
 * its extension, base64 body and file name to BeneListActionDispatcher kind 2 for text recognition;
 * the parsed document or the error goes to documentRepository. The static helpers pull values out
 * of the recognised text.
 */
public final class BankSelectBinding {
    public final ComponentActivity host;
    public final DocumentRepository documentRepository;
    public DocumentType documentType = DocumentType.OTHER;
    public String holderName = "";
    public String fileName = "";
    public String extType = "";
    public String base64 = "";
    private final ActivityResultLauncher<CropImageContractOptions> cropper;

    /** Must be created while the screen is being created, as it registers an activity result. */
    public BankSelectBinding(ComponentActivity host, DocumentRepository documentRepository) {
        this.host = host;
        this.documentRepository = documentRepository;
        this.cropper = host.registerForActivityResult(new CropImageContract(), this::onCropped);
    }

    public final void scan(DocumentType type) {
        this.documentType = type;
        CropImageOptions options = new CropImageOptions();
        options.imageSourceIncludeCamera = true;
        options.imageSourceIncludeGallery = true;
        cropper.launch(new CropImageContractOptions(null, options));
    }

    /** A cancelled crop leaves the document as it was; a failed one is reported for its type. */
    private void onCropped(CropResult result) {
        if (result.error != null) {
            documentRepository.showError("Failed to crop the image: " + result.error.getMessage(), documentType);
            return;
        }
        Uri uri = result.uriContent;
        if (uri == null) {
            return;
        }
        Bitmap bitmap = null;
        String extension = "jpg";
        String body = "";
        String name = uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment();
        try {
            String mime = host.getContentResolver().getType(uri);
            String fromMime = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
            if (fromMime != null) {
                extension = fromMime;
            }
            try (Cursor cursor = host.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String display = cursor.getString(0);
                    if (display != null) {
                        name = display;
                    }
                }
            }
            try (InputStream in = host.getContentResolver().openInputStream(uri)) {
                bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            }
            if (bitmap != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress("png".equalsIgnoreCase(extension) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 80, out);
                body = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            }
        } catch (Exception e) {
            bitmap = null;
        }
        new BeneListActionDispatcher(2, this).invoke(bitmap, extension, body, name);
    }

    /** First match of regex in text, or "" when none; a pattern with a label group gives its value group. */
    public static String findMatch(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        if (!matcher.find()) {
            return "";
        }
        String value = matcher.groupCount() >= 2 ? matcher.group(2) : matcher.group();
        return value == null ? "" : value.trim();
    }

    /** The value after a "Name" label, else the first line made only of two to four words in letters. */
    public static String extractName(String text) {
        String labelled = findMatch(text, "(?im)^(.*\\bName)\\s*[:\\-]?\\s*([A-Za-z .]{3,})$");
        if (labelled.length() > 0) {
            return labelled;
        }
        Pattern words = Pattern.compile("^[A-Za-z]+(?: [A-Za-z.]+){1,3}$");
        for (String line : text.split("\n")) {
            String candidate = line.trim();
            String upper = candidate.toUpperCase(Locale.ROOT);
            if (words.matcher(candidate).matches()
                    && !upper.contains("GOVERNMENT") && !upper.contains("INDIA") && !upper.contains("DEPARTMENT")
                    && !upper.contains("INCOME") && !upper.contains("FATHER") && !upper.contains("BIRTH")
                    && !upper.contains("MALE") && !upper.contains("ADDRESS") && !upper.contains("CARD")) {
                return candidate;
            }
        }
        return "";
    }

    /** The text after an "Address" label up to and including the six-digit PIN code, or "". */
    public static String extractAddress(String text) {
        Matcher matcher = Pattern.compile("(?is)Address\\s*[:\\-]?\\s*(.+?\\b\\d{6}\\b)").matcher(text);
        if (!matcher.find()) {
            return "";
        }
        return matcher.group(1).replace("\n", " ").replaceAll("\\s{2,}", " ").trim();
    }

    /** The PAN (five letters, four digits, one letter), or null when the text holds none. */
    public static String extractNumber(String text) {
        Matcher matcher = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]").matcher(text.replace(" ", ""));
        return matcher.find() ? matcher.group() : null;
    }

    /** Decoded value of the key parameter of a UPI link in text, or null. */
    public static String extractParam(String text, String key) {
        Matcher matcher = Pattern.compile("[?&]" + Pattern.quote(key) + "=([^&\\s]+)").matcher(text);
        if (!matcher.find()) {
            return null;
        }
        try {
            return URLDecoder.decode(matcher.group(1), "UTF-8");
        } catch (Exception e) {
            return matcher.group(1);
        }
    }
}
