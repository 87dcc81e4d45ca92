/*
 * Registers a description of TargetRecord with ActivityLauncher once, when the class is first
 * initialized, and offers one shared INSTANCE whose bind always throws.
 */
package app.data;

import binding.Binder;
import binding.BindingTarget;
import launcher.ActivityLauncher;

public final class QueryBinder2 implements Binder {
    public static final QueryBinder2 INSTANCE = new QueryBinder2();

    static {
        // Built inside out: FieldTag(1) is described first, then each describe result is wrapped
        // by field with indices 2 through 7 in turn.
        ActivityLauncher.register(ActivityLauncher.describe(TargetRecord.class, ActivityLauncher.field(ActivityLauncher.describe(TargetRecord.class, ActivityLauncher.field(ActivityLauncher.describe(TargetRecord.class, ActivityLauncher.field(ActivityLauncher.describe(TargetRecord.class, ActivityLauncher.field(ActivityLauncher.describe(TargetRecord.class, ActivityLauncher.field(ActivityLauncher.describe(TargetRecord.class, ActivityLauncher.field(ActivityLauncher.describe(TargetRecord.class, new FieldTag(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void bind(Object target, Object bindingTarget) {
        // A null target casts bindingTarget first, so a non-BindingTarget fails there; otherwise
        // throw null raises NullPointerException.
        if (target == null) {
            BindingTarget targetContext = (BindingTarget) bindingTarget;
            throw null;
        }
        throw new ClassCastException();
    }
}
