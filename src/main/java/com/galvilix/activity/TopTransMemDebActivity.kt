/*
 * Sets up a form screen whose layout depends on the screen type in the NavigationData extra.
 * onCreate reads that extra, stores the type in navType, sets the title and alertHelper, and
 * adjusts the form for member debit. It then calls fetchMemberList(true), wires the member spinner
 * and the submit button, and sends view model responses to a TopTransMemDebHandler.
 */
package com.galvilix.activity

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import app.callbacks2.ActionDispatchHandler
import app.callbacks2.LiveDataObserver
import app.callbacks2.TopTransMemDebHandler
import app.dispatch2.ActivityAction
import app.listeners.ClickDispatcher
import com.galvilix.databinding.ActivityTopTransMemDebBinding
import app.menu.ScreenType
import app.model2.NavigationData
import app.sms.RequestSender

class TopTransMemDebActivity :
        ParentActivity() {

    lateinit var binding: ActivityTopTransMemDebBinding

    private val viewModel: RequestSender by viewModels()

    @JvmField
    var navType = ScreenType.TOPUP_TRANS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopTransMemDebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The typed lookup is used from API 33 and the untyped one with a safe cast below that.
        // The !! throws if NAV_DATA is absent or of another type.
        val navigationData =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                "NAV_DATA", NavigationData::class.java
            ) else intent.getSerializableExtra(
                "NAV_DATA"
            ) as? NavigationData)!!

        // Throws if the key is missing or does not hold a ScreenType.
        navType = navigationData.extraData["KEY_NAV_TYPE"] as ScreenType

        setTitleBar("${navigationData.title}")

        alertHelper = ActivityAction(4, this)

        // Only MEM_DEBIT changes the form: it shows the reason field and hides remarks and voucher
        // entry. Every other type keeps the visibility set in the layout.
        if (navType == ScreenType.MEM_DEBIT) {
            binding.etReason.visibility = View.VISIBLE
            binding.etRemarks.visibility = View.GONE
            binding.llVoucherEntry.visibility = View.GONE
        }

        fetchMemberList(true)

        binding.spMember.setOnItemSelectedListener(ActionDispatchHandler(0, this))

        binding.btnSubmit.setOnClickListener(
            ClickDispatcher(4, TopTransMemDebHandler(this, 1))
        )

        viewModel.response.observe(this, LiveDataObserver(TopTransMemDebHandler(this, 0), 15))
    }

    companion object {
        const val defaultCode = 0
        const val companionFlag = 0
        const val DEFAULT_FLAG = companionFlag
    }
}
