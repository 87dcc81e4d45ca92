/*
 * Walks an Android view tree depth first and turns visible text into ReceiptItem label/value rows.
 * collectFields recurses through view groups and appends every row to one shared list. Views are
 * visited in layout order, so a "value_" view fills the most recent label row added before it.
 * extractFields is the entry point. It runs the walk on a fresh list and returns a filtered copy
 * without rows whose value is blank or "N/A".
 */
package app.receipt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.galvilix.customViews.SmartTextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public abstract class ReceiptFieldCollector {
    /**
     * Order matters because the first separator found anywhere in the text wins. "Date: 01/02"
     * contains ":" before "/" is tried, so it splits into "Date" and "01/02".
     */
    public static final List<String> separators = CollectionsKt.listOf(new String[]{":", "|", ",", ";", "-", "/"});

    // A TextView's tag steers how it is read: "ignore_" skips it, "label_" adds a label awaiting a value,
    // "value_" fills the last label without a value, "status_" adds a status row and "single_" splits
    // "label<separator>value" text. Untagged views use the content description as the label.
    public static final void collectFields(View view, ArrayList list) {
        // A GONE view is skipped together with its whole subtree; INVISIBLE views are still read.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        // Reads the view's own label and text, trims both and drops one trailing ":" from the
        // label. It adds a row only when both are non-empty and does no duplicate check. It
        // returns without visiting any children.
        if (view instanceof SmartTextView) {
            SmartTextView smartTextView = (SmartTextView) view;
            String label = smartTextView.getLabel();
            Intrinsics.checkNotNullExpressionValue(label, "getLabel(...)");
            String fieldLabel = StringsKt.removeSuffix(StringsKt.trim(label).toString(), ":");
            String text = smartTextView.getText();
            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
            String fieldValue = StringsKt.trim(text).toString();
            if (fieldLabel.length() > 0 && fieldValue.length() > 0) {
                list.add(new ReceiptItem(fieldLabel, fieldValue));
            }
            return;
        }
        // Buttons are TextView subclasses, so they must be excluded here, before the TextView
        // handling further down would read their captions as fields.
        if (view instanceof MaterialButton) {
            return;
        }
        if (view instanceof ImageButton) {
            return;
        }
        if (view instanceof Button) {
            return;
        }
        if (view instanceof ImageView) {
            return;
        }
        // Children are visited in index order, which fixes the order of rows in the list.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View child = group.getChildAt(index);
                Intrinsics.checkNotNullExpressionValue(child, "getChildAt(...)");
                collectFields(child, list);
            }
            return;
        }
        if (!(view instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) view;
        Object tag = textView.getTag();
        String tagString;
        String tagText;
        // The tag can be any object; its toString() is trimmed, and a missing tag becomes "" so
        // untagged views skip the tagged branch.
        if (tag != null && (tagString = tag.toString()) != null) {
            tagText = StringsKt.trim(tagString).toString();
        } else {
            tagText = null;
        }
        if (tagText == null) {
            tagText = "";
        }
        if (tagText.length() > 0) {
            CharSequence taggedText = textView.getText();
            String taggedString;
            String trimmedText;
            if (taggedText != null && (taggedString = taggedText.toString()) != null) {
                trimmedText = StringsKt.trim(taggedString).toString();
            } else {
                trimmedText = null;
            }
            if (trimmedText == null) {
                trimmedText = "";
            }
            // Tagged views with empty text add nothing, even for "single_" and "status_". Prefix
            // tests below ignore case.
            if (trimmedText.length() == 0 || StringsKt.startsWith(tagText, "ignore_", true)) {
                return;
            }
            if (StringsKt.startsWith(tagText, "label_", true)) {
                // A tag that is just "label_" with nothing after it is ignored.
                if (StringsKt.trim(StringsKt.substringAfter(tagText, "label_", tagText)).toString().length() == 0) {
                    return;
                }
                // The label row gets an empty value so a later "value_" view can fill it. It is
                // skipped when any existing row already has the same trimmed label, ignoring case,
                // even if that row already has a value.
                String labelText = StringsKt.removeSuffix(trimmedText, ":");
                int size = list.size();
                boolean exists = false;
                for (int index = 0; index < size; index++) {
                    ReceiptItem item = (ReceiptItem) list.get(index);
                    if (StringsKt.equals(StringsKt.trim(item.label).toString(), StringsKt.trim(labelText).toString(), true)) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    list.add(new ReceiptItem(labelText, ""));
                }
                return;
            }
            if (StringsKt.startsWith(tagText, "value_", true)) {
                if (StringsKt.trim(StringsKt.substringAfter(tagText, "value_", tagText)).toString().length() == 0) {
                    return;
                }
                // Scans from the end for the most recent row with an empty value. After
                // previous(), nextIndex() is that row's index. For [A=x, B="", C=""] this gives 2,
                // so C is filled. If no row is empty, the value is dropped.
                ListIterator iterator = list.listIterator(list.size());
                int emptyIndex = -1;
                while (iterator.hasPrevious()) {
                    if (((ReceiptItem) iterator.previous()).value.length() == 0) {
                        emptyIndex = iterator.nextIndex();
                        break;
                    }
                }
                if (emptyIndex != -1) {
                    ReceiptItem item = (ReceiptItem) list.get(emptyIndex);
                    if (item.value.length() == 0) {
                        list.set(emptyIndex, new ReceiptItem(item.label, trimmedText));
                    }
                }
                return;
            }
            if (StringsKt.startsWith(tagText, "status_", true)) {
                if (StringsKt.trim(StringsKt.substringAfter(tagText, "status_", tagText)).toString().length() == 0) {
                    return;
                }
                // Every status view adds its own "Status" row with no duplicate check, so two
                // status views give two rows.
                String statusText = StringsKt.removeSuffix(trimmedText, ":");
                list.add(new ReceiptItem("Status", statusText));
                return;
            }
            // Unlike the other prefixes, no text is required after "single_".
            if (StringsKt.startsWith(tagText, "single_", true)) {
                String separator = null;
                Iterator<String> iterator = separators.iterator();
                while (iterator.hasNext()) {
                    String candidate = iterator.next();
                    if (StringsKt.contains(trimmedText, candidate, false)) {
                        separator = candidate;
                        break;
                    }
                }
                if (separator != null) {
                    // Splits on every occurrence, but only the first two parts are kept, so
                    // "a:b:c" gives label "a" and value "b". Text with no listed separator adds
                    // nothing.
                    List parts = StringsKt.split(trimmedText, new String[]{separator}, false, 0);
                    if (parts.size() < 2) {
                        return;
                    }
                    list.add(new ReceiptItem(StringsKt.trim((String) parts.get(0)).toString(),
                            StringsKt.trim((String) parts.get(1)).toString()));
                }
                return;
            }
        }
        // Untagged views and tags that match none of the prefixes end up here, with the content
        // description used as the label.
        CharSequence contentDescription = textView.getContentDescription();
        String descriptionString;
        String description;
        if (contentDescription != null && (descriptionString = contentDescription.toString()) != null) {
            description = StringsKt.trim(descriptionString).toString();
        } else {
            description = null;
        }
        String value = null;
        CharSequence text = textView.getText();
        if (text != null) {
            String textString = text.toString();
            if (textString != null) {
                value = StringsKt.trim(textString).toString();
            }
        }
        if (value == null || value.length() == 0) {
            return;
        }
        // A labelled row is skipped when a row with the same trimmed label and value already
        // exists, compared ignoring case.
        if (description != null && description.length() != 0) {
            boolean exists = false;
            int size = list.size();
            for (int index = 0; index < size; index++) {
                ReceiptItem item = (ReceiptItem) list.get(index);
                if (StringsKt.equals(StringsKt.trim(item.label).toString(), StringsKt.trim(description).toString(), true)
                        && StringsKt.equals(StringsKt.trim(item.value).toString(), StringsKt.trim(value).toString(), true)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                list.add(new ReceiptItem(description, value));
            }
        } else {
            // With no description the row gets an empty label. It is deduplicated only against
            // other unlabelled rows with the same value.
            boolean exists = false;
            int size = list.size();
            for (int index = 0; index < size; index++) {
                ReceiptItem item = (ReceiptItem) list.get(index);
                if (item.label.length() == 0
                        && StringsKt.equals(StringsKt.trim(item.value).toString(), StringsKt.trim(value).toString(), true)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                list.add(new ReceiptItem("", value));
            }
        }
    }

    /**
     * The filter drops label rows that no "value_" view filled and rows whose value is exactly
     * "N/A". The "N/A" check is case-sensitive, so "n/a" is kept.
     */
    public static final ArrayList extractFields(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        ArrayList arrayList = new ArrayList();
        collectFields(rootView, arrayList);
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            ReceiptItem receiptItem = (ReceiptItem) obj;
            if (!StringsKt.isBlank(receiptItem.value) && !Intrinsics.areEqual(receiptItem.value, "N/A")) {
                arrayList2.add(obj);
            }
        }
        return arrayList2;
    }
}
