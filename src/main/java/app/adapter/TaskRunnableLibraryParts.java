package app.adapter;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.k0_2;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import u1.s0_2;
import com.google.android.gms.tasks.Tasks;
import y7.h7_2;
import y7.j9_2;
import y7.ja_2;
import y7.oa_2;
import y7.p2_2;
import y7.qa_2;
import y7.sa_2;

/**
 * Library internals that the shrinker merged into TaskRunnable as kinds 1, 4, 5, 6 and the
 * default, with the constructors only kinds 4 and 5 use: Play services cloud-messaging's
 * CloudMessagingReceiver acknowledgement through its MessengerIpcClient (kind 1), androidx.core's
 * WindowInsetsAnimationCompat.Impl21 animation start (kind 4), ML Kit vision-common's logging
 * event builder (kind 5), Room's transaction-thread runnable (kind 6) and WorkManager's
 * ConstraintProxyUpdateReceiver.onReceive body (default). Only those libraries would create or
 * call them, and they reach members that no served package makes public (package-private zz*
 * classes, private static helpers, shaded ML Kit types, a merged Room lambda, and the
 * ConstraintProxy proxies, which are nested in a package-private class), so these lines are left
 * out of the build. They stand here as they stood in TaskRunnable.
 */
final class TaskRunnableLibraryParts implements Runnable {
    public final int kind;
    public Object argument;
    public Object target;
    public Object payload;

    public TaskRunnableLibraryParts(Object obj, Object obj2, Object obj3, int i8) {
        kind = i8;
        this.argument = obj;
        this.payload = obj2;
        this.target = obj3;
    }

    @Override
    public final void run() {
        Integer productId = null;
        Object obj = null;
        int i8 = 0;
        int i10 = this.kind;
        switch (i10) {
            case 1:
                com.google.android.gms.cloudmessaging.CloudMessage a_2Var = (com.google.android.gms.cloudmessaging.CloudMessage) this.payload;
                Intent intent = a_2Var.getIntent();
                String stringExtra = intent.getStringExtra("google.message_id");
                com.google.android.gms.tasks.Task e10;
                // A missing "google.message_id" falls back to "message_id". If both are empty, the
                // result is qb_2.e(null) and no request is sent.
                if (TextUtils.isEmpty(stringExtra == null ? intent.getStringExtra("message_id") : stringExtra)) {
                    e10 = Tasks.forResult(null);
                } else {
                    Bundle bundle = new Bundle();
                    Intent intent3 = a_2Var.getIntent();
                    String messageId = intent3.getStringExtra("google.message_id");
                    bundle.putString("google.message_id", messageId == null ? intent3.getStringExtra("message_id") : messageId);
                    Intent intent4 = a_2Var.getIntent();
                    // The product id is added only when the extra exists, so the default 0 is
                    // never sent.
                    if (intent4.hasExtra("google.product_id")) {
                        productId = intent4.getIntExtra("google.product_id", 0);
                        obj = productId;
                    }
                    if (obj != null) {
                        bundle.putInt("google.product_id", productId);
                    }
                    Context context = (Context) this.argument;
                    bundle.putBoolean("supports_message_handled", true);
                    d7.m_2 m_2Var = d7.m_2.e(context);
                    int requestId;
                    // The id is read and incremented under the m_2 lock, so concurrent callers get
                    // distinct request ids.
                    synchronized (m_2Var) {
                        requestId = m_2Var.Q++;
                    }
                    e10 = m_2Var.f(new d7.l_2(requestId, 2, bundle, 0));
                }
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                // The latch is handed to the f_2 callback, which runs on d0.a_2.S when e10
                // completes.
                e10.addOnCompleteListener(d0.a_2.S, new d7.f_2(countDownLatch));
                return;
            case 4:
                s0_2.h((View) this.argument, (androidx.core.view.WindowInsetsAnimationCompat.BoundsCompat) this.payload);
                ((ValueAnimator) this.target).start();
                return;
            case 5:
                ja_2 ja_2Var = (ja_2) this.argument;
                x4.b_2 b_2Var = (x4.b_2) this.payload;
                h7_2 h7_2Var = h7_2.INPUT_IMAGE_CONSTRUCTION;
                String str = (String) this.target;
                o6.b_2 b_2Var2 = (o6.b_2) b_2Var.Q;
                b_2Var2.R = h7_2Var;
                j9_2 j9_2Var = (j9_2) b_2Var2.Q;
                String str2;
                if (j9_2Var != null) {
                    str2 = j9_2Var.d;
                    int i12 = p2_2.a;
                    // A missing j9_2, or a null or empty d, is reported as "NA".
                    if (str2 == null || str2.isEmpty()) {
                        str2 = "NA";
                    }
                } else {
                    str2 = "NA";
                }
                qe.n_2 n_2Var = new qe.n_2();
                n_2Var.h = ja_2Var.a;
                n_2Var.a = ja_2Var.b;
                Boolean bool = Boolean.TRUE;
                sa_2 sa_2Var;
                // The locale tag list is built once under the ja_2 class lock and cached in
                // ja_2.j. Later system locale changes are not picked up.
                synchronized (ja_2.class) {
                    sa_2Var = ja_2.j;
                    if (sa_2Var == null) {
                        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
                        q1.e_2 localeList = new q1.e_2(new q1.f_2(locales));
                        Object[] objArr = new Object[4];
                        int i13 = 0;
                        while (i8 < localeList.c()) {
                            Locale b9 = localeList.b(i8);
                            f4.r_2 a9 = yb.c_2.a;
                            String languageTag = b9.toLanguageTag();
                            languageTag.getClass();
                            int i14 = i13 + 1;
                            int length = objArr.length;
                            // Grow the backing array when it is full
                            if (length < i14) {
                                // Capacity grows by about 1.5x plus one, for example 4 to 7 to 11.
                                // If that is still short, it doubles the highest bit of the count.
                                // A negative overflow is clamped to Integer.MAX_VALUE.
                                int i15 = length + (length >> 1) + 1;
                                if (i15 < i14) {
                                    int highestOneBit = Integer.highestOneBit(i13);
                                    i15 = highestOneBit + highestOneBit;
                                }
                                if (i15 < 0) {
                                    i15 = Integer.MAX_VALUE;
                                }
                                objArr = Arrays.copyOf(objArr, i15);
                            }
                            objArr[i13] = languageTag;
                            i8++;
                            i13 = i14;
                        }
                        oa_2 oa_2Var = qa_2.Q;
                        // With no locales, the shared sa_2.T is used instead of a new instance.
                        sa_2Var = i13 == 0 ? sa_2.T : new sa_2(objArr, i13);
                        ja_2.j = sa_2Var;
                    }
                }
                n_2Var.d = sa_2Var;
                n_2Var.g = bool;
                n_2Var.c = str2;
                n_2Var.b = str;
                // f's value is used when f.k() is true, and otherwise d.a() is used.
                n_2Var.e = ja_2Var.f.k() ? (String) ja_2Var.f.i() : ja_2Var.d.a();
                n_2Var.j = 10;
                n_2Var.k = ja_2Var.h;
                b_2Var.R = n_2Var;
                ja_2Var.c.a(b_2Var);
                return;
            case 6:
                kotlinx.coroutines.CancellableContinuationImpl g_2Var = (kotlinx.coroutines.CancellableContinuationImpl) this.argument;
                try {
                    kotlin.coroutines.CoroutineContext h2 = g_2Var.getContext().minusKey(kotlin.coroutines.ContinuationInterceptor.Key);
                    androidx.room.RoomDatabase t_2Var = (androidx.room.RoomDatabase) this.payload;
                    kotlin.jvm.functions.Function2 y_2Var = (kotlin.jvm.functions.Function2) this.target;
                    kotlinx.coroutines.BuildersKt.runBlocking(h2, new k0_2(t_2Var, g_2Var, y_2Var, null, 2));
                    return;
                } catch (Throwable th2) {
                    // Any Throwable from y or from scheduling goes to g_2.q instead of propagating
                    // out of run().
                    g_2Var.cancel(th2);
                    return;
                }
            default:
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.target;
                Context context = (Context) this.payload;
                Intent intent2 = (Intent) this.argument;
                try {
                    // A missing extra counts as false, which is passed on for that proxy class.
                    boolean booleanExtra = intent2.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra2 = intent2.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean booleanExtra3 = intent2.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra4 = intent2.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    androidx.work.Logger.get().debug(ConstraintProxyUpdateReceiver.TAG, "Updating proxies: (BatteryNotLowProxy (" + booleanExtra + "), BatteryChargingProxy (" + booleanExtra2 + "), StorageNotLowProxy (" + booleanExtra3 + "), NetworkStateProxy (" + booleanExtra4 + "), ");
                    androidx.work.impl.utils.PackageManagerHelper.setComponentEnabled(context, ConstraintProxy$BatteryNotLowProxy.class, booleanExtra);
                    androidx.work.impl.utils.PackageManagerHelper.setComponentEnabled(context, ConstraintProxy$BatteryChargingProxy.class, booleanExtra2);
                    androidx.work.impl.utils.PackageManagerHelper.setComponentEnabled(context, ConstraintProxy$StorageNotLowProxy.class, booleanExtra3);
                    androidx.work.impl.utils.PackageManagerHelper.setComponentEnabled(context, ConstraintProxy$NetworkStateProxy.class, booleanExtra4);
                    return;
                } finally {
                    // finish() sits in finally so the pending broadcast is completed even if a
                    // proxy update throws.
                    pendingResult.finish();
                }
        }
    }

    public TaskRunnableLibraryParts(ja_2 ja_2Var, x4.b_2 b_2Var, String str) {
        kind = 5;
        this.argument = ja_2Var;
        this.payload = b_2Var;
        this.target = str;
    }

    public TaskRunnableLibraryParts(View view, androidx.core.view.WindowInsetsAnimationCompat w0_2Var, androidx.core.view.WindowInsetsAnimationCompat.BoundsCompat e_2Var, ValueAnimator valueAnimator) {
        kind = 4;
        this.argument = view;
        this.payload = e_2Var;
        this.target = valueAnimator;
    }
}
