package app.common;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.kb;

/**
 * ML Kit's internals (barcode scanning and text recognition): protobuf size outlines over the
 * CodedOutputStream that ML Kit shades and obfuscates inside its own jars (s0_2, kb). The shrinker
 * merged them into {@link CommonUtils}; only ML Kit's own code would call them, no served package
 * makes those members public, and they are left out of the build.
 */
public abstract class CommonUtilsLibraryParts {
    public static final int computeSizeSum(int n, int n2, int n3) {
        return s0_2.a(n) + n2 + n3;
    }

    public static final int computeVarintSize(int n, int n2, int n3) {
        return kb.b(n) + n2 + n3;
    }

    public static final int computeFixedSize(int n, int n2, int n3, int n4) {
        return s0_2.a(n) + n2 + n3 + n4;
    }

    public static final int computeVarintSizeQuad(int n, int n2, int n3, int n4) {
        return kb.b(n) + n2 + n3 + n4;
    }
}
