package app.callbacks2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import datastore.DataStoreEmpty;
import datastore.DataStoreState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DataStore internals (DataStoreImpl's suspend lambda that tells whether the current state is past
 * the UnInitialized/empty marker, over its internal State classes), which the shrinker merged
 * into ReceiptBitmapRenderer as state 1 with its (int, Continuation) constructor. Only that
 * library would create or call them, and no served package makes DataStore's State classes
 * public, so these lines are left out of the build. They stand here as they stood in
 * ReceiptBitmapRenderer.
 */
final class ReceiptBitmapRendererLibraryParts extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int state;
    public Object payload;

    // Builds the data-store state check (state 1).
    public ReceiptBitmapRendererLibraryParts(int arity, Continuation completion) {
        super(arity, completion);
        this.state = 1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.state) {
            case 1:
                return ((ReceiptBitmapRenderer) create((DataStoreState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
        return null;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (this.state) {
            case 1:
                // The arity-2 constructor also sets state 1, so the copy keeps the data-store
                // check and takes the passed state as its payload.
                ReceiptBitmapRenderer receiptBitmapRendererArity2 = new ReceiptBitmapRenderer(2, completion);
                receiptBitmapRendererArity2.payload = obj;
                return receiptBitmapRendererArity2;
        }
        return null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.state) {
            case 1:
                ResultKt.throwOnFailure(obj);
                DataStoreState it = (DataStoreState) this.payload;
                // True for any state except the empty marker, so the data store counts as having
                // content once it is no longer empty.
                return Boolean.valueOf(!(it instanceof DataStoreEmpty));
        }
        return null;
    }
}
