/*
 * Reacts to a capture finishing according to kind. Kind 0 handles only cancellation, by posting a
 * TaskRunnable on the shared executor. Kind 1 passes each completion to every listener of every
 * session entry, and kind 2 stores the completed result in a request queue. All other kind and
 * callback pairs return without doing anything.
 */
package app.common;

import camera.SelfBankDialogCallback;
import camera.ServiceType;
import camera.ValueWrapper;

import capture.RequestQueue;
import capture.SessionEntry;

import java.util.HashSet;
import java.util.List;

import results.ListenerWrapper;

import sessions.SessionSet;
import sessions.SessionUpdate;

import support.ExecutorProvider;

public final class StateCallback extends ValueWrapper {
    public final int kind;
    public final Object target;

    public StateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancelled(int captureId) {
        switch (this.kind) {
            case 0:
                ExecutorProvider.executor().execute(new TaskRunnable(0, this));
                return;
            default:
                return;
        }
    }

    @Override
    public void onCompleted(int captureId, ServiceType serviceType) {
        switch (this.kind) {
            case 1:
                for (SessionEntry sessionEntry : (HashSet<SessionEntry>) ((SessionSet) this.target).entries) {
                    SelfBankDialogCallback selfBankDialogCallback = sessionEntry.config;
                    for (ValueWrapper listener : (List<ValueWrapper>) selfBankDialogCallback.info.listeners) {
                        // Each listener gets a new SessionUpdate that carries the entry's frameId,
                        // with -1L in the last position.
                        listener.onCompleted(captureId, new SessionUpdate(serviceType, selfBankDialogCallback.info.frameId, -1L));
                    }
                }
                return;
            case 2:
                RequestQueue requestQueue = (RequestQueue) this.target;
                // Holding the queue's lock makes the closed check, the insert keyed by the
                // result's timestamp and flush() one step, so no result is added once the queue is
                // closed.
                synchronized (requestQueue.lock) {
                    if (!requestQueue.closed) {
                        requestQueue.pending.put(serviceType.timestamp(), new ListenerWrapper(serviceType));
                        requestQueue.flush();
                    }
                }
                return;
            default:
                return;
        }
    }
}
