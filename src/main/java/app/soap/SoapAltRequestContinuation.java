/*
 * Suspension record for ApiHelper.fetchApiResponse. It stores the value delivered on resume and
 * calls back into that method, which picks up its saved progress from label and result.
 */
package app.soap;

import app.api.ApiHelper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SoapAltRequestContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ApiHelper stateMachine;

    public SoapAltRequestContinuation(ApiHelper stateMachine, ContinuationImpl parentLinkedJob) {
        super(parentLinkedJob);
        this.stateMachine = stateMachine;
    }

    @Override // app.async.ParentLinkedJob
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this call as a resume. The arguments can be null because the method
        // restores its state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.fetchApiResponse(null, null, null, this);
    }
}
