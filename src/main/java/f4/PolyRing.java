package f4;

import android.text.TextUtils;

import com.galvilix.activity.ParentActivity;
import com.galvilix.activity.ProfileActivity;

import java.util.HashMap;

import app.menu.ActionType;
import app.report.ChangePassSmsDialog;
import app.sms.RequestSender;
import app.soap.ServiceType;

/**
 * Sends the change asked for in ChangePassSmsDialog through the screen's request sender; the
 * screen's response observer shows the server's message for CHANGE_SMS and CHANGE_PASS. The
 * profile screen answers these on its own sender under its listType ("Setting Changed!", then
 * logout); every other screen on ParentActivity's sender under cmnApiCallType.
 */
public final class PolyRing {
    public final int kind;
    public final ChangePassSmsDialog dialog;
    public final ParentActivity activity;

    public PolyRing(int kind, ChangePassSmsDialog dialog, ParentActivity activity) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * CHANGE_SMS reads key_cur_sms_pass and key_new_sms_pass, CHANGE_PASS key_cur_pass and
     * key_new_pass; the dialog closes before the request goes out.
     */
    public final void applyChange(HashMap params, ActionType funcType) {
        dialog.dismiss();
        RequestSender sender = activity.getSender();
        if (activity instanceof ProfileActivity) {
            ((ProfileActivity) activity).listType = funcType;
            sender = (RequestSender) ((ProfileActivity) activity).viewModel.getValue();
        } else {
            activity.cmnApiCallType = funcType;
        }
        if (funcType == ActionType.CHANGE_SMS) {
            String request = "<REQTYPE>CHSMS</REQTYPE><OLDPIN>" + params.get("key_cur_sms_pass")
                    + "</OLDPIN><NEWPIN>" + params.get("key_new_sms_pass") + "</NEWPIN>";
            sender.send(activity, request, "ChangeSMSPin", ServiceType.SERVICE);
        } else {
            // Escaped as the login escapes its password, so the two stay the same text.
            String request = "<REQTYPE>CHPAS</REQTYPE><OLDPWD>" + TextUtils.htmlEncode(String.valueOf(params.get("key_cur_pass")))
                    + "</OLDPWD><NEWPWD>" + TextUtils.htmlEncode(String.valueOf(params.get("key_new_pass"))) + "</NEWPWD>";
            sender.send(activity, request, "ChangePassword", ServiceType.SERVICE);
        }
    }
}
