/*
 * Holds a latitude and longitude, both zero until set, behind getters. One default instance is
 * created at class load and passed with the class to e1_2.h. m serves requests keyed by an integer
 * and also records a cached initialized flag.
 */
package scan.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

public final class Coordinates extends e1_2 implements v1_2 {
    private static final Coordinates DEFAULT_INSTANCE;
    private int bitField;
    private double latitude_;
    private double longitude_;
    /**
     * The value 2 means not yet recorded; m stores 0 or 1 here and returns the flag for argument
     * 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        Coordinates coordinates = new Coordinates();
        DEFAULT_INSTANCE = coordinates;
        e1_2.h(Coordinates.class, coordinates);
    }

    public static Coordinates getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object m(int i, e1_2 argument) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return new c2_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new Coordinates();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Every unlisted argument lands here, including 2: a null second argument stores
                // 0, anything else stores 1.
                this.memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final double getLatitude() {
        return this.latitude_;
    }

    public final double getLongitude() {
        return this.longitude_;
    }
}
