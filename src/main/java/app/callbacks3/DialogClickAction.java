package app.callbacks3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Negative action of a confirmation dialog: the dialog closes itself and nothing else happens.
 */
public final class DialogClickAction implements Function0 {
    public final int kind;

    public DialogClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
