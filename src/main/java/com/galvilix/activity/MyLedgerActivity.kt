/*
 * Requests and shows a member ledger for a date range. onCreate registers the response observer
 * first, then reads NavigationData, stores its screen type in navType, sets the title and calls
 * fetchLedger with the same extras map. fetchLedger builds a request from the dates, member code
 * and wallet type, and navType picks both the request body and the method name. navType must
 * therefore be set before fetchLedger runs. showMessage switches between the error text and the
 * report list.
 */
package com.galvilix.activity

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import app.callbacks2.LiveDataObserver
import app.callbacks2.MyLedgerHandler
import app.soap.ServiceType
import app.listeners.ClickDispatcher
import com.galvilix.R
import com.galvilix.databinding.ActivityMyLedgerBinding
import app.menu.ScreenType
import app.model2.NavigationData
import app.adapter.ReportAdapter
import app.sms.RequestSender

import java.util.ArrayList
import java.util.HashMap

class MyLedgerActivity :
        ParentActivity() {

    lateinit var binding: ActivityMyLedgerBinding

    lateinit var adapter: ReportAdapter

    private val viewModel: RequestSender by viewModels()

    @JvmField
    val ledgerEntries = ArrayList<Any>()
    @JvmField
    var navType = ScreenType.LEDGER

    /**
     * toString on a missing key gives the text "null", so an absent date, member code or wallet
     * type is sent as null inside its tag.
     */
    fun fetchLedger(extraData: HashMap<String, Any>) {
        val fromDate = extraData["KEY_FROM_DT"].toString()
        val toDate = extraData["KEY_TO_DT"].toString()
        val memberCode = extraData["KEY_MCODE"].toString()
        val walletType = extraData["KEY_WTYPE"].toString()

        ledgerEntries.clear()

        // For any type other than MEM_LEDGER_DISCOUNT, a member code M1, dates A and B and wallet
        // W give
        // <REQTYPE>LEDGER</REQTYPE><MEMBERCODE>M1</MEMBERCODE><FDT>A</FDT><TDT>B</TDT><WT>W</WT>.
        // The discount form sends an empty MEMBERCODE tag and no WT tag.
        val url = when (navType) {
            ScreenType.MEM_LEDGER_DISCOUNT -> {
                "<REQTYPE>DLEDGER</REQTYPE><MEMBERCODE></MEMBERCODE><FDT>$fromDate</FDT><TDT>$toDate</TDT>"
            }
            else -> {
                "<REQTYPE>LEDGER</REQTYPE><MEMBERCODE>${memberCode}</MEMBERCODE><FDT>${fromDate}</FDT><TDT>${toDate}</TDT><WT>${walletType}</WT>"
            }
        }

        // Must branch the same way as the body above, so that a DLEDGER body goes to
        // GetMemberDiscLedger and a LEDGER body to GetMemberLedger.
        val requestType = when (navType) {
            ScreenType.MEM_LEDGER_DISCOUNT -> "GetMemberDiscLedger"
            else -> "GetMemberLedger"
        }

        viewModel.send(this, url , requestType, ServiceType.SERVICE)
    }

    /**
     * With toShow true, the list is hidden and the message appears under the no_data_emoji string.
     * With false, the list is shown and the error view is hidden.
     */
    fun showMessage(msg: String, toShow: Boolean) {
        if (toShow) {
            binding.tvError.visibility = View.VISIBLE
            binding.rvReport.visibility = View.GONE
            binding.tvError.text = "${getString(R.string.no_data_emoji)}\n$msg"
            return
        }
        binding.tvError.visibility = View.GONE
        binding.rvReport.visibility = View.VISIBLE
        binding.tvError.text = msg
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyLedgerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered before the first fetchLedger call in this method.
        viewModel.response.observe(this, LiveDataObserver(MyLedgerHandler(this, 1), 9))

        val navigationData =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                "NAV_DATA", NavigationData::class.java
            ) else intent.getSerializableExtra(
                "NAV_DATA"
            ) as? NavigationData)!!

        // Throws if KEY_NAV_TYPE is missing or is not a ScreenType.
        navType = navigationData.extraData["KEY_NAV_TYPE"] as ScreenType

        setTitleBar("${navigationData.title}")

        fetchLedger(navigationData.extraData)

        binding.btnFilter.setOnClickListener(
            ClickDispatcher(4, MyLedgerHandler(this, 0))
        )
    }

    companion object {
        const val companionFlag = 0
    }
}
