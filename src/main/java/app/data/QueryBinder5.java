/*
 * Registers a TargetRecord description with ActivityLauncher once, at class initialization, and
 * exposes a shared INSTANCE whose bind throws on every path.
 */
package app.data;

import binding.Binder;
import binding.BindingTarget;
import launcher.ActivityLauncher;

public final class QueryBinder5 implements Binder {
    public static final QueryBinder5 INSTANCE = new QueryBinder5();

    static {
        // Six describe calls nest inside out: FieldTag(1) is described first, and each result is
        // wrapped by field with indices 2 through 6.
        ActivityLauncher.register(ActivityLauncher.describe(TargetRecord.class, ActivityLauncher.field(ActivityLauncher.describe(TargetRecord.class, ActivityLauncher.field(ActivityLauncher.describe(TargetRecord.class, ActivityLauncher.field(ActivityLauncher.describe(TargetRecord.class, ActivityLauncher.field(ActivityLauncher.describe(TargetRecord.class, ActivityLauncher.field(ActivityLauncher.describe(TargetRecord.class, new FieldTag(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void bind(Object target, Object bindingTarget) {
        if (target == null) {
            BindingTarget targetContext = (BindingTarget) bindingTarget;
            throw null;
        }
        throw new ClassCastException();
    }
}
