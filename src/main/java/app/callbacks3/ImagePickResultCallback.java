/*
 * Handles the three activity results in the profile screen's document photo flow. A gallery pick
 * or a camera shot arrives first and is sent to the crop screen through the activity's
 * documentLauncher, with crop guidelines on. The crop result is then read fully into memory and
 * re-encoded as JPEG at falling quality until it fits 200 KB. The result is shown in the image
 * slot chosen by the activity's imageType. State is shared through the activity: pendingUri is set
 * before the camera starts and is removed here if the shot is abandoned, and each document has its
 * own Base64 field.
 */
package app.callbacks3;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nornenix.NPEditeProfile;
import com.galvilix.R;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropResult;
import com.canhub.cropper.Guidelines;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;

// Callback de resultado para NPEditeProfile:
//   mode 0 = imagem escolhida (abre o recorte)
//   mode 1 = foto da camera (abre o recorte ou apaga a Uri pendente)
//   mode 2 = resultado do recorte (comprime e mostra a imagem)
public final class ImagePickResultCallback implements ActivityResultCallback {
    /**
     * Each branch casts the value to a fixed type, ActivityResult for modes 0 and 1 and CropResult
     * otherwise, so the mode must match the launcher this instance is registered with or the cast
     * throws.
     */
    public final int mode;
    public final NPEditeProfile profile;


    public ImagePickResultCallback(NPEditeProfile profile, int mode) {
        this.mode = mode;
        this.profile = profile;
    }

    @Override
    public final void onActivityResult(Object value) {
        String str = null;
        Guidelines cropOptions = Guidelines.ON;
        NPEditeProfile activity = this.profile;
        switch (mode) {
            case 0:
                ActivityResult activityResult = (ActivityResult) value;
                int  defaultFlag = NPEditeProfile.defaultFlag;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // -1 is Activity.RESULT_OK. A cancelled picker, or one that returns no Intent or
                // no Uri, leads to nothing here.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        Uri uri = intent.getData();
                        if (uri != null) {
                            ActivityResultLauncher launcher = activity.documentLauncher;
                            // A new options object is built for each launch, so every crop starts
                            // from the default options with only the guidelines changed.
                            CropImageOptions cropImageOptions = new CropImageOptions();
                            cropImageOptions.guidelines = cropOptions;
                            launcher.launch(new CropImageContractOptions(uri, cropImageOptions));
                        }
                    }
                }


                return;
            case 1:
                ActivityResult cameraResult = (ActivityResult) value;
                defaultFlag = NPEditeProfile.defaultFlag;
                // The photo is read from pendingUri, where the camera was told to write it, not
                // from the result Intent.
                if (cameraResult.getResultCode() == -1) {
                    Uri photoUri = activity.pendingUri;
                    if (photoUri != null) {
                        ActivityResultLauncher launcher = activity.documentLauncher;
                        CropImageOptions cropImageOptions = new CropImageOptions();
                        cropImageOptions.guidelines = cropOptions;
                        launcher.launch(new CropImageContractOptions(photoUri, cropImageOptions));
                    }
                } else if (activity.pendingUri != null) {
                   ContentResolver contentResolver = activity.getContentResolver();
                    Uri pendingUri = activity.pendingUri;
                    Intrinsics.checkNotNull(pendingUri);
                    contentResolver.delete(pendingUri, (String) null, (String[]) null);
                    activity.pendingUri = null;
                }
                return;

            default:
                CropResult result = (CropResult) value;
                defaultFlag = NPEditeProfile.defaultFlag;
                // A crop with an error falls through to the toast at the end; a successful crop
                // without uriContent returns silently.
                if (result.error == null) {
                    Uri uriContent = result.uriContent;
                    if (uriContent != null) {
                        try {
                            InputStream inputStream = activity.getContentResolver().openInputStream(uriContent);
                            byte[] originalBytes = null;
                            if (inputStream != null) {
                                // The buffer starts at the larger of 8192 bytes and the stream's
                                // available() estimate, and copyTo reads to the end in 8 KB
                                // blocks, so the whole file is held in memory.
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
                                ByteStreamsKt.copyTo(inputStream, byteArrayOutputStream, 8192);
                                originalBytes = byteArrayOutputStream.toByteArray();
                                Intrinsics.checkNotNullExpressionValue(originalBytes, "toByteArray(...)");
                            }
                            // Original size in whole KB, rounded down: 350000 bytes gives 341.
                            int originalLength = (originalBytes != null) ? originalBytes.length / 1024 : 0;
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            // If the stream could not be opened, originalBytes is still null and
                            // this throws; the catch below turns that into the error toast.
                            Intrinsics.checkNotNull(originalBytes);
                            // decodeByteArray returns null for data it cannot decode, and the
                            // compress call on that null then throws into the same toast.
                            Bitmap decodedBitmap = BitmapFactory.decodeByteArray(originalBytes, 0, originalBytes.length);
                            int compressedLength;
                            byte[] compressedBytes;
                            // Each pass re-encodes the decoded original bitmap, not the previous
                            // output, so quality losses do not build up across passes.
                            int quality = 100;
                            // Reduz a qualidade JPEG ate ficar em no maximo 200 KB
                            do {
                                ByteArrayOutputStream compressedStream = new ByteArrayOutputStream();
                                decodedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, compressedStream);
                                compressedBytes = compressedStream.toByteArray();
                                Intrinsics.checkNotNullExpressionValue(compressedBytes, "stream.toByteArray()");
                                quality -= 5;
                            } while (compressedBytes.length > 204800 && quality > 5);
                            compressedLength = compressedBytes.length / 1024;

                            // The view is given the decoded compressed bytes, so it shows exactly
                            // the JPEG that is Base64-encoded and kept.
                            Bitmap compressedBitmap = BitmapFactory.decodeByteArray(compressedBytes, 0, compressedBytes.length);
                            String typeForThisImageIs = activity.imageType;

                            // A value outside the four cases leaves every slot unchanged, even
                            // though the compression above has already run. A null imageType
                            // throws inside the try and ends in the error toast.
                            switch (typeForThisImageIs) {
                                case "aadhar":
                                    ImageView aadharImageView = activity.aadharImage;
                                    Intrinsics.checkNotNull(aadharImageView);
                                    aadharImageView.setImageBitmap(compressedBitmap);
                                    // NO_WRAP keeps the Base64 text on a single line with no line
                                    // breaks.
                                    String aadharBase64 = Base64.encodeToString(compressedBytes, Base64.NO_WRAP);
                                    Intrinsics.checkNotNullExpressionValue(aadharBase64, "encodeToString(compressedBytes, Base64.NO_WRAP)");
                                    activity.aadharBase64 = aadharBase64;
                                    // If the size label was never set, an
                                    // UninitializedPropertyAccessException is thrown and caught
                                    // below as the compression error. The image view and the
                                    // Base64 field have already been updated by then.
                                    TextView textView = activity.subtitleView;
                                    if (textView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tv_aadharSize");
                                        throw null;
                                    }
                                    // The label reads, for example, "Original: 341KB, Compressed:
                                    // 187KB", and is then coloured with the success colour.
                                    textView.setText("Original: " + originalLength + "KB, Compressed: " + compressedLength + "KB");
                                    TextView subtitleView = activity.subtitleView;
                                    if (subtitleView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tv_aadharSize");
                                        throw null;
                                    }
                                    subtitleView.setTextColor(activity.getResources().getColor(R.color.dialogSuccessBackgroundColor));

                                    break;
                                // Same steps as the aadhar slot, using pancardImage, pancardBase64
                                // and titleView as the size label.
                                case "pancard":
                                    ImageView pancardImageView = activity.pancardImage;
                                    Intrinsics.checkNotNull(pancardImageView);
                                    pancardImageView.setImageBitmap(compressedBitmap);
                                    String pancardBase64 = Base64.encodeToString(compressedBytes, Base64.NO_WRAP);
                                    Intrinsics.checkNotNullExpressionValue(pancardBase64, "encodeToString(compressedBytes, Base64.NO_WRAP)");
                                    activity.pancardBase64 = pancardBase64;
                                    TextView title = activity.titleView;
                                    if (title == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tv_panSize");
                                        throw null;
                                    }
                                    title.setText("Original: " + originalLength + "KB, Compressed: " + compressedLength + "KB");
                                    TextView titleView = activity.titleView;
                                    if (titleView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tv_panSize");
                                        throw null;
                                    }
                                    titleView.setTextColor(activity.getResources().getColor(R.color.dialogSuccessBackgroundColor));
                                    break;

                                // Same steps again, using shopImage, shopBase64 and hintView.
                                case "shop":
                                    ImageView shopImageView = activity.shopImage;
                                    Intrinsics.checkNotNull(shopImageView);
                                    shopImageView.setImageBitmap(compressedBitmap);
                                    String shopBase64 = Base64.encodeToString(compressedBytes, Base64.NO_WRAP);
                                    Intrinsics.checkNotNullExpressionValue(shopBase64, "encodeToString(compressedBytes, Base64.NO_WRAP)");
                                    activity.shopBase64 = shopBase64;
                                    TextView hintView = activity.hintView;
                                    if (hintView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tv_shopSize");
                                        throw null;
                                    }
                                    hintView.setText("Original: " + originalLength + "KB, Compressed: " + compressedLength + "KB");
                                    TextView hintView2 = activity.hintView;
                                    if (hintView2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tv_shopSize");
                                        throw null;
                                    }
                                    hintView2.setTextColor(activity.getResources().getColor(R.color.dialogSuccessBackgroundColor));
                                    break;

                                // Same steps again, using aadharBackImage, aadharBackBase64 and
                                // labelView.
                                case "aadharback":
                                    ImageView aadharBackImageView = activity.aadharBackImage;
                                    Intrinsics.checkNotNull(aadharBackImageView);
                                    aadharBackImageView.setImageBitmap(compressedBitmap);
                                    String aadharBackBase64 = Base64.encodeToString(compressedBytes, Base64.NO_WRAP);
                                    Intrinsics.checkNotNullExpressionValue(aadharBackBase64, "encodeToString(compressedBytes, Base64.NO_WRAP)");
                                    activity.aadharBackBase64 = aadharBackBase64;
                                    TextView labelView = activity.labelView;
                                    if (labelView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tv_aadharBackSize");
                                        throw null;
                                    }
                                    labelView.setText("Original: " + originalLength + "KB, Compressed: " + compressedLength + "KB");
                                    TextView labelView2 = activity.labelView;
                                    if (labelView2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tv_aadharBackSize");
                                        throw null;
                                    }
                                    labelView2.setTextColor(activity.getResources().getColor(R.color.dialogSuccessBackgroundColor));
                                    break;
                                default:
                                    break;
                            }

                        } catch (Exception ex) {
                            ((Throwable) ex).printStackTrace();
                            // Any failure in reading, decoding, compressing or displaying ends
                            // here. Fields that were set before the failure stay set.
                            Toast.makeText(activity, "Error compressing image", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    return;
                }
                // Reached only when the crop reported an error, so the toast shows "Crop failed: "
                // followed by that error's message.
                StringBuilder sb = new StringBuilder("Crop failed: ");
                Throwable error = result.error;
                sb.append(error != null ? error.getMessage() : str);
                Toast.makeText(activity, sb.toString(), Toast.LENGTH_SHORT).show();
                return;

        }
    }
}
