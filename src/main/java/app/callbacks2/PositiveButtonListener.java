package app.callbacks2;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

/**
 * Hands the selection of a Material date picker (the chosen day in UTC milliseconds) to a
 * function when OK is pressed.
 */
public final class PositiveButtonListener implements MaterialPickerOnPositiveButtonClickListener<Object> {
    public final Function1 action;
    public final int kind;

    public PositiveButtonListener(Function1 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onPositiveButtonClick(Object selection) {
        action.invoke(selection);
    }
}
