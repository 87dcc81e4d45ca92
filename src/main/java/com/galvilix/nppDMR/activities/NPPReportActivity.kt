/*
 * Shows an NPP transaction report: onCreate reads NavigationData from the NAV_DATA extra, sets the
 * title and the refund flag, attaches a response observer, and sends the first NTRP request
 * through the RequestSender view model. Responses and action button clicks are handed to
 * ReportResultCallback instances created with this activity. The public fields reportItems,
 * isRefund and fetchMode hold the state that fetchReport resets. isRefund has to be read before
 * fetchReport runs, because it decides the status that is sent.
 */
package com.galvilix.nppDMR.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.galvilix.R
import com.galvilix.activity.ParentActivity
import binding.SummaryBinding
import app.menu.ActionType
import app.listeners.ClickDispatcher
import app.model2.NavigationData
import app.npp.actions.LiveDataObserverAdapter
import app.npp.actions.ReportResultCallback
import app.npp.actions.ReportValueSupplier
import app.soap.ServiceType
import app.sms.RequestSender
import java.util.ArrayList
import java.util.HashMap

class NPPReportActivity : ParentActivity() {

    /**
     * Created lazily on its first use in onCreate; the three ReportValueSupplier instances differ
     * only by their integer and are cast to the producer types ViewModelLazy takes.
     */
    private val viewModel: RequestSender by ViewModelLazy(
        RequestSender::class,
        ReportValueSupplier(this,1) as () -> ViewModelStore,
        ReportValueSupplier(this,0) as () -> ViewModelProvider.Factory,
        ReportValueSupplier(this,2) as () -> CreationExtras
    )

    lateinit var binding: SummaryBinding
    @JvmField
    val reportItems = ArrayList<Any>()
    @JvmField
    var navData: NavigationData? = null
    @JvmField
    var isRefund = false
    @JvmField
    var fetchMode = ActionType.FETCH

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Get NPP Navigation Data
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The typed overload exists from API 33 on; below that, a value of another type
            // becomes null through the safe cast, and navData!! then throws.
            navData = intent.getSerializableExtra("NAV_DATA", NavigationData::class.java)
        } else {
            navData = intent.getSerializableExtra("NAV_DATA") as? NavigationData
        }
        // Update Navigation Title
        navData!!.apply {
            setTitleBar("$title")
            // Hard cast: the KEY_IS_REFUND entry must be present and a Boolean, or onCreate
            // throws.
            isRefund = extraData["KEY_IS_REFUND"] as Boolean
        }

        // Setup live data observer
        viewModel.response.observe(this, LiveDataObserverAdapter(
            ReportResultCallback(this,1),2
        ))

        // Initial data fetch
        fetchReport(navData!!.extraData)

        // Setup action button
        binding.actionButton.setOnClickListener(ClickDispatcher(4,ReportResultCallback(this,0)))
    }


    /**
     * Switches between an empty-state message prefixed with the no_data_emoji string and the list;
     * on the non-empty branch the text is still set, but its view is hidden.
     */
    fun showMessage(msg: String, isEmpty: Boolean) {
        if (isEmpty) {
            binding.titleText.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.titleText.text = getString(R.string.no_data_emoji) + "\n" + msg
        } else {
            binding.titleText.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.titleText.text = msg
        }
    }

    /**
     * Reads each filter value with toString(), so an absent key yields the text null. When
     * isRefund is true, the status is forced to -2 whatever KEY_STATUS holds; for example,
     * KEY_STATUS 1 on a refund report still sends <ST>-2</ST>.
     */
    fun fetchReport(extraData:HashMap<String,Any?>){
        val fdt = extraData["KEY_FROM_DT"].toString()
        val tdt = extraData["KEY_TO_DT"].toString()
        var st = extraData["KEY_STATUS"].toString()
        val sender = extraData["KEY_SENDER"].toString()
        val trnid = extraData["KEY_TRN_NO"].toString()
        val rmn = extraData["KEY_RECIPIENT"].toString()
        if (isRefund) st = "-2"
        // Both public fields are reset on every call, so each fetch starts from FETCH and an empty
        // list whatever values they held before.
        fetchMode = ActionType.FETCH
        reportItems.clear()
        // SMN and RMN carry KEY_SENDER and KEY_RECIPIENT, and ACNO is always sent empty.
        val xml = "<REQTYPE>NTRP</REQTYPE><SMN>$sender</SMN><RMN>$rmn</RMN><FDT>$fdt</FDT><TDT>$tdt</TDT><ST>$st</ST><TRNID>$trnid</TRNID><ACNO></ACNO>"
        viewModel.send(this, xml, "NPP_TransactionReport", ServiceType.DMR)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_STATE = 0
    }
}
