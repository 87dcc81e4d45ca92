package navigation;

import app.menu.ScreenType;

/**
 * Lookup table indexed by ScreenType ordinal that maps ordinal 61 to case 1 and leaves the rest at
 * 0.
 */
public abstract class EnumSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$model$ActionType;

    static {
        int[] ordinals = new int[ScreenType.values().length];
        // A NoSuchFieldError is ignored, and the table is kept without that entry.
        try {
            ordinals[61] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$model$ActionType = ordinals;
    }
}
