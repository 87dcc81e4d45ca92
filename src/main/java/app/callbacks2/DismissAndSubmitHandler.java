/*
 * Wraps a bottom sheet, the activity that opened it and the redeem dialog's view binding into a
 * no-argument Kotlin callback. When invoked, it closes the sheet, reads the typed amount from the
 * etRedeemAmt field and hands that string to ParentActivity.redeemDiscount. Every kind value takes
 * this same path.
 */
package app.callbacks2;

import com.galvilix.activity.ParentActivity;
import com.galvilix.customViews.SmartInputField;

import app.callbacks3.DialogRedeemBinding;
import kotlin.jvm.functions.Function0;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatDialog;

// Dismisses the dialog and passes the entered text to the activity.
public final class DismissAndSubmitHandler implements Function0 {
    public final int kind;
    public final BottomSheetDialog dialog;
    public final ParentActivity activity;
    public final DialogRedeemBinding inputHolder;

    public DismissAndSubmitHandler(BottomSheetDialog actionDialog, ParentActivity parentActivity, DialogRedeemBinding itemList, int i) {
        this.kind = i;
        this.dialog = actionDialog;
        this.activity = parentActivity;
        this.inputHolder = itemList;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        DialogRedeemBinding itemList = this.inputHolder;
        ParentActivity parentActivity = this.activity;
        AppCompatDialog alertDialogRef = dialog;
        switch (i) {
            case 0: {
                int noFlags = ParentActivity.NO_FLAGS;
                alertDialogRef.dismiss();
                String text = ((SmartInputField) itemList.etRedeemAmt).getText();
                // Throws NullPointerException if getText returned null, so redeemDiscount only
                // ever receives a non-null string.
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                parentActivity.redeemDiscount(text);
                return Unit.INSTANCE;
            }
            default: {
                int noFlags = ParentActivity.NO_FLAGS;
                alertDialogRef.dismiss();
                String text = ((SmartInputField) itemList.etRedeemAmt).getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                parentActivity.redeemDiscount(text);
                return Unit.INSTANCE;
            }
        }
    }
}
