/*
 * A Binder singleton whose class initializer builds a TargetRecord entry around
 * FieldDescriptor(1); bind never returns normally, throwing NullPointerException for a null
 * bindable after casting the target, and ClassCastException otherwise.
 */
package app.data;

import descriptor.Binder;
import descriptor.BindingTarget;

public final class GbTypeEncoder implements Binder {
    public static final GbTypeEncoder INSTANCE = new GbTypeEncoder();

    static {
        launch.ActivityLauncher.build(launch.ActivityLauncher.entry(TargetRecord.class, new FieldDescriptor(1)));
    }

    @Override
    public final void bind(Object bindable, Object bindTarget) {
        if (bindable == null) {
            BindingTarget out = (BindingTarget) bindTarget;
            throw null;
        }
        throw new ClassCastException();
    }
}
