package app.callbacks2;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.google.firebase.components.ComponentContainer;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.galvilix.activity.HomeActivity;
import com.galvilix.activity.ParentActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import app.handlers.ActionHandler;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.LibraryVersion;
import com.google.android.datatransport.Transformer;
import builders.HmacParamsBuilder;
import builders.KeyBuilder;
import bytes.ByteSequence;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.Preview;
import com.google.firebase.components.Qualified;
import com.google.firebase.components.ComponentFactory;
import crypto.CryptoKey;
import com.google.firebase.encoders.proto.ProtobufEncoder;
import events.SurfaceListener;
import formatting.Messages;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.google.gson.internal.ObjectConstructor;
import keys.KeyParsingFunction;
import keys.SerializedKey;
import mac.CmacParameters;
import mac.CmacSerialization;
import mac.HmacParams;
import mac.HmacSerialization;
import mac.MacDefaults;
import messaging.EventEncoders;
import protos.AesCmacKeyProto;
import protos.HmacKeyProto;
import protos.OutputPrefixTypeProto;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import secrets.SecretHolder;
import androidx.core.graphics.Insets;
import surfaces.SurfaceReleaser;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

// Shared implementation of several callback interfaces; kind selects the behaviour.
public final class SwitchDispatcher implements OnFailureListener, ComponentFactory, Preview.SurfaceProvider, KeyParsingFunction, Continuation, ObjectConstructor, Transformer, OnApplyWindowInsetsListener, OnCompleteListener, SurfaceListener {
    public final int kind;

    /**
     * One class backs many callback interfaces; kind picks the branch in methods that switch on
     * it, and the other methods ignore it.
     */
    public SwitchDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * An IOException while encoding is swallowed, so the caller gets whatever bytes were written
     * before the failure, possibly none.
     */
    @Override
    public Object apply(Object arg) {
        MessagingClientEventExtension event = (MessagingClientEventExtension) arg;
        event.getClass();
        ProtobufEncoder encoder = EventEncoders.ENCODER;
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
        // Kinds 0 and 1 log at debug level under different tags; 19 logs a failed update check;
        // every other kind logs a failed update.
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
        // 519 is passed as the insets type mask; only the top and bottom values are applied, and
        // the view's own left and right padding is kept.
        Insets insetValues = insets.getInsets(519);
        view.setPadding(view.getPaddingLeft(), insetValues.top, view.getPaddingRight(), insetValues.bottom);
        return insets;
    }

    @Override
    public Object create(ComponentContainer container) {
        switch (this.kind) {
            case 2:
                return FirebaseInstallationsRegistrar.a(container);
            default: {
                Set registrants = container.setOf(Qualified.unqualified(LibraryVersion.class));
                ActionHandler handler = ActionHandler.instance;
                // Double-checked locking: the outer check skips the lock once the handler exists,
                // and the re-check under the lock stops two threads from both creating one.
                if (handler == null) {
                    synchronized (ActionHandler.class) {
                        handler = ActionHandler.instance;
                        if (handler == null) {
                            handler = new ActionHandler(0);
                            ActionHandler.instance = handler;
                        }
                    }
                }
                return new DefaultUserAgentPublisher(registrants, handler);
            }
        }
    }

    // Returns a new empty collection of the type selected by kind.
    @Override
    public Object construct() {
        // Kinds 24 to 28 select map or list types; every other kind yields a LinkedHashSet.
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
        // The texture is created with name 0 and detached from GL right away, so a consumer can
        // attach it to its own GL context later.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.getResolution().getWidth(), request.getResolution().getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The releaser receives both the Surface and the texture so both can be freed once the
        // consumer is done with them.
        request.provideSurface(surface, CameraXExecutors.directExecutor(), new SurfaceReleaser(0, surface, surfaceTexture));
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 9:
                // Kind 9 maps a task to 403; every other kind yields -1.
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public CryptoKey parseKey(SerializedKey keyData) throws GeneralSecurityException {
        switch (this.kind) {
            case 6:
                // A wrong type URL throws IllegalArgumentException, which lies outside the try
                // below and so is not turned into GeneralSecurityException.
                if (!((String) keyData.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
                try {
                    AesCmacKeyProto keyProto = AesCmacKeyProto.parseFrom((ByteString) keyData.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    KeyBuilder config = new KeyBuilder(12);
                    config.parameters = null;
                    config.value = null;
                    config.extra = MacDefaults.CMAC_VARIANT;
                    config.setKeySize(keyProto.getKeyValue().size());
                    int tagSize = keyProto.getParams().getTagSize();
                    // Tag sizes are accepted only from 10 to 16 bytes inclusive; 9 and 17 are
                    // rejected.
                    if (tagSize < 10 || 16 < tagSize) {
                        throw new GeneralSecurityException(Messages.withNumber(tagSize, "Invalid tag size for AesCmacParameters: "));
                    }
                    config.value = tagSize;
                    config.extra = CmacSerialization.toVariant((OutputPrefixTypeProto) keyData.outputPrefixType);
                    CmacParameters parameters = config.buildParameters();
                    KeyBuilder config2 = new KeyBuilder(11);
                    config2.value = null;
                    config2.extra = null;
                    config2.parameters = parameters;
                    byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                    config2.value = new SecretHolder(17, ByteSequence.copyFrom(keyBytes));
                    // idRequirement is passed through unchanged and may be null for keys that
                    // carry no output prefix.
                    config2.extra = (Integer) keyData.idRequirement;
                    return config2.buildKey();
                } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
            default:
                if (!((String) keyData.typeUrl).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                try {
                    HmacKeyProto hmacKeyProto = HmacKeyProto.parseFrom((ByteString) keyData.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (hmacKeyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    HmacParamsBuilder paramsBuilder = new HmacParamsBuilder();
                    paramsBuilder.keySize = null;
                    paramsBuilder.tagSize = null;
                    paramsBuilder.hashType = null;
                    paramsBuilder.variant = MacDefaults.HMAC_VARIANT;
                    paramsBuilder.keySize = Integer.valueOf(hmacKeyProto.getKeyValue().size());
                    // Here tag size is not checked up front, unlike the CMAC branch; validation is
                    // left to the params builder.
                    paramsBuilder.tagSize = Integer.valueOf(hmacKeyProto.getParams().getTagSize());
                    paramsBuilder.hashType = HmacSerialization.toHashType(hmacKeyProto.getParams().getHash());
                    paramsBuilder.variant = HmacSerialization.toVariant((OutputPrefixTypeProto) keyData.outputPrefixType);
                    HmacParams hmacParams = paramsBuilder.build();
                    KeyBuilder appConfig = new KeyBuilder(13);
                    appConfig.value = null;
                    appConfig.extra = null;
                    appConfig.parameters = hmacParams;
                    byte[] keyBytes = hmacKeyProto.getKeyValue().toByteArray();
                    appConfig.value = new SecretHolder(17, ByteSequence.copyFrom(keyBytes));
                    appConfig.extra = (Integer) keyData.idRequirement;
                    return appConfig.buildHmacKey();
                } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing HmacKey failed");
                }
        }
    }
}
