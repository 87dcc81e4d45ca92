package app.input.listeners;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;

/**
 * Click handler for a field's eye icon that switches its text between masked and visible.
 */
public final class PasswordToggleListener implements View.OnClickListener
{
    public final SmartInputField inputField;
    public final boolean numeric;

    public PasswordToggleListener(final SmartInputField inputField, final boolean numeric)
    {
        this.inputField = inputField;
        this.numeric = numeric;
    }

    @Override
    public void onClick(final View v)
    {
        SmartInputField field = this.inputField;
        field.passwordVisible = !field.passwordVisible;

        // Caret and typeface are read before setInputType, which can reset both.
        final int cursorPosition = field.editText.getSelectionEnd();
        final Typeface currentTypeface = field.editText.getTypeface();

        if (!this.numeric)
        {
            field.editText.setInputType(field.passwordVisible ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
        }
        else
        {
            field.editText.setInputType(field.passwordVisible ? (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD));
        }

        // Puts back the typeface saved before the input type change.
        field.editText.setTypeface(currentTypeface);
        // Clamped to [0, text length] so a stale caret can't throw; a caret at 7 in a 5-character
        // field lands at 5.
        field.editText.setSelection(Math.max(0, Math.min(cursorPosition, field.editText.getText().length())));

        field.visibilityToggle.setImageResource(field.passwordVisible ? R.drawable.ic_eye_on : R.drawable.ic_eye_off);

        field.visibilityToggle.animate().rotationBy(360f).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
    }
}
