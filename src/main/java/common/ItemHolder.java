package common;

import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The UPI scanner's frame analyzer: each camera frame goes to the ML Kit barcode scanner (holder),
 * and the raw text of the first code found goes to the callback. The sheet closes the scanner when
 * its view goes away.
 */
public final class ItemHolder implements ImageAnalysis.Analyzer {
    public final Object holder;
    public final Function1 callback;

    public ItemHolder(Function1 callback) {
        this.callback = callback;
        this.holder = BarcodeScanning.getClient();
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        Image image = imageProxy.getImage();
        if (image == null) {
            imageProxy.close();
            return;
        }
        InputImage input = InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());
        ((BarcodeScanner) this.holder).process(input)
                .addOnSuccessListener(barcodes -> {
                    for (Barcode barcode : (List<Barcode>) barcodes) {
                        String raw = barcode.getRawValue();
                        if (raw != null) {
                            this.callback.invoke(raw);
                            break;
                        }
                    }
                })
                .addOnCompleteListener(task -> imageProxy.close());
    }
}
