/*
 * Turns user actions on the sheet into effects, chosen by kind. Kind 0 handles the close icon,
 * kind 1 handles part events from the adapter, and kinds 2 and above handle the two buttons shown
 * after completion. For a part event it reads the current PaymentState, finds the part with the
 * event's id and forwards that part's amount, OTP and currency to the sheet's listener. A part
 * event with no state, no matching part or no listener returns Unit and does nothing more.
 */
package paymentsheet;

import android.view.View;
import android.widget.Toast;

import kotlin.Unit;

import app.report.DialogHelper;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

import payment.PaymentPart;
import payment.PaymentState;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentSheetClickHandler implements Function1 {

    public final PaymentBottomSheet sheet;

    public final int kind;

    public PaymentSheetClickHandler(PaymentBottomSheet view, int kind) {
        super();
        this.sheet = view;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 is created in onViewCreated, kind 1 is given to the adapter, and kinds 2 and 3
        // are set by PaymentStateRenderer; kind 3 falls into the default branch.
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                PaymentSheetBridge paymentSheetBridge = new PaymentSheetBridge(this.sheet, 1);
                // The dialog receives PaymentSheetBridge kind 1, whose invoke dismisses the sheet;
                // this branch does not dismiss anything itself.
                DialogHelper.showConfirmDialog(this.sheet.requireActivity(), "Are yoy sure, you want to close the window?", true, paymentSheetBridge);
                return Unit.INSTANCE;
            }

            case 1: {
                PaymentEvent event = (PaymentEvent) obj;
                Intrinsics.checkNotNullParameter(event, "event");
                PaymentBottomSheet view = this.sheet;
                // State is read at click time, so the amount and OTP come from the latest state
                // rather than from the event, which carries only partId.
                PaymentState state = (PaymentState) view.getViewModel().state.getValue();
                if (state == null) {
                    return Unit.INSTANCE;
                }
                List parts = state.parts;
                PaymentPart paymentPart;
                if (event instanceof SendOtpEvent) {
                    // Linear search that keeps the first part with a matching partId. With
                    // duplicate ids the earlier part wins, and an unknown id ends in a silent
                    // return.
                    Iterator iterator = parts.iterator();
                    while(true) {
                        if(!iterator.hasNext()) {
                            paymentPart = null;
                            break;
                        }
                        Object element = iterator.next();
                        if(((PaymentPart) element).partId == ((SendOtpEvent) event).partId) {
                            paymentPart = (PaymentPart) element;
                            break;
                        }
                    }
                    if(paymentPart == null) {
                        return Unit.INSTANCE;
                    }
                    PaymentSheetCallbacks paymentSheetCallbacks = view.listener;
                    if(paymentSheetCallbacks == null) {
                        return Unit.INSTANCE;
                    }
                    int partId = ((SendOtpEvent) event).partId;
                    double amount = paymentPart.amount;
                    parts.size();
                    // For example, a SendOtpEvent for partId 1 whose part holds 5000.0 calls
                    // requestOtp(1, 5000.0).
                    paymentSheetCallbacks.requestOtp(partId, amount);
                    return Unit.INSTANCE;
                } else {
                    if(!(event instanceof VerifyOtpEvent)) {
                        // Any PaymentEvent subtype other than SendOtpEvent and VerifyOtpEvent
                        // throws here, so a new event type needs its own branch.
                        throw new NoWhenBranchMatchedException();
                    }
                    Iterator iterator2 = parts.iterator();
                    while(true) {
                        if(!iterator2.hasNext()) {
                            paymentPart = null;
                            break;
                        }
                        Object element2 = iterator2.next();
                        if(((PaymentPart) element2).partId == ((VerifyOtpEvent) event).partId) {
                            paymentPart = (PaymentPart) element2;
                            break;
                        }
                    }
                    if(paymentPart == null) {
                        return Unit.INSTANCE;
                    }
                    // An empty OTP stops here with a short toast (duration 0 is
                    // Toast.LENGTH_SHORT) and never reaches the listener.
                    String otp = paymentPart.otp;
                    if(otp.length() == 0) {
                        Toast.makeText(view.requireContext(), "Please enter OTP", 0).show();
                        return Unit.INSTANCE;
                    }
                    PaymentSheetCallbacks paymentSheetCallbacks2 = view.listener;
                    if(paymentSheetCallbacks2 == null) {
                        return Unit.INSTANCE;
                    }
                    // The amount is sent as String.valueOf of the double, so 5000.0 becomes
                    // "5000.0" and 2000.5 becomes "2000.5".
                    paymentSheetCallbacks2.verifyOtp(((VerifyOtpEvent) event).partId, otp, String.valueOf(paymentPart.amount), paymentPart.currency);
                    return Unit.INSTANCE;
                }
            }

            case 2: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The sheet is asked to close before the listener is told; kind 2 passes false to
                // setReportEnabled.
                this.sheet.dismiss();
                PaymentSheetCallbacks paymentSheetCallbacks = this.sheet.listener;
                if (paymentSheetCallbacks != null) {
                    paymentSheetCallbacks.setReportEnabled(false);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }

            // Kind 3 and any higher kind behave like kind 2 but pass true.
            default: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                this.sheet.dismiss();
                PaymentSheetCallbacks paymentSheetCallbacks = this.sheet.listener;
                if (paymentSheetCallbacks != null) {
                    paymentSheetCallbacks.setReportEnabled(true);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }

}
