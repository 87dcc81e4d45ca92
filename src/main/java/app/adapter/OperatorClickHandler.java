/*
 * Adapts a one-argument Kotlin function to the adapter's two-argument callback: given a non-null
 * service ID, it calls callback with that ID and the row position fixed at construction, then
 * returns Unit.
 */
package app.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OperatorClickHandler implements Function1 {
    public final OperatorAdapter adapter;
    public final int position;

    public OperatorClickHandler(OperatorAdapter operatorAdapter, int i) {
        this.adapter = operatorAdapter;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "serviceId");
        this.adapter.callback.invoke(str, Integer.valueOf(this.position));
        return Unit.INSTANCE;
    }
}
