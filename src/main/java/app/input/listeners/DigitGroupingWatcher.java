package app.input.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvilix.customViews.SmartInputField;

/**
 * Inserts a space after every four characters while typing, e.g. "12345678" becomes "1234 5678".
 */
public final class DigitGroupingWatcher implements TextWatcher
{
    public final SmartInputField inputField;
    public boolean isFormatting;

    public DigitGroupingWatcher(final SmartInputField inputField)
    {
        this.inputField = inputField;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after)
    {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
    {
    }

    @Override
    public void afterTextChanged(final Editable s)
    {
        // setText below fires this watcher again; the flag stops that recursion.
        if (isFormatting) return;
        isFormatting = true;

        // Existing spaces are removed first so groups are rebuilt from scratch on each edit.
        final String cleanString = s.toString().replace(" ", "");
        final StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < cleanString.length(); i++)
        {
            if (i > 0 && i % 4 == 0)
            {
                formatted.append(' ');
            }
            formatted.append(cleanString.charAt(i));
        }

        inputField.editText.setText(formatted.toString());
        // The caret always jumps to the end, so edits in the middle move it.
        inputField.editText.setSelection(inputField.editText.getText().length());
        isFormatting = false;
    }
}
