/*
 * Shows a UPI ATM transaction report, fetching it directly over HTTP rather than through a view
 * model. onCreate binds the views, wires the filter button to a ClickAction and passes the
 * NAV_DATA extraData to fetchTransactions. fetchTransactions checks connectivity, builds an
 * NPUATRP XML request from the filters and two stored preference values, encrypts it with
 * RequestEncryptor and enqueues it with a ResponseHandler bound to this activity. showMessage
 * switches between the list and an empty-state message, and getRecyclerView and the public items
 * list are open to code outside the class.
 */
package com.galvilix.upiCollectDialog

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvilix.R
import com.galvilix.activity.ParentActivity
import app.nav.ClickAction
import app.nav.ResponseHandler
import app.model2.NavigationData
import network.HttpClientFactory
import app.prefs.AppPrefsHolder
import android.content.SharedPreferences
import app.data.ProgressDialogHelper
import app.data.RequestEncryptor
import java.util.ArrayList
import java.util.HashMap

open class UPIATMReportActivity : ParentActivity() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var messageView: TextView

    @JvmField
    val items = ArrayList<Any>()

    /**
     * Returns the lateinit field, so calling it before onCreate has assigned it throws
     * UninitializedPropertyAccessException.
     */
    fun getRecyclerView(): RecyclerView = recyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upiatmreport)

        // Hard cast with the one-argument getSerializableExtra on every API level, so a missing
        // NAV_DATA extra, or one of another type, throws here.
        val nav = intent.getSerializableExtra("NAV_DATA") as NavigationData
        recyclerView = findViewById(R.id.rvReport)
        messageView = findViewById(R.id.tvError)

        findViewById<Button>(R.id.btnFilter).setOnClickListener(ClickAction(2, this))

        nav.extraData.let {
            fetchTransactions(it)
        }
    }


    /**
     * Every filter key below is read with !!, so a missing or null entry throws
     * NullPointerException before the try block and is not caught by it; for example, a map
     * without KEY_SENDER fails before any connectivity check.
     */
    fun fetchTransactions(map:HashMap<String,Any?>) {

            val fdt = map["KEY_FROM_DT"]!!.toString()
            val tdt = map["KEY_TO_DT"]!!.toString()
            val st = map["KEY_STATUS"]!!.toString()

            val trnid = map["KEY_TRN_NO"]!!.toString()
            val sender = map["KEY_SENDER"]!!.toString()

            try {
                    // Only the active network's INTERNET capability is checked; with no active
                    // network or no capabilities, isConnected stays false and the method does
                    // nothing more.
                    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork: Network? = manager.activeNetwork
                    var isConnected = false
                    if (activeNetwork != null) {
                        val capabilities: NetworkCapabilities? = manager.getNetworkCapabilities(activeNetwork)
                        if (capabilities != null) {
                            isConnected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        }
                    }
                    // The request is only sent when an internet connection is available
                    if (isConnected) {
                        ProgressDialogHelper.showProgress(this)
                        // AppPrefsHolder.config must be set before this runs; otherwise error()
                        // throws IllegalStateException, which the catch below prints. A missing
                        // preference entry falls back to the given default.
                        val savepass = ((AppPrefsHolder.config ?: error("Call init() first")).preferences as SharedPreferences).getString("key_username", "")
                        val prefs = ((AppPrefsHolder.config ?: error("Call init() first")).preferences as SharedPreferences).getString("key_sms_pass", "")
                        // The key_username value goes into MOBILENO and the key_sms_pass value
                        // into SMSPWD, and the whole request is wrapped in MRREQ before
                        // encryption.
                        val xml = "<MRREQ><REQTYPE>NPUATRP</REQTYPE><MOBILENO>$savepass</MOBILENO><SMSPWD>$prefs</SMSPWD><FDT>$fdt</FDT><TDT>$tdt</TDT><ST>$st</ST><TRNID>$trnid</TRNID><CMNO>$sender</CMNO></MRREQ>"
                        // The operation name is passed with the XML, and the encrypted text
                        // becomes the request body as bytes.
                        val encryptedData = RequestEncryptor.encrypt(
                            xml,
                            "NPP_UPIATMTransactionReport"
                        )
                        val request = HttpClientFactory.post("https://www.merchant-service.example/mRechargeWSA/AppService.asmx").apply {
                            contentType = "application/soap+xml"
                            body = encryptedData.toByteArray()
                            priority = 3
                        }
                        val networkService = request.build()
                        // The response is left to a ResponseHandler created with this activity;
                        // fetchTransactions itself returns nothing.
                        networkService.enqueue(ResponseHandler(8, this))
                    }

            }catch (e:Exception){
                // An exception from the connectivity check, preference reads, encryption or
                // request building is only printed, and the method then returns normally.
                e.printStackTrace()
            }
        }


    /**
     * With isEmpty, the message prefixed by the no_data_emoji string replaces the list; otherwise
     * the list is shown and the text is only stored in the hidden view.
     */
    fun showMessage(message: String, isEmpty: Boolean) {
        if (isEmpty) {
            messageView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            messageView.text = getString(R.string.no_data_emoji) + "\n" + message
        } else {
            messageView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            messageView.text = message
        }
    }
}
