/*
 * Narrows a list of TimedValue items to those whose value starts with the typed text, ignoring
 * case, and copies the matches into an ItemListAdapter. All three fields must be set before
 * filtering starts; ItemListAdapter.getFilter does this. Android runs performFiltering off the
 * main thread and publishResults on it.
 */
package app.logos;

import android.widget.Filter;

import app.model.TimedValue;

import java.util.ArrayList;

public final class ListFilter extends Filter {

    public ArrayList sourceItems;
    public ArrayList filteredItems;
    public ItemListAdapter adapter;

    public FilterResults performFiltering(CharSequence constraint) {
        ArrayList originalList = this.sourceItems;
        ArrayList filteredList = this.filteredItems;
        filteredList.clear();
        FilterResults results = new FilterResults();
        // A null or empty constraint keeps every item.
        if (constraint == null || constraint.length() == 0) {
            filteredList.addAll(originalList);
        } else {
            // Both sides are uppercased and the pattern is trimmed, so " ab" becomes "AB", which
            // matches "Abcd" but not "Cab".
            String filterPattern = constraint.toString().toUpperCase().trim();
            for (Object o : originalList) {
                if (((TimedValue) o).value.toUpperCase().startsWith(filterPattern)) {
                    filteredList.add(o);
                }
            }
        }
        results.values = filteredList;
        results.count = filteredList.size();
        return results;
    }
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The results are copied into visibleItems rather than shared, because filteredItems is
        // cleared on the next pass.
        this.adapter.visibleItems.clear();
        if (results != null && results.count > 0) {
            this.adapter.visibleItems.addAll((ArrayList)results.values);
            this.adapter.notifyDataSetChanged();
        }
    }

}
