package util;

/**
 * Small build-generated helpers: string joining and the step mapping of the UPI collect sheet.
 */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static String concat(String first, String second) {
        return first + second;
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
