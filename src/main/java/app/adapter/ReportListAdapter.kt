/*
 * Drives many unrelated list screens through one RecyclerView adapter. Its viewType is fixed when
 * an instance is built, so every row of one instance uses one layout, and the type argument
 * RecyclerView passes in is never read. Each secondary constructor fills the untyped host and
 * payload slots with different objects: activities, callbacks or report-type strings. The create
 * and bind branches cast these back to the types they expect, so a constructor only works with the
 * branches it was written for. onCreateViewHolder builds the holder for the instance's viewType,
 * and onBindViewHolder casts the item at the position, fills the views and wires clicks to
 * listener objects built with a numeric code, the item and its owner. onViewRecycled cancels icon
 * cycling, and two static helpers route a JSON authentication reply to the next screen and send a
 * WebView to the system print service.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import app.beneficiary.BeneListActionDispatcher
import app.callbacks2.ActionDispatcher
import app.callbacks2.BillParserTask
import app.callbacks2.ClickHandler
import app.callbacks2.TopupHandler
import app.callbacks2.VoucherSumCallback
import app.data.ViewUtils
import app.listeners.ClickDispatcher
import app.logos.IconContainerViewHolder
import app.logos.IconLabelViewHolder
import app.logos.TableRowViewHolder
import app.menu.MemberSession
import app.menu.UserRole
import app.model.AppConfig
import app.model.NoticeInfo
import app.model.AepsReportItem as ReportRow
import app.model.TransactionRecord
import app.adapter.CardViewHolder2 as SelfBankHolder
import app.adapter.PulseViewHolder as MenuHolder
import app.adapter.ReportViewHolder as PlanRowHolder
import app.model2.MenuItem2
import app.model2.PlanItem
import app.model2.SelfBankModel
import app.model2.TopupReqModel
import app.model2.VoucherModel
import app.nav.ActionClickListener
import binding.SelfBankRowBinding
import binding.ItemBinding
import binding.ProfileBinding
import com.nornenix.MainActivity
import com.nornenix.NPAdharpay
import com.nornenix.NPAeps
import com.nornenix.NPAepsFAAuthentication
import com.galvilix.R
import com.galvilix.activity.AllReportActivity
import com.galvilix.customViews.SmartTextView
import com.galvilix.nppDMR.activities.NPPBeneListActivity
import views.ClipContext
import npp.adapter.NppActionListener
import npp.adapter.NppBeneficiaryHolder
import npp.adapter.NppBeneficiaryRowHolder
import npp.adapter.NppClickListener
import remittance.model.BeneficiaryModel as NppBeneficiary
import remittance.adapter.BeneficiaryHolder
import remittance.model.BeneficiaryModel
import rows.RelativeBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONObject

// Serves several list screens; viewType selects the row layout and how a row is bound.
class ReportListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once by a constructor and never changed. onCreateViewHolder and onBindViewHolder both
     * switch on it, and any value other than 0 to 9 falls into their else branches, which build
     * and fill NPP beneficiary rows.
     */
    val viewType: Int
    /**
     * Untyped slot whose content depends on the constructor: the callback of the general
     * constructor, NPPBeneListActivity for 9, VoucherSumCallback for 4, TopupHandler for 3,
     * AllReportActivity for 1, MainActivity for 7 and 6, and a Context for 8. Branches cast it
     * back without checks, so a mismatched object fails with ClassCastException during create or
     * bind.
     */
    @JvmField
    var host: Any? = null
    /**
     * Holds the rows shown, of whatever model class the viewType expects; bind casts each element,
     * so a list that mixes classes fails on the first mismatched row. It is lateinit and the
     * no-argument constructor never sets it, so it must be assigned before RecyclerView calls
     * getItemCount.
     */
    lateinit var items: ArrayList<*>
    /**
     * Second untyped slot. It holds an AppCompatActivity for the general, voucher and top-up
     * constructors, where it serves as inflater context and for string and drawable lookups. It
     * holds BeneListActionDispatcher for 9, ClickHandler for 1, a new MainActivity for 7, and the
     * page or report-type string for 8 and 6.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Selects the plan-row layout, viewType 0, and leaves host, payload and items unset. Callers
     * must assign items before the adapter is attached, and payload as well, because
     * onCreateViewHolder hands payload to each plan holder as its host.
     */
    constructor() : super() {
        viewType = 0
    }

    companion object {
        /**
         * Decodes an authentication reply for pageName and moves the host MainActivity on. STCODE
         * 0 means success: TFAS, AANO and AMNO are read and AppConfig.applyConfig gets the full
         * response. TFAS 1 or 2 then opens NPAepsFAAuthentication, while TFAS 0 opens NPAeps or
         * NPAdharpay when pageName matches their string resource. Any other STCODE shows STMSG in
         * an error dialog. TFAS values above 2 and unmatched page names do nothing after the
         * config step.
         */
        @JvmStatic
        fun handleAuthStatus(adapter: ReportListAdapter, response: JSONObject, pageName: String) {
            // This cast sits outside the try block, so a host that is neither null nor a
            // MainActivity throws ClassCastException to the caller instead of being printed. A
            // null host passes here and fails later inside the try, where it is caught.
            val activity = adapter.host as MainActivity?
            try {
                // getInt throws JSONException when STCODE is missing or not numeric; the catch
                // below takes it and the method returns without routing or showing a dialog.
                if (response.getInt("STCODE") == 0) {
                    // These three reads come before AppConfig.applyConfig, so a reply lacking
                    // TFAS, AANO or AMNO stops here and the config is not applied either.
                    val tfas = response.getInt("TFAS")
                    val aadhaarNo = response.getString("AANO")
                    val mobileNo = response.getString("AMNO")
                    // Runs for every successful reply before TFAS is examined, so it also happens
                    // when no screen is opened afterwards, for instance with TFAS 3 or a pageName
                    // matching neither AEPS resource.
                    AppConfig.applyConfig(response)
                    // A non-zero TFAS routes through NPAepsFAAuthentication before the requested page.
                    if (tfas != 0) {
                        // TFAS 1 and TFAS 2 build identical intents except for the Method extra,
                        // "10" versus "11". For example, TFAS 2 with pageName P opens
                        // NPAepsFAAuthentication with pagenm "Home", nextpagenm P, the AANO and
                        // AMNO values, and Method "11".
                        if (tfas == 1) {
                            val intent = Intent(activity, NPAepsFAAuthentication::class.java)
                            intent.putExtra("pagenm", "Home")
                            intent.putExtra("nextpagenm", pageName)
                            intent.putExtra("AANO", aadhaarNo)
                            intent.putExtra("Mob", mobileNo)
                            intent.putExtra("Method", "10")
                            // The slide animation is applied right after startActivity, and finish
                            // removes the calling screen so that Back from the opened screen does
                            // not return to it.
                            activity!!.startActivity(intent)
                            activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                            activity.finish()
                            return
                        }
                        if (tfas == 2) {
                            val intent = Intent(activity, NPAepsFAAuthentication::class.java)
                            intent.putExtra("pagenm", "Home")
                            intent.putExtra("nextpagenm", pageName)
                            intent.putExtra("AANO", aadhaarNo)
                            intent.putExtra("Mob", mobileNo)
                            intent.putExtra("Method", "11")
                            activity!!.startActivity(intent)
                            activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                            activity.finish()
                            return
                        }
                    } else {
                        // With TFAS 0 the target is chosen by an exact comparison of pageName with
                        // the localized aeps and aadharpay strings; text that differs from both,
                        // even only in letter case, opens nothing. activity!! throws for a null
                        // host and is caught below.
                        if (pageName == activity!!.resources.getString(R.string.aeps)) {
                            val intent = Intent(activity, NPAeps::class.java)
                            intent.putExtra("pagenm", "Home")
                            activity.startActivity(intent)
                            activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                            activity.finish()
                            return
                        }
                        // Unlike the aeps branch there is no return inside, but the return after
                        // the if/else ends the method the same way.
                        if (pageName == activity.resources.getString(R.string.aadharpay)) {
                            val intent = Intent(activity, NPAdharpay::class.java)
                            intent.putExtra("pagenm", "Home")
                            activity.startActivity(intent)
                            activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                            activity.finish()
                        }
                    }
                    // Reached by every STCODE 0 path that did not already return, so the error
                    // dialog below appears only for a non-zero STCODE.
                    return
                }
                val dialogOwner = adapter.payload as MainActivity
                val message = response.getString("STMSG")
                // Shows the server's STMSG with the nperror icon on the host activity; a missing
                // STMSG throws before the dialog is built and is only printed.
                MainActivity.showAlertDialog(R.drawable.nperror, activity, message)
                return
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }

        /**
         * Sends the WebView's content to the Android print framework as a job named "Document".
         * The host must be a non-null MainActivity: with a null host the service lookup yields
         * null and the cast to PrintManager throws.
         */
        @JvmStatic
        fun printWebView(adapter: ReportListAdapter, view: WebView) {
            val context: Context? = adapter.host as MainActivity?
            val systemService = context?.getSystemService("print")
            // "print" is the value of Context.PRINT_SERVICE, so the lookup returns the
            // PrintManager for the host's context.
            val manager = systemService as PrintManager
            // The same name "Document" serves as the adapter's document name and the job name. An
            // empty PrintAttributes.Builder result presets no size, color or margins, leaving them
            // to the system print dialog.
            val printAdapter = view.createPrintDocumentAdapter("Document")
            manager.print("Document", printAdapter!!, PrintAttributes.Builder().build())
        }
    }

    /**
     * Reads the lateinit items, so it throws UninitializedPropertyAccessException if items was
     * never set, which only the no-argument constructor allows.
     */
    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * Switches on the adapter-wide viewType, not on the holder, so the holder must be of the class
     * built by the matching branch of onCreateViewHolder. Branches 0, 1, 6, 7 and 8 index items
     * with position. The others use the holder's binding adapter position, which is NO_POSITION
     * (-1) while the holder is unbound, and items[-1] would throw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.viewType) {
            0 -> {
                // Plan rows show price, validity, description, an optional last-update date, a
                // popular banner, a special tag and keyword chips. Every one of these is reset on
                // each bind because holders are reused across plans.
                val planRowViewHolder = holder as PlanRowHolder
                val listObj = this.items[position] as PlanItem
                val textView = planRowViewHolder.txtSpecialTag
                val view = planRowViewHolder.itemView
                val textView2 = planRowViewHolder.txtLastUpdate
                val str = listObj.amount
                // For example, amount "199" shows as "₹199"; the amount is inserted as given, with
                // no number formatting.
                planRowViewHolder.txtAmount.text = "₹$str"
                planRowViewHolder.txtValidity.text = listObj.validity
                val str2 = listObj.desc
                planRowViewHolder.txtDesc.text = str2
                // lastUpdate is read as epoch milliseconds; a value that toLong cannot parse
                // raises NumberFormatException, and the date line is hidden instead.
                try {
                    // 0 is View.VISIBLE. Setting it before parsing undoes a GONE left on this
                    // recycled holder by an earlier plan.
                    textView2.visibility = 0
                    val date = Date(listObj.lastUpdate.toLong())
                    // Formats with the device's default locale and time zone, so the same
                    // timestamp can show a different day on devices set to different zones.
                    textView2.text = "Updated on " + SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date)
                } catch (e: Exception) {
                    // 8 is View.GONE, which removes the date line from the layout entirely.
                    textView2.visibility = 8
                }
                // Only popular == 1 shows the banner; 0, 2 or any other value hide it.
                planRowViewHolder.layoutPopularBanner.visibility =
                    if (listObj.popular == 1) View.VISIBLE else View.GONE
                val specialTag = listObj.specialTag
                // A tag is shown only when it is non-null, not the text "null" in any letter case,
                // and not empty. For example, "NULL" and "" both hide it, while "Best Seller" is
                // shown.
                if (specialTag != null && !specialTag.equals("null", ignoreCase = true) && !TextUtils.isEmpty(
                        specialTag
                    )
                ) {
                    textView.visibility = 0
                    textView.text = specialTag
                } else {
                    // 4 is View.INVISIBLE, which keeps the tag's space in the layout, unlike the
                    // GONE used for the date line.
                    textView.visibility = 4
                }
                val hostActivity = planRowViewHolder.host
                val linearLayout = planRowViewHolder.layoutTagChips
                // Chips are rebuilt from scratch on each bind; without this clear, a recycled
                // holder would add a new set of chips after the previous plan's.
                linearLayout.removeAllViews()
                // Each keyword found in desc by a case-sensitive substring test becomes one chip,
                // in this array's order rather than the order in desc. For example, "Unlimited
                // Calls + 2GB Data" gives Unlimited, Calls, Data, while "data" in lower case gives
                // no chip.
                for (str3 in arrayOf(
                    "3G",
                    "4G",
                    "5G",
                    "Unlimited",
                    "SMS",
                    "Calls",
                    "Data",
                    "Talktime"
                )) {
                    if (str2.contains(str3)) {
                        val textView3 = TextView(view.context)
                        textView3.text = str3
                        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so chip text is 10sp and scales
                        // with the user's font-size setting.
                        textView3.setTextSize(2, 10.0f)
                        // hostActivity is the activity stored on the holder in onCreateViewHolder
                        // from payload; the font is looked up again for every chip on every bind.
                        textView3.typeface = androidx.core.content.res.ResourcesCompat.getFont(hostActivity, R.font.semi_bold)
                        textView3.setTextColor(view.context.getColor(R.color.white))
                        textView3.background =
                            view.context.getDrawable(R.drawable.ic_btn_bg_second)
                        // -2 is LayoutParams.WRAP_CONTENT for width and height, so each chip is
                        // sized by its text and padding. marginEnd separates it from the next chip
                        // in the row.
                        val layoutParams =
                            LinearLayout.LayoutParams(-2, -2).also { it.marginEnd = PlanRowHolder.dp(hostActivity, 6.0f) }
                        textView3.layoutParams = layoutParams
                        // PlanRowHolder.dp is called with 10 for start and end padding and 2 for
                        // top and bottom.
                        textView3.setPadding(
                            PlanRowHolder.dp(hostActivity, 10.0f),
                            PlanRowHolder.dp(hostActivity, 2.0f),
                            PlanRowHolder.dp(hostActivity, 10.0f),
                            PlanRowHolder.dp(hostActivity, 2.0f)
                        )
                        linearLayout.addView(textView3)
                    }
                }
                // The listener is built with this adapter, the position at this bind and code 0;
                // each bind replaces the listener set by the previous one.
                view.setOnClickListener(SelectionClickListener(this, position, 0))
            }

            1 -> {
                // Menu rows show a title, a subtitle and an icon that either cycles through
                // several drawables or stays as one tinted image.
                val menuHolder = holder as MenuHolder
                val item = this.items[position] as MenuItem2
                val textView4 = menuHolder.viewBinding.title as TextView
                val imageView = menuHolder.viewBinding.icon as ImageView
                textView4.text = item.title
                (menuHolder.viewBinding.subtitle as TextView).text = item.subtitle
                // icons must hold at least one drawable id, since an empty array fails at icons[0]
                // below.
                val intArray = item.icons
                val adapter = menuHolder.reportListAdapter
                // With two or more icons, the image starts at the holder's frameIndex and
                // TaskRunnable is posted on the holder's handler after 2000 ms. With exactly one
                // icon, icons[0] is shown tinted white and nothing is posted.
                if (intArray.size > 1) {
                    imageView.setImageResource(intArray[menuHolder.frameIndex])
                    val cycler = TaskRunnable(menuHolder, intArray, adapter, 0)
                    // Stored on the holder so that onViewRecycled can remove this exact Runnable
                    // from the handler when the row is recycled.
                    menuHolder.iconCycler = cycler
                    menuHolder.handler.postDelayed(cycler, 2000L)
                } else {
                    imageView.setImageResource(intArray[0])
                    // The color list is resolved through host, so this branch needs host to be an
                    // AllReportActivity, as the viewType 1 constructor sets.
                    imageView.imageTintList = androidx.core.content.ContextCompat.getColorStateList(
                        adapter.host as AllReportActivity, R.color.white
                    )
                }
                val itemView = menuHolder.itemView
                // The row click goes through ClickDispatcher code 4, which wraps BillParserTask
                // code 11 built with the menu item and this adapter.
                itemView.setOnClickListener(
                    ClickDispatcher(
                        4,
                        BillParserTask(
                            11,
                            item,
                            this
                        )
                    )
                )
            }

            2 -> {
                // Self-bank rows show bank, branch, account number and name, IFSC, account type, a
                // default badge and an edit card.
                val selfBankHolder = holder as SelfBankHolder
                val selfBankModel =
                    this.items[selfBankHolder.getBindingAdapterPosition()] as SelfBankModel
                // host must be a BillParserTask here. It is not used for display but is passed
                // into the edit card's listener.
                val editCall = this.host as BillParserTask
                val textView6 = selfBankHolder.viewBinding.bankNameView as TextView
                val smartTextView = selfBankHolder.viewBinding.defaultView as TextView
                textView6.text = selfBankModel.bankName
                (selfBankHolder.viewBinding.branchNameView as TextView).text = selfBankModel.branchName
                (selfBankHolder.viewBinding.acNoView as SmartTextView).text = selfBankModel.acNo
                (selfBankHolder.viewBinding.acNameView as SmartTextView).text = selfBankModel.acName
                (selfBankHolder.viewBinding.ifscView as SmartTextView).text = selfBankModel.ifsc
                (selfBankHolder.viewBinding.acTypeView as SmartTextView).text = selfBankModel.acType
                // The default badge is shown only when isDefault is true and removed from the
                // layout otherwise, and this is set on every bind.
                smartTextView.visibility = if (selfBankModel.isDefault) View.VISIBLE else View.GONE
                val cardView = selfBankHolder.viewBinding.editCard as CardView
                // Edit card click: ClickDispatcher code 4 around BillParserTask code 12, holding
                // host and this row's SelfBankModel.
                cardView.setOnClickListener(
                    ClickDispatcher(
                        4,
                        BillParserTask(
                            12,
                            editCall,
                            selfBankModel
                        )
                    )
                )
            }

            3 -> {
                // Top-up request rows. The holder's owner is the adapter given to
                // RelativeRowHolder in onCreateViewHolder, so it is this instance.
                val relativeRowHolder = holder as RelativeRowHolder
                val findItemId = this.items[relativeRowHolder.getBindingAdapterPosition()] as TopupReqModel
                (relativeRowHolder.viewBinding.firmName as TextView).text = findItemId.firmName
                val smartTextView7 = relativeRowHolder.viewBinding.orderAmount as SmartTextView
                val owner = relativeRowHolder.owner
                // owner.payload must be an AppCompatActivity; it supplies the app_rupees string
                // that prefixes every amount below.
                val reportHost = owner.payload as androidx.appcompat.app.AppCompatActivity
                // The rupee string is joined directly to each value with no space. The discount
                // reads "<discountPercent>% / <rupees><discountAmount>", so "2" and "10" give "2%
                // / ", then the rupees string, then "10".
                smartTextView7.text = reportHost.getString(R.string.app_rupees) + findItemId.orderAmount
                (relativeRowHolder.viewBinding.topupAmount as TextView).text =
                    reportHost.getString(R.string.app_rupees) + findItemId.topupAmount
                (relativeRowHolder.viewBinding.memCode as TextView).text = findItemId.memCode
                (relativeRowHolder.viewBinding.orderId as SmartTextView).text = findItemId.orderId
                (relativeRowHolder.viewBinding.ordDate as SmartTextView).text = findItemId.ordDate
                (relativeRowHolder.viewBinding.paymentMode as SmartTextView).text = findItemId.paymentMode
                (relativeRowHolder.viewBinding.walletName as TextView).text = "Wallet : " + findItemId.walletName
                (relativeRowHolder.viewBinding.discount as SmartTextView).text =
                    findItemId.discountPercent + "% / " + reportHost.getString(R.string.app_rupees) + findItemId.discountAmount
                // Download button: BillParserTask code 13 with owner and the TopupReqModel, behind
                // ClickDispatcher code 4.
                val button = relativeRowHolder.viewBinding.downloadButton as Button
                button.setOnClickListener(
                    ClickDispatcher(
                        4,
                        BillParserTask(
                            13,
                            owner,
                            findItemId
                        )
                    )
                )
                // Top-up button: ActionDispatcher built with the holder, owner, the model and code
                // 4, also behind ClickDispatcher code 4. Unlike the download button, it receives
                // the holder itself.
                val button2 = relativeRowHolder.viewBinding.topupButton as Button
                button2.setOnClickListener(
                    ClickDispatcher(
                        4,
                        ActionDispatcher(
                            relativeRowHolder,
                            owner,
                            findItemId,
                            4
                        )
                    )
                )
            }

            4 -> {
                // Voucher rows. The owner's payload must be an AppCompatActivity because it
                // supplies the rupee prefix for the amount.
                val linearRowHolder = holder as LinearRowHolder
                val findItemId2 = this.items[linearRowHolder.getBindingAdapterPosition()] as VoucherModel
                val textView11 = linearRowHolder.viewBinding.addressField as TextView
                val linearLayout2 = linearRowHolder.viewBinding.saveButton as LinearLayout
                val imageView2 = linearRowHolder.viewBinding.avatarView as ImageView
                textView11.text = findItemId2.voucherDate
                // Below, an empty refNo shows "N/A". ifEmpty treats only a zero-length string as
                // empty, so a refNo of spaces is shown as is.
                val owner = linearRowHolder.owner
                (linearRowHolder.viewBinding.headerView as TextView).text =
                    (owner.payload as androidx.appcompat.app.AppCompatActivity).getString(R.string.app_rupees) + findItemId2.amount
                (linearRowHolder.viewBinding.footerView as TextView).text = findItemId2.remarks
                (linearRowHolder.viewBinding.nameField as SmartTextView).text = findItemId2.refNo.ifEmpty { "N/A" }
                (linearRowHolder.viewBinding.cityField as TextView).text = findItemId2.voucherNo
                // The role is read from MemberSession.instance on each bind. A retailer sees
                // neither the save layout nor the avatar image and gets no avatar click; every
                // other role sees both.
                if (MemberSession.instance.userRole2 == UserRole.RETAILER) {
                    linearLayout2.visibility = View.GONE
                    imageView2.visibility = View.GONE
                } else {
                    (linearRowHolder.viewBinding.phoneField as TextView).text = findItemId2.mCode
                    (linearRowHolder.viewBinding.emailField as TextView).text = findItemId2.firmName
                    // Visibility is set in both branches, so each bind leaves a definite state
                    // whatever an earlier bind of this holder set.
                    linearLayout2.visibility = View.VISIBLE
                    imageView2.visibility = View.VISIBLE
                    // Avatar click: BillParserTask code 14 with owner and the VoucherModel, behind
                    // ClickDispatcher code 4.
                    imageView2.setOnClickListener(
                        ClickDispatcher(
                            4,
                            BillParserTask(
                                14,
                                owner,
                                findItemId2
                            )
                        )
                    )
                }
            }

            5 -> {
                // Remittance beneficiary rows show bank, account number, name and a verified or
                // error status, with edit and action-row clicks. The delete button is always
                // hidden.
                val beneficiaryHolder = holder as BeneficiaryHolder
                val beneficiaryModel =
                    this.items[beneficiaryHolder.getBindingAdapterPosition()] as BeneficiaryModel
                val owner = beneficiaryHolder.owner
                // owner.payload must be an AppCompatActivity, which supplies the status drawables.
                val reportHost3 = owner.payload as androidx.appcompat.app.AppCompatActivity
                val textView17 = beneficiaryHolder.viewBinding.bankName
                val linearLayout3 = beneficiaryHolder.viewBinding.actionRow
                val imageView3 = beneficiaryHolder.viewBinding.statusIcon
                val cardView2 = beneficiaryHolder.viewBinding.errorBadge
                textView17.text = beneficiaryModel.rBankName
                beneficiaryHolder.viewBinding.accountNo.text = beneficiaryModel.rAcNo
                beneficiaryHolder.viewBinding.name.text = beneficiaryModel.rName
                // verified true hides the error badge and shows ic_success; false shows the badge
                // and ic_error.
                if (beneficiaryModel.verified) {
                    cardView2.visibility = View.GONE
                    imageView3.setImageDrawable(reportHost3.getDrawable(R.drawable.ic_success))
                } else {
                    cardView2.visibility = View.VISIBLE
                    imageView3.setImageDrawable(reportHost3.getDrawable(R.drawable.ic_error))
                }
                // The edit click carries the holder (BillParserTask code 20), while the action row
                // carries the BeneficiaryModel (code 21).
                beneficiaryHolder.viewBinding.editButton.setOnClickListener(
                    ClickDispatcher(
                        4,
                        BillParserTask(
                            20,
                            owner,
                            beneficiaryHolder
                        )
                    )
                )
                linearLayout3.setOnClickListener(
                    ClickDispatcher(
                        4,
                        BillParserTask(
                            21,
                            owner,
                            beneficiaryModel
                        )
                    )
                )
                // Delete stays hidden and the action row visible on every bind, whatever the model
                // holds.
                beneficiaryHolder.viewBinding.deleteButton.visibility = View.GONE
                linearLayout3.visibility = View.VISIBLE
            }

            6 -> {
                // AEPS report rows. Every field is copied as text, with no formatting or
                // conversion.
                val tableRowViewHolder2 = holder as TableRowViewHolder
                val button4 = tableRowViewHolder2.btnShow
                val reportRow = this.items[position] as ReportRow
                tableRowViewHolder2.txtAmt.text = reportRow.amount
                tableRowViewHolder2.txtTrnId.text = reportRow.transactionId
                tableRowViewHolder2.txtTrnDate.text = reportRow.transactionDate
                tableRowViewHolder2.txtMobNo.text = reportRow.customerMobile
                tableRowViewHolder2.txtTrnType.text = reportRow.transactionType
                tableRowViewHolder2.txtAbl.text = reportRow.availableBalance
                tableRowViewHolder2.txtUid.text = reportRow.uid
                tableRowViewHolder2.txtBankRefNo.text = reportRow.bankReference
                tableRowViewHolder2.txtBankName.text = reportRow.bankName
                tableRowViewHolder2.txtStDescription.text = reportRow.status
                // payload must be a non-null String here. With "matm" the UID label reads card_no
                // and the bank-details row is hidden. Because payload is fixed per adapter, every
                // row of one list takes the same path.
                if (this.payload as String == "matm") {
                    val lblUid = tableRowViewHolder2.lblUid
                    // host must be a MainActivity for the label string; a null host throws at the
                    // !! below.
                    val activity = this.host as MainActivity?
                    lblUid.text = activity!!.resources.getString(R.string.card_no)
                    tableRowViewHolder2.trBankDetails.visibility = View.GONE
                }
                // equals with ignoreCase false is exact. "Success", "Pending" and "Initiated" show
                // the button, while "success" or "Failed" hide it.
                if (reportRow.status.equals("Success", false) ||
                    reportRow.status.equals("Pending", false) ||
                    reportRow.status.equals("Initiated", false)
                ) button4.visibility = View.VISIBLE else button4.visibility = View.GONE
                // ActionClickListener code 11 is built with the report row and this adapter. It is
                // attached even when the button is hidden.
                button4.setOnClickListener(ActionClickListener(11, reportRow, this))
            }

            7 -> {
                // Notice grid cells show text and an image whose resource id is the notice's level
                // value itself, so level must be a valid drawable id.
                val iconLabelViewHolder2 = holder as IconLabelViewHolder
                val noticeInfo = this.items[position] as NoticeInfo
                iconLabelViewHolder2.textView.text = noticeInfo.notice
                iconLabelViewHolder2.imageView.setImageResource(noticeInfo.level)
                // The cell click goes to ActionClickListener code 12 with the notice and this
                // adapter.
                iconLabelViewHolder2.linearLayout.setOnClickListener(
                    ActionClickListener(
                        12,
                        noticeInfo,
                        this
                    )
                )
            }

            8 -> {
                // Service-type cells show a name and a drawable chosen by resource name.
                val iconContainerViewHolder2 = holder as IconContainerViewHolder
                val imageView4 = iconContainerViewHolder2.imageView
                val findItemId3 = this.items[position] as TransactionRecord
                iconContainerViewHolder2.textView.text = findItemId3.typeName
                // For example, serviceTypeId 5 gives the drawable name "img_st5".
                val format2 = "img_st" + findItemId3.serviceTypeId
                val context2 = this.host as Context
                // getIdentifier searches the drawables of host's package and returns 0 when no
                // such name exists. host must be a Context, as the viewType 8 constructor sets.
                val identifier =
                    context2.resources.getIdentifier(format2, "drawable", context2.packageName)
                // A found drawable is loaded through Picasso without the fade-in; the placeholder
                // and the error image are the same not-available drawable.
                if (identifier != 0) {
                    val request = com.squareup.picasso.Picasso.get().load(identifier)
                    request.noFade()
                    request.placeholder(R.drawable.npic_imagenotavailable)
                    request.error(R.drawable.npic_imagenotavailable)
                    request.into(imageView4)
                } else {
                    // With no matching drawable, the not-available image itself is loaded. Any
                    // exception from Picasso here is printed, and the image view is not changed.
                    try {
                        val request2 = com.squareup.picasso.Picasso.get().load(R.drawable.npic_imagenotavailable)
                        request2.noFade()
                        request2.placeholder(R.drawable.npic_imagenotavailable)
                        request2.error(R.drawable.npic_imagenotavailable)
                        request2.into(imageView4)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
                // The argument order here is code, adapter, record, unlike codes 11 and 12, where
                // the item comes before the adapter.
                iconContainerViewHolder2.linearLayout.setOnClickListener(
                    ActionClickListener(
                        14,
                        this,
                        findItemId3
                    )
                )
            }

            9 -> {
                // NPP beneficiary list rows show text fields only, with the error badge and status
                // icon hidden on every bind.
                val nppBeneficiaryHolder = holder as NppBeneficiaryHolder
                val nppBeneficiary =
                    this.items[nppBeneficiaryHolder.getBindingAdapterPosition()] as NppBeneficiary
                nppBeneficiaryHolder.viewBinding.bankName.text = nppBeneficiary.rBankName
                nppBeneficiaryHolder.viewBinding.accountNo.text = nppBeneficiary.rAcNo
                nppBeneficiaryHolder.viewBinding.name.text = nppBeneficiary.rName
                val cardView3 = nppBeneficiaryHolder.viewBinding.errorBadge
                cardView3.visibility = View.GONE
                nppBeneficiaryHolder.viewBinding.statusIcon.visibility = View.GONE
                val imageView6 = nppBeneficiaryHolder.viewBinding.editButton
                // The edit view gets BillParserTask code 28 with the holder. The badge, call and
                // share views each get an NppClickListener with owner, the beneficiary and codes
                // 0, 1 and 2 in that order.
                val owner = nppBeneficiaryHolder.owner
                ViewUtils.setOnClick(
                    imageView6,
                    BillParserTask(
                        28,
                        owner,
                        nppBeneficiaryHolder
                    )
                )
                ViewUtils.setOnClick(
                    cardView3,
                    NppClickListener(
                        owner,
                        nppBeneficiary,
                        0
                    )
                )
                ViewUtils.setOnClick(
                    nppBeneficiaryHolder.viewBinding.callButton,
                    NppClickListener(
                        owner,
                        nppBeneficiary,
                        1
                    )
                )
                ViewUtils.setOnClick(
                    nppBeneficiaryHolder.viewBinding.shareButton,
                    NppClickListener(
                        owner,
                        nppBeneficiary,
                        2
                    )
                )
            }

            else -> {
                // Default branch for any viewType other than 0 to 9. These NPP beneficiary rows
                // follow branch 5: verified status, an edit click and an action-row click, with
                // delete hidden.
                val nppBeneficiaryRowHolder = holder as NppBeneficiaryRowHolder
                val nppBeneficiary2 =
                    this.items[nppBeneficiaryRowHolder.getBindingAdapterPosition()] as NppBeneficiary
                val owner = nppBeneficiaryRowHolder.owner
                // owner.payload must be an AppCompatActivity; it supplies the ic_success and
                // ic_error drawables.
                val reportHost4 = owner.payload as androidx.appcompat.app.AppCompatActivity
                val textView30 = nppBeneficiaryRowHolder.viewBinding.bankName
                val linearLayout4 = nppBeneficiaryRowHolder.viewBinding.actionRow
                val imageView8 = nppBeneficiaryRowHolder.viewBinding.statusIcon
                val cardView4 = nppBeneficiaryRowHolder.viewBinding.errorBadge
                textView30.text = nppBeneficiary2.rBankName
                nppBeneficiaryRowHolder.viewBinding.accountNo.text = nppBeneficiary2.rAcNo
                nppBeneficiaryRowHolder.viewBinding.name.text = nppBeneficiary2.rName
                if (nppBeneficiary2.verified) {
                    cardView4.visibility = View.GONE
                    imageView8.setImageDrawable(reportHost4.getDrawable(R.drawable.ic_success))
                } else {
                    cardView4.visibility = View.VISIBLE
                    imageView8.setImageDrawable(reportHost4.getDrawable(R.drawable.ic_error))
                }
                // The edit click carries the holder in BillParserTask code 29, behind
                // ClickDispatcher code 4.
                nppBeneficiaryRowHolder.viewBinding.editButton.setOnClickListener(
                    ClickDispatcher(
                        4,
                        BillParserTask(
                            29,
                            owner,
                            nppBeneficiaryRowHolder
                        )
                    )
                )
                // The action row gets NppActionListener code 0 with owner and the beneficiary,
                // wrapped in ClickDispatcher code 4, unlike branch 9, which sets its listeners
                // through ViewUtils.setOnClick.
                linearLayout4.setOnClickListener(
                    ClickDispatcher(
                        4,
                        NppActionListener(
                            0,
                            owner,
                            nppBeneficiary2
                        )
                    )
                )
                // As in branch 5, delete stays hidden and the action row visible on every bind.
                nppBeneficiaryRowHolder.viewBinding.deleteButton.visibility = View.GONE
                linearLayout4.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds the holder class that onBindViewHolder casts to for the same viewType; the type
     * argument is not read. Each layout is inflated with attachToRoot false because RecyclerView
     * adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                // Inflated with the parent's context, so this branch needs no activity in payload
                // for inflation.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_plans, parent, false)
                val hostActivity = this.payload as androidx.appcompat.app.AppCompatActivity?
                val planHolder = PlanRowHolder(view)
                // onBindViewHolder later reads this as hostActivity to set chip fonts and sizes,
                // so payload must be an activity for chips to render.
                planHolder.host = hostActivity
                planHolder.txtValidity = view.findViewById(R.id.txtValidity)
                planHolder.txtAmount = view.findViewById(R.id.txtAmount)
                planHolder.txtDesc = view.findViewById(R.id.txtDesc)
                planHolder.txtLastUpdate = view.findViewById(R.id.txtLastUpdate)
                planHolder.txtSpecialTag = view.findViewById(R.id.txtSpecialTag)
                planHolder.layoutPopularBanner = view.findViewById(R.id.layoutPopularBanner)
                planHolder.layoutTagChips = view.findViewById(R.id.layoutTagChips)
                return planHolder
            }

            1 -> {
                // Uses host as the inflater context, so host must be the AllReportActivity set by
                // the viewType 1 constructor.
                val inflate = LayoutInflater.from(this.host as AllReportActivity?).inflate(
                    R.layout.adapter_menu_report_view,
                    parent,
                    false
                )
                // Each required child is looked up in turn. The first one missing throws
                // NullPointerException with the message "Missing required view with ID: " plus
                // that resource's name, for example imgIcon's name if that view is absent.
                val imageView = ViewBindings.findChildViewById<View>(inflate, R.id.imgIcon) as ImageView?
                if (imageView != null) {
                    // The layout root must be a LinearLayout. ClipContext bundles the root with
                    // the icon, title and description views.
                    val layout = inflate as LinearLayout
                    val textView = ViewBindings.findChildViewById<View>(inflate, R.id.txtMenu) as TextView?
                    if (textView != null) {
                        val textView2 = ViewBindings.findChildViewById<View>(inflate, R.id.txtMenuDesc) as TextView?
                        if (textView2 != null) {
                            // The adapter is handed to the holder, and bind reads it back as
                            // reportListAdapter.
                            return MenuHolder(
                                this,
                                ClipContext(layout, imageView, textView, textView2)
                            )
                        }
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                inflate.resources.getResourceName(R.id.txtMenuDesc)
                            )
                        )
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            inflate.resources.getResourceName(R.id.txtMenu)
                        )
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(R.id.imgIcon)
                    )
                )
            }

            2 -> {
                // Self-bank layout, inflated with payload as context; its root must be a
                // RelativeLayout.
                val inflate =
                    LayoutInflater.from(this.payload as androidx.appcompat.app.AppCompatActivity?)
                        .inflate(R.layout.adapter_self_bank, parent, false)
                val cardView = ViewBindings.findChildViewById<View>(inflate, R.id.cvEdit) as CardView?
                if (cardView != null) {
                    // ivOprImg and tvStatus must exist, but only the other eight children go into
                    // SelfBankRowBinding.
                    if ((ViewBindings.findChildViewById<View>(inflate, R.id.ivOprImg) as ImageView?) != null) {
                        val smartTextView = ViewBindings.findChildViewById<View>(inflate, R.id.tvAcName) as SmartTextView?
                        if (smartTextView != null) {
                            val smartTextView2 =
                                ViewBindings.findChildViewById<View>(inflate, R.id.tvAcNo) as SmartTextView?
                            if (smartTextView2 != null) {
                                val smartTextView3 =
                                    ViewBindings.findChildViewById<View>(inflate, R.id.tvAcType) as SmartTextView?
                                if (smartTextView3 != null) {
                                    val textView3 = ViewBindings.findChildViewById<View>(inflate, R.id.tvBankName) as TextView?
                                    if (textView3 != null) {
                                        val textView4 = ViewBindings.findChildViewById<View>(inflate, R.id.tvBranchName) as TextView?
                                        if (textView4 != null) {
                                            val textView5 = ViewBindings.findChildViewById<View>(inflate, R.id.tvDefault) as TextView?
                                            if (textView5 != null) {
                                                val smartTextView4 =
                                                    ViewBindings.findChildViewById<View>(inflate, R.id.tvIfsc) as SmartTextView?
                                                if (smartTextView4 != null) {
                                                    if ((ViewBindings.findChildViewById<View>(inflate, R.id.tvStatus) as TextView?) != null) {
                                                        return SelfBankHolder(
                                                            SelfBankRowBinding(
                                                                inflate as RelativeLayout,
                                                                cardView,
                                                                smartTextView,
                                                                smartTextView2,
                                                                smartTextView3,
                                                                textView3,
                                                                textView4,
                                                                textView5,
                                                                smartTextView4
                                                            )
                                                        )
                                                    }
                                                    throw NullPointerException(
                                                        "Missing required view with ID: ".plus(
                                                            inflate.resources.getResourceName(R.id.tvStatus)
                                                        )
                                                    )
                                                }
                                                throw NullPointerException(
                                                    "Missing required view with ID: ".plus(
                                                        inflate.resources.getResourceName(R.id.tvIfsc)
                                                    )
                                                )
                                            }
                                            throw NullPointerException(
                                                "Missing required view with ID: ".plus(
                                                    inflate.resources.getResourceName(R.id.tvDefault)
                                                )
                                            )
                                        }
                                        throw NullPointerException(
                                            "Missing required view with ID: ".plus(
                                                inflate.resources.getResourceName(R.id.tvBranchName)
                                            )
                                        )
                                    }
                                    throw NullPointerException(
                                        "Missing required view with ID: ".plus(
                                            inflate.resources.getResourceName(R.id.tvBankName)
                                        )
                                    )
                                }
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        inflate.resources.getResourceName(R.id.tvAcType)
                                    )
                                )
                            }
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    inflate.resources.getResourceName(R.id.tvAcNo)
                                )
                            )
                        }
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                inflate.resources.getResourceName(R.id.tvAcName)
                            )
                        )
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            inflate.resources.getResourceName(R.id.ivOprImg)
                        )
                    )
                }
                // Reached only when cvEdit itself is missing. Because the checks nest in order, a
                // layout lacking several ids reports only the first one, here cvEdit.
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(R.id.cvEdit)
                    )
                )
            }

            3 -> {
                // Top-up layout, inflated with payload as context. Its root must be a
                // RelativeLayout, and eleven children are checked in a fixed order.
                val inflate = LayoutInflater.from(
                    this.payload as androidx.appcompat.app.AppCompatActivity?
                ).inflate(
                    R.layout.adapter_topup_req,
                    parent,
                    false
                )
                val button = ViewBindings.findChildViewById<View>(inflate, R.id.btnDownload) as Button?
                if (button != null) {
                    val button2 = ViewBindings.findChildViewById<View>(inflate, R.id.btnTopup) as Button?
                    if (button2 != null) {
                        val smartTextView5 =
                            ViewBindings.findChildViewById<View>(inflate, R.id.tvDiscount) as SmartTextView?
                        if (smartTextView5 != null) {
                            val textView7 = ViewBindings.findChildViewById<View>(inflate, R.id.tvFirmName) as TextView?
                            if (textView7 != null) {
                                val textView8 = ViewBindings.findChildViewById<View>(inflate, R.id.tvMemCode) as TextView?
                                if (textView8 != null) {
                                    val smartTextView6 =
                                        ViewBindings.findChildViewById<View>(inflate, R.id.tvOrdAmt) as SmartTextView?
                                    if (smartTextView6 != null) {
                                        val smartTextView7 =
                                            ViewBindings.findChildViewById<View>(inflate, R.id.tvOrdDate) as SmartTextView?
                                        if (smartTextView7 != null) {
                                            val smartTextView8 =
                                                ViewBindings.findChildViewById<View>(inflate, R.id.tvOrdID) as SmartTextView?
                                            if (smartTextView8 != null) {
                                                val smartTextView9 =
                                                    ViewBindings.findChildViewById<View>(inflate, R.id.tvPaymentMode) as SmartTextView?
                                                if (smartTextView9 != null) {
                                                    val textView9 = ViewBindings.findChildViewById<View>(
                                                        inflate,
                                                        R.id.tvTopupAmount
                                                    ) as TextView?
                                                    if (textView9 != null) {
                                                        val textView10 = ViewBindings.findChildViewById<View>(
                                                            inflate,
                                                            R.id.tvWalletType
                                                        ) as TextView?
                                                        if (textView10 != null) {
                                                            // RelativeBinding takes the root and the eleven
                                                            // views in this exact order. This adapter becomes
                                                            // the holder's owner, which bind reads for payload
                                                            // and listeners.
                                                            return RelativeRowHolder(
                                                                this,
                                                                RelativeBinding(
                                                                    inflate as RelativeLayout,
                                                                    button,
                                                                    button2,
                                                                    smartTextView5,
                                                                    textView7,
                                                                    textView8,
                                                                    smartTextView6,
                                                                    smartTextView7,
                                                                    smartTextView8,
                                                                    smartTextView9,
                                                                    textView9,
                                                                    textView10
                                                                )
                                                            )
                                                        }
                                                        throw NullPointerException(
                                                            "Missing required view with ID: ".plus(
                                                                inflate.resources.getResourceName(R.id.tvWalletType)
                                                            )
                                                        )
                                                    }
                                                    throw NullPointerException(
                                                        "Missing required view with ID: ".plus(
                                                            inflate.resources.getResourceName(R.id.tvTopupAmount)
                                                        )
                                                    )
                                                }
                                                throw NullPointerException(
                                                    "Missing required view with ID: ".plus(
                                                        inflate.resources.getResourceName(R.id.tvPaymentMode)
                                                    )
                                                )
                                            }
                                            throw NullPointerException(
                                                "Missing required view with ID: ".plus(
                                                    inflate.resources.getResourceName(R.id.tvOrdID)
                                                )
                                            )
                                        }
                                        throw NullPointerException(
                                            "Missing required view with ID: ".plus(
                                                inflate.resources.getResourceName(R.id.tvOrdDate)
                                            )
                                        )
                                    }
                                    throw NullPointerException(
                                        "Missing required view with ID: ".plus(
                                            inflate.resources.getResourceName(R.id.tvOrdAmt)
                                        )
                                    )
                                }
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        inflate.resources.getResourceName(R.id.tvMemCode)
                                    )
                                )
                            }
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    inflate.resources.getResourceName(R.id.tvFirmName)
                                )
                            )
                        }
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                inflate.resources.getResourceName(R.id.tvDiscount)
                            )
                        )
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            inflate.resources.getResourceName(R.id.btnTopup)
                        )
                    )
                }
                // Reached only when btnDownload, the first id checked, is missing; later missing
                // ids are then not reported.
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(R.id.btnDownload)
                    )
                )
            }

            4 -> {
                // Voucher layout, inflated with payload as context. Its root must be a
                // LinearLayout, and ProfileBinding receives the root plus nine checked views.
                val inflate =
                    LayoutInflater.from(this.payload as androidx.appcompat.app.AppCompatActivity?)
                        .inflate(R.layout.adapter_voucher, parent, false)
                val imageView3 = ViewBindings.findChildViewById<View>(inflate, R.id.ivDelete) as ImageView?
                if (imageView3 != null) {
                    val layout = inflate as LinearLayout
                    val linearLayout = ViewBindings.findChildViewById<View>(inflate, R.id.rtDetails) as LinearLayout?
                    if (linearLayout != null) {
                        val textView11 = ViewBindings.findChildViewById<View>(inflate, R.id.tvAmount) as TextView?
                        if (textView11 != null) {
                            val smartTextView10 = ViewBindings.findChildViewById<View>(inflate, R.id.tvRefNo) as SmartTextView?
                            if (smartTextView10 != null) {
                                val textView12 = ViewBindings.findChildViewById<View>(inflate, R.id.tvRemarks) as TextView?
                                if (textView12 != null) {
                                    val textView13 = ViewBindings.findChildViewById<View>(inflate, R.id.tvRtCode) as TextView?
                                    if (textView13 != null) {
                                        val textView14 = ViewBindings.findChildViewById<View>(inflate, R.id.tvRtName) as TextView?
                                        if (textView14 != null) {
                                            val textView15 = ViewBindings.findChildViewById<View>(
                                                inflate,
                                                R.id.tvVoucherDate
                                            ) as TextView?
                                            if (textView15 != null) {
                                                val textView16 = ViewBindings.findChildViewById<View>(
                                                    inflate,
                                                    R.id.tvVoucherNo
                                                ) as TextView?
                                                if (textView16 != null) {
                                                    // The argument order must match ProfileBinding's
                                                    // constructor. This adapter becomes the owner that
                                                    // bind uses for the rupee prefix and the avatar
                                                    // click.
                                                    return LinearRowHolder(
                                                        this,
                                                        ProfileBinding(
                                                            layout,
                                                            imageView3,
                                                            linearLayout,
                                                            textView11,
                                                            smartTextView10,
                                                            textView12,
                                                            textView13,
                                                            textView14,
                                                            textView15,
                                                            textView16
                                                        )
                                                    )
                                                }
                                                throw NullPointerException(
                                                    "Missing required view with ID: ".plus(
                                                        inflate.resources.getResourceName(R.id.tvVoucherNo)
                                                    )
                                                )
                                            }
                                            throw NullPointerException(
                                                "Missing required view with ID: ".plus(
                                                    inflate.resources.getResourceName(R.id.tvVoucherDate)
                                                )
                                            )
                                        }
                                        throw NullPointerException(
                                            "Missing required view with ID: ".plus(
                                                inflate.resources.getResourceName(R.id.tvRtName)
                                            )
                                        )
                                    }
                                    throw NullPointerException(
                                        "Missing required view with ID: ".plus(
                                            inflate.resources.getResourceName(R.id.tvRtCode)
                                        )
                                    )
                                }
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        inflate.resources.getResourceName(R.id.tvRemarks)
                                    )
                                )
                            }
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    inflate.resources.getResourceName(R.id.tvRefNo)
                                )
                            )
                        }
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                inflate.resources.getResourceName(R.id.tvAmount)
                            )
                        )
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            inflate.resources.getResourceName(R.id.rtDetails)
                        )
                    )
                }
                // Reached only when ivDelete, the first id checked, is missing.
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.resources.getResourceName(R.id.ivDelete)
                    )
                )
            }

            5 -> {
                // ItemBinding.inflate gets an inflater from payload and the parent. The holder
                // keeps this adapter as owner, whose payload bind later casts to
                // AppCompatActivity.
                return BeneficiaryHolder(
                    this,
                    ItemBinding.inflate(
                        LayoutInflater.from(this.payload as androidx.appcompat.app.AppCompatActivity?),
                        parent
                    )
                )
            }

            6 -> {
                // The npaeps_row views are assigned with findViewById, and branch 6 of
                // onBindViewHolder reads all thirteen fields set here.
                val inflate =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.npaeps_row, parent, false)
                val tableRowViewHolder = TableRowViewHolder(inflate)
                tableRowViewHolder.txtTrnId = inflate.findViewById(R.id.txt_trnid)
                tableRowViewHolder.txtTrnType = inflate.findViewById(R.id.txt_trntype)
                tableRowViewHolder.txtTrnDate = inflate.findViewById(R.id.txt_trndate)
                tableRowViewHolder.txtUid = inflate.findViewById(R.id.txt_uid)
                tableRowViewHolder.lblUid = inflate.findViewById(R.id.lbl_uid)
                tableRowViewHolder.txtAmt = inflate.findViewById(R.id.txt_amt)
                tableRowViewHolder.txtMobNo = inflate.findViewById(R.id.txt_mobno)
                tableRowViewHolder.txtBankRefNo = inflate.findViewById(R.id.txt_bankrefno)
                tableRowViewHolder.txtBankName = inflate.findViewById(R.id.txt_bankname)
                tableRowViewHolder.txtStDescription = inflate.findViewById(R.id.txt_stdiscription)
                tableRowViewHolder.txtAbl = inflate.findViewById(R.id.txt_abl)
                tableRowViewHolder.trBankDetails = inflate.findViewById(R.id.trbankdetails)
                tableRowViewHolder.btnShow = inflate.findViewById(R.id.npbtn_show)
                return tableRowViewHolder
            }

            7 -> {
                val inflate =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.np_gridview_row, parent, false)
                val iconLabelViewHolder = IconLabelViewHolder(inflate)
                iconLabelViewHolder.textView = inflate.findViewById(R.id.item_text)
                iconLabelViewHolder.imageView = inflate.findViewById(R.id.item_image)
                // The inflated root serves as the click target stored in linearLayout; bind
                // attaches the notice click to it.
                iconLabelViewHolder.linearLayout = inflate
                return iconLabelViewHolder
            }

            8 -> {
                val inflate =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.np_linearlayout_row, parent, false)
                val iconContainerViewHolder = IconContainerViewHolder(inflate)
                iconContainerViewHolder.imageView = inflate.findViewById(R.id.item_image)
                iconContainerViewHolder.textView = inflate.findViewById(R.id.item_text)
                // As for notices, the root is the click target that bind wires to
                // ActionClickListener code 14.
                iconContainerViewHolder.linearLayout = inflate
                return iconContainerViewHolder
            }

            9 -> {
                // viewType 9 uses host, the NPPBeneListActivity, as inflater context, while the
                // default branch below uses payload.
                val inflate = ItemBinding.inflateList(
                    LayoutInflater.from(this.host as NPPBeneListActivity?), parent)
                return NppBeneficiaryHolder(this, inflate)
            }

            else -> {
                // The default branch inflates the same list row but with payload's activity, since
                // its constructor put the activity there.
                return NppBeneficiaryRowHolder(this, ItemBinding.inflateList(LayoutInflater.from(this.payload as androidx.appcompat.app.AppCompatActivity?), parent))
            }
        }
    }

    /**
     * Only viewType 1 holders carry a cycler. Removing it stops a queued icon change from running
     * on a holder that has been recycled or rebound to another item; other viewTypes need no
     * cleanup.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (this.viewType) {
            1 -> {
                val menuHolder = holder as MenuHolder
                val cycler = menuHolder.iconCycler
                if (cycler != null) {
                    menuHolder.handler.removeCallbacks(cycler)
                }
            }

            else -> {
            }
        }
    }

    /**
     * General constructor for any viewType: payload gets the activity and host gets the callback.
     * Branch 2 casts host to BillParserTask, so for that layout the callback passed must be one.
     */
    constructor(activity: androidx.appcompat.app.AppCompatActivity?, list: ArrayList<*>, callback: kotlin.jvm.functions.Function1<*, *>?, viewType: Int) : super() {
        this.viewType = viewType
        this.payload = activity
        this.items = list
        this.host = callback
    }

    /**
     * viewType 9: the activity goes to host and the dispatcher to payload, the reverse of the
     * voucher and top-up constructors.
     */
    constructor(
        activity: NPPBeneListActivity?,
        reportList: ArrayList<*>,
        dispatcher: BeneListActionDispatcher?
    ) : super() {
        viewType = 9
        host = activity
        items = reportList
        payload = dispatcher
    }

    /**
     * viewType 4: the activity in payload serves inflation and the rupee text, and the callback
     * goes to host.
     */
    constructor(
        reportHost: androidx.appcompat.app.AppCompatActivity?,
        reportList: ArrayList<*>,
        voucherCallback: VoucherSumCallback?
    ) : super() {
        this.viewType = 4
        this.payload = reportHost
        this.items = reportList
        this.host = voucherCallback
    }

    /**
     * viewType 3 uses the same slot layout as the voucher constructor: activity in payload,
     * handler in host.
     */
    constructor(
        reportHost: androidx.appcompat.app.AppCompatActivity?,
        reportList: ArrayList<*>,
        topupHandler: TopupHandler?
    ) : super() {
        this.viewType = 3
        this.payload = reportHost
        this.items = reportList
        this.host = topupHandler
    }

    /**
     * viewType 1: the activity in host is used for inflation and icon tint, and the ClickHandler
     * goes to payload.
     */
    constructor(
        activity: AllReportActivity?,
        list: ArrayList<*>,
        clickHandler: ClickHandler?
    ) : super() {
        this.viewType = 1
        this.host = activity
        this.items = list
        this.payload = clickHandler
    }

    /**
     * viewType 7, the notice grid: host is the given MainActivity, and payload is a freshly
     * constructed MainActivity instance.
     */
    constructor(activity: MainActivity?, myDataset: ArrayList<*>) : super() {
        this.viewType = 7
        this.host = activity
        this.items = myDataset
        this.payload = MainActivity()
    }

    /**
     * viewType 8: host is the context used to look up drawables by name, and pagenm is stored in
     * payload.
     */
    constructor(context: Context?, myDataset: ArrayList<*>, pagenm: String) : super() {
        this.viewType = 8
        this.host = context
        this.items = myDataset
        this.payload = pagenm
        MainActivity()
    }

    /**
     * viewType 6: reportType in payload is compared with "matm" during bind, where a null
     * reportType fails the String cast.
     */
    constructor(
        mData: ArrayList<*>,
        activity: MainActivity?,
        reportType: String?
    ) : super() {
        this.viewType = 6
        this.host = activity
        MainActivity()
        this.payload = reportType
        this.items = mData
    }
}
