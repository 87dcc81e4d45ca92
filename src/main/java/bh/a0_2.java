/*
 * Holds a mutable set of settings in public fields, which the constructor fills with defaults and
 * callers change directly or through a, b and c. The constructor gives g and n the same b_2.a
 * entry and takes the platform's default SocketFactory. It points r and s at b0_2's r0 and q0
 * lists and sets w, x and y to 10000 and z to 1024. Fields such as m, p, q, k, v and A are left
 * null until a caller assigns them.
 */
package bh;

import app.callbacks.CallbackDispatcher;

import app.callbacks2.SwitchDispatcher;

import app.data.CertificateChecker;

import hb.ClipContext;

import ig.Intrinsics;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class a0_2 {
    public CallbackDispatcher A;
    public h k;
    public ProxySelector m;
    public SSLSocketFactory p;
    public X509TrustManager q;
    public CertificateChecker v;
    public ClipContext a = new ClipContext(1);
    public CallbackDispatcher b = new CallbackDispatcher(5);
    public final ArrayList c = new ArrayList<>();
    public final ArrayList d = new ArrayList<>();
    public SwitchDispatcher e = new SwitchDispatcher(3);
    public boolean f = true;
    public b_2 g;
    public boolean h;
    public boolean i_2;
    public b_2 j;
    public b_2 l;
    public b_2 n;
    public SocketFactory o;
    public List r;
    public List s;
    public oh.c_2 t;
    public k_2 u;
    public int w;
    public int x;
    public int y;
    public long z;

    public a0_2() {
        b_2 defaultEntry = g = b_2.a;
        h = true;
        i_2 = true;
        j = b_2.b;
        l = b_2.c;
        n = defaultEntry;
        SocketFactory factory = SocketFactory.getDefault();
        Intrinsics.d(factory, "getDefault()");
        o = factory;
        r = b0_2.r0;
        s = b0_2.q0;
        t = oh.c_2.a;
        u = k_2.c;
        w = 10000;
        x = 10000;
        y = 10000;
        z = 1024L;
    }

    /**
     * Stores ch.b_2.b(l, unit) in w; b and c do the same for x and y, so each of the three ints
     * can be changed on its own.
     */
    public final void a(long l, TimeUnit unit) {
        Intrinsics.e(unit, "unit");
        w = ch.b_2.b(l, unit);
    }

    public final void b(long l, TimeUnit unit) {
        Intrinsics.e(unit, "unit");
        x = ch.b_2.b(l, unit);
    }

    public final void c(long l, TimeUnit unit) {
        Intrinsics.e(unit, "unit");
        y = ch.b_2.b(l, unit);
    }
}
