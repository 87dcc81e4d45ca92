package text;

/**
 * Build-generated string helpers: a builder started from five parts, five or two parts joined into
 * a string, and the last three parts appended to a builder before it is turned into a string.
 */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    public static StringBuilder newBuilder(String first, String second, String third, String fourth, String fifth) {
        return builderOf(first, second, third, fourth, fifth);
    }

    public static StringBuilder newStringBuilder5(String first, String second, String third, String fourth, String fifth) {
        return builderOf(first, second, third, fourth, fifth);
    }

    public static StringBuilder startBuilder(String first, String second, String third, String fourth, String fifth) {
        return builderOf(first, second, third, fourth, fifth);
    }

    public static StringBuilder start(String first, String second, String third, String fourth, String fifth) {
        return builderOf(first, second, third, fourth, fifth);
    }

    public static StringBuilder create(String first, String second, String third, String fourth, String fifth) {
        return builderOf(first, second, third, fourth, fifth);
    }

    public static StringBuilder buildXml(String first, String second, String third, String fourth, String fifth) {
        return builderOf(first, second, third, fourth, fifth);
    }

    public static StringBuilder joinParts(String first, String second, String third, String fourth, String fifth) {
        return builderOf(first, second, third, fourth, fifth);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String concatParts(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String joinFields(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendThreeAndBuild(StringBuilder builder, String first, String second, String third) {
        return appendAndBuild(builder, first, second, third);
    }

    public static String appendToString(StringBuilder builder, String first, String second, String third) {
        return appendAndBuild(builder, first, second, third);
    }

    public static String finish(StringBuilder builder, String first, String second, String third) {
        return appendAndBuild(builder, first, second, third);
    }

    public static String joinParts(StringBuilder builder, String first, String second, String third) {
        return appendAndBuild(builder, first, second, third);
    }

    public static String wrapInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Maps a sheet step (1 onboarding, 2 KYC, 3 amount input, 4 QR, 5 change of mobile number) to
     * the index of its screen in the sheet, 0 to 4.
     */
    public static int sheetIndex(int step) {
        if (step < 1 || step > 5) {
            throw new IllegalArgumentException("Unknown sheet step " + step);
        }
        return step - 1;
    }
}
