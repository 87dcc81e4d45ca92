/*
 * Shows MessageInfo messages in a list, using the same row for the closed view and the dropdown.
 * bindView inflates a row only once, then caches its desc TextView in a DescriptionHolder stored
 * as the view tag, so recycled rows skip findViewById.
 */
package app.logos;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public final class SimpleTextAdapter extends ArrayAdapter {

    /**
     * The constructor sets none of these three fields. The caller must assign them before the list
     * draws, because bindView reads each one.
     */
    public Context context;
    public int layoutResId;
    public ArrayList  items;

    public View bindView(int position, View convertView, ViewGroup parent) {
        DescriptionHolder holder = null;
        MessageInfo  rowItem = (MessageInfo) items.get(position);
        if (convertView == null) {
            // The context must be an Activity, or this cast throws.
            LayoutInflater layoutInflater = ((Activity)context).getLayoutInflater();
            convertView = layoutInflater.inflate(layoutResId,parent,false);
            holder = new DescriptionHolder();
            holder.descText = (TextView) convertView.findViewById(com.galvilix.R.id.desc);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries the holder that was set when it was first inflated.
            holder = (DescriptionHolder) convertView.getTag();
        }
        holder.descText.setText(rowItem.message);
        return convertView;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    public SimpleTextAdapter(Context context, int textView, List descArray) {
        super(context, textView, descArray);
    }

}
