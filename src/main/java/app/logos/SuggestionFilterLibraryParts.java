package app.logos;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Filter;

import androidx.appcompat.widget.SuggestionsAdapter;
import androidx.cursoradapter.widget.CursorAdapter;

/**
 * androidx.cursoradapter's CursorFilter over appcompat's SearchView SuggestionsAdapter (mode 1):
 * the shrinker merged it into {@link SuggestionFilter}. Only appcompat's SearchView would create
 * or call it; SuggestionsAdapter is package-private in every served appcompat, and these lines are
 * left out of the build.
 */
public final class SuggestionFilterLibraryParts extends Filter {

    // 0 filters the strings of a StringSuggestionAdapter, any other value runs search suggestion queries
    public final int mode;
    public BaseAdapter owner;

    /**
     * Mode 1 leaves owner unset, so it must be assigned before filtering.
     */
    public SuggestionFilter() {
        super();
        mode = 1;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        switch (mode) {
            case 1:
                // In mode 1, results are Cursors and the owner turns each into text.
                return ((SuggestionsAdapter) this.owner).convertToString((Cursor) resultValue);
        }
    }

    @Override
    public final FilterResults performFiltering(final CharSequence s) {
        switch (mode) {
            default: {
                SuggestionsAdapter suggestionsAdapter = (SuggestionsAdapter) this.owner;
                View view = suggestionsAdapter.mSearchView;
                // A null query becomes an empty string.
                String used_arg_str = s == null ? "" : s.toString();
                Cursor cursor = null;
                // The query runs only while the view and its window are visible (0 is
                // View.VISIBLE); otherwise no results.
                if (view.getVisibility() == 0 && view.getWindowVisibility() == 0) {
                    try {
                        cursor = suggestionsAdapter.getSearchManagerSuggestions(suggestionsAdapter.mSearchable, used_arg_str, 50);
                        if (cursor != null) {
                            // The count is read here, so the cursor's work runs on the filter
                            // thread, not during publishing.
                            cursor.getCount();
                        } else {
                            cursor = null;
                        }
                    } catch (RuntimeException e) {
                        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", (Throwable) e);
                        cursor = null;
                    }
                }
                FilterResults filterResults = new FilterResults();
                if (cursor != null) {
                    filterResults.count = cursor.getCount();
                    filterResults.values = cursor;
                } else {
                    filterResults.count = 0;
                    filterResults.values = null;
                }
                return filterResults;
            }
        }
    }

    @Override
    public final void publishResults(CharSequence cs, FilterResults results) {
        switch (mode) {
            default: {
                CursorAdapter cursorAdapter = (CursorAdapter) this.owner;
                Cursor oldCursor = cursorAdapter.getCursor();
                Object newValues = (results.values);
                if (newValues != null) {
                    // A cursor is passed on only when it is non-null and differs from the current
                    // one.
                    if (newValues != oldCursor) {
                        Cursor newCursor = (Cursor)newValues;
                        ((SuggestionsAdapter) cursorAdapter).changeCursor(newCursor);
                    }
                }
                return;
            }
        }
    }
}
