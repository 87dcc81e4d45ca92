/*
 * Routes each value a Flow emits to one screen or callback, chosen by the fixed branch number
 * given at construction. Both the value and the target are cast to the types that branch expects.
 * Each handler either refills a list the target owns and rebuilds a spinner, writes formatted text
 * into views, or turns the value into lists passed to a callback. This collector holds only branch
 * and target; every list and view it changes belongs to the target.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks2

import android.view.View
import app.nav.ReportCallback
import com.nornenix.customEditTextView.NPCustomEditText
import com.galvilix.R
import com.galvilix.activity.DTHActivity
import com.galvilix.activity.HomeActivity
import com.galvilix.activity.KYCActivity
import com.galvilix.activity.ParentActivity
import com.galvilix.activity.PostpaidActivity
import com.galvilix.activity.Prepaid
import com.galvilix.activity.TopTransMemDebActivity
import com.galvilix.activity.TopupReqActivity
import com.galvilix.activity.VoucherEntryActivity
import com.galvilix.commonUPI.activities.DMRUPIActivity
import com.galvilix.customViews.CommonSpinnerView
import app.report.AuthResultListener
import app.report.PaymentSelectionSheet
import app.common.TaskHandler
import kotlinx.coroutines.flow.FlowCollector
import app.model2.MemberModel
import app.model2.SearchOption
import app.model2.SortedOption
import app.menu.ActionType
import app.menu.MemberSession

/**
 * Flow collector that hands each emitted value to the screen or callback selected by [branch].
 * Branches 12, 13 and the else branch were DataStore's and kotlinx.coroutines' own collectors;
 * they are left out of the build: see ResultHandlerLibraryParts.kt.
 */
class ResultHandler(
    val branch: Int,
    val target: Any,
) : FlowCollector<Any?> {
    /**
     * A branch number with no case below makes emit do nothing. A target of the wrong class throws
     * ClassCastException. Casts of list element types are unchecked, so a wrong element type fails
     * only later, when an element is used.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> bindResultList(value as List<*>, target as DTHActivity)
            1 -> bindResultSuccess(value as String?, target as HomeActivity)
            2 -> bindResultList(value as List<MemberModel>, target as KYCActivity)
            3 -> bindResultOperators(
                value as List<SearchOption>,
                target as (ArrayList<Any?>, ArrayList<Any?>) -> Unit
            )
            4 -> bindResultError(value as List<MemberModel>, target as ClickHandler)
            5 -> bindResultBalance(value as String?, target as ParentActivity)
            6 -> bindResultList(value as List<*>, target as PostpaidActivity)
            7 -> bindResultSubmit(value as List<*>, target as Prepaid)
            8 -> bindResultTransfer(value as MemberModel, target as TopTransMemDebActivity)
            9 -> bindResultCircle(value as List<SortedOption>, target as TopupReqActivity)
            10 -> bindResultSubmit(value as MemberModel, target as VoucherEntryActivity)
            // Casting to List<Nothing> lets the list match the callback's parameter type without
            // checking its elements.
            11 -> (target as ReportCallback).invoke(value as List<Nothing>)
            14 -> validateUPIEntry(value as String, target as DMRUPIActivity)
            15 -> bindingLoadImage(value as String?, target as NPCustomEditText)
        }
    }

    /**
     * Bind Result
     *Edit text value
     */
    private fun bindingLoadImage(value: String?, target: NPCustomEditText) {
        // String concatenation turns a null value into the text "null" rather than clearing the
        // field.
        target.setText("" + value)
    }

    /**
     * Bind Result
     *Balance
     */
    private fun bindResultBalance(value: String?, target: ParentActivity) {
        target.balanceText.isSelected = true
        target.balanceText.setSingleLine(true) // Marquee Scroll
        target.balanceText.text = target.getString(R.string.app_rupees) + value
        // The balance text is already set before this line, so a null value still shows "null" and
        // then throws here. The helper call is skipped when dialogHelper is null.
        target.dialogHelper?.onResult(ActionType.BALANCE, value!!)
    }

    /**
     * Bind Result
     *Circle
     */
    private fun bindResultCircle(circleList: List<SortedOption>, complaintActivity: TopupReqActivity) {
        // The new items are added without clearing, so each emit appends to receiptItems. The
        // spinner is then rebuilt from the whole accumulated list: secondaryText values first,
        // displayText values second, at matching indexes.
        complaintActivity.receiptItems.addAll(circleList)

        (complaintActivity.getBinding().trnModeSpinner as CommonSpinnerView).setOptions(
            ArrayList(complaintActivity.receiptItems.map {
                (it as SortedOption).secondaryText
            }),
            ArrayList(complaintActivity.receiptItems.map {
                (it as SortedOption).displayText
            }), ""
        )
    }

    /**
     * Bind Result
     *Home balances and news
     */
    private fun bindResultSuccess(value: String?, target: HomeActivity) {

        // A null value throws here. With "150.00|20.50", the split gives 150.00 as Regular and
        // 20.50 as DMR. With "150|", the DMR part is empty. A value without "|" is shown as a
        // single balance.
        if (value!!.contains("|")) {
            val mainBalance = value.split("|")
            target.getHomeBinding().tvMainBalance.text =
                target.getString(R.string.app_rupees) + " " + (if (mainBalance.size > 0) mainBalance[0] else "0") + " (Regular)\n" + target.getString(
                    R.string.app_rupees
                ) + " " + (if (1 < mainBalance.size) mainBalance[1] else "0") + " (DMR)"
        } else {
            target.getHomeBinding().tvMainBalance.text = target.getString(R.string.app_rupees) + " " + value
        }

        target.getHomeBinding().tvCommission.text =
            target.getString(R.string.app_rupees) + MemberSession.instance.commission2

        target.getHomeBinding().tvOutstanding.text =
            target.getString(R.string.app_rupees) + MemberSession.instance.outstanding
        // The tag is reset to null right before each toggleMaskedText call, so a tag left by an
        // earlier emit does not reach it. tvOutstanding is not toggled.
        target.getHomeBinding().tvMainBalance.tag = null
        ParentActivity.toggleMaskedText(target.getHomeBinding().tvMainBalance)

        target.getHomeBinding().tvCommission.tag = null
        ParentActivity.toggleMaskedText(target.getHomeBinding().tvCommission)

        val newstic = MemberSession.instance.newsTicket

        // The ticker is only ever made visible here. An empty newsTicket leaves its visibility as
        // it was.
        if (newstic.isNotEmpty()) {
            target.getHomeBinding().tvNewsTicker.visibility = View.VISIBLE
            target.getHomeBinding().tvNewsTicker.isSelected = true
            target.getHomeBinding().tvNewsTicker.setSingleLine(true)
            target.getHomeBinding().tvNewsTicker.text = MemberSession.instance.newsTicket
        }
    }

    /**
     * Bind Result
     *DTH list
     */
    private fun bindResultList(resultList: List<*>, dthActivity: DTHActivity) {
        // Clearing first makes each emit replace the operator list instead of adding to it.
        dthActivity.operatorList.clear()
        dthActivity.operatorList.addAll(resultList as List<Nothing>)
    }

    /**
     * Bind Result
     *Postpaid list
     */
    private fun bindResultList(resultList: List<*>, postpaidActivity: PostpaidActivity) {
        postpaidActivity.operators.clear()
        postpaidActivity.operators.addAll(resultList as List<Nothing>)
        // loadOperators runs after the replacement, so it reads the newly emitted operators.
        postpaidActivity.loadOperators()
    }

    /**
     * Bind Result
     *Document
     */
    private fun bindResultList(hashMapList: List<MemberModel>, kycActivity: KYCActivity) {
        // The list is replaced, then the spinner gets member names as the first list and member
        // codes as the second, at matching indexes.
        kycActivity.selectedDocuments.clear()
        kycActivity.selectedDocuments.addAll(hashMapList)
        (kycActivity.getBinding().viewPagerOrMemberSpinner as CommonSpinnerView).setOptions(
            ArrayList(kycActivity.selectedDocuments.map {
                (it as MemberModel).memberName
            }),
            ArrayList(kycActivity.selectedDocuments.map {
                (it as MemberModel).memberCode
            }), ""
        )

    }

    /**
     * Bind Result
     *Verified member
     */
    private fun bindResultTransfer(
        memberModel: MemberModel,
        complaintActivity: TopTransMemDebActivity
    ) {
        // The text lists the firm, code, name, mobile number, balance and commission of the
        // verified member, one per line, after a heading line.
        val balanceDetails = StringBuilder()
            .append("Verified Member Details")
            .append(complaintActivity.getString(R.string.checked_emoji))
            .append(":\n")
            .append("\nFirm : ").append(memberModel.firmName)
            .append("\nMember Code : ").append(memberModel.memberCode)
            .append("\nMember Name : ").append(memberModel.memberName)
            .append("\nMobile No. : ").append(memberModel.mobileNo)
            .append("\nBalance : ").append(complaintActivity.getString(R.string.app_rupees)).append(memberModel.balance)
            .append("\nCommission : ").append(complaintActivity.getString(R.string.app_rupees)).append(memberModel.commission)
            .toString()
        complaintActivity.binding.tvMemberDetails.text = balanceDetails
        // The details container is shown only after its text is filled.
        complaintActivity.binding.llMemberDetails.visibility = View.VISIBLE
    }

    /**
     * Bind Result
     *Operator
     */
    private fun bindResultOperators(
        hashMapList: List<SearchOption>,
        onLoaded: (ArrayList<Any?>, ArrayList<Any?>) -> Unit
    ) {
        // These two lists stay parallel: index i in both comes from the same option. An empty
        // input still calls onLoaded, with two empty lists.
        val listLogoURL = ArrayList<Any?>()
        val listIndex = ArrayList<Any?>()

        for (operatorSet in hashMapList) {
            listLogoURL.add(operatorSet.secondaryText)
            listIndex.add(operatorSet.displayText)
        }

        onLoaded(listLogoURL, listIndex)
    }

    /**
     * Bind Result
     *Member list
     */
    private fun bindResultError(hashMapList: List<MemberModel>, cl: ClickHandler) {

        // The callback receives a new mutable copy, not the emitted list itself.
        val sortedList = mutableListOf<MemberModel>()
        sortedList.addAll(hashMapList)
        cl.invoke(sortedList)

    }

    /**
     * Bind Result
     *Circle list
     */
    private fun bindResultSubmit(resultArray: List<*>, value: Prepaid) {
        // Each emit replaces the circle list on the Prepaid screen.
        value.circleList.clear()
        value.circleList.addAll(resultArray as List<Nothing>)
    }

    /**
     * Bind Result
     *Member
     */
    private fun bindResultSubmit(memberModel: MemberModel, value: VoucherEntryActivity) {
        // The sheet receives a TaskHandler built with branch 1, the activity and the emitted
        // member.
        PaymentSelectionSheet.show(value.supportFragmentManager, TaskHandler(1, value, memberModel))
    }

    /**
     * Shows whether the entered value is already in the activity's list
     */
    private fun validateUPIEntry(tag: String, value: DMRUPIActivity) {
        // An empty tag or an inactive activity leaves both views unchanged.
        if (tag.length > 0 && value.active) {
            // Each item must be a Map, or the cast throws. A match is the first item that has the
            // tag as a key.
            val match = value.items.firstOrNull { (it as Map<*, *>).containsKey(tag) }
            // Exactly one of the two views ends visible: the header when a match exists, the
            // footer when none does.
            value.getBinding().footerView.visibility = if (match != null) View.GONE else View.VISIBLE
            value.getBinding().headerView.visibility = if (match == null) View.GONE else View.VISIBLE
        }
    }
}
