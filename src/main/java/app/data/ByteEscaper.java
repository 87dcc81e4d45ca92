/*
 * Turns a byte sequence into printable text with C-style escapes. Quotes and backslash get a
 * backslash prefix, common control bytes get letter escapes, other non-printable bytes become
 * three-digit octal, and printable ASCII is copied as is.
 */
package app.data;

public abstract class ByteEscaper {
    public static String escapeBytes(com.google.android.gms.internal.mlkit_vision_text_bundled_common.jb_2 input) {
        // The capacity is only a starting size; escapes can make the output up to four chars per
        // input byte.
        StringBuilder builder = new StringBuilder(input.j());
        for (int i = 0; i < input.j(); i++) {
            byte value = input.h(i);
            if (value == 34) {
                builder.append("\\\"");
            } else if (value == 39) {
                builder.append("\\'");
            } else if (value != 92) {
                switch (value) {
                    case 7:
                        builder.append("\\a");
                        break;
                    case 8:
                        builder.append("\\b");
                        break;
                    case 9:
                        builder.append("\\t");
                        break;
                    case 10:
                        builder.append("\\n");
                        break;
                    case 11:
                        builder.append("\\v");
                        break;
                    case 12:
                        builder.append("\\f");
                        break;
                    case 13:
                        builder.append("\\r");
                        break;
                    default:
                        // Bytes are signed, so 128..255 arrive as negatives and are caught by
                        // value < 32. 127 is the only value above 126.
                        if (value < 32 || value > 126) {
                            // three-digit octal escape
                            builder.append('\\');
                            // Example: byte 0xFF is -1, sign-extended to an int. (-1>>>6)&3 = 3,
                            // (-1>>>3)&7 = 7 and -1&7 = 7, giving \377. The &3 mask keeps only the
                            // byte's top two bits.
                            builder.append((char) (((value >>> 6) & 3) + 48));
                            builder.append((char) (((value >>> 3) & 7) + 48));
                            builder.append((char) ((value & 7) + 48));
                            break;
                        } else {
                            builder.append((char) value);
                            break;
                        }
                }
            } else {
                builder.append("\\\\");
            }
        }
        return builder.toString();
    }
}
