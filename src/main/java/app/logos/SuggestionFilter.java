package app.logos;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.widget.SuggestionsAdapter;
import androidx.cursoradapter.widget.CursorAdapter;

/**
 * Filter shared by two adapters; mode picks which one owner is and how results are built.
 */
public final class SuggestionFilter extends Filter {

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

    public SuggestionFilter(final StringSuggestionAdapter stringSuggestionAdapter) {
        super();
        mode = 0;
        owner = stringSuggestionAdapter;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        switch (mode) {
            case 1:
                // In mode 1, results are Cursors and the owner turns each into text.
                return ((SuggestionsAdapter) this.owner).convertToString((Cursor) resultValue);
            default:
                return super.convertResultToString(resultValue);
        }
    }

    @Override
    public final FilterResults performFiltering(final CharSequence s) {
        switch (mode) {
            case 0: {
                FilterResults results = new FilterResults();
                ArrayList<String> allItems = ((StringSuggestionAdapter) this.owner).allItems;
                // In mode 0, empty or null input throws instead of returning all items.
                if (s == null || s.length() == 0) {
                    throw null;
                }
                // Matching lowercases both sides with the default locale and looks for a substring
                // anywhere, so "ap" matches "Grape".
                String filterString = s.toString().toLowerCase(Locale.getDefault());
                List<String> filterSuggestions = new ArrayList<>(allItems.size());
                Iterator<String> itemIterator = allItems.iterator();
                while (itemIterator.hasNext()) {
                    String item = itemIterator.next();
                    Locale default_locale = Locale.getDefault();
                    String lowercase_item = item.toLowerCase(default_locale);
                    if (lowercase_item.contains(filterString)) {
                        filterSuggestions.add(item);
                    }
                }
                results.values = filterSuggestions;
                results.count = filterSuggestions.size();
                return results;
            }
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
            case 0: {
                StringSuggestionAdapter adapter = (StringSuggestionAdapter) this.owner;
                // Null values give an empty list, so getCount never hits null.
                if (results.values != null) {
                    adapter.items = (ArrayList) results.values;
                } else {
                    adapter.items = new ArrayList<>();
                }
                if (results.count > 0) {
                    // Invalidates when empty, otherwise just refreshes.
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetInvalidated();
                }
                return;
            }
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
