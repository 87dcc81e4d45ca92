/*
 * Backs several RecyclerView lists with one adapter, where the constructor used fixes `mode`. That
 * mode decides where the item count comes from, which layout onCreateViewHolder inflates and how
 * onBindViewHolder fills and wires each row. Mode 0 shows selectable amounts whose checkboxes
 * report totals through CheckedChangeListener, and mode 1 loads slider images with Glide. Mode 2
 * shows transaction records, mode 3 shows notices and the last branch shows recent banks. `host`
 * and `data` are untyped and change meaning with the mode, so each access casts them, and a
 * mismatched mode and contents fail at runtime with a ClassCastException.
 */
package app.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks2.ActionDispatcher
import app.callbacks3.ResultViewHolder
import app.logos.LogoViewHolder
import app.model.NoticeInfo
import app.model.TransactionRecord
import app.model2.AmountOption
import app.nav.ActionClickListener
import banks.RecentBank
import banks.RecentBankHolder
import com.bumptech.glide.util.Preconditions
import com.bumptech.glide.Glide
import com.nornenix.MainActivity
import com.nornenix.NPOtherSerreport
import com.galvilix.activity.ParentActivity
import datastore.DataSource
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

// Adapter shared by several lists; `mode` selects the item type and layout.
class MixedAdapter private constructor(
  val mode: Int,
  var host: Any,
  var data: Any
) : RecyclerView.Adapter<ViewHolder>() {

  /**
   * Mode 0 keeps the dispatcher in `host`, where CheckedChangeListener reads it to pass on the
   * selected total. The slider constructor below reverses the roles: its URL list goes in `host`
   * and the activity in `data`.
   */
  constructor(options: ArrayList<AmountOption>, registry: ActionDispatcher) : this(0, registry, options)

  // Slider images, all relative to the site root
  constructor(activity: ParentActivity) : this(
    1,
    "https://www.payments.example/mRechargeWSA/".replace("/mRechargeWSA/", "").let { base ->
      listOf(
        base + "/Web/Images/Front/slider/011.jpg",
        base + "/Web/Images/Front/slider/013.jpg",
        base + "/Web/Images/Front/slider/014.jpg",
        base + "/Web/Images/Front/slider/012.jpg"
      )
    },
    activity
  )

  constructor(options: ArrayList<TransactionRecord>, activity: NPOtherSerreport) : this(2, activity, options) {
    com.nornenix.MainActivity()
  }

  constructor(activity: MainActivity, options: ArrayList<NoticeInfo>) : this(3, activity, options)

  /**
   * Starts with an empty RecentBank list in `data`, so getItemCount returns 0 until `data` is
   * reassigned, while the DataSource sits in `host`.
   */
  constructor(options: DataSource) : this(4, options, arrayListOf<RecentBank>())

  /**
   * Mode 1 counts the URL list in `host` and every other mode counts the list in `data`; for
   * example, the four slider URLs give four pages.
   */
  override fun getItemCount(): Int {
    when (mode) {
      0 -> {
        return (data as ArrayList<out Any>).size
      }
      1 -> {
        return (host as List<out Any>).size
      }
      2 -> {
        return (data as ArrayList<out Any>).size
      }
      3 -> {
        return (data as ArrayList<out Any>).size
      }
      else -> {
        return (data as ArrayList<out Any>).size
      }
    }
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    when (mode) {
      0 -> {
        val viewHolder = holder as AmountHolder
        val item = (data as ArrayList<AmountOption>).get(position)
        viewHolder.amountText.text = item.amtName + " \u20b9 " + item.amount
        val checkBox = viewHolder.checkBox
        // Detaching the listener first keeps setChecked on a recycled checkbox from firing the
        // previous row's listener, which would flip that row's option and send a wrong total.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.setChecked(item.isSelected)
        checkBox.setOnCheckedChangeListener(CheckedChangeListener(0, item, this))
      }
      1 -> {
        val viewHolder = holder as ImageHolder
        val item = (host as List<String>).get(position)
        val activity: Context = data as ParentActivity
        Preconditions.checkNotNull(
          activity,
          "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
        )
        // Taking the request manager from the activity ties these loads to that activity's
        // lifecycle. The same drawable shows while loading and on failure.
        val manager = Glide.get(activity).requestManagerRetriever.get(activity)
        manager.asDrawable()
          .load(item)
          .placeholder(activity.getDrawable(com.galvilix.R.drawable.ic_placeholder))
          .error(activity.getDrawable(com.galvilix.R.drawable.ic_placeholder))
          .into(viewHolder.imageView)
      }
      2 -> {
        val viewHolder = holder as ResultViewHolder
        val button = viewHolder.confirmButton
        val item = (data as ArrayList<TransactionRecord>).get(position)
        // Holder field names don't match their contents, so the view ids assigned in
        // onCreateViewHolder decide where each value appears. For example, statusView is
        // nps_trn_amount and so shows item.amount.
        viewHolder.statusView.setText(item.amount)
        viewHolder.nameView.setText(item.transactionNo)
        viewHolder.amountView.setText(item.transactionDate)
        viewHolder.dateView.setText(item.customerNo)
        viewHolder.referenceView.setText(item.statusDescription)
        viewHolder.balanceView.setText(item.statusMessage)
        viewHolder.remarkView.setText(item.serviceId)
        viewHolder.bankView.setText(item.providerId)
        viewHolder.idView.setText(item.serviceName)
        viewHolder.typeView.setText(item.serviceType)
        viewHolder.timeView.setText(item.operatorId)
        // The match keeps case, so only "Success" shows the button ("SUCCESS" doesn't). Any other value
        // hides it, so a recycled row never keeps a stale visible button.
        if (item.statusDescription.equals("Success", false)) {
          button.setVisibility(View.VISIBLE)
        } else {
          button.setVisibility(View.GONE)
        }
        // The listener is reattached on every bind so it carries this row's record, even while the
        // button is hidden.
        button.setOnClickListener(ActionClickListener(2, this, item))
      }
      3 -> {
        val viewHolder = holder as LogoViewHolder
        val item = (data as ArrayList<NoticeInfo>).get(position)
        viewHolder.labelText.setText(item.notice)
        // `level` is used directly as a drawable resource id.
        viewHolder.iconImage.setImageResource(item.level)
        Log.e("TAG", "onBindViewHolder: " + item.notice)
        // Here the notice comes before the adapter in the listener's arguments, the reverse of
        // modes 2 and 4.
        viewHolder.container.setOnClickListener(ActionClickListener(15, item, this))
      }
      else -> {
        val viewHolder = holder as RecentBankHolder
        val item = (data as ArrayList<RecentBank>).get(position)
        viewHolder.bankName.setText(item.bankName)
        viewHolder.itemView.setOnClickListener(ActionClickListener(18, this, item))
      }
    }
  }

  /**
   * `viewType` is never read, because each mode has exactly one layout.
   */
  override fun onCreateViewHolder(group: ViewGroup, viewType: Int): ViewHolder {
    when (mode) {
      0 -> {
        return AmountHolder(LayoutInflater.from(group.getContext())
          .inflate(com.galvilix.R.layout.adapter_checked_amt, group, false))
      }
      1 -> {
        // Mode 1 inflates from the activity held in `data` and mode 2 from the report activity in
        // `host`, not from the parent's context.
        val view = LayoutInflater.from(data as ParentActivity)
          .inflate(com.galvilix.R.layout.item_image_pager, group, false)
        val holder = ImageHolder(view)
        holder.imageView = view.findViewById(com.galvilix.R.id.imageViewPager)
        return holder
      }
      2 -> {
        val view = LayoutInflater.from(host as NPOtherSerreport)
          .inflate(com.galvilix.R.layout.serlistrpt_npcustom_row, group, false)
        // This holder's fields are set here after construction, and onBindViewHolder in mode 2
        // reads every one of them.
        val holder = ResultViewHolder(view)
        holder.nameView = view.findViewById(com.galvilix.R.id.nps_tranid)
        holder.amountView = view.findViewById(com.galvilix.R.id.nps_trndate)
        holder.statusView = view.findViewById(com.galvilix.R.id.nps_trn_amount)
        holder.dateView = view.findViewById(com.galvilix.R.id.nps_tcusno)
        holder.referenceView = view.findViewById(com.galvilix.R.id.nps_trnstatus)
        holder.balanceView = view.findViewById(com.galvilix.R.id.nps_trnstmsg)
        holder.idView = view.findViewById(com.galvilix.R.id.nps_trnsername)
        holder.typeView = view.findViewById(com.galvilix.R.id.nps_tsertype)
        holder.bankView = view.findViewById(com.galvilix.R.id.nps_tproid)
        holder.remarkView = view.findViewById(com.galvilix.R.id.nps_tserid)
        holder.timeView = view.findViewById(com.galvilix.R.id.nps_toprid)
        holder.confirmButton = view.findViewById(com.galvilix.R.id.nps_btn_show)
        return holder
      }
      3 -> {
        val view = LayoutInflater.from(group.getContext())
          .inflate(com.galvilix.R.layout.np_linearlayout_row, group, false)
        val holder = LogoViewHolder(view)
        holder.labelText = view.findViewById(com.galvilix.R.id.item_text)
        holder.iconImage = view.findViewById(com.galvilix.R.id.item_image)
        holder.container = view
        return holder
      }
      else -> {
        // AmountHolder and RecentBankHolder receive only the inflated view, unlike the holders
        // above.
        return RecentBankHolder(LayoutInflater.from(group.getContext())
          .inflate(com.galvilix.R.layout.item_recent_banks, group, false))
      }
    }
  }
}
