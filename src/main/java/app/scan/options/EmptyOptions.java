package app.scan.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

import proto.MessageBuilder;

/**
 * Message type with no fields that registers its shared default at class load and answers the
 * runtime's requests through m.
 */
public final class EmptyOptions extends e1_2 implements v1_2 {
  private static final EmptyOptions DEFAULT_INSTANCE = new EmptyOptions();

  static {
    e1_2.h(EmptyOptions.class, DEFAULT_INSTANCE);
  }

  // Answers the message runtime's numbered requests.
  @Override
  public final Object m(int method, e1_2 message) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        // There are no fields, so null is passed as the object array.
        return new c2_2(DEFAULT_INSTANCE,
            "", null);
      case 4:
        return new EmptyOptions();
      case 5:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 6:
        return DEFAULT_INSTANCE;
    }
    return null;
  }

}
