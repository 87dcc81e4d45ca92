package helpers;

/**
 * Appends the last four parts of a request and returns its text.
 */
public final class Helpers {
    private Helpers() {
    }

    public static String appendFourAndBuild(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }
}
