/*
 * Dialog click listener shared by several screens; the kind set at construction decides how target
 * is cast and what a click does. Kinds 2 and 3 dismiss the dialog and send the same session-close
 * request from the home page or its test variant, each with its own CallbackDispatcher kind. Kind
 * 4 opens the system location settings. Any other kind treats target as a banner binding that
 * holds the host activity, both launchers and the photo Uri, and starts either a camera capture or
 * a gallery pick.
 */
package crop.contract;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.nornenix.MainActivity;
import com.nornenix.NPHomePage;
import com.nornenix.NPHomePage_test;
import com.nornenix.NPIPCreditCardActivity;
import com.galvilix.activity.ParentActivity;

import binding.RelativeBannerBinding;
import app.callbacks.CallbackDispatcher;

import java.io.File;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object obj = this.target;
        // A target of the wrong type for the kind fails with ClassCastException at the cast.
        switch(kind) {
            case 2: {
                final NPHomePage activity = (NPHomePage) obj;
                final MainActivity page = activity;
                int ignored = NPHomePage.initMarker;
                dialog.dismiss();
                final CallbackDispatcher function = new CallbackDispatcher(26, activity);
                // The dispatcher, built with kind 26 and this activity, goes to sendRequest
                // together with the request body and its name.
                page.sendRequest("<REQTYPE>NPWASC</REQTYPE>","NPWA_SessionClose",activity,function);
                return;
            }
            case 3: {
                final NPHomePage_test activity = (NPHomePage_test) obj;
                final MainActivity page = activity;
                int ignored = NPHomePage_test.initMarker;
                dialog.dismiss();
                CallbackDispatcher function = new CallbackDispatcher(27, activity);
                page.sendRequest("<REQTYPE>NPWASC</REQTYPE>","NPWA_SessionClose",activity,function);
                return;
            }
            case 4: {
                final NPIPCreditCardActivity creditCardActivity = (NPIPCreditCardActivity) obj;
                int ignored = NPIPCreditCardActivity.initMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(creditCardActivity, "this$0");
                // Unlike kinds 2 and 3, this branch does not call dialog.dismiss().
                creditCardActivity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            }
            default: {
                RelativeBannerBinding binding = (RelativeBannerBinding) obj;
                // which is the index of the tapped item: 0 selects the camera, and any other index
                // selects the gallery.
                if (which == 0) {
                    ParentActivity parentActivity = (ParentActivity) binding.host;
                    // 0 is PERMISSION_GRANTED. Without the grant, CAMERA is requested with request
                    // code 10 and a toast appears, but the camera does not start on this tap, so
                    // the user has to choose again.
                    if (androidx.core.app.ActivityCompat.checkSelfPermission(parentActivity, "android.permission.CAMERA") != 0) {
                        androidx.core.app.ActivityCompat.requestPermissions(
                                parentActivity,
                                new String[]{"android.permission.CAMERA"},
                                10
                        );
                        Toast.makeText(parentActivity, "Please provide camera permission", Toast.LENGTH_SHORT).show();
                    } else {
                        // The millisecond timestamp keeps each capture's file name distinct in the
                        // cache directory.
                        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
                        File tempFile = new File(parentActivity.getCacheDir(), fileName);
                        // The authority must match a FileProvider declared for the app with a path
                        // covering the cache directory; otherwise getUriForFile throws
                        // IllegalArgumentException.
                        Uri uri = FileProvider.getUriForFile(
                                parentActivity,
                                parentActivity.getPackageName() + ".provider",
                                tempFile
                        );
                        // The Uri is stored on the binding before launch, so the same Uri stays
                        // reachable after the capture finishes.
                        binding.photoUri = uri;
                        androidx.activity.result.ActivityResultLauncher cameraLauncher = (androidx.activity.result.ActivityResultLauncher) binding.cameraLauncher;

                        kotlin.jvm.internal.Intrinsics.checkNotNull(uri);
                        cameraLauncher.launch(uri);
                    }
                } else {
                    binding.getClass();
                    // ACTION_PICK on the external images collection lets the user choose a stored
                    // image; the intent goes through galleryLauncher, not startActivity.
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    ((androidx.activity.result.ActivityResultLauncher) binding.galleryLauncher).launch(pickIntent);
                }
                return;
            }
        }
    }
}
