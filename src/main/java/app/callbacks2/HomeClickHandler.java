/*
 * Routes eleven home-screen actions through one Function1, chosen by kind inside invoke. The click
 * branches receive a View. Depending on kind, they open the dialer or a WhatsApp chat with a
 * number read from MemberSession, flip the masking of the two amount texts together with their eye
 * icons, show the news text in a dialog, or open report screens. Branches 1 and 2 receive a
 * UiState that carries an MRRESP JSON reply; on STCODE "0" they launch one coroutine before the
 * loop and then one more for each non-empty STMSG entry. Branches 3 and 4 navigate to a
 * MenuItem2's screen, and exceptions from any branch leave through sneakyThrow unchanged.
 */
package app.callbacks2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.galvilix.R;
import com.galvilix.activity.AllReportActivity;
import com.galvilix.activity.HomeActivity;
import com.galvilix.activity.ParentActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.CommonUtils;
import kotlin.jvm.functions.Function1;
import app.menu.MemberSession;
import app.menu.ScreenType;
import app.model2.MenuItem2;
import app.model2.OperatorModel;
import app.model2.SortedOption;
import app.model2.UiState;
import kotlin.text.StringsKt;
import app.report.DialogHelper;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import text.StringBuilderUtil;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

// Click and response callbacks of HomeActivity; kind selects the one that runs.
public final class HomeClickHandler implements Function1 {
    /** Which callback this instance runs. */
    public final int kind;
    /**
     * Supplies the context for intents and toasts, the lifecycle scope for the coroutines, and the
     * view binding read by the toggle and news branches.
     */
    public final HomeActivity activity;

    public HomeClickHandler(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            int i = this.kind;
            HomeActivity homeActivity = this.activity;
            switch (i) {
                case 0: {
                    View it = (View) arg;
                    int initialState = HomeActivity.INITIAL_STATE;
                    // A null view makes checkNotNullParameter throw NullPointerException before
                    // the session is read.
                    Intrinsics.checkNotNullParameter(it, "it");
                    MemberSession memberSession = MemberSession.INSTANCE;
                    String cuNo2 = (String) MemberSession.cuNoProp.getValue(memberSession, MemberSession.properties[19]);
                    // Spaces, hyphens and parentheses are removed, so "(012) 345-6789" becomes
                    // "0123456789" before it is placed after tel:.
                    String number = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(cuNo2, " ", "", false), "-", "", false), "(", "", false), ")", "", false);
                    try {
                        // ACTION_DIAL only opens the dialer with the number filled in and places
                        // no call. If no app can handle it, startActivity throws
                        // ActivityNotFoundException and a short toast is shown instead.
                        Intent intent = new Intent("android.intent.action.DIAL");
                        intent.setData(Uri.parse("tel:" + number));
                        homeActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(homeActivity, "No application found to place a call.", Toast.LENGTH_SHORT).show();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    UiState uiState = (UiState) arg;
                    int initialState = HomeActivity.INITIAL_STATE;
                    JSONObject data = uiState.data;
                    // A UiState without data does nothing. A reply lacking MRRESP or STCODE makes
                    // getJSONObject or getString throw JSONException, which leaves through
                    // sneakyThrow.
                    if (data != null) {
                        JSONObject response = data.getJSONObject("MRRESP");
                        // Only STCODE "0" launches anything; any other code returns without
                        // starting a coroutine.
                        if (response.getString("STCODE").equals("0")) {
                            // The stored operators are cleared first: launched before the inserts, the delete
                            // runs ahead of them on the database's serial transaction executor.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchCoroutine(homeActivity, null, null, 7));
                            JSONArray jsonArray = CommonUtils.getJsonArray(response, "STMSG", "get(...)");
                            // The length is read once before the loop. Each element is read with
                            // getJSONObject, which throws JSONException if the element is not an
                            // object.
                            int length = jsonArray.length();
                            for (int index = 0; index < length; index++) {
                                JSONObject entry = jsonArray.getJSONObject(index);
                                Intrinsics.checkNotNullExpressionValue(entry, "getJSONObject(...)");
                                // An empty object such as {} is skipped, so it launches no insert.
                                if (entry.length() != 0) {
                                    OperatorModel operatorModel = new OperatorModel();
                                    // optString yields an empty string for a missing key, so
                                    // absent fields become "" rather than null.
                                    operatorModel.serviceID = entry.optString("SERVICEID");
                                    operatorModel.serviceName = entry.optString("SERVICENAME");
                                    operatorModel.smsCode = entry.optString("SMSCODE");
                                    operatorModel.serviceType = entry.optString("SERVICETYPE");
                                    operatorModel.serviceMode = entry.optString("SERVICEMODE");
                                    operatorModel.oprID = entry.optString("OPERATORID");
                                    operatorModel.plansLink = entry.optString("LINK");
                                    operatorModel.ubTag = entry.optString("UB");
                                    operatorModel.oprImage = "";
                                    // Each operator gets its own coroutine on the activity's
                                    // lifecycle scope, so launches still pending when the activity
                                    // is destroyed are cancelled.
                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchCoroutine(homeActivity, operatorModel, null, 0));
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    UiState uiState = (UiState) arg;
                    int initialState = HomeActivity.INITIAL_STATE;
                    JSONObject data = uiState.data;
                    if (data != null) {
                        JSONObject response = data.getJSONObject("MRRESP");
                        if (response.getString("STCODE").equals("0")) {
                            // The stored payment modes are cleared first: launched before the inserts, the delete
                            // runs ahead of them on the database's serial transaction executor.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchCoroutine(homeActivity, null, null, 8));
                            // Same flow as kind 1, except that entries become SortedOption objects
                            // and only ID and NAME are copied.
                            JSONArray jsonArray = CommonUtils.getJsonArray(response, "STMSG", "get(...)");
                            int length = jsonArray.length();
                            for (int index = 0; index < length; index++) {
                                JSONObject entry = jsonArray.getJSONObject(index);
                                Intrinsics.checkNotNullExpressionValue(entry, "getJSONObject(...)");
                                if (entry.length() != 0) {
                                    SortedOption sortedOption = new SortedOption();
                                    String id = entry.optString("ID");
                                    Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
                                    // ID fills displayText and NAME fills secondaryText; each is
                                    // "" when its key is missing.
                                    sortedOption.displayText = id;
                                    String name = entry.optString("NAME");
                                    Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
                                    sortedOption.secondaryText = name;
                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchCoroutine(homeActivity, sortedOption, null, 1));
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    MenuItem2 it = (MenuItem2) arg;
                    int initialState = HomeActivity.INITIAL_STATE;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Opens the item's screen type under its title, with no extra handler passed,
                    // unlike kind 4.
                    ParentActivity.navigate(homeActivity, homeActivity, it.title, it.screenType, null, null, 24);
                    return Unit.INSTANCE;
                }
                case 4: {
                    MenuItem2 it = (MenuItem2) arg;
                    int initialState = HomeActivity.INITIAL_STATE;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Same navigation as kind 3, but also passes an ActionDispatcher2 bound to
                    // this activity.
                    ParentActivity.navigate(homeActivity, homeActivity, it.title, it.screenType, null, new ActionDispatcher2(1, homeActivity), 8);
                    return Unit.INSTANCE;
                }
                case 5: {
                    View it = (View) arg;
                    int initialState = HomeActivity.INITIAL_STATE;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The eye icon follows toggleMaskedText's return value: true shows ic_eye_on
                    // and false shows ic_eye_off.
                    if (ParentActivity.toggleMaskedText((TextView) homeActivity.getHomeBinding().firstAmountText)) {
                        ((ImageView) homeActivity.getHomeBinding().firstEyeIcon).setImageDrawable(homeActivity.getDrawable(R.drawable.ic_eye_on));
                    } else {
                        ((ImageView) homeActivity.getHomeBinding().firstEyeIcon).setImageDrawable(homeActivity.getDrawable(R.drawable.ic_eye_off));
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    View it = (View) arg;
                    int initialState = HomeActivity.INITIAL_STATE;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Visibility 0 is View.VISIBLE, so the dialog opens only while the news line
                    // is shown, and it uses the line's current text as the message.
                    if (((TextView) homeActivity.getHomeBinding().newsText).getVisibility() == 0) {
                        DialogHelper.showStatusDialog(5, homeActivity, "News!", ((TextView) homeActivity.getHomeBinding().newsText).getText().toString());
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    View it = (View) arg;
                    int initialState = HomeActivity.INITIAL_STATE;
                    Intrinsics.checkNotNullParameter(it, "it");
                    if (ParentActivity.toggleMaskedText((TextView) homeActivity.getHomeBinding().secondAmountText)) {
                        ((ImageView) homeActivity.getHomeBinding().secondEyeIcon).setImageDrawable(homeActivity.getDrawable(R.drawable.ic_eye_on));
                    } else {
                        ((ImageView) homeActivity.getHomeBinding().secondEyeIcon).setImageDrawable(homeActivity.getDrawable(R.drawable.ic_eye_off));
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    View it = (View) arg;
                    int initialState = HomeActivity.INITIAL_STATE;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Uses a fixed title and ScreenType.EARNING_REP rather than a menu item's
                    // values.
                    ParentActivity.navigate(homeActivity, homeActivity, "Earning Report", ScreenType.EARNING_REP, null, null, 24);
                    return Unit.INSTANCE;
                }
                case 9: {
                    View it = (View) arg;
                    int initialState = HomeActivity.INITIAL_STATE;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Starts AllReportActivity through an explicit intent instead of going through
                    // navigate.
                    homeActivity.startActivity(new Intent(homeActivity, (Class<?>) AllReportActivity.class));
                    return Unit.INSTANCE;
                }
                default: {
                    View it = (View) arg;
                    int initialState = HomeActivity.INITIAL_STATE;
                    Intrinsics.checkNotNullParameter(it, "it");
                    MemberSession memberSession = MemberSession.INSTANCE;
                    String cuNo2 = (String) MemberSession.cuNoProp.getValue(memberSession, MemberSession.properties[19]);
                    String memberCode2 = memberSession.getMemberCode2();
                    String mobNo2 = memberSession.getMobNo2();
                    // Builds the support text from the literal parts and the session's member code
                    // and mobile number, in the order given.
                    String message = StringBuilderUtil.joinFields("Hello Admin,\n\nI need support regarding my account/service.\n\nMember Code: ", memberCode2, "\nMobile Number: ", mobNo2, "\n\nPlease assist me. Thank you.");
                    Intrinsics.checkNotNullParameter(message, "message");
                    String number = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(cuNo2, " ", "", false), "-", "", false), "(", "", false), ")", "", false);
                    // Example: "+91 98765-43210" is stripped to "+919876543210", loses its "+91"
                    // to become "9876543210", and then gets "91" added in front, giving
                    // "919876543210".
                    if (StringsKt.startsWith(number, "+91", false)) {
                        number = number.substring(3);
                        Intrinsics.checkNotNullExpressionValue(number, "substring(...)");
                    }
                    // A ten-digit mobile gets it even when it starts with 91, e.g. "9198765432".
                    if (!StringsKt.startsWith(number, "91", false) || number.length() == 10) {
                        // A number that already starts with 91 and has any length other than ten,
                        // such as "919876543210", is left as it is.
                        number = "91".concat(number);
                    }
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        // Uri.encode percent-escapes the message, so its newlines and spaces
                        // survive as the text query parameter of the chat link.
                        intent.setData(Uri.parse("https://wa.me/" + number + "?text=" + Uri.encode(message)));
                        // The chooser lets the user pick among the apps able to open the link.
                        homeActivity.startActivity(Intent.createChooser(intent, "Open with"));
                    } catch (ActivityNotFoundException e) {
                        // 0 is Toast.LENGTH_SHORT, the same length the dial branch uses.
                        Toast.makeText(homeActivity, "No application found to open WhatsApp.", 0).show();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Every failure, checked or not, is rethrown as the same throwable object.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the original throwable is
        // thrown as it is. The RuntimeException return type only lets the caller write throw in
        // front of the call.
        throw (T) thrown;
    }
}
