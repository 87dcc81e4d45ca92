package app.support;

import app.accounts.UserRole;
import app.actions.CleanupAction;
import app.bitmaps.BitmapSink;
import app.buffers.BufferWriter;
import app.cache.PastDetailsFragment;
import app.callbacks2.SwitchDispatcher;
import app.camera.QuirkRegistry;
import app.common.CallbackDispatcher;
import app.components.InstanceProvider;
import app.config.AppConfig;
import app.construction.CancelListener;
import app.construction.EnumCollectionFactory;
import app.construction.InstanceFactory;
import app.construction.StringKeyMap;
import app.construction.TypeResolver;
import app.core.ShapeLabelOne;
import app.core.ShapeLabelTwo;
import app.data.ReflectionAccess;
import app.dispatch.ConnectionWrapper;
import app.gif.FrameLoader;
import app.gif.GifImage;
import app.helpers.ItemMapper;
import app.helpers.StringChecks;
import app.imaging.CacheKey;
import app.imaging.OptionSet;
import app.imaging.ResourceWriter;
import app.listeners.ShowOnEndListener;
import app.modules.ModuleSelectionPolicy;
import app.modules.ModuleVersions;
import app.notifications.NotificationPayload;
import app.pools.PoolHandler;
import app.recognition.BlockData;
import app.recognition.LineData;
import app.recognition.ResultConverter;
import app.recognizer.ElementConverter;
import app.recognizer.ReferenceCleaner;
import app.recognizer.TrackedReference;
import app.reflectutil.ReflectionHelper;
import app.resource.ResourceHolder;
import app.runnables.IndexedRunnable;
import app.signature.SignatureVerifier;
import app.tasks.Task;
import app.tasks.TaskContinuation;
import app.transforms.TransformSpec;
import app.typeinfo.TypeHandle;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;
import androidx.lifecycle.c1_2;


import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import vision.text.GeometryUtils;

/**
 * Library internals that the shrinker merged into {@link SharedHelper}: Gson's ConstructorConstructor
 * (createObjectConstructor), an HTTP GET connection opener, a key-pair generator lookup, Glide's
 * FactoryPools list resetter, GIF drawable encoder, disk-cache and bitmap-sink no-ops, ML Kit's text
 * Line/TextBlock converters (kind 7 and default) and CloseGuard cleaner factory, Play services'
 * DynamiteModule version policy, Firebase messaging's notification_data continuation and CameraX's
 * quirk holder (kind 19). Only those libraries would create or call them, and they reach types no
 * served package holds under these names, so these lines are left out of the build. They stand here
 * as they stood in SharedHelper.
 */
final class SharedHelperLibraryParts implements TaskContinuation,
        InstanceProvider,
        ResultConverter,
        PoolHandler,
        BitmapSink,
        PastDetailsFragment,
        ModuleSelectionPolicy,
        ResourceWriter,
        ShowOnEndListener {

    public final int kind;

    SharedHelperLibraryParts(final int n) {
        this.kind = n;
    }

    /**
     * The connection is already connected when it is returned. A malformed URL or a connect
     * failure propagates as IOException.
     */
    public static ConnectionWrapper openConnection2(final String s)
            throws IOException {
        final HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(s).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new ConnectionWrapper(httpURLConnection);
    }

    @Override
    public final Object createKeyPairGenerator(final String s, final Provider provider)
            throws NoSuchAlgorithmException {
        // A null provider falls back to the platform's default provider lookup for the algorithm.
        if (provider == null) {
            return KeyPairGenerator.getInstance(s);
        }
        return KeyPairGenerator.getInstance(s, provider);
    }

    @Override
    public final void clearList(final Object o) {
        ((List) o).clear();
    }

    /**
     * Writes the decoder's raw bytes through a read-only view, so the source buffer's position is
     * left untouched. Returns false instead of throwing on IOException.
     */
    @Override
    public final boolean writeGifData(final Object o, final File file, final OptionSet options) {
        final GifImage image = (GifImage) ((ResourceHolder) o).get();
        try {
            BufferWriter.writeToFile(((FrameLoader) image.state.frameLoader).decoder.data.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException ex) {
            // Level 5 is Log.WARN, so the failure is logged only when that tag allows warnings.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", ex);
            }
            return false;
        }
    }

    /**
     * Kind 7 converts a LineData. Every other kind treats the input as a BlockData.
     */
    @Override
    public final Object convertResult(final Object o) {
        switch (this.kind) {
            case 7: {
                final LineData line = (LineData) o;
                final ShapeLabelOne label = new ShapeLabelOne(line.text, line.boundingBox, line.cornerPoints, line.language, null);
                List children = line.children;
                // Null children become an empty list so the mapping call always gets a list.
                if (children == null) {
                    children = new ArrayList();
                }
                ItemMapper.mapAll(children, new ElementConverter(7));
                return label;
            }
            default: {
                final BlockData block = (BlockData) o;
                final List cornerPoints = GeometryUtils.cornerPoints(block.box);
                String s;
                // Null or empty text becomes "", and a null or empty language becomes "und".
                if (StringChecks.isNullOrEmpty(block.text)) {
                    s = "";
                } else {
                    s = block.text;
                }
                final List asList = Arrays.asList(block.elements);
                final SignatureVerifier signatureVerifier = new SignatureVerifier(10);
                ItemMapper.mapAll(asList, signatureVerifier);
                final float angle = block.box.angle;
                // The bounding rectangle is derived from the corner points computed from the box,
                // so both describe the same shape.
                return new ShapeLabelTwo(s, GeometryUtils.boundingRect(cornerPoints), cornerPoints, StringChecks.isNullOrEmpty(block.language) ? "und" : block.language, null);
            }
        }
    }

    @Override
    public final void handleEvent(final CacheKey key, final AppConfig appConfig) {
    }

    @Override
    public final File getFile(final CacheKey key) {
        return null;
    }

    /**
     * The cleaner adds a tracked reference to itself into its own set before the thread starts
     * watching the queue.
     */
    @Override
    public final Object startReferenceCleaner(final c1_2 container) {
        final ReferenceCleaner cleaner = new ReferenceCleaner();
        final CleanupAction cleanupAction = new CleanupAction(4);
        final ReferenceQueue queue = cleaner.queue;
        final Set references = cleaner.references;
        references.add(new TrackedReference(cleaner, queue, references, cleanupAction));
        final Thread thread = new Thread(new IndexedRunnable(9, queue, references), "MlKitCleaner");
        // As a daemon, this thread never keeps the process alive on its own.
        thread.setDaemon(true);
        thread.start();
        return cleaner;
    }

    @Override
    public final void onBitmapReceived(final Bitmap bitmap, final TransformSpec spec) {
    }

    /**
     * The remote version wins. The local version is queried only when the remote one is 0. If both
     * are 0, selection keeps its default value.
     */
    @Override
    public final app.selection.ShowOnEndListener loadDynamiteModule(final Context context, final String s, final ModuleVersions versions) {
        final app.selection.ShowOnEndListener showOnEndListener = new app.selection.ShowOnEndListener();
        final int remote = versions.getRemoteVersion(context, s, true);
        showOnEndListener.remoteVersion = remote;
        if (remote != 0) {
            showOnEndListener.selection = 1;
            return showOnEndListener;
        }
        final int local = versions.getLocalVersion(context, s);
        showOnEndListener.localVersion = local;
        if (local != 0) {
            showOnEndListener.selection = -1;
        }
        return showOnEndListener;
    }

    @Override
    public final int getMinVersion(final OptionSet options) {
        return 1;
    }

    /**
     * Returns null when the result bundle has no "notification_data" entry.
     */
    @Override
    public final Object getNotificationData(final Task task) {
        final Intent intent = (Intent) ((Bundle) task.getResult()).getParcelable("notification_data");
        if (intent != null) {
            return new NotificationPayload(intent);
        }
        return null;
    }

    @Override
    public final void onReset() {
    }

    /**
     * Tries sources in a fixed order: enum collections, a no-arg constructor, known collection and
     * map types, then an error for interfaces or abstract types, and unsafe allocation last.
     * Reordering changes which type a declared supertype is filled with.
     */
    public final InstanceFactory createObjectConstructor(final TypeHandle typeHandle, final boolean allowUnsafe) {
        final Type type = typeHandle.type;
        final Class rawType = typeHandle.rawType;
        final Map emptyMap = Collections.EMPTY_MAP;
        if (emptyMap.get(type) != null) {
            throw new ClassCastException();
        }
        if (emptyMap.get(rawType) != null) {
            throw new ClassCastException();
        }
        final boolean assignableFrom = EnumSet.class.isAssignableFrom(rawType);
        EnumCollectionFactory enumFactory;
        if (assignableFrom) {
            enumFactory = new EnumCollectionFactory(0, type);
        } else if (rawType == EnumMap.class) {
            enumFactory = new EnumCollectionFactory(1, type);
        } else {
            enumFactory = null;
        }
        if (enumFactory != null) {
            return enumFactory;
        }
        final List emptyList = Collections.EMPTY_LIST;
        TypeResolver.checkFilters();
        InstanceFactory fromConstructor = null;
        resolved:
        {
            // Interfaces carry the abstract modifier too, so both skip the constructor lookup.
            if (!Modifier.isAbstract(rawType.getModifiers())) {
                Constructor declaredConstructor;
                try {
                    declaredConstructor = rawType.getDeclaredConstructor(new Class[0]);
                } catch (NoSuchMethodException ex) {
                    declaredConstructor = null;
                }
                if (declaredConstructor != null) {
                    final ReflectionAccess accessor = ReflectionHelper.accessor;
                    String failure = null;
                    try {
                        declaredConstructor.setAccessible(true);
                    } catch (Exception ex2) {
                        failure = "Failed making constructor '" + ReflectionHelper.describe(declaredConstructor) + "' accessible; " + "either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + ex2.getMessage() + ReflectionHelper.troubleshootingNote(ex2);
                    }
                    // An inaccessible constructor does not throw here. It yields a factory that
                    // holds the message, and the later fallbacks are not tried.
                    if (failure != null) {
                        fromConstructor = new UserRole(3, failure);
                        break resolved;
                    }
                    fromConstructor = new CallbackDispatcher(23, declaredConstructor);
                    break resolved;
                }
            }
            fromConstructor = null;
        }
        if (fromConstructor != null) {
            return fromConstructor;
        }
        InstanceFactory collectionFactory;
        if (Collection.class.isAssignableFrom(rawType)) {
            // Checks run from the most general supertype down. A declared Collection or List gets
            // ArrayList, Set gets LinkedHashSet, SortedSet gets TreeSet, and Queue or Deque gets
            // ArrayDeque.
            if (rawType.isAssignableFrom(ArrayList.class)) {
                collectionFactory = new SwitchDispatcher(28);
            } else if (rawType.isAssignableFrom(LinkedHashSet.class)) {
                collectionFactory = new SwitchDispatcher(29);
            } else if (rawType.isAssignableFrom(TreeSet.class)) {
                collectionFactory = new CancelListener(0);
            } else if (rawType.isAssignableFrom(ArrayDeque.class)) {
                collectionFactory = new CancelListener(1);
            } else {
                collectionFactory = null;
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            // The string-key map is used only when the declared type accepts it and the key is
            // String or the type has no type arguments. For example, raw Map and Map<String, V>
            // take the string-key map, and Map<Integer, V> falls through to the LinkedHashMap
            // branch.
            if (!rawType.isAssignableFrom(StringKeyMap.class) || (type instanceof ParameterizedType && (((ParameterizedType) type).getActualTypeArguments().length == 0 || TypeResolver.rawTypeOf(((ParameterizedType) type).getActualTypeArguments()[0]) != String.class))) {
                if (rawType.isAssignableFrom(LinkedHashMap.class)) {
                    collectionFactory = new SwitchDispatcher(24);
                } else if (rawType.isAssignableFrom(TreeMap.class)) {
                    collectionFactory = new SwitchDispatcher(25);
                } else if (rawType.isAssignableFrom(ConcurrentHashMap.class)) {
                    collectionFactory = new SwitchDispatcher(26);
                } else if (rawType.isAssignableFrom(ConcurrentSkipListMap.class)) {
                    collectionFactory = new SwitchDispatcher(27);
                } else {
                    collectionFactory = null;
                }
            } else {
                collectionFactory = new CancelListener(2);
            }
        } else {
            collectionFactory = null;
        }
        if (collectionFactory != null) {
            return collectionFactory;
        }
        // This is reached only when no constructor or known collection matched, so interfaces and
        // abstract types stop here with a specific message.
        final String instantiationError = instantiationError(rawType);
        if (instantiationError != null) {
            return new UserRole(2, instantiationError);
        }
        // Without permission for unsafe allocation, any remaining type gets a generic error
        // instead of being created without a constructor.
        if (!allowUnsafe) {
            final String str = "Unable to create instance of " + rawType + "; " + "Register an InstanceCreator or a TypeAdapter for this type.";
            return new UserRole(4,
                    str);
        }
        return new CallbackDispatcher(24, rawType);
    }


    /**
     * Instances built from a quirk registry always have kind 19.
     */
    public SharedHelper(QuirkRegistry quirks) {
        this.kind = 19;
        quirks.contains(UseTorchAsFlashQuirk.class);
    }
}
