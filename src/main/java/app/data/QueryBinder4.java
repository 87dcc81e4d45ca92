/*
 * Registers a TargetRecord description with ActivityLauncher at class initialization and exposes
 * an INSTANCE whose bind never returns normally.
 */
package app.data;

import binding.Binder;
import binding.BindingTarget;
import launcher.ActivityLauncher;

public final class QueryBinder4 implements Binder {
    public static final QueryBinder4 INSTANCE = new QueryBinder4();

    static {
        // Nesting runs inside out: FieldTag(1) is described, then wrapped with field indices 2 and
        // 3.
        ActivityLauncher.register(ActivityLauncher.describe(TargetRecord.class, ActivityLauncher.field(ActivityLauncher.describe(TargetRecord.class, ActivityLauncher.field(ActivityLauncher.describe(TargetRecord.class, new FieldTag(1)), 2)), 3)));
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
