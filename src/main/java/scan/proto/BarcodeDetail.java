/*
 * Holds a barcode's format code and its raw, display and symbology strings, which all start empty.
 * A single default instance is created when the class loads and is passed with the class to
 * e1_2.h. getDefaultInstance returns that object, and m returns it too for one of its requests. m
 * answers requests chosen by its integer argument, and getFormatType maps the stored code to a
 * type from 1 to 3.
 */
package scan.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

public final class BarcodeDetail extends e1_2 implements v1_2 {
    private static final BarcodeDetail DEFAULT_INSTANCE;
    private int bitField;
    private int format_;
    private String rawValue_ = "";
    private String displayValue_ = "";
    private String symbology_ = "";

    static {
        BarcodeDetail barcodeDetail = new BarcodeDetail();
        DEFAULT_INSTANCE = barcodeDetail;
        e1_2.h(BarcodeDetail.class, barcodeDetail);
    }

    public static BarcodeDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object m(int i, e1_2 argument) {
        // Argument 1 returns 1, 3 a c2_2 built on the default instance, 4 a fresh empty instance,
        // 5 a MessageBuilder and 6 the default; any other value returns null and changes nothing.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new c2_2(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldTypes.formatVerifier, "", "", ""});
            case 3:
                return new BarcodeDetail();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getRawValue() {
        return this.rawValue_;
    }

    public final String getSymbology() {
        return this.symbology_;
    }

    public final String getDisplayValue() {
        return this.displayValue_;
    }

    public final int getFormatType() {
        int format = this.format_;
        int type;
        // Codes 0, 1 and 2 map to 1, 2 and 3; any other code, for example 7, gives 0 here and is
        // returned as 1 below.
        if (format != 0) {
            type = 2;
            if (format != 1) {
                if (format != 2) {
                    type = 0;
                } else {
                    type = 3;
                }
            }
        } else {
            type = 1;
        }
        // unrecognised stored values fall back to the first type
        if (type == 0) {
            return 1;
        }
        return type;
    }
}
