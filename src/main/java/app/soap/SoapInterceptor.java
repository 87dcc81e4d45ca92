/*
 * OkHttp interceptor whose behavior depends on kind. Kinds 0 and 1 set a SOAP 1.2 content type on
 * the outgoing request, and kind 2 rewrites the response so caches may keep it publicly for sixty
 * seconds. IOExceptions from the chain are rethrown without wrapping, and any other kind fails
 * with an IllegalStateException.
 */
package app.soap;

import okhttp3.Headers;

import app.handlers.ActionHandler;

import okhttp3.Interceptor;
import okhttp3.Response;

import okhttp3.Request;

import java.io.IOException;

public final class SoapInterceptor implements Interceptor {
    public final int kind;

    public SoapInterceptor(int i) {
        this.kind = i;
    }

    @Override // app.http.Interceptor
    public final Response intercept(Interceptor.Chain chain) {
        try {
            switch (this.kind) {
                case 0: {
                    Request.Builder builder = chain.request().newBuilder();
                    // header replaces any Content-Type already on the request instead of adding a
                    // second value.
                    builder.header("Content-Type", "application/soap+xml");
                    return chain.proceed(builder.build());
                }
                case 1: {
                    Request.Builder builder = chain.request().newBuilder();
                    builder.header("Content-Type", "application/soap+xml");
                    return chain.proceed(builder.build());
                }
                case 2: {
                    // Kind 2 acts on the way back: the request goes through untouched and only the
                    // response headers change.
                    Response.Builder builder = chain.proceed(chain.request()).newBuilder();
                    Headers.Builder headers = builder.getHeaders$okhttp();
                    Headers.of("Cache-Control", "public, max-age=60");
                    // Removing first leaves exactly one Cache-Control value, so a server's
                    // no-cache or shorter max-age is replaced by the sixty-second public policy.
                    headers.removeAll("Cache-Control");
                    headers.add("Cache-Control", "public, max-age=60");
                    return builder.build();
                }
            }
            // Any other kind was OkHttp's own CallServerInterceptor, which is left out
            // (SoapInterceptorLibraryParts); OkHttp adds the real one itself.
            throw new IllegalStateException("Unknown interceptor kind " + this.kind);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception that the interface method does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
