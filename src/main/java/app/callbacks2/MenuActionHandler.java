/*
 * Turns events from the all-menu screen into actions on an AllMenuActivity through one Kotlin
 * one-argument function. The action number given at construction fixes which branch runs. Branch 0
 * reacts to a UiState: it shows or dismisses the shared progress dialog, shows any error in a
 * status dialog and reads the response status code. Branches 1 to 4 route a tapped MenuItem2 to a
 * screen, and the rest expand or collapse one of the activity's menu sections. Every branch
 * returns Unit, so callers get no result back.
 */
package app.callbacks2;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.activity.AllMenuActivity;
import com.galvilix.activity.ParentActivity;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import app.data.ProgressDialogHelper;
import app.menu.ScreenType;
import app.menu.ServiceMenuHelper;
import app.model2.MenuItem2;
import app.model2.UiState;
import app.report.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The argument type depends on action: 0 takes a UiState, 1 to 4 take a MenuItem2, and 5 or any
 * other value takes a View. Passing the wrong type fails with a ClassCastException at the cast.
 */
public final class MenuActionHandler implements Function1 {
    /**
     * Values 0 to 7 have their own branch, and every other value, including negative ones, falls
     * to the default branch that toggles the apps section.
     */
    public final int action;
    public final AllMenuActivity activity;

    public MenuActionHandler(AllMenuActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        Unit unit = Unit.INSTANCE;
        AllMenuActivity activity = this.activity;
        switch (this.action) {
            case 0:
                UiState state = (UiState) p;
                int companion = AllMenuActivity.Companion;
                boolean z = state.isLoading;
                // While loading, the progress dialog is shown; otherwise the static
                // ProgressDialogHelper.progressDialog is dismissed if it is on screen, then
                // cleared.
                if (z) {
                    ProgressDialogHelper.showProgress(activity);
                } else {
                    try {
                        Dialog dialog = ProgressDialogHelper.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ProgressDialogHelper.progressDialog = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The error check runs whatever the loading flag is, using status dialog type 2.
                String str = state.error;
                if (str != null) {
                    Log.e("TAG", "Error: " + str);
                    DialogHelper.showStatusDialog(2, activity, "Error!", str);
                }
                JSONObject jSONObject = state.data;
                if (jSONObject != null) {
                    String string;
                    // Reads MRRESP.STCODE. If either key is missing or has the wrong type, the
                    // JSONException is rethrown unchecked through rethrow and leaves invoke.
                    try {
                        string = jSONObject.getJSONObject("MRRESP").getString("STCODE");
                    } catch (JSONException ex) {
                        throw rethrow(ex);
                    }
                    if (!string.equals("0") && string.equals("1")) {
                    }
                }
                return unit;
            case 1:
                MenuItem2 it = (MenuItem2) p;
                int companion2 = AllMenuActivity.Companion;
                Intrinsics.checkNotNullParameter(it, "it");
                // Branches 1, 2 and 4 behave the same: they navigate by the item's title and
                // screen type, pass the activity as both of the first two arguments and fix the
                // last argument at 24.
                ParentActivity.navigate(activity, activity, it.title, it.screenType, null, null, 24);
                return unit;
            case 2:
                MenuItem2 menuItem2 = (MenuItem2) p;
                int companion3 = AllMenuActivity.Companion;
                Intrinsics.checkNotNullParameter(menuItem2, "it");
                ParentActivity.navigate(activity, activity, menuItem2.title, menuItem2.screenType, null, null, 24);
                return unit;
            case 3:
                MenuItem2 item = (MenuItem2) p;
                int companion4 = AllMenuActivity.Companion;
                Intrinsics.checkNotNullParameter(item, "it");
                ScreenType screenType = item.screenType;
                int ordinal = screenType.ordinal();
                ParentActivity parentActivity = activity;
                // The switch keys on the enum's declaration position, so inserting or reordering
                // ScreenType constants changes which items take the location or KYC paths.
                switch (ordinal) {
                    case 56:
                    case 57:
                    case 58:
                    case 59:
                        // For ordinals 56 to 59, the screen type is stored on the activity before
                        // requestLocationThen is called with a ParentActionCallback on branch 4.
                        parentActivity.serviceMode = screenType;
                        parentActivity.requestLocationThen(new ParentActionCallback(parentActivity, 4));
                        break;
                    case 60:
                        // Ordinal 60 clears biometricSheet before checkUpiKycStatus runs.
                        parentActivity.biometricSheet = null;
                        parentActivity.checkUpiKycStatus();
                        break;
                    default:
                        ParentActivity.navigate(parentActivity, parentActivity, item.title, item.screenType, null, null, 24);
                        break;
                }
                return unit;
            case 4:
                MenuItem2 menuItem22 = (MenuItem2) p;
                int companion5 = AllMenuActivity.Companion;
                Intrinsics.checkNotNullParameter(menuItem22, "it");
                ParentActivity.navigate(activity, activity, menuItem22.title, menuItem22.screenType, null, null, 24);
                return unit;
            case 5:
                View it2 = (View) p;
                int companion6 = AllMenuActivity.Companion;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Branches 5, 6, 7 and default differ only in which section and arrow from the
                // binding they pass to toggleSection: grid, more, list and apps, in that order.
                RecyclerView recyclerView = (RecyclerView) activity.getBinding().sectionGrid;
                View view = activity.getBinding().arrowGrid;
                ServiceMenuHelper.toggleSection(recyclerView, (ImageView) view);
                return unit;
            case 6:
                View it3 = (View) p;
                int companion7 = AllMenuActivity.Companion;
                Intrinsics.checkNotNullParameter(it3, "it");
                RecyclerView recyclerView2 = (RecyclerView) activity.getBinding().sectionMore;
                View view2 = activity.getBinding().arrowMore;
                ServiceMenuHelper.toggleSection(recyclerView2, (ImageView) view2);
                return unit;
            case 7:
                View it4 = (View) p;
                int companion8 = AllMenuActivity.Companion;
                Intrinsics.checkNotNullParameter(it4, "it");
                RecyclerView recyclerView3 = (RecyclerView) activity.getBinding().sectionList;
                View view3 = activity.getBinding().arrowList;
                ServiceMenuHelper.toggleSection(recyclerView3, (ImageView) view3);
                return unit;
            default:
                View it5 = (View) p;
                int companion9 = AllMenuActivity.Companion;
                Intrinsics.checkNotNullParameter(it5, "it");
                RecyclerView recyclerView4 = (RecyclerView) activity.getBinding().sectionApps;
                ImageView view4 = activity.getBinding().arrowApps;
                ServiceMenuHelper.toggleSection(recyclerView4, view4);
                return unit;
        }
    }

    // Lets a checked exception pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so the original exception object is thrown as it
        // is. The RuntimeException return type only lets callers write throw rethrow(ex), so that
        // the compiler treats the branch as ended.
        throw (T) thrown;
    }
}
