package app.callbacks;

import android.util.Log;
import com.bumptech.glide.load.model.UriLoader;
import kotlin.jvm.internal.Intrinsics;
import app.handlers.ActionHandler;
import app.dispatch2.ActivityAction;
import app.bundles.ProviderBundle;
import app.callbacks2.SwitchListener;
import app.data.ReceiptDetails;
import app.dispatch.DispatchHolder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.loaders.LoaderHolder;
import app.loaders.LoaderKind;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import app.loaders.ResourceLoader;
import app.logoservice.LogoServiceCallback;
import app.providers.ProviderUtils;
import app.providers.ScrollListener;
import app.ratelimit.RateLimiter;
import app.ratepolicy.RateLimitPolicy;
import androidx.activity.result.ActivityResult;
import kotlinx.coroutines.Job;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import app.animation.HeightAnimation;
import app.cancel.CancelCallback;
import androidx.activity.result.ActivityResultCallback;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import app.crypto.CipherHelper;
import app.crypto.ErrorHandler;
import java.security.NoSuchAlgorithmException;
import javax.crypto.NoSuchPaddingException;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Library internals that the shrinker merged into {@link CallbackDispatcher}: an unidentified
 * library page-change callback (onIndexChanged, onPageSelected, onPageScrolled), a library holder
 * cancelling a coroutine Job (cancelRequest), ML Kit's barcode BarcodeSource over its internal
 * parcel (getFormat, getBoundingBox, getRawValue, getValueType, getCornerPoints),
 * androidx.fragment's FragmentManager IntentSender launcher callback (onActivityResult), Glide's
 * ResourceLoader/UriLoader factories (build(MultiModelLoaderFactory)), the datatransport Dagger
 * component graph (the LoaderHolder constructor, kind 21) and library holders of the int
 * constructor (ML Kit RateLimiter, DispatchHolder and others: kinds 4, 5, 9, 11, 13 and 14) and Tink's
 * EngineFactory cipher lookup (encrypt) and a CameraX FutureCallback completing a
 * CallbackToFutureAdapter.Completer (onResult, onError). Only
 * those libraries would create or call them, and they reach members no served package makes
 * public, so these lines are left out of the build. They stand here as they stood in
 * CallbackDispatcher.
 */
class CallbackDispatcherLibraryParts implements HeightAnimation, CancelCallback, ActivityResultCallback, BarcodeSource, ModelLoaderFactory, ErrorHandler {
    public final int kind;
    public Object target;

    @Override
    public void onIndexChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f) {
    }

    public void cancelRequest() {
        ((Job) ((DispatchHolder) this.target).target).cancel(null);
    }

    @Override
    public int getFormat() {
        return ((ReceiptDetails) this.target).formatVersion;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        FragmentManager fragmentManagerImpl = (FragmentManager) this.target;
        // Results are matched to senders in the order they were started, by taking the oldest
        // pending record first.
        FragmentManager.LaunchedFragmentInfo fragmentRecord = (FragmentManager.LaunchedFragmentInfo) fragmentManagerImpl.mLaunchedFragments.pollFirst();
        if (fragmentRecord == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = fragmentRecord.mWho;
        int requestCode = fragmentRecord.mRequestCode;
        Fragment fragment = fragmentManagerImpl.mFragmentStore.findFragmentByWho(who);
        // The fragment is looked up by its who value at delivery time; if it is no longer active
        // the result is logged and dropped.
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onActivityResult(requestCode, activityResult.getResultCode(), activityResult.getData());
    }

    @Override
    public Rect getBoundingBox() {
        ReceiptDetails receiptDetails = (ReceiptDetails) this.target;
        // No corners means no bounds, so null is returned rather than an empty rectangle.
        if (receiptDetails.corners == null) {
            return null;
        }
        // Bounds start at the opposite extremes so the first corner sets all four edges; an empty
        // corner array would return a rectangle with left and top at MAX_VALUE and right and
        // bottom at MIN_VALUE.
        int top = Integer.MAX_VALUE;
        int left = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        int index = 0;
        while (true) {
            Point[] corners = receiptDetails.corners;
            if (index >= corners.length) {
                return new Rect(left, top, right, bottom);
            }
            Point point = corners[index];
            left = Math.min(left, point.x);
            right = Math.max(right, point.x);
            top = Math.min(top, point.y);
            bottom = Math.max(bottom, point.y);
            index++;
        }
    }

    @Override
    public String getRawValue() {
        return ((ReceiptDetails) this.target).title;
    }

    @Override
    public int getValueType() {
        return ((ReceiptDetails) this.target).status;
    }

    @Override
    public Point[] getCornerPoints() {
        return ((ReceiptDetails) this.target).corners;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory loaderRegistry) {
        // Kind 19 loads from Resources; every other kind returns a proxy that wraps this
        // dispatcher itself.
        switch (this.kind) {
            case 19:
                return new ResourceLoader((Resources) this.target, LoaderKind.DEFAULT);
            default:
                return new UriLoader(this);
        }
    }

    /**
     * This constructor fixes kind 21 and builds a chain of wrapped providers that share one
     * SwitchListener; target ends up as the outermost wrapped holder.
     */
    public CallbackDispatcherLibraryParts(LoaderHolder loaderHolder) {
        this.kind = 21;
        SwitchListener switchListener = new SwitchListener(19, loaderHolder);
        ScrollListener activityProvider = ProviderUtils.wrap(new ActivityAction(25, switchListener));
        ScrollListener logoProvider = ProviderUtils.wrap(new LogoServiceCallback(15, switchListener, activityProvider));
        ScrollListener actionProvider = ProviderUtils.wrap(new ActionHandler(21, switchListener));
        ScrollListener bundleProvider = ProviderUtils.wrap(new ProviderBundle(logoProvider, actionProvider, switchListener, 29, false));
        this.target = ProviderUtils.wrap(new DispatchHolder(21, bundleProvider));
    }


    public CallbackDispatcherLibraryParts(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.target = new AtomicReference<>(null);
                return;
            case 5:
                // This check is on a constant and cannot fail; the limiter uses its default
                // policy.
                Intrinsics.checkNotNullParameter(TimeUnit.MINUTES, "timeUnit");
                this.target = new RateLimiter(RateLimitPolicy.DEFAULT);
                return;
            case 9:
                this.target = new LinkedHashSet<>();
                return;
            case 11:
                this.target = new DispatchHolder(11);
                return;
            case 13:
                this.target = new HashMap<>();
                // This second map is created and dropped; only the first one is kept in target.
                new HashMap<>();
                return;
            // Kind 14 leaves target null, so any method that dereferences target throws until it
            // is assigned.
            case 14:
                return;
        }
    }

    @Override
    public Object encrypt(String text) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((CipherHelper) this.target).encrypt(text, null);
    }

    @Override
    public void onResult(Object result) {
        CallbackToFutureAdapter.Completer futureHolder = (CallbackToFutureAdapter.Completer) this.target;
        // A failure while storing the result is routed to the same holder as an exception, so a
        // waiter is always completed one way or the other.
        try {
            futureHolder.set(result);
        } catch (Throwable error) {
            futureHolder.setException(error);
        }
    }

    @Override
    public void onError(Throwable error) {
        ((CallbackToFutureAdapter.Completer) this.target).setException(error);
    }
}
