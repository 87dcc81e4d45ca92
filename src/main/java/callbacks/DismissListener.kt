/*
 * Routes callbacks from several unrelated sources (a network JSON listener, a Glide cache-key
 * updater, a Retrofit callback, a Play services task listener, profile-installer diagnostics and
 * an OTP submit listener) through one class. The integer kind and the untyped target set at
 * construction decide what each callback acts on. Every callback casts target to the one type it
 * needs, so an instance only works with the callbacks that match how it was built. onJsonResponse
 * switches on kind to parse server JSON into records, store them through a database helper and
 * open screens or dialogs on the target activity. The private extension at the end sizes the cache
 * built by the Context constructor.
 */
package callbacks

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.profileinstaller.ProfileInstallReceiver

import androidx.camera.core.impl.Quirks

import app.adapter.ReportListAdapter
import app.menu.ActionType
import app.model.AppConfig
import binding.DialogBuilder
import app.model.SettlementRowData
import app.model.TransactionRecord
import app.report.SubmitListener
import app.data.RequestBuilder
import app.sms.RequestSender
import app.soap.ServiceType
import network.Listener
import com.nornenix.MainActivity
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPSelfBank
import com.nornenix.NPUtilityCategory
import com.nornenix.NPUtilityDetails
import com.nornenix.NPUtilityService
import com.nornenix.NPWalletReport
import com.nornenix.NPWalletrptlist
import com.galvilix.R
import com.galvilix.customViews.CommonSpinnerView
import com.galvilix.customViews.SmartInputField
import com.galvilix.nppDMR.activities.NPPSendActivity

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.Objects

import org.json.JSONArray
import org.json.JSONObject

/**
 * kind is read only by onJsonResponse, where 0 to 5 pick a screen-specific branch and any other
 * value falls to the report-adapter branch; target is a var so the secondary constructor can
 * replace the null it starts with.
 */
class DismissListener(val kind: Int, var target: Any?) :
    Listener, com.bumptech.glide.load.Option.CacheKeyUpdater<Any>, retrofit2.Callback<Any>, com.google.android.gms.tasks.OnCompleteListener<Any?>, androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback, SubmitListener {
    /**
     * Kind 7 with an in-memory Picasso LruCache whose byte limit comes from memoryBudget, narrowed
     * from Long to Int for the cache constructor.
     */
    constructor(context: Context) : this(7, com.squareup.picasso.LruCache(context.memoryBudget().toInt()))

    /**
     * Kind 15 keeps whatever Quirks.get returns for the capture-session quirk class as the target.
     */
    constructor(quirks: Quirks) : this(15, quirks.get(CaptureSessionOnClosedNotCalledQuirk::class.java))

    /**
     * Only kinds 12 and 21 get a dedicated target; 19 leaves target null, and every other kind gets
     * an 8-byte buffer, sized for exactly one Long as used by update.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            12 -> {
                // An empty deque of GIF header parsers; nothing else in this class reads a kind-12
                // target.
                target = ArrayDeque<com.bumptech.glide.gifdecoder.GifHeaderParser>(0)
            }
            19 -> {
            }
            21 -> { target = ArrayList<Any?>() }
            else -> {
                // Each instance owns its own buffer, and update locks on it, so concurrent callers
                // of one instance take turns rather than sharing its position.
                val capacity: Int = 8
                val allocate: ByteBuffer =
                    ByteBuffer.allocate(capacity)
                this.target = allocate
            }
        }
    }

    /**
     * Deliberately empty; a dialog becoming ready needs no action from this listener.
     */
    override fun onDialogReady(item: androidx.fragment.app.DialogFragment) {}

    /**
     * Feeds the cache-key digest the key bytes followed by the 8 big-endian bytes of the Long
     * value, so the value must be a Long and target the 8-byte buffer from the kind constructor.
     * For example, 1L adds seven zero bytes and then 01.
     */
    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {
        // Any value that is not a Long fails this cast with ClassCastException before the digest
        // is touched.
        val l = value as Long
        messageDigest.update(keyBytes)
        val buffer: ByteBuffer = target as ByteBuffer
        // The lock stops two threads from interleaving position, putLong and array on the shared
        // buffer, which could otherwise mix bytes from different values.
        synchronized(buffer) {
            // putLong advances the position by 8, so without this reset a second call on the same
            // buffer would overflow its 8-byte capacity.
            buffer.position(0)
            // array() returns the whole backing array regardless of position, so exactly the 8
            // bytes just written are digested.
            messageDigest.update(buffer.putLong(l).array())
        }
    }

    /**
     * Successful tasks are ignored; only a failure is forwarded, by failing the
     * TaskCompletionSource held in target.
     */
    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {
        if (!task.isSuccessful) {
            val completionSource =
                target as com.google.android.gms.tasks.TaskCompletionSource<Any?>
            val exception = task.exception
            // A failed task with no exception stops here with a NullPointerException instead of
            // passing null to setException.
            Objects.requireNonNull(exception)
            completionSource.setException(exception!!)
        }
    }

    /**
     * Logs the same fixed message whatever code and data arrive; neither argument is inspected.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Turns the install result code into its name for logging, then hands the raw code to the
     * ProfileInstallReceiver in target.
     */
    override fun onResultReceived(resultsCode: Int, obj: Any?) {
        val resultMessage: String
        when (resultsCode) {
            1 -> resultMessage = "RESULT_INSTALL_SUCCESS"
            2 -> resultMessage = "RESULT_ALREADY_INSTALLED"
            3 -> resultMessage = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> resultMessage = "RESULT_NOT_WRITABLE"
            5 -> resultMessage = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> resultMessage = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> resultMessage = "RESULT_IO_EXCEPTION"
            8 -> resultMessage = "RESULT_PARSE_EXCEPTION"
            10 -> resultMessage = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> resultMessage = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> resultMessage = ""
        }
        when (resultsCode) {
            // Only codes 6, 7 and 8 log at error level and pass obj as the throwable; obj must
            // then be a Throwable or null, or the cast fails.
            6, 7, 8 -> Log.e("ProfileInstaller", resultMessage, obj as Throwable?)
            else -> Log.d("ProfileInstaller", resultMessage)
        }
        val installReceiver: ProfileInstallReceiver =
            target as ProfileInstallReceiver
        // Runs after logging for every code, unnamed ones included, so the receiver always gets
        // the raw value.
        installReceiver.setResultCode(resultsCode)
    }

    /**
     * Completes the future with the whole Retrofit Response, not its body; Retrofit also calls
     * onResponse for HTTP error statuses, so callers must check the response themselves.
     */
    override fun onResponse(call: retrofit2.Call<Any>, response: retrofit2.Response<Any>) {
        (target as java.util.concurrent.CompletableFuture<Any?>).complete(response)
    }

    /**
     * Sends a customer-verification request from the NPP send screen once an OTP is entered. The
     * request type is set to OTP before sending, and the request is built from the spinner's
     * selected value, the input field's text and the submitted code, in that order.
     */
    override fun onCodeSubmit(otp: String) {
        val nppSendActivity = target as NPPSendActivity
        nppSendActivity.requestType = ActionType.OTP
        val selectedValue: String =
            (nppSendActivity.binding.spinnerView as CommonSpinnerView).selectedValue
        // otp2 is the input field's text, not an OTP; the submitted code is the otp parameter.
        val otp2: String =
            (nppSendActivity.binding.inputField as SmartInputField).text
        val request = RequestBuilder.verifyCustomerRequest(selectedValue, otp2, otp)
        RequestSender.send(
            nppSendActivity.getViewModel(),
            nppSendActivity,
            request,
            "NPP_VerifyCustomer",
            ServiceType.DMR,
            false,
            48
        )
    }

    /**
     * Dispatches a server reply by kind. Kinds 0, 4 and 5 parse an STMSG payload that may be a
     * single object or an array of objects, and each treats an STCODE of 0 as success. Any other
     * STCODE shows STMSG in an error dialog.
     */
    override fun onJsonResponse(`object`: JSONObject) {
        when (kind) {
            // Refreshes the other-utility service list: parse records, replace the stored table,
            // then reload the screen from it.
            0 -> {
                val otherReport = target as NPOtherUtilitytransactionReport
                val dbHelper = otherReport.reportDb
                val transactions: java.util.ArrayList<TransactionRecord> =
                    java.util.ArrayList<TransactionRecord>()
                try {
                    // A missing STCODE or any missing record field throws JSONException, which the
                    // catch below only prints. The remaining parsing and loadTransactions are then
                    // skipped.
                    if (`object`.getInt("STCODE") == 0) {
                        // STMSG is either a JSONArray of records or one JSONObject; both paths
                        // build the same eight TransactionRecord fields.
                        if (`object`.get("STMSG") is JSONArray) {
                            val msg: JSONArray =
                                `object`.getJSONArray("STMSG")
                            val size: Int =
                                msg.length()
                            for (i2 in 0 until size) {
                                val jSONObject: JSONObject =
                                    msg.getJSONObject(i2)
                                val transactionObject = TransactionRecord()
                                transactionObject.serviceId =
                                    jSONObject.getString("SERID")
                                transactionObject.operatorId =
                                    jSONObject.getString("OPRID")
                                transactionObject.serviceMode =
                                    jSONObject.getString("SERMODE")
                                transactionObject.serviceName =
                                    jSONObject.getString("SERNAME")
                                transactionObject.serviceType =
                                    jSONObject.getString("SERTYPE")
                                transactionObject.smsCode =
                                    jSONObject.getString("SERCODE")
                                transactionObject.operatorRemarks =
                                    jSONObject.getString("REM")
                                transactionObject.ubServices =
                                    jSONObject.getInt("UB")
                                transactions.add(transactionObject)
                            }
                        } else {
                            val jSONObject: JSONObject =
                                `object`.getJSONObject("STMSG")
                            val transactionObject: TransactionRecord =
                                TransactionRecord()
                            transactionObject.serviceId =
                                jSONObject.getString("SERID")
                            transactionObject.operatorId =
                                jSONObject.getString("OPRID")
                            transactionObject.serviceMode =
                                jSONObject.getString("SERMODE")
                            transactionObject.serviceName =
                                jSONObject.getString("SERNAME")
                            transactionObject.serviceType =
                                jSONObject.getString("SERTYPE")
                            transactionObject.smsCode =
                                jSONObject.getString("SERCODE")
                            transactionObject.operatorRemarks =
                                jSONObject.getString("REM")
                            transactionObject.ubServices =
                                jSONObject.getInt("UB")
                            transactions.add(transactionObject)
                        }
                        // The table is cleared only when at least one record was parsed. An STMSG
                        // of [] keeps the old rows, while an array of 3 replaces them with those 3
                        // records.
                        if (transactions.size > 0) {
                            dbHelper.clearTable(dbHelper.otherServiceListTable)
                            dbHelper.insertServices(dbHelper.otherServiceListTable, transactions)
                        }
                        // Runs even when nothing was stored, so the screen reloads whatever the
                        // table already held.
                        otherReport.loadTransactions()
                    } else {
                        MainActivity.showAlertDialog(
                            R.drawable.nperror, otherReport, `object`.getString("STMSG")
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs after the try in every case, including a failed STCODE or a parse error. It
                // shows "Empty Data" when the report's transactions are still null, and both
                // branches end the call.
                if (otherReport.transactions == null) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        otherReport,
                        "Empty Data"
                    )
                    return
                } else {
                    return
                }
            }
            1 -> {
                val bank = target as NPSelfBank
                // Bank-list parsing lives in the NPSelfBank screen; this branch only forwards the
                // reply.
                NPSelfBank.handleBankListResponse(bank, `object`)
            }
            2 -> {
                // Logs the full response at error level under the tag "TAG" before forwarding it.
                Log.e("TAG", "WebCallback: " + `object`)
                val category = target as NPUtilityCategory
                NPUtilityCategory.handleServiceTypeResponse(category, `object`)
            }
            // Bill fetch for the utility details screen. On success STMSG must be an object; if it
            // is not, getJSONObject throws and the catch shows "Data Parsing Error".
            3 -> {
                val npUtilityDetails = target as NPUtilityDetails
                try {
                    if (`object`.getInt("STCODE") == 0) {
                        val stMsg: JSONObject =
                            `object`.getJSONObject("STMSG")
                        if (stMsg.has("BILLRESP")) {
                            val billResp: JSONObject =
                                stMsg.getJSONObject("BILLRESP")
                            // With AMTOPT present the screen's own bill dialog takes over. AMTOPT
                            // is passed as whichever of object or array it is, together with REQID
                            // and the whole STMSG.
                            if (stMsg.has("AMTOPT")) {
                                var amtOptions: Any = JSONArray()
                                if (stMsg.get("AMTOPT") is JSONObject) {
                                    amtOptions =
                                        stMsg.getJSONObject("AMTOPT")
                                } else {
                                    amtOptions =
                                        stMsg.getJSONArray("AMTOPT")
                                }
                                npUtilityDetails.showBillDialog(
                                    billResp, amtOptions,
                                    stMsg.getString("REQID"), stMsg
                                )
                            } else {
                                // Renders every BILLRESP entry as "key : value" lines with hyphens
                                // in keys turned into spaces. For example, DUE-DATE with value 12
                                // becomes "DUE DATE : 12".
                                val builder: StringBuilder = StringBuilder()
                                val keys: Iterator<String> = billResp.keys()
                                while (keys.hasNext()) {
                                    val separator: String = keys.next()
                                    val value: String =
                                        billResp.getString(separator)
                                    builder.append(
                                        separator.replace("-", " ")
                                    )
                                    builder.append(" : ")
                                    builder.append(value)
                                    builder.append("\n")
                                }
                                // The amount field is the view tagged afFieldTag inside
                                // detail_container; it is prefilled from BILLRESP's BAMT, or "0"
                                // when BAMT is absent.
                                val viewWithTag: View =
                                    (npUtilityDetails.findCachedView(R.id.detail_container) as LinearLayout).findViewWithTag(npUtilityDetails.afFieldTag)
                                (viewWithTag as EditText).setText(
                                    billResp.optString(
                                        "BAMT", "0"
                                    )
                                )
                                val dialogBuilder = DialogBuilder(npUtilityDetails)
                                dialogBuilder.setTitle(AppConfig.appName)
                                dialogBuilder.setMessage(builder.toString())
                                dialogBuilder.setBackgroundColor(R.color.dialogInfoBackgroundColor)
                                dialogBuilder.setIcon(R.drawable.ic_dialog_info)
                                (dialogBuilder.dialog as androidx.appcompat.app.AlertDialog).setCancelable(true)
                                dialogBuilder.setPositiveText(npUtilityDetails.getString(R.string.dialog_ok_button))
                                // The OK button gets DialogCallback(4) here, while the no-BILLRESP
                                // path uses DialogCallback(5).
                                dialogBuilder.setPositiveListener(DialogCallback(4))
                                dialogBuilder.setPositiveColor(R.color.dialogInfoBackgroundColor)
                                dialogBuilder.applyButtons()
                                dialogBuilder.show()
                            }
                        } else {
                            // Without BILLRESP every STMSG entry is listed the same way as above.
                            val builder: StringBuilder = StringBuilder()
                            val keys: Iterator<String> = stMsg.keys()
                            while (keys.hasNext()) {
                                val separator: String = keys.next()
                                val value: String = stMsg.getString(separator)
                                builder.append(separator.replace("-", " "))
                                builder.append(" : ")
                                builder.append(value)
                                builder.append("\n")
                            }
                            // Unlike the BILLRESP path, BAMT is read from the top-level response
                            // object here, not from STMSG.
                            val viewWithTag: View =
                                (npUtilityDetails.findCachedView(R.id.detail_container) as LinearLayout).findViewWithTag(npUtilityDetails.afFieldTag)
                            (viewWithTag as EditText).setText(
                                `object`.optString(
                                    "BAMT",
                                    "0"
                                )
                            )
                            val dialogBuilder = DialogBuilder(npUtilityDetails)
                            dialogBuilder.setTitle(AppConfig.appName)
                            dialogBuilder.setMessage(builder.toString())
                            dialogBuilder.setBackgroundColor(R.color.dialogInfoBackgroundColor)
                            dialogBuilder.setIcon(R.drawable.ic_dialog_info)
                            (dialogBuilder.dialog as androidx.appcompat.app.AlertDialog).setCancelable(true)
                            dialogBuilder.setPositiveText(npUtilityDetails.getString(R.string.dialog_ok_button))
                            dialogBuilder.setPositiveListener(DialogCallback(5))
                            dialogBuilder.setPositiveColor(R.color.dialogInfoBackgroundColor)
                            dialogBuilder.applyButtons()
                            dialogBuilder.show()
                        }
                        (npUtilityDetails.findCachedView(R.id.nprecharge_btn) as Button).visibility =
                            0
                        npUtilityDetails.amountField.visibility = 0
                    } else {
                        // optString yields an empty message rather than throwing when STMSG is
                        // absent.
                        MainActivity.showAlertDialog(
                            R.drawable.nperror,
                            npUtilityDetails,
                            `object`.optString("STMSG")
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        npUtilityDetails,
                        "Data Parsing Error"
                    )
                }
            }
            // Loads the operator list for the selected service type. Stored rows are preferred,
            // and the response is parsed only when the database has none for that type.
            4 -> {
                val utilityService = target as NPUtilityService
                val type = utilityService.serviceType
                val dbHelper = utilityService.dbHelper
                var transactions: java.util.ArrayList<TransactionRecord>? =
                    null
                // loadServices is called twice when rows exist: once to test for emptiness and
                // again to fetch the list that is used.
                val servicesFromDb: ArrayList<TransactionRecord> =
                    utilityService.loadServices(type)
                if (servicesFromDb.size > 0) {
                    transactions = utilityService.loadServices(type)
                } else {
                    val transactions2: ArrayList<TransactionRecord> =
                        ArrayList<TransactionRecord>()
                    try {
                        if (`object`.getInt("STCODE") == 0) {
                            if (`object`.get("STMSG") is JSONArray) {
                                val msg: JSONArray =
                                    `object`.getJSONArray("STMSG")
                                val size: Int =
                                    msg.length()
                                for (i2 in 0 until size) {
                                    val jSONObject: JSONObject =
                                        msg.getJSONObject(i2)
                                    val transactionObject = TransactionRecord()
                                    transactionObject.serviceId =
                                        jSONObject.getString("SERID")
                                    transactionObject.operatorId =
                                        jSONObject.getString("OPRID")
                                    transactionObject.serviceMode =
                                        jSONObject.getString("SERMODE")
                                    transactionObject.serviceName =
                                        jSONObject.getString("SERNAME")
                                    transactionObject.serviceType =
                                        jSONObject.getString("SERTYPE")
                                    transactionObject.smsCode =
                                        jSONObject.getString("SERCODE")
                                    transactionObject.operatorRemarks =
                                        jSONObject.getString("REM")
                                    transactionObject.ubServices =
                                        jSONObject.getInt("UB")
                                    transactions2.add(transactionObject)
                                }
                            } else {
                                val jSONObject: JSONObject =
                                    `object`.getJSONObject("STMSG")
                                val transactionObject = TransactionRecord()
                                transactionObject.serviceId =
                                    jSONObject.getString("SERID")
                                transactionObject.operatorId =
                                    jSONObject.getString("OPRID")
                                transactionObject.serviceMode =
                                    jSONObject.getString("SERMODE")
                                transactionObject.serviceName =
                                    jSONObject.getString("SERNAME")
                                transactionObject.serviceType =
                                    jSONObject.getString("SERTYPE")
                                transactionObject.smsCode =
                                    jSONObject.getString("SERCODE")
                                transactionObject.operatorRemarks =
                                    jSONObject.getString("REM")
                                transactionObject.ubServices =
                                    jSONObject.getInt("UB")
                                transactions2.add(transactionObject)
                            }
                            // Stores parsed rows in the operator table, replacing its contents
                            // only when at least one record arrived.
                            if (transactions2.size > 0) {
                                dbHelper.clearTable(dbHelper.operatorTable)
                                dbHelper.insertServices(
                                    dbHelper.operatorTable, transactions2
                                )
                            }
                            // Reloads by type after storing, so the result holds only rows of this
                            // type. It can therefore be empty even when the response held other
                            // types.
                            transactions = utilityService.loadServices(type)
                        } else {
                            MainActivity.showAlertDialog(
                                R.drawable.nperror, utilityService, `object`.getString("STMSG")
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // transactions stays null when STCODE is non-zero or parsing threw, so an error
                // reply shows its STMSG dialog and then "Empty Data" as well.
                utilityService.services = transactions
                if (transactions != null) {
                    utilityService.showServices(transactions)
                } else {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        utilityService,
                        "Empty Data"
                    )
                }
            }
            // Wallet report results: rows go into the report's statusOptions list, and the list
            // screen opens only if that list is non-empty.
            5 -> {
                val report = target as NPWalletReport
                val settlement =
                    report.statusOptions
                try {
                    if (`object`.getInt("STCODE") == 0) {
                        if (`object`.get("STMSG") is JSONArray) {
                            val msg: JSONArray =
                                `object`.getJSONArray("STMSG")
                            val count: Int =
                                msg.length()
                            for (i: Int in 0 until count) {
                                val jSONObject: JSONObject =
                                    msg.getJSONObject(i)
                                val SettlementObject: SettlementRowData =
                                    SettlementRowData()
                                SettlementObject.transactionId =
                                    jSONObject.getString("TRNID")
                                SettlementObject.transactionDate =
                                    jSONObject.getString("TRNDATE")
                                SettlementObject.customerMobile =
                                    jSONObject.getString("CMOBNO")
                                SettlementObject.amount =
                                    jSONObject.getString("AMT")
                                SettlementObject.bankRefNo =
                                    jSONObject.getString("BRNO")
                                SettlementObject.status =
                                    jSONObject.getString("STATUS")
                                SettlementObject.statusMessage =
                                    jSONObject.getString("STATUSMSG")
                                // Rows are appended to whatever statusOptions already holds;
                                // nothing here clears it first.
                                settlement.add(SettlementObject)
                            }
                        } else {
                            val jSONObject: JSONObject =
                                `object`.getJSONObject("STMSG")
                            val SettlementObject: SettlementRowData =
                                SettlementRowData()
                            SettlementObject.transactionId =
                                jSONObject.getString("TRNID")
                            SettlementObject.transactionDate =
                                jSONObject.getString("TRNDATE")
                            SettlementObject.customerMobile =
                                jSONObject.getString("CMOBNO")
                            SettlementObject.amount =
                                jSONObject.getString("AMT")
                            SettlementObject.bankRefNo =
                                jSONObject.getString("BRNO")
                            SettlementObject.status =
                                jSONObject.getString("STATUS")
                            SettlementObject.statusMessage =
                                jSONObject.getString("STATUSMSG")
                            settlement.add(SettlementObject)
                        }
                        if (settlement.size > 0) {
                            // The list is passed to NPWalletrptlist through the shared
                            // AppConfig.walletrpt field, not through the intent.
                            AppConfig.walletrpt = settlement
                            report.startActivity(
                                Intent(
                                    report,
                                    NPWalletrptlist::class.java
                                )
                            )
                            // The slide transition is applied right after startActivity so it
                            // animates this switch. finish then removes the report screen from the
                            // back stack.
                            report.overridePendingTransition(
                                R.anim.pull_in_right,
                                R.anim.push_out_left
                            )
                            report.finish()
                        }
                    } else {
                        MainActivity.showAlertDialog(
                            R.drawable.nperror, report, `object`.getString("STMSG")
                        )
                    }
                } catch (e: Exception) {
                    // A parse error prints and returns with no dialog, leaving any rows appended
                    // before the failure in statusOptions.
                    e.printStackTrace()
                    return
                }
            }
            else -> {
                // Every kind outside 0 to 5 lands here. The adapter's host must be a MainActivity,
                // whose aeps string is passed to the adapter's auth-status handler.
                val adapter = target as ReportListAdapter
                val AepsReport: String =
                    (adapter.host as MainActivity).resources.getString(
                        R.string.aeps
                    )
                ReportListAdapter.handleAuthStatus(
                    adapter, `object`, AepsReport
                )
            }
        }
    }

    /**
     * Pairs with onResponse: a transport or conversion failure completes the same future
     * exceptionally with Retrofit's throwable.
     */
    override fun onFailure(call: retrofit2.Call<Any>, throwable: Throwable) {
        (target as java.util.concurrent.CompletableFuture<Any?>).completeExceptionally(throwable)
    }
}

// A seventh of the app's memory class, in bytes
private fun Context.memoryBudget(): Long {
    val context = this
    val activityManager: ActivityManager =
        context.getSystemService("activity") as ActivityManager
    // Uses largeMemoryClass when application flag bit 1048576 is set, otherwise memoryClass; both
    // are in megabytes.
    val maxMemory = (if ((context.applicationInfo.flags and 1048576) != 0) activityManager.largeMemoryClass else activityManager.memoryClass).toLong()
    val multiply: Long = (1024 * 1024).toLong()
    val constant: Long = 7L
    // Multiplying before dividing keeps the precision in Long. A memory class of 256 gives 256 ×
    // 1048576 / 7 = 38347922 bytes after integer division.
    val result: Long = multiply * maxMemory / constant
    return result
}
