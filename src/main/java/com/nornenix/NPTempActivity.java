/*
 * Reacts to activity results and permission results by finishing itself in the cases it handles.
 * On API 35 and later it attaches a window-insets listener to the content view when created.
 */
package com.nornenix;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.WeakHashMap;

import app.listeners.ActivityListener;

import androidx.core.view.ViewCompat;

public final class NPTempActivity extends AppCompatActivity {
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result code -1 is Activity.RESULT_OK, so any other result, such as a cancel, closes this
        // activity.
        if (resultCode != -1) {
            finish();
        } else if (requestCode != 69) {
            // An OK result with a request code other than 69 or 200 is ignored and leaves the
            // activity open.
            if (requestCode != 200) {
                return;
            }
            if (intent != null) {
                intent.getData();
                throw null;
            }
            throw null;
        } else {
            throw null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A permission result for any request code other than 201 finishes the activity.
        if (requestCode == 201) {
            throw null;
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The insets listener is installed only from API 35, where apps draw edge to edge by
        // default.
        if (Build.VERSION.SDK_INT >= 35) {
            View contentView = this.findViewById(android.R.id.content);
            ActivityListener activityListener = new ActivityListener(4, this);
            ViewCompat.setOnApplyWindowInsetsListener(contentView, activityListener);
        }
        throw null;
    }
}
