package text;

/**
 * Appends the last two parts of a request and returns its text.
 */
public final class BuilderTail {
    private BuilderTail() {
    }

    public static String appendTwoAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
