/*
 * Builds a table indexed by ScreenType ordinal in which ordinal 38 maps to 1, ordinal 39 maps to
 * 2, and every other ordinal maps to 0.
 */
package app.callbacks2;

import app.menu.ScreenType;

// Case labels used when switching on ScreenType ordinals
public abstract class PageTypeSwitchMap {

    static {
        ScreenType[] screenTypes = ScreenType.values();
        int $enumvalues = screenTypes.length;

        int[] $switchmap = new int[$enumvalues];
        try {
            $switchmap[38] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $switchmap[39] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$app$menu$ScreenType = $switchmap;
    }

    /**
     * The static block assigns this table once, when the class is first initialised.
     */
    public static final int[] $SwitchMap$app$menu$ScreenType;

}
