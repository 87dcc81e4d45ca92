/*
 * Offers string suggestions, narrowed by a SuggestionFilter. items is what the list shows, and the
 * filter replaces it. allItems is a copy taken at construction, and every filter pass searches it.
 */
package app.logos;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;

public final class StringSuggestionAdapter extends ArrayAdapter implements Filterable {

    public ArrayList items;
    public final ArrayList allItems;
    public SuggestionFilter filter;

    public int getCount() {
        return items.size();
    }

    public Filter getFilter() {
        // The filter is created once and reused, so every lookup goes through the same instance.
        if (this.filter == null) {
            this.filter = new SuggestionFilter(this);
        }
        return this.filter;
    }

    public Object getItem(int i) {
        return (String)this.items.get(i);
    }


    public StringSuggestionAdapter(Context context, ArrayList list) {
        super(context, com.galvilix.R.layout.np_listview_raw, com.galvilix.R.id.desc, list);
        items = list;
        allItems = new ArrayList<>(list);
    }
}
