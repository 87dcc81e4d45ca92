/*
 * Wraps two actions on a DTH activity in one no-argument Kotlin function, chosen by the int given
 * at construction. Type 0 starts authentication through ActivityTaskRunner with a DthStepCallback
 * of type 1. Every other type opens the operator dialog, and each call returns Unit.INSTANCE, so
 * the result carries no data.
 */
package app.callbacks2;

import app.data.ActivityTaskRunner;
import app.dispatch.DthStepCallback;
import app.report.AppConstants;

import com.galvilix.activity.DTHActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DthStep implements Function0 {

    // Selects which step runs
    public final int type;
    public final DTHActivity activity;

    public DthStep(DTHActivity dTHActivity, int i) {
        this.type = i;
        this.activity = dTHActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        final DTHActivity activity = this.activity;

        Unit unit = Unit.INSTANCE;

        switch (i) {
            case 0:
                int i2 = DTHActivity.DEFAULT_VALUE;

                // The callback is built with type 1 and this same activity; what happens after
                // authentication is decided inside DthStepCallback, not here.
                DthStepCallback dthStepCallback = new DthStepCallback(1, activity);

                int i3 = AppConstants.DEFAULT_VALUE;
                ActivityTaskRunner.authenticate(activity, dthStepCallback);
                return unit;

            case 1:
                int i4 = DTHActivity.DEFAULT_VALUE;
                activity.showOperatorDialog();
                return unit;

            case 2:
                int i5 = DTHActivity.DEFAULT_VALUE;
                activity.showOperatorDialog();
                return unit;

            default:
                int i6 = DTHActivity.DEFAULT_VALUE;
                activity.showOperatorDialog();
                return unit;
        }
    }
}
