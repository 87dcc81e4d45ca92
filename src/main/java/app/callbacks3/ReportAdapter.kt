/*
 * Supplies RecyclerView rows for five report screens from one adapter, using an integer type
 * chosen by which constructor is called. Each public constructor fixes the type from the class of
 * its first argument and keeps only the list; the screen object itself is not stored. In each of
 * the three overridden methods, the type decides the row layout, the holder class and the model
 * class each list element is cast to. The list must therefore hold only that model: Transaction
 * for 0, MessageInfo for 1, SettlementRowData for 2 and 3, CardReportRowData for 4.
 */
package app.callbacks3

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.logos.DetailViewHolder
import app.logos.ReportViewHolder
import app.logos.SummaryViewHolder
import app.logos.TextViewHolder
import app.model.CardReportRowData
import app.model.MessageInfo
import app.model.SettlementRowData
import app.model.Transaction
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.nornenix.NPCreditReportList
import com.nornenix.NPSelfBank
import com.nornenix.NPSettlementrptlist
import com.nornenix.NPUPIPaytm_rptlist
import com.nornenix.NPWalletrptlist
import com.galvilix.R

/**
 * The list reference is kept as given, not copied, so later changes by the caller are what
 * getItemCount and onBindViewHolder see.
 */
class ReportAdapter private constructor(
    private val adapterType: Int,
    private val data: ArrayList<Any>
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * The nullable screen argument only selects the overload, and the type code is the sole
     * effect. NPUPIPaytm_rptlist gives 0, NPSelfBank 1, NPSettlementrptlist 2, NPWalletrptlist 3
     * and NPCreditReportList 4.
     */
    constructor(mData: ArrayList<Any>, activity: NPUPIPaytm_rptlist?) : this(
        0,
        mData
    )

    constructor(bank: NPSelfBank?, myDataset: ArrayList<Any>) : this(
        1,
        myDataset
    )

    constructor(settlementrptlist: NPSettlementrptlist?, myDataset: ArrayList<Any>) : this(
        2,
        myDataset
    )

    constructor(walletrptlist: NPWalletrptlist?, myDataset: ArrayList<Any>) : this(
        3,
        myDataset
    )

    constructor(context: NPCreditReportList?, mData: ArrayList<Any>) : this(
        4,
        mData
    )

    /**
     * Every branch returns the list size, so the count is the same for all types and an empty list
     * shows no rows.
     */
    public override fun getItemCount(): Int {
        when (this.adapterType) {
            0 -> {
                return this.data.size
            }

            1 -> {
                return this.data.size
            }

            2 -> {
                return this.data.size
            }

            3 -> {
                return this.data.size
            }

            else -> {
                return this.data.size
            }
        }
    }

    /**
     * viewType is ignored, so every row of one adapter uses the same layout, picked by
     * adapterType. The holder built here must be the class that onBindViewHolder casts to for the
     * same type, or binding throws ClassCastException.
     */
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when (this.adapterType) {
            0 -> {
                val view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.nppaytmupi_rpt_row,
                    parent,
                    false
                )
                // Unlike the other types, no views are assigned to this holder here, and binding
                // reads its fields through !!.
                val viewHolder: UpiRowHolder = UpiRowHolder(view)
                return viewHolder
            }

            1 -> {
                val view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.np_listview_raw,
                    parent,
                    false
                )
                val viewHolder: TextViewHolder = TextViewHolder(view)
                viewHolder.titleText = view.findViewById<TextView?>(R.id.desc) as TextView
                return viewHolder
            }

            2 -> {
                val view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.settelmentrpt_npcustom_row,
                    parent,
                    false
                )
                val viewHolder: SummaryViewHolder = SummaryViewHolder(view)
                // Holder field names do not match the views they hold; the pairing goes by view
                // id. For example, dateText holds o_amount and later shows the amount, and
                // codeText holds o_date and shows the date.
                viewHolder.nameText =
                    view.findViewById<TextView?>(R.id.txt_npsettid) as TextView
                viewHolder.codeText = view.findViewById<TextView?>(R.id.o_date) as TextView
                viewHolder.dateText =
                    view.findViewById<TextView?>(R.id.o_amount) as TextView
                viewHolder.amountText = view.findViewById<TextView?>(R.id.txt_npacno) as TextView
                viewHolder.statusText = view.findViewById<TextView?>(R.id.tstatus) as TextView
                viewHolder.typeText =
                    view.findViewById<TextView?>(R.id.txt_npbrefno) as TextView
                viewHolder.refText = view.findViewById<TextView?>(R.id.txt_npcharge) as TextView
                viewHolder.remarkText =
                    view.findViewById<TextView?>(R.id.txt_nptrnmode) as TextView
                viewHolder.balanceText =
                    view.findViewById<TextView?>(R.id.txt_npifsce) as TextView
                viewHolder.feeText = view.findViewById<TextView?>(R.id.tstmsg) as TextView
                return viewHolder
            }

            3 -> {
                val view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.walletrpt_npcustom_row,
                    parent,
                    false
                )
                // The wallet row has the same mismatch. titleText is the transaction id view,
                // dateText the amount view, amountText the mobile-number view and typeText the
                // bank-reference view.
                val viewHolder: ReportViewHolder = ReportViewHolder(view)
                viewHolder.titleText = view.findViewById<TextView?>(R.id.tranid) as TextView
                viewHolder.subtitleText = view.findViewById<TextView?>(R.id.o_date) as TextView
                viewHolder.dateText = view.findViewById<TextView?>(R.id.o_amount) as TextView
                viewHolder.amountText = view.findViewById<TextView?>(R.id.tmobno) as TextView
                viewHolder.statusText = view.findViewById<TextView?>(R.id.tstatus) as TextView
                viewHolder.typeText = view.findViewById<TextView?>(R.id.tbrefno) as TextView
                return viewHolder
            }

            else -> {
                val view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.npip_credicard_report,
                    parent,
                    false
                )
                val viewHolder: DetailViewHolder = DetailViewHolder(view)
                // These lookups use nullable casts, so a missing id leaves the field null here and
                // fails only at the !! in onBindViewHolder.
                viewHolder.nameText = view.findViewById<TextView?>(R.id.tv_trnid) as TextView?
                viewHolder.codeText = view.findViewById<TextView?>(R.id.tv_trndate) as TextView?
                viewHolder.dateText =
                    view.findViewById<TextView?>(R.id.tv_mobileno) as TextView?
                val cardHolderNameText =
                    view.findViewById<TextView?>(R.id.tv_cardholdername) as TextView?
                viewHolder.amountText = view.findViewById<TextView?>(R.id.tv_cardno) as TextView?
                viewHolder.statusText =
                    view.findViewById<TextView?>(R.id.tv_cardtype) as TextView?
                viewHolder.typeText = view.findViewById<TextView?>(R.id.tv_amount) as TextView?
                viewHolder.remarkText =
                    view.findViewById<TextView?>(R.id.tv_bankrefno) as TextView?
                viewHolder.refText = view.findViewById<TextView?>(R.id.tv_bankname) as TextView?
                viewHolder.balanceText = view.findViewById<TextView?>(R.id.tv_status) as TextView?
                viewHolder.feeText = view.findViewById<TextView?>(R.id.tv_statusmsg) as TextView?
                return viewHolder
            }
        }
    }

    public override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (this.adapterType) {
            0 -> {
                val upiRowHolder: UpiRowHolder = holder as UpiRowHolder
                // Each element is cast to the model for this type, so an element of another class
                // throws ClassCastException at bind time.
                val transaction: Transaction = this.data.get(position) as Transaction
                // The UPI row shows the transaction type in the customer-mobile view and the
                // remark in the customer-email view.
                upiRowHolder.custNameText!!.setText(transaction.name)
                upiRowHolder.idText!!.setText(transaction.code)
                upiRowHolder.dateText!!.setText(transaction.date)
                upiRowHolder.discountText!!.setText(transaction.amount)
                upiRowHolder.statusText!!.setText(transaction.status)
                upiRowHolder.custMobText!!.setText(transaction.type)
                upiRowHolder.custEmailText!!.setText(transaction.remark)
                return
            }

            1 -> {
                val textViewHolder: TextViewHolder = holder as TextViewHolder
                val messageInfo: MessageInfo = this.data.get(position) as MessageInfo
                textViewHolder.titleText!!.setText(messageInfo.message)
                return
            }

            2 -> {
                val summaryViewHolder: SummaryViewHolder = holder as SummaryViewHolder
                val settlementRowData: SettlementRowData =
                    this.data.get(position) as SettlementRowData
                // All ten settlement values are shown, each in the view whose id names it rather
                // than in the view the holder field's name suggests. Amount goes in o_amount,
                // account number in txt_npacno, IFSC in txt_npifsce and charge in txt_npcharge.
                summaryViewHolder.dateText!!.setText(settlementRowData.amount)
                summaryViewHolder.nameText!!.setText(settlementRowData.transactionId)
                summaryViewHolder.codeText!!.setText(settlementRowData.date)
                summaryViewHolder.amountText!!.setText(settlementRowData.accountNumber)
                summaryViewHolder.statusText!!.setText(settlementRowData.status)
                summaryViewHolder.typeText!!.setText(settlementRowData.bankRefNo)
                summaryViewHolder.remarkText!!.setText(settlementRowData.transferMode)
                summaryViewHolder.balanceText!!.setText(settlementRowData.ifscCode)
                summaryViewHolder.refText!!.setText(settlementRowData.charge)
                summaryViewHolder.feeText!!.setText(settlementRowData.statusMessage)
                return
            }

            3 -> {
                val reportViewHolder: ReportViewHolder = holder as ReportViewHolder
                val settlementRowData: SettlementRowData =
                    this.data.get(position) as SettlementRowData
                // The wallet type reads the same SettlementRowData but shows only six of its
                // values, with toString() applied to each.
                reportViewHolder.dateText!!.setText((settlementRowData.amount).toString())
                reportViewHolder.titleText!!.setText((settlementRowData.transactionId).toString())
                reportViewHolder.subtitleText!!.setText((settlementRowData.date).toString())
                reportViewHolder.amountText!!.setText((settlementRowData.accountNumber).toString())
                reportViewHolder.statusText!!.setText((settlementRowData.status).toString())
                reportViewHolder.typeText!!.setText((settlementRowData.bankRefNo).toString())
                return
            }

            else -> {
                val detailViewHolder: DetailViewHolder = holder as DetailViewHolder
                val cardReportRowData: CardReportRowData =
                    this.data.get(position) as CardReportRowData
                detailViewHolder.nameText!!.setText(cardReportRowData.transactionId)
                detailViewHolder.codeText!!.setText(cardReportRowData.transactionDate)
                detailViewHolder.dateText!!.setText(cardReportRowData.customerMobile)
                detailViewHolder.amountText!!.setText(cardReportRowData.cardNumber)
                detailViewHolder.statusText!!.setText(cardReportRowData.ifsc)
                // The amount gets an Rs prefix, so an amount of 250 shows as Rs : 250.
                detailViewHolder.typeText!!.setText("Rs : " + cardReportRowData.amount)
                detailViewHolder.remarkText!!.setText(cardReportRowData.bankRefNo)
                detailViewHolder.refText!!.setText(cardReportRowData.bankName)
                // The status view is kept in a local because it is both filled and coloured below.
                val balanceText: TextView? = detailViewHolder.balanceText
                (balanceText as TextView).text = cardReportRowData.status
                detailViewHolder.feeText!!.text = cardReportRowData.statusMessage
                // Status is matched ignoring case, so pending and PENDING pick the same colour.
                // Each of the six matches colours the view and returns, and a status that matches
                // none of them leaves the colour as it was.
                if (cardReportRowData.status.equals(
                        "PENDING",
                        true
                    )
                ) {
                    balanceText.setTextColor(Color.parseColor("#FF96ff00"))
                    return
                }
                if (cardReportRowData.status.equals(
                        "SUCCESS",
                        true
                    )
                ) {
                    // SUCCESS uses a dark green built from RGB 0, 100, 0. The other statuses use
                    // parsed hex strings or packed colour ints.
                    balanceText.setTextColor(Color.rgb(0, 100, 0))
                    return
                }
                if (cardReportRowData.status.equals(
                        "FAILED",
                        true
                    )
                ) {
                    balanceText.setTextColor(-65536)
                    return
                }
                if (cardReportRowData.status.equals(
                        "Hold",
                        true
                    )
                ) {
                    balanceText.setTextColor(Color.parseColor("#a020f0"))
                    return
                } else if (cardReportRowData.status.equals(
                        "Refunded",
                        true
                    )
                ) {
                    balanceText.setTextColor(Color.parseColor("#F880A9"))
                    return
                } else if (cardReportRowData.status.equals(
                        "Under Queue",
                        true
                    )
                ) {
                    balanceText.setTextColor(-16776961)
                    balanceText.setTextColor(-16711681)
                    return
                } else {
                    return
                }
            }
        }
    }
}
