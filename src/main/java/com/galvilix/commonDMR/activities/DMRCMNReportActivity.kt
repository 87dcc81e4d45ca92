/*
 * Shows a transaction report screen and fetches its data as soon as it opens. onCreate binds the
 * layout, reads the NavigationData passed in the intent, and takes the refund flag and SPTP value
 * from its extraData. It then subscribes to the RequestSender response LiveData and calls
 * requestTransactionReport with that same extraData. isRefund and sptp must be set before that
 * first call, because the request reads both. requestTransactionReport sends a tagged request
 * string and returns nothing; the reply arrives only through the observer. showMessage switches
 * the screen between the message text and the list.
 */
package com.galvilix.commonDMR.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import binding.SummaryBinding
import app.callbacks2.LiveDataObserver
import com.galvilix.R
import com.galvilix.activity.ParentActivity
import app.beneficiary.ReportDataSupplier
import app.beneficiary.ReportResponseHandler
import androidx.viewbinding.ViewBindings
import app.listeners.ClickDispatcher
import app.model2.NavigationData
import app.soap.ServiceType
import app.sms.RequestSender

class DMRCMNReportActivity : ParentActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: SummaryBinding
    private var navData: NavigationData? = null

    @JvmField
    var isRefund: Boolean = false
    /**
     * Created on the first access to value, from the supplied store, factory and extras; later
     * accesses return the same instance.
     */
    private val viewModel: ViewModelLazy<RequestSender> =
        ViewModelLazy(
            RequestSender::class,
            ReportDataSupplier(this, 1) as () -> ViewModelStore,
            ReportDataSupplier(this, 0) as () -> ViewModelProvider.Factory,
            ReportDataSupplier(this, 2) as () -> CreationExtras
        )

    @JvmField
    var sptp: String = ""
    /**
     * Cleared at the start of every request, so rows from an earlier request never mix with a new
     * reply.
     */
    @JvmField
    val reportList: ArrayList<Any?> = ArrayList<Any?>()

    /**
     * Each value is read from the map as-is; a missing key gives null, and concatenation writes it
     * as the text "null" (no KEY_TRN_NO sends <TRNID>null</TRNID>).
     */
    fun requestTransactionReport(extraData: HashMap<String, Any>) {
        val fromDt = extraData["KEY_FROM_DT"]
        val toDt = extraData["KEY_TO_DT"]
        val status = extraData["KEY_STATUS"]
        val sender = extraData["KEY_SENDER"]
        val trnNo = extraData["KEY_TRN_NO"]
        val recipient = extraData["KEY_RECIPIENT"]
        // Refund reports always request status -2
        val s = if (isRefund) "-2" else "$status"

        reportList.clear()

        // Values go in as their string form with no escaping, in this fixed tag order; ACNO is
        // always sent empty.
        val requestData =
            "<REQTYPE>" +
                    "DMRTRP" +
                    "</REQTYPE>" +
                    "<SMN>" +
                    sender +
                    "</SMN>" +
                    "<RMN>" +
                    recipient +
                    "</RMN>" +
                    "<FDT>" +
                    fromDt +
                    "</FDT>" +
                    "<TDT>" +
                    toDt +
                    "</TDT>" +
                    "<ST>" +
                    s +
                    "</ST>" +
                    "<SPTP>" +
                    sptp +
                    "</SPTP>" +
                    "<TRNID>" +
                    trnNo +
                    "</TRNID>" +
                    "<ACNO></ACNO>"

        // The reply comes back through the response LiveData observed in onCreate, not as a return
        // value.
        viewModel.value.send(
            this,
            requestData,
            "DMRCMN_TransactionReport",
            ServiceType.APP
        )
    }

    /**
     * With hideFlag true the message replaces the list and gets the no-data emoji on a line above
     * it. With false the list shows, and the text view is hidden but still receives msg.
     */
    fun showMessage(msg: String, hideFlag: Boolean) {
        if (hideFlag) {
            binding.totalText.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.totalText.text = getString(R.string.no_data_emoji) + "\n" + msg
        } else {
            binding.totalText.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.totalText.text = msg
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflate = layoutInflater.inflate(R.layout.activity_dmrcmnreport, null, false)
        // Each required view is looked up by ID, and a missing one throws a NullPointerException
        // naming the resource.
        val filterButton = ViewBindings.findChildViewById(inflate, R.id.btnFilter) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.btnFilter)
            )
        val reportList = ViewBindings.findChildViewById(inflate, R.id.rvReport) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.rvReport)
            )
        val errorText = ViewBindings.findChildViewById(inflate, R.id.tvError) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.tvError)
            )
        binding = SummaryBinding(
            inflate as LinearLayout,
            filterButton,
            reportList,
            errorText
        )
        setContentView(binding.root)

        // API 33 and later use the typed lookup; older versions use a safe cast, which gives null
        // for a wrong type. The navData!! calls below then throw if the extra is absent.
        navData =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra("NAV_DATA", NavigationData::class.java)
            else
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("NAV_DATA") as? NavigationData
        setTitleBar("${navData!!.title}")

        // The cast throws if KEY_IS_REFUND is absent or not a Boolean.
        isRefund = navData!!.extraData["KEY_IS_REFUND"] as Boolean
        // An absent SPTP key becomes the string "null".
        sptp = "" + navData!!.extraData["SPTP"]

        // Registered before the first request is sent and tied to this activity's lifecycle.
        viewModel.value.response.observe(
            this,
            LiveDataObserver(ReportResponseHandler(this, 0), 26)
        )
        // The first report uses the filters passed in by the caller.
        requestTransactionReport(navData!!.extraData)

        binding.actionButton.setOnClickListener(
            ClickDispatcher(4, ReportResponseHandler(this, 1))
        )
    }
}
