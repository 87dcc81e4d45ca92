package app.nav;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import kotlin.jvm.internal.Ref;

/**
 * Button listener of the Paytm UPI activation dialog; kind 1 is its Share button, which hands the
 * activation link held in the ObjectRef to any app that can send text.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogActionListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 1: {
                String link = (String) ((Ref.ObjectRef) this.first).element;
                Activity activity = (Activity) this.second;
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, link);
                activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
                return;
            }
            default:
                dialog.dismiss();
        }
    }
}
