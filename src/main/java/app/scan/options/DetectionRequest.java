package app.scan.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

import proto.MessageBuilder;

/**
 * Message type whose runtime description lists PointList, EmptyOptions and ScanParameters. Its
 * state is an int selector together with one Object payload. Like its siblings, it registers a
 * shared default at class load and answers requests through m.
 */
public final class DetectionRequest extends e1_2 implements v1_2 {
  private static final DetectionRequest DEFAULT_INSTANCE = new DetectionRequest();
  /**
   * The selector starts at zero and the payload starts as null.
   */
  private int payloadCase = 0;
  private Object payload;

  static {
    e1_2.h(DetectionRequest.class, DEFAULT_INSTANCE);
  }

  // Answers the message runtime's numbered requests.
  @Override
  public final Object m(int method, e1_2 message) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        // The class array gives the runtime the message types the payload may hold.
        Object[] objects = new Object[] {
            "",
            "",
            PointList.class,
            EmptyOptions.class,
            ScanParameters.class
        };
        String info = "";
        return new c2_2(DEFAULT_INSTANCE,
            info, objects);
      case 4:
        return new DetectionRequest();
      case 5:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 6:
        return DEFAULT_INSTANCE;
    }
    return null;
  }
}
