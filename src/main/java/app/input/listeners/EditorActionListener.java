package app.input.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galvilix.customViews.SmartInputField;

/**
 * Handles the keyboard's "Next" action; other actions are left to the default handling.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener
{
    public final SmartInputField inputField;

    public EditorActionListener(final SmartInputField inputField)
    {
        this.inputField = inputField;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event)
    {
        if (actionId == EditorInfo.IME_ACTION_NEXT)
        {
            this.inputField.focusNext();
            // Returning true consumes the action so the default focus move does not also run.
            return true;
        }
        return false;
    }
}
