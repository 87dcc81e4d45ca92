package navigation;

import model.ActionType;

public abstract class EnumSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$model$ActionType;

    static {
        int[] ordinals = new int[ActionType.values().length];
        try {
            ordinals[61] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$model$ActionType = ordinals;
    }
}
