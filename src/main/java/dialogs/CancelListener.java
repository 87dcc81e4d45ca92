package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * OK action of the information and error dialogs: nothing more to do, since the dialog closes
 * itself once the button's action has run.
 */
public final class CancelListener implements Function0 {
    public final int kind;

    public CancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
