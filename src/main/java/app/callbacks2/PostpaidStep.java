/*
 * Runs one of two postpaid screen actions as a no-argument Kotlin function, chosen by the type
 * fixed at construction. Type 0 starts authentication through ActivityTaskRunner with a
 * CallbackDispatcher of type 2 for this activity. Types 1, 2 and any other value all reload the
 * operator list, and every path returns Unit.INSTANCE.
 */
package app.callbacks2;

import app.callbacks.CallbackDispatcher;
import app.data.ActivityTaskRunner;
import app.report.AppConstants;

import com.galvilix.activity.PostpaidActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostpaidStep implements Function0 {

    // Selects which step runs
    public final int type;
    public final PostpaidActivity activity;

    public PostpaidStep(PostpaidActivity postpaidActivity, int i) {
        this.type = i;
        this.activity = postpaidActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        final PostpaidActivity activity = this.activity;

        Unit unit = Unit.INSTANCE;

        switch (i) {
            case 0:
                int i2 = PostpaidActivity.defaultValue;

                // Type 2 selects the dispatcher's branch for this activity; the follow-up after
                // authentication lives in CallbackDispatcher, not here.
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(2, activity);

                int i3 = AppConstants.DEFAULT_VALUE;
                ActivityTaskRunner.authenticate(activity, callbackDispatcher);
                return unit;

            case 1:
                int i4 = PostpaidActivity.defaultValue;
                activity.loadOperators();

                return unit;

            case 2:
                int i5 = PostpaidActivity.defaultValue;
                activity.loadOperators();

                return unit;
            default:
                int i6 = PostpaidActivity.defaultValue;
                activity.loadOperators();

                return unit;
        }
    }
}
