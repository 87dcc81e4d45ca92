/*
 * Implements a labelled dropdown field from an inflated layout: a label, a text showing the
 * current choice, an error line and a rotating icon inside a clickable container. Display texts
 * live in items and their codes live in ids, paired by index, while selectedPosition, selectedItem
 * and selectedValue record the current choice. showDropdown builds a searchable dialog over a copy
 * of the items. Code can also choose by text, by id or by default index; each of those paths
 * updates the shared selection state and calls onItemSelectedListener if it is set.
 * getValidatedValue rejects an empty or placeholder choice and shows a shaking error.
 */
package com.galvilix.customViews;

import app.callbacks2.ClickHandler;
import app.callbacks2.SearchTextWatcher;
import app.input.listeners.SpinnerItemClickListener;
import app.listeners.ClickDispatcher;
import kotlin.text.StringsKt;
import app.theme.ThemeAttrIds;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.OvershootInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CommonSpinnerView extends LinearLayout {
    public static final int DEFAULT_SELECTION = 0;
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Display texts, paired by index with ids. The select methods use a position found in one list
     * to index the other, so the two lists must line up whenever ids is not empty.
     */
    public final ArrayList items;
    public final ArrayList ids;
    /**
     * Working copy of items handed to the dialog's adapter; it is refilled from items each time
     * showDropdown runs.
     */
    public final ArrayList filteredItems;
    public final TextView labelText;
    public final TextView selectedText;
    public final TextView errorText;
    public final RelativeLayout mainContainer;
    public final ImageView dropdownIcon;
    public boolean required;
    /**
     * -1 means nothing has been chosen yet; setHint only shows its hint while this is -1, and
     * clearSelection sets it to 0, not -1.
     */
    public int selectedPosition;
    /**
     * Index applied by setOptions and the constructor; -1 turns it off. When a placeholder is
     * added, it counts the placeholder as index 0.
     */
    public int defaultPosition;
    public String selectedItem;
    public String selectedValue;
    public int nextFieldId;
    /**
     * Called with an empty string when showDropdown finds no items; if it is not set, a toast is
     * shown instead.
     */
    public Function1 clickCallBack;
    public int displayMode;
    public boolean autoOpen;

    public Function3 onItemSelectedListener;

    public CommonSpinnerView(
            final Context context,
            final android.util.AttributeSet attrs
    ) {
        // Mask 4 leaves bit 2 clear (4 & 2 == 0), so attrs is kept.
        this(context, attrs, 4);
    }

    /**
     * Bit 2 of the mask swaps the given ids list for a new empty one; mask 2, for example, leaves
     * ids empty, so selected values fall back to the item text. The empty placeholder string adds
     * no extra first entry.
     */
    public static void setOptionsWithDefaults(CommonSpinnerView commonSpinnerView, ArrayList arrayList, ArrayList arrayList2, int i) {
        if ((i & 2) != 0) {
            arrayList2 = new ArrayList();
        }
        commonSpinnerView.setOptions(arrayList, arrayList2, "");
    }

    public static void setItems(CommonSpinnerView commonSpinnerView, ArrayList arrayList, ArrayList arrayList2, int i) {
        setOptionsWithDefaults(commonSpinnerView, arrayList, arrayList2, i);
    }

    public static void setItems$default(CommonSpinnerView commonSpinnerView, ArrayList arrayList, ArrayList arrayList2, int i) {
        setOptionsWithDefaults(commonSpinnerView, arrayList, arrayList2, i);
    }

    public static void setItemsWithDefaults(CommonSpinnerView commonSpinnerView, ArrayList arrayList, ArrayList arrayList2, int i) {
        setOptionsWithDefaults(commonSpinnerView, arrayList, arrayList2, i);
    }

    public static void populate(CommonSpinnerView commonSpinnerView, ArrayList arrayList, ArrayList arrayList2, int i) {
        setOptionsWithDefaults(commonSpinnerView, arrayList, arrayList2, i);
    }

    /**
     * Scales the container from 96% back to full size on both axes over 350 ms; the overshoot
     * interpolator lets it pass 1.0 briefly before settling.
     */
    public final void animateScale() {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.mainContainer, "scaleX", 0.96f, 1.0f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.mainContainer, "scaleY", 0.96f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ofFloat, ofFloat2);
        animatorSet.setDuration(350L);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.start();
    }

    public final void showDropdown() {
        // The icon turns even when the list is empty and no dialog opens.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.dropdownIcon, "rotation", 0.0f, -90.0f);
        ofFloat.setDuration(250L);
        ofFloat.start();
        ArrayList arrayList = this.items;
        if (!arrayList.isEmpty()) {
            Dialog dialog = new Dialog(getContext());
            // The window feature has to be requested before setContentView, which is why this call
            // comes first.
            dialog.requestWindowFeature(1);
            dialog.setContentView(com.galvilix.R.layout.dialog_spinner_selection);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(17170445);
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                window2.setGravity(17);
            }
            SmartInputField smartInputField = (SmartInputField) dialog.findViewById(com.galvilix.R.id.searchEditText);
            ListView listView = (ListView) dialog.findViewById(com.galvilix.R.id.listView);
            ArrayList arrayList2 = this.filteredItems;
            // filteredItems is reset from items, so a filter left from an earlier opening does not
            // carry over; the adapter shows this list, and the search watcher receives that
            // adapter.
            arrayList2.clear();
            arrayList2.addAll(arrayList);
            ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), com.galvilix.R.layout.item_spinner_text, com.galvilix.R.id.tvSpinner, arrayList2);
            listView.setAdapter(arrayAdapter);
            TextView editText = smartInputField.getEditText();
            editText.addTextChangedListener(new SearchTextWatcher(4, this, arrayAdapter));
            listView.setOnItemClickListener(new SpinnerItemClickListener(this, dialog));
            dialog.show();
            return;
        }
        // With no items there is nothing to pick: the click callback, if set, gets an empty
        // string; otherwise a short toast reports the empty list.
        Function1 function = this.clickCallBack;
        if (function != null) {
            function.invoke("");
        } else {
            Toast.makeText(getContext(), "No Data Found In Dropdown", 0).show();
        }
    }

    public final void reset() {
        clearSelection();
    }

    public final void resetSelection() {
        clearSelection();
    }

    /**
     * Clears the shown text and hides the error but sets the position to 0, not -1;
     * getValidatedValue still rejects the result because selectedItem is now empty.
     */
    public final void clearSelection() {
        this.selectedItem = "";
        this.selectedPosition = 0;
        this.selectedText.setText("");
        this.errorText.setVisibility(8);
    }

    public final void hideError() {
        this.errorText.setVisibility(8);
    }

    public final void triggerClick() {
        this.mainContainer.performClick();
    }

    /**
     * Searches ids for str, ignoring case, and returns false without changing anything when ids is
     * empty or has no match. A match at index i takes items[i] as the shown text, so items must be
     * at least as long as ids.
     */
    public final boolean selectById(String str) {
        ArrayList arrayList = this.ids;
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            boolean z = false;
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                }
                if (StringsKt.equals((String) it.next(), str, true)) {
                    z = true;
                    break;
                }
                i++;
            }
            if (z) {
                this.selectedPosition = i;
                Object obj = this.items.get(i);
                this.selectedItem = (String) obj;
                this.selectedValue = arrayList.isEmpty() ? this.selectedItem : (String) arrayList.get(i);
                this.selectedText.setText(this.selectedItem);
                this.selectedText.setTextColor(getContext().getColor(com.galvilix.R.color.black));
                hideError();
                animateScale();
                // The listener gets the text, the value and the position, in that order.
                Function3 triFunction = this.onItemSelectedListener;
                if (triFunction != null) {
                    triFunction.invoke(this.selectedItem, this.selectedValue, this.selectedPosition);
                }
                return true;
            }
            return false;
        }
        return false;
    }

    public final boolean select(String str) {
        return selectByItem(str);
    }

    public final boolean selectItem(String str) {
        return selectByItem(str);
    }

    public final boolean setSelectedValue(String str) {
        return selectById(str);
    }

    /**
     * Same search, but over items. Example: items ["Select","A","B"] with ids ["-1","10","20"]:
     * selectByItem("b") matches index 2, shows "B" and sets the value to "20"; with ids empty, the
     * value would be "B".
     */
    public final boolean selectByItem(String str) {
        ArrayList arrayList = this.items;
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            boolean z = false;
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                }
                if (StringsKt.equals((String) it.next(), str, true)) {
                    z = true;
                    break;
                }
                i++;
            }
            if (z) {
                this.selectedPosition = i;
                Object obj = arrayList.get(i);
                this.selectedItem = (String) obj;
                ArrayList arrayList2 = this.ids;
                this.selectedValue = arrayList2.isEmpty() ? this.selectedItem : (String) arrayList2.get(i);
                this.selectedText.setText(this.selectedItem);
                this.selectedText.setTextColor(getContext().getColor(com.galvilix.R.color.black));
                hideError();
                animateScale();
                Function3 triFunction = this.onItemSelectedListener;
                if (triFunction != null) {
                    triFunction.invoke(this.selectedItem, this.selectedValue, this.selectedPosition);
                    return true;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    public final String getSelectedItem() {
        return this.selectedItem;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * With no ids, the shown text also serves as the value.
     */
    public final String getSelectedValue() {
        return this.ids.isEmpty() ? this.selectedItem : this.selectedValue;
    }

    public final String getValidatedValue() {
        // Rejected when nothing is chosen, the text is empty, or the text contains "select" in any
        // case; this catches a placeholder such as "Select Bank" but also any real item containing
        // that word.
        if (this.selectedPosition == -1 || this.selectedItem.length() == 0 || StringsKt.contains(this.selectedItem, "select", true)) {
            CharSequence text = this.labelText.getText();
            // The prompt reuses the label with colons removed: the label "Bank:" gives "Please
            // select Bank", and a required label keeps its star, giving "Please select Bank*".
            showError("Please select " + StringsKt.replace(text.toString(), ":", "", false));
            return null;
        }
        hideError();
        return getSelectedValue();
    }

    /**
     * Replaces both lists; a non-empty placeholder goes first with id "-1" so the lists stay
     * aligned. The current selection is not cleared, only reapplied from defaultPosition:
     * placeholder "Select" plus ["A","B"] with defaultPosition 1, for example, selects "A".
     */
    public final void setOptions(ArrayList arrayList, ArrayList arrayList2, String str) {
        this.items.clear();
        this.ids.clear();
        if (str.length() != 0) {
            this.items.add(str);
            this.ids.add("-1");
        }
        this.items.addAll(arrayList);
        this.ids.addAll(arrayList2);
        int i = this.defaultPosition;
        if (i != -1) {
            setDefaultSelection(i);
        }
    }

    public final void showError(String str) {
        this.errorText.setVisibility(0);
        TextView textView = this.errorText;
        textView.setText(str);
        // Shakes the container sideways with shrinking offsets of 20, 15 and 10 pixels over 500
        // ms, ending at rest.
        ObjectAnimator.ofFloat(this.mainContainer, "translationX", 0.0f, 20.0f, -20.0f, 15.0f, -15.0f, 10.0f, -10.0f, 0.0f).setDuration(500L).start();
    }

    /**
     * Out-of-range indexes are ignored. Unlike the select methods, this neither hides the error
     * nor animates, but it still calls the listener.
     */
    public final void setDefaultSelection(int i) {
        ArrayList arrayList = this.items;
        if (i < 0 || i >= arrayList.size()) {
            return;
        }
        this.selectedPosition = i;
        Object obj = arrayList.get(i);
        this.selectedItem = (String) obj;
        ArrayList arrayList2 = this.ids;
        this.selectedValue = arrayList2.isEmpty() ? this.selectedItem : (String) arrayList2.get(i);
        this.selectedText.setText(this.selectedItem);
        this.selectedText.setTextColor(getContext().getColor(com.galvilix.R.color.black));
        Function3 triFunction = this.onItemSelectedListener;
        if (triFunction != null) {
            triFunction.invoke(this.selectedItem, this.selectedValue, this.selectedPosition);
        }
    }

    public final void setHint(String str) {
        // Only applied while nothing is selected, so a hint set after a selection does not replace
        // the chosen text.
        if (this.selectedPosition == -1) {
            this.selectedText.setText(str);
            this.selectedText.setTextColor(getContext().getColor(com.galvilix.R.color.lightGray));
        }
    }

    /**
     * All colons are removed before one is appended, so the HTML replacement inserts exactly one
     * red star. required must be set before this call, because setRequired does not redraw the
     * label.
     */
    public final void setLabel(String str) {
        if (!TextUtils.isEmpty(str)) {
            str = StringsKt.replace(str, ":", "", false);
        } else {
            str = "Label";
        }
        String str2 = str + ':';
        if (this.required) {
            this.labelText.setText(Html.fromHtml(StringsKt.replace(str2, ":", "<font color='#FF0000'>*</font>:", false)));
        } else {
            this.labelText.setText(str2);
        }
    }

    public final void setNextFieldId(int i) {
        this.nextFieldId = i;
    }

    public final void setOnItemClickCallListener(Function1 function) {
        this.clickCallBack = function;
    }

    public final void setOnItemSelectedListener(Function3 triFunction) {
        this.onItemSelectedListener = triFunction;
    }

    public final void setRequired(boolean z) {
        this.required = z;
    }

    public CommonSpinnerView(
            final Context context,
            final android.util.AttributeSet attrs, int i) {
        // Bit 2 of the mask drops attrs, both for the superclass and for the attribute reading
        // below.
        super(context, (i & 2) != 0 ? null : attrs, 0);
        AttributeSet attributeSet = (i & 2) != 0 ? null : attrs;
        this.items = new ArrayList();
        this.ids = new ArrayList();
        this.filteredItems = new ArrayList();
        this.selectedItem = "";
        this.selectedValue = "";
        this.selectedPosition = -1;
        this.defaultPosition = -1;
        this.nextFieldId = -1;
        setOrientation(1);
        // Inflated straight into this layout, so the child lookups below search this view.
        LayoutInflater.from(context).inflate(com.galvilix.R.layout.view_common_spinner, this, true);
        View findViewById = findViewById(com.galvilix.R.id.labelText);
        this.labelText = (TextView) findViewById;
        View findViewById2 = findViewById(com.galvilix.R.id.selectedText);
        this.selectedText = (TextView) findViewById2;
        View findViewById3 = findViewById(com.galvilix.R.id.errorText);
        this.errorText = (TextView) findViewById3;
        View findViewById4 = findViewById(com.galvilix.R.id.dropdownIcon);
        this.dropdownIcon = (ImageView) findViewById4;
        View findViewById5 = findViewById(com.galvilix.R.id.mainContainer);
        this.mainContainer = (RelativeLayout) findViewById5;
        if (attributeSet != null) {
            // Attributes are read by index from ThemeAttrIds.statusAttrs: 6 is the label, 2 the
            // hint, 1 the display mode, 7 the next field id, 3 auto-open, 8 required, 0 the
            // default index, 5 the item array and 4 the id array.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, ThemeAttrIds.statusAttrs);
            String string = obtainStyledAttributes.getString(6);
            if (string == null) {
                string = "";
            }
            String string2 = obtainStyledAttributes.getString(2);
            String str = string2 != null ? string2 : "";
            this.displayMode = obtainStyledAttributes.getInt(1, 0);
            this.nextFieldId = obtainStyledAttributes.getResourceId(7, -1);
            this.autoOpen = obtainStyledAttributes.getBoolean(3, false);
            // required is read before setLabel runs, so the star appears; the arrays are loaded
            // before setDefaultSelection, so the index can be checked against them.
            this.required = obtainStyledAttributes.getBoolean(8, false);
            this.defaultPosition = obtainStyledAttributes.getInt(0, -1);
            int resourceId = obtainStyledAttributes.getResourceId(5, 0);
            if (resourceId != 0) {
                String[] stringArray = getResources().getStringArray(resourceId);
                CollectionsKt.addAll(this.items, stringArray);
            }
            int resourceId2 = obtainStyledAttributes.getResourceId(4, 0);
            if (resourceId2 != 0) {
                String[] stringArray2 = getResources().getStringArray(resourceId2);
                CollectionsKt.addAll(this.ids, stringArray2);
            }
            setLabel(string);
            // The hint is set before the default selection, which then replaces it when
            // defaultPosition is in range.
            setHint(str);
            int i2 = this.defaultPosition;
            if (i2 != -1) {
                setDefaultSelection(i2);
            }
            // The TypedArray is recycled only after all of its reads.
            obtainStyledAttributes.recycle();
        }
        // The listener is attached before autoOpen is checked, so the performClick in triggerClick
        // reaches it.
        this.mainContainer.setOnClickListener(new ClickDispatcher(4, new ClickHandler(8, this)));
        if (this.autoOpen) {
            triggerClick();
        }
    }
}
