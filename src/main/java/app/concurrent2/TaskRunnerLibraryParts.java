package app.concurrent2;

import android.hardware.camera2.TotalCaptureResult;
import android.util.ArrayMap;

import app.callbacks3.SessionCloseCallback;

import core.CallbackRegistry;
import core.RegistryCallback;
import core.Releasable;
import core.ResultSink;
import core.UseCaseState;
import core.ValueWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import callbacks.ListenerRegistry;

import capture.ActivityBinding;
import capture.CameraSession;
import capture.CameraSessionTask;
import capture.CaptureListener;
import capture.CaptureListeners;
import capture.SettingsStore;

import services.ServiceType;
import requests.PendingRequest;

import future.FutureBase;
import future.FutureHolder;

import work.ListenerDispatcher;
import work.Token;
import work.TokenListener;
import work.PastDetailsFragment;
import work.UserRole;

import executors.ExecutorHolder;

import z.ResourceHolder;

import waiting.Waiter;
import release.Releaser;
import calls.ActiveCall;
import tokens.TokenOwner;

/**
 * Library internals that the shrinker merged into {@link TaskRunner}: camera-camera2 and CameraX
 * internals (capture-callback listener removal, session state listeners and update tasks,
 * Camera2CameraImpl use-case state, release of internal handles and consumers), WorkManager's
 * Processor/WorkLauncher stop and timeout tasks, kotlinx/WorkManager call-state cancel, Firebase's
 * DelegatingScheduledFuture run, a library callback registry and the library runnable wrapper
 * with Releaser.finish (kinds 0, 2, 3, 4, 6, 7, 8, 10, 11, 12, 13, 14, 15 and default). Only
 * those libraries would create or call them, and their types exist in no served package under
 * any name, so these lines are left out of the build. They stand here as they stood in
 * TaskRunner.run().
 */
final class TaskRunnerLibraryParts implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    TaskRunnerLibraryParts(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 11: {
                UserRole callStateHolder = (UserRole) this.target;
                Future future = (PendingRequest) this.extra;
                // The future is interrupted only while the call state is ActiveCall. In any other
                // state this does nothing.
                if (callStateHolder.state.kind instanceof ActiveCall) future.cancel(true);
                return;
            }
            case 4: {
                CaptureListeners captureListeners = (CaptureListeners) this.target;
                TotalCaptureResult result = (TotalCaptureResult) this.extra;
                // Listeners that return true are gathered here and removed after the loop.
                // Removing them from the HashSet while iterating over it would throw
                // ConcurrentModificationException.
                HashSet listenersToRemove = new HashSet();
                HashSet listeners = (HashSet) captureListeners.listeners;
                for (CaptureListener listener : (HashSet<CaptureListener>) listeners) {
                    if (listener.onCaptureResult(result)) listenersToRemove.add(listener);
                }
                if (!listenersToRemove.isEmpty()) listeners.removeAll(listenersToRemove);
                return;
            }
            case 14: {
                Releasable one = (Releasable) this.target;
                Releasable other = (Releasable) this.extra;
                // target must be non-null, but extra may be null.
                one.release();
                if (other != null) other.release();
                return;
            }
            case 2: {
                CameraSession session = (CameraSession) this.target;
                ValueWrapper captureState = (ValueWrapper) this.extra;
                // The capture state is dropped from both the listener set and the executor map, so
                // neither keeps a leftover entry.
                ListenerRegistry registry = session.listenerRegistry;
                ((HashSet) registry.listeners).remove(captureState);
                ((ArrayMap) registry.callbackExecutors).remove(captureState);
                return;
            }
            case 10: {
                ListenerDispatcher dispatcher = (ListenerDispatcher) this.target;
                Waiter timeout = (Waiter) this.extra;
                // The loop runs under dispatcher.lock, and size is read once before it starts. A
                // listener appended during notification on this thread is not visited in this
                // pass.
                synchronized (dispatcher.lock) {
                    ArrayList tokenListeners = dispatcher.listeners;
                    int size = tokenListeners.size();
                    int index = 0;
                    while (index < size) {
                        Object tokenListener = tokenListeners.get(index);
                        index++;
                        ((TokenListener) tokenListener).notify(timeout, false);
                    }
                }
                return;
            }
            case 6: {
                SettingsStore store = (SettingsStore) this.target;
                FutureHolder futureHolder = (FutureHolder) this.extra;
                ActivityBinding activityBinding = store.activity;
                // With no activity bound, the answer is FALSE and the registry is not queried.
                if (activityBinding == null) {
                    futureHolder.set(Boolean.FALSE);
                    return;
                }
                futureHolder.set(store.registry.isAttached(SettingsStore.getActivityName(activityBinding)));
                return;
            }
            case 12: {
                TokenOwner owner = (TokenOwner) this.target;
                Token token = (Token) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "$token");
                ((PastDetailsFragment) owner.dialog).cancel(token, 3);
                return;
            }
            case 0: {
                Callable task = (Callable) this.target;
                FutureBase await = (ScheduledTaskFuture) ((SessionCloseCallback) this.extra).target;
                try {
                    await.set(task.call());
                } catch (Exception e) {
                    await.setException(e);
                }
                return;
            }
            case 15: {
                ResourceHolder resourceHolder = (ResourceHolder) this.target;
                ResultSink resultSink = (ResultSink) this.extra;
                // Throws NullPointerException on a null holder before the sink sees it.
                resourceHolder.getClass();
                resultSink.accept(resourceHolder);
                return;
            }
            case 13: {
                ServiceType serviceType = (ServiceType) this.target;
                ResultSink resultSink2 = (ResultSink) this.extra;
                // Throws NullPointerException on a null service type before the sink sees it.
                serviceType.getClass();
                resultSink2.accept(serviceType);
                return;
            }
            case 8: {
                ((CallbackRegistry) this.target).register((RegistryCallback) this.extra);
                return;
            }
            case 7: {
                SettingsStore store = (SettingsStore) this.target;
                String name = (String) this.extra;
                store.log("Use case " + name + " INACTIVE", null);
                // An unknown name is only logged before the refresh. A retained entry stays but is
                // marked inactive, and any other entry is removed. refresh runs in every case.
                if (((LinkedHashMap) store.registry.map).containsKey(name)) {
                    UseCaseState analyzeStateHolder = (UseCaseState) ((LinkedHashMap) store.registry.map).get(name);
                    analyzeStateHolder.active = false;
                    if (!analyzeStateHolder.retained) ((LinkedHashMap) store.registry.map).remove(name);
                }
                store.refresh();
                return;
            }
            case 3: {
                CameraSession session = (CameraSession) this.target;
                FutureHolder holder = (FutureHolder) this.extra;
                // The update id is taken before the task is built, so the task carries that id.
                long updateId = session.nextUpdateId();
                e0.i.e(true, y7.e6_2.a(new CameraSessionTask(session, updateId)), holder, ExecutorHolder.get());
                return;
            }
            default: {
                Runnable runnable = (Runnable) this.target;
                Releaser releaser = (Releaser) this.extra;
                // finish runs even when the runnable throws, and the exception still propagates.
                try {
                    runnable.run();
                } finally {
                    releaser.finish();
                }
                return;
            }
        }
    }
}
