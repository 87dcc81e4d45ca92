/*
 * Carries the suspended state of the owner's loadIcon call between resumptions. invokeSuspend
 * stores the resumed value and sets the top bit of flags, then calls loadIcon again with a null
 * first argument and this object. The label, activity and request fields are public so that call
 * can store and read them.
 */
package app.callbacks2;

import com.galvilix.activity.UtilityBillActivity;

import app.soap.BillRequest;

public final class UtilityBillContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public Object result;
    public UtilityBillActivity activity;
    public int label;
    public BillRequest request;
    public final OperatorIconTask owner;

    public UtilityBillContinuation(OperatorIconTask task, kotlin.coroutines.Continuation completion) {
        super(completion);
        owner = task;
    }

    // Stores the resumed value, marks the call as resumed and re-enters it.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing with Integer.MIN_VALUE sets only the sign bit and keeps the other bits. For
        // example, flags 0 becomes 0x80000000.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadIcon(null, this);
    }
}
