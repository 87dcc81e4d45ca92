package app.scan.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

import proto.MessageBuilder;

/**
 * Message type with a bit field, bounds, a format, and result-count, score and remember flags. The
 * shared default is created in the static block after these initializers run, so it carries the
 * defaults: format r0_2.Q, one result, minimum score 0.75, and remembering switched on. It is then
 * registered with e1_2, and m returns it, fresh copies or builders on request.
 */
public final class ScanParameters extends e1_2 implements v1_2 {
  private int bitField;

  private u2_2 bounds_;

  private r0_2 format_ = r0_2.Q;

  /**
   * A fresh message allows one result unless that is changed.
   */
  private int maxResults_ = 1;

  private float minScore_ = 0.75F;

  private boolean rememberRejectedCandidates_ = true;

  private static final ScanParameters DEFAULT_INSTANCE;
  static {
    // The instance is built into a local, assigned and then registered, so the static field is set
    // before e1_2 sees it.
    ScanParameters defaultInstance = new ScanParameters();
    DEFAULT_INSTANCE = defaultInstance;
    e1_2.h(
        ScanParameters.class, defaultInstance);
  }

  // Answers the message runtime's numbered requests.
  @Override
  public final Object m(int method, e1_2 message) {
    switch (method) {
      case 3: {
        // Six entries, one more than the number of named value fields besides bitField.
        Object[] objects = new Object[] {
            "",
            "",
            "",
            "",
            "",
            ""
        };
        String info =
            "";
        return new c2_2(DEFAULT_INSTANCE,
            info, objects);
      }
      case 1: {
        return (byte) 1;
      }
      case 4: {
        return new ScanParameters();
      }
      case 5: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
      // Unknown request numbers return null, as the other message types do.
      default: {
        return null;
      }
    }
  }
}
