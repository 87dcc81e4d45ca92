/*
 * Handles the two buttons of a bottom sheet that acts on one top-up request. Both actions dismiss
 * the sheet first, then call submitTopupRequest with the request's order id, amount and wallet
 * type and the text currently in the input field held by the ResponseHandler. The two actions
 * differ only in the status code passed: "1" for action 0 and "9" for any other action.
 */
package app.callbacks2;

import app.callbacks3.ResponseHandler;
import androidx.appcompat.app.AppCompatDialog;
import app.model2.TopupReqModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.functions.Function0;

import com.galvilix.activity.TopReqListActivity;
import com.galvilix.customViews.SmartInputField;

public final class ReqListActions implements Function0 {

    public final int actionId;

    public final BottomSheetDialog dialog;

    public final TopReqListActivity activity;

    public final TopupReqModel request;

    /**
     * Its target field must hold a SmartInputField, since both actions cast it to read the entered
     * text.
     */
    public final ResponseHandler inputHolder;

    public ReqListActions(BottomSheetDialog dialog, TopReqListActivity topReqListActivity, TopupReqModel request, ResponseHandler responseHandler, int i) {
        this.actionId = i;
        this.dialog = dialog;
        this.activity = topReqListActivity;
        this.request = request;
        this.inputHolder = responseHandler;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ResponseHandler responseHandler = this.inputHolder;
        TopupReqModel topupReqModel = this.request;
        AppCompatDialog alertDialogRef = this.dialog;
        switch (i) {
            case 0:
                int i2 = TopReqListActivity.DEFAULT_VALUE;
                // The sheet is dismissed before submitting, so it is gone even if submission
                // fails.
                alertDialogRef.dismiss();
                TopReqListActivity topReqListActivity = this.activity;
                // The text is read at the moment of the click, not when this object was built.
                topReqListActivity.submitTopupRequest(topupReqModel.orderId, topupReqModel.topupAmount, ((SmartInputField) responseHandler.target).getText(), "1", topupReqModel.walletType);
                return unit;
            default:
                int i3 = TopReqListActivity.DEFAULT_VALUE;
                alertDialogRef.dismiss();
                TopReqListActivity topReqListActivity2 = this.activity;
                // Same call as action 0, except that "9" is passed as the status code.
                topReqListActivity2.submitTopupRequest(topupReqModel.orderId, topupReqModel.topupAmount, ((SmartInputField) responseHandler.target).getText(), "9", topupReqModel.walletType);
                return unit;
        }
    }
}
