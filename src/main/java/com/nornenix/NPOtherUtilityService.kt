package com.nornenix

import app.callbacks.CallbackDispatcher
import android.Manifest
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvilix.R
import androidx.core.app.ActivityCompat
import java.util.ArrayList
import app.callbacks3.ResponseHandler
import app.callbacks3.ServiceDbHelper
import app.callbacks3.SessionCloseCallback
import app.model.AppConfig
import app.model.TransactionRecord
import app.logos.ServiceLogoAdapter
import androidx.recyclerview.widget.DefaultItemAnimator

@Suppress("UNREACHABLE_CODE")
class NPOtherUtilityService : MainActivity() {
    var servicetype: String = ""
    var pagename: String = ""

    /**
     * Built during field initialisation, before onCreate, with this activity as its context.
     */
    @JvmField
    val dbHelper: ServiceDbHelper = ServiceDbHelper(
        AppConfig.dbVersion,
        this,
        "NP" + AppConfig.appName
    )
    @JvmField
    var ubServicesList: ArrayList<TransactionRecord>? = null
    lateinit var OthermAdapter: ServiceLogoAdapter

    val viewCache = mutableMapOf<Int, View?>()

    /** The cached view lookup under the name the Java callbacks use. */
    fun `_$_findCachedViewById`(id: Int): View? = findCachedView(id)

    fun <T : View> findCachedView(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        var view = viewCache[id] as? T
        // Only non-null lookups are cached, so a missing id is looked up again on each call.
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.np_utility_services)

        val colorDrawable = ColorDrawable(Color.parseColor(AppConfig.themeColor))

        val actionBar = supportActionBar
        actionBar!!.setBackgroundDrawable(colorDrawable)

        val intent = intent

       // A missing extra gives the text "null" rather than an empty string.
       servicetype = intent.getStringExtra("sertype").toString()
        pagename = intent.getStringExtra("pagenm").toString()
        val permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        if (!permission.all { ActivityCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {

            ActivityCompat.requestPermissions(this, permission, 1)
            }

        findViewById<ImageView>(R.id.img_bbps).visibility = View.GONE
        // The query runs twice when services are found; the second result is the list shown.
        if(loadServices(servicetype).size > 0){
            ubServicesList = loadServices(servicetype)
            showServices(ubServicesList)
        }else{
            // With no stored services the list is requested from the server and BaseAdapter2
            // handles the reply.
            sendRequest("<REQTYPE>NPWAGSL</REQTYPE><OU>1</OU>", "NPWA_GetServiceList", this, CallbackDispatcher(28, this))
        }

    }

    fun loadServices(servicetype: String): ArrayList<TransactionRecord> {

        val cursor = dbHelper.queryByColumn(dbHelper.otherServiceListTable, dbHelper.colServiceType, servicetype)
        val servicelist = ArrayList<TransactionRecord>()

            // A null or empty cursor gives an empty list.
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()

                do {

                    val id = cursor.getString(cursor.getColumnIndex(dbHelper.colServiceId))
                    val sname = cursor.getString(cursor.getColumnIndex(dbHelper.colServiceName))
                    val smscode = cursor.getString(cursor.getColumnIndex(dbHelper.colSmsCode))

                    val record = TransactionRecord().apply {
                        serviceId = id
                        serviceName = sname
                        smsCode = smscode
                        serviceMode = cursor.getString(cursor.getColumnIndex(dbHelper.colServiceMode))
                        ubServices = cursor.getInt(cursor.getColumnIndex(dbHelper.colUbServices))
                        // Only rows whose ubServices is 1 are added; other rows are read and
                        // dropped.
                        if (ubServices == 1) {
                            servicelist.add(this)
                        }
                    }

                } while (cursor.moveToNext())
            }

            return servicelist

    }

    fun showServices(ubServiceslist: ArrayList<TransactionRecord>?) {

        // Throws on a null list; callers pass the list only after checking it is non-empty.
        if (ubServiceslist!!.size > 0) {
            findCachedView<TextView>(R.id.service_not_found)!!.visibility = View.GONE
                OthermAdapter = ServiceLogoAdapter(this, ubServiceslist, pagename)

            findCachedView<RecyclerView>(R.id.categorylistrv)!!.layoutManager = LinearLayoutManager(this)
            findCachedView<RecyclerView>(R.id.categorylistrv)!!.itemAnimator = DefaultItemAnimator()
            findCachedView<RecyclerView>(R.id.categorylistrv)!!.adapter = OthermAdapter
        }else{
            findCachedView<TextView>(R.id.service_not_found)!!.visibility = View.VISIBLE
        }

    }

    override fun onBackPressed() {
        // An open session is closed first and this screen is not left; otherwise the category page
        // is opened with the same pagenm.
        if (AppConfig.atStatus && AppConfig.serType != "") {
                val requestString = "<REQTYPE>NPWASC</REQTYPE>"
                sendRequest(
                    requestString, "NPWA_SessionClose", this,
                    SessionCloseCallback(1, this)
                )
        }else{
            val intent = Intent(this, NPUtilityCategory::class.java)
            intent.putExtra("pagenm", pagename)
            startActivity(intent)
            overridePendingTransition(
                R.anim.pull_in_left,
                R.anim.push_out_right
            )
            super.onBackPressed()
        }
        }

        override fun onCreateOptionsMenu(menu: Menu?): Boolean {
            // The search menu is only added when a non-empty service list was loaded from the
            // database, so a list fetched from the server gets no search.
            if (!(ubServicesList == null || ubServicesList!!.size <= 0)) {
                menuInflater.inflate(
                    R.menu.np_search_category,
                    menu
                )
                val searchMenuItem = menu?.findItem(R.id.action_search)
                val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
                (searchMenuItem?.actionView as SearchView).setOnQueryTextListener(
                    ResponseHandler(
                        1,
                        this
                    )
                )
            }
            return super.onCreateOptionsMenu(menu)
        }
}
