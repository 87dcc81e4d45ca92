/*
 * Sends a complaint-status request and shows the result for the complaint passed in when the
 * screen opens. onCreate reads the NavigationData extra and hands its map to handleExtraData. That
 * method picks the date and id, or blanks for a notification remark, and calls
 * fetchComplaintStatus, which empties complaints and sends a CMS request through the view model.
 * Replies on the view model's response LiveData go to a ComplaintStatusHandler, and the filter
 * button uses another one. showMessage switches the screen between the error text and the report
 * list.
 */
package com.galvilix.activity

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import app.callbacks2.ComplaintStatusHandler
import app.callbacks2.LiveDataObserver
import app.soap.ServiceType
import app.listeners.ClickDispatcher
import com.galvilix.R
import com.galvilix.databinding.ActivityComplaintStatusBinding
import app.model2.NavigationData
import app.adapter.ReportAdapter
import app.sms.RequestSender

import java.util.ArrayList
import java.util.HashMap

class ComplaintStatusActivity :
        ParentActivity() {

    /**
     * Assigned in onCreate before any other use; showMessage reads it, so it must not be called
     * before onCreate.
     */
    lateinit var binding: ActivityComplaintStatusBinding

    lateinit var compAdapter: ReportAdapter

    private val viewModel: RequestSender by viewModels()

    @JvmField
    val complaints = ArrayList<Any>()

    fun fetchComplaintStatus(date: String, id: String) {
        // Clears rows from any earlier request so they do not mix with the reply to this one.
        complaints.clear()

        // Date and id are inserted exactly as given. The notification-remark path passes blanks
        // and so sends <CID></CID><CDATE></CDATE>.
        var request =
            "<REQTYPE>CMS</REQTYPE><CID>${id}</CID><CDATE>${date}</CDATE>"

        viewModel.send(this, request, "GetComplaintStatus", ServiceType.SERVICE)
    }

    fun handleExtraData(extraData: HashMap<String, Any>) {
        // The map must hold a Boolean under KEY_NOT_REM; a missing key or any other type makes
        // this cast throw.
        val isNotificationRemark = extraData["KEY_NOT_REM"] as Boolean
        if (isNotificationRemark) {
            fetchComplaintStatus("", "")
            return
        }

        // The first argument is KEY_COMP_DT and the second is KEY_COMP_ID, so the date goes into
        // the CDATE tag and the id into CID.
        fetchComplaintStatus(
            extraData["KEY_COMP_DT"].toString(), extraData["KEY_COMP_ID"].toString()
        )
    }

    /**
     * With toShow true, the list is hidden and the message appears under the no_data_emoji string
     * on a new line. With false, the list is shown, the error view is hidden and its text is set
     * to msg with no prefix.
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
        binding = ActivityComplaintStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // From API 33 (TIRAMISU) the typed getSerializableExtra is used, and below it the untyped
        // call with a safe cast. The !! throws if NAV_DATA is missing or is not a NavigationData.
        val navigationData =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                "NAV_DATA", NavigationData::class.java
            ) else intent.getSerializableExtra(
                "NAV_DATA"
            ) as? NavigationData)!!

        handleExtraData(navigationData.extraData)

        binding.btnFilter.setOnClickListener(
            ClickDispatcher(4, ComplaintStatusHandler(this, 1))
        )

        setTitleBar("${navigationData.title}")

        viewModel.response.observe(this, LiveDataObserver(ComplaintStatusHandler(this, 0), 2))
    }

    companion object {
        const val defaultCode = 0
    }
}
