/*
 * Handles the buttons of dialogs on the profile editing screen, with the mode choosing the dialog.
 * Mode 0 shows the eKYC button and opens the eKYC dialog. Mode 1 is the photo source chooser: item
 * 0 takes a camera photo and item 1 opens the gallery. Other modes hide the eKYC button, close the
 * profile screen and open the home page. The camera route stores a newly inserted MediaStore Uri
 * in the activity's pendingUri, which ImagePickResultCallback later crops or deletes.
 */
package app.callbacks3;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.nornenix.NPEditeProfile;
import com.nornenix.NPHomePage;
import com.galvilix.R;

import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoDialogClickListener implements DialogInterface.OnClickListener {

    public final NPEditeProfile profile;
    public final int mode;

    public PhotoDialogClickListener(NPEditeProfile activity, int mode) {
        this.mode = mode;
        this.profile = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int defaultFlag;
        switch (mode) {
            case 0:
                NPEditeProfile activity = profile;
                defaultFlag = NPEditeProfile.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Button ekycButton = (Button) activity.findCachedView(R.id.npbtn_ekyc);
                ekycButton.setVisibility(View.VISIBLE);
                activity.showEkycDialog();

                return;
            case 1:
                defaultFlag = NPEditeProfile.defaultFlag;
                // which is the index of the tapped list item; values other than 0 and 1 do
                // nothing.
                if (which != 0) {
                    if (which == 1) {
                        profile.openGallery();
                    }
                } else if (ActivityCompat.checkSelfPermission(profile, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(profile, new String[]{"android.permission.CAMERA"}, 8);
                } else {
                    // Cria a Uri de destino da foto antes de abrir a camera
                    ContentValues values = new ContentValues();
                    // The display name includes the current time in milliseconds, so photos taken
                    // one after another get different names.
                    values.put("_display_name", "IMG_" + System.currentTimeMillis() + ".jpg");
                    values.put("mime_type", "image/jpeg");
                    Uri uri = profile.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // If insert returns null because no entry could be made, this throws before
                    // any camera is started.
                    Intrinsics.checkNotNull(uri);
                    profile.pendingUri = uri;
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // "output" is MediaStore.EXTRA_OUTPUT, so the camera writes the full image
                    // into this Uri. The two grant flags let the camera app read and write that
                    // Uri.
                    intent.putExtra("output", profile.pendingUri);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        profile.cameraLauncher.launch(intent);
                    } catch (Exception e) {
                        ContentResolver contentResolver = profile.getContentResolver();
                        Uri pendingUri = profile.pendingUri;
                        Intrinsics.checkNotNull(pendingUri);
                        contentResolver.delete(pendingUri, null, null);
                        profile.pendingUri = null;
                        Toast.makeText(profile, "Camera not available", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(profile, "this$0");
                ((Button) profile.findCachedView(R.id.npbtn_ekyc)).setVisibility(View.GONE);
                // finish runs before startActivity. The transition override then animates the
                // switch to the home page, which is opened with the extra backpage set to "home".
                profile.finish();
                Intent intent = new Intent(profile, NPHomePage.class);
                intent.putExtra("backpage", "home");
                profile.startActivity(intent);
                profile.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }
    }

}
