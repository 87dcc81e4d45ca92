/*
 * Holds a table indexed by ActionType ordinal that turns an ordinal into a switch case number.
 * Entries left unset stay 0, so only ordinal 34 leads to a case.
 */
package app.callbacks2;

import app.menu.ActionType;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$menu$ActionType;

    static {
        // Maps the ActionType with ordinal 34 to the first switch case.
        int[] iArr = new int[ActionType.values().length];
        try {
            iArr[34] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$menu$ActionType = iArr;
    }
}
