/*
 * Wraps a one-argument function as a LiveData observer: onChanged passes each emitted value to the
 * delegate and drops the delegate's return value. The kind code is fixed at construction and picks
 * the concrete type the delegate is cast to in all four methods. A kind that does not match the
 * delegate's class therefore fails with ClassCastException on first use rather than when the
 * wrapper is built. Equality and hashing come only from the wrapped delegate, so two wrappers
 * around the same function compare equal and hash alike whatever their kinds.
 */
package app.callbacks2;

import androidx.lifecycle.Observer;

import app.beneficiary.BeneListResultHandler;
import app.beneficiary.DmrSendClickHandler;
import app.beneficiary.ReportResponseHandler;
import app.beneficiary.ResponseHandler;
import upi.DmrUpiReportListener;
import upi.DmrUpiVerifyListener;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.functions.Function1;

// Observer that forwards to a function; kind selects the delegate's concrete type.
public final class LiveDataObserver implements Observer, FunctionAdapter {
    /**
     * Read by every method; 0 to 28 each name a delegate type, and any other value, including 29
     * and negatives, falls to the default DmrUpiReportListener branch.
     */
    public final int kind;
    /**
     * Not null-checked: a null delegate passes every cast, but onChanged, equals and hashCode then
     * throw NullPointerException when they call through it.
     */
    public final Function1 delegate;

    /**
     * Nothing is validated here; a kind that does not match the delegate only shows up later, when
     * one of the casts runs.
     */
    public LiveDataObserver(Function1 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Exposes the wrapped function so another adapter's equals can compare against it. The cast
     * returns the same reference and adds no conversion, but it throws ClassCastException when the
     * delegate is not the type that kind names.
     */
    @Override
    public final Function1 getFunctionDelegate() {
        switch (kind) {
            case 0:
                // Example: with kind 0 the delegate is returned as a MenuActionHandler; a delegate
                // of an unrelated class makes this cast throw before anything is returned.
                return (MenuActionHandler) delegate;
            case 1:
                return (ComplaintActions) delegate;
            case 2:
                return (ComplaintStatusHandler) delegate;
            case 3:
                return (DthCallback) delegate;
            case 4:
                // Kinds 4 and 8 both cast to ClickHandler, so either code works for a ClickHandler
                // delegate and the two behave the same in every method.
                return (ClickHandler) delegate;
            case 5:
                return (EnquiryHandler) delegate;
            case 6:
                return (KycActions) delegate;
            case 7:
                return (LoginCallback) delegate;
            case 8:
                return (ClickHandler) delegate;
            case 9:
                return (MyLedgerHandler) delegate; // MyLedgerHandler
            case 10:
                return (PostpaidHandler) delegate; // PostpaidHandler
            case 11:
                return (PrepaidCallback) delegate; // PrepaidCallback
            case 12:
                return (ProfileActionHandler) delegate; // ProfileActionHandler
            case 13:
                return (SelfBankActionHandler) delegate; // SelfBankActionHandler
            case 14:
                // TopupHandler is the class defined alongside this one; its invoke expects a
                // UiState or a TopupReqModel depending on its own mode.
                return (TopupHandler) delegate;
            case 15:
                return (TopTransMemDebHandler) delegate; // TopTransMemDebHandler
            case 16:
                return (TopupListCallback) delegate; // TopupListCallback
            case 17:
                return (TopupReceiveHandler) delegate; // TopupReceiveHandler
            case 18:
                return (TopupReqHandler) delegate; // TopupReqHandler
            case 19:
                return (TrnReportHandler) delegate; // TrnReportHandler
            case 20:
                return (TrnStatusResponseHandler) delegate; // TrnStatusResponseHandler
            case 21:
                return (UtilityBillHandler) delegate; // UtilityBillHandler
            case 22:
                return (VoucherEntryHandler) delegate; // VoucherEntryHandler
            case 23:
                return (VoucherSumCallback) delegate; // VoucherSumCallback
            case 24:
                // ResponseHandler here is the app.beneficiary type imported above, not the
                // app.callbacks3 class of the same simple name that TopupHandler uses.
                return (ResponseHandler) delegate;
            case 25:
                return (BeneListResultHandler) delegate; // BeneListResultHandler
            case 26:
                return (ReportResponseHandler) delegate; // ReportResponseHandler
            case 27:
                return (DmrSendClickHandler) delegate; // DmrSendClickHandler
            case 28:
                return (DmrUpiVerifyListener) delegate; // DmrUpiVerifyListener
            // Every kind above 28 and every negative kind lands here, so an out-of-range code is
            // treated as a DmrUpiReportListener rather than rejected.
            default:
                return (DmrUpiReportListener) delegate; // DmrUpiReportListener
        }
    }

    /**
     * LiveData calls this with each new value; obj may be null when the LiveData holds null, and
     * it is handed on unchanged.
     */
    @Override
    public final void onChanged(Object obj) {
        // Each branch discards what invoke returns. Any exception the delegate throws propagates
        // out of onChanged to whatever dispatched the value.
        switch (kind) {
            // The casts only change the static type. Once a cast succeeds, the same invoke
            // implementation on the delegate object runs whichever branch is taken.
            case 0: ((MenuActionHandler) delegate).invoke(obj); break;
            case 1: ((ComplaintActions) delegate).invoke(obj); break;
            case 2: ((ComplaintStatusHandler) delegate).invoke(obj); break;
            case 3: ((DthCallback) delegate).invoke(obj); break;
            case 4: ((ClickHandler) delegate).invoke(obj); break;
            case 5: ((EnquiryHandler) delegate).invoke(obj); break;
            case 6: ((KycActions) delegate).invoke(obj); break;
            case 7: ((LoginCallback) delegate).invoke(obj); break;
            // Example: with kind 8 and a ClickHandler delegate, a value v reaches
            // ClickHandler.invoke(v) exactly as it would under kind 4.
            case 8: ((ClickHandler) delegate).invoke(obj); break;
            case 9: ((MyLedgerHandler) delegate).invoke(obj); break; // MyLedgerHandler
            case 10: ((PostpaidHandler) delegate).invoke(obj); break; // PostpaidHandler
            case 11: ((PrepaidCallback) delegate).invoke(obj); break; // PrepaidCallback
            case 12: ((ProfileActionHandler) delegate).invoke(obj); break; // ProfileActionHandler
            case 13: ((SelfBankActionHandler) delegate).invoke(obj); break; // SelfBankActionHandler
            case 14: ((TopupHandler) delegate).invoke(obj); break;
            case 15:((TopTransMemDebHandler) delegate).invoke(obj); break; // TopTransMemDebHandler
            case 16:((TopupListCallback) delegate).invoke(obj); break; // TopupListCallback
            case 17: ((TopupReceiveHandler) delegate).invoke(obj); break; // TopupReceiveHandler
            case 18: ((TopupReqHandler) delegate).invoke(obj); break; // TopupReqHandler
            case 19: ((TrnReportHandler) delegate).invoke(obj); break; // TrnReportHandler
            case 20: ((TrnStatusResponseHandler) delegate).invoke(obj); break; // TrnStatusResponseHandler
            case 21: ((UtilityBillHandler) delegate).invoke(obj); break; // UtilityBillHandler
            case 22: ((VoucherEntryHandler) delegate).invoke(obj); break; // VoucherEntryHandler
            case 23: ((VoucherSumCallback) delegate).invoke(obj); break; // VoucherSumCallback
            case 24: ((ResponseHandler) delegate).invoke(obj); break;
            case 25: ((BeneListResultHandler) delegate).invoke(obj); break; // BeneListResultHandler
            case 26: ((ReportResponseHandler) delegate).invoke(obj); break; // ReportResponseHandler
            case 27: ((DmrSendClickHandler) delegate).invoke(obj); break; // DmrSendClickHandler
            case 28: ((DmrUpiVerifyListener) delegate).invoke(obj); break; // DmrUpiVerifyListener
            // The delegate must be a DmrUpiReportListener here; otherwise the cast fails before
            // invoke is reached.
            default: ((DmrUpiReportListener) delegate).invoke(obj); break; // DmrUpiReportListener
        }
    }

    /**
     * The other object counts as equal only if it is both an Observer and a FunctionAdapter and
     * its delegate equals ours. Its kind is never compared, and null fails the instanceof checks
     * and yields false.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (kind) {
            // Short-circuit order matters: the FunctionAdapter check has to pass before the cast
            // on the right runs, so a plain Observer gives false instead of throwing.
            case 0: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((MenuActionHandler) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 1: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((ComplaintActions) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 2: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((ComplaintStatusHandler) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 3: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((DthCallback) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 4: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((ClickHandler) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 5: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((EnquiryHandler) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 6: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((KycActions) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 7: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((LoginCallback) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            // Example: wrappers with kinds 4 and 8 around one ClickHandler c are equal in both
            // directions, since each side evaluates c.equals(c).
            case 8: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((ClickHandler) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 9: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((MyLedgerHandler) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()); // MyLedgerHandler
            case 10: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((PostpaidHandler) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()); // PostpaidHandler
            case 11: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((PrepaidCallback) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()); // PrepaidCallback
            case 12: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((ProfileActionHandler) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()); // ProfileActionHandler
            case 13: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((SelfBankActionHandler) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()); // SelfBankActionHandler
            // The result rests on TopupHandler's equals, which the shown TopupHandler does not
            // override, so only the very same handler instance matches.
            case 14: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((TopupHandler) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 15: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((TopTransMemDebHandler) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()); // TopTransMemDebHandler
            case 16: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((TopupListCallback) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()); // TopupListCallback
            case 17: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((TopupReceiveHandler) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()); // TopupReceiveHandler
            case 18: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((TopupReqHandler) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()); // TopupReqHandler
            case 19: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((TrnReportHandler) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()); // TrnReportHandler
            case 20: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((TrnStatusResponseHandler) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()); // TrnStatusResponseHandler
            case 21: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((UtilityBillHandler) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()); // UtilityBillHandler
            case 22: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((VoucherEntryHandler) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()); // VoucherEntryHandler
            case 23: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((VoucherSumCallback) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()); // VoucherSumCallback
            case 24: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((ResponseHandler) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 25: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((BeneListResultHandler) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()); // BeneListResultHandler
            case 26: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((ReportResponseHandler) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()); // ReportResponseHandler
            case 27: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((DmrSendClickHandler) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()); // DmrSendClickHandler
            case 28: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((DmrUpiVerifyListener) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()); // DmrUpiVerifyListener
            // The receiver's own cast runs before comparing, so a mismatched kind throws here
            // instead of returning false.
            default: return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && ((DmrUpiReportListener) delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()); // DmrUpiReportListener
        }
    }

    /**
     * Returns the delegate's hash, so wrappers that are equal under equals, which compares
     * delegates, also share a hash code; kind never changes the number.
     */
    @Override
    public final int hashCode() {
        switch (kind) {
            // Example: a kind 0 wrapper around handler h returns h.hashCode(); if h keeps Object's
            // hashCode, that is h's identity hash.
            case 0: return ((MenuActionHandler) delegate).hashCode();
            case 1: return ((ComplaintActions) delegate).hashCode();
            case 2: return ((ComplaintStatusHandler) delegate).hashCode();
            case 3: return ((DthCallback) delegate).hashCode();
            case 4: return ((ClickHandler) delegate).hashCode();
            case 5: return ((EnquiryHandler) delegate).hashCode();
            case 6: return ((KycActions) delegate).hashCode();
            case 7: return ((LoginCallback) delegate).hashCode();
            case 8: return ((ClickHandler) delegate).hashCode();
            case 9: return ((MyLedgerHandler) delegate).hashCode(); // MyLedgerHandler
            case 10: return ((PostpaidHandler) delegate).hashCode(); // PostpaidHandler
            case 11: return ((PrepaidCallback) delegate).hashCode(); // PrepaidCallback
            case 12: return ((ProfileActionHandler) delegate).hashCode(); // ProfileActionHandler
            case 13: return ((SelfBankActionHandler) delegate).hashCode(); // SelfBankActionHandler
            case 14: return ((TopupHandler) delegate).hashCode();
            case 15: return ((TopTransMemDebHandler) delegate).hashCode(); // TopTransMemDebHandler
            case 16: return ((TopupListCallback) delegate).hashCode(); // TopupListCallback
            case 17: return ((TopupReceiveHandler) delegate).hashCode(); // TopupReceiveHandler
            case 18: return ((TopupReqHandler) delegate).hashCode(); // TopupReqHandler
            case 19: return ((TrnReportHandler) delegate).hashCode(); // TrnReportHandler
            case 20: return ((TrnStatusResponseHandler) delegate).hashCode(); // TrnStatusResponseHandler
            case 21: return ((UtilityBillHandler) delegate).hashCode(); // UtilityBillHandler
            case 22: return ((VoucherEntryHandler) delegate).hashCode(); // VoucherEntryHandler
            case 23: return ((VoucherSumCallback) delegate).hashCode(); // VoucherSumCallback
            case 24: return ((ResponseHandler) delegate).hashCode();
            case 25: return ((BeneListResultHandler) delegate).hashCode(); // BeneListResultHandler
            case 26: return ((ReportResponseHandler) delegate).hashCode(); // ReportResponseHandler
            case 27: return ((DmrSendClickHandler) delegate).hashCode(); // DmrSendClickHandler
            case 28: return ((DmrUpiVerifyListener) delegate).hashCode(); // DmrUpiVerifyListener
            // As in every branch, the cast can throw ClassCastException, so hashCode can fail for
            // a kind that does not match the delegate.
            default: return ((DmrUpiReportListener) delegate).hashCode(); // DmrUpiReportListener
        }
    }
}
