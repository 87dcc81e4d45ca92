/*
 * OkHttp interceptor that passes a request on only when its URL is HTTPS. Any other scheme fails
 * with an IOException before anything is sent, and the stored kind is never read here.
 */
package app.soap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

import okhttp3.Request;

import okhttp3.Interceptor.Chain;

import java.io.IOException;

public final class CleartextInterceptor implements Interceptor {
    public final int kind;

    public CleartextInterceptor(int i) {
        this.kind = i;
    }

    @Override // app.http.Interceptor
    public final Response intercept(Chain chain) {
        try {
            Request request = chain.request();
            if (((HttpUrl) request.url()).isHttps()) {
                return chain.proceed(request);
            }
            throw new IOException("Cleartext HTTP not permitted!");
        } catch (IOException e) {
            // intercept declares no checked exceptions, so the IOException from the scheme check
            // or from proceed is rethrown as the same object.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception that the interface method does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
