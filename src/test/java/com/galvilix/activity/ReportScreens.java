package com.galvilix.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.LoginActions;
import app.report.FilterReportDialog;

import com.galvilix.Phone;
import com.galvilix.customViews.SmartInputField;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** What the report job tests share: signing in, the report menu, and the rows a screen shows. */
final class ReportScreens {
    private ReportScreens() {
    }

    /** Signs in through the login screen; the home screen it starts. */
    static Intent signIn(String user, String password) throws Exception {
        Phone.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((SmartInputField) login.getBinding().etUsername).setText(user);
        ((SmartInputField) login.getBinding().etPassword).setText(password);
        new LoginActions(login, 1).invoke();
        return Phone.nextStarted();
    }

    /** Signs in through the login screen and opens the report menu. */
    static AllReportActivity signInAndOpenReports(String user, String password) throws Exception {
        signIn(user, password);
        return Robolectric.buildActivity(AllReportActivity.class).setup().get();
    }

    /** Taps entry N of the report menu; the filter dialog it opens, if any. */
    static FilterReportDialog tapEntry(AllReportActivity reports, int entry) throws Exception {
        RecyclerView menu = (RecyclerView) reports.allReportBinding.rvReportMenus;
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 1920);
        Phone.tap(menu.findViewHolderForAdapterPosition(entry).itemView);
        ShadowLooper.idleMainLooper();
        return (FilterReportDialog) reports.getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
    }

    /** The transaction report of 1 to 14 December 2026 from the reports screen, its rows laid out. */
    static TrnReportActivity transactionReport(AllReportActivity reports) throws Exception {
        FilterReportDialog filter = tapEntry(reports, 2);
        filter.fromDate = "01/12/2026";
        filter.toDate = "14/12/2026";
        Phone.tap(filter.getBinding().btnSubmit);
        TrnReportActivity report = next(TrnReportActivity.class);
        rows(report);
        return report;
    }

    /** The screen the app started next. */
    static <T extends Activity> T next(Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, Phone.nextStarted()).setup().get();
    }

    /**
     * The texts of each row of the screen's list (rvReport) once the server has answered, or, if
     * it answered with a message, that message (tvError) as the only row.
     */
    static List<String> rows(Activity screen) throws Exception {
        RecyclerView list = screen.findViewById(com.galvilix.R.id.rvReport);
        TextView error = screen.findViewById(com.galvilix.R.id.tvError);
        Phone.until(() -> list.getAdapter() != null || error.getText().length() != 0);
        List<String> rows = new ArrayList<>();
        if (list.getAdapter() == null) {
            rows.add(error.getText().toString());
            return rows;
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows;
    }

    /** The visible texts in a view, joined by " | ". */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String inner = texts(((ViewGroup) view).getChildAt(i));
                if (!inner.isEmpty()) {
                    out.append(out.length() == 0 ? "" : " | ").append(inner);
                }
            }
        }
        return out.toString();
    }
}
