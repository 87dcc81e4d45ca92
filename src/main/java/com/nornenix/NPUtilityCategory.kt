/*
 * Lists service types for a category screen. It reads them first from a local SQLite table and,
 * when that table is empty, requests them from the server; a successful reply is shown and then
 * written back to the table. onCreate picks the table from the pagenm and otherpagenm extras.
 * readServiceTypesFromDb, showServiceList and handleServiceTypeResponse all use tableName, so it
 * must be set first. When AppConfig.serType matches one of ten service ids, showServiceList skips
 * the list, opens NPUtilityService with a numeric sertype and finishes this screen.
 */
package com.nornenix

import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.ReportListAdapter

import callbacks.DismissListener
import app.callbacks3.ItemList
import app.callbacks3.LogoutCallback
import app.callbacks3.ResponseHandler
import app.callbacks3.ResponseHandler2
import app.callbacks3.ServiceDbHelper
import app.model.AppConfig
import app.model.TransactionRecord

import com.galvilix.R

import org.json.JSONArray
import org.json.JSONObject

import androidx.recyclerview.widget.DefaultItemAnimator

class NPUtilityCategory : MainActivity() {
    /**
     * Replaced rather than appended to, both by onCreate and by handleServiceTypeResponse.
     */
    @JvmField
    var serviceTypes: ArrayList<TransactionRecord> = ArrayList()
    var pageName: String = ""
    @JvmField
    var otherPageName: String = ""
    @JvmField
    var tableName: String = ""
    @JvmField
    var adapter: ReportListAdapter? = null
    /**
     * Taken from the isFinish extra, and true when that extra is absent.
     */
    var finishOnExit = true

    /**
     * Keyed by resource id; a found view is kept for the life of this activity and returned
     * without another lookup.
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
        return view as T
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.np_search_category, menu)
        val searchItem: MenuItem? = menu?.findItem(R.id.action_search)
        val searchView = searchItem?.actionView as SearchView
        // The search view is wired each time the options menu is created, and the typed query goes
        // to LogoutCallback(1, this).
        searchView.setOnQueryTextListener(LogoutCallback(1, this))
        return super.onCreateOptionsMenu(menu)
    }

    override fun onBackPressed() {
        // Three outcomes. If atStatus is set and serType is non-empty, a session-close request is
        // sent and what happens next is left to ItemList(0, this). In every other case the screen
        // opens NPHomePage and finishes. super.onBackPressed is never called.
        if (AppConfig.atStatus) {
            if (AppConfig.serType != "") {
                Log.e("TAG", "onBackPressed: LOGOUT")
                sendRequest("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, ItemList(0, this))
            } else {
                startActivity(Intent(this, NPHomePage::class.java))
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
                finish()
            }
        } else {
            startActivity(Intent(this@NPUtilityCategory, NPHomePage::class.java))
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.np_utility_services)
        val colorDrawable = ColorDrawable(Color.parseColor(AppConfig.themeColor))
        supportActionBar!!.setBackgroundDrawable(colorDrawable)

        val intent = intent
        // A missing pagenm extra throws here, so every caller must supply it.
        pageName = intent.getStringExtra("pagenm")!!
        finishOnExit = intent.getBooleanExtra("isFinish", true)

        // Optional: otherPageName stays empty when the extra is absent.
        if (intent.hasExtra("otherpagenm")) otherPageName = intent.getStringExtra("otherpagenm")!!

        // The three blocks below are separate ifs, not else-ifs. If pagenm is otherutility, only
        // this block runs. If only otherpagenm is otherutility, both the second and the third
        // block run, and the third keeps the other-service table because tableName is no longer
        // empty. That can show the list twice or send two requests.
        if (pageName == resources.getString(R.string.otherutility)) {
            tableName = dbHelper.otherServiceTypeTable

            if (readServiceTypesFromDb().isNotEmpty()) {
                serviceTypes = readServiceTypesFromDb()
                showServiceList(serviceTypes)
            } else {
                // Differs from the request in the last block only by the OU element, and its reply
                // goes to ResponseHandler(3, this).
                sendRequest("<REQTYPE>NPWAGSTL</REQTYPE><OU>1</OU>", "NPWA_GetServiceTypeList", this, ResponseHandler(3, this))
            }
        }

        if (otherPageName == resources.getString(R.string.otherutility)) {
            tableName = dbHelper.otherServiceTypeTable

            if (readServiceTypesFromDb().isNotEmpty()) {
                serviceTypes = readServiceTypesFromDb()
                showServiceList(serviceTypes)
            } else {
                sendRequest("<REQTYPE>NPWAGSTL</REQTYPE><OU>1</OU>", "NPWA_GetServiceTypeList", this, DismissListener(2, this))
            }
        }

        if (pageName != resources.getString(R.string.otherutility)) {
            // Falls back to the default table only when no earlier block chose one.
            if (tableName == "") {
                tableName = dbHelper.serviceTypeTable
            }

            if (readServiceTypesFromDb().isNotEmpty()) {
                serviceTypes = readServiceTypesFromDb()
                showServiceList(serviceTypes)
            } else {
                sendRequest("<REQTYPE>NPWAGSTL</REQTYPE>", "NPWA_GetServiceTypeList", this, ResponseHandler2(3, this))
            }
        }
    }

    // Reads the cached service types from the current table
    fun readServiceTypesFromDb(): ArrayList<TransactionRecord> {
        val helper = dbHelper

        var cursor: Cursor? = null
        try {
            // Replaces dbHelper's shared database field with the readable database on every call.
            helper.database = helper.readableDatabase
            // If the query raises SQLiteException, cursor stays null and an empty list is
            // returned, which onCreate treats like an empty table and so requests the list from
            // the server.
            cursor = helper.database!!.rawQuery("select * from " + tableName + " ", null)
        } catch (e: SQLiteException) {
            e.printStackTrace()
        }

        val serviceTypes = ArrayList<TransactionRecord>()
        // The count check ensures moveToFirst lands on a row before the first read in the loop.
        if (cursor != null && cursor.count > 0) {
            cursor.moveToFirst()
            do {
                val serviceTypeId =
                    cursor.getString(cursor.getColumnIndex(helper.colServiceTypeId))
                val serviceTypeName =
                    cursor.getString(cursor.getColumnIndex(helper.colTypeName))

                val record = TransactionRecord().apply {
                    this.serviceTypeId = serviceTypeId
                    this.typeName = serviceTypeName
                }

                serviceTypes.add(record)
            } while (cursor.moveToNext())
        }
        // Closes any cursor that was opened, including one with no rows.
        cursor?.close()

        return serviceTypes
    }

    // Services with their own screen open NPUtilityService directly, the rest are listed
    fun showServiceList(serviceTypes: ArrayList<TransactionRecord>) {
        // An empty list leaves service_not_found as it is and sets up no adapter.
        if (serviceTypes.isEmpty()) {
            return
        }

        findCachedViewById<TextView>(R.id.service_not_found)!!.visibility = View.GONE
        // Each check below compares serType with a string resource. The first match starts
        // NPUtilityService with that service's sertype and pagenm, then finishes this screen
        // before any list is built; for example, serType equal to npgasserviceid sends sertype 13.
        if (AppConfig.serType == resources.getString(R.string.npelectricityserviceid)) {
            val intent = Intent(this, NPUtilityService::class.java)
            intent.putExtra("sertype", "15")
            intent.putExtra("pagenm", pageName)
            startActivity(intent)
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
            finish()
            // return skips the adapter setup at the end, since this activity is finishing.
            return
        }
        if (AppConfig.serType == resources.getString(R.string.nplandserviceid)) {
            val intent = Intent(this, NPUtilityService::class.java)
            intent.putExtra("sertype", "16")
            intent.putExtra("pagenm", pageName)
            startActivity(intent)
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
            finish()
            return
        }

        if (AppConfig.serType == resources.getString(R.string.npgasserviceid)) {
            val intent = Intent(this, NPUtilityService::class.java)
            intent.putExtra("sertype", "13")
            intent.putExtra("pagenm", pageName)
            startActivity(intent)
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
            finish()
            return
        }

        if (AppConfig.serType == resources.getString(R.string.npbillcreditcard)) {
            val intent = Intent(this, NPUtilityService::class.java)
            intent.putExtra("sertype", "47")
            intent.putExtra("pagenm", pageName)
            startActivity(intent)
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
            finish()
            return
        }
        if (AppConfig.serType == resources.getString(R.string.npinsuranceid)) {
            val intent = Intent(this, NPUtilityService::class.java)
            intent.putExtra("sertype", "19")
            intent.putExtra("pagenm", pageName)
            startActivity(intent)
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
            finish()
            return
        }
        if (AppConfig.serType == resources.getString(R.string.npwaterid)) {
            val intent = Intent(this, NPUtilityService::class.java)
            intent.putExtra("sertype", "18")
            intent.putExtra("pagenm", pageName)
            startActivity(intent)
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
            finish()
            return
        }
        if (AppConfig.serType == resources.getString(R.string.nploanser)) {
            val intent = Intent(this, NPUtilityService::class.java)
            intent.putExtra("sertype", "49")
            intent.putExtra("pagenm", pageName)
            startActivity(intent)
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
            finish()
            return
        }
        if (AppConfig.serType == resources.getString(R.string.nppostpaid)) {
            val intent = Intent(this, NPUtilityService::class.java)
            intent.putExtra("sertype", "12")
            intent.putExtra("pagenm", pageName)
            startActivity(intent)
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
            finish()
            return
        }
        if (AppConfig.serType == resources.getString(R.string.npfastag)) {
            val intent = Intent(this, NPUtilityService::class.java)
            intent.putExtra("sertype", "37")
            intent.putExtra("pagenm", pageName)
            startActivity(intent)
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
            finish()
            return
        }

        if (AppConfig.serType == resources.getString(R.string.nplpggas)) {
            val intent = Intent(this, NPUtilityService::class.java)
            intent.putExtra("sertype", "39")
            intent.putExtra("pagenm", pageName)
            startActivity(intent)
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
            finish()
            return
        }
        // Reached only when serType matches none of the ten ids; the adapter also receives
        // pageName.
        adapter = ReportListAdapter(this@NPUtilityCategory, serviceTypes, pageName)
        findCachedViewById<RecyclerView>(R.id.categorylistrv)!!.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findCachedViewById<RecyclerView>(R.id.categorylistrv)!!.itemAnimator = DefaultItemAnimator()
        findCachedViewById<RecyclerView>(R.id.categorylistrv)!!.adapter = adapter
    }

    companion object {

        /**
         * Parses a service type reply. STCODE 0 with STMSG as an array, or as a single
         * SERTYPEID/SERTYPENAME object, builds the list; any other code shows STMSG in an error
         * alert.
         */
        @JvmStatic
        fun handleServiceTypeResponse(activity: NPUtilityCategory, response: JSONObject) {
            val helper = activity.dbHelper

            val serviceTypes = ArrayList<TransactionRecord>()

            try {
                val status = response.getInt("STCODE")
                if (status == 0) {
                    val responseData = response.get("STMSG")
                    if (responseData is JSONArray) {
                        val array2 = response.getJSONArray("STMSG")
                        val len = array2.length()
                        for (i in 0 until len) {
                            val jsonObject = array2.getJSONObject(i)
                            val record = TransactionRecord().apply {
                                serviceTypeId = jsonObject.getString("SERTYPEID")
                                typeName = jsonObject.getString("SERTYPENAME")
                            }
                            serviceTypes.add(record)
                        }
                    } else {
                        val jsonObject = response.getJSONObject("STMSG")
                        val record = TransactionRecord().apply {
                            serviceTypeId = jsonObject.getString("SERTYPEID")
                            typeName = jsonObject.getString("SERTYPENAME")
                        }
                        serviceTypes.add(record)
                    }

                    // The list is shown before it is stored, and the table is cleared before the
                    // insert so that it holds only the latest reply. showServiceList may finish
                    // the activity and start NPUtilityService, but the clear and insert still run
                    // afterwards. An empty result leaves both the table and the screen unchanged.
                    if (serviceTypes.isNotEmpty()) {
                        activity.serviceTypes = serviceTypes
                        activity.showServiceList(serviceTypes)
                        // Uses activity.tableName, so onCreate must have chosen the table before
                        // this reply arrives.
                        helper.clearTable(activity.tableName)
                        helper.insertServiceTypes(activity.tableName, serviceTypes)
                    }
                } else {
                    MainActivity.showAlertDialog(R.drawable.nperror, activity, response.getString("STMSG"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Created when the activity object is constructed, so it exists before onCreate reads its
     * table names; the database name is NP followed by AppConfig.appName.
     */
    @JvmField
    val dbHelper: ServiceDbHelper = ServiceDbHelper(AppConfig.dbVersion, this, "NP" + AppConfig.appName)

}
