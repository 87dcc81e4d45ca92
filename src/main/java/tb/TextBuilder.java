package tb;

import app.common.CommonUtils;

/**
 * Build-generated outline that appends two strings to a builder and returns its text; the same
 * work as CommonUtils.appendAndToString.
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return CommonUtils.appendAndToString(builder, first, second);
    }
}
