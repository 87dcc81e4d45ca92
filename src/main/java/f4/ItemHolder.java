package f4;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.galvilix.customViews.SmartInputField;

/**
 * Views of the all-reports screen (activity_all_report): the search field and the report menu list. The screen looks the views up itself and hands them to the constructor.
 */
public final class ItemHolder {
    public final LinearLayout rootLayout;

    public final SmartInputField etSearch;

    public final RecyclerView rvReportMenus;

    public ItemHolder(LinearLayout rootLayout, SmartInputField etSearch, RecyclerView rvReportMenus) {
        this.rootLayout = rootLayout;
        this.etSearch = etSearch;
        this.rvReportMenus = rvReportMenus;
    }
}
