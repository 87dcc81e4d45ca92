/*
 * Network listener that passes a JSON response back to the home page activity it was built with.
 * The mode is chosen when the callback is built, so one class serves two different requests.
 */
package app.callbacks3;

import com.nornenix.NPHomePage;
import com.galvilix.R;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

// Callback de resposta para NPHomePage:
//   mode 0 = finaliza a tela com o resultado
//   outros = trata a resposta de aadharpay
public final class HomeResponseCallback implements network.Listener {
    public final int mode;
    public final NPHomePage page;


    public HomeResponseCallback(NPHomePage page, int mode) {
        this.mode = mode;
        this.page = page;
    }

    @Override
    public final void onJsonResponse(JSONObject response) {
        NPHomePage activity = this.page;
                switch (mode) {
                    case 0:

                        int initialCode = NPHomePage.INITIAL_CODE;
                        activity.returnResultAndFinish();
                        return;
                    default:

                        // The label is looked up from resources when the reply arrives, not when
                        // the callback is built.
                        String string = activity.getResources().getString(R.string.aadharpay);
                        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.aadharpay)");
                        NPHomePage.handleTfasResult(activity, response, string);
                        return;
                }

    }
}
