/*
 * Shows a bank list screen: onCreate posts a bank list request, and the JSON reply, once handed to
 * handleBankListResponse, fills bankList and a RecyclerView. The static handler reaches the
 * activity's views through findCachedViewById, which keeps them in viewCache. sendServiceRequest
 * posts other request types to the same service with its own OkHttp client and 120-second
 * timeouts. Back navigation opens NPHomePage with a slide animation.
 */
package com.nornenix

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import okhttp3.OkHttpClient

import app.callbacks3.ReportAdapter
import app.callbacks3.ResponseHandler
import app.callbacks3.ResponseHandler2
import app.listeners.ClickDispatcher
import app.callbacks3.BankItemClickListener
import app.logos.ItemListAdapter
import app.model.AppConfig
import app.model.MessageInfo

import com.galvilix.R

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import androidx.recyclerview.widget.DefaultItemAnimator

import network.HttpClientFactory

import java.util.concurrent.TimeUnit

class NPSelfBank : MainActivity() {

    @JvmField
    var bankListEdit: AutoCompleteTextView? = null
    /**
     * Null until a reply with STCODE 0 arrives; each such reply gives it a new list, so banks from
     * an earlier reply are dropped.
     */
    var bankList: ArrayList<MessageInfo>? = null
    @JvmField
    val entries = ArrayList<Any>()

    @JvmField
    var serviceCode: String = "7"
    var pageName: String = ""
    var otherPageName: String = ""
    var adapter: ItemListAdapter? = null

    /**
     * Keyed by resource id and kept for the life of this activity, so a view that has been found
     * is returned again without another findViewById.
     */
    val viewCache = mutableMapOf<Int, View>()

    // Looks a view up once and keeps it; views that are not found are not cached
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedViewById(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id) ?: return null
            viewCache[id] = view
        }
        // The cast is unchecked, so asking for the wrong view type fails where the result is used,
        // not here.
        return view as T
    }

    // Posts the request body to the service with 120 second timeouts
    fun sendServiceRequest(reqType: String, requestBody: String) {
        showProgressDialog(this)

        // Built on each call and attached only to this request through builder.okHttpClient.
        val clientBuilder = OkHttpClient().newBuilder().apply {
            connectTimeout(120, TimeUnit.SECONDS)
            readTimeout(120, TimeUnit.SECONDS)
            writeTimeout(120, TimeUnit.SECONDS)
        }
        val okHttpClient = clientBuilder.build()

        // reqType is added unchanged after the '?', so callers pass it in query form;
        // '&Method=101' gives the URL that onCreate builds.
        val builder = HttpClientFactory.post("https://api.service.example/NPWAPI/AEPS1Service.ashx?" + reqType)

        builder.priority = 2
        builder.contentType = "application/text"
        builder.setBody(requestBody)
        builder.okHttpClient = okHttpClient
        // enqueue returns at once and the reply reaches ResponseHandler2 later, so no code after
        // this line can rely on it.
        builder.build().enqueue(ResponseHandler2(2, this))
    }

    override fun onBackPressed() {
        // The inherited back handling runs first, then NPHomePage is started and the slide
        // animation is set for that transition.
        super.onBackPressed()
        val intent = Intent(this, NPHomePage::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_npselfbank)
        val colorDrawable = ColorDrawable(Color.parseColor(AppConfig.themeColor))
        supportActionBar!!.setBackgroundDrawable(colorDrawable)

        // Assigned before the item click listener below is attached to it.
        bankListEdit = findViewById<View>(R.id.np_edtbankList) as AutoCompleteTextView

        // The bank list request goes out during creation with an empty body, and the list stays
        // empty until the reply comes back.
        showProgressDialog(this)
        val requestBuilder = HttpClientFactory.post("https://api.service.example/NPWAPI/AEPS1Service.ashx?&Method=101").apply {
            priority = 2
            setBody("")
        }

        requestBuilder.build().enqueue(ResponseHandler(2, this))
        bankListEdit!!.onItemClickListener = BankItemClickListener(this, 3)

        // The !! makes onCreate throw if the layout has no btn_npsumbit.
        findCachedViewById<Button>(R.id.btn_npsumbit)!!.setOnClickListener(ClickDispatcher(11, this))
    }


    companion object {

        /**
         * Needs STCODE and STMSG. STCODE 0 means STMSG holds banks, as a JSONArray of BKID/BKNM
         * objects or as one such object; any other code shows STMSG in an error alert. Example: an
         * array of two banks gives bankList [Select(0), bank1, bank2], while a single object gives
         * just [bank] with no placeholder.
         */
        @JvmStatic
        fun handleBankListResponse(activity: NPSelfBank, response: JSONObject) {
            try {
                val stCode = response.getInt("STCODE")
                if (stCode == 0) {
                    activity.bankList = ArrayList()
                    val rjson = response.get("STMSG")
                    // An STMSG that is neither an array nor an object adds nothing, so the list
                    // stays empty and txt_bankname is hidden below.
                    when (rjson) {
                        is JSONArray -> {
                            val array2: JSONArray = response.getJSONArray("STMSG")
                            var i = 0
                            do {
                                // A "Select" placeholder heads the list
                                if (i == DEFAULT_INDEX2) {
                                    val msgInfo2 = MessageInfo().apply {
                                        code = DEFAULT_INDEX2
                                        message = "Select"
                                    }
                                    activity.bankList!!.add(msgInfo2)
                                }
                                val jsonObject = array2.getJSONObject(i)
                                val msgInfo = MessageInfo().apply {
                                    code = jsonObject.getInt("BKID")
                                    message = jsonObject.getString("BKNM")
                                }
                                activity.bankList!!.add(msgInfo)
                                i++
                            } while (i < array2.length())
                        }
                        is JSONObject -> {
                            val jsonObject = response.getJSONObject("STMSG")
                            val msgInfo = MessageInfo().apply {
                                code = jsonObject.getInt("BKID")
                                message = jsonObject.getString("BKNM")
                            }
                            activity.bankList!!.add(msgInfo)
                        }
                    }
                    if (activity.bankList != null && activity.bankList!!.isNotEmpty()) {
                        // The cast passes the same list object to ReportAdapter, so the adapter
                        // and bankList share it.
                        val nType = ReportAdapter(activity, activity.bankList!! as ArrayList<Any>)
                        activity.findCachedViewById<RecyclerView>(R.id.rv_bankList)!!.layoutManager =
                            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        activity.findCachedViewById<RecyclerView>(R.id.rv_bankList)!!.itemAnimator = DefaultItemAnimator()
                        activity.findCachedViewById<RecyclerView>(R.id.rv_bankList)!!.adapter = nType
                        activity.findCachedViewById<TextView>(R.id.txt_bankname)!!.visibility = View.VISIBLE
                    } else {
                        activity.findCachedViewById<TextView>(R.id.txt_bankname)!!.visibility = View.GONE
                    }
                } else {
                    MainActivity.showAlertDialog(R.drawable.nperror, activity, response.getString("STMSG"))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Sets both the index where the placeholder is inserted and the code it carries.
         */
        const val DEFAULT_INDEX2 = 0
    }

}
