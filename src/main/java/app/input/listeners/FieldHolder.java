package app.input.listeners;

import com.galvilix.customViews.SmartInputField;

/**
 * Wraps a field so it can be stored as the owner of a recent-inputs store.
 */
public final class FieldHolder
{
    public final SmartInputField inputField;

    public FieldHolder(final SmartInputField inputField)
    {
        this.inputField = inputField;
    }
}
