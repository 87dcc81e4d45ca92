package app.callbacks2;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Edit button of the document viewer: closes the viewer and hands the shown document's type back
 * to the screen, which then picks that document again.
 */
public final class BillItemListener implements Function1<Object, Object> {
    public final Dialog dialog;
    public final Function1 callback;
    public final Object type;
    public final int kind;

    public BillItemListener(Dialog dialog, Function1 callback, Object type, int kind) {
        this.dialog = dialog;
        this.callback = callback;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        dialog.dismiss();
        callback.invoke(type);
        return Unit.INSTANCE;
    }
}
