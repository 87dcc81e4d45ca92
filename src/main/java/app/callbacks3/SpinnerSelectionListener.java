/*
 * When a spinner item is chosen on the profile screen, looks up the value mapped to its display
 * name and stores it as the activity's rdServicePackage. It also saves that value in the
 * activity's preferences under the np_selectedservies string key. The spinner is reached through
 * an ObjectRef, so it is read at selection time and may be assigned after this listener is built.
 */
package app.callbacks3;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.nornenix.NPEditeProfile;
import com.galvilix.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.HashMap;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ObjectRef spinnerHolder;
    public final NPEditeProfile profile;
    public final HashMap nameToValue;

    public SpinnerSelectionListener(ObjectRef spinnerRef, NPEditeProfile activity, HashMap hashMap) {
        this.spinnerHolder = spinnerRef;
        this.profile = activity;
        this.nameToValue = hashMap;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // A null item view throws here, before anything is read.
        Intrinsics.checkNotNullParameter(view, "selectedItemView");
        // Position 0 is skipped, so picking the first entry never changes the saved value, and an
        // earlier choice stays in place.
        if (position > 0) {
            String selectedName = ((Spinner) this.spinnerHolder.element).getSelectedItem().toString();
            Object value = this.nameToValue.get(selectedName);
            // Every shown name except the one at position 0 must be a key in nameToValue, or this
            // throws.
            Intrinsics.checkNotNull(value);
            String rawValue = (String) value;
            NPEditeProfile activity = this.profile;
            activity.rdServicePackage = rawValue;
            // getPreferences(0) opens the private preference file named after this activity, which
            // is separate from app-wide files such as MyAppPref.
            SharedPreferences preferences = activity.getPreferences(0);
            if (preferences != null) {
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString(activity.getString(R.string.np_selectedservies), activity.rdServicePackage);
                edit.apply();
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
