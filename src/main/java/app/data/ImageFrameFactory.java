/*
 * Wraps a byte buffer and its metadata into an InputFrame, remapping the rotation code S and
 * scaling field T by 1000.
 */
package app.data;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.t4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w8_2;
import frames.InputFrame;
import java.nio.ByteBuffer;

public abstract class ImageFrameFactory {
    public static InputFrame createFrame(ByteBuffer buf, w8_2 metaData) {
        // array() returns the whole backing array, ignoring position and limit, and throws for
        // direct or read-only buffers.
        byte[] array = buf.array();
        int rotation = 1;
        int rawRotation = metaData.S;
        // The mapping is S=1 to 4, S=2 to 3, S=3 to 2; any other S keeps 1.
        if (rawRotation != 1) {
            if (rawRotation != 2) {
                if (rawRotation == 3) {
                    rotation = 2;
                }
            } else {
                rotation = 3;
            }
        } else {
            rotation = 4;
        }
        return new InputFrame(array, 1000L * metaData.T, new t4_2(metaData.Q, metaData.R), rotation);
    }
}
