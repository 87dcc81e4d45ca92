package app.callbacks2;

import app.menu.ActionType;
import app.sms.RequestSender;
import app.soap.ServiceType;

import com.galvilix.activity.TopReqListActivity;
import com.galvilix.activity.VoucherSumActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when a success dialog is closed and reloads the screen's list: kind 2 asks again for the
 * top-up requests awaiting action, kind 5 repeats the voucher report with the screen's filter.
 */
public final class DialogUtils implements Function0 {
    public final int kind;
    public final Object activity;

    public DialogUtils(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        if (kind == 2) {
            TopReqListActivity listActivity = (TopReqListActivity) activity;
            listActivity.requestList.clear();
            listActivity.requestType = ActionType.OTHER;
            RequestSender.send((RequestSender) listActivity.viewModel.getValue(), listActivity, "<REQTYPE>GTRL</REQTYPE>", "GetTopupRequestList", ServiceType.SERVICE, false, 48);
        } else {
            VoucherSumActivity sumActivity = (VoucherSumActivity) activity;
            sumActivity.fetchVoucherReport(sumActivity.navData.extraData);
        }
        return Unit.INSTANCE;
    }
}
