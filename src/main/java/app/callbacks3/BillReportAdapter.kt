/*
 * Shows a list of TransactionRecord rows in a RecyclerView and turns a server reply into a
 * printable receipt. onCreateViewHolder inflates each row and caches its views in a
 * ReportViewHolder. onBindViewHolder fills those views from the record at that position and
 * attaches two ActionClickListener instances, one on the action button and one on the icon. In the
 * companion, handleResponse parses a JSON reply and, on status code 0, passes the parsed fields to
 * showReceipt, which builds an HTML receipt and loads it into a new WebView driven by a
 * PrintWebViewClient. saveReceiptImage writes a bitmap into the shared image store and opens a
 * share chooser for it.
 */
package app.callbacks3

import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner

import app.model.TransactionRecord
import app.nav.ActionClickListener

import com.nornenix.MainActivity
import com.nornenix.NPSerreport
import com.galvilix.R

import org.json.JSONException
import org.json.JSONObject

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

/**
 * context may be null when the adapter is built. onCreateViewHolder hands it to
 * LayoutInflater.from, and showReceipt dereferences it with !!, so both fail on a null context.
 */
class BillReportAdapter(mData: ArrayList<TransactionRecord>, val context: NPSerreport?) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * This is the caller's list itself, not a copy. getItemCount and onBindViewHolder both index
     * into it, and RecyclerView only redraws for changes to it after a notify call on this
     * adapter.
     */
    val data: ArrayList<TransactionRecord>
    var pendingItems: ArrayList<TransactionRecord>? = null

    @JvmField
    var nameInput: EditText? = null
    @JvmField
    var spinner: Spinner? = null
    @JvmField
    var amountInput: EditText? = null
    @JvmField
    var mobileInput: EditText? = null
    @JvmField
    var dialog: Dialog? = null

    /**
     * The report screen the rows belong to; the receipt and complaint dialogs open over it.
     */
    val report: NPSerreport?
        get() = context

    @JvmField
    val mainActivity = MainActivity()

    init {
        this.data = mData
    }

    /**
     * The size is read from the live list on each call, so the row count follows additions and
     * removals as soon as RecyclerView asks again.
     */
    override fun getItemCount() = data.size

    /**
     * Fills a new or recycled row from data[position]. The cast to ReportViewHolder holds because
     * onCreateViewHolder is where this adapter makes its holders. Labels are paired with record
     * fields as written below, for example statusText shows item.amount and amountText shows
     * item.transactionNo. A layout change must keep these pairs in step with the ids wired in
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val holder = holder as ReportViewHolder
        val amount: Button = holder.actionButton
        val item = this.data[position]
        holder.statusText.setText(item.amount)
        holder.amountText.setText(item.transactionNo)
        holder.dateText.setText(item.transactionDate)
        holder.nameText.setText(item.customerNo)
        holder.mobileText.setText(item.statusDescription)
        holder.txnIdText.setText(item.statusMessage)
        holder.timeText.setText(item.serviceId)
        holder .totalText.setText(item.providerId)
        holder .balanceText.setText(item.serviceName)
        holder.commissionText.setText(item.serviceType)
        holder.operator_Name.setText(item.operatorId)

        // equals with ignoreCase false is a case-sensitive match: "Success" shows the button,
        // while "success" or "SUCCESS" hides it. Both branches set visibility because a recycled
        // row may still carry the state of the record it showed before.
        if(item.statusDescription.equals("Success", false)) {
            amount.visibility = View.VISIBLE
        } else {
            amount.visibility = View.GONE
        }

        // The first argument selects which action the listener performs
        amount.setOnClickListener(ActionClickListener(3, this, item))
        // New listeners are attached on every bind so they hold this position's item and holder
        // rather than those from the row's previous use. This one receives the holder and the
        // adapter instead of the record.
        holder.iconImage.setOnClickListener(ActionClickListener(4, holder, this))
        }


    /**
     * attachToRoot is false because RecyclerView adds the row itself and rejects a view that
     * already has a parent. parent is still passed so the row's layout params are resolved against
     * it. Every findViewById lookup happens once here and is cached on the holder, so binding does
     * none.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(this.context).inflate(R.layout.serlistrpt_npcustom_row, parent, false)
        val holder = ReportViewHolder(view)
        holder.amountText = view.findViewById(R.id.nps_tranid)
        holder.dateText = view.findViewById(R.id.nps_trndate)
        holder.statusText = view.findViewById(R.id.nps_trn_amount)
        holder.nameText = view.findViewById(R.id.nps_tcusno)
        holder.mobileText = view.findViewById(R.id.nps_trnstatus)
        holder.txnIdText = view.findViewById(R.id.nps_trnstmsg)
        holder.balanceText = view.findViewById(R.id.nps_trnsername)
        holder.commissionText = view.findViewById(R.id.nps_tsertype)

        holder.totalText = view.findViewById(R.id.nps_tproid)
        holder.timeText= view.findViewById(R.id.nps_tserid)

        holder.operator_Name = view.findViewById(R.id.nps_toprid)
        // actionButton and iconImage are the two views that receive click listeners in
        // onBindViewHolder.
        holder.actionButton = view.findViewById(R.id.nps_btn_show)
        holder.iconImage = view.findViewById(R.id.npsimg_confirm)

        return holder
    }

    /**
     * Builds one HTML page from the arguments and loads it into a WebView whose client gets
     * printOnLoad and this adapter. Only the Customer No and Bill Amount rows read from record
     * (customerNo and amount); every other row comes from a parameter. For example, operatorName
     * fills Biller Name and stamt fills Customer Convenience Fees. All parameters are Strings, so
     * a caller that swaps two of them still compiles; handleResponse must keep this order.
     */
    fun showReceipt(record: TransactionRecord, totalAmount: String, firmName: String, trnDate: String,
                    billerID: String, trnId: String, trnMode: String, custName: String, billPeriod: String,
                    billNo: String, billDate: String, dueDate: String, stamt: String, operatorName: String,
                    initChannel: String, apNo: String, trnStatus: String, mobileNo: String, printOnLoad:Boolean) {
        // A null context throws NullPointerException here. A new WebView is made on each call and
        // is not stored in any field.
        val webview = WebView(this.context!!)
        val printWebViewClient = PrintWebViewClient(printOnLoad, this)
        webview.webViewClient = printWebViewClient
        // Each inserted value goes through htmlText. A customer name such as A<B&C therefore
        // appears as text, written A&lt;B&amp;C in the markup, instead of being read as tags.
        val receipt = "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title><style " +
                "type=\"text/css\">\n" +
                " body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif \n }\n" +
                ".auto-style2 { text-align: justify; }\n" +
                ".auto-style4 {text-align: right;height: 2px;margin-top: 0px; }\n" +
                "tr { border-bottom: 1px solid black;border-collapse: collapse; }\n" +
                "\u200B.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif \n}\n" +
                ".newStyle2 {\n" +
                "border-collapse: collapse;\n }\n" +
                "</style><script type=\"text/javascript\"></script>\n" +
                "</head>\n" +
                "<body onload=\"gotoHtml()\">\n" +
                "<table style=\"width: 400px; margin: 0px auto auto auto; border: none; height: 100px;\">\n" +
                "<tr>\n" +
                "<td style=\"border-bottom: none\">\n" +
                "<table style=\"border-bottom: none;width:100%;\">\n" +
                "<tr>\n" +
                "<td class=\"auto-style2\">&nbsp;</td>\n" +
                "<td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:right;\">\n" +
                "<img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/bbps.png\" style=\"width:100px; height:34px;\" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "</table>\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<table style=\"width: 100%; padding: 2px 2px 2px 2px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\">\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Firm Name</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtfirmname \"  style=\"font-family:7px;\">${htmlText(firmName)}</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px\" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Biller Name</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtBillerName\" style=\"font-family:7px;\">${htmlText(operatorName)}</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px\" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Biller ID</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtBillerId \" style=\"font-family:7px;\">${htmlText(billerID)}</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Customer No</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtcusmob\" style=\"font-family:7px;\">${htmlText(record.customerNo)}</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Transaction ID</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txttrnId \" style=\"font-family:7px;\">${htmlText(trnId)}</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Customer Name</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" trCustName \" style=\"font-family:7px;\">${htmlText(custName)}</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Mobile Number</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtMobileNo \" style=\"font-family:7px;\">${htmlText(mobileNo)}</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<tr id=\" trBillDate \">\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Bill Date</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtBillDate \" style=\"font-family:7px;\">${htmlText(billDate)}</td>\n" +
                "</tr>\n" +
                "<tr id=\" lineBillperiod \">\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr id=\" trBillPeriod \">\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Bill Period</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtBillPeriod \" style=\"font-family:7px;\">${htmlText(billPeriod)}</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Bill Number</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtBillNo \" style=\"font-family:7px;\">${htmlText(billNo)}</td>\n" +
                "</tr>\n" +
                "<tr id=\" tdDD \">\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr id=\" trDueDate \">\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Due Date</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtDueDate \"style=\"font-family:7px;\">${htmlText(dueDate)}</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Bill Amount</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtBillAmount \"style=\"font-family:7px;\">${htmlText(record.amount)}</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Customer Convenience Fees</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtSCharge \"style=\"font-family:7px;\">${htmlText(stamt)}</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Total amount</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtTotalAmount \" style=\"font-family:7px;\">${htmlText(totalAmount)}</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Transaction Date And Time</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtTrnDate \" style=\"font-family:7px;\">${htmlText(trnDate)}</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Initiating Channel</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtInitChannel \" style=\"font-family:7px;\">${htmlText(initChannel)}</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Payment Mode</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\"txtTrnMode\" style=\"font-family:7px;\">${htmlText(trnMode)}</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "</td>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\"height : - 6 px \" />\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Transaction Status</td>\n" +
                "<td class=\"auto -style2\">:</td>\n" +
                "<td id=\" txtStatus\" style=\"font-family:7px;\">${htmlText(trnStatus)}</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td colspan=\"4\">\n" +
                "<hr style=\" height : - 6 px\"/>\n" +
                "</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Approval Number</td>\n" +
                "<td class=\" auto -style2\">:</td>\n" +
                "<td id=\" txtApprovalNo \" style=\"font-family:7px;\">${htmlText(apNo)}</td>\n" +
                "</tr>\n" +
                "</table>\n" +
                "</td>\n" +
                "</tr>\n" +
                "        </tr>\n" +
                "<td style=\" text -align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "</body>\n" +
                "</html>"
        // Passes the built string as the page content in UTF-8. WebView loads asynchronously, so
        // the client's callbacks run after this method has returned.
        webview.loadDataWithBaseURL(null, receipt, "text/HTML", "UTF-8", null)
    }

    /**
     * Kotlin's toString on a nullable value returns the text "null" for null, so a null field
     * prints as that word instead of throwing. TextUtils.htmlEncode then escapes <, >, &, ' and ".
     */
    private fun htmlText(value: Any?): String = TextUtils.htmlEncode(value.toString())

    /**
     * Saves the bitmap as a PNG under Pictures/Receipts through MediaStore, then offers it to
     * other apps through a share chooser. If the resolver is null or insert returns null, the
     * method ends without saving or sharing anything.
     */
    fun saveReceiptImage(bitmap: Bitmap) {
        val timeStamp = System.currentTimeMillis()
        // The millisecond timestamp keeps names distinct between saves; a time of 12345 ms gives
        // Receipt_12345.png.
        val name = "Receipt_$timeStamp.png"

        val resolver = this.context?.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            // RELATIVE_PATH places the file in a Receipts subfolder of the shared Pictures
            // directory. This MediaStore column exists from API level 29.
            put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/Receipts")
        }

        val uri = resolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        uri?.let {
            // use closes the stream even if compress throws. The quality value 100 is ignored for
            // PNG, which is lossless.
            resolver?.openOutputStream(it)?.use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            }

            // FLAG_GRANT_READ_URI_PERMISSION lets the app chosen in the chooser read this content
            // URI without holding a storage permission of its own.
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, it)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // The !! here cannot throw for a null context. A null context would already have made
            // resolver null, then uri null, and this block would have been skipped.
            this.context!!.startActivity(Intent.createChooser(shareIntent, "Share Receipt"))
        }
    }

    companion object {

        /**
         * Turns a server reply into either a receipt or an error dialog. With code 0, STMSG is an
         * object: its fields are read one by one and passed to showReceipt together with tot_amt,
         * sur_Charge and status, which becomes printOnLoad. With any other code, STMSG is plain
         * text shown in an alert. A missing key or a wrong type throws JSONException, which is
         * only printed, so the user then sees neither a receipt nor an alert.
         */
        fun handleResponse(BillReportAdapter:BillReportAdapter, jsonObject: JSONObject, item:TransactionRecord, tot_amt:String,
                           sur_Charge:String, status:Boolean) {
            try {
                // getInt throws JSONException when STCODE is absent or not numeric, and the catch
                // below takes both cases.
                if (jsonObject.getInt("STCODE") == 0) {
                    val oMsg = jsonObject.getJSONObject("STMSG")
                    val npfirmanme = oMsg.getString("FRNM")
                    val nptransactiondate = oMsg.getString("TRDT")
                    val npbillername = oMsg.getString("BLNM")
                    val npbillerid = oMsg.getString("BLID")
                    val nptrnid = oMsg.getString("TRID")
                    val nptrnmode = oMsg.getString("TRMD")
                    val npcuname = oMsg.getString("CSNM")
                    val npbillperiod = oMsg.getString("BLPR")
                    val npbillno = oMsg.getString("BLNO")
                    val npbilldate = oMsg.getString("BLDT")

                    val npduedate = oMsg.getString("DUDT")
                    val npichannel = oMsg.getString("INCH")
                    val npapprovalno = oMsg.getString("APNO")
                    val nptrnstatus = oMsg.getString("TRST")
                    val nprefmobno = oMsg.getString("RFMN")

                    // Arguments follow showReceipt's parameter order, not the read order above.
                    // The biller name goes into the operatorName slot after sur_Charge, and the
                    // biller id comes straight after the transaction date.
                    BillReportAdapter.showReceipt(item, tot_amt, npfirmanme, nptransactiondate, npbillerid,
                        nptrnid, nptrnmode, npcuname, npbillperiod, npbillno, npbilldate, npduedate,
                        sur_Charge, npbillername, npichannel, npapprovalno, nptrnstatus, nprefmobno, status)
                } else {
                    val msg = jsonObject.getString("STMSG")
                    // The adapter's context is passed as read, so it may be null if the adapter
                    // was built without one.
                    MainActivity.showAlertDialog(R.drawable.nperror, BillReportAdapter.context, msg)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
