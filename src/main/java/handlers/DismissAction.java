package handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Cancel action of a confirmation dialog: nothing more to do, since the dialog closes itself once
 * the button's action has run.
 */
public final class DismissAction implements Function0 {
    public final int kind;

    public DismissAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
