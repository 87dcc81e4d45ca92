/*
 * Builder subclass of a1_2 that passes its argument to the superclass constructor and adds no
 * behaviour of its own.
 */
package app.scan.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

public final class OptionsBuilder extends a1_2 implements v1_2 {

    public OptionsBuilder(e1_2 builder) {
        super(builder);
    }
}
