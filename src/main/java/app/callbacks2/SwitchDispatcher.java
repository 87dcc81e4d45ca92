/*
 * Implements seven callback and factory interfaces from CameraX, AndroidX, Gson, Firebase and Play
 * services tasks in one class. The only state is kind. apply, onApplyWindowInsets and
 * onSurfaceRequested ignore it, so their results depend only on their arguments, while onFailure,
 * construct and then switch on it.
 */
package app.callbacks2;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.galvilix.activity.HomeActivity;
import com.galvilix.activity.ParentActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import com.google.android.datatransport.Transformer;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.Preview;
import com.google.firebase.encoders.proto.ProtobufEncoder;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.google.gson.internal.ObjectConstructor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import androidx.core.graphics.Insets;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

// Shared implementation of several callback interfaces; kind selects the behaviour.
public final class SwitchDispatcher implements OnFailureListener, Preview.SurfaceProvider, Continuation, ObjectConstructor, Transformer, OnApplyWindowInsetsListener, OnCompleteListener {
    public final int kind;

    public SwitchDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object arg) {
        MessagingClientEventExtension event = (MessagingClientEventExtension) arg;
        // getClass() serves as a null check, throwing NullPointerException for a null event before
        // the encoder is built.
        event.getClass();
        ProtobufEncoder encoder = ProtobufEncoder.builder().configureWith(com.google.firebase.messaging.AutoProtoEncoderDoNotUseEncoder.CONFIG).build();
        encoder.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            encoder.encode(event, byteArrayOutputStream);
        } catch (IOException ignored) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public void onFailure(Exception exception) {
        // Kinds 0 and 1 log at debug level under different tags, kind 19 logs a failed update
        // check, and every other kind logs a failed update completion.
        switch (this.kind) {
            case 0: {
                int initialState = HomeActivity.INITIAL_STATE;
                Log.d("TAG", "initResponseAndNavigate: " + exception.getMessage());
            }
            return;
            case 1: {
                int noFlags = ParentActivity.NO_FLAGS;
                Log.d("TOKEN-->", "initResponseAndNavigate: " + exception.getMessage());
            }
            return;
            case 19:
                Log.e("AppUpdateManager", "Unable to check update", exception);
                return;
            default:
                Log.e("AppUpdateManager", "Unable to complete update", exception);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Only the top and bottom of the queried insets become padding; left and right padding
        // keep their current values.
        Insets insetValues = insets.getInsets(519);
        view.setPadding(view.getPaddingLeft(), insetValues.top, view.getPaddingRight(), insetValues.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    // Returns a new empty collection of the type selected by kind.
    @Override
    public Object construct() {
        // Kinds 24 to 28 pick the listed map or list type; any other kind, including 0, yields a
        // LinkedHashSet.
        switch (this.kind) {
            case 24:
                return new LinkedHashMap<>();
            case 25:
                return new TreeMap<>();
            case 26:
                return new ConcurrentHashMap<>();
            case 27:
                return new ConcurrentSkipListMap<>();
            case 28:
                return new ArrayList<>();
            default:
                return new LinkedHashSet<>();
        }
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The texture's default buffer size is set to the resolution CameraX requests.
        surfaceTexture.setDefaultBufferSize(request.getResolution().getWidth(), request.getResolution().getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The surface and the texture are released together in the result listener, which runs on
        // the direct executor once CameraX reports it is done with the surface.
        request.provideSurface(surface, CameraXExecutors.directExecutor(), result -> {
            surface.release();
            surfaceTexture.release();
        });
    }

    @Override
    public Object then(Task task) {
        // The task is not inspected: kind 9 yields 403 and every other kind yields -1.
        switch (this.kind) {
            case 9:
                return 403;
            default:
                return -1;
        }
    }
}
