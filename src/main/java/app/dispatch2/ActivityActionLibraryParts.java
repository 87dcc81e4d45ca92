package app.dispatch2;

import app.callbacks2.SwitchListener;
import app.common.TaskHandler;
import app.data.BarcodeData;
import app.dispatch.DthStepCallback;
import app.handlers.ActionHandler;
import accessibility.ViewCommand;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Size;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import bindings.BankSelectBinding;
import camera.ImageAvailableListener;
import camera.ImageReaderSource;
import camera.ImageTags;
import camera.info.FrameInfo;
import camera.metadata.ImageInfoHolder;
import camera.reader.ImageReaderWrapper;
import com.google.android.material.behavior.SwipeDismissBehavior;
import components.ContextService;
import concurrent.PendingResult;
import config.ConfigBuilder;
import crypto.CipherEngine;
import crypto.EngineStrategy;
import engine.JobFactory;
import engine.JobListener;
import engine.executor.TaskExecutor;
import fragments.FragmentHostManager;
import fragments.FragmentRecord;
import fragments.HostedFragment;
import fragments.MenuProviderEntry;
import functions.Mapper;
import futures.AsyncTransform;
import futures.FutureUtils;
import holders.ResourceHolder;
import image.ImageFrame;
import image.WrappedImageFrame;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import javax.crypto.NoSuchPaddingException;
import loaders.LoaderFactory;
import loaders.LoaderHolder;
import loaders.LoaderProvider;
import loaders.LoaderRegistry;
import loaders.ProxyLoader;
import loaders.ResourceIdLoader;
import loaders.SourceLoader;
import logging.WorkLog;
import menus.MenuCallback;
import menus.MenuModel;
import menus.listeners.MenuItemClickListener;
import provider.ValueProvider;
import result.ActivityResultData;
import result.ViewListener;
import scrolling.ScrollListener;
import shape.OffsetSizeValue;
import shape.OffsetSource;
import shape.RelativeSizeValue;
import shape.SizeValue;
import source.DataSource;
import source.SourceOptions;
import tracking.ClipContext;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import viewcompat.ViewCompatHelper;
import work.constraints.ConstraintFormatter;
import work.constraints.ConstraintsTracker;
import work.controllers.ConstraintController;
import work.controllers.NetworkStateController;
import work.controllers.NetworkTypeController;
import work.controllers.TrackerController;
import work.model.Holder;
import work.model.WorkEntry;
import work.trackers.BatteryStateTracker;
import work.trackers.StateTracker;

/**
 * Library internals that the shrinker merged into {@link ActivityAction}: CameraX's
 * ImageReaderProxy wrapper (wrapImageProxy, acquireLatestImage, acquireNextImage, getMaxImages,
 * close, clearOnImageAvailableListener, getWidth, getHeight, getImageFormat,
 * setOnImageAvailableListener, getSurface), ML Kit's BarcodeSource over its internal barcode parcel
 * (getCornerPoints, getValueType, getBoundingBox, getRawValue, getFormat), appcompat's
 * ActionMenuView MenuBuilder callback (onMenuModeChange, onMenuItemSelected), androidx.fragment's
 * IntentSender result callback (onActivityResult), Material's SwipeDismissBehavior accessibility
 * action (perform), Tink's EngineFactory AndroidPolicy (createEngine), Glide's ResourceLoader and
 * UriLoader factories (createLoader, createFetcher) and EngineJobFactory pool factory (create), a
 * datatransport Dagger provider (provide), CameraX's AsyncFunction over a Function (apply),
 * WorkManager's WorkConstraintsTracker (areAllConstraintsMet and its ClipContext constructor), a
 * library size-offset helper (negate) and library holders with no remaining method (the
 * DataSource, ConfigBuilder and int constructors, getInstance). Only those libraries would create
 * or call them, and they reach internal classes, private fields or merged types that no served
 * package makes public, so these lines are left out of the build. They stand here as they stood
 * in ActivityAction, constructors included.
 */
final class ActivityActionLibraryParts implements ImageReaderSource, AsyncTransform, ValueProvider, ResourceHolder, EngineStrategy, MenuCallback, ViewCommand, ViewListener, LoaderFactory, LoaderProvider, ScrollListener {

    public static ActivityAction instance;
    public final int kind;
    public final Object target;

    ActivityActionLibraryParts(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public static WrappedImageFrame wrapImageProxy(ImageFrame proxy) {
        // A null frame, such as from a reader with no image ready, passes through as null.
        if (proxy == null) return null;
        ImageTags emptyTags = ImageTags.EMPTY;
        return new WrappedImageFrame(
                proxy,
                new Size(proxy.getWidth(), proxy.getHeight()),
                new ImageInfoHolder(new FrameInfo(null, emptyTags, proxy.getImageInfo().getTimestamp()))
        );
    }

    @Override
    public ImageFrame acquireLatestImage() {
        return wrapImageProxy(((ImageReaderWrapper) this.target).acquireLatestImage());
    }

    @Override
    public ImageFrame acquireNextImage() {
        return wrapImageProxy(((ImageReaderWrapper) this.target).acquireNextImage());
    }

    @Override
    public Point[] getCornerPoints() {
        return ((BarcodeData) this.target).cornerPoints;
    }

    @Override
    public int getValueType() {
        return ((BarcodeData) this.target).valueType;
    }

    @Override
    public Rect getBoundingBox() {
        Rect rect = null;
        Point[] points = ((BarcodeData) this.target).cornerPoints;
        // Null corner points give null. An empty array gives an inverted rect with left MAX_VALUE
        // and right MIN_VALUE.
        if (points != null) {
            int left = Integer.MAX_VALUE;
            int top = Integer.MAX_VALUE;
            int right = Integer.MIN_VALUE;
            int bottom = Integer.MIN_VALUE;
            for (int i = 0; i < points.length; i++) {
                Point point = points[i];
                left = Math.min(left, point.x);
                right = Math.max(right, point.x);
                top = Math.min(top, point.y);
                bottom = Math.max(bottom, point.y);
            }
            // For example, points (2,5), (8,1) and (4,9) give Rect(2, 1, 8, 9).
            rect = new Rect(left, top, right, bottom);
        }
        return rect;
    }

    @Override
    public int getMaxImages() {
        return ((ImageReaderWrapper) this.target).getMaxImages();
    }

    @Override
    public String getRawValue() {
        return ((BarcodeData) this.target).rawValue;
    }

    @Override
    public int getFormat() {
        return ((BarcodeData) this.target).format;
    }

    @Override
    public void onMenuModeChange(MenuModel menuModel) {
        DthStepCallback callBack = ((ActionMenuView) this.target).m0;
        if (callBack != null) {
            callBack.onMenuModeChange(menuModel);
        }
    }

    public static ActivityAction getInstance() {
        // Lazily creates a kind-0 instance, whose target is a new ActionStore.
        if (instance == null) {
            synchronized (ActivityAction.class) {
                if (instance == null) instance = new ActivityAction(0);
            }
        }
        return instance;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResultData result = (ActivityResultData) obj;
        FragmentHostManager fragmentManager = (FragmentHostManager) this.target;
        // The most recently launched request is taken, so results are matched last-in, first-out.
        FragmentRecord fragmentRecord = (FragmentRecord) fragmentManager.launchedFragments.pollLast();
        if (fragmentRecord == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = fragmentRecord.who;
        int requestCode = fragmentRecord.requestCode;
        HostedFragment fragment = fragmentManager.fragmentStore.findActiveFragment(who);
        // A fragment that is no longer active loses its result; this is only logged.
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
        } else {
            fragment.dispatchActivityResult(requestCode, result.resultCode, result.data);
        }

    }

    public SizeValue negate(SizeValue size) {
        // Relative sizes are returned unchanged. Others are offset by the negated source offset,
        // e.g. offset 16 gives OffsetSizeValue(-16, size).
        if (size instanceof RelativeSizeValue) {
            return size;
        }
        return new OffsetSizeValue(-((OffsetSource) this.target).getOffset(), size);
    }

    public boolean areAllConstraintsMet(WorkEntry workEntry) {
        Object target = this.target;
        Iterable iterable = (List) target;
        ArrayList arrayList = new ArrayList();
        for (Object next : iterable) {
            ConstraintController controller = (ConstraintController) next;
            if (controller.hasConstraint(workEntry) && controller.isConstrained(controller.tracker.readState())) {
                arrayList.add(next);
            }
        }
        // Builds the log message only when something blocks the work.
        if (!arrayList.isEmpty()) {
            WorkLog logger = WorkLog.get();
            String tag = ConstraintsTracker.TAG;
            StringBuilder sb = new StringBuilder("Work ");
            sb.append(workEntry.id);
            sb.append(" constrained by ");
            sb.append(CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", ConstraintFormatter.INSTANCE));
            logger.debug(tag, sb.toString());
        }
        // True only when no controller applies to the entry and currently constrains it; an empty
        // controller list gives true.
        return arrayList.isEmpty();
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        MenuItemClickListener clickListener = ((ActionMenuView) this.target).r0;
        if (clickListener != null) {
            // A copy-on-write list is iterated over a snapshot, so providers can be added or
            // removed during dispatch. The first provider that handles the item stops the loop.
            for (MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>) ((Toolbar) ((ActionHandler) clickListener).target).y0.menuProviders) {
                if (entry.provider.handleMenuItemSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        if (!swipeDismissBehavior.v(view)) {
            return false;
        }
        // A layout direction of 1 is right-to-left.
        boolean isRtl = view.getLayoutDirection() == 1;
        int swipeDirection = swipeDismissBehavior.d;
        boolean towardsStart = isRtl ? swipeDirection == 0 : swipeDirection == 1;
        int width = view.getWidth();
        // The view is pushed one full width off screen, e.g. width 300 gives an offset of -300 or
        // +300, then made fully transparent.
        if (towardsStart) {
            width = -width;
        }
        WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
        view.offsetLeftAndRight(width);
        view.setAlpha(0f);
        return true;
    }

    @Override
    public Object createEngine(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        CipherEngine engine = (CipherEngine) this.target;
        ArrayList<Provider> providers = new ArrayList<>();
        // Providers are tried in this order, and only those installed are used. The first one that
        // creates the engine wins.
        for (String providerName : new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL"}) {
            Provider provider = Security.getProvider(providerName);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception exc = null;
        for (Provider provider : providers) {
            try {
                return engine.create(algorithm, provider);
            } catch (Exception e) {
                if (exc == null) {
                    exc = e;
                }
            }
        }
        // Reached when neither provider is installed or every attempt failed; exceptions from this
        // last call go to the caller.
        return engine.create(algorithm, null);
    }

    @Override
    public void close() {
        ((ImageReaderWrapper) this.target).close();
    }

    @Override
    public void clearOnImageAvailableListener() {
        ((ImageReaderWrapper) this.target).clearOnImageAvailableListener();
    }

    @Override
    public SourceLoader createLoader(LoaderRegistry registry) {
        switch (this.kind) {
            case 23:
                // Kind 23 resolves resource IDs through the registry's Uri-to-InputStream loader;
                // every other kind gets a proxy around this object.
                return new ResourceIdLoader((Resources) this.target, registry.build(Uri.class, InputStream.class));
        }
        return new ProxyLoader(this);
    }

    @Override
    public Object provide() {
        Context applicationContext = ((LoaderHolder) ((SwitchListener) this.target).target).context;
        return new ContextService(applicationContext);
    }

    @Override
    public int getWidth() {
        return ((ImageReaderWrapper) this.target).getWidth();
    }

    @Override
    public int getImageFormat() {
        return ((ImageReaderWrapper) this.target).getImageFormat();
    }

    @Override
    public void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
        ((ImageReaderWrapper) this.target).setOnImageAvailableListener(new TaskHandler(0, this, listener), executor);
    }

    @Override
    public Surface getSurface() {
        return ((ImageReaderWrapper) this.target).getSurface();
    }

    @Override
    public int getHeight() {
        return ((ImageReaderWrapper) this.target).getHeight();
    }

    @Override
    public Object create() {
        BankSelectBinding bankSelectBinding = (BankSelectBinding) this.target;
        return new JobFactory((TaskExecutor) bankSelectBinding.sourceExecutor, (TaskExecutor) bankSelectBinding.diskCacheExecutor, (TaskExecutor) bankSelectBinding.sourceUnlimitedExecutor, (TaskExecutor) bankSelectBinding.animationExecutor, (JobListener) bankSelectBinding.jobListener, (JobListener) bankSelectBinding.resourceListener, (Holder) bankSelectBinding.poolHolder);
    }

    @Override
    public PendingResult apply(Object obj) {
        // The transform runs synchronously on the caller's thread. Its result is wrapped in an
        // already-completed future, and exceptions reach the caller directly instead of going into
        // the future.
        return FutureUtils.immediate(((Mapper) this.target).transform(obj));
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createFetcher(Uri model) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, model, 1);
    }

    public ActivityAction(DataSource dataSource, SourceOptions options) {
        this.kind = 12;
        this.target = dataSource;
    }

    public ActivityAction(ConfigBuilder builder) {
        this.kind = 7;
        // Copied into an unmodifiable map, so later changes to the builder do not show through.
        this.target = Collections.unmodifiableMap(new HashMap<>(builder.values));
    }

    public ActivityAction(int kind) {
        this.kind = kind;
        // Kind 20 holds a deque; every other kind, including 0 from getInstance, holds an
        // ActionStore.
        switch (kind) {
            case 20:
                this.target = new ArrayDeque<>();
                return;
            default:
                this.target = new ActionStore();
                return;
        }
    }

    public ActivityAction(ClipContext trackers) {
        this.kind = 6;
        StateTracker networkTracker;
        // One network tracker is shared by five controllers. The list order is the order in which
        // blocking constraints are logged.
        List list = CollectionsKt.listOf(new ConstraintController[]{new TrackerController((StateTracker) trackers.chargingTracker, 0), new TrackerController((BatteryStateTracker) trackers.batteryTracker),
                new TrackerController((StateTracker) trackers.storageTracker, 4), new TrackerController(networkTracker = (StateTracker) trackers.networkTracker, 2), new TrackerController(networkTracker, 3), new NetworkStateController(networkTracker),
                new NetworkTypeController(networkTracker)});
        this.target = list;
    }
}
