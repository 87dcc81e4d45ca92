package host;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for ML Kit's on-device text recognizer, whose model is a native library that this JVM
 * can't load. The host registers this shadow of {@link TextRecognition}: the recognizer it returns
 * reads, from any image, the lines printed on the phone's one photo ({@link Gallery}), as the real
 * model would read that photo. Closing it does nothing; any other call is refused.
 */
@Implements(TextRecognition.class)
public class TextRecognizerStandIn {
    @Implementation
    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return (TextRecognizer) Proxy.newProxyInstance(TextRecognizerStandIn.class.getClassLoader(), new Class<?>[]{TextRecognizer.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "process":
                            return Tasks.forResult(new Text(String.join("\n", Gallery.LINES), Collections.emptyList()));
                        case "close":
                            return null;
                        default:
                            throw new UnsupportedOperationException("text recognizer: " + method.getName());
                    }
                });
    }
}
