/*
 * Receives location results and copies one fix's latitude, longitude and accuracy, as decimal
 * strings, into the static fields statusText, errorText and infoText of BiometricConfig.
 */
package app.callbacks2;

import android.location.Location;

import app.menu.BiometricConfig;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationUpdateHandler extends LocationCallback {
    @Override
    public final void onLocationResult(LocationResult locationResult) {
        List list = locationResult.getLocations();
        int size = list.size();
        Location lastLocation;
        // Only the last entry of the batch is used. An empty batch leaves the three fields holding
        // their previous values.
        if (size == 0) {
            lastLocation = null;
        } else {
            size--;
            lastLocation = (Location) list.get(size);
        }
        if (lastLocation == null) {
            return;
        }
        String statusText = BiometricConfig.statusText;
        String valueOf = String.valueOf(lastLocation.getLatitude());
        BiometricConfig.statusText = valueOf;
        String valueOf2 = String.valueOf(lastLocation.getLongitude());
        BiometricConfig.errorText = valueOf2;
        String valueOf3 = String.valueOf(lastLocation.getAccuracy());
        BiometricConfig.infoText = valueOf3;
    }
}
