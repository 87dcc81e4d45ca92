package app.handlers;

import binder.BaseProxy;
import binder.ParcelWriter;
import calls.ClientCall;
import compat.ApplyInsetsListener;
import compat.ViewSupport;
import compat.WindowInsetsData;
import compat.WindowInsetsHelper;
import context.ContextHolder;
import kotlin.coroutines.Continuation;
import coroutines.CoroutineWrapper;
import crypto.CryptoFactory;
import crypto.CryptoHelper;
import data.HeaderValidator;
import data.Preconditions;
import data.ViewReflection;
import datastore.SettingsStore;
import delegate.WindowDelegate;
import app.quanoto.GaloisField929;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function2;
import futures.FutureCallback;
import futures.FutureHolder;
import futureutils.FutureList;
import headers.HeaderList;
import httputil.MessageFormatter;
import httputil.WorkerThreadFactory;
import ipc.BinderHolder;
import ipc.BinderProxy;
import loader.DataLoader;
import loader.FetcherFactory;
import loader.LoaderFactory;
import loader.LoaderHolder;
import loader.LoaderRegistry;
import loader.ResourceLoader;
import pay.DeviceContext;
import payloads.RequestPayload;
import providers.InstanceProvider;
import sheets.InsetsListener;
import sheets.SheetDialog;
import sources.SourceOptions;
import tasks.SuccessListener;
import tasks.TaskSource;
import textkit.EditTextHelper;
import kotlin.internal.ProgressionUtilKt;
import widgets.ViewUtilsCompat;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Parcel;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.k_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.WeakHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Library internals that the shrinker merged into {@link ActionHandler}: OkHttp's Headers.Builder
 * (addValidatedHeader, addHeaderLine, addHeaderPair, addCheckedHeader, buildHeaders,
 * getHeaderValue, removeHeader and the int constructor's header list; the name and value checks and
 * the Headers constructor are private), AppCompatDelegateImpl's status-guard insets listener and
 * BottomSheetDialog's edge-to-edge callback (applyWindowInsets), a datatransport Dagger
 * CreationContext factory (createContext), Play services telemetry and task internals (accept,
 * onSuccess), Glide's AssetUriLoader stream factory (getEntryFetcher, createAssetFetcher),
 * DataStore's PreferenceDataStore delegate over its internal updateData lambda (invokeSuspend,
 * getData), CameraX's ListFuture resolver (onFailure), Tink's EngineFactory DefaultPolicy
 * (getSecureProvider), and library holders (the SourceOptions, Context, int, EditText and
 * WorkerThreadFactory constructors: zxing's PDF417 Galois field, emoji2's EmojiEditTextHelper,
 * OkHttp's dispatcher pool; the instance field used only by the left-out SwitchDispatcher
 * parts). Only those libraries would create or call them, and they reach types and members no
 * served package makes public, so these lines are left out of the build. They stand here as they
 * stood in ActionHandler, constructors included.
 */
final class ActionHandlerLibraryParts implements
        FutureCallback, ApplyInsetsListener, SettingsStore, SuccessListener, ClientCall, CryptoHelper,
        LoaderFactory, FetcherFactory, InstanceProvider {
    public static volatile ActionHandler instance;
    public final int kind;
    public Object target;

    ActionHandlerLibraryParts(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object createContext() {
        Context context = ((LoaderHolder) ((SwitchListener) this.target).target).context;
        return new DeviceContext(context);
    }

    /**
     * The parcel is recycled in a finally block so it is released even if transact throws. The
     * task completes only after a successful transact.
     */
    @Override
    public void accept(Object client, Object source) {
        try {
            TaskSource taskSource = (TaskSource) source;
            BaseProxy proxy = (BinderProxy) ((BinderHolder) client).getService();
            RequestPayload requestPayload = (RequestPayload) this.target;
            Parcel parcel = proxy.obtainParcel();
            ParcelWriter.writeTyped(parcel, requestPayload);
            try {
                // The flag value 1 is passed to transact as is, and no reply parcel is requested.
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            taskSource.complete(null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public DataFetcher getEntryFetcher(AssetManager assetManager, String path) {
        return new k_2(assetManager, path, 0);
    }

    @Override
    public Object invokeSuspend(Function2 transform, Continuation continuation) {
        return ((SettingsStore) this.target).invokeSuspend(new CoroutineWrapper(transform, null, 0), continuation);
    }

    /**
     * Both name and value are validated before storing, and the pair is added only if neither
     * check throws.
     */
    public void addValidatedHeader(String name, String value) {
        HeaderValidator.checkName(name);
        HeaderValidator.checkValue(value, name);
        addHeaderPair(name, value);
    }

    /**
     * Case 10 reworks the action-mode view margins and the status-bar guard view from the incoming
     * insets. The other case re-registers the bottom sheet's insets callback.
     */
    @Override
    public WindowInsetsData applyWindowInsets(View view, WindowInsetsData windowInsets) {
        switch (this.kind) {
            case 10: {
                int top = windowInsets.top();
                WindowDelegate windowDelegate = (WindowDelegate) this.target;
                Context context = windowDelegate.context;
                int adjustedTop = windowInsets.top();
                View modeView = windowDelegate.modeView;
                boolean guardVisible;
                if (modeView != null && modeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) windowDelegate.modeView.getLayoutParams();
                    boolean changed;
                    if (windowDelegate.modeView.isShown()) {
                        if (windowDelegate.insetsRect == null) {
                            windowDelegate.insetsRect = new Rect();
                            windowDelegate.localInsetsRect = new Rect();
                        }
                        Rect rect = windowDelegate.insetsRect;
                        Rect localRect = windowDelegate.localInsetsRect;
                        rect.set(windowInsets.left(), windowInsets.top(), windowInsets.right(), windowInsets.bottom());
                        ViewGroup subDecor = windowDelegate.subDecor;
                        // On API 29 and above the fit is computed through the compat helper. Older
                        // platforms go through a reflective call that is looked up once.
                        if (Build.VERSION.SDK_INT >= 29) {
                            ViewUtilsCompat.fitSystemWindows(subDecor, rect, localRect);
                        } else {
                            // Older platforms only expose the hidden method through reflection
                            if (!ViewReflection.resolved) {
                                // The flag is set before the lookup, so a missing method is looked
                                // up and logged only once. Later calls then see a null method and
                                // skip the fit.
                                ViewReflection.resolved = true;
                                try {
                                    ViewReflection.fitMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                                    if (!ViewReflection.fitMethod.isAccessible()) {
                                        ViewReflection.fitMethod.setAccessible(true);
                                    }
                                } catch (NoSuchMethodException e) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                                }
                            }
                            Method method = ViewReflection.fitMethod;
                            if (method != null) {
                                try {
                                    method.invoke(subDecor, rect, localRect);
                                } catch (Exception e) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                                }
                            }
                        }
                        int rectTop = rect.top;
                        int rectLeft = rect.left;
                        int rectRight = rect.right;
                        ViewGroup subDecor2 = windowDelegate.subDecor;
                        WeakHashMap weakHashMap = ViewSupport.viewMap;
                        WindowInsetsData rootInsets = WindowInsetsHelper.getRootInsets(subDecor2);
                        int insetLeft = rootInsets == null ? 0 : rootInsets.left();
                        int insetRight = rootInsets == null ? 0 : rootInsets.right();
                        // Layout params are reassigned only when a margin actually changed, which
                        // avoids an extra layout pass.
                        if (marginLayoutParams.topMargin == rectTop && marginLayoutParams.leftMargin == rectLeft
                                && marginLayoutParams.rightMargin == rectRight) {
                            changed = false;
                        } else {
                            marginLayoutParams.topMargin = rectTop;
                            marginLayoutParams.leftMargin = rectLeft;
                            marginLayoutParams.rightMargin = rectRight;
                            changed = true;
                        }
                        // A guard view is created the first time a top inset appears. Its height
                        // follows the top margin, and its side margins follow the root insets.
                        if (rectTop > 0 && windowDelegate.statusGuard == null) {
                            View newGuard = new View(context);
                            windowDelegate.statusGuard = newGuard;
                            newGuard.setVisibility(8);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                            layoutParams.leftMargin = insetLeft;
                            layoutParams.rightMargin = insetRight;
                            windowDelegate.subDecor.addView(windowDelegate.statusGuard, -1, layoutParams);
                        } else {
                            View existingGuard = windowDelegate.statusGuard;
                            if (existingGuard != null) {
                                ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                                int height = guardParams.height;
                                int topMargin = marginLayoutParams.topMargin;
                                if (height != topMargin || guardParams.leftMargin != insetLeft || guardParams.rightMargin != insetRight) {
                                    guardParams.height = topMargin;
                                    guardParams.leftMargin = insetLeft;
                                    guardParams.rightMargin = insetRight;
                                    windowDelegate.statusGuard.setLayoutParams(guardParams);
                                }
                            }
                        }
                        View guard = windowDelegate.statusGuard;
                        guardVisible = guard != null;
                        // When the guard is not yet visible, its color is picked from the light
                        // status bar flag, which is bit 8192.
                        if (guardVisible && guard.getVisibility() != 0) {
                            View statusGuard = windowDelegate.statusGuard;
                            statusGuard.setBackgroundColor((statusGuard.getWindowSystemUiVisibility() & 8192) != 0
                                    ? context.getColor(R.color.abc_decor_view_status_guard_light)
                                    : context.getColor(R.color.abc_decor_view_status_guard));
                        }
                        // When a guard covers the status bar and the mode view does not overlay
                        // it, the top inset is consumed, so children receive a top of 0.
                        if (!windowDelegate.overlayActionMode && guardVisible) {
                            adjustedTop = 0;
                        }
                    } else if (marginLayoutParams.topMargin != 0) {
                        marginLayoutParams.topMargin = 0;
                        guardVisible = false;
                        changed = true;
                    } else {
                        guardVisible = false;
                        changed = false;
                    }
                    if (changed) {
                        windowDelegate.modeView.setLayoutParams(marginLayoutParams);
                    }
                } else {
                    guardVisible = false;
                }
                View statusGuard = windowDelegate.statusGuard;
                if (statusGuard != null) {
                    statusGuard.setVisibility(guardVisible ? 0 : 8);
                }
                // New insets are built only when the top value was changed. Otherwise the original
                // object is passed on.
                return ViewSupport.dispatchInsets(view, top != adjustedTop
                        ? windowInsets.withInsets(windowInsets.left(), adjustedTop, windowInsets.right(), windowInsets.bottom())
                        : windowInsets);
            }
            default: {
                SheetDialog sheetDialog = (SheetDialog) this.target;
                InsetsListener insetsListener = sheetDialog.insetsListener;
                // The old listener is removed before a new one is made, so repeated insets do not
                // pile up callbacks on the behavior.
                if (insetsListener != null) {
                    sheetDialog.behavior.callbacks.remove(insetsListener);
                }
                InsetsListener newListener = new InsetsListener(sheetDialog.sheetContainer, windowInsets);
                sheetDialog.insetsListener = newListener;
                newListener.setWindow(sheetDialog.getWindow());
                BottomSheetBehavior bottomSheetBehavior = sheetDialog.behavior;
                InsetsListener callback = sheetDialog.insetsListener;
                ArrayList arrayList = bottomSheetBehavior.callbacks;
                // The contains check keeps the callback from being registered twice.
                if (!arrayList.contains(callback)) {
                    arrayList.add(callback);
                }
                return windowInsets;
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        ((TaskSource) ((SwitchListener) this.target).target).task.resolve();
    }

    /**
     * Splits a raw "name:value" line at the first colon after the first character, so a line
     * starting with ':' keeps that leading colon out of the name search. Example: ":path:/x" gives
     * name ":path" and value "/x".
     */
    public void addHeaderLine(String line) {
        int index = line.indexOf(':', 1);
        if (index != -1) {
            String name = line.substring(0, index);
            String value = line.substring(index + 1);
            addHeaderPair(name, value);
            return;
        }
        // A leading colon with no later colon stores everything after it under an empty name.
        // charAt(0) throws on an empty line.
        if (line.charAt(0) == ':') {
            String value = line.substring(1);
            addHeaderPair("", value);
            return;
        }
        addHeaderPair("", line);
    }

    @Override
    public Flow getData() {
        return ((SettingsStore) this.target).getData();
    }

    /**
     * Keeps the flat name/value layout every other header method depends on. Names are stored as
     * given, while values are trimmed of surrounding whitespace.
     */
    public void addHeaderPair(String name, String value) {
        ArrayList arrayList = (ArrayList) this.target;
        arrayList.add(name);
        arrayList.add(StringsKt.trim((CharSequence) value).toString());
    }

    /**
     * Header names must be non-empty and hold only visible ASCII from 33 to 126. Spaces, controls
     * and non-ASCII characters are rejected with the offending character in hex and its index.
     */
    public void addCheckedHeader(String name, String value) {
        if (name.length() <= 0) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = name.length();
        for (int i = 0; i < length; i++) {
            char charAt = name.charAt(i);
            if (33 > charAt || charAt >= 127) {
                String message = MessageFormatter.format("Unexpected char %#04x at %d in header name: %s", (int) charAt, i, name);
                throw new IllegalArgumentException(message.toString());
            }
        }
        addHeaderPair(name, value);
    }

    /**
     * Copies the flat list into an array, so later changes to this handler do not affect the
     * returned header list.
     */
    public HeaderList buildHeaders() {
        return new HeaderList((String[]) ((ArrayList) this.target).toArray(new String[0]));
    }

    /**
     * Headers are stored flat as name, value, name, value, so even indexes hold names. Starting at
     * size minus 2 and stepping by -2 visits only names, newest first. Example: with four entries
     * the names at 2 and then 0 are checked.
     */
    public String getHeaderValue(String name) {
        ArrayList arrayList = (ArrayList) this.target;
        int i = arrayList.size() - 2;
        // The lowest name index reached stepping down by 2 from i. When the list is empty i is -2,
        // this bound comes out above i, and the method returns null without touching the list.
        int lastIndex = ProgressionUtilKt.getProgressionLastElement(i, 0, -2);
        // Search backwards so the most recently added value wins
        if (lastIndex <= i) {
            for (; !name.equalsIgnoreCase((String) arrayList.get(i)); i -= 2) {
                if (i == lastIndex) {
                    return null;
                }
            }
            // The value sits right after its name, so the match index plus one is the value slot.
            i++;
            return (String) arrayList.get(i);
        }
        return null;
    }

    @Override
    public Object onFailure(FutureHolder holder) {
        FutureList futureList = (FutureList) this.target;
        // The completer may be set only once, so a second call fails this check instead of
        // replacing the first holder.
        Preconditions.check("The result can only set once!", futureList.completer == null);
        futureList.completer = holder;
        return "ListFuture[" + this + "]";
    }

    /**
     * Every match drops two entries, the name and then the value that shifted into its slot.
     * Stepping back by 2 before the usual +2 re-examines the same index, which now holds the next
     * pair.
     */
    public void removeHeader(String name) {
        ArrayList arrayList = (ArrayList) this.target;
        int i = 0;
        while (i < arrayList.size()) {
            if (name.equalsIgnoreCase((String) arrayList.get(i))) {
                arrayList.remove(i);
                arrayList.remove(i);
                i -= 2;
            }
            i += 2;
        }
    }

    /**
     * Tries the platform providers in a fixed preference order and returns the first that can
     * build the algorithm. Providers that are not installed are skipped.
     */
    @Override
    public Object getSecureProvider(String algorithm) throws GeneralSecurityException {
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList arrayList = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < 3; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                arrayList.add(provider);
            }
        }
        int size = arrayList.size();
        Exception firstError = null;
        while (index < size) {
            Object item = arrayList.get(index);
            index++;
            Provider provider = (Provider) item;
            try {
                return ((CryptoFactory) this.target).create(algorithm, provider);
            } catch (Exception e) {
                if (firstError == null) {
                    firstError = e;
                }
            }
        }
        // Reached when no provider is installed or every attempt threw. Only the first failure is
        // attached as the cause, and it is null when no provider was found at all.
        throw new GeneralSecurityException("No good Provider found.", firstError);
    }

    @Override
    public DataLoader createAssetFetcher(LoaderRegistry loaderRegistry) {
        return new ResourceLoader(0, (AssetManager) this.target, this);
    }

    public ActionHandler(SourceOptions options, SwitchListener listener) {
        this.kind = 12;
        this.target = listener;
    }

    public ActionHandler(Context context) {
        this.kind = 19;
        ContextHolder contextHolder = new ContextHolder(context, 1);
        this.target = contextHolder;
    }

    /**
     * Kind 6 holds the header list. Kind 13 leaves target null, and unknown kinds get an empty
     * HashSet.
     */
    public ActionHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.target = new ArrayList<>(20);
                return;
            case 13:
                return;
            case 14:
                this.target = GaloisField929.INSTANCE;
                return;
            default:
                this.target = new HashSet<>();
                return;
        }
    }

    public ActionHandler(EditText editText) {
        this.kind = 16;
        this.target = new EditTextHelper(editText);
    }

    public ActionHandler(WorkerThreadFactory threadFactory) {
        this.kind = 9;
        // This pool has no core threads and no thread limit. The SynchronousQueue hands each task
        // straight to a thread, and idle threads end after 60 seconds.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }
}
