package app.input.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvilix.customViews.SmartInputField;

/**
 * Posted field action chosen by code: 0 focuses and shows the keyboard, 1 hides suggestions, 2
 * updates the layout, anything else resets it.
 */
public final class FieldActionRunnable implements Runnable
{
    public final int action;
    public final SmartInputField inputField;

    public FieldActionRunnable(final SmartInputField inputField, final int action)
    {
        this.action = action;
        this.inputField = inputField;
    }

    @Override
    public void run()
    {
        switch (this.action)
        {
            case 0:
            {
                // Focus the field and bring up the keyboard
                SmartInputField field = this.inputField;
                field.editText.requestFocus();
                final InputMethodManager imm = (InputMethodManager) field.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The input method service may be absent; then focus is still taken but no
                // keyboard is requested.
                if (imm != null) imm.showSoftInput(field.editText, InputMethodManager.SHOW_IMPLICIT);
            }
            break;
            case 1:
            this.inputField.inputView.dismissDropDown();
            break;
            case 2:
            SmartInputField.updateLayout(this.inputField);
            break;
            default:
            SmartInputField.resetLayout(this.inputField);
            break;
        }
    }
}
