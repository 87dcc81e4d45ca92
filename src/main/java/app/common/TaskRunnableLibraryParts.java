package app.common;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Choreographer;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.w_2;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import builders.TypefaceBuilder;
import app.callbacks3.MultiCallback;
import kotlin.jvm.internal.Intrinsics;
import collections.LongMap;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import constraints.ActivityAction;
import drag.DragHelper;
import dropdown.AutoCompleteController;
import dropdown.PopupController;
import effects.PastDetailsFragment;
import effects.PulseHost;
import effects.PulseTask;
import effects.ViewState;
import emoji.FontLoader;
import executors.SwitchExecutor;
import fonts.FontResult;
import futures.ListenableFutureHolder;
import futures.RetryMarker;
import futures.WorkerContinuation;
import host.Dispatcher;
import app.dispatch3.MessageTask;
import host.PendingTask;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Semaphore;
import jobs.TaskDispatcher;
import jobs.WorkJob;
import manager.WorkManagerHolder;
import messaging.ClipContext;
import messaging.IntentHandler;
import monitoring.WorkTasks;
import posting.DelayedTask;
import presenters.Presenter;
import presenters.Watcher;
import profiling.TraceConfig;
import recreation.LifecycleCallbacks;
import recreation.ReflectionCache;
import render.PendingRequest;
import render.ReceiptAnimationEndListener;
import requests.RequestSink;
import services.LogoServiceCallback;
import shared.AppConfig;
import shared.FrameSource;
import shared.ItemHolder;
import shared.NetworkCallback;
import shared.WorkDao;
import shared.WorkSpec;
import sheets.SheetAnimator;
import spring.FrameCallback;
import spring.FrameCallbackEntry;
import spring.FrameManager;
import spring.ScaleListener;
import spring.SpringSolver;
import spring.SpringState;
import support.FileBuffers;
import support.LoadCallback;
import support.MetadataParser;
import support.TraceNames;
import support.TypefaceCompatImpl;
import text.DigitCounter;
import tracking.Tracker;
import typeface.TypefaceCompatHolder;
import work.Delegate;
import work.Failure;
import work.LogHelper;
import work.Retry;
import work.WorkerFactory;
import workers.LogTags;

/**
 * Library internals that the shrinker merged into {@link TaskRunnable}: runnables of CameraX
 * (CaptureNode release, pending request submit), emoji2 (FontRequestEmojiCompatConfig's metadata
 * loader, profileinstaller/emoji flush), lifecycle-process (ProcessLifecycleOwner's delayed
 * pause/stop), androidx.core (ActivityRecreator.recreate), dynamicanimation (AnimationHandler's
 * frame loop), Material (SideSheetBehavior's settling tracker, TextInputLayout end-icon delegates),
 * Firebase messaging (SharedPreferencesQueue sync, WithinAppServiceConnection bind timeout),
 * WorkManager (ConstraintTrackingWorker.setupAndRunConstraintTrackingWork) and several unidentified
 * library holders: kinds 0-6, 11-20, 22, 23, 25-28 and the default. Only those libraries would
 * create or call them (kind 0 only from StateCallback, which is left out for good); they reach
 * private, package-private or obfuscated members that no served package makes public, and they
 * are left out of the build.
 */
public final class TaskRunnableLibraryParts implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnableLibraryParts(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void loadEmojiFont() {
        FontLoader fontLoader = (FontLoader) this.target;
        // If no callback is registered, the fetch is skipped entirely; only the check holds the
        // lock, and the fetch runs outside it.
        synchronized (fontLoader.lock) {
            if (fontLoader.callback == null) {
                return;
            }
        }
        try {
            FontResult fontResult = fontLoader.fetchFonts();
            int resultCode = fontResult.resultCode;
            // Result code 2 briefly takes the lock before going on; any code other than 0,
            // including 2, then fails through the catch below.
            if (resultCode == 2) {
                // waits until the lock is free
                synchronized (fontLoader.lock) {
                }
            }
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            NetworkCallback metadataRepo;
            try {
                int level = TraceConfig.level;
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                TypefaceBuilder typefaceBuilder = fontLoader.builder;
                Context context = fontLoader.context;
                typefaceBuilder.getClass();
                FontResult[] fontResults = new FontResult[]{fontResult};
                TypefaceCompatImpl typefaceCompat = TypefaceCompatHolder.instance;
                Trace.beginSection(TraceNames.format("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                // Each section opened with Trace.beginSection must be closed on both normal and
                // error paths, or later sections nest wrongly; the catch blocks close before
                // rethrowing.
                try {
                    typeface = TypefaceCompatHolder.instance.createFromFontInfo(context, fontResults, 0);
                } catch (Throwable error) {
                    Trace.endSection();
                    throw error;
                }
                Trace.endSection();
                MappedByteBuffer buffer = FileBuffers.mapFile(fontLoader.context, fontResult.path);
                // A missing mapped buffer or typeface is a failure reported to the callback, not a
                // silent skip.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = new NetworkCallback(typeface, MetadataParser.parse(buffer));
                } catch (Throwable error) {
                    int metadataLevel = TraceConfig.level;
                    Trace.endSection();
                    throw error;
                }
                Trace.endSection();
            } catch (Throwable error) {
                int failureLevel = TraceConfig.level;
                Trace.endSection();
                throw error;
            }
            Trace.endSection();
            // The callback may be cleared at any time, so it is read and called under the same
            // lock that guards it.
            synchronized (fontLoader.lock) {
                LoadCallback loadCallback = fontLoader.callback;
                if (loadCallback != null) {
                    loadCallback.onLoaded(metadataRepo);
                }
            }
            // finish runs on both success and failure, so the loader always ends in a finished
            // state.
            fontLoader.finish();
        } catch (Throwable error) {
            synchronized (fontLoader.lock) {
                LoadCallback loadCallback = fontLoader.callback;
                if (loadCallback != null) {
                    loadCallback.onFailed(error);
                }
            }
            fontLoader.finish();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        String className = null;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((LogoServiceCallback) ((StateCallback) target).target).getClass();
                return;
            case 1:
                ((ProgressTask) target).flush();
                return;
            case 2:
                j0_2 processOwner = (j0_2) target;
                w_2 registry = processOwner.U;
                // Pause is sent only when no activity is resumed, and stop only once paused with
                // no activity started, so stop never comes before pause.
                if (processOwner.Q == 0) {
                    processOwner.R = true;
                    registry.d(m_2.ON_PAUSE);
                }
                if (processOwner.P == 0 && processOwner.R) {
                    registry.d(m_2.ON_STOP);
                    processOwner.S = true;
                    return;
                }
                return;
            case 3:
                PendingTask pendingTask = (PendingTask) target;
                Runnable runnable = pendingTask.action;
                if (runnable != null) {
                    runnable.run();
                    // The action is cleared after running so a repeat post does nothing; if it
                    // throws, the action stays set.
                    pendingTask.action = null;
                    return;
                }
                return;
            case 4:
                Dispatcher.dispatch((Dispatcher) target);
                return;
            case 5:
                Watcher watcher = (Watcher) target;
                if (watcher.presenter.state == 4) {
                    watcher.presenter.update(false);
                    return;
                }
                return;
            case 6:
                MultiCallback multiCallback = (MultiCallback) target;
                if (((Presenter) multiCallback.target).state == 9) {
                    ((Presenter) multiCallback.target).refresh();
                    return;
                }
                return;
            case 11:
                Activity activity = (Activity) target;
                if (!activity.isFinishing()) {
                    Handler handler = ReflectionCache.handler;
                    Method method = ReflectionCache.method;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From API 28 recreate is used directly.
                    if (sdkInt >= 28) {
                        activity.recreate();
                    } else {
                        // below API 28 the activity is relaunched through reflection; any failure falls back to recreate()
                        if ((sdkInt != 27 || method != null)
                                && (ReflectionCache.performStopMethod != null || ReflectionCache.performStopLegacyMethod != null)) {
                            try {
                                Object token = ReflectionCache.tokenField.get(activity);
                                if (token != null) {
                                    Object mainThread = ReflectionCache.mainThreadField.get(activity);
                                    if (mainThread != null) {
                                        Application application = activity.getApplication();
                                        LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                        // Lifecycle callbacks are registered before relaunch and
                                        // removed by a post afterwards; finally makes sure removal
                                        // is queued even if invoke throws.
                                        handler.post(new DelayedTask(21, lifecycleCallbacks, token));
                                        boolean relaunchDirectly = sdkInt == 27;
                                        try {
                                            if (relaunchDirectly) {
                                                method.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new DelayedTask(22, application, lifecycleCallbacks));
                                        }
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            case 12:
                FrameManager frameManager = (FrameManager) ((FrameManager) target).owner.target;
                // One timestamp is used for every entry so all springs advance by the same frame.
                long frameTime = SystemClock.uptimeMillis();
                ArrayList frames = frameManager.frames;
                long currentTime = SystemClock.uptimeMillis();
                // Entries finished in this pass are set to null rather than removed, so indices
                // stay valid during the loop; nulls are swept afterwards.
                for (int index = 0; index < frames.size(); index++) {
                    FrameCallbackEntry frameCallbackEntry = (FrameCallbackEntry) frames.get(index);
                    if (frameCallbackEntry != null) {
                        LongMap delays = frameManager.delays;
                        Long startTime = (Long) delays.get(frameCallbackEntry);
                        if (startTime != null) {
                            // An entry whose start delay has not yet passed is skipped this frame;
                            // once due, its delay is dropped.
                            if (startTime >= currentTime) {
                                continue;
                            }
                            delays.remove(frameCallbackEntry);
                        }
                        long lastFrameTime = frameCallbackEntry.lastFrameTime;
                        // The first frame only records the time and publishes the current value,
                        // since no elapsed time exists yet.
                        if (lastFrameTime == 0L) {
                            frameCallbackEntry.lastFrameTime = frameTime;
                            frameCallbackEntry.setValue(frameCallbackEntry.value);
                        } else {
                            frameCallbackEntry.lastFrameTime = frameTime;
                            float scale = FrameCallbackEntry.instance().scale;
                            // A duration scale of zero means animations are off, so elapsed time
                            // is made huge and the spring settles at once. Otherwise elapsed time
                            // is divided by the scale, so 32 ms at scale 2 becomes 16 ms.
                            long deltaTime = scale == 0.0F ? 2147483647L : (long) ((frameTime - lastFrameTime) / scale);
                            boolean finished;
                            // A pending jump snaps to the final position, taking any queued target
                            // first, and ends the animation.
                            if (frameCallbackEntry.pendingJump) {
                                float pendingTarget = frameCallbackEntry.pendingTarget;
                                if (pendingTarget != Float.MAX_VALUE) {
                                    frameCallbackEntry.spring.finalPosition = pendingTarget;
                                    frameCallbackEntry.pendingTarget = Float.MAX_VALUE;
                                }
                                frameCallbackEntry.value = (float) frameCallbackEntry.spring.finalPosition;
                                frameCallbackEntry.velocity = 0.0F;
                                frameCallbackEntry.pendingJump = false;
                                finished = true;
                            } else {
                                // A target change in the middle of a frame advances half the delta
                                // toward the old target and half toward the new one. For example,
                                // a 16 ms frame becomes 8 ms and 8 ms.
                                if (frameCallbackEntry.pendingTarget != Float.MAX_VALUE) {
                                    SpringSolver springSolver = frameCallbackEntry.spring;
                                    double startValue = frameCallbackEntry.value;
                                    double startVelocity = frameCallbackEntry.velocity;
                                    long halfDelta = deltaTime / 2L;
                                    SpringState springState = springSolver.advance(startValue, startVelocity, halfDelta);
                                    SpringSolver targetSpring = frameCallbackEntry.spring;
                                    targetSpring.finalPosition = frameCallbackEntry.pendingTarget;
                                    frameCallbackEntry.pendingTarget = Float.MAX_VALUE;
                                    SpringState finalState = targetSpring.advance(springState.value, springState.velocity, halfDelta);
                                    frameCallbackEntry.value = finalState.value;
                                    frameCallbackEntry.velocity = finalState.velocity;
                                } else {
                                    SpringState springState = frameCallbackEntry.spring.advance(frameCallbackEntry.value, frameCallbackEntry.velocity, deltaTime);
                                    frameCallbackEntry.value = springState.value;
                                    frameCallbackEntry.velocity = springState.velocity;
                                }
                                // The value is clamped to the finite float range so an
                                // overshooting spring cannot publish infinity.
                                float position = frameCallbackEntry.value = Math.min(frameCallbackEntry.value = Math.max(frameCallbackEntry.value, -3.4028235E38F), Float.MAX_VALUE);
                                float currentVelocity = frameCallbackEntry.velocity;
                                SpringSolver solver = frameCallbackEntry.spring;
                                solver.getClass();
                                // The animation ends only when both speed and distance from the
                                // target are under their thresholds; it then snaps exactly to the
                                // target.
                                if (!(Math.abs(currentVelocity) < solver.velocityThreshold) || !(Math.abs(position - (float) solver.finalPosition) < solver.valueThreshold)) {
                                    finished = false;
                                } else {
                                    frameCallbackEntry.value = (float) frameCallbackEntry.spring.finalPosition;
                                    frameCallbackEntry.velocity = 0.0F;
                                    finished = true;
                                }
                            }
                            frameCallbackEntry.setValue(frameCallbackEntry.value = Math.max(frameCallbackEntry.value = Math.min(frameCallbackEntry.value, Float.MAX_VALUE), -3.4028235E38F));
                            if (finished) {
                                ArrayList endListeners = frameCallbackEntry.endListeners;
                                frameCallbackEntry.pendingRemoval = false;
                                FrameManager sharedManager = FrameCallbackEntry.instance();
                                sharedManager.delays.remove(frameCallbackEntry);
                                ArrayList sharedFrames = sharedManager.frames;
                                int entryIndex = sharedFrames.indexOf(frameCallbackEntry);
                                if (entryIndex >= 0) {
                                    sharedFrames.set(entryIndex, null);
                                    sharedManager.needsCleanup = true;
                                }
                                frameCallbackEntry.lastFrameTime = 0L;
                                frameCallbackEntry.started = false;
                                // Any non-null end listener throws ClassCastException here, so
                                // finished entries must not carry end listeners.
                                for (int listenerIndex = 0; listenerIndex < endListeners.size(); listenerIndex++) {
                                    if (endListeners.get(listenerIndex) != null) {
                                        endListeners.get(listenerIndex).getClass();
                                        throw new ClassCastException();
                                    }
                                }
                                for (int listenerIndex = endListeners.size() - 1; listenerIndex >= 0; listenerIndex--) {
                                    if (endListeners.get(listenerIndex) == null) {
                                        endListeners.remove(listenerIndex);
                                    }
                                }
                            }
                        }
                    }
                }
                if (frameManager.needsCleanup) {
                    // Nulls left by finished entries are removed in reverse so the indices of
                    // those not yet visited stay valid.
                    for (int size = frames.size() - 1; size >= 0; size--) {
                        if (frames.get(size) == null) {
                            frames.remove(size);
                        }
                    }
                    // On API 33 and above, the duration-scale listener is dropped once nothing is
                    // animating.
                    if (frames.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        ItemHolder itemHolder = frameManager.holder;
                        ValueAnimator.unregisterDurationScaleChangeListener((ScaleListener) itemHolder.target);
                        itemHolder.target = null;
                    }
                    frameManager.needsCleanup = false;
                }
                // The next frame is requested only while entries remain, so the loop stops by
                // itself.
                if (frames.size() > 0) {
                    FrameSource frameSource = frameManager.source;
                    TaskRunnable callback = frameManager.callback;
                    ((Choreographer) frameSource.choreographer).postFrameCallback(new FrameCallback(callback));
                    return;
                }
                return;
            case 13:
                SheetAnimator sheetAnimator = (SheetAnimator) target;
                sheetAnimator.animating = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetAnimator.target;
                DragHelper dragHelper = sideSheetBehavior.i;
                // If a drag is still active, the settle is retried. Otherwise the state is applied
                // only while the sheet is still in state 2.
                if (dragHelper != null && dragHelper.isActive()) {
                    sheetAnimator.animate(sheetAnimator.value);
                    return;
                } else {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.w(sheetAnimator.value);
                        return;
                    }
                    return;
                }
            case 14:
                c1_2 preferenceQueue = (c1_2) target;
                // Holding the deque lock keeps the stored string from seeing a half-changed queue.
                // Each item is followed by the separator, including the last one.
                synchronized ((ArrayDeque) preferenceQueue.S) {
                    SharedPreferences.Editor editor = ((SharedPreferences) preferenceQueue.P).edit();
                    String key = (String) preferenceQueue.Q;
                    StringBuilder builder = new StringBuilder();
                    for (String item : (ArrayDeque<String>) preferenceQueue.S) {
                        builder.append(item);
                        builder.append((String) preferenceQueue.R);
                    }
                    editor.putString(key, builder.toString()).apply();
                }
                return;
            case 15:
                IntentHandler intentHandler = (IntentHandler) target;
                StringBuilder message = new StringBuilder("Service took too long to process intent: ");
                message.append(intentHandler.intent.getAction());
                message.append(" finishing.");
                Log.w("FirebaseMessaging", message.toString());
                // The completion is released after a timeout so the caller is not left waiting.
                intentHandler.completion.setResult(null);
                return;
            case 16:
                loadEmojiFont();
                return;
            case 17:
                ((PulseHost) target).close();
                return;
            case 18:
                PulseTask wallpaper = (PulseTask) target;
                wallpaper.cancelled = true;
                wallpaper.tick();
                return;
            case 19:
                AbstractMap configViews = (PastDetailsFragment) ((AppConfig) target).entries;
                if (configViews != null) {
                    for (ViewState viewState : (Collection<ViewState>) configViews.values()) {
                        viewState.clear();
                    }
                    return;
                }
                return;
            case 20:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) target;
                // Work already marked for retry is left alone.
                if (!(constraintTrackingWorker.W.value instanceof RetryMarker)) {
                    Object argument = constraintTrackingWorker.Q.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    if (argument instanceof String) {
                        className = (String) argument;
                    }
                    LogHelper logHelper = LogHelper.get();
                    Intrinsics.checkNotNullExpressionValue(logHelper, "get()");
                    // A missing or empty delegate class name fails the work rather than retrying.
                    if (className == null || className.length() == 0) {
                        logHelper.error(LogTags.TAG, "No worker to delegate to.");
                        WorkerContinuation emptyNameFuture = constraintTrackingWorker.W;
                        Intrinsics.checkNotNullExpressionValue(emptyNameFuture, "future");
                        emptyNameFuture.set(new Failure());
                        return;
                    }
                    WorkerFactory workerFactory = constraintTrackingWorker.Q.e;
                    Context context = constraintTrackingWorker.P;
                    WorkerParameters workerParameters = constraintTrackingWorker.T;
                    workerFactory.getClass();
                    Delegate createdDelegate = WorkerFactory.createWorkerWithDefaultFallback(context, className, workerParameters);
                    constraintTrackingWorker.X = createdDelegate;
                    if (createdDelegate == null) {
                        logHelper.verbose(LogTags.TAG, "No worker to delegate to.");
                        WorkerContinuation noDelegateFuture = constraintTrackingWorker.W;
                        Intrinsics.checkNotNullExpressionValue(noDelegateFuture, "future");
                        noDelegateFuture.set(new Failure());
                        return;
                    }
                    WorkManagerHolder workManagerHolder = WorkManagerHolder.getInstance(constraintTrackingWorker.P);
                    WorkDao workDao = workManagerHolder.database.workDao();
                    String workId = constraintTrackingWorker.Q.a.toString();
                    Intrinsics.checkNotNullExpressionValue(workId, "id.toString()");
                    WorkSpec workSpec = workDao.getWorkSpec(workId);
                    if (workSpec == null) {
                        WorkerContinuation missingSpecFuture = constraintTrackingWorker.W;
                        Intrinsics.checkNotNullExpressionValue(missingSpecFuture, "future");
                        String tag = LogTags.TAG;
                        missingSpecFuture.set(new Failure());
                        return;
                    }
                    ClipContext clipContext = workManagerHolder.trackers;
                    Intrinsics.checkNotNullExpressionValue(clipContext, "workManagerImpl.trackers");
                    ActivityAction workConstraintsTracker = new ActivityAction(clipContext);
                    TaskDispatcher taskDispatcher = (TaskDispatcher) workManagerHolder.taskExecutor.dispatcher;
                    Intrinsics.checkNotNullExpressionValue(taskDispatcher, "workManagerImpl.workTask\u2026r.taskCoroutineDispatcher");
                    WorkJob workJob = WorkTasks.listen(workConstraintsTracker, workSpec, taskDispatcher, constraintTrackingWorker);
                    // When the outer future completes, for any reason, the constraint listener job
                    // is completed too.
                    constraintTrackingWorker.W.addListener(new TaskRunnable(21, workJob), new SwitchExecutor(6));
                    // Constraints are checked before starting the delegate. Unmet constraints, or
                    // a start that fails after constraints changed, are retried; any other start
                    // failure is final.
                    if (workConstraintsTracker.areConstraintsMet(workSpec)) {
                        logHelper.verbose(LogTags.TAG, "Constraints met for delegate ".concat(className));
                        try {
                            Delegate delegate = constraintTrackingWorker.X;
                            Intrinsics.checkNotNull(delegate);
                            ListenableFutureHolder startedWork = delegate.startWork();
                            Intrinsics.checkNotNullExpressionValue(startedWork, "delegate!!.startWork()");
                            startedWork.addListener(new MessageTask(14, constraintTrackingWorker, startedWork), constraintTrackingWorker.Q.c);
                            return;
                        } catch (Throwable error) {
                            String tag = LogTags.TAG;
                            String failureMessage = DigitCounter.join("Delegated worker ", className, " threw exception in startWork.");
                            if (logHelper.level <= 3) {
                                Log.d(tag, failureMessage, error);
                            }
                            // The flag for constraint changes is read under its lock, so a change
                            // noted concurrently decides retry or failure consistently.
                            synchronized (constraintTrackingWorker.U) {
                                if (constraintTrackingWorker.V) {
                                    logHelper.verbose(tag, "Constraints were unmet, Retrying.");
                                    WorkerContinuation retryFuture = constraintTrackingWorker.W;
                                    Intrinsics.checkNotNullExpressionValue(retryFuture, "future");
                                    retryFuture.set(new Retry());
                                    return;
                                }
                                WorkerContinuation failedFuture = constraintTrackingWorker.W;
                                Intrinsics.checkNotNullExpressionValue(failedFuture, "future");
                                failedFuture.set(new Failure());
                                return;
                            }
                        }
                    }
                    logHelper.verbose(LogTags.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
                    WorkerContinuation unmetFuture = constraintTrackingWorker.W;
                    Intrinsics.checkNotNullExpressionValue(unmetFuture, "future");
                    unmetFuture.set(new Retry());
                    return;
                }
                return;
            case 22:
                Tracker tracker = (Tracker) target;
                tracker.flagged = true;
                tracker.update();
                return;
            case 23:
                AbstractMap queueViews = (PastDetailsFragment) ((c1_2) target).S;
                if (queueViews != null) {
                    for (ViewState viewState : (Collection<ViewState>) queueViews.values()) {
                        viewState.clear();
                    }
                    return;
                }
                return;
            case 25:
                PendingRequest pendingRequest = (PendingRequest) target;
                Semaphore semaphore = pendingRequest.guard;
                RequestSink requestSink = pendingRequest.pending;
                if (requestSink != null) {
                    try {
                        // The semaphore serialises submissions. It is released in finally even if
                        // acquire was interrupted, so a permit can be added without one having
                        // been taken.
                        semaphore.acquire();
                        requestSink.submit(pendingRequest.source.currentConfig());
                    } catch (InterruptedException ignored) {
                    } finally {
                        semaphore.release();
                    }
                }
                return;
            case 26:
                ((ReceiptAnimationEndListener) target).finish();
                return;
            case 27:
                ((PopupController) target).setVisible(true);
                return;
            case 28:
                AutoCompleteController autoCompleteController = (AutoCompleteController) target;
                // The controller's visibility and flag follow the real popup state rather than an
                // assumed one.
                boolean popupShowing = autoCompleteController.autoCompleteView.isPopupShowing();
                autoCompleteController.setVisible(popupShowing);
                autoCompleteController.dropdownShowing = popupShowing;
                return;
            default:
                ((TextInputLayout) target).T.requestLayout();
                return;
        }
    }
}
