package app.callbacks2;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.galvilix.activity.KYCActivity;
import com.galvilix.activity.TopupReqActivity;
import com.galvilix.customViews.CommonSpinnerView;

import j3.ChipSelectionManager;
import app.callbacks3.SessionCloseCallback;
import y8.CloseListener;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final KeyEvent.Callback owner;

    public CheckedChangeHandler(KeyEvent.Callback owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                KYCActivity kyc = (KYCActivity) owner;
                int i2 = KYCActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(compoundButton, "v");
                if (z) {
                    ((CommonSpinnerView) kyc.getBinding().spinner).setVisibility(8);
                } else {
                    ((CommonSpinnerView) kyc.getBinding().spinner).setVisibility(0);
                }
                break;
            case 1:
                TopupReqActivity topupReq = (TopupReqActivity) owner;
                int i = TopupReqActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                topupReq.setFormMode(((CommonSpinnerView) topupReq.getBinding().spinner).getSelectedPosition());
                break;
            default:
                Chip chip = (Chip) owner;
                CloseListener closeListener = chip.b0;
                if (closeListener != null) {
                    SessionCloseCallback sessionCloseCallback = (SessionCloseCallback) closeListener;
                    ChipSelectionManager chipSelectionManager = (ChipSelectionManager) sessionCloseCallback.selectionManager;
                    boolean selectChip = z ? chipSelectionManager.selectChip(chip) : chipSelectionManager.deselectChip(chip, chipSelectionManager.selectedChip);
                    if (selectChip) {
                        chipSelectionManager.notifyChanged();
                    }
                }
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.a0;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    break;
                }
                break;
        }
    }
}
