/*
 * Groups several two-argument callbacks behind one Function2, and the selector fixed at
 * construction picks the behaviour on each invoke. Some selectors only check their arguments and
 * return Unit. Others fold over coroutine context elements by appending an element, joining
 * elements into text, counting thread-context elements or finding the first one. Arguments are
 * cast to the types each selector expects, so other types raise ClassCastException, and a selector
 * outside 0 to 11 raises IllegalArgumentException.
 */
package app.callbacks2;

import app.menu.ActionType;

import com.galvilix.activity.ParentActivity;
import com.galvilix.commonDMR.activities.DMRCMNReportActivity;
import com.galvilix.commonUPI.activities.DMRUPIReportActivity;

import entities.UpiReportModel;
import remittance.model.TransactionReport;

import java.util.HashMap;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ThreadContextElement;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class FunctionDispatcher implements Function2 {
    public final int selector;

    public FunctionDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.selector) {
            // Checks that both arguments are non-null and does nothing else; selector 6 behaves
            // the same way without reading ParentActivity.NO_FLAGS.
            case 0:
                ActionType actionType = (ActionType) obj;
                HashMap hashMap = (HashMap) obj2;
                int noFlags = ParentActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(actionType, "<unused var>");
                Intrinsics.checkNotNullParameter(hashMap, "<unused var>");
                return unit;
            case 1:
                // The second argument is unboxed only for its effect: a null or non-Integer value
                // fails here, before the model check runs.
                TransactionReport transactionReport = (TransactionReport) obj;
                ((Integer) obj2).intValue();
                int defaultFlag = DMRCMNReportActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(transactionReport, "model");
                return unit;
            case 2:
                UpiReportModel upiReportModel = (UpiReportModel) obj;
                ((Integer) obj2).intValue();
                int defaultIndex = DMRUPIReportActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(upiReportModel, "model");
                return unit;
            case 3:
                // Returns the Boolean unchanged; unboxing it first makes a null argument fail with
                // NullPointerException.
                Boolean flag = (Boolean) obj;
                flag.booleanValue();
                return flag;
            case 4:
                // Selectors 4 and 5 both append the element to the context using the context's own
                // plus.
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 5:
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 6:
                ActionType actionType2 = (ActionType) obj;
                HashMap hashMap2 = (HashMap) obj2;
                Intrinsics.checkNotNullParameter(actionType2, "<unused var>");
                Intrinsics.checkNotNullParameter(hashMap2, "<unused var>");
                return unit;
            case 7:
                ((Integer) obj).intValue();
                // Increments a count, e.g. 3 becomes 4; the first unboxing only rejects a null
                // argument.
                return Integer.valueOf(((Integer) obj).intValue() + 1);
            case 8:
                String str = (String) obj;
                CoroutineContext.Element contextElement = (CoroutineContext.Element) obj2;
                Intrinsics.checkNotNullParameter(str, "acc");
                Intrinsics.checkNotNullParameter(contextElement, "element");
                // Joins element descriptions into a comma-separated list: starting from "" and
                // adding elements A and then B gives "A" and then "A, B".
                if (str.length() == 0) {
                    return contextElement.toString();
                }
                return str + ", " + contextElement;
            case 9:
                CoroutineContext contextChain3 = (CoroutineContext) obj;
                CoroutineContext.Element contextElement2 = (CoroutineContext.Element) obj2;
                Intrinsics.checkNotNullParameter(contextChain3, "acc");
                Intrinsics.checkNotNullParameter(contextElement2, "element");
                // Drops any element with the same key as the new one, so adding an element
                // replaces its earlier value instead of keeping both.
                CoroutineContext minusKey = contextChain3.minusKey(contextElement2.getKey());
                EmptyCoroutineContext emptyChain = EmptyCoroutineContext.INSTANCE;
                if (minusKey == emptyChain) {
                    return contextElement2;
                }
                ContinuationInterceptor keyedElement = (ContinuationInterceptor) minusKey.get(ContinuationInterceptor.Key);
                if (keyedElement == null) {
                    return new CombinedContext(minusKey, contextElement2);
                }
                CoroutineContext minusKey2 = minusKey.minusKey(ContinuationInterceptor.Key);
                if (minusKey2 == emptyChain) {
                    return new CombinedContext(contextElement2, keyedElement);
                }
                return new CombinedContext(new CombinedContext(minusKey2, contextElement2), keyedElement);
            case 10:
                CoroutineContext.Element contextElement3 = (CoroutineContext.Element) obj2;
                Object result = obj;
                // Elements that are not thread-context elements leave the accumulator unchanged,
                // e.g. a count of 2 stays 2, while a thread-context element turns 2 into 3.
                if (contextElement3 instanceof ThreadContextElement) {
                    // A missing count starts at 1; a zero count yields the element itself
                    Integer inCount = obj instanceof Integer ? (Integer) obj : null;
                    int intValue = inCount != null ? inCount : 1;
                    if (intValue == 0) {
                        result = contextElement3;
                    } else {
                        result = Integer.valueOf(intValue + 1);
                    }
                }
                return result;
            case 11:
                ThreadContextElement threadLocalElement = (ThreadContextElement) obj;
                CoroutineContext.Element contextElement4 = (CoroutineContext.Element) obj2;
                // Keeps the first thread-context element found during the fold; once one is held,
                // later elements are ignored, and null results when none occurs.
                if (threadLocalElement != null) {
                    return threadLocalElement;
                }
                if (contextElement4 instanceof ThreadContextElement) {
                    return (ThreadContextElement) contextElement4;
                }
                return null;
        }
        // The default selector was kotlinx.coroutines' ThreadContext state updater, which only
        // that library creates: see FunctionDispatcherLibraryParts.
        throw new IllegalArgumentException("selector " + this.selector);
    }
}
