/*
 * A Kotlin three-argument function that unboxes two Boolean arguments, requires a non-null String
 * as the third, and returns Unit with no other effect. INSTANCE is the shared instance, created
 * with arity 3.
 */
package app.callbacks3;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FlagMessageFunction extends Lambda implements Function3 {

    public static final FlagMessageFunction INSTANCE = new FlagMessageFunction(3);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Boolean) obj).booleanValue();
        ((Boolean) obj2).booleanValue();
        Intrinsics.checkNotNullParameter((String) obj3, "msg");

        return Unit.INSTANCE;
    }

    public FlagMessageFunction(int arity) {
        super(arity);
    }
}
