/*
 * Reacts to the choice in a service spinner on one of three capture screens, picked by mode. For
 * any position above 0, the selected label is looked up in serviceMap and the result is stored as
 * the screen's rdServicePackage. Mode 0 also saves that package in the activity's preferences
 * under the np_selectedservies string key. The other two modes pass the screen and the position to
 * DevPrefs.setDevMode. Position 0 clears the txnbank text for modes 0 and 1 and does nothing for
 * any other mode.
 */
package app.callbacks3;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFAAuthentication;
import com.galvilix.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ServiceSpinnerListener implements AdapterView.OnItemSelectedListener {

    // 0 handles NPAdharpay, 1 handles NPAeps, any other value NPAepsFAAuthentication
    public final int mode;

    public final MainActivity activity;

    // maps the shown service option to its RD service package
    public final HashMap serviceMap;

    public ServiceSpinnerListener(MainActivity mainActivity, HashMap hashMap, int i) {
        this.mode = i;
        this.activity = mainActivity;
        this.serviceMap = hashMap;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> parent, View selectedItemView, int i, long j) {
        switch (this.mode) {
            case 0:
                NPAdharpay nPAdharpay = (NPAdharpay) this.activity;
                Intrinsics.checkNotNullParameter(selectedItemView, "selectedItemView");
                // Position 0 counts as no real choice, so it never reaches the map lookup.
                if (i > 0) {
                    String obj = ((Spinner) nPAdharpay.findCachedView(R.id.npserviceOption)).getSelectedItem().toString();
                    // A label missing from serviceMap gives null, and checkNotNull then throws
                    // NullPointerException. Every spinner item after position 0 therefore needs an
                    // entry whose key matches its text exactly.
                    Object obj2 = this.serviceMap.get(obj);
                    Intrinsics.checkNotNull(obj2);
                    String str = (String) obj2;
                    nPAdharpay.getClass();
                    nPAdharpay.rdServicePackage = str;
                    // getPreferences(0) opens this activity's own preferences in private mode.
                    // apply writes the change asynchronously, and a null result just skips the
                    // save.
                    SharedPreferences preferences = nPAdharpay.getPreferences(0);
                    if (preferences != null) {
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putString(nPAdharpay.getString(R.string.np_selectedservies), nPAdharpay.rdServicePackage);
                        edit.apply();
                        return;
                    }
                    return;
                }
                ((TextView) nPAdharpay.findCachedView(R.id.txnbank)).setText("");
                return;
            case 1:
                NPAeps nPAeps = (NPAeps) this.activity;
                Intrinsics.checkNotNullParameter(selectedItemView, "selectedItemView");
                if (i > 0) {
                    String obj3 = ((Spinner) nPAeps.findCachedView(R.id.npserviceOption)).getSelectedItem().toString();
                    Object obj4 = this.serviceMap.get(obj3);
                    Intrinsics.checkNotNull(obj4);
                    nPAeps.rdServicePackage = (String) obj4;
                    DevPrefs.setDevMode(nPAeps, i);
                    return;
                }
                ((TextView) nPAeps.findCachedView(R.id.txnbank)).setText("");
                return;
            default:
                NPAepsFAAuthentication nPAepsFAAuthentication = (NPAepsFAAuthentication) this.activity;
                Intrinsics.checkNotNullParameter(selectedItemView, "selectedItemView");
                if (i > 0) {
                    // This screen exposes its spinner as a field, instead of the cached-view
                    // lookup the other two screens use.
                    String obj5 = nPAepsFAAuthentication.serviceOptionSpinner.getSelectedItem().toString();
                    Object obj6 = this.serviceMap.get(obj5);
                    Intrinsics.checkNotNull(obj6);
                    nPAepsFAAuthentication.rdServicePackage = (String) obj6;
                    DevPrefs.setDevMode(nPAepsFAAuthentication, i);
                    return;
                }
                // On this screen position 0 changes nothing, since there is no bank text to clear.
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> parent) {
        // No mode reacts when the selection is cleared, so the last stored package stays in place.
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
