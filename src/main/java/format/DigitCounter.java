package format;

import android.widget.EditText;

/**
 * Build-generated helpers: the length of a field's text, the suggestion key of a
 * {@code SmartInputField} type, and string joining of three parts or of four parts appended to a
 * builder.
 */
public final class DigitCounter {
    private DigitCounter() {
    }

    public static int count(EditText editText) {
        return String.valueOf(editText.getText()).length();
    }

    public static int textLength(EditText editText) {
        return count(editText);
    }

    /**
     * Names the stored type value of a SmartInputField (1 to 15, its type position plus one) for
     * the key its recent inputs are kept under.
     */
    public static String toKey(int type) {
        switch (type) {
            case 1:
                return "TEXT";
            case 2:
                return "PAN";
            case 3:
                return "AADHAAR";
            case 4:
                return "GST";
            case 5:
                return "IFSC";
            case 6:
                return "CREDIT_CARD";
            case 7:
                return "MOBILE";
            case 8:
                return "EMAIL";
            case 9:
                return "PINCODE";
            case 10:
                return "NAME";
            case 11:
                return "AMOUNT";
            case 12:
                return "DECIMAL";
            case 13:
                return "PASSWORD";
            case 14:
                return "NUMERIC_PASSWORD";
            case 15:
                return "LABEL";
            default:
                throw new IllegalArgumentException("Unknown input type " + type);
        }
    }

    public static String keyOf(int type) {
        return toKey(type);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String format(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendAll(CharSequence text, String first, String second, String third, String fourth) {
        StringBuilder builder = text instanceof StringBuilder ? (StringBuilder) text : new StringBuilder(text);
        return appendAndBuild(builder, first, second, third, fourth);
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    public static String appendToString(StringBuilder builder, String first, String second, String third, String fourth) {
        return appendAndBuild(builder, first, second, third, fourth);
    }

    public static String completeWith(StringBuilder builder, String first, String second, String third, String fourth) {
        return appendAndBuild(builder, first, second, third, fourth);
    }

    public static String joinAll(StringBuilder builder, String first, String second, String third, String fourth) {
        return appendAndBuild(builder, first, second, third, fourth);
    }
}
