/*
 * Builds a lookup from ActionType ordinal to a small case number for NppSendActionHandler's
 * switches. Ordinals 6, 8, 11, 12, 30, 34 and 33 get 1 through 7 in that order.
 */
package app.npp.actions;

import app.menu.ActionType;

public abstract class ApiCallTypeSwitchMap {
    public static final int[] $SwitchMap$menu$ActionType;

    static {
        // Sized to the ActionType constant count so that any ordinal can index it. Every entry
        // that is not set below stays 0, which matches no case label, so those types take the
        // default branch.
        int[] switchMap = new int[ActionType.values().length];
        try {
            switchMap[6] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            switchMap[8] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            switchMap[11] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            switchMap[12] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            switchMap[30] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            switchMap[34] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            switchMap[33] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        $SwitchMap$menu$ActionType = switchMap;
    }
}
