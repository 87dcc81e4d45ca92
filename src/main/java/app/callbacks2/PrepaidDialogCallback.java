/*
 * Runs a follow-up on the Prepaid screen when a message dialog is dismissed; the mode given at
 * construction picks which one. Mode 0 reopens the operator picker with a mode-1 PrepaidCallback,
 * mode 1 switches the screen to browse views, and any other mode switches only while
 * host.rechargeType is OPERATOR_CHECK.
 */
package app.callbacks2;

import app.adapter.OperatorAdapter;
import app.data.OperatorDialogs;
import com.galvilix.activity.Prepaid;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback implementations for Prepaid dialog dismiss handlers.
 */
public final class PrepaidDialogCallback implements Function0 {
    public final int mode;
    public final Prepaid host;

    public PrepaidDialogCallback(Prepaid host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // Opens the operator picker
                int defaultValue = Prepaid.defaultValue;
                Prepaid prepaid = host;
                ArrayList operators = prepaid.circleList;
                PrepaidCallback selectionCallback = new PrepaidCallback(prepaid, 1);
                ActionDispatcher2 pulseHost = new ActionDispatcher2(4, prepaid);
                OperatorDialogs.show(prepaid, operators, new OperatorAdapter(prepaid, "pr", operators, selectionCallback, pulseHost));
                return Unit.INSTANCE;
            }
            case 1: {
                int defaultValue = Prepaid.defaultValue;
                host.showBrowseViews();
                return Unit.INSTANCE;
            }
            default: {
                // PrepaidCallback passes mode 2 after a failed response code; limiting the switch
                // to operator checks leaves every other flow on its current view.
                if (host.rechargeType == ServiceType.OPERATOR_CHECK) {
                    host.showBrowseViews();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
