package app.callbacks2;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import j3.ChipSelectionManager;
import app.callbacks3.SessionCloseCallback;
import y8.CloseListener;

/**
 * Material Components' Chip internals (the Chip's internal OnCheckedChangeListener, which tells
 * the ChipGroup's CheckableGroup selection manager about a check and then calls the listener the
 * app set), which the shrinker merged into CheckedChangeHandler as its default type. Only that
 * library would create or call them, and they read Chip's private listener fields and the
 * package-private CheckableGroup, so these lines are left out of the build. They stand here as
 * they stood in CheckedChangeHandler.onCheckedChanged.
 */
final class CheckedChangeHandlerLibraryParts implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final KeyEvent.Callback owner;

    CheckedChangeHandlerLibraryParts(KeyEvent.Callback owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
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
