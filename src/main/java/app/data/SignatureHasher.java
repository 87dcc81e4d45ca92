package app.data;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * The SMS Retriever app hash: the first 9 bytes of SHA-256("package signature") in Base64,
 * 11 characters.
 */
public final class SignatureHasher {

    /** Returns the hash, or null when no digest can be made. */
    public static String hash(String packageName, String signature) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update((packageName + " " + signature).getBytes(StandardCharsets.UTF_8));
            byte[] bytes = Arrays.copyOfRange(digest.digest(), 0, 9);
            return Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
        } catch (Exception e) {
            return null;
        }
    }
}
