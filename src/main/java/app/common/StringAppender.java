package app.common;

/**
 * Build-generated outline that appends four strings to a builder in order; the same work as
 * CommonUtils.appendAll.
 */
public final class StringAppender {
    private StringAppender() {
    }

    public static void append(StringBuilder builder, String first, String second, String third, String fourth) {
        CommonUtils.appendAll(builder, first, second, third, fourth);
    }
}
