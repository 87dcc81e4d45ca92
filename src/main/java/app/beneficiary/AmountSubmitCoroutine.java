/*
 * Runs a suspendable step that asks the host screen for the charge on an amount in a given mode,
 * choosing between two screen types by caseIndex. invoke builds a fresh instance through create
 * with the new continuation and runs its invokeSuspend with Unit. The copy keeps the amount, mode
 * and index, so each launch starts from the same captured values.
 */
package app.beneficiary;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.galvilix.activity.ParentActivity;
import com.galvilix.commonDMR.activities.DMRCMNBeneListActivity;
import com.galvilix.nppDMR.activities.NPPBeneListActivity;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class AmountSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ParentActivity activity;
    public final double amount;
    public final String mode;
    public final int caseIndex;


    public AmountSubmitCoroutine(ParentActivity parentActivity, double amount, String mode, Continuation point, int index) {
        // Arity 2 matches the scope and continuation that Function2 passes to invoke.
        super(2, point);
        this.caseIndex = index;
        this.activity = parentActivity;
        this.amount = amount;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (caseIndex) {
            case 0:
                return ((AmountSubmitCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AmountSubmitCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object scope, Continuation point) {
        switch (caseIndex) {
            case 0:
                // Index 0 requires a DMRCMNBeneListActivity, and any other index casts to
                // NPPBeneListActivity, so pairing an index with the wrong screen fails with
                // ClassCastException when the coroutine starts.
                return new AmountSubmitCoroutine((DMRCMNBeneListActivity) activity, amount, mode, point, 0);
            default:
                return new AmountSubmitCoroutine((NPPBeneListActivity) activity, amount, mode, point, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        String mode = this.mode;
        double amount = this.amount;
        switch (caseIndex) {
            case 0:
                // throwOnFailure rethrows when the incoming result holds a failure, so the charge
                // call runs only on a successful resume.
                ResultKt.throwOnFailure(result);
                ((DMRCMNBeneListActivity) activity).checkTransactionCharge(String.valueOf(amount), mode);
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                ((NPPBeneListActivity) activity).requestTransactionCharge(String.valueOf(amount), mode);
                return unit;
        }
    }
}
