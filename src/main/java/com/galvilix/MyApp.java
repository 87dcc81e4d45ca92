/*
 * Sets up process-wide services when the application starts: Firebase, the preference holders, a
 * one-stream sound pool and an activity lifecycle tracker. It then reads the package's signing
 * certificates, hashes each one together with the package name, and writes each non-null hash to
 * the debug log. The static ready flag and holder are created once per process when the class
 * loads, before onCreate runs.
 */
package com.galvilix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.SecurePinPrefs;

import app.prefs.AppPrefsHolder;

import df.AppHolder;

import f4.ContextProvider;

import hb.ActivityTracker;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.firebase.FirebaseApp;

import app.data.SignatureHasher;
import app.data.SoundManager;

public final class MyApp extends Application {
    public static final MutableLiveData<Boolean> readyFlag;
    public Activity currentActivity;
    public boolean ready;
    public static final AppHolder appHolder;

    static {
        readyFlag = new MutableLiveData<>(Boolean.FALSE);
        appHolder = new AppHolder();
        new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        AppPrefsHolder.contextProvider = new ContextProvider(this);
        AppPrefsHolder.init();
        Context applicationContext = getApplicationContext();
        SecurePinPrefs.prefs = applicationContext.getSharedPreferences("secure_pin_prefs", 0);
        // The pool is built only when none exists, so a repeat call in the same process keeps the
        // existing pool. A maximum of one stream lets only one sound play at a time.
        if (SoundManager.soundPool == null) {
            AudioAttributes build = new AudioAttributes.Builder().setUsage(5).setContentType(4).build();
            SoundManager.soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(build).build();
        }

        registerActivityLifecycleCallbacks(new ActivityTracker(this));

        ArrayList arrayList = new ArrayList();
        try {
            String packageName = getPackageName();
            // Any exception from this lookup or from hashing is caught below, leaving the list
            // empty or holding only the hashes made before the failure.
            SigningInfo signingInfo = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
            Signature[] apkContentsSigners;
            // With several signers the current APK content signers are used. With a single signer
            // the certificate history is used instead, which can hold more than one certificate.
            if (signingInfo.hasMultipleSigners()) {
                apkContentsSigners = signingInfo.getApkContentsSigners();
            } else {
                apkContentsSigners = signingInfo.getSigningCertificateHistory();
            }
            for (Signature signature : apkContentsSigners) {
                String charsString = signature.toCharsString();
                String hash = SignatureHasher.hash(packageName, charsString);
                // Null results are skipped, so only hashes that were actually produced reach the
                // log.
                if (hash != null) {
                    arrayList.add(hash);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Log.d("TEST_H", "TEST_H = " + ((String) it.next()));
        }
    }
}
