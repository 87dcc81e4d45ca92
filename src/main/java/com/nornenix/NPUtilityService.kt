/*
 * Shows the services of one service type as a logo list, read from a local database. onCreate
 * themes the action bar and reads the type and page name from the intent. It asks for storage
 * permissions if any is missing, then loads the active services of that type from the operator
 * table. If there are any, showServices binds them to a RecyclerView; otherwise a service-list
 * request is sent. Back press either sends a session-close request or returns to NPUtilityCategory
 * with the same type and page name. findViewCached and viewCache share a map of views found by id.
 */
package com.nornenix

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
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvilix.R

import callbacks.DismissListener
import app.callbacks3.ResponseHandler
import app.callbacks3.ResponseHandler2
import app.callbacks3.ServiceDbHelper
import app.logos.ServiceLogoAdapter
import app.model.AppConfig
import app.model.TransactionRecord as ServiceItem

import java.util.ArrayList

class NPUtilityService : MainActivity() {

    @JvmField
    var serviceType = ""
    @JvmField
    var pageName = ""
    @JvmField
    var services: ArrayList<ServiceItem>? = null
    lateinit var adapter: ServiceLogoAdapter
    /**
     * Maps a view id to the view found for it; only views that were actually found are stored.
     */
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Built when the activity is constructed, with this activity as context and "NP" plus
     * AppConfig.appName as the database name.
     */
    @JvmField
    val dbHelper = ServiceDbHelper(
        AppConfig.dbVersion,
        this,
        "NP${AppConfig.appName}"
    )

    /**
     * Returns tokenText under "msg" and AppConfig.serType under "Sertype" with RESULT_OK. It calls
     * super.onBackPressed, so this class's own back handling (the session close or the category
     * screen) is skipped.
     */
    fun finishWithResult() {
        val returnIntent = Intent().apply {
            putExtra("msg", tokenText)
            putExtra("Sertype", AppConfig.serType)
        }
        setResult(RESULT_OK, returnIntent)
        super.onBackPressed()
    }

    // Looks up a view by id and caches it once found
    fun findViewCached(id: Int): View? {
        // The early return leaves getOrPut before it stores anything, so a missing id yields null
        // and is searched for again on the next call.
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }


    /**
     * Returns an empty list when the cursor is null or has no rows. moveToFirst is needed because
     * a cursor starts before its first row, and the do-while then reads each row until moveToNext
     * returns false.
     */
    fun loadServices(servicetype: String): ArrayList<ServiceItem> {
        val cursor = dbHelper.queryByColumn(
            dbHelper.operatorTable,
            dbHelper.colServiceType,
            servicetype
        )

        val services = ArrayList<ServiceItem>()
        if ((cursor?.count ?: 0) > 0) {
            cursor?.moveToFirst()
            do {
                // Each column named by dbHelper must exist in the cursor for getColumnIndex to
                // give a usable index.
                val serId =
                    cursor?.getString(cursor.getColumnIndex(dbHelper.colServiceId))
                val serName =
                    cursor?.getString(cursor.getColumnIndex(dbHelper.colServiceName))
                val smsCode =
                    cursor?.getString(cursor.getColumnIndex(dbHelper.colSmsCode))

                val serviceItem = ServiceItem()
                serviceItem.serviceId = serId
                serviceItem.serviceName = serName
                serviceItem.smsCode = smsCode
                serviceItem.serviceMode = cursor?.getString(cursor.getColumnIndex(dbHelper.colServiceMode))
                // ubServices is stored on every item, with 0 when the cursor is null, but only the
                // value decides inclusion. Rows flagged 1, 0 and 1 give a list of two services.
                val active = (cursor?.getInt(cursor.getColumnIndex(dbHelper.colUbServices))
                   ?: 0).also { serviceItem.ubServices = it }

                // Only services flagged as 1 are listed
                if (active == 1) {
                    services.add(serviceItem)
                }
            } while (cursor?.moveToNext() == true)
        }
        return services
    }

    fun showServices(services: ArrayList<ServiceItem>?) {
        // Throws if services is null. An empty list shows the not-found text and leaves the
        // RecyclerView as it was.
        if (services!!.size > 0) {
            (findViewCached(R.id.service_not_found) as TextView).visibility = View.GONE
            // A new adapter is built on every call, and the list is set to a vertical,
            // non-reversed linear layout.
            adapter = ServiceLogoAdapter(this, services, pageName)
            (findViewCached(R.id.categorylistrv) as RecyclerView).layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            (findViewCached(R.id.categorylistrv) as RecyclerView).itemAnimator =
                DefaultItemAnimator()
            (findViewCached(R.id.categorylistrv) as RecyclerView).adapter = adapter

        } else {
            (findViewCached(R.id.service_not_found) as TextView).visibility = View.VISIBLE
        }
    }
    override fun onBackPressed() {
        // Both conditions must hold: atStatus true and a non-empty serType. Then a session-close
        // request is sent and the activity is not finished here.
        if (AppConfig.atStatus && AppConfig.serType != "") {
            sendRequest("<REQTYPE>NPWASC</REQTYPE>",
                "NPWA_SessionClose",
                this,
                ResponseHandler(5, this))
        } else {
            // Opens the category screen with the type and page name this screen was given, plays
            // the slide animation, then finishes this activity through the inherited back
            // handling.
            val intent =
                Intent(this@NPUtilityService, NPUtilityCategory::class.java)
            intent.putExtra("sertype", serviceType)
            intent.putExtra("pagenm", pageName)
            startActivity(intent)
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.np_utility_services)

        // parseColor throws IllegalArgumentException if themeColor is not a colour string it can
        // parse.
        val color = Color.parseColor(AppConfig.themeColor)
        val colorDrawable = ColorDrawable(color)
        // Requires the theme to supply an action bar; otherwise the !! throws.
        val toolbar = supportActionBar!!
        toolbar.setBackgroundDrawable(colorDrawable)

        // A missing extra becomes the text "null", because toString on a null String gives "null".
        serviceType = intent.getStringExtra("sertype").toString()
        pageName = intent.getStringExtra("pagenm").toString()

        val perms = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        // If either permission is not granted, both are requested together with request code 1.
        if (!perms.all { perm -> ActivityCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED }) {
            ActivityCompat.requestPermissions(this, perms, 1)
        }
        findViewById<ImageView>(R.id.img_bbps).visibility = View.VISIBLE

        // An empty result from the local table falls through to asking for the service list with
        // OU set to 0.
        if (loadServices(serviceType).isNotEmpty()) {
            services = loadServices(serviceType)
            showServices(services)
        } else {
            sendRequest("<REQTYPE>NPWAGSL</REQTYPE><OU>0</OU>",
                "NPWA_GetServiceList",
                this,
                DismissListener(4,this))
        }
    }
    /**
     * Inflates the search menu and sends query text events to a ResponseHandler2. The cast throws
     * if the action_search item's action view is not an appcompat SearchView.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.np_search_category, menu)
        val searchItem = menu?.findItem(R.id.action_search)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView: SearchView = searchItem?.actionView as SearchView
        searchView.setOnQueryTextListener(ResponseHandler2(5,this))
        return super.onCreateOptionsMenu(menu)
    }

}
