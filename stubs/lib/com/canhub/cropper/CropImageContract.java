package com.canhub.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Stand-in for the image cropper's activity-result contract: starts {@link CropImageActivity} on
 * the image and hands back a {@link CropResult}.
 */
public final class CropImageContract extends ActivityResultContract<CropImageContractOptions, CropResult> {

    @Override
    public Intent createIntent(Context context, CropImageContractOptions input) {
        return new Intent(context, CropImageActivity.class)
                .putExtra(CropImageActivity.EXTRA_SOURCE, input.uri)
                .putExtra(CropImageActivity.EXTRA_OPTIONS, input.cropImageOptions);
    }

    @Override
    public CropResult parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new CropResult(null, null);
        }
        Exception error = (Exception) intent.getSerializableExtra(CropImageActivity.EXTRA_ERROR);
        return new CropResult(error == null ? (Uri) intent.getParcelableExtra(CropImageActivity.EXTRA_RESULT) : null, error);
    }
}
