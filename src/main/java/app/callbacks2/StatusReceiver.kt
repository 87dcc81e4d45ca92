/*
 * A broadcast receiver with two modes for a ParentActivity. Mode 0 reacts to two package-prefixed
 * actions: a balance refresh calls fetchBalance(false), and a token refresh fetches the FCM token,
 * stores it under key_token and maps it to the device. Other modes read the GPS provider state on
 * each broadcast and show a dialog when it flips.
 */
package app.callbacks2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.util.Log
import app.prefs.AppPrefsHolder
import app.report.DialogHelper
import com.google.firebase.messaging.FirebaseMessaging
import com.galvilix.activity.ParentActivity

class StatusReceiver(
    private val activity: ParentActivity,
    private val mode: Int
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (mode) {
            0 -> {
                if (activity.packageName + ".ACTION_BALANCE_REFRESH" == intent!!.action) {
                    activity.fetchBalance(false)
                }
                if (activity.packageName + ".ACTION_TOKEN_REFRESH" == intent.action) {
                    FirebaseMessaging.getInstance().token
                        .addOnSuccessListener { token ->
                            val config = AppPrefsHolder.config ?: throw IllegalStateException("Call init() first")
                            config.putString("key_token", token)
                            activity.mapDeviceId(token, true)
                        }
                        .addOnCompleteListener { task ->
                            if (!task.isSuccessful) {
                                Log.w("FCM Token", "Fetching FCM registration token failed", task.exception)
                            }
                        }
                }
            }
            else -> {
                // A null context skips the check entirely and leaves pendingFlag unchanged.
                if (context != null) {
                    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    val gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    // only report changes after the first known state
                    if (activity.pendingFlag == null) {
                        activity.pendingFlag = gpsEnabled
                    } else if (activity.pendingFlag != gpsEnabled) {
                        activity.pendingFlag = gpsEnabled
                        if (gpsEnabled) {
                            DialogHelper.showStatusDialog(1, activity, "Location Enabled", "GPS service is active")
                        } else {
                            DialogHelper.showStatusDialog(3, activity, "Location Disabled", "Please enable GPS location")
                        }
                    }
                }
            }
        }
    }
}
