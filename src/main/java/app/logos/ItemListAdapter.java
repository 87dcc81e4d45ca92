/*
 * Shows TimedValue items in a filterable list, one desc TextView per row. Rows are read from
 * visibleItems, which is filled only by ListFilter.publishResults, so the count stays zero until a
 * filter has run. getFilter builds a fresh ListFilter over the full items list on each call.
 */
package app.logos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.model.TimedValue;

import java.util.ArrayList;

public final class ItemListAdapter extends ArrayAdapter {
    public final Context context;
    public final ArrayList items;
    public final int layoutResId;
    public final ArrayList visibleItems;

    public int getCount() {
        return this.visibleItems.size();
    }
    /**
     * Each call makes a new filter whose source is the live items list, not a copy.
     */
    public Filter getFilter() {
        ListFilter filter = new ListFilter();
        filter.adapter = this;
        filter.sourceItems = this.items;
        filter.filteredItems = new ArrayList(filter.sourceItems);
        return filter;
    }

    public Object getItem(int i) {
        return this.visibleItems.get(i);
    }

    public View getView(int position, View view, ViewGroup parent) {
        try {
            View card;
            if (view == null) {
                // A recycled view is reused as it is; only a null one is inflated.
                view = LayoutInflater.from(this.context).inflate(this.layoutResId, parent, false);
            }
            card = view;
            TimedValue item = null;
            item = (TimedValue) visibleItems.get(position);
            ((TextView) card.findViewById(com.galvilix.R.id.desc)).setText(item.value);
        } catch (Exception e) {
            // Any failure, such as an item that is not a TimedValue, is printed, and the view is
            // returned without new text.
            e.printStackTrace();
        }
        return view;
    }

    public ItemListAdapter(Context context, ArrayList items) {
        // ArrayAdapter receives the full list, but getCount and getItem read visibleItems instead.
        super(context, com.galvilix.R.layout.np_listview_raw, items);
        this.visibleItems = new ArrayList();
        this.context = context;
        this.items = items;
        this.layoutResId = com.galvilix.R.layout.np_listview_raw;
    }
}
