/*
 * Bundles seven small callbacks behind one three-argument function. caseIndex is fixed at
 * construction and picks the branch, and target is cast to the type that branch expects, so the
 * pair must match or invoke throws ClassCastException. Branches read different arguments: cases 0
 * and 2 take the second as an id string, cases 1 and 5 and the default take the third as an int,
 * case 6 takes the first as a Throwable, and case 4 reads none. Every branch returns Unit.
 */
package app.callbacks2;

import com.galvilix.activity.TopTransMemDebActivity;
import com.galvilix.activity.TopupReqActivity;
import com.galvilix.activity.VoucherEntryActivity;
import com.galvilix.commonDMR.activities.DMRCMNAddActivity;
import com.galvilix.nppDMR.activities.NPPAddActivity;

import remittance.model.BankInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;


public final class ActionDispatchHandler implements Function3 {
    /**
     * Index 3, and any value other than 0, 1, 2, 4, 5 and 6, falls to the NPPAddActivity branch.
     */
    public final int caseIndex;
    public final Object target;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseIndex) {
            case 0: {
                TopTransMemDebActivity topTransMemDebActivity = (TopTransMemDebActivity) this.target;
                String id = (String) obj2;
                int companionFlag = TopTransMemDebActivity.companionFlag;
                // Starts the coroutine in the activity's lifecycle scope, so it is cancelled when
                // the activity is destroyed. invoke returns at once without waiting for it.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(topTransMemDebActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new LaunchCoroutine(topTransMemDebActivity, id, null, 5));
                return Unit.INSTANCE;
            }
            case 1: {
                TopupReqActivity topupReqActivity = (TopupReqActivity) this.target;
                // The third argument must be an Integer, because unboxing a null throws
                // NullPointerException.
                int intValue = (Integer) obj3;
                int companionFlag = TopupReqActivity.companionFlag;
                topupReqActivity.setFormMode(intValue);
                return Unit.INSTANCE;
            }
            case 2: {
                VoucherEntryActivity voucherEntryActivity = (VoucherEntryActivity) this.target;
                String id = (String) obj2;
                int companionFlag = VoucherEntryActivity.companionFlag;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(voucherEntryActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new LaunchCoroutine(voucherEntryActivity, id, null, 6));
                return Unit.INSTANCE;
            }
            case 4: {
                // Hands back one permit of the semaphore and ignores all three arguments.
                kotlinx.coroutines.sync.SemaphoreImpl cleanup = (kotlinx.coroutines.sync.SemaphoreImpl) this.target;
                cleanup.release();
                return Unit.INSTANCE;
            }
            case 5: {
                DMRCMNAddActivity dMRCMNAddActivity = (DMRCMNAddActivity) this.target;
                int intValue = (Integer) obj3;
                int companionFlag = DMRCMNAddActivity.companionFlag;
                // The empty check only covers an empty list, so the position must still be below
                // the list size or get throws IndexOutOfBoundsException.
                if (!dMRCMNAddActivity.beneficiaries.isEmpty()) {
                    dMRCMNAddActivity.getBinding().edtIfsc.setText(((BankInfo) dMRCMNAddActivity.beneficiaries.get(intValue)).bankIfsc);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ClickHandler clickHandler = (ClickHandler) this.target;
                Throwable error = (Throwable) obj;
                clickHandler.invoke(error);
                return Unit.INSTANCE;
            }
            default: {
                NPPAddActivity nPPAddActivity = (NPPAddActivity) this.target;
                int intValue = (Integer) obj3;
                int companionFlag = NPPAddActivity.companionFlag;
                // Same rule as the beneficiary branch, applied to items. For example, position 2
                // in a three-entry list copies the third entry's bankIfsc into edtIfsc.
                if (!nPPAddActivity.items.isEmpty()) {
                    nPPAddActivity.getBinding().edtIfsc.setText(((BankInfo) nPPAddActivity.items.get(intValue)).bankIfsc);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ActionDispatchHandler(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }
}
