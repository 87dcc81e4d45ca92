/*
 * Builds an int array sized to ActionType's values, with index 26 set to 1 and every other entry
 * left at 0.
 */
package app.callbacks2;

import app.menu.ActionType;

// Ordinal table used by switches over ActionType.
public abstract class ReportTypeSwitchMap {
    public static final int[] $SwitchMap$app$menu$ActionType;

    static {
        int[] map = new int[ActionType.values().length];
        try {
            map[26] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$menu$ActionType = map;
    }
}
