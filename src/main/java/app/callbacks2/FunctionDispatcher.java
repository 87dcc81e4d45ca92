package app.callbacks2;

import app.menu.ActionType;

import com.galvilix.activity.ParentActivity;
import com.galvilix.commonDMR.activities.DMRCMNReportActivity;
import com.galvilix.commonUPI.activities.DMRUPIReportActivity;

import ne.UpiReportModel;
import remittance.model.TransactionReport;

import java.util.HashMap;

/**
 * Two-argument callback; selector picks a behaviour. Cases 0, 1, 2 and 6 only null-check their
 * arguments and return unit.
 */
public final class FunctionDispatcher implements hg.p_2 {
    public final int selector;

    public FunctionDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        tf.n_2 unit = tf.n_2.a;
        switch (this.selector) {
            case 0:
                ActionType actionType = (ActionType) obj;
                HashMap hashMap = (HashMap) obj2;
                int noFlags = ParentActivity.NO_FLAGS;
                ig.i.e(actionType, "<unused var>");
                ig.i.e(hashMap, "<unused var>");
                return unit;
            case 1:
                TransactionReport transactionReport = (TransactionReport) obj;
                ((Integer) obj2).intValue();
                int defaultFlag = DMRCMNReportActivity.DEFAULT_FLAG;
                ig.i.e(transactionReport, "model");
                return unit;
            case 2:
                UpiReportModel upiReportModel = (UpiReportModel) obj;
                ((Integer) obj2).intValue();
                int defaultIndex = DMRUPIReportActivity.DEFAULT_INDEX;
                ig.i.e(upiReportModel, "model");
                return unit;
            case 3:
                Boolean flag = (Boolean) obj;
                flag.booleanValue();
                return flag;
            case 4:
                return ((xf.h) obj).A((xf.f_2) obj2);
            case 5:
                return ((xf.h) obj).A((xf.f_2) obj2);
            case 6:
                ActionType actionType2 = (ActionType) obj;
                HashMap hashMap2 = (HashMap) obj2;
                ig.i.e(actionType2, "<unused var>");
                ig.i.e(hashMap2, "<unused var>");
                return unit;
            case 7:
                ((Integer) obj).intValue();
                // Increments a counter, e.g. 4 becomes 5; a null argument throws.
                return Integer.valueOf(((Integer) obj).intValue() + 1);
            case 8:
                String str = (String) obj;
                xf.f_2 contextElement = (xf.f_2) obj2;
                ig.i.e(str, "acc");
                ig.i.e(contextElement, "element");
                // Joins element names into a comma list; the first element gets no leading
                // separator, e.g. "A" then "A, B".
                if (str.length() == 0) {
                    return contextElement.toString();
                }
                return str + ", " + contextElement;
            case 9:
                xf.h contextChain3 = (xf.h) obj;
                xf.f_2 contextElement2 = (xf.f_2) obj2;
                ig.i.e(contextChain3, "acc");
                ig.i.e(contextElement2, "element");
                // Adds an element to a context chain, replacing any element with the same key; the
                // d_2.P element is always moved to the outermost position.
                xf.h minusKey = contextChain3.y(contextElement2.getKey());
                xf.i emptyChain = xf.i.P;
                if (minusKey == emptyChain) {
                    return contextElement2;
                }
                xf.e_2 keyedElement = (xf.e_2) minusKey.m(xf.d_2.P);
                if (keyedElement == null) {
                    return new xf.b_2(contextElement2, minusKey);
                }
                xf.h minusKey2 = minusKey.y(xf.d_2.P);
                if (minusKey2 == emptyChain) {
                    return new xf.b_2(keyedElement, contextElement2);
                }
                return new xf.b_2(keyedElement, new xf.b_2(contextElement2, minusKey2));
            case 10:
                xf.f_2 contextElement3 = (xf.f_2) obj2;
                Object result = obj;
                // Only u_2 elements change the result; other elements pass the accumulator through
                // unchanged.
                if (contextElement3 instanceof xg.u_2) {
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
                xg.u_2 threadLocalElement = (xg.u_2) obj;
                xf.f_2 contextElement4 = (xf.f_2) obj2;
                // Keeps the first u_2 element found; later elements are ignored.
                if (threadLocalElement != null) {
                    return threadLocalElement;
                }
                if (contextElement4 instanceof xg.u_2) {
                    return (xg.u_2) contextElement4;
                }
                return null;
            default:
                xg.x threadState = (xg.x) obj;
                xf.f_2 contextElement5 = (xf.f_2) obj2;
                if (contextElement5 instanceof xg.u_2) {
                    xg.u_2 threadLocalElement2 = (xg.u_2) contextElement5;
                    // Records each u_2 element and the value it returns at the next free slot; the
                    // arrays must have room or this throws.
                    Object swapValue = threadLocalElement2.c(threadState.a);
                    Object[] objArr = threadState.b;
                    int i = threadState.d;
                    objArr[i] = swapValue;
                    threadState.c[i] = threadLocalElement2;
                    threadState.d = i + 1;
                }
                return threadState;
        }
    }
}
