package app.callbacks2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import ce.ApiService;
import ce.RequestInterceptor;
import ce.ResponseInterceptor;

import com.galvilix.activity.ParentActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Factory callback; the selector picks what a() builds or returns.
 */
public final class ServiceFactory implements hg.a_2 {
    public final int selector;

    @Override
    public final Object a() {
        switch (this.selector) {
            case 0:
                int noFlags = ParentActivity.NO_FLAGS;
                return tf.n_2.a;
            // Client with one-minute timeouts. The URL does not contain "192.168", so the first
            // branch always applies: listed connection specs and a trailing ResponseInterceptor.
            case 1: {
                bh.b0_2 client;
                // Local-network base URLs get no connection specs and no trailing interceptor
                if (!qg.h.l("https://www.service.example/mRechargeWSA/", "192.168", false)) {
                    bh.a0_2 builder = new bh.a0_2();
                    RequestInterceptor requestInterceptor = new RequestInterceptor(0);
                    ArrayList interceptors = builder.c;
                    interceptors.add(requestInterceptor);
                    interceptors.add(new RequestInterceptor(2));
                    List specs = uf.j_2.f(new bh.o_2[]{bh.o_2.f, bh.o_2.g, bh.o_2.e, bh.o_2.h});
                    // Changing connection specs clears builder.A, which depends on them.
                    if (!specs.equals(builder.r)) {
                        builder.A = null;
                    }
                    builder.r = ch.b_2.w(specs);
                    TimeUnit unit = TimeUnit.MINUTES;
                    builder.a(1L, unit);
                    builder.b(1L, unit);
                    builder.c(1L, unit);
                    interceptors.add(new ResponseInterceptor(0));
                    client = new bh.b0_2(builder);
                } else {
                    bh.a0_2 builder = new bh.a0_2();
                    RequestInterceptor requestInterceptor = new RequestInterceptor(1);
                    ArrayList interceptors = builder.c;
                    interceptors.add(requestInterceptor);
                    interceptors.add(new RequestInterceptor(2));
                    TimeUnit unit = TimeUnit.MINUTES;
                    builder.a(1L, unit);
                    builder.b(1L, unit);
                    builder.c(1L, unit);
                    client = new bh.b0_2(builder);
                }
                hb.y_2 serviceBuilder = new hb.y_2(15);
                serviceBuilder.f();
                serviceBuilder.Q = client;
                rh.b_2 converterFactory = new rh.b_2(2);
                ((ArrayList) serviceBuilder.S).add(converterFactory);
                return (ApiService) serviceBuilder.g().d();
            }
            // Same setup as case 1 with three-minute timeouts and ResponseInterceptor 1 instead of
            // RequestInterceptor 0.
            case 2: {
                bh.b0_2 client;
                // Local-network base URLs get no connection specs and no trailing interceptor
                if (!qg.h.l("https://www.service.example/mRechargeWSA/", "192.168", false)) {
                    bh.a0_2 builder = new bh.a0_2();
                    List specs = uf.j_2.f(new bh.o_2[]{bh.o_2.f, bh.o_2.g, bh.o_2.e, bh.o_2.h});
                    if (!specs.equals(builder.r)) {
                        builder.A = null;
                    }
                    builder.r = ch.b_2.w(specs);
                    TimeUnit unit = TimeUnit.MINUTES;
                    builder.a(3L, unit);
                    builder.b(3L, unit);
                    builder.c(3L, unit);
                    RequestInterceptor requestInterceptor = new RequestInterceptor(2);
                    ArrayList interceptors = builder.c;
                    interceptors.add(requestInterceptor);
                    interceptors.add(new ResponseInterceptor(1));
                    client = new bh.b0_2(builder);
                } else {
                    bh.a0_2 builder = new bh.a0_2();
                    TimeUnit unit = TimeUnit.MINUTES;
                    builder.a(3L, unit);
                    builder.b(3L, unit);
                    builder.c(3L, unit);
                    RequestInterceptor requestInterceptor = new RequestInterceptor(2);
                    builder.c.add(requestInterceptor);
                    client = new bh.b0_2(builder);
                }
                hb.y_2 serviceBuilder = new hb.y_2(15);
                serviceBuilder.f();
                serviceBuilder.Q = client;
                rh.b_2 converterFactory = new rh.b_2(2);
                ((ArrayList) serviceBuilder.S).add(converterFactory);
                return (ApiService) serviceBuilder.g().d();
            }
            case 3:
                lg.a_2 random = lg.d_2.P;
                // Result lies in 65536..2147483647: nextInt gives 0..2147418111, then 65536 is
                // added.
                return Integer.valueOf(lg.d_2.P.a().nextInt(2147418112) + 65536);
            case 4:
                try {
                    // Reflective lookup of a hidden SQLiteDatabase method; any failure yields
                    // null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable th) {
                    return null;
                }
            case 5:
                try {
                    // Looks up beginTransaction(int, listener, int, CancellationSignal) on the
                    // type getThreadSession returns; null if absent or if lookup fails.
                    Method threadSessionMethod = (Method) ((tf.d_2) k3.b_2.S).getValue();
                    if (threadSessionMethod != null) {
                        Class returnType = threadSessionMethod.getReturnType();
                        if (returnType != null) {
                            Class cls = Integer.TYPE;
                            return returnType.getDeclaredMethod("beginTransaction", cls, SQLiteTransactionListener.class, cls, CancellationSignal.class);
                        }
                    }
                } catch (Throwable th2) {
                }
                return null;
            case 6:
                return tf.n_2.a;
            default:
                return Boolean.TRUE;
        }
    }

    /**
     * The holder argument is ignored; this always builds selector 6, which returns unit.
     */
    public ServiceFactory(z2.f_2 holder) {
        this(6);
    }

    public ServiceFactory(int selector) {
        this.selector = selector;
    }
}
