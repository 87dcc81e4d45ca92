package app.callbacks2;

import androidx.lifecycle.f0_2;

import app.beneficiary.BeneListResultHandler;
import app.beneficiary.DmrSendClickHandler;
import app.beneficiary.ReportResponseHandler;
import app.beneficiary.ResponseHandler;
import upi.DmrUpiReportListener;
import upi.DmrUpiVerifyListener;

// Observer that forwards to a function; kind selects the delegate's concrete type.
public final class LiveDataObserver implements f0_2, ig.f_2 {
    public final int kind;
    public final hg.l_2 delegate;

    public LiveDataObserver(hg.l_2 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final hg.l_2 a() {
        switch (kind) {
            case 0:
                return (MenuActionHandler) delegate;
            // Kinds 4 and 8 both expect a ClickHandler; only the number differs.
            case 1:
                return (ComplaintActions) delegate;
            case 2:
                return (ComplaintStatusHandler) delegate;
            case 3:
                return (DthCallback) delegate;
            case 4:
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
                return (ResponseHandler) delegate;
            case 25:
                return (BeneListResultHandler) delegate; // BeneListResultHandler
            case 26:
                return (ReportResponseHandler) delegate; // ReportResponseHandler
            case 27:
                return (DmrSendClickHandler) delegate; // DmrSendClickHandler
            case 28:
                return (DmrUpiVerifyListener) delegate; // DmrUpiVerifyListener
            // Any kind above 28, or any negative kind, lands here and is cast to
            // DmrUpiReportListener.
            default:
                return (DmrUpiReportListener) delegate; // DmrUpiReportListener
        }
    }

    @Override
    public final void b(Object obj) {
        switch (kind) {
            case 0: ((MenuActionHandler) delegate).h(obj); break;
            case 1: ((ComplaintActions) delegate).h(obj); break;
            case 2: ((ComplaintStatusHandler) delegate).h(obj); break;
            case 3: ((DthCallback) delegate).h(obj); break;
            case 4: ((ClickHandler) delegate).h(obj); break;
            case 5: ((EnquiryHandler) delegate).h(obj); break;
            case 6: ((KycActions) delegate).h(obj); break;
            case 7: ((LoginCallback) delegate).h(obj); break;
            case 8: ((ClickHandler) delegate).h(obj); break;
            case 9: ((MyLedgerHandler) delegate).h(obj); break; // MyLedgerHandler
            case 10: ((PostpaidHandler) delegate).h(obj); break; // PostpaidHandler
            case 11: ((PrepaidCallback) delegate).h(obj); break; // PrepaidCallback
            case 12: ((ProfileActionHandler) delegate).h(obj); break; // ProfileActionHandler
            case 13: ((SelfBankActionHandler) delegate).h(obj); break; // SelfBankActionHandler
            case 14: ((TopupHandler) delegate).h(obj); break;
            case 15:((TopTransMemDebHandler) delegate).h(obj); break; // TopTransMemDebHandler
            case 16:((TopupListCallback) delegate).h(obj); break; // TopupListCallback
            case 17: ((TopupReceiveHandler) delegate).h(obj); break; // TopupReceiveHandler
            case 18: ((TopupReqHandler) delegate).h(obj); break; // TopupReqHandler
            case 19: ((TrnReportHandler) delegate).h(obj); break; // TrnReportHandler
            case 20: ((TrnStatusResponseHandler) delegate).h(obj); break; // TrnStatusResponseHandler
            case 21: ((UtilityBillHandler) delegate).h(obj); break; // UtilityBillHandler
            case 22: ((VoucherEntryHandler) delegate).h(obj); break; // VoucherEntryHandler
            case 23: ((VoucherSumCallback) delegate).h(obj); break; // VoucherSumCallback
            case 24: ((ResponseHandler) delegate).h(obj); break;
            case 25: ((BeneListResultHandler) delegate).h(obj); break; // BeneListResultHandler
            case 26: ((ReportResponseHandler) delegate).h(obj); break; // ReportResponseHandler
            case 27: ((DmrSendClickHandler) delegate).h(obj); break; // DmrSendClickHandler
            case 28: ((DmrUpiVerifyListener) delegate).h(obj); break; // DmrUpiVerifyListener
            default: ((DmrUpiReportListener) delegate).h(obj); break; // DmrUpiReportListener
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on the delegate, never on kind. Two observers wrapping the same
        // delegate with different kinds are equal. The other object must implement both f0_2 and
        // ig.f_2 and expose an equal delegate through a().
        switch (kind) {
            case 0: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((MenuActionHandler) delegate).equals(((ig.f_2) obj).a());
            case 1: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((ComplaintActions) delegate).equals(((ig.f_2) obj).a());
            case 2: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((ComplaintStatusHandler) delegate).equals(((ig.f_2) obj).a());
            case 3: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((DthCallback) delegate).equals(((ig.f_2) obj).a());
            case 4: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((ClickHandler) delegate).equals(((ig.f_2) obj).a());
            case 5: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((EnquiryHandler) delegate).equals(((ig.f_2) obj).a());
            case 6: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((KycActions) delegate).equals(((ig.f_2) obj).a());
            case 7: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((LoginCallback) delegate).equals(((ig.f_2) obj).a());
            case 8: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((ClickHandler) delegate).equals(((ig.f_2) obj).a());
            case 9: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((MyLedgerHandler) delegate).equals(((ig.f_2) obj).a()); // MyLedgerHandler
            case 10: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((PostpaidHandler) delegate).equals(((ig.f_2) obj).a()); // PostpaidHandler
            case 11: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((PrepaidCallback) delegate).equals(((ig.f_2) obj).a()); // PrepaidCallback
            case 12: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((ProfileActionHandler) delegate).equals(((ig.f_2) obj).a()); // ProfileActionHandler
            case 13: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((SelfBankActionHandler) delegate).equals(((ig.f_2) obj).a()); // SelfBankActionHandler
            case 14: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((TopupHandler) delegate).equals(((ig.f_2) obj).a());
            case 15: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((TopTransMemDebHandler) delegate).equals(((ig.f_2) obj).a()); // TopTransMemDebHandler
            case 16: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((TopupListCallback) delegate).equals(((ig.f_2) obj).a()); // TopupListCallback
            case 17: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((TopupReceiveHandler) delegate).equals(((ig.f_2) obj).a()); // TopupReceiveHandler
            case 18: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((TopupReqHandler) delegate).equals(((ig.f_2) obj).a()); // TopupReqHandler
            case 19: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((TrnReportHandler) delegate).equals(((ig.f_2) obj).a()); // TrnReportHandler
            case 20: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((TrnStatusResponseHandler) delegate).equals(((ig.f_2) obj).a()); // TrnStatusResponseHandler
            case 21: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((UtilityBillHandler) delegate).equals(((ig.f_2) obj).a()); // UtilityBillHandler
            case 22: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((VoucherEntryHandler) delegate).equals(((ig.f_2) obj).a()); // VoucherEntryHandler
            case 23: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((VoucherSumCallback) delegate).equals(((ig.f_2) obj).a()); // VoucherSumCallback
            case 24: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((ResponseHandler) delegate).equals(((ig.f_2) obj).a());
            case 25: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((BeneListResultHandler) delegate).equals(((ig.f_2) obj).a()); // BeneListResultHandler
            case 26: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((ReportResponseHandler) delegate).equals(((ig.f_2) obj).a()); // ReportResponseHandler
            case 27: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((DmrSendClickHandler) delegate).equals(((ig.f_2) obj).a()); // DmrSendClickHandler
            case 28: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((DmrUpiVerifyListener) delegate).equals(((ig.f_2) obj).a()); // DmrUpiVerifyListener
            default: return (obj instanceof f0_2 && (obj instanceof ig.f_2)) && ((DmrUpiReportListener) delegate).equals(((ig.f_2) obj).a()); // DmrUpiReportListener
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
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
            default: return ((DmrUpiReportListener) delegate).hashCode(); // DmrUpiReportListener
        }
    }
}
