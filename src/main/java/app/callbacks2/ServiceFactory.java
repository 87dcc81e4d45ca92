/*
 * Builds objects on demand, picked by the selector given at construction: a Unit, one of two
 * Retrofit SoapApi clients with different timeouts and interceptor chains, a random integer, a
 * reflective handle to a SQLiteDatabase method, or a fixed Unit or TRUE result. Each call to a
 * Retrofit selector builds a fresh OkHttpClient and Retrofit instance, so a caller that needs one
 * shared client must keep the returned object. Both clients use the same base URL and a scalars
 * converter, so request and response bodies are handled as plain strings or primitives.
 */
package app.callbacks2;

import android.database.sqlite.SQLiteDatabase;

import app.soap.SoapApi;
import app.soap.SoapInterceptor;
import app.soap.CleartextInterceptor;

import com.galvilix.activity.ParentActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.room.InvalidationTracker;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ServiceFactory implements Function0 {
    public final int selector;

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                int noFlags = ParentActivity.NO_FLAGS;
                return Unit.INSTANCE;
            case 1: {
                OkHttpClient client;
                // Local-network base URLs get no connection specs and no trailing interceptor
                if (!StringsKt.contains("https://www.service.example/mRechargeWSA/", "192.168", false)) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // Interceptors run in list order, because add appends: SoapInterceptor(0),
                    // then SoapInterceptor(2), then the CleartextInterceptor(0) added after the
                    // timeouts.
                    SoapInterceptor requestInterceptor = new SoapInterceptor(0);
                    List interceptors = builder.interceptors();
                    interceptors.add(requestInterceptor);
                    interceptors.add(new SoapInterceptor(2));
                    List specs = CollectionsKt.listOf(new ConnectionSpec[]{ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.RESTRICTED_TLS, ConnectionSpec.CLEARTEXT});
                    // Routes learned under older connection specs no longer match, so the route
                    // database is reset, but only when the new list differs from the builder's
                    // current specs.
                    if (!specs.equals(builder.getConnectionSpecs$okhttp())) {
                        builder.setRouteDatabase$okhttp(null);
                    }
                    // The immutable copy replaces the builder's default specs with the four
                    // listed.
                    builder.setConnectionSpecs$okhttp(Util.toImmutableList(specs));
                    TimeUnit unit = TimeUnit.MINUTES;
                    // Connect, read and write each time out after one minute in this client,
                    // against three minutes for selector 2.
                    builder.connectTimeout(1L, unit);
                    builder.readTimeout(1L, unit);
                    builder.writeTimeout(1L, unit);
                    interceptors.add(new CleartextInterceptor(0));
                    client = new OkHttpClient(builder);
                } else {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    SoapInterceptor requestInterceptor = new SoapInterceptor(1);
                    List interceptors = builder.interceptors();
                    interceptors.add(requestInterceptor);
                    interceptors.add(new SoapInterceptor(2));
                    TimeUnit unit = TimeUnit.MINUTES;
                    builder.connectTimeout(1L, unit);
                    builder.readTimeout(1L, unit);
                    builder.writeTimeout(1L, unit);
                    client = new OkHttpClient(builder);
                }
                Retrofit.Builder serviceBuilder = new Retrofit.Builder();
                serviceBuilder.baseUrl("https://www.service.example/mRechargeWSA/");
                serviceBuilder.client(client);
                ScalarsConverterFactory converterFactory = ScalarsConverterFactory.create();
                ((ArrayList) serviceBuilder.converterFactories()).add(converterFactory);
                return (SoapApi) serviceBuilder.build().create(SoapApi.class);
            }
            case 2: {
                OkHttpClient client;
                // Local-network base URLs get no connection specs and no trailing interceptor
                if (!StringsKt.contains("https://www.service.example/mRechargeWSA/", "192.168", false)) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    List specs = CollectionsKt.listOf(new ConnectionSpec[]{ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.RESTRICTED_TLS, ConnectionSpec.CLEARTEXT});
                    if (!specs.equals(builder.getConnectionSpecs$okhttp())) {
                        builder.setRouteDatabase$okhttp(null);
                    }
                    builder.setConnectionSpecs$okhttp(Util.toImmutableList(specs));
                    TimeUnit unit = TimeUnit.MINUTES;
                    // Three-minute timeouts apply to every phase here, and the chain is shorter:
                    // SoapInterceptor(2) followed by CleartextInterceptor(1).
                    builder.connectTimeout(3L, unit);
                    builder.readTimeout(3L, unit);
                    builder.writeTimeout(3L, unit);
                    SoapInterceptor requestInterceptor = new SoapInterceptor(2);
                    List interceptors = builder.interceptors();
                    interceptors.add(requestInterceptor);
                    interceptors.add(new CleartextInterceptor(1));
                    client = new OkHttpClient(builder);
                } else {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.MINUTES;
                    builder.connectTimeout(3L, unit);
                    builder.readTimeout(3L, unit);
                    builder.writeTimeout(3L, unit);
                    SoapInterceptor requestInterceptor = new SoapInterceptor(2);
                    builder.interceptors().add(requestInterceptor);
                    client = new OkHttpClient(builder);
                }
                Retrofit.Builder serviceBuilder = new Retrofit.Builder();
                serviceBuilder.baseUrl("https://www.service.example/mRechargeWSA/");
                serviceBuilder.client(client);
                ScalarsConverterFactory converterFactory = ScalarsConverterFactory.create();
                ((ArrayList) serviceBuilder.converterFactories()).add(converterFactory);
                return (SoapApi) serviceBuilder.build().create(SoapApi.class);
            }
            case 3:
                kotlin.random.Random random = kotlin.random.Random.Default;
                // The result lies in 65536..2147483647: nextInt(2147418112) yields 0..2147418111,
                // and adding 65536 reaches at most 2147483647, so the sum cannot overflow.
                return Integer.valueOf(random.nextInt(2147418112) + 65536);
            case 4:
                try {
                    // Looks up the non-public getThreadSession method and makes it accessible; any
                    // failure returns null instead of throwing, so callers must check the result
                    // for null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable th) {
                    return null;
                }
            case 6:
                return Unit.INSTANCE;
            // Any selector without its own case, including 5, returns Boolean.TRUE.
            default:
                return Boolean.TRUE;
        }
    }

    /**
     * Delegates to selector 6, so invoke returns Unit; the tracker argument is not stored.
     */
    public ServiceFactory(InvalidationTracker holder) {
        this(6);
    }

    public ServiceFactory(int selector) {
        this.selector = selector;
    }
}
