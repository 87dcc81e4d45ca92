package com.nornenix

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.galvilix.R
import crop.contract.DialogClickListener
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import app.listeners.ClickDispatcher
import app.callbacks3.CardNumberWatcher
import app.callbacks3.DismissDialogClickListener
import app.model.AppConfig

@Suppress("UNREACHABLE_CODE")
class NPIPCreditCardActivity : MainActivity(), LocationListener {
    companion object {
        const val initMarker = 0
    }

    internal var submitButton: Button? = null
    internal var mobileNo: EditText? = null
    internal var name: EditText? = null
    internal lateinit var np_etcreditcardno: EditText
    internal var amount: EditText? = null
    var isGPSEnabled = false
    internal var lastLocation: Location? = null
    internal var latitude: Double = 0.0
    internal var longitude: Double = 0.0
    internal var accuracy: Double = 0.0
    internal var locationManager: LocationManager? = null
    internal val minTime : Long = 10
    internal val updateInterval: Long = 1000L * 60
    internal var retryCount = 0
    internal var locationText = ""
    var isSerType = false

    /**
     * The amount, card holder name and mobile inputs, as the submit and reply handlers reach them.
     */
    val amountField: EditText?
        get() = amount
    val nameField: EditText?
        get() = name
    val mobileField: EditText?
        get() = mobileNo
    val cardNumberField: EditText
        get() = np_etcreditcardno

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_npip_credit_card)

        val colorDrawable = ColorDrawable(Color.parseColor(AppConfig.themeColor))

        val actionBar = supportActionBar
        actionBar!!.setBackgroundDrawable(colorDrawable)

        val i = intent
        isSerType = i.getBooleanExtra("isSerType", false)

        submitButton = findViewById<View>(R.id.npcreditsubmit_btn) as Button?
        np_etcreditcardno = findViewById<View>(R.id.np_etcreditcardno) as EditText
        mobileNo = findViewById<View>(R.id.np_etmobno) as EditText?
        name = findViewById<View>(R.id.np_etcredithname) as EditText?
        amount = findViewById<View>(R.id.np_etamount) as EditText?

        np_etcreditcardno.addTextChangedListener(CardNumberWatcher(this))

        // Only look up the location when none is stored yet
        if (AppConfig.latitude.isEmpty() && AppConfig.longitude.isEmpty()) {
            val permissionPro = arrayOf(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)

            if (!permissionPro.all {
                    ActivityCompat
                        .checkSelfPermission(
                            this,
                            it
                        ) == PackageManager.PERMISSION_GRANTED
                }) {
                // Request code 1; when permission is missing, no location is read during this
                // onCreate.
                ActivityCompat
                    .requestPermissions(this, permissionPro, 1)
            }
            else{
                try {
                    locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    this.isGPSEnabled = (locationManager as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)
                    val isNetworkEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    // With GPS off the settings dialog is shown and the network provider is not
                    // used either.
                    if (!isGPSEnabled) {
                        showGpsSettingsDialog()
                    } else {
                        if (isNetworkEnabled) {
                            // Updates come at most once every 60000 ms and after at least 10
                            // metres of movement.
                            locationManager!!.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, updateInterval, minTime.toFloat(), this)
                            Log.d("Network", "Network")
                            if (locationManager != null) {
                                lastLocation = locationManager!!
                                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                                if (lastLocation != null) {
                                    latitude = lastLocation!!.latitude
                                    longitude = lastLocation!!.longitude
                                    accuracy = lastLocation!!.accuracy.toDouble()
                                    AppConfig.longitude = longitude.toString()
                                    AppConfig.latitude = latitude.toString()
                                    AppConfig.accuracy = accuracy.toString()
                                }
                            }
                        }
                        if (isGPSEnabled) {
                            // GPS is only asked when the network provider gave no last known
                            // location.
                            if (lastLocation == null) {
                                locationManager!!.requestLocationUpdates(LocationManager.GPS_PROVIDER, updateInterval, minTime.toFloat(), this)
                                Log.d("GPS Enabled", "GPS Enabled")
                                if (locationManager != null) {
                                    lastLocation = locationManager!!
                                        .getLastKnownLocation(LocationManager.GPS_PROVIDER)
                                    if (lastLocation != null) {
                                        latitude = lastLocation!!.latitude
                                        longitude = lastLocation!!.longitude
                                        accuracy = lastLocation!!.accuracy.toDouble()
                                        AppConfig.longitude = longitude.toString()
                                        AppConfig.latitude = latitude.toString()
                                        AppConfig.accuracy = accuracy.toString()
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        submitButton!!.setOnClickListener(ClickDispatcher(9, this))
    }

    override fun onLocationChanged(location: Location) {
        // The altitude written here is replaced by the next line, so only latitude is kept and
        // stored.
        latitude = location.altitude
        latitude = location.latitude
        AppConfig.latitude = latitude.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The location updates that onCreate asked for stop with the screen.
        locationManager?.removeUpdates(this)
    }

    override fun onProviderDisabled(provider: String) {
        super.onProviderDisabled(provider)
    }

    override fun onProviderEnabled(provider: String) {
        super.onProviderEnabled(provider)
    }

    override fun onLocationChanged(locations: MutableList<Location>) {
        super.onLocationChanged(locations)
    }

    fun getcreditcardno(): String {
        // Spaces are stripped, so a number typed as groups of four comes out as one digit run.
        return np_etcreditcardno.text.toString().replace(
            " ",
            ""
        )
    }

    fun showGpsSettingsDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("GPS settings")
        builder.setMessage("GPS is not enabled. Do you want to go to settings menu?")
        builder.setPositiveButton("Settings", DialogClickListener(4, this))
        builder.setNegativeButton("Cancel", DismissDialogClickListener(2))
        builder.create().show()
    }

    override fun onBackPressed() {
        // With isSerType set, back only closes this screen; otherwise the home page is opened with
        // backpage set to home.
        if (isSerType) {
            finish()

        } else {
            val i: Intent = Intent(this, NPHomePage::class.java)
            i.putExtra("backpage", "home")
            startActivity(i)
            finish()
            overridePendingTransition(
                R.anim.pull_in_left,
                R.anim.push_out_right
            )
        }
    }

}
