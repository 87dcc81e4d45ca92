/*
 * Exposes SelfBankActivity.resetForm as a Kotlin no-argument function returning Unit, so the form
 * can be reset from any callback that takes a Function0.
 */
package app.callbacks2;

import com.galvilix.activity.SelfBankActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SelfBankRefresher implements Function0 {
    public final int branch;
    public final SelfBankActivity activity;

    public SelfBankRefresher(SelfBankActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SelfBankActivity activity = this.activity;
        // Both branches call resetForm, so the branch value does not change what happens.
        switch (this.branch) {
            case 0:
                int companion = SelfBankActivity.Companion;
                activity.resetForm();
                return unit;
            default:
                int companion2 = SelfBankActivity.Companion;
                activity.resetForm();
                return unit;
        }
    }
}
