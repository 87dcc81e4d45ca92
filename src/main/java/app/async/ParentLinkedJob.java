/*
 * Links a job to a parent continuation and to a coroutine context. The context is taken from the
 * wrapped continuation unless one is passed in. detachParent releases any cancellable state held
 * by a dispatched parent, then marks the parent as finished.
 */
package app.async;

import ig.Intrinsics;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import xf.Continuation;
import xf.CoroutineContext;
import xf.Element;

public abstract class ParentLinkedJob extends ChainedContinuation {
    public transient Continuation parent;
    public final CoroutineContext _context;

    public ParentLinkedJob(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }

    @Override
    public CoroutineContext e() {
        // e() returns the context fixed at construction; it is null when the one-argument
        // constructor received a null continuation.
        CoroutineContext coroutineContext = this._context;
        Intrinsics.b(coroutineContext);
        return coroutineContext;
    }

    @Override
    public void detachParent() {
        Continuation continuation = this.parent;
        // Detaching is skipped when there is no parent or the job is its own parent, but the
        // parent is still overwritten below.
        if (continuation != null && continuation != this) {
            Element element = e().m(xf.d_2.P);
            Intrinsics.b(element);
            xf.e_2 interceptor = (xf.e_2) element;
            xg.f_2 dispatched = (xg.f_2) continuation;
            AtomicReferenceFieldUpdater updater = xg.f_2.W;
            // Spin while the continuation is still claimed, then release its cancellable state.
            while (updater.get(dispatched) == xg.a_2.c) {}
            Object state = updater.get(dispatched);
            sg.g_2 cancellable;
            // Only a state of type sg.g_2 gets r() called on it; any other value leaves the parent
            // untouched.
            if (state instanceof sg.g_2) {
                cancellable = (sg.g_2) state;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                cancellable.r();
            }
        }
        // This runs on every path, so after any call the parent is FinishedContinuation.INSTANCE.
        this.parent = FinishedContinuation.INSTANCE;
    }

    public ParentLinkedJob(Continuation continuation) {
        // The context is read from the continuation before the field is set, and is null when the
        // continuation is null.
        this(continuation, continuation != null ? continuation.e() : null);
    }
}
