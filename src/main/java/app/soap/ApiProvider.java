package app.soap;

import app.callbacks2.ServiceFactory;

import intrinsics.Intrinsics;

import lazy.SynchronizedLazy;

public abstract class ApiProvider {
    /**
     * Each service is built once, on first access. getApi reads only primaryApi and fails if it
     * yields null.
     */
    public static final SynchronizedLazy primaryApi = new SynchronizedLazy(new ServiceFactory(1));
    public static final SynchronizedLazy secondaryApi = new SynchronizedLazy(new ServiceFactory(2));

    public static SoapApi getApi() {
        Object value = primaryApi.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (SoapApi) value;
    }
}
