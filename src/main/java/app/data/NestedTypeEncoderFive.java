/*
 * A Binder singleton whose class initializer builds a nested TargetRecord descriptor; bind never
 * returns normally.
 */
package app.data;

import descriptor.Binder;
import descriptor.BindingTarget;

public final class NestedTypeEncoderFive implements Binder {
    public static final NestedTypeEncoderFive INSTANCE = new NestedTypeEncoderFive();

    static {
        // From the inside out: FieldDescriptor(1) sits in an entry, which withIndex 2, 3, 4 and 5
        // wrap in turn, each inside a fresh TargetRecord entry.
        launch.ActivityLauncher.build(launch.ActivityLauncher.entry(TargetRecord.class, launch.ActivityLauncher.withIndex(launch.ActivityLauncher.entry(TargetRecord.class, launch.ActivityLauncher.withIndex(launch.ActivityLauncher.entry(TargetRecord.class, launch.ActivityLauncher.withIndex(launch.ActivityLauncher.entry(TargetRecord.class, launch.ActivityLauncher.withIndex(launch.ActivityLauncher.entry(TargetRecord.class, new FieldDescriptor(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void bind(Object bindable, Object bindTarget) {
        // For a null bindable, the target is cast to BindingTarget and then throw null raises
        // NullPointerException. Any other bindable gets ClassCastException.
        if (bindable == null) {
            BindingTarget out = (BindingTarget) bindTarget;
            throw null;
        }
        throw new ClassCastException();
    }
}
