package app.payment;

import com.nornenix.NPUtilityDetails;

import app.callbacks3.BillActionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Positive button of a confirmation dialog, by kind. Kind 18: the bill payment of the utility
 * screen, confirmed from the bill details dialog of page; it is sent as the pay button sends it.
 */
public final class LogoServiceCallback implements Function0 {
    public final int kind;
    public final NPUtilityDetails details;
    public final String page;

    public LogoServiceCallback(int kind, NPUtilityDetails details, String page) {
        this.kind = kind;
        this.details = details;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        new BillActionListener(details, 1).onClick(null);
        return Unit.INSTANCE;
    }
}
