package enums;

/**
 * The input-type enum of SmartInputField kept as plain ints (the shrinker unboxed it): the stored
 * value of the constant at position p is p + 1, so 0 never names a constant.
 */
public final class EnumIndex {
    private EnumIndex() {
    }

    /** The stored values of an enum with the given number of constants, in declaration order. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The position of the constant stored as value. */
    public static int ordinal(int value) {
        return value - 1;
    }
}
