/*
 * Fills a table indexed by ActionType ordinal for a switch to branch on: ordinal 16 gives 1,
 * ordinal 8 gives 2, and every other ordinal stays 0, which lands in the switch's default.
 */
package app.callbacks2;

import app.menu.ActionType;

// Maps ActionType ordinals to switch case labels.
public abstract class RequestTypeSwitchMap {

    public static final int[] $SwitchMap$mf$ActionType;

    static {
        int[] iArr = new int[ActionType.values().length];
        try {
            iArr[16] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[8] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$mf$ActionType = iArr;
    }
}
