/*
 * Builder produced by KeyFormat's dispatch case 4 around DEFAULT_INSTANCE; a returns the inherited
 * P and clone delegates to inherited d_3.
 */
package crypto.keyformat;

import com.google.crypto.tink.shaded.protobuf.p0_2;
import com.google.crypto.tink.shaded.protobuf.t_2;

public final class KeyFormatBuilder extends t_2 implements p0_2 {
  @Override
  public final com.google.crypto.tink.shaded.protobuf.v_2 a() {
    return P;
  }

  @Override
  public final Object clone() {
    return d_3();
  }

  public KeyFormatBuilder(com.google.crypto.tink.shaded.protobuf.v_2 instance) {
    super(instance);
  }
}
