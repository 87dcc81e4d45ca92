/*
 * Handles one-argument results. Kind 0 receives the filter map from the dialog that ClickAction
 * opens and passes it to the report activity's fetchTransactions. Any other kind receives a list
 * of state options and fills the UpiCollectSheet's state spinner, then preselects the member's
 * stored state; a null or empty list only shows a toast.
 */
package app.nav;

import android.util.Log;
import android.widget.Toast;

import com.galvilix.upiCollectDialog.UPIATMReportActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.menu.MemberSession;
import app.model2.SearchOption;

/** Result callback for the report filter dialog and the state list lookup. */
public final class ReportCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    /**
     * For kind 0 this is the ClickAction that opened the dialog; for any other kind it is the
     * UpiCollectSheet.
     */
    public final Object target;

    public ReportCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                // Filter dialog result, passed on to the report activity.
                HashMap<String, String> filters = (HashMap<String, String>) arg;
                // The activity is reached through the clicking action's own target, not passed in
                // directly.
                UPIATMReportActivity activity = (UPIATMReportActivity) ((ClickAction) target).target;
                activity.fetchTransactions((HashMap) filters);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // State list: fills the state picker, or reports that it is missing.
                UpiCollectSheet sheet = (UpiCollectSheet) target;
                List<? extends SearchOption> list = (List<? extends SearchOption>) arg;
                Log.d("STATE_DEBUG", "Received states: " +
                        (list == null ? "NULL" : list.size()));
                // On a null or empty list the spinner is left unchanged.
                if (list == null || list.isEmpty()) {
                    Toast.makeText(sheet.requireActivity(),
                            "State details not fetch, please logout and re-login",
                            Toast.LENGTH_SHORT).show();
                } else {
                    List<String> codes  = new ArrayList<>();
                    List<String> labels = new ArrayList<>();
                    // codes and labels stay parallel by index: each option's secondaryText is the
                    // code and its displayText is the label shown.
                    for (SearchOption option : list) {
                        codes.add(option.secondaryText);
                        labels.add(option.displayText);
                    }
                    sheet.stateSpinner.setOptions((ArrayList) labels, (ArrayList) codes, "");
                    MemberSession session = MemberSession.instance;
                    // Preselection uses the member session's state id converted to a string, so it
                    // must match one of the secondaryText codes.
                    sheet.stateSpinner.selectById(String.valueOf(session.getStateID2()));
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
