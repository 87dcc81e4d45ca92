/*
 * A Binder singleton that builds a two-level TargetRecord descriptor at class initialization; bind
 * always throws.
 */
package app.data;

import descriptor.Binder;
import descriptor.BindingTarget;

public final class NestedTypeEncoderOne implements Binder {
    public static final NestedTypeEncoderOne INSTANCE = new NestedTypeEncoderOne();

    static {
        // FieldDescriptor(1) sits in a TargetRecord entry, which withIndex 2 wraps inside an outer
        // TargetRecord entry.
        launch.ActivityLauncher.build(launch.ActivityLauncher.entry(TargetRecord.class, launch.ActivityLauncher.withIndex(launch.ActivityLauncher.entry(TargetRecord.class, new FieldDescriptor(1)), 2)));
    }

    @Override
    public final void bind(Object bindable, Object bindTarget) {
        // A null bindable leads to NullPointerException; anything else leads to
        // ClassCastException.
        if (bindable == null) {
            BindingTarget out = (BindingTarget) bindTarget;
            throw null;
        }
        throw new ClassCastException();
    }
}
