package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Button action of an information dialog: the bill details of the utility screen (kinds 4 and 5)
 * and the report messages of the UPI collect sheet (kinds 6 to 10). The dialog closes itself, and
 * none of these kinds has anything more to do.
 */
public final class DialogCallback implements Function0 {
    public final int kind;

    public DialogCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
