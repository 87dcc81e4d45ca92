package app.common;

import app.callbacks.CallbackDispatcher;
import app.callbacks2.SwitchDispatcher;
import app.data.ActivityHelper;
import app.data.ExecutorProvider;
import app.data.TaskUtils;
import app.dispatch2.ActivityAction;
import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;
import androidx.lifecycle.c1_2;
import async.ListenableResult;
import builders.TransportContextBuilder;
import camera.CaptureSessionHandle;
import camera.ClosedSurfaceException;
import camera.InitCallback;
import camera.ResultListener;
import camera.ResultValue;
import camera.SignalHolder;
import camera.SurfaceHolder;
import camera.SurfaceOutput;
import camerax.CameraXProvider;
import camerax.CaptureResult;
import camerax.ConfigHolder;
import camerax.FrameListener;
import camerax.InitRunnable;
import camerax.SurfaceRequest;
import cancel.ActionCallback;
import collections.KeyedStore;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.FirebaseCommonRegistrar;
import components.LibraryVersion;
import concurrent.FutureCallback;
import concurrent.FutureHolder;
import confirm.ConfirmationResult;
import confirm.ResultReceiverAdapter;
import datastore.ProviderHolder;
import binding.DialogBuilder;
import effects.ControllerHolder;
import executors.ExecutorHandle;
import fragments.FragmentManagerImpl;
import fragments.FragmentOperation;
import futures.CallbackRunnable;
import futures.CompletionHandler;
import futures.FutureTask;
import futures.FutureUtils;
import futures.ResultWrapper;
import gl.FrameFormat;
import gl.SurfaceUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import logging.Logger;
import messaging.ActivityDispatcher;
import messaging.StoreHolder;
import metrics.ErrorCode;
import persistence.EventStore;
import persistence.EventStoreHolder;
import persistence.Metadata;
import persistence.PersistedEvent;
import persistence.RowCallback;
import persistence.StoreConfig;
import preview.CaptureCallback;
import preview.PreviewSync;
import priorities.Priority;
import provider.CameraProviderHolder;
import providers.SurfaceProvider;
import receivers.ReceiverConfig;
import registry.ComponentEntry;
import registry.ErrorHandler;
import renderer.RendererHolder;
import renderer.RendererState;
import session.CaptureSession;
import session.EventBuilder;
import session.InlineAction;
import session.SessionConfig;
import sync.Dispatcher;
import tasks.FailureListener;
import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskCompletionSource;
import transport.Event;
import transport.TransportContext;

/**
 * Library internals that the shrinker merged into {@link TaskHandler}: CameraX (ImageReaderProxy
 * listener wrapper, SyncCaptureSessionBase/ProcessingCaptureSession AsyncFunctions, the
 * DualSurfaceProcessor input-format listener, the CallbackToFutureAdapter resolvers of GlRenderer,
 * ProcessCameraProvider, Camera2 capture, TextureView and SurfaceRequest, with their three
 * constructors), Google datatransport's SQLiteEventStore (critical sections and loadEvents with
 * metadata), Firebase messaging and Play Core (intent handler / confirmation-dialog
 * OnCompleteListener, RequestDeduplicator continuation), Firebase components (the
 * LibraryVersionComponent factory and ComponentMonitor trace wrapper) and androidx.fragment's
 * animator cancel listener. Only those libraries would create or call them (kinds 0, 2, 4, 6, 7,
 * 11, 12, 13, 15, 17, 21 and the defaults of these methods); they reach package-private or
 * obfuscated members that no served package makes public, and they are left out of the build
 * together with the interfaces they alone implemented.
 */
public final class TaskHandlerLibraryParts implements ResultListener, OnCompleteListener, FailureListener, FutureCallback, FrameListener, ErrorHandler, ActionCallback, CompletionHandler, Dispatcher, RowCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public void onResult(ResultValue value) {
        switch (kind) {
            case 0:
                {
                    ActivityAction activityAction = (ActivityAction) first;
                    ResultListener listener = (ResultListener) second;
                    listener.onResult(activityAction);
                    return;
                }
            default:
                {
                    SignalHolder signalHolder = (SignalHolder) first;
                    ResultListener listener2 = (ResultListener) second;
                    listener2.onResult(signalHolder);
                    return;
                }
        }
    }

    @Override
    public ListenableResult apply(Object o) {
        switch (kind) {
            case 15:
                {
                    CaptureSession captureSession = (CaptureSession) first;
                    SurfaceOutput surfaceOutput = (SurfaceHolder) second;
                    // Both are released before a new capture session is opened.
                    captureSession.release();
                    surfaceOutput.release();
                    return captureSession.openCaptureSession();
                }
            default:
                {
                    SessionConfig sessionConfig = (SessionConfig) first;
                    ArrayList list = (ArrayList) second;
                    List list2 = (List) o;
                    Logger.debug("SyncCaptureSessionBase", "[" + sessionConfig + "] getSurface done with results: " + list2);
                    ResultWrapper resultWrapper;
                    // An empty surface list or any null entry turns into a failed result instead
                    // of opening a session.
                    if (list2.isEmpty()) {
                        resultWrapper = new ResultWrapper(1, new IllegalArgumentException("Unable to open capture session without surfaces"));
                    } else if (list2.contains(null)) {
                        // The index of the first null result picks the matching SurfaceOutput from
                        // list, so both lists must be in the same order.
                        resultWrapper = new ResultWrapper(1, new ClosedSurfaceException("Surface closed", (SurfaceOutput) list.get(list2.indexOf(null))));
                    } else {
                        resultWrapper = FutureUtils.completed(list2);
                    }
                    return resultWrapper;
                }
        }
    }

    @Override
    public void updateFrameMode(CaptureResult captureResult) {
        RendererHolder rendererHolder = (RendererHolder) first;
        SurfaceRequest surfaceRequest = (SurfaceRequest) second;
        FrameFormat format;
        // Input stays DEFAULT unless the request is HDR and the capture reports YUV input.
        final FrameFormat frameFormat = format = FrameFormat.DEFAULT;
        if (surfaceRequest.dynamicRange.isHdr()) {
            format = frameFormat;
            if (captureResult.yuvInput) {
                format = FrameFormat.YUV;
            }
        }
        RendererState state = rendererHolder.state;
        // The renderer must be initialized and this must run on its GL thread before its state is
        // touched.
        SurfaceUtils.checkInitialized(state.initialized, true);
        SurfaceUtils.checkGlThread(state.glThread);
        // The program is re-activated only when the format actually changes.
        if (state.inputFormat != format) {
            state.inputFormat = format;
            state.activateProgram(state.currentProgram);
        }
    }

    @Override
    public Object executeBatch() {
        switch (kind) {
            case 17:
                {
                    DialogBuilder dialogBuilder = (DialogBuilder) first;
                    Iterable iterable = (Iterable) second;
                    EventStore eventStore = (EventStore) dialogBuilder.eventStore;
                    // An empty id set skips the DELETE, since "in ()" would not be a usable
                    // statement.
                    if (iterable.iterator().hasNext()) {
                        String statement = "DELETE FROM events WHERE _id in " + EventStore.joinIds(iterable);
                        eventStore.getDatabase().compileStatement(statement).execute();
                    }
                    return null;
                }
            default:
                {
                    DialogBuilder dialogBuilder = (DialogBuilder) first;
                    // Each entry maps a key to a count of dropped events, recorded as
                    // INVALID_PAYLOD.
                    for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) second).entrySet()) {
                        EventStoreHolder metricsStore = (EventStoreHolder) dialogBuilder.metricsStore;
                        long count = ((Integer) entry.getValue()).intValue();
                        String key = (String) entry.getKey();
                        ((EventStore) metricsStore).recordDropped(count, ErrorCode.INVALID_PAYLOD, key);
                    }
                    return null;
                }
        }
    }

    @Override
    public void launchConfirmation(Task task) {
        switch (kind) {
            case 2:
                ((ActivityDispatcher) first).handleIntent((Intent) second);
                return;
            default:
                {
                    ReceiverConfig receiverConfig = (ReceiverConfig) first;
                    Activity activity = (Activity) second;
                    // A failed confirmation request completes the activity directly.
                    if (task.isSuccessful()) {
                        ConfirmationResult confirmationResult = (ConfirmationResult) task.getResult();
                        Task confirmationTask;
                        // Already confirmed: no dialog is shown and an already completed task
                        // stands in.
                        if (confirmationResult.alreadyConfirmed) {
                            confirmationTask = TaskUtils.forResult(null);
                        } else {
                            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                            intent.putExtra("confirmation_intent", confirmationResult.confirmationIntent);
                            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                            Handler handler = (Handler) receiverConfig.second;
                            // The wrapper activity reports its outcome through this receiver,
                            // which completes the task on the given handler.
                            intent.putExtra("result_receiver", new ResultReceiverAdapter(handler, taskCompletionSource));
                            activity.startActivity(intent);
                            confirmationTask = taskCompletionSource.task;
                        }
                        // A task that is not yet successful, including one still pending after
                        // startActivity, completes the activity here instead of waiting.
                        if (confirmationTask.isSuccessful()) {
                            confirmationTask.addSuccessListener(new SwitchDispatcher(22));
                            confirmationTask.addFailureListener(new CallbackDispatcher(17, activity));
                        } else {
                            ActivityHelper.complete(activity);
                        }
                    } else {
                        ActivityHelper.complete(activity);
                    }
                    return;
                }
        }
    }

    @Override
    public Object resolveInstance(c1_2 container) {
        switch (kind) {
            case 6:
                {
                    String s2 = (String) first;
                    SwitchDispatcher dispatcher = (SwitchDispatcher) second;
                    Context context = (Context) container.a(Context.class);
                    String value;
                    // The nested dispatcher's kind chooses which platform value becomes the
                    // library version string; an empty string means it was unavailable.
                    switch (dispatcher.kind) {
                        case 15:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                if (applicationInfo != null) {
                                    value = String.valueOf(applicationInfo.targetSdkVersion);
                                    break;
                                }
                                value = "";
                                break;
                            }
                        case 16:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                if (applicationInfo != null) {
                                    value = String.valueOf(applicationInfo.minSdkVersion);
                                    break;
                                }
                                value = "";
                                break;
                            }
                        case 17:
                            // Checks run in order, so a device reporting several features gets the
                            // first match.
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                                value = "tv";
                                break;
                            }
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                value = "watch";
                                break;
                            }
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                value = "auto";
                                break;
                            }
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                value = "embedded";
                                break;
                            }
                            value = "";
                            break;
                        default:
                            {
                                final PackageManager packageManager = context.getPackageManager();
                                final String packageName = context.getPackageName();
                                final String installerPackageName = packageManager.getInstallerPackageName(packageName);
                                if (installerPackageName != null) {
                                    value = FirebaseCommonRegistrar.a(installerPackageName);
                                    break;
                                }
                                value = "";
                                break;
                            }
                    }
                    return new LibraryVersion(s2, value);
                }
            default:
                {
                    String s = (String) first;
                    ComponentEntry componentEntry = (ComponentEntry) second;
                    try {
                        // Tracing wraps the factory call; endSection in finally keeps sections
                        // balanced when the factory throws.
                        Trace.beginSection(s);
                        return componentEntry.factory.resolveInstance(container);
                    } finally {
                        Trace.endSection();
                    }
                }
        }
    }

    @Override
    public Object removeEntry(Task task) {
        StoreHolder storeHolder = (StoreHolder) first;
        String s = (String) second;
        // Removal is made under the holder's lock, and the task is passed through unchanged.
        synchronized (storeHolder) {
            ((KeyedStore) storeHolder.pending).remove(s);
            return task;
        }
    }

    @Override
    public Object initAsync(FutureHolder holder) {
        switch (kind) {
            case 4:
                {
                    RendererHolder rendererHolder = (RendererHolder) first;
                    ConfigHolder configHolder = (ConfigHolder) second;
                    Map map = Collections.EMPTY_MAP;
                    rendererHolder.submit(new InitCallback(rendererHolder, configHolder, holder), new InlineAction(0));
                    // The returned string only labels the async operation.
                    return "Init GlRenderer";
                }
            case 7:
                {
                    ControllerHolder controllerHolder = (ControllerHolder) first;
                    ConfigHolder configHolder = (ConfigHolder) second;
                    Map map = Collections.EMPTY_MAP;
                    controllerHolder.submit(new InitCallback(controllerHolder, configHolder, holder), new InlineAction(0));
                    return "Init GlRenderer";
                }
            case 11:
                {
                    CameraProviderHolder providerHolder = (CameraProviderHolder) first;
                    CameraXProvider cameraXProvider = (CameraXProvider) second;
                    // Initialization is chained while holding the provider lock so concurrent
                    // calls see one consistent setup.
                    synchronized (providerHolder.lock) {
                        FutureTask initial = FutureTask.from(ResultWrapper.EMPTY);
                        ProviderHolder provider = new ProviderHolder(3, cameraXProvider);
                        FutureTask chained = FutureUtils.transformAsync(initial, new MidiReceiver(25, provider), ExecutorProvider.directExecutor());
                        ReceiverConfig receiverConfig = new ReceiverConfig(15, holder, cameraXProvider);
                        ExecutorHandle executor = ExecutorProvider.directExecutor();
                        chained.addListener(new CallbackRunnable(0, chained, receiverConfig), executor);
                    }
                    return "ProcessCameraProvider-initializeCameraX";
                }
            case 12:
                {
                    CaptureSessionHandle handle = (CaptureSessionHandle) first;
                    ArrayList list = (ArrayList) second;
                    CaptureCallback captureCallback = new CaptureCallback(holder, handle);
                    // The callback is kept in list as well as registered on the handle.
                    list.add(captureCallback);
                    handle.addCaptureCallback(ExecutorProvider.directExecutor(), captureCallback);
                    return "waitForCaptureResult";
                }
            case 13:
                {
                    PreviewSync previewSync = (PreviewSync) first;
                    Surface surface = (Surface) second;
                    Logger.debug("TextureViewImpl", "Surface set on Preview.");
                    previewSync.surfaceRequest.provideSurface(surface, ExecutorProvider.directExecutor(), new ReceiptItemHolder(3, holder));
                    return "provideSurface[request=" + previewSync.surfaceRequest + " surface=" + surface + "]";
                }
            case 21:
                {
                    CameraXProvider cameraXProvider = (CameraXProvider) first;
                    Context context = (Context) second;
                    Executor executor = cameraXProvider.executor;
                    // The start time is passed along so initialization can measure elapsed time.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    executor.execute(new InitRunnable(cameraXProvider, context, executor, 1, holder, elapsedRealtime));
                    return "CameraX initInternal";
                }
            default:
                {
                    SurfaceRequest surfaceRequest = (SurfaceRequest) first;
                    ((AtomicReference) second).set(holder);
                    return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
                }
        }
    }

    @Override
    public void onCancel() {
        final Animator animator = (Animator) this.first;
        final FragmentOperation fragmentOperation = (FragmentOperation) this.second;
        // Cancelling an operation ends its animator at once, jumping it to its final state.
        animator.end();
        if (FragmentManagerImpl.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + fragmentOperation + " has been canceled.");
        }
    }

    /**
     * surfaceProvider is not stored.
     */
    public TaskHandler(CaptureSessionHandle handle, SurfaceProvider surfaceProvider, ArrayList list) {
        kind = 12;
        first = handle;
        second = list;
    }

    public TaskHandler(RendererHolder rendererHolder, ConfigHolder configHolder) {
        kind = 4;
        Map map = Collections.EMPTY_MAP;
        first = rendererHolder;
        second = configHolder;
    }

    public TaskHandler(ControllerHolder controllerHolder, ConfigHolder configHolder) {
        kind = 7;
        Map map = Collections.EMPTY_MAP;
        first = controllerHolder;
        second = configHolder;
    }

    @Override
    public Object applyTo(Object o) {
        EventStore eventStore = (EventStore) first;
        TransportContext transportContext = (TransportContext) second;
        SQLiteDatabase database = (SQLiteDatabase) o;
        StoreConfig config = eventStore.config;
        // The requested priority is loaded first with the full batch size, so it always gets first
        // claim on the batch.
        ArrayList list = eventStore.loadEvents(database, transportContext, config.batchSize);
        // Fill the remaining batch space with events of the other priorities.
        for (Priority priority : Priority.values()) {
            if (priority != transportContext.priority) {
                // Example: batchSize 10 with 7 events loaded leaves 3 slots for the next priority;
                // once the batch is full the loop stops.
                int remaining = config.batchSize - list.size();
                if (remaining <= 0) {
                    break;
                }
                TransportContextBuilder contextBuilder = TransportContext.builder();
                contextBuilder.setBackendName(transportContext.backendName);
                // Priority.values() never yields null, so this check only guards the builder's own
                // non-null rule.
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                contextBuilder.priority = priority;
                contextBuilder.extras = transportContext.extras;
                list.addAll(eventStore.loadEvents(database, contextBuilder.build(), remaining));
            }
        }
        HashMap map = new HashMap<>();
        // With ids 4, 9 and 12 the selection reads "event_id IN (4,9,12)"; an empty list gives
        // "event_id IN ()".
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int index = 0; index < list.size(); index++) {
            builder.append(((PersistedEvent) list.get(index)).id);
            if (index < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(),
                null, null, null, null);
        // The cursor is closed in finally so a failing read does not leak it.
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Metadata rows are grouped per event id; one event may have several name/value
                // pairs.
                Set set = (Set) map.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    map.put(eventId, set);
                }
                set.add(new Metadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent persistedEvent = (PersistedEvent) iterator.next();
            long eventId = persistedEvent.id;
            // Events without metadata rows are kept unchanged.
            if (!map.containsKey(eventId)) {
                continue;
            }
            EventBuilder eventBuilder = persistedEvent.event.toBuilder();
            for (Metadata metadata : (Set<Metadata>) map.get(eventId)) {
                eventBuilder.addMetadata(metadata.name, metadata.value);
            }
            TransportContext context = persistedEvent.context;
            Event event = eventBuilder.build();
            // The event is rebuilt with its metadata and replaced in place, so the list order from
            // loading is preserved.
            iterator.set(new PersistedEvent(eventId, context, event));
        }
        return list;
    }
}
