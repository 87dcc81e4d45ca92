/*
 * Registers a TargetRecord description with ActivityLauncher at class initialization; bind on the
 * shared INSTANCE always throws.
 */
package app.data;

import binding.Binder;
import binding.BindingTarget;
import launcher.ActivityLauncher;

public final class QueryBinder6 implements Binder {
    public static final QueryBinder6 INSTANCE = new QueryBinder6();

    static {
        // Two describe calls: FieldTag(1) described, then wrapped by field index 2.
        ActivityLauncher.register(ActivityLauncher.describe(TargetRecord.class, ActivityLauncher.field(ActivityLauncher.describe(TargetRecord.class, new FieldTag(1)), 2)));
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
