/*
 * Message type holding two int fields, keySize_ and version_, declared as field numbers 2 and 3.
 * One shared DEFAULT_INSTANCE is created when the class loads and handed to v_2.t in the static
 * block. newBuilder, parseFrom and the dispatch method i all start from that instance. The parser
 * object is created lazily the first time case 6 is asked for.
 */
package crypto.keyformat;

import com.google.crypto.tink.shaded.protobuf.b0_2;
import com.google.crypto.tink.shaded.protobuf.n_2;
import com.google.crypto.tink.shaded.protobuf.u_2;
import com.google.crypto.tink.shaded.protobuf.v0_2;
import com.google.crypto.tink.shaded.protobuf.v_2;
import com.google.crypto.tink.shaded.protobuf.z0_2;

import support.StringBuilderUtil;

public final class KeyFormat extends v_2 {
  public static final int KEY_SIZE_FIELD_NUMBER = 2;
  private static volatile v0_2 PARSER;
  public static final int VERSION_FIELD_NUMBER = 3;
  private static final KeyFormat DEFAULT_INSTANCE = new KeyFormat();

  private int keySize_;
  private int version_;

  static {
    v_2.t(KeyFormat.class, DEFAULT_INSTANCE);
  }

  /**
   * Static setter that writes straight into the given instance with no checks, so zero or negative
   * sizes are stored as given.
   */
  public static void setKeySize(KeyFormat keyFormat, int keySize) {
    keyFormat.keySize_ = keySize;
  }

  public static KeyFormatBuilder newBuilder() {
    return (KeyFormatBuilder) DEFAULT_INSTANCE.h();
  }

  public static KeyFormat parseFrom(com.google.crypto.tink.shaded.protobuf.h input, n_2 extensionRegistry)
      throws b0_2 {
    return (KeyFormat) r(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  @Override
  public final Object i(int methodToInvoke) {
    // The index returned by StringBuilderUtil.toOrdinal selects the case, and any index outside 0
    // to 6 throws UnsupportedOperationException.
    switch (StringBuilderUtil.toOrdinal(methodToInvoke)) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        // Field names are listed keySize_ then version_, the same order as their field numbers 2
        // and 3.
        Object[] fieldInfo = new Object[]{"keySize_", "version_"};
        KeyFormat keyFormat = DEFAULT_INSTANCE;
        return new z0_2(keyFormat, "", fieldInfo);
      }
      case 3:
        return new KeyFormat();
      case 4:
        return new KeyFormatBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // PARSER is volatile, so a parser published by one thread is seen fully by others.
        // Re-reading it inside the class lock keeps two racing threads from each creating a u_2.
        v0_2 parser = PARSER;
        if (parser == null) {
          synchronized (KeyFormat.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new u_2();
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final int getKeySize() {
    return keySize_;
  }
}
