package app.text;

import app.common.CommonUtils;

/** Build-generated outline that joins three strings in order; the same work as CommonUtils.concat3. */
public final class TextJoin {
    private TextJoin() {
    }

    public static String join(String first, String second, String third) {
        return CommonUtils.concat3(first, second, third);
    }
}
