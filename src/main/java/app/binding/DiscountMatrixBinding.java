package app.binding;

import androidx.appcompat.app.AppCompatActivity;

import app.menu.ActionType;
import app.menu.ScreenType;
import app.model2.NavigationData;
import app.report.ReportListener;

import com.galvilix.activity.ComplaintStatusActivity;
import com.galvilix.activity.MyLedgerActivity;
import com.galvilix.activity.TopupListActivity;
import com.galvilix.activity.TopupReceiveActivity;
import com.galvilix.activity.TrnReportActivity;
import com.galvilix.activity.TrnStatusActivity;
import com.galvilix.activity.VoucherSumActivity;
import com.galvilix.commonDMR.activities.DMRCMNReportActivity;
import com.galvilix.commonUPI.activities.DMRUPIReportActivity;
import com.galvilix.nppDMR.activities.NPPReportActivity;
import com.galvilix.upiCollectDialog.UPIATMReportActivity;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

import launcher.ActivityLauncher;

/**
 * Takes the filters of the report filter dialog (KEY_* values) and opens the report screen of
 * that menu entry with them; the earning report has no screen and goes to the screen callback,
 * which requests it.
 */
public final class DiscountMatrixBinding implements ReportListener {
    public final Function2 screenCallback;
    public final AppCompatActivity activity;
    public final String menuName;
    public final int kind;

    public DiscountMatrixBinding(Function2 screenCallback, AppCompatActivity activity, String menuName, int kind) {
        this.screenCallback = screenCallback;
        this.activity = activity;
        this.menuName = menuName;
        this.kind = kind;
    }

    @Override
    public void onResult(HashMap filters, ScreenType screenType) {
        Class screen;
        switch (screenType.ordinal()) {
            case 37:
            case 38:
            case 39:
                screen = MyLedgerActivity.class;
                break;
            case 40:
                screen = TrnReportActivity.class;
                break;
            case 41:
                screen = TrnStatusActivity.class;
                break;
            case 43:
                screen = TopupReceiveActivity.class;
                break;
            case 44:
                screen = TopupListActivity.class;
                break;
            case 48:
                screen = ComplaintStatusActivity.class;
                break;
            case 54:
                screen = VoucherSumActivity.class;
                break;
            case 61:
                this.screenCallback.invoke(ActionType.EARNING, filters);
                return;
            case 62:
                screen = UPIATMReportActivity.class;
                break;
            case 67:
            case 68:
                screen = NPPReportActivity.class;
                break;
            case 72:
            case 73:
                screen = DMRCMNReportActivity.class;
                break;
            case 75:
                screen = DMRUPIReportActivity.class;
                break;
            default:
                return;
        }
        ActivityLauncher.launch(this.activity, screen, "NAV_DATA", new NavigationData(this.menuName, filters, 2));
    }

    public void onFilterSubmitted(HashMap filters, ScreenType screenType) {
        onResult(filters, screenType);
    }
}
