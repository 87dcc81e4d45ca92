/*
 * Message type with a single list field whose runtime description names DetectionRequest. It
 * registers one shared default instance with e1_2 when the class loads, and m hands out that
 * instance, fresh copies and builders.
 */
package app.scan.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

import proto.MessageBuilder;

public final class BarcodeList extends e1_2 implements v1_2 {
  private static final BarcodeList DEFAULT_INSTANCE = new BarcodeList();
  /**
   * Both list references start out as the same shared b2_2.S value.
   */
  private k1_2 items = b2_2.S;
  private k1_2 activeItems = items;

  static {
    // Registration has to run before the runtime asks for this class's default.
    e1_2.h(BarcodeList.class, DEFAULT_INSTANCE);
  }

  // Answers the message runtime's numbered requests.
  @Override
  public final Object m(int method, e1_2 message) {
    // 1 returns the byte 1, 3 returns a c2_2 built on the default instance, 4 returns a new empty
    // message, 5 returns a builder, 6 returns the shared default, and any other number returns
    // null.
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        Object[] objects = new Object[] {
            "",
            DetectionRequest.class,
            "",
            DetectionRequest.class
        };
        String info = "";
        return new c2_2(DEFAULT_INSTANCE,
            info, objects);
      case 4:
        return new BarcodeList();
      case 5:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 6:
        return DEFAULT_INSTANCE;
    }
    return null;
  }
}
