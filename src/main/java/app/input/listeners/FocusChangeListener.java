package app.input.listeners;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.galvilix.customViews.SmartInputField;

import format.DigitCounter;
import suggestions.ItemHolder;

import java.util.ArrayList;

/**
 * Focus handler for a field; mode 0 also saves recent digit entries on blur, any other mode
 * collapses an expanded field.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener
{
    public final int mode;
    public final SmartInputField inputField;

    public FocusChangeListener(final SmartInputField inputField, final int mode)
    {
        this.mode = mode;
        this.inputField = inputField;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus)
    {
        switch (this.mode)
        {
            case 0:
            {
                SmartInputField field = this.inputField;
                field.updateBorder(hasFocus);
                field.updateLabel(hasFocus);

                if (!hasFocus)
                {
                    // Keeps digits only, so "98 76-5" is stored as "98765"; input with no digits
                    // is not saved.
                    final String input = field.getText().replaceAll("\\D+", "");

                    if (!input.isEmpty())
                    {
                        // Store the entered digits as the newest entry, keeping at most five
                        final ItemHolder store = field.recentInputs;
                        final String key = DigitCounter.toKey(field.fieldType).concat("");
                        final ArrayList list = store.readList(key);
                        // Removing first keeps entries unique, so re-entering a value moves it to
                        // the front instead of duplicating it.
                        list.remove(input);
                        list.add(0, input);
                        // Capped at five entries: with six after insertion, the oldest one is
                        // dropped.
                        final ArrayList recent = list.size() > 5 ? new ArrayList<>(list.subList(0, 5)) : list;
                        final SharedPreferences.Editor editor = ((SharedPreferences) store.prefs).edit();
                        // Saved as one comma-joined string; this relies on the entries holding
                        // digits only.
                        editor.putString(key, TextUtils.join(",", recent));
                        editor.apply();
                        // The owner may be unset; suggestions are then not refreshed.
                        final FieldHolder holder = (FieldHolder) store.owner;
                        if (holder != null)
                        {
                            holder.inputField.refreshSuggestions();
                        }
                    }
                }
            }
            break;
            default:
            {
                SmartInputField field = this.inputField;
                field.updateBorder(hasFocus);
                field.updateLabel(hasFocus);

                if (!hasFocus && field.expanded)
                {
                    field.setExpanded(false);
                }
            }
            break;
        }
    }
}
