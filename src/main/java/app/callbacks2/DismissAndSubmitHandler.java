package app.callbacks2;

import com.galvilix.activity.ParentActivity;
import com.galvilix.customViews.SmartInputField;

import app.callbacks3.ItemList;
import app.core2.Supplier;
import dialogs.ActionDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import ui.AlertDialogRef;

// Dismisses the dialog and passes the entered text to the activity.
public final class DismissAndSubmitHandler implements Supplier {
    public final int kind;
    public final ActionDialog dialog;
    public final ParentActivity activity;
    public final ItemList inputHolder;

    /**
     * The ItemList's view must be a SmartInputField, or get() throws ClassCastException.
     */
    public DismissAndSubmitHandler(ActionDialog actionDialog, ParentActivity parentActivity, ItemList itemList, int i) {
        this.kind = i;
        this.dialog = actionDialog;
        this.activity = parentActivity;
        this.inputHolder = itemList;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        ItemList itemList = this.inputHolder;
        ParentActivity parentActivity = this.activity;
        AlertDialogRef alertDialogRef = dialog;
        switch (i) {
            case 0: {
                int noFlags = ParentActivity.NO_FLAGS;
                // The dialog is dismissed before the entered text is read and handed on; both
                // kinds behave identically.
                alertDialogRef.dismiss();
                String text = ((SmartInputField) itemList.view).getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                parentActivity.checkForPhone(text);
                return Unit.INSTANCE;
            }
            default: {
                int noFlags = ParentActivity.NO_FLAGS;
                alertDialogRef.dismiss();
                String text = ((SmartInputField) itemList.view).getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                parentActivity.checkForPhone(text);
                return Unit.INSTANCE;
            }
        }
    }
}
