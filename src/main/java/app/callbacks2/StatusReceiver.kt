package app.callbacks2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.util.Log
import app.menu.MemberSession
import com.google.firebase.messaging.FirebaseMessaging
import com.galvilix.activity.ParentActivity

/**
 * One receiver class serves two broadcasts; mode 0 handles the app's own refresh actions, any
 * other mode tracks the GPS provider state.
 */
class StatusReceiver(
    private val activity: ParentActivity,
    private val mode: Int
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (mode) {
            0 -> {
                // Action names are prefixed with the package name, so only broadcasts built the
                // same way match. A null intent here throws at the non-null assertion.
                if (activity.packageName + ".ACTION_BALANCE_REFRESH" == intent!!.action) {
                    activity.fetchBalance(false)
                }
                if (activity.packageName + ".ACTION_TOKEN_REFRESH" == intent.action) {
                    // The token is fetched asynchronously; the session stores are written only in
                    // the success listener, and a failure just logs.
                    FirebaseMessaging.getInstance().token
                        .addOnSuccessListener { token ->
                            activity.getMemberSession()?.setString(SessionKeys.FCM_TOKEN, token)
                            // The same token goes to three keys across two session objects, so
                            // readers of any of them see the refreshed value.
                            activity.authz()?.setString(SessionKeys.FCM_TOKEN, token)
                            activity.authz()?.setString(SessionKeys.SAVED_FCM_TOKEN, token)
                            MemberSession.getInstance().setString(SessionKeys.ANDROID_FCMID, token)
                        }
                        .addOnCompleteListener { task ->
                            if (!task.isSuccessful) {
                                Log.w("FCM Token", "Fetching FCM registration token failed", task.exception)
                            }
                        }
                }
            }
            else -> {
                if (context != null) {
                    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    val gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    // only report changes after the first known state
                    if (activity.pendingFlag == null) {
                        activity.pendingFlag = gpsEnabled
                    } else if (activity.pendingFlag != gpsEnabled) {
                        activity.pendingFlag = gpsEnabled
                        if (gpsEnabled) {
                            activity.statusDialog.showStatus(status = android.R.drawable.presence_online, title = "Location Enabled", message = "GPS service is active")
                        } else {
                            activity.statusDialog.showStatus(status = android.R.drawable.ic_dialog_alert, title = "Location Disabled", message = "Please enable GPS location")
                        }
                    }
                }
            }
        }
    }
}
