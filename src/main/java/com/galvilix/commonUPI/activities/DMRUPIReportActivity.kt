/*
 * Shows a UPI transaction report: onCreate reads a NavigationData object from the NAV_DATA intent
 * extra, takes the SPTP value, screen type and title from its extraData, and sends one report
 * request through fetchReport. The RequestSender view model carries the request, and both its
 * response LiveData and the action button are handled by DmrUpiReportListener instances built with
 * this activity. sptp must be set before fetchReport runs, because it goes into every request.
 */
package com.galvilix.commonUPI.activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.galvilix.R
import com.galvilix.activity.ParentActivity
import binding.RecentListBinding
import upi.DmrUpiReportListener
import upi.DmrUpiReportSupplier
import app.menu.ScreenType
import app.listeners.ClickDispatcher
import app.model2.NavigationData
import app.callbacks2.LiveDataObserver
import app.soap.ServiceType
import app.sms.RequestSender
import java.util.ArrayList
import java.util.HashMap

class DMRUPIReportActivity : ParentActivity() {

    /**
     * Created lazily on first access, which is the observe call in onCreate; the three
     * DmrUpiReportSupplier instances differ only in their integer argument and are cast to the
     * store, factory and extras producers ViewModelLazy expects.
     */
    private val viewModel: RequestSender by ViewModelLazy(
        RequestSender::class,
        DmrUpiReportSupplier(this,1) as () -> ViewModelStore,
        DmrUpiReportSupplier(this,0) as () -> ViewModelProvider.Factory,
        DmrUpiReportSupplier(this,2) as () -> CreationExtras
    )

    lateinit var binding: RecentListBinding

    @JvmField
    val reportList = ArrayList<Any>()
    var navData: NavigationData? = null

    var navigationType = ScreenType.UPI_REP
    var sptp = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecentListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Get Navigation Data
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // The typed overload exists only from API 33; on older versions the safe cast turns a
            // value of another type into null, and either way a missing extra makes navData!!
            // below throw.
            navData = intent.getSerializableExtra("NAV_DATA", NavigationData::class.java)
        } else {
            navData = intent.getSerializableExtra("NAV_DATA") as? NavigationData
        }
        navData!!.extraData.let {
            sptp = it["SPTP"].toString()
            // Hard cast: a missing entry, or one that is not a ScreenType, throws here.
            navigationType = it["KEY_NAV_TYPE"] as ScreenType

            // Update Navigation Title
            setTitleBar(navData?.title.toString())

            viewModel.response.observe(this, LiveDataObserver(
                DmrUpiReportListener(this,1),29
            ))

            binding.actionButton.setOnClickListener(ClickDispatcher( 4,DmrUpiReportListener(this,0)))

            fetchReport(it)
        }

    }


    /**
     * Builds the DMRTRP request from the extraData map; each value passes through toString(), so
     * an absent key becomes the text null, and only an empty status is replaced. Example:
     * KEY_STATUS of "" gives <ST>-1</ST>, while RMN and SMN are always sent empty.
     */
    fun fetchReport(extraData:HashMap<String,Any?>){
        val fdt = extraData["KEY_FROM_DT"].toString()
        val tdt = extraData["KEY_TO_DT"].toString()
        var st = extraData["KEY_STATUS"].toString()
        if (st.isEmpty()) st = "-1"
        val acno=extraData["KEY_UPI_ID"].toString()
        val trnid=extraData["KEY_TRN_NO"].toString()
            reportList.clear()
            val xml = "<REQTYPE>DMRTRP</REQTYPE><FDT>$fdt</FDT><TDT>$tdt</TDT><ST>$st</ST><SPTP>$sptp</SPTP><TRNID>$trnid</TRNID><ACNO>$acno</ACNO><RMN></RMN><SMN></SMN>"
            viewModel.send(this,xml, "DMRCMN_UPITransactionReport", ServiceType.APP)

    }
    /**
     * With isEmpty, the no_data_emoji string and msg replace the list on separate lines; otherwise
     * the list is shown and msg is only stored in the hidden text view.
     */
    fun showStatus(msg: String, isEmpty: Boolean) {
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

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
