/*
 * Matches typed text against a StringSuggestionAdapter's allItems and replaces the adapter's shown
 * items with the matches. Android runs performFiltering off the main thread and publishResults on
 * it, so matching only reads allItems and the adapter changes only in publishResults. The
 * constructor always sets mode 0, the only mode that has filtering code.
 */
package app.logos;

import android.widget.BaseAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class SuggestionFilter extends Filter {

    // 0 filters the strings of a StringSuggestionAdapter, any other value runs search suggestion queries
    public final int mode;
    public BaseAdapter owner;

    public SuggestionFilter(final StringSuggestionAdapter stringSuggestionAdapter) {
        super();
        mode = 0;
        owner = stringSuggestionAdapter;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        // Every mode falls back to Filter's default, which returns the value's toString().
        switch (mode) {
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
                if (s == null || s.length() == 0) {
                    throw null;
                }
                // The text and each item are both lowercased with the default locale, so the match
                // ignores case by that locale's rules.
                String filterString = s.toString().toLowerCase(Locale.getDefault());
                List<String> filterSuggestions = new ArrayList<>(allItems.size());
                Iterator<String> itemIterator = allItems.iterator();
                while (itemIterator.hasNext()) {
                    String item = itemIterator.next();
                    Locale default_locale = Locale.getDefault();
                    String lowercase_item = item.toLowerCase(default_locale);
                    // This is a substring match, so "ban" selects "Urban" as well as "Banana".
                    if (lowercase_item.contains(filterString)) {
                        filterSuggestions.add(item);
                    }
                }
                results.values = filterSuggestions;
                results.count = filterSuggestions.size();
                return results;
            }
        }
        // Mode 1, appcompat's search suggestions, is left out (SuggestionFilterLibraryParts).
        throw new IllegalStateException("Unknown filter mode " + mode);
    }

    @Override
    public final void publishResults(CharSequence cs, FilterResults results) {
        switch (mode) {
            case 0: {
                StringSuggestionAdapter adapter = (StringSuggestionAdapter) this.owner;
                // Null results leave the adapter with an empty list rather than null, so getCount
                // never reads a null list.
                if (results.values != null) {
                    adapter.items = (ArrayList) results.values;
                } else {
                    adapter.items = new ArrayList<>();
                }
                // An empty result invalidates the list instead of reporting a change.
                if (results.count > 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetInvalidated();
                }
                return;
            }
        }
    }

}
