/*
 * Groups stateless static helpers: FIPS-mode checks built on Tink's TinkFipsUtil, small arithmetic
 * and string-joining shortcuts, Kotlin null-check wrappers around org.json and regex calls,
 * protobuf size sums, a resource closer and an index-to-name table. No method keeps state of its
 * own or needs another to be called first, so each can be used on its own from any caller.
 */
package app.common;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.galvilix.activity.ParentActivity;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

import java.lang.AutoCloseable;

import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract with only static members, so it cannot be instantiated directly and acts as a
 * namespace.
 */
public abstract class CommonUtils {
    public static final boolean isNotInFipsMode(int n) {
        // XOR with true is plain negation: true exactly when Tink is not restricted to FIPS-only
        // algorithms.
        return TinkFipsUtil.useOnlyFips() ^ true;
    }

    public static final boolean isFipsBuild(int n) {
        // Outside FIPS-only mode the method returns true at once; only in FIPS-only mode does the
        // answer depend on Conscrypt.
        if (TinkFipsUtil.useOnlyFips()) {
            Boolean bl2;
            try {
                // Reflection avoids a compile-time dependency on Conscrypt, and the static method
                // is invoked with a null receiver.
                bl2 = (Boolean)Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild", new Class[0]).invoke(null, new Object[0]);
            }
            catch (Exception exception) {
                // Any reflective failure, such as a missing class or method, is logged and treated
                // as not a FIPS build, so the method returns false rather than throwing.
                Logger.getLogger(TinkFipsUtil.class.getName()).info("Conscrypt is not available or does not support checking for FIPS build.");
                bl2 = Boolean.FALSE;
            }
            if (!bl2.booleanValue()) {
                return false;
            }
        }
        return true;
    }

    public static final float scaleOffset(float f, float f2, float f3, float f4) {
        // Shifts by f2, scales by f3, then offsets by f4; for example (5, 1, 2, 3) gives (5 - 1) *
        // 2 + 3 = 11.
        return (f - f2) * f3 + f4;
    }

    public static final int proportionalOffset(int n, int n2, int n3, int n4) {
        // Multiplies before the integer division, so (7, 3, 2, 1) gives 21 / 2 + 1 = 11; n3 of
        // zero throws ArithmeticException and a large product wraps.
        return n * n2 / n3 + n4;
    }

    public static final int hashCombine(int n, int n2, String string) {
        // Int arithmetic wraps on overflow, so the result can be negative.
        return (string.hashCode() + n) * n2;
    }

    public static final ClassCastException castFailure(Iterator iterator) {
        // An exhausted iterator throws NoSuchElementException and a null element throws
        // NullPointerException before the exception is built; otherwise the exception is returned,
        // not thrown, for the caller to throw.
        iterator.next().getClass();
        return new ClassCastException();
    }

    public static final String concatWithInts(int n, int n2, String string, String string2) {
        // For example (1, 2, "x=", ",y=") yields "x=1,y=2".
        return string + n + string2 + n2;
    }

    public static final String concat2(String string, String string2) {
        return string + string2;
    }

    public static final String concat(String string, String string2) {
        return string + string2;
    }

    public static final String concat3(String string, String string2, String string3) {
        return string + string2 + string3;
    }

    public static final String checkedOptString(String string, String string2, JSONObject jSONObject, String string3, String string4) {
        // Throws NullPointerException with string2 as the message if string is null, before the
        // JSON lookup runs.
        Intrinsics.checkNotNullExpressionValue(string, string2);
        // optString returns an empty string when the key is missing, so string4 is the message
        // only for a null result.
        String value = jSONObject.optString(string3);
        Intrinsics.checkNotNullExpressionValue(value, string4);
        return value;
    }

    public static final StringBuilder newStringBuilder3(String string, String string2, String string3) {
        return new StringBuilder(string).append(string2).append(string3);
    }

    public static final Matcher compileMatcher(String string, String string2, String string3, String string4, String string5) {
        Pattern pattern = Pattern.compile(string);
        Intrinsics.checkNotNullExpressionValue(pattern, string2);
        // A null string3 fails here with string4 as the parameter name, before any matcher is
        // created.
        Intrinsics.checkNotNullParameter(string3, string4);
        return pattern.matcher(string5);
    }

    public static final JSONArray getJsonArray(JSONObject jSONObject, String string, String string2) throws JSONException {
        // get throws JSONException when the key is missing, unlike the opt-style lookup above.
        Object object = jSONObject.get(string);
        Intrinsics.checkNotNullExpressionValue(object, string2);
        return ParentActivity.toJsonArray(object);
    }

    public static final void closeResource(AutoCloseable statement) throws Exception {
        // A null argument matches no instanceof test here or below and ends in the
        // IllegalArgumentException at the last check.
        if (statement instanceof AutoCloseable) {
            ((AutoCloseable)((Object)statement)).close();
            return;
        }
        if (statement instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService)((Object)statement);
            // The shared common pool is left running.
            if (executorService != ForkJoinPool.commonPool()) {
                boolean terminated = executorService.isTerminated();
                if (!terminated) {
                    executorService.shutdown();
                    // Records whether an interrupt has been seen, so shutdownNow runs at most
                    // once.
                    int n = 0;
                    while (!terminated) {
                        try {
                            // Waits in one-day slices and loops until the executor reports
                            // termination.
                            terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        }
                        catch (InterruptedException interruptedException) {
                            // The first interrupt escalates to shutdownNow; later interrupts just
                            // keep the wait going.
                            if (n == 0) {
                                executorService.shutdownNow();
                                n = 1;
                            }
                        }
                    }
                    if (n != 0) {
                        // Restores the interrupt flag that the caught InterruptedException
                        // cleared.
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }
        if (statement instanceof TypedArray) {
            ((TypedArray)((Object)statement)).recycle();
            return;
        }
        if (statement instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever)((Object)statement)).release();
            return;
        }
        // Any other type throws IllegalArgumentException.
        if (!((Object)statement instanceof MediaDrm)) throw new IllegalArgumentException();
        ((MediaDrm)((Object)statement)).release();
    }

    public static final void requireNull(Object object) {
        // Passes only for null; any non-null value throws ClassCastException.
        if (object == null) return;
        throw new ClassCastException();
    }

    public static final void setViewTag(String string, int n, TextView textView) {
        // The tag is the text followed by the number, such as "row" and 3 giving "row3".
        textView.setTag(new StringBuilder(string).append(n).toString());
    }

    public static final void appendAll(StringBuilder stringBuilder, String string, String string2, String string3, String string4) {
        stringBuilder.append(string);
        stringBuilder.append(string2);
        stringBuilder.append(string3);
        stringBuilder.append(string4);
    }

    /** appendAll under the name the enquiry request uses. */
    public static final void appendPairs(StringBuilder stringBuilder, String string, String string2, String string3, String string4) {
        appendAll(stringBuilder, string, string2, string3, string4);
    }

    public static final String appendAndToString(StringBuilder stringBuilder, String string, String string2) {
        stringBuilder.append(string);
        stringBuilder.append(string2);
        // Returns the builder's whole content, including anything it held before these two
        // appends.
        return stringBuilder.toString();
    }

    public static final int computeTagSize(int n, int n2, int n3) {
        // The tag size for field number n (one byte for field 1) is added to the two given sizes.
        return com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeTagSize(n) + n2 + n3;
    }

    public static final int computeTagSizeQuad(int n, int n2, int n3, int n4) {
        // Adds the varint size of n, from one to five bytes (300 takes two), to the three given
        // sizes.
        return com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeUInt32SizeNoTag(n) + n2 + n3 + n4;
    }

    public static String alignmentName(int n) {
        switch (n) {
            default: {
                // Values outside 1 to 9 throw NullPointerException.
                throw null;
            }
            case 9: {
                return "CENTER_Y";
            }
            case 8: {
                return "CENTER_X";
            }
            case 7: {
                return "CENTER";
            }
            case 6: {
                return "BASELINE";
            }
            case 5: {
                return "BOTTOM";
            }
            case 4: {
                return "RIGHT";
            }
            case 3: {
                return "TOP";
            }
            case 2: {
                return "LEFT";
            }
            // Case 1 falls through to the return after the switch.
            case 1: 
        }
        return "NONE";
    }
}
