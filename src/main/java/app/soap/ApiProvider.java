/*
 * Keeps two lazily built SOAP service clients shared across the process. getApi hands out the
 * first one, which is built on the first call and reused afterwards.
 */
package app.soap;

import app.callbacks2.ServiceFactory;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ApiProvider {
    /**
     * Kotlin's default lazy is synchronized, so the factory runs at most once even if several
     * threads ask at the same time.
     */
    public static final Lazy primaryApi = LazyKt.lazy(new ServiceFactory(1));
    public static final Lazy secondaryApi = LazyKt.lazy(new ServiceFactory(2));

    public static SoapApi getApi() {
        Object value = primaryApi.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (SoapApi) value;
    }
}
