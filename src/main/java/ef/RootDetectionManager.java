package ef;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Lists of the places and packages that give a rooted device away; ParentActivity walks them
 * before a screen is set up.
 */
public final class RootDetectionManager {
    public static final String[] SU_PATHS = {
            "/system/bin/su",
            "/system/xbin/su",
            "/sbin/su",
            "/system/su",
            "/system/bin/.ext/su",
            "/system/usr/we-need-root/su",
            "/system/app/Superuser.apk",
            "/data/local/su",
            "/data/local/bin/su",
            "/data/local/xbin/su",
            "/su/bin/su",
            "/cache/su",
            "/dev/su"
    };

    public static final String[] ROOT_PACKAGES = {
            "com.topjohnwu.magisk",
            "eu.chainfire.supersu",
            "com.noshufou.android.su",
            "com.noshufou.android.su.elite",
            "com.koushikdutta.superuser",
            "com.thirdparty.superuser",
            "com.yellowes.su",
            "com.kingroot.kinguser",
            "com.kingo.root",
            "com.zhiqupk.root.global",
            "me.weishu.kernelsu"
    };

    public static final String[] SYSTEM_PATHS = {
            "/system",
            "/system/bin",
            "/system/sbin",
            "/system/xbin",
            "/vendor/bin",
            "/sbin",
            "/etc"
    };

    public final Context context;

    public RootDetectionManager(Context context) {
        this.context = context;
    }

    /** Reads a system property through android.os.SystemProperties; null when it cannot be read. */
    public static String getSystemProperty(String name) throws Exception {
        Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
        return (String) get.invoke(null, name);
    }
}
