/*
 * Groups many unrelated callback implementations in one class, and the kind passed to the
 * constructor changes behaviour only in create. The static isGoogleSigned collects a package's
 * signing certificates and compares them with trusted lists. When that fails, it falls back to
 * matchCertificate, which checks a single legacy signature against Certificate objects. The
 * instance methods cover message digests, bitmap allocation without pooling, conversion of
 * recognised text elements into labels, an RPC task continuation, ByteBuffer-backed media sources,
 * card shadow padding and loader building.
 */
package app.signature;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.c1_2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.e9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.i7_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import adapter.ComponentAdapter;

import api.ApiCallback;

import bitmap.BitmapPool;

import cache.MemoryCallback;

import callbacks.ValueConsumer;

import card.CardDelegate;

import components.ComponentFactory;

import app.core.ShapeLabelOne;

import crypto.EngineWrapper;

import events.EventBuilder;
import events.EventRegistry;
import events.EventResult;
import events.UserRole;

import vision.text.GeometryUtils;

import immutable.ImmutableList;
import immutable.ListItr;
import immutable.RegularImmutableList;

import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.SourceModel;
import loader.WrappingLoader;

import messaging.MessageTarget;

import registry.ComponentRegistry;

import remote.Payload;

import shape.RoundedDrawable;
import shape.ShadowMath;

import tasks.Continuation;
import tasks.OnFailureListener;
import tasks.Task;

import transform.StringTransform;

import util.ObjectArrays;
import util.StringHelper;

import video.ByteBufferDataSource;
import video.MediaInitializer;

import vision.Converter;
import vision.DetectedBox;
import vision.ElementList;
import vision.ElementLists;
import vision.ElementMap;
import vision.TextElement;

public class SignatureVerifier implements EngineWrapper, Continuation, BitmapPool, Converter, ComponentFactory, ValueConsumer, i7_2, LoaderFactory, MediaInitializer, ApiCallback, MessageTarget, MemoryCallback, OnFailureListener {

    public static SignatureVerifier lastInstance;

    /**
     * Shared instance with kind 5; create special-cases only 6, so this instance takes the default
     * branch there.
     */
    public static final SignatureVerifier DEFAULT = new SignatureVerifier(5);

    /**
     * Read only by create, where 6 builds a ComponentAdapter and every other value takes the event
     * registry and StringTransform path.
     */
    public final int kind;

    public SignatureVerifier(int kind) {
        this.kind = kind;
    }

    /**
     * Returns false for null input. Otherwise it picks the RELEASE or DEBUG trusted list and
     * gathers the package certificates, then returns true if any of them equals any trusted entry
     * by content. If no certificates can be gathered, the IllegalArgumentException thrown below is
     * caught and the legacy single-signature check decides.
     */
    public static final boolean isGoogleSigned(PackageInfo packageInfo) {
        int fullCheck;
        Certificate certificate;
        boolean matched = false;
        if (packageInfo == null) {
            return false;
        }
        // For these two packages the full check applies only when the application flags contain
        // bit 1 or bit 128 (mask 129); otherwise the debug list is used. Every other package
        // always gets the full check.
        if ("com.android.vending".equals(packageInfo.packageName) || "com.google.android.gms".equals(packageInfo.packageName)) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            if (applicationInfo != null && (applicationInfo.flags & 129) != 0) {
                fullCheck = 1;
            } else {
                fullCheck = 0;
            }
        } else {
            fullCheck = 1;
        }
        try {
            ImmutableList trustedCertificates = fullCheck != 0 ? SignatureLists.RELEASE : SignatureLists.DEBUG;
            int sdkInt = Build.VERSION.SDK_INT;
            RegularImmutableList packageCertificates;
            // Below API 28 only the legacy signatures array is used, and only when it holds
            // exactly one entry; zero or several entries give an empty list.
            if (sdkInt < 28) {
                Signature[] signatures = packageInfo.signatures;
                byte[] signatureBytes = null;
                if (signatures != null && signatures.length == 1) {
                    signatureBytes = signatures[0].toByteArray();
                }
                if (signatureBytes != null) {
                    ListItr emptyIterator = ImmutableList.EMPTY_ITERATOR;
                    Object[] elements = {signatureBytes};
                    ObjectArrays.checkElementsNotNull(elements, 1);
                    packageCertificates = new RegularImmutableList(elements, 1);
                } else {
                    ListItr emptyIterator = ImmutableList.EMPTY_ITERATOR;
                    packageCertificates = RegularImmutableList.EMPTY;
                }
            } else {
                if (sdkInt >= 28) {
                    SigningInfo signingInfo = packageInfo.signingInfo;
                    // From API 28 the whole signing certificate history is used, unless there are
                    // several signers or the history is null.
                    if (signingInfo != null && !signingInfo.hasMultipleSigners() && signingInfo.getSigningCertificateHistory() != null) {
                        ListItr emptyIterator = ImmutableList.EMPTY_ITERATOR;
                        // Backing array starts with room for 4 certificates and grows only when a
                        // fifth arrives.
                        Object[] elements = new Object[4];
                        int count = 0;
                        for (Signature signature : signingInfo.getSigningCertificateHistory()) {
                            byte[] certBytes = signature.toByteArray();
                            Objects.requireNonNull(certBytes);
                            int capacity = elements.length;
                            int needed = count + 1;
                            // needed turns negative only when count + 1 overflows int.
                            if (needed < 0) {
                                throw new IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements");
                            }
                            // grow the backing array by half, or to the next power of two when that is not enough
                            int newCapacity;
                            if (needed <= capacity) {
                                newCapacity = capacity;
                            } else {
                                // Example: capacity 4 with count 4 gives needed 5, so the new
                                // capacity is 4 + 2 + 1 = 7; at count 7 it becomes 7 + 3 + 1 = 11.
                                newCapacity = capacity + (capacity >> 1) + 1;
                                if (newCapacity < needed) {
                                    newCapacity = Integer.highestOneBit(count) << 1;
                                }
                                // A capacity that overflowed to a negative value is clamped to
                                // Integer.MAX_VALUE.
                                if (newCapacity < 0) {
                                    newCapacity = Integer.MAX_VALUE;
                                }
                            }
                            if (newCapacity > capacity) {
                                elements = Arrays.copyOf(elements, newCapacity);
                            }
                            elements[count] = certBytes;
                            count = needed;
                        }
                        // A history with no entries leaves count at 0 and yields EMPTY, which
                        // leads to the exception below.
                        packageCertificates = count != 0 ? new RegularImmutableList(elements, count) : RegularImmutableList.EMPTY;
                    } else {
                        ListItr emptyIterator = ImmutableList.EMPTY_ITERATOR;
                        packageCertificates = RegularImmutableList.EMPTY;
                    }
                } else {
                    throw new IllegalStateException();
                }
            }
            if (!packageCertificates.isEmpty()) {
                List certificateList = packageCertificates.asList();
                int size = certificateList.size();
                // Each package certificate is compared with each trusted entry by content, and the
                // search stops at the first match. Example: history [A, B] against trusted [B]
                // fails for A and matches on B, giving true.
                for (int index = 0; index < size; index++) {
                    byte[] candidate = (byte[]) certificateList.get(index);
                    ListItr trustedIterator = trustedCertificates.listIterator(0);
                    while (true) {
                        if (!trustedIterator.hasNext()) {
                            break;
                        } else if (Arrays.equals(candidate, (byte[]) trustedIterator.next())) {
                            matched = true;
                            break;
                        }
                    }
                    if (matched) {
                        break;
                    }
                }
                return matched;
            }
            // An empty certificate list is reported with this exception so the catch below handles
            // it like malformed package info.
            throw new IllegalArgumentException("Unable to obtain package certificate history.");
        } catch (IllegalArgumentException e) {
            Log.i("GoogleSignatureVerifier", "package info is not set correctly");
            if (fullCheck != 0) {
                certificate = matchCertificate(packageInfo, SignatureLists.ALL);
            } else {
                certificate = matchCertificate(packageInfo, SignatureLists.ALL[0]);
            }
            if (certificate == null) {
                return false;
            }
            return true;
        }
    }

    /**
     * Uses only the legacy signatures array. A null array returns null, and any count other than
     * one logs a warning and returns null. Otherwise the single signature becomes a
     * ByteCertificate, and the first candidate equal to it is returned, or null if there is none.
     */
    public static Certificate matchCertificate(PackageInfo packageInfo, Certificate... certificates) {
        Signature[] signatures = packageInfo.signatures;
        if (signatures == null) {
            return null;
        }
        if (signatures.length != 1) {
            Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
            return null;
        }
        ByteCertificate byteCertificate = new ByteCertificate(packageInfo.signatures[0].toByteArray());
        for (int index = 0; index < certificates.length; index++) {
            // Certificate.equals compares the cached 25-byte hash first and then the full bytes.
            if (certificates[index].equals(byteCertificate)) {
                return certificates[index];
            }
        }
        return null;
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return MessageDigest.getInstance(algorithm);
        }
        return MessageDigest.getInstance(algorithm, provider);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Object apply(Object element) {
        TextElement textElement = (TextElement) element;
        DetectedBox detectedBox = textElement.box;
        String language = textElement.language;
        List cornerPoints = GeometryUtils.cornerPoints(detectedBox);
        String text = textElement.text;
        if (StringHelper.isBlank(text)) {
            text = "";
        }
        Rect boundingRect = GeometryUtils.boundingRect(cornerPoints);
        if (StringHelper.isBlank(language)) {
            language = "und";
        }
        float confidence = textElement.box.confidence;
        ElementList emptyList = ElementLists.EMPTY;
        ElementMap emptyMap = ElementMap.EMPTY;
        return new ShapeLabelOne(text, boundingRect, cornerPoints, language, null);
    }

    @Override
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public Object create(c1_2 container) {
        switch (this.kind) {
            case 6:
                return new ComponentAdapter((ComponentRegistry) container.a(ComponentRegistry.class));
            default: {
                ComponentRegistry componentRegistry = (ComponentRegistry) container.a(ComponentRegistry.class);
                synchronized (EventRegistry.class) {
                    // both required builder properties are always set here
                    byte setFlags = (byte) ((byte) 1 | 2);
                    if (setFlags != 3) {
                        StringBuilder missing = new StringBuilder();
                        if ((setFlags & 1) == 0) {
                            missing.append(" enableFirelog");
                        }
                        if ((setFlags & 2) == 0) {
                            missing.append(" firelogEventType");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                    }
                    EventBuilder eventBuilder = new EventBuilder();
                    synchronized (EventRegistry.class) {
                        // The registry instance is created at most once, under the EventRegistry
                        // class lock, so concurrent callers share it.
                        if (EventRegistry.instance == null) {
                            EventRegistry.instance = new UserRole(0);
                        }
                        EventResult eventResult = (EventResult) EventRegistry.instance.resolve(eventBuilder);
                    }
                }
                return new StringTransform();
            }
        }
    }

    @Override
    public void clearMemory() {
    }

    /**
     * The cast and the getClass call make a non-Payload value throw ClassCastException and a null
     * throw NullPointerException; nothing else is done.
     */
    @Override
    public void accept(Object value) {
        ((Payload) value).getClass();
    }

    /**
     * Messages of every type are accepted and ignored.
     */
    @Override
    public void handleMessage(int messageType, Object message) {
    }

    /**
     * A successful task yields its Bundle result. A failed task logs the error, only when the Rpc
     * tag allows debug output, and throws IOException "SERVICE_NOT_AVAILABLE" with the task's
     * exception as cause.
     */
    @Override
    public Object then(Task task) throws IOException {
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            Log.d("Rpc", "Error making request: ".concat(String.valueOf(task.getException())));
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }

    @Override
    public String l(Object response) {
        return ((e9_2) response).P;
    }

    @Override
    public void initializeRetriever(MediaMetadataRetriever mediaMetadataRetriever, Object data) {
        mediaMetadataRetriever.setDataSource(new ByteBufferDataSource((ByteBuffer) data));
    }

    @Override
    public void teardown() {
    }

    @Override
    public void initializeExtractor(MediaExtractor mediaExtractor, Object data) throws IOException {
        mediaExtractor.setDataSource(new ByteBufferDataSource((ByteBuffer) data));
    }

    /**
     * Looks the package up with flag 64 and returns its signatures; an unknown package name throws
     * NameNotFoundException.
     */
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e);
    }

    /**
     * Pushes the new elevation and the card's compat-padding and corner-overlap settings into the
     * background. It recomputes bounds and redraws only when one of them changed. It then sets the
     * card's shadow padding from the result.
     */
    public void setMaxElevation(CardDelegate delegate, float maxElevation) {
        RoundedDrawable background = (RoundedDrawable) (Drawable) delegate.background;
        CardView view = (CardView) delegate.cardView;
        boolean useCompatPadding = view.getUseCompatPadding();
        boolean preventCornerOverlap = view.getPreventCornerOverlap();
        if (maxElevation != background.padding || background.insetForPadding != useCompatPadding || background.insetForRadius != preventCornerOverlap) {
            background.padding = maxElevation;
            background.insetForPadding = useCompatPadding;
            background.insetForRadius = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        // Without compat padding no space is reserved for the shadow.
        if (!view.getUseCompatPadding()) {
            delegate.setShadowPadding(0, 0, 0, 0);
            return;
        }
        // Reads the background again after the update, so the padding values reflect the elevation
        // just set.
        RoundedDrawable current = (RoundedDrawable) (Drawable) delegate.background;
        float padding = current.padding;
        float radius = current.radius;
        // Padding is rounded up to whole pixels, so a computed 3.2 becomes 4 and the shadow is
        // never clipped by rounding down.
        int horizontal = (int) Math.ceil(ShadowMath.horizontalPadding(padding, radius, view.getPreventCornerOverlap()));
        int vertical = (int) Math.ceil(ShadowMath.verticalPadding(padding, radius, view.getPreventCornerOverlap()));
        delegate.setShadowPadding(horizontal, vertical, horizontal, vertical);
    }

    @Override
    public Loader build(LoaderRegistry registry) {
        return new WrappingLoader(registry.build(SourceModel.class, InputStream.class), 1);
    }
}
