/*
 * Static helpers that build and show modal dialogs, plus a factory for the report filter dialog.
 * The three core builders inflate the same validation layout and look up its icon, title, message
 * and button views. They fill those views per call, make the window transparent and full-width,
 * play a scale animation on the content and then show the dialog. Any exception on the way,
 * including a missing view, ends in a short toast with the exception message instead of a dialog.
 * The status builder also dismisses and clears the shared progress dialog first, and the remaining
 * public methods forward their arguments unchanged to one of the three builders.
 */
package app.report;

import app.callbacks2.BillParserTask;
import app.callbacks3.DialogDismissListener;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvilix.R;

import kotlin.jvm.functions.Function0;
import app.data.ProgressDialogHelper;
import app.listeners.ClickDispatcher;
import app.menu.ScreenType;
import kotlin.jvm.internal.Intrinsics;

public final class DialogHelper {
    /**
     * Packs the navigation type, a fixed isPast flag of true and the SPTP string into the argument
     * bundle, so the returned fragment reads them from its arguments; a null for either parameter
     * throws before any dialog is created.
     */
    public static FilterReportDialog newInstance(ScreenType navType, String sptp) {
        Intrinsics.checkNotNullParameter(navType, "navType");
        Intrinsics.checkNotNullParameter(sptp, "sptp");
        FilterReportDialog dialog = new FilterReportDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("nav_type", navType);
        bundle.putBoolean("isPast", true);
        bundle.putString("SPTP", sptp);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Shows a two-button confirmation. The confirm button runs a task built from onConfirm and
     * this dialog, and the cancel button runs a dismiss listener on the same dialog. onConfirm
     * itself is not null-checked here.
     */
    public static void showConfirmDialog(Context context, String message, boolean showTitle, Function0 onConfirm) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        try {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_validation);
            // Neither a back press nor an outside tap closes the dialog, so its buttons are the
            // only way out.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            View findViewById = dialog.findViewById(R.id.imgIcon);
            // Each lookup is asserted non-null. If the layout lacks any of these ids, the
            // assertion throws, the catch below turns it into a toast, and no dialog appears.
            Intrinsics.checkNotNull(findViewById);
            ImageView imageView = (ImageView) findViewById;
            View findViewById2 = dialog.findViewById(R.id.txtTitle);
            Intrinsics.checkNotNull(findViewById2);
            TextView textView = (TextView) findViewById2;
            View findViewById3 = dialog.findViewById(R.id.txtMessage);
            Intrinsics.checkNotNull(findViewById3);
            TextView textView2 = (TextView) findViewById3;
            View findViewById4 = dialog.findViewById(R.id.btnOk);
            Intrinsics.checkNotNull(findViewById4);
            Button button = (Button) findViewById4;
            View findViewById5 = dialog.findViewById(R.id.btnCancel);
            Intrinsics.checkNotNull(findViewById5);
            Button cancelButton = (Button) findViewById5;
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so without a title the header takes
            // no space instead of leaving a blank gap.
            if (showTitle) {
                textView.setVisibility(0);
                textView.setText("Confirm Details \ud83d\ude00");
            } else {
                textView.setVisibility(8);
            }
            textView2.setText(message);
            imageView.setImageResource(R.drawable.ic_info);
            button.setText("Confirm");
            // The cancel button is made visible explicitly here; the status and icon builders
            // never touch btnCancel, so there it keeps whatever visibility the shared layout
            // declares.
            cancelButton.setVisibility(0);
            BillParserTask confirmTask = new BillParserTask(22, onConfirm, dialog);
            button.setOnClickListener(new ClickDispatcher(4, confirmTask));
            DialogDismissListener dialogDismissListener = new DialogDismissListener(dialog, 4);
            cancelButton.setOnClickListener(new ClickDispatcher(4, dialogDismissListener));
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent ColorDrawable removes the default window background so only the
                // layout's views are drawn. -1 and -2 are MATCH_PARENT width and WRAP_CONTENT
                // height, so the dialog spans the screen and grows with the message.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(-1, -2);
            }
            View contentView = dialog.findViewById(android.R.id.content);
            Intrinsics.checkNotNull(contentView);
            // The animation starts on the content view before show(), so it plays as the window
            // first appears.
            contentView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dialog_scale));
            dialog.show();
        } catch (Exception e) {
            // Duration 0 is Toast.LENGTH_SHORT, and String.valueOf turns a null exception message
            // into the text "null" rather than failing again.
            Toast.makeText(context, String.valueOf(e.getMessage()), 0).show();
        }
    }

	/**
	 * Maps a status code to a title suffix, icon and button tint: 1 success, 2 error, 3 warning, 4
	 * info, and 5 info with the title left bare. Any other code sets only the message, leaving
	 * title, icon and tint as the layout defines them. For example, showStatusDialog(2, ctx,
	 * "Failed", "Try again") shows the error icon, the title Failed followed by an emoji, and the
	 * second tint.
	 */
	public static void showStatusDialog(int i, Context context, String str, String str2) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(str, "title");
		Intrinsics.checkNotNullParameter(str2, "message");
		try {
			// The progress dialog is static state shared through ProgressDialogHelper. It is
			// dismissed only if still showing and is then nulled so no later caller acts on a
			// stale one. This inner try keeps a failure here from stopping the status dialog.
			try {
				Dialog dialog = ProgressDialogHelper.progressDialog;
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				ProgressDialogHelper.progressDialog = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
			final Dialog dialog2 = new Dialog(context);
			dialog2.setContentView(R.layout.dialog_validation);
			dialog2.setCancelable(false);
			dialog2.setCanceledOnTouchOutside(false);
			View findViewById = dialog2.findViewById(R.id.imgIcon);
			Intrinsics.checkNotNull(findViewById);
			ImageView imageView = (ImageView) findViewById;
			View findViewById2 = dialog2.findViewById(R.id.txtTitle);
			Intrinsics.checkNotNull(findViewById2);
			TextView textView = (TextView) findViewById2;
			View findViewById3 = dialog2.findViewById(R.id.txtMessage);
			Intrinsics.checkNotNull(findViewById3);
			TextView textView2 = (TextView) findViewById3;
			View findViewById4 = dialog2.findViewById(R.id.btnOk);
			Intrinsics.checkNotNull(findViewById4);
			Button button = (Button) findViewById4;
			textView2.setText(str2);
			if (i == 1) {
				textView.setText(str.concat("\ud83d\ude00"));
				imageView.setImageResource(R.drawable.ic_success);
				button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#28C76F")));
			} else if (i == 2) {
				textView.setText(str.concat("\ud83d\ude14"));
				imageView.setImageResource(R.drawable.ic_error);
				button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EA5455")));
			} else if (i == 3) {
				textView.setText(str.concat("\u26a0\ufe0f"));
				imageView.setImageResource(R.drawable.ic_warning);
				button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF9F43")));
			} else if (i == 4) {
				textView.setText(str.concat("\ud83d\ude00"));
				imageView.setImageResource(R.drawable.ic_info);
				button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00CFE8")));
			} else if (i == 5) {
				textView.setText(str);
				imageView.setImageResource(R.drawable.ic_info);
				button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00CFE8")));
			}
			DialogDismissListener dialogDismissListener = new DialogDismissListener(dialog2, 3);
			button.setOnClickListener(new ClickDispatcher(4, dialogDismissListener));
			Window window = dialog2.getWindow();
			if (window != null) {
				window.setBackgroundDrawable(new ColorDrawable(0));
				window.setLayout(-1, -2);
			}
			View findViewById5 = dialog2.findViewById(android.R.id.content);
			Intrinsics.checkNotNull(findViewById5);
			findViewById5.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dialog_scale));
			dialog2.show();
		} catch (Exception e2) {
			e2.printStackTrace();
			// Unlike the other two builders, this one prints the stack trace before showing the
			// toast.
			Toast.makeText(context, String.valueOf(e2.getMessage()), 0).show();
		}
	}

    /**
     * Uses the same layout and per-type icons as the status dialog, except that type 5 shows the
     * ic_logo_round mipmap with its own tint. Its single button hands onDismiss, the dialog,
     * shouldFinish and the context to a DismissAndFinishHandler. It does not touch the shared
     * progress dialog. The title is not null-checked, so for types 1 to 4 a null title makes
     * concat throw, which ends in the toast.
     */
    public static void showIconDialog(Context context, int type, String title, String message, boolean shouldFinish, Function0 onDismiss) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        try {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_validation);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            View findViewById = dialog.findViewById(R.id.imgIcon);
            Intrinsics.checkNotNull(findViewById);
            ImageView imageView = (ImageView) findViewById;
            View findViewById2 = dialog.findViewById(R.id.txtTitle);
            Intrinsics.checkNotNull(findViewById2);
            TextView textView = (TextView) findViewById2;
            View findViewById3 = dialog.findViewById(R.id.txtMessage);
            Intrinsics.checkNotNull(findViewById3);
            TextView textView2 = (TextView) findViewById3;
            View findViewById4 = dialog.findViewById(R.id.btnOk);
            Intrinsics.checkNotNull(findViewById4);
            Button button = (Button) findViewById4;
            textView2.setText(message);
            if (type == 1) {
                textView.setText(title.concat("\ud83d\ude00"));
                imageView.setImageResource(R.drawable.ic_success);
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#28C76F")));
            } else if (type == 2) {
                textView.setText(title.concat("\ud83d\ude14"));
                imageView.setImageResource(R.drawable.ic_error);
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EA5455")));
            } else if (type == 3) {
                textView.setText(title.concat("\u26a0\ufe0f"));
                imageView.setImageResource(R.drawable.ic_warning);
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF9F43")));
            } else if (type == 4) {
                textView.setText(title.concat("\ud83d\ude00"));
                imageView.setImageResource(R.drawable.ic_info);
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00CFE8")));
            } else if (type == 5) {
                textView.setText(title);
                imageView.setImageResource(R.mipmap.ic_logo_round);
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0045CF")));
            }
            DismissAndFinishHandler dismissHandler = new DismissAndFinishHandler(onDismiss, dialog, shouldFinish, context);
            button.setOnClickListener(new ClickDispatcher(4, dismissHandler));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(-1, -2);
            }
            View contentView = dialog.findViewById(android.R.id.content);
            Intrinsics.checkNotNull(contentView);
            contentView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dialog_scale));
            dialog.show();
        } catch (Exception e) {
            Toast.makeText(context, String.valueOf(e.getMessage()), 0).show();
        }
    }

    /** The status dialog as the transfer and add screens call it. */
    public static void showAlert(int type, Context context, String title, String message) {
        // The status aliases take the type before the context, matching showStatusDialog; the
        // action aliases below put the context first.
        showStatusDialog(type, context, title, message);
    }

    /** The status dialog as the NPP screens and the recharge screens call it. */
    public static void showMessage(int type, Context context, String title, String message) {
        showStatusDialog(type, context, title, message);
    }

    /** The status dialog as the NPP add screen calls it. */
    public static void showMessageDialog(int type, Context context, String title, String message) {
        showStatusDialog(type, context, title, message);
    }

    /** The icon dialog with a follow-up action, as the transfer and add screens call it. */
    public static void showAlertWithAction(Context context, int type, String title, String message, boolean shouldFinish, Function0 onDismiss) {
        showIconDialog(context, type, title, message, shouldFinish, onDismiss);
    }

    /** The icon dialog with a follow-up action, as the NPP add screen calls it. */
    public static void showActionDialog(Context context, int type, String title, String message, boolean shouldFinish, Function0 onDismiss) {
        showIconDialog(context, type, title, message, shouldFinish, onDismiss);
    }

    /** The icon dialog with a follow-up action, as the NPP beneficiary list calls it. */
    public static void showResult(Context context, int type, String title, String message, boolean shouldFinish, Function0 onDismiss) {
        showIconDialog(context, type, title, message, shouldFinish, onDismiss);
    }

    /** The icon dialog with a follow-up action, as the prepaid screen calls it. */
    public static void showMessageWithCallback(Context context, int type, String title, String message, boolean shouldFinish, Function0 onDismiss) {
        showIconDialog(context, type, title, message, shouldFinish, onDismiss);
    }

    /** The icon dialog with a follow-up action, as the self-bank screen calls it. */
    public static void showMessageWithAction(Context context, int type, String title, String message, boolean shouldFinish, Function0 onDismiss) {
        showIconDialog(context, type, title, message, shouldFinish, onDismiss);
    }

    /** The confirm dialog as the NPP screens call it. */
    public static void showConfirmation(Context context, String message, boolean showTitle, Function0 onConfirm) {
        // The confirm aliases take no type, because the confirm dialog always uses the info icon
        // and a Confirm button.
        showConfirmDialog(context, message, showTitle, onConfirm);
    }

    /** The confirm dialog as the CMN add screen calls it. */
    public static void showConfirm(Context context, String message, boolean showTitle, Function0 onConfirm) {
        showConfirmDialog(context, message, showTitle, onConfirm);
    }
}
