package host;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.nio.ByteBuffer;
import java.util.Collections;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for ML Kit's on-device text recognition, whose recognizer is a native library built
 * for Android that a JVM can't load: a Robolectric shadow of TextRecognition.getClient, whose
 * recognizer reads the pictures this phone's camera and gallery give ({@link Camera}: plain, with
 * no writing on them) as a phone's would, and so finds no text in them.
 */
@Implements(TextRecognition.class)
public class TextRecognitionStandIn {
    @Implementation
    protected static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TextRecognizer() {
            @Override
            public Task<Text> process(InputImage image) {
                return Tasks.forResult(new Text("", Collections.emptyList()));
            }

            @Override
            public Task<Text> process(MlImage image) {
                return Tasks.forResult(new Text("", Collections.emptyList()));
            }

            @Override
            public Task<Text> process(Bitmap bitmap, int rotation) {
                return process(InputImage.fromBitmap(bitmap, rotation));
            }

            @Override
            public Task<Text> process(Image image, int rotation) {
                return Tasks.forResult(new Text("", Collections.emptyList()));
            }

            @Override
            public Task<Text> process(Image image, int rotation, Matrix matrix) {
                return Tasks.forResult(new Text("", Collections.emptyList()));
            }

            @Override
            public Task<Text> process(ByteBuffer buffer, int width, int height, int rotation, int format) {
                return Tasks.forResult(new Text("", Collections.emptyList()));
            }

            @Override
            public int getDetectorType() {
                return TYPE_TEXT_RECOGNITION;
            }

            @Override
            public Feature[] getOptionalFeatures() {
                return new Feature[0];
            }

            @Override
            public void close() {
            }
        };
    }
}
