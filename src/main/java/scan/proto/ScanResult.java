/*
 * Holds a scan's label, value and tag strings, a config object and four list fields, all readable
 * through getters. A default instance is built at class load and passed with the class to e1_2.h.
 * m dispatches on its integer argument the same way Coordinates does. It returns the cached
 * initialized flag, a c2_2 descriptor, a new instance, a MessageBuilder or the default, and stores
 * the flag for any other argument.
 */
package scan.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

public final class ScanResult extends e1_2 implements v1_2 {
    private static final ScanResult DEFAULT_INSTANCE;
    private int bitField;
    private h0_2 config_;
    private byte memoizedIsInitialized = 2;
    private String label_ = "";
    private String value_ = "";
    /**
     * All four list fields start as the same b2_2.S object, because each initializer copies the
     * field declared above it.
     */
    private k1_2 points_ = b2_2.S;
    private k1_2 corners_ = points_;
    private k1_2 hints_ = corners_;
    private k1_2 extras_ = hints_;
    private String tag_ = "";

    static {
        ScanResult scanResult = new ScanResult();
        DEFAULT_INSTANCE = scanResult;
        e1_2.h(ScanResult.class, scanResult);
    }

    public static ScanResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object m(int i, e1_2 argument) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                // The array names i0_2, BarcodeDetail and g0_2 as classes among empty strings.
                return new c2_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", i0_2.class, "", BarcodeDetail.class, "", "", g0_2.class, ""});
            case 3:
                return new ScanResult();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final h0_2 getConfig() {
        h0_2 config = this.config_;
        // When no config has been set, the getter falls back to h0_2.n() rather than returning
        // null.
        return config == null ? h0_2.n() : config;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final String getValue() {
        return this.value_;
    }

    public final k1_2 getExtras() {
        return this.extras_;
    }

    public final k1_2 getCorners() {
        return this.corners_;
    }

    public final k1_2 getPoints() {
        return this.points_;
    }

    public final k1_2 getHints() {
        return this.hints_;
    }
}
