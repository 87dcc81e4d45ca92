/*
 * Routes taps from many screens through one View.OnClickListener, where an integer kind picks a
 * branch and the two untyped constructor values are cast to whatever that branch expects. Branches
 * open screens and dialogs, send tagged XML-like requests through activity or adapter helpers,
 * build HTML receipts in off-screen WebViews, drive a four-digit PIN keypad, print, and handle
 * permission rows. Some branches share state through adapters: the complaint dialog stores its
 * inputs on a BillReportAdapter, and a later button tap handled by kind 5 reads them back. Most
 * screen changes start the target activity, apply a slide transition and then finish the current
 * activity.
 */
package app.nav

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Base64
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import app.adapter.MixedAdapter
import app.adapter.ReportListAdapter
import app.soap.ServiceType
import app.callbacks2.ParentActionCallback
import app.callbacks2.ParentResultHandler
import app.callbacks3.AmountSubmitListener
import app.callbacks3.BillReportAdapter
import app.callbacks3.DevPrefs
import app.callbacks3.DialogDismissListener
import callbacks.DismissListener
import app.callbacks3.PageEventClient
import app.callbacks3.RegisterToggleClickListener
import app.callbacks3.ReportViewHolder
import app.callbacks3.ResponseHandler2
import app.callbacks3.ServiceDbHelper
import app.data.ReviewLauncher
import datastore.DataSource
import app.datastore.PinStore
import app.listeners.ClickDispatcher
import app.loaders.PolyRing
import app.logos.SelectionListener
import app.logos.ServiceLogoAdapter
import app.logos.WebPageClient
import app.menu.ActionType
import app.menu.ScreenType
import app.menu.SideMenu
import app.model.AppConfig
import app.model.NoticeInfo
import app.model.AepsReportItem as ReceiptData
import app.model.TransactionRecord
import app.model.TransferDetails
import app.model2.PermissionItem
import app.payment.LogoServiceCallback
import app.permission.PermissionAdapter
import app.ui.statement.MiniStatementDialog
import app.report.DialogHelper
import app.report.PinCheckTask
import app.report.AppConstants
import banks.RecentBank
import app.dispatch.CallbackDispatcher
import app.voice.SpeechStopAction
import app.voice.VoiceSearchController
import binding.DialogBuilder
import com.google.android.play.core.review.ReviewManagerFactory
import com.nornenix.MainActivity
import com.nornenix.NPAEPSReport
import com.nornenix.NPAdharPayReport
import com.nornenix.NPAepsFundsettlemnt
import com.nornenix.NPEditeProfile
import com.nornenix.NPIPCreditCardActivity
import com.nornenix.NPOtherSerreport
import com.nornenix.NPOtherUtilityService
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPPaytmUPIReport
import com.nornenix.NPReportList
import com.nornenix.NPSelfBank
import com.nornenix.NPSettingsList
import com.nornenix.NPSettlementReport
import com.nornenix.NPUtilityCategory
import com.nornenix.NPUtilityDetails
import com.nornenix.NPUtilityService
import com.nornenix.NPUtilitytransactionReport
import com.nornenix.NPWallet
import com.nornenix.NPWalletReport
import com.nornenix.NP_IPCreditcardReport
import com.nornenix.NP_PaytmUPIActivity
import com.galvilix.R
import com.galvilix.activity.ParentActivity
import kotlin.jvm.internal.Ref
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Random

/**
 * Each instance is bound to one branch for its whole life, because kind is fixed at construction.
 * payload and extra must have exactly the types that branch casts them to, or the tap throws
 * ClassCastException when it happens, not when the listener is built. Kinds 0 to 18 each have a
 * branch, and any other value, negative ones included, goes to the permission-row branch at the
 * end.
 */
class ActionClickListener(private val kind: Int, private val payload: Any, private val extra: Any) : View.OnClickListener {
    /**
     * Nothing is returned, so every effect is a side effect on the objects held in payload and
     * extra or on the activity they lead to. The tapped view v is used only by the PIN keypad
     * animation in kind 16 and is passed on to openMenuTarget for kind 15.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The sheet supplies both the context for the picker and the owner of the date
                // listener, while the Calendar in extra only seeds the starting date.
                val sheet = payload as UpiCollectSheet
                val cal = extra as Calendar
                val year = cal.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, and DatePickerDialog also takes a zero-based
                // month, so the value is passed through with no plus or minus one.
                val month = cal.get(Calendar.MONTH)
                val day = cal.get(Calendar.DAY_OF_MONTH)
                // PulseHost wraps the sheet as the picker's OnDateSetListener, so the date the
                // user picks reaches the sheet through it; this branch only opens the picker and
                // does not read the result.
                DatePickerDialog(sheet.requireContext(), PulseHost(sheet), year, month, day).show()
            }
            1 -> {
                val drawer = payload as SideMenu
                val ctx = extra as ParentResultHandler
                // The drawer is closed before any menu type is handled, so every choice below,
                // including share, review and the request-only ones, leaves the side menu shut.
                drawer.close()
                // ctx.type is the menu entry number. Types with no case of their own, such as 0, 1
                // and 9 or any value above 15, fall through to the final else and open the
                // password-change dialog.
                when (ctx.type) {
                    // navigate takes the activity twice, once as receiver and once as argument,
                    // plus the title text and the ScreenType that picks the screen.
                    2 -> ctx.activity.navigate(ctx.activity, "My Profile", ScreenType.PROFILE)
                    3 -> ctx.activity.navigate(ctx.activity, "About US", ScreenType.ABOUT_US)
                    4 -> {
                        val activity = ctx.activity
                        try {
                            // The link is built from the running package name, so it always points
                            // at whichever build is installed.
                            val appPackageName = activity.packageName
                            val appUrl = "https://play.google.com/store/apps/details/Goddess_Order?id=$appPackageName"
                            val shareBody = "Hey! Check out this awesome app for the recharge, bill pay, aeps, money transfer & other fintech services:\n\n$appUrl"
                            // A plain-text ACTION_SEND carries the app name as subject and the
                            // message plus link as body, so any app that accepts shared text can
                            // be picked.
                            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                                type = "text/plain"
                                putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
                                putExtra(Intent.EXTRA_TEXT, shareBody)
                            }
                            // Any exception thrown while building or starting the chooser is only
                            // logged, and the tap then has no visible effect.
                            activity.startActivity(Intent.createChooser(sendIntent, "Share via"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    5 -> {
                        val activity = ctx.activity
                        // The application context is preferred for creating the review manager,
                        // and the activity itself is used only when that is null.
                        val context = activity.applicationContext ?: activity
                        val manager = ReviewManagerFactory.create(context)
                        // requestReviewFlow returns a Task that normally finishes some time after
                        // this call.
                        val request = manager.requestReviewFlow()

                        // isSuccessful is read straight away. It is true only if the task has
                        // already completed successfully at this moment, and only then are the
                        // completion and failure listeners attached; in every other state the
                        // fallback runs at once.
                        if (request.isSuccessful) {
                            request.addOnCompleteListener { task ->
                                manager.launchReviewFlow(activity, task.result)
                            }
                            request.addOnFailureListener {
                                ReviewLauncher.launchFallback(activity)
                            }
                        } else {
                            // In-app review is not available right now
                            ReviewLauncher.launchFallback(activity)
                        }
                    }
                    6 -> {
                        // This branch only shows the question; the answer is handled by
                        // ParentActionCallback with code 3, and the same helper is used with code
                        // 5 for the forgot-PIN question below.
                        DialogHelper.showConfirmDialog(ctx.activity, "\uD83D\uDE14 Wait! Before you go...\n\nWe're sad to see you leave.\nWould you like to stay and continue using the app?", false, ParentActionCallback(ctx.activity, 3))
                    }
                    7 -> {
                        val activity = ctx.activity
                        // The call type is set before the request goes out, so it is already in
                        // place for any code that reads it while handling the reply.
                        activity.cmnApiCallType = ActionType.CHECK
                        // The request body is a single REQTYPE element, sent with the
                        // GetNotificationsList method name through the activity's sender.
                        activity.sender.send(activity, "<REQTYPE>GNOTL</REQTYPE>", "GetNotificationsList", ServiceType.SERVICE)
                    }
                    8 -> ctx.activity.navigate(ctx.activity, "My Ledger", ScreenType.LEDGER)
                    10 -> ctx.activity.navigate(ctx.activity, "Mini Statement", ScreenType.MINI_STATEMENT)
                    11 -> ctx.activity.navigate(ctx.activity, "Transaction Status", ScreenType.TRN_STATUS)
                    12 -> ctx.activity.navigate(ctx.activity, "Complaint Entry", ScreenType.COMPLAINT)
                    13 -> ctx.activity.navigate(ctx.activity, "Complaint Status", ScreenType.COMPLAINT_STATUS)
                    // Types 14 and the final else both open the settings dialog, differing only in
                    // the ActionType, which chooses the SMS or password change.
                    14 -> ctx.activity.showSettingDialog(ActionType.CHANGE_SMS)
                    15 -> DialogHelper.showConfirmDialog(ctx.activity, "Are you sure, you want to forgot SMS PIN?", false, ParentActionCallback(ctx.activity, 5))
                    else -> ctx.activity.showSettingDialog(ActionType.CHANGE_PASS)
                }
            }
            2 -> {
                // Kind 2 renders a payment receipt for one transaction row into a WebView that is
                // never added to a layout.
                val adapter = payload as MixedAdapter
                val item = extra as TransactionRecord
                // Every field is read with !!, so a null in any of these six throws
                // NullPointerException before the WebView is created.
                val amount = item.amount!!
                val transactionId = item.transactionNo!!
                val status = item.statusDescription!!
                val txnDate = item.transactionDate!!
                val customerId = item.customerNo!!
                val serviceName = item.serviceName!!
                // adapter.host must be an NPOtherSerreport; any other host throws
                // ClassCastException here.
                val context = adapter.host as NPOtherSerreport
                val webView = WebView(context)
                // PageEventClient with mode 0 and the adapter receives the page's load events, so
                // whatever happens once the receipt has rendered is decided there, not in this
                // branch.
                webView.webViewClient = PageEventClient(0, adapter)
                // The six values are placed as they are into table cells with ids such as txtTID
                // and txtAmt; the print style block sets page and html margins to zero.
                val unencodedHtml = "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title><style type=\"text/css\" media=\"print\">\n" +
                        "        @page {\n" +
                        "            size: auto; /* auto is the initial value */\n" +
                        "            margin: 0mm; /* this affects the margin in the printer settings */\n" +
                        "        }\n" +
                        "\n" +
                        "        html {\n" +
                        "            background-color: #FFFFFF;\n" +
                        "            margin: 0px; /* this affects the margin on the html before sending to printer */\n" +
                        "        }\n" +
                        "    </style>\n" +
                        "    <style type=\"text/css\">\n" +
                        "        .auto-style2 {\n" +
                        "            text-align: justify;\n" +
                        "        }\n" +
                        "\n" +
                        "        .auto-style4 {\n" +
                        "            text-align: right;\n" +
                        "            height: 2px;\n" +
                        "            margin-top: 0px;\n" +
                        "        }\n" +
                        "\n" +
                        "        tr {\n" +
                        "            border-bottom: 1px solid black;\n" +
                        "            border-collapse: collapse;\n" +
                        "        }\n" +
                        "\n" +
                        "        \u200B.newStyle1 {\n" +
                        "            font-family: Georgia, \"Times New Roman\", Times, serif;\n" +
                        "        }\n" +
                        "\n" +
                        "        .newStyle2 {\n" +
                        "            border-collapse: collapse;\n" +
                        "        }\n" +
                        "    </style>\n" +
                        "</head>\n" +
                        "<body onload=\"gotoHtml()\">\n" +
                        "    <table style=\"width: auto; margin: 0px auto auto auto; border: none; height: 100%;\">\n" +
                        "        <tr style=\"border: none;\">\n" +
                        "            <td class=\"auto-style2\" style=\"text-align:center;\">\n" +
                        "                <div style=\"height: 15px; width:100%;\">\n" +
                        "                    <h4 class=\"auto-style4\" style=\"text-align:center;\">\n" +
                        "                        <b><font color=\"blue\"><i>PAYMENT RECEIPT</i> </font></b>\n" +
                        "                    </h4>\n" +
                        "                </div>\n" +
                        "            </td>\n" +
                        "        </tr>\n" +
                        "        <tr>\n" +
                        "            <td>\n" +
                        "                <table style=\"width: 250px; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; border-radius: 10px 10px; align:center;\">\n" +
                        "                    <tr style=\"border: none;padding:0px;\">\n" +
                        "                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Txn No.</td>\n" +
                        "                        <td class=\"auto-style2\">:</td>\n" +
                        "                        <td id=\"txtTID\" colspan=\"2\" style=\"font-size: 12px;\">$transactionId</td>\n" +
                        "                    </tr>\n" +
                        "                    <tr style=\"border: 0px;\">\n" +
                        "                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Txn Date</td>\n" +
                        "                        <td class=\"auto-style2\">:</td>\n" +
                        "                        <td id=\"txtTxDate\" style=\"font-size: 12px;\">$txnDate</td>\n" +
                        "                    </tr>\n" +
                        "                    <tr style=\"border: none;padding:0px;\">\n" +
                        "                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Service</td>\n" +
                        "                        <td class=\"auto-style2\">:</td>\n" +
                        "                        <td id=\"txtSN\" style=\"font-size: 12px;\">$serviceName</td>\n" +
                        "                    </tr>\n" +
                        "                    <tr style=\"border: 0px;\">\n" +
                        "                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Cust ID/No </td>\n" +
                        "                        <td class=\"auto-style2\">:</td>\n" +
                        "                        <td id=\"txtCustMob\" style=\"font-size: 12px;\">$customerId</td>\n" +
                        "                    </tr>\n" +
                        "                    <tr style=\"border: 0px;\">\n" +
                        "                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Status</td>\n" +
                        "                        <td class=\"auto-style2\">:</td>\n" +
                        "                        <td id=\"txtStatus\" style=\"font-size: 12px;\">$status</td>\n" +
                        "                    </tr>\n" +
                        "                    <tr style=\"border: 0px;\">\n" +
                        "                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Amount</td>\n" +
                        "                        <td class=\"auto-style2\">:</td>\n" +
                        "                        <td id=\"txtAmt\" style=\"font-size: 12px;\">$amount</td>\n" +
                        "                    </tr>\n" +
                        "                </table>\n" +
                        "            </td>\n" +
                        "        </tr>\n" +
                        "        <tr>\n" +
                        "            <td style=\"text-align: center\" id=\"txtFooter\">\n" +
                        "                <font name=\"Times new Roman\"> <span class=\"newStyle1\"></span> </font>\n" +
                        "            </td>\n" +
                        "        </tr>\n" +
                        "    </table>\n" +
                        "</body>\n" +
                        "</html>"
                // With a null base URL the data loads as a page of its own; the call starts
                // loading and returns at once, so this branch ends before the page has rendered.
                webView.loadDataWithBaseURL(null, unencodedHtml, "text/HTML", "UTF-8", null)
            }
            3 -> {
                // Kind 3 shows a details dialog for one bill report row, with download and share
                // actions.
                val adapter = payload as BillReportAdapter
                val item = extra as TransactionRecord
                // Unlike kind 2, these fields are read without !!, so a null value reaches its
                // TextView as null and shows as empty text instead of throwing.
                val amount = item.amount
                val transactionId = item.transactionNo
                val status = item.statusDescription
                val txnDate = item.transactionDate
                val aadhaarNo = item.customerNo
                val bankDetail = item.serviceName
                // adapter.report must already be set; it is the context for the dialog and is also
                // handed to both submit listeners.
                val context = adapter.report!!
                val dialog = Dialog(context, R.style.NPDialogAnimation)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // The dialog cannot be cancelled by back or outside taps, so it closes only
                // through the cancel button or whatever the submit listeners do.
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.np_trncharge)
                val txttrnid = dialog.findViewById<View>(R.id.txttrnid) as TextView
                val txtsername = dialog.findViewById<View>(R.id.txtsername) as TextView
                val txtcid = dialog.findViewById<View>(R.id.txtcid) as TextView
                val txttrndate = dialog.findViewById<View>(R.id.txttrndate) as TextView
                val txtstatus = dialog.findViewById<View>(R.id.txtstatus) as TextView
                val txtamt = dialog.findViewById<View>(R.id.txtamt) as TextView
                val et_amt = dialog.findViewById<View>(R.id.et_amt) as EditText
                val downlaod_btn = dialog.findViewById<View>(R.id.downlaod_btn) as Button
                val cancle_btn = dialog.findViewById<View>(R.id.cancle_btn) as Button
                val ivShare = dialog.findViewById<View>(R.id.ivShare) as ImageView
                txtamt.text = amount
                txtsername.text = bankDetail
                txttrnid.text = transactionId
                txtcid.text = aadhaarNo
                txttrndate.text = txnDate
                txtstatus.text = status
                // Both buttons use AmountSubmitListener with the same amount box and row, and the
                // last argument tells them apart: 0 for the download button and 1 for the share
                // icon.
                downlaod_btn.setOnClickListener(AmountSubmitListener(et_amt, item, adapter, context, 0))
                ivShare.setOnClickListener(AmountSubmitListener(et_amt, item, adapter, context, 1))
                // DialogDismissListener with mode 0 closes this dialog when cancel is tapped.
                cancle_btn.setOnClickListener(DialogDismissListener(dialog, 0))
                dialog.show()
            }
            4 -> {
                val holder = payload as ReportViewHolder
                // Kind 4 opens the complaint dialog for a bill report row, with one panel to
                // register a complaint and one to track it.
                val adapter = extra as BillReportAdapter
                // The amount text is read from the row's view at tap time and passed to the
                // register button's listener below.
                val transactionAmount = holder.amountText.getText().toString()
                val context = adapter.report!!
                val dialog = Dialog(context)
                // The dialog is stored on the adapter, where code that holds only the adapter can
                // reach it.
                adapter.dialog = dialog
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.np_utlity_reciept_dialog)
                val layout_register = dialog.findViewById<View>(R.id.layout_register) as LinearLayout
                val register_rb = dialog.findViewById<View>(R.id.register_rb) as RadioButton
                val complaint_rb = dialog.findViewById<View>(R.id.complaint_rb) as RadioButton
                // These three inputs and the spinner are kept on the adapter, not in locals, so
                // later listeners can read them. Kind 5 reads adapter.mobileInput, so this branch
                // must have run first on the same adapter. The field names do not follow the view
                // ids: mobileInput holds the complaint-id box.
                adapter.nameInput = dialog.findViewById<View>(R.id.et_tranrefid) as EditText
                adapter.spinner = dialog.findViewById<View>(R.id.spiiner_desc) as Spinner
                adapter.amountInput = dialog.findViewById<View>(R.id.et_details) as EditText
                val btn_register = dialog.findViewById<View>(R.id.btn_register) as Button
                val img_close = dialog.findViewById<View>(R.id.img_close) as ImageView
                val layout_complaintrack = dialog.findViewById<View>(R.id.layout_complaintrack) as LinearLayout
                adapter.mobileInput = dialog.findViewById<View>(R.id.et_complaintid) as EditText
                val btn_checkstatus = dialog.findViewById<View>(R.id.btn_checkstatus) as Button
                // This line reads the spinner assigned two steps earlier; moved above that
                // assignment, the !! would throw.
                val spinner = adapter.spinner!!
                val reqData = "<REQTYPE>NPWAUBGCD</REQTYPE>"
                // The request for complaint descriptions goes out while the dialog is being built,
                // and PolyRing with code 17 receives the reply together with the adapter and the
                // spinner.
                adapter.mainActivity.sendRequest(reqData, "NPWA_UBGetComplaintDespBA", context, PolyRing(17, adapter, spinner))
                img_close.setOnClickListener(ClickDispatcher(6, adapter))
                // Both radio buttons use the same listener class with both layouts and both
                // buttons, and the last argument, 0 or 1, says which one was tapped.
                register_rb.setOnClickListener(RegisterToggleClickListener(layout_register, layout_complaintrack, register_rb, complaint_rb, adapter, 0))
                complaint_rb.setOnClickListener(RegisterToggleClickListener(layout_register, layout_complaintrack, register_rb, complaint_rb, adapter, 1))
                // This is the other ActionClickListener class in app.callbacks3, not this one, so
                // it is fully qualified; it carries the row amount text read above.
                btn_register.setOnClickListener(app.callbacks3.ActionClickListener(adapter, context, transactionAmount, 0))
                // The check-status button reuses this class as kind 5, with the adapter as payload
                // and the dialog's context as extra.
                btn_checkstatus.setOnClickListener(ActionClickListener(5, adapter, context))
                dialog.show()
            }
            5 -> {
                // Kind 5 sends a complaint-status query for the id typed into the tracking panel
                // that kind 4 set up.
                val adapter = payload as BillReportAdapter
                val context = extra as Context
                val activity = adapter.mainActivity
                // An empty complaint id shows an error alert, puts focus on the box and sends
                // nothing. A box holding only spaces is not empty and passes this check.
                if (adapter.mobileInput!!.text.toString().isEmpty()) {
                    MainActivity.showAlertDialog(R.drawable.nperror, context, context.getString(R.string.plsentercomplid))
                    adapter.mobileInput!!.requestFocus()
                } else {
                    // The typed id is placed as it is between CMPID tags; for an id of C123 the
                    // body is <REQTYPE>NPWAUBCS</REQTYPE><CMPID>C123</CMPID>.
                    val reqData = "<REQTYPE>NPWAUBCS</REQTYPE><CMPID>" + adapter.mobileInput!!.getText().toString() + "</CMPID>"
                    // The reply goes to CallbackDispatcher with code 24, and the request uses
                    // adapter.report as its context, not the context passed in as extra.
                    activity.sendRequest(reqData, "NPWA_UBComplaintStatusBA", adapter.report!!, CallbackDispatcher(24, adapter))
                }
            }
            6 -> {
                val dialog = payload as Dialog
                val listener = extra as PinStore
                // The dialog is dismissed before the store's submit runs, so it is already gone
                // when submit acts. The value submitted is an empty string, not anything read from
                // the dialog.
                dialog.dismiss()
                listener.submit("")
            }
            7 -> {
                // Holds the captured service-option spinner
                val holder = payload as Ref.ObjectRef<*>
                // The captured element is cast once as View and then as Spinner, so it must be a
                // Spinner for this branch to work.
                val activity = extra as NPEditeProfile
                // The spinner's visibility chooses the flow: a visible device-type spinner leads
                // to fingerprint-device discovery, and a hidden one leads straight to face
                // capture.
                if ((holder.element as View).visibility == View.VISIBLE) {
                    // Position 0 counts as no device chosen, so the user gets an alert and focus
                    // moves back to the spinner.
                    if ((holder.element as Spinner).selectedItemPosition == 0) {
                        MainActivity.showAlertDialog(R.drawable.nperror, activity, "Please Select Device Type")
                        (holder.element as Spinner).requestFocus()
                    } else {
                        // The INFO intent is limited to the package in activity.rdServicePackage,
                        // and its result comes back to the activity with
                        // rdServiceDiscoveryRequestCode.
                        val intent = Intent("in.gov.uidai.rdservice.fp.INFO")
                        intent.setPackage(activity.rdServicePackage)
                        activity.startActivityForResult(
                            Intent.createChooser(intent, "Select app for fingerprint capture"),
                            activity.rdServiceDiscoveryRequestCode
                        )
                    }
                } else {
                    // Face capture is limited to one RD service package, so the chooser offers
                    // only that app when it is installed.
                    val intent = Intent("in.gov.uidai.rdservice.face.CAPTURE")
                    intent.setPackage("in.gov.uidai.facerd")
                    // The transaction id and hash are computed but the request below uses fixed PID options
                    val customVal = (Random(System.nanoTime()).nextInt(90000000) + 10000000).toString()
                    try {
                        val digest = MessageDigest.getInstance("SHA256")
                        val bytes = "1000PYNNN".toByteArray(Charsets.UTF_8)
                        Base64.encodeToString(digest.digest(bytes), Base64.NO_WRAP)
                    } catch (e: NoSuchAlgorithmException) {
                        // A missing digest algorithm is rethrown as an unchecked exception, so the
                        // tap fails at this point and the capture intent is never started.
                        throw RuntimeException(e)
                    }
                    // The request extra is a string literal, so every face capture sends the same
                    // options, whatever the random value above turned out to be.
                    intent.putExtra("request", "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"0\" fType=\"0\" iCount=\"0\" iType=\"0\" pCount=\"1\" pType=\"1\" format=\"0\" pidVer=\"2.0\" timeout=\"20000\" otp=\"\" wadh=\"mtDVz0PM/HvMAWSkCkjcxW+KhNWk2nfbUhfZwLl2faw=\" posh=\"\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>")
                    // The capture result comes back to the activity's onActivityResult with
                    // faceRequestCode.
                    activity.startActivityForResult(
                        Intent.createChooser(intent, "Select app for fingerprint capture"),
                        activity.faceRequestCode
                    )
                }
            }
            8 -> {
                // Kind 8 builds a confirmation text from the dynamic bill fields and asks the user
                // to confirm before payment.
                val activity = payload as NPUtilityDetails
                // The string held in extra is not used here; it is handed unchanged to the
                // positive-button callback.
                val listener = extra as String
                val stringBuilder = StringBuilder()
                try {
                    val detailContainer = activity.findCachedView(R.id.detail_container) as LinearLayout
                    // The field tagged with afFieldTag is overwritten with the main amount box's
                    // text, so the amount inside the dynamic form matches the visible amount
                    // before the form is read.
                    val amtview = detailContainer.findViewWithTag<View>(activity.afFieldTag)
                    (amtview as EditText).setText(activity.amountField.getText().toString())
                    stringBuilder.append("Please confirm bill payment details").append("\n")
                    // A null fieldArray throws here inside the try, which ends in the error alert
                    // below. An empty array skips the loop, leaving confirmMessage as it was
                    // before this tap.
                    val nArrayLength = activity.fieldArray!!.size
                    for (z in 0 until nArrayLength) {
                        val mTransferDetails = activity.fieldArray!![z] as TransferDetails
                        // Fields whose bankName is master or choice, in any letter case, are
                        // spinners, and their value is the key of the selected entry in masterData
                        // rather than the visible text.
                        if (mTransferDetails.bankName.equals("master", true)
                            || mTransferDetails.bankName.equals("choice", true)
                        ) {
                            // Views are found by tags built from beneficiaryName. If no view has
                            // the tag, findViewWithTag returns null, and the call on it throws and
                            // is caught below.
                            val spBank = detailContainer.findViewWithTag<Spinner>("spinner" + mTransferDetails.beneficiaryName)
                            // Each field adds one line of the form accountNumber:value.
                            stringBuilder.append(mTransferDetails.accountNumber).append(":")
                                .append(activity.masterData!!.getItem(spBank.selectedItemPosition).key).append("\n")
                        } else {
                            val box = detailContainer.findViewWithTag<EditText>("FIELD" + mTransferDetails.beneficiaryName)
                            stringBuilder.append(mTransferDetails.accountNumber).append(":").append(box.text.toString()).append("\n")
                        }
                        // The message is rebuilt after every field without its final newline. With
                        // a header and two fields it ends as header, newline, Bill:12, newline,
                        // Name:Ravi, with no newline after Ravi.
                        activity.confirmMessage = stringBuilder.toString().substring(0, stringBuilder.length - 1)
                    }
                } catch (e: Exception) {
                    // Any exception while reading the form shows a generic error alert and
                    // returns, so no confirmation dialog appears.
                    e.printStackTrace()
                    MainActivity.showAlertDialog(R.drawable.nperror, activity, "Error Occured - Get Field Data")
                    return
                }
                // The confirmation dialog shows the text built above; unlike the dialogs in kinds
                // 3 and 4, it can be cancelled.
                val alert = DialogBuilder(activity)
                alert.setTitle(AppConfig.appName)
                alert.setMessage(activity.confirmMessage)
                alert.setBackgroundColor(R.color.dialogInfoBackgroundColor)
                alert.setIcon(R.drawable.ic_dialog_info)
                alert.dialog.setCancelable(true)
                alert.setPositiveText(activity.getString(R.string.dialog_yes_button))
                alert.setPositiveColor(R.color.dialogInfoBackgroundColor)
                // Each apply call follows the text and colour setters for its button, so moving a
                // setter after its apply call may leave that button's text or colour unset.
                alert.applyButtons()
                alert.setNegativeText(activity.getString(R.string.dialog_no_button))
                alert.setNegativeColor(R.color.dialogInfoBackgroundColor)
                alert.applyNegative()
                // Yes runs LogoServiceCallback with code 18, the activity and the extra string; no
                // runs DevPrefs with code 3.
                alert.setPositiveListener(LogoServiceCallback(18, activity, listener))
                alert.setNegativeListener(DevPrefs(3))
                alert.show()
            }
            9 -> {
                val stopSpeechAction = payload as SpeechStopAction
                val controller = extra as VoiceSearchController
                // Speech recognition is stopped before the dialog goes, and ?. skips the dismiss
                // when the controller holds no dialog.
                stopSpeechAction.invoke()
                controller.dialog?.dismiss()
            }
            10 -> {
                val stopSpeechAction = payload as SpeechStopAction
                val controller = extra as VoiceSearchController
                // Kind 10 does exactly what kind 9 does, so either code can be used for the two
                // voice dialog buttons.
                stopSpeechAction.invoke()
                controller.dialog?.dismiss()
            }
            11 -> {
                // ReceiptData is the import alias for AepsReportItem, one row of the AEPS or MATM
                // report.
                val context = payload as ReceiptData
                val adapter = extra as ReportListAdapter
                // The host is cast to a nullable MainActivity; the !! when the WebView is created
                // throws if it is null.
                val activity = adapter.host as MainActivity?
                val convenienceFee = context.charge!!
                if (convenienceFee.isNotEmpty()) {
                    // The fee and amount are parsed as Double, so amounts 100 and 5.5 give a total
                    // of 105.5, and 100 with 0 gives the text 100.0. A value that is not a number
                    // throws NumberFormatException.
                    val fee = convenienceFee.toDouble()
                    val total = context.amount!!.toDouble() + fee
                    // The adapter's payload picks the layout: only the exact string matm gets the
                    // MATM receipt, and any other value gets the AEPS one.
                    val type = adapter.payload as String
                    if (type == "matm") {
                        val member = context.fromName!!
                        val trnID = context.transactionId!!
                        val trnType = context.transactionType!!
                        val trnDate = context.transactionDate!!
                        // bankName is not shown on the MATM receipt, but it is still read with !!,
                        // so a null bank name throws before the receipt is built.
                        context.bankName!!
                        val mobileNo = context.customerMobile!!
                        // The uid value appears on this receipt under the Card No label.
                        val aadhaarNo = context.uid!!
                        val bankRefNo = context.bankReference!!
                        val status = context.status!!
                        val amount = context.amount!!
                        val serviceCharge = context.charge!!
                        val totalAmount = total.toString()
                        val webView = WebView(activity!!)
                        // WebPageClient gets mode 1 for MATM here and mode 0 for AEPS below, so
                        // the after-load handling can tell the two receipts apart.
                        webView.webViewClient = WebPageClient(adapter, 1)
                        val unencodedHtml = "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>MATM</title>" +
                                "<style type=\"text/css\">body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}" +
                                ".auto-style2 {text-align: justify;}.auto-style4 {text-align: right;height: 2px;margin-top: 0px;}" +
                                "tr {border-bottom: 1px solid black;border-collapse: collapse;}" +
                                "\u200B.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif;}.newStyle2 {border-collapse: collapse;}</style></head>" +
                                "<body ><table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\">" +
                                "<tr><td style=\"border-bottom: none\"><table ><tr><td class=\"auto-style2\">&nbsp;</td>" +
                                "<td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/AEPS_Logo.png\" style=\"height:70px;width:auto;\" /></td></tr></table></td></tr>" +
                                "<tr><td><table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\">" +
                                "<tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td><td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">$member</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction ID</td><td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">$trnID</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Type</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">$trnType</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td><td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">$trnDate</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td><td class=\"auto-style2\">:</td ><td id=\"txtMobileNo\" colspan=\"1\">$mobileNo</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Card No</td><td class=\"auto-style2\">:</td><td id=\"txtAadhaarNo\" colspan=\"1\">$aadhaarNo</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">$bankRefNo</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">$status</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">$amount</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer Convenience Fees</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">$serviceCharge</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td><td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">$totalAmount</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr></table></td></tr>" +
                                "<tr><td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr></table></body></html>"
                        // As in kind 2, loading starts and this call returns at once; the rendered
                        // page is handled by the WebView client.
                        webView.loadDataWithBaseURL(null, unencodedHtml, "text/HTML", "UTF-8", null)
                    } else {
                        val member = context.fromName!!
                        val trnID = context.transactionId!!
                        val trnType = context.transactionType!!
                        val trnDate = context.transactionDate!!
                        val bankName = context.bankName!!
                        val mobileNo = context.customerMobile!!
                        val aadhaarNo = context.uid!!
                        val bankRefNo = context.bankReference!!
                        val status = context.status!!
                        val amount = context.amount!!
                        val serviceCharge = context.charge!!
                        val totalAmount = total.toString()
                        // Only the AEPS receipt needs availableBalance, so a null balance throws
                        // only for non-MATM rows.
                        val balance = context.availableBalance!!
                        val webView = WebView(activity!!)
                        // The AEPS receipt adds Bank Name and Available Balance rows and uses its
                        // own logo asset file.
                        webView.webViewClient = WebPageClient(adapter, 0)
                        val unencodedHtml = "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>AEPS</title>" +
                                "<style type=\"text/css\">body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}" +
                                ".auto-style2 {text-align: justify;}.auto-style4 {text-align: right;height: 2px;margin-top: 0px;}" +
                                "tr {border-bottom: 1px solid black;border-collapse: collapse;}" +
                                "\u200B.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif;}.newStyle2 {border-collapse: collapse;}</style></head>" +
                                "<body ><table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\">" +
                                "<tr><td style=\"border-bottom: none\"><table ><tr><td class=\"auto-style2\">&nbsp;</td>" +
                                "<td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/aeps_logo.png\" style=\"height:70px;width:auto;\" /></td></tr></table></td></tr>" +
                                "<tr><td><table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\">" +
                                "<tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td><td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">$member</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction ID</td><td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">$trnID</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Type</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">$trnType</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td><td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">$trnDate</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Name</td><td class=\"auto-style2\">:</td><td id=\"txtBankName\" colspan=\"1\">$bankName</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td><td class=\"auto-style2\">:</td ><td id=\"txtMobileNo\" colspan=\"1\">$mobileNo</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Aadhaar No</td><td class=\"auto-style2\">:</td><td id=\"txtAadhaarNo\" colspan=\"1\">$aadhaarNo</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">$bankRefNo</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Available Balance</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">$balance</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">$status</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">$amount</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer Convenience Fees</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">$serviceCharge</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                "<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td><td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">$totalAmount</td></tr>" +
                                "<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr></table></td></tr>" +
                                "<tr><td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr></table></body></html>"
                        webView.loadDataWithBaseURL(null, unencodedHtml, "text/HTML", "UTF-8", null)
                    }
                }
            }
            12 -> {
                val item = payload as NoticeInfo
                val adapter = extra as ReportListAdapter
                // Both adapter.payload and adapter.host must be MainActivity instances: activity
                // is used to send requests, and context for resources and navigation.
                val activity = adapter.payload as MainActivity
                val name = item.notice
                val context = adapter.host as MainActivity
                // The notice text is compared in order with string resources, and the first match
                // wins, so two resources with the same text would always take the earlier branch.
                when {
                    name == context.resources.getString(R.string.utility) -> {
                        val i = Intent(context, NPUtilityCategory::class.java)
                        i.putExtra("pagenm", "Home")
                        i.putExtra("isFinish", false)
                        context.startActivity(i)
                        context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                        // Finishing after the start means back from the new screen does not return
                        // to this activity.
                        context.finish()
                    }
                    name == context.resources.getString(R.string.otherutility) -> {
                        val i = Intent(context, NPUtilityCategory::class.java)
                        i.putExtra("pagenm", context.resources.getString(R.string.otherutility))
                        i.putExtra("isFinish", false)
                        context.startActivity(i)
                        context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                        context.finish()
                    }
                    name == context.resources.getString(R.string.aeps) -> {
                        val reqData = "<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>"
                        // The AEPS entry does not navigate here; it asks for the agent's
                        // two-factor status, and DismissListener with code 8 handles the reply.
                        activity.sendRequest(reqData, "NPWA_AEPSAgent2FAStatus", context, DismissListener(8, adapter))
                    }
                    name == context.resources.getString(R.string.txt_npkyc) -> {
                        val i = Intent(context, NPEditeProfile::class.java)
                        context.startActivity(i)
                        context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                        context.finish()
                    }
                    name == context.resources.getString(R.string.txt_npmybank) -> {
                        val i = Intent(context, NPSelfBank::class.java)
                        context.startActivity(i)
                        context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                        context.finish()
                    }
                    // The settlement screen is started without finishing this activity, so back
                    // returns here.
                    name == context.resources.getString(R.string.txt_npsettlemnet) -> {
                        val i = Intent(context, NPAepsFundsettlemnt::class.java)
                        context.startActivity(i)
                        context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    }
                    name == context.resources.getString(R.string.wallet) -> {
                        val i = Intent(context, NPWallet::class.java)
                        context.startActivity(i)
                        context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                        context.finish()
                    }
                    name == context.resources.getString(R.string.report) -> {
                        val i = Intent(context, NPReportList::class.java)
                        context.startActivity(i)
                        context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                        context.finish()
                    }
                    name == context.resources.getString(R.string.walletreport) -> {
                        val i = Intent(context, NPWalletReport::class.java)
                        context.startActivity(i)
                        context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                        context.finish()
                    }
                    name == context.resources.getString(R.string.utilityreport) -> {
                        val i = Intent(context, NPUtilitytransactionReport::class.java)
                        i.putExtra("pagenm", context.resources.getString(R.string.utilityreport))
                        context.startActivity(i)
                        context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                        context.finish()
                    }
                    name == context.resources.getString(R.string.npotherutilityreport) -> {
                        val i = Intent(context, NPUtilitytransactionReport::class.java)
                        i.putExtra("pagenm", context.resources.getString(R.string.npotherutilityreport))
                        context.startActivity(i)
                        context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                        context.finish()
                    }
                    name == context.resources.getString(R.string.npsettings) -> {
                        val i = Intent(context, NPSettingsList::class.java)
                        context.startActivity(i)
                        context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                        context.finish()
                    }
                    name == context.resources.getString(R.string.txt_npipcreditcard) -> {
                        val i = Intent(context, NPIPCreditCardActivity::class.java)
                        // isSerType is set to false for the credit card screen opened from this
                        // list.
                        i.putExtra("isSerType", false)
                        context.startActivity(i)
                        context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                        context.finish()
                    }
                    name == context.resources.getString(R.string.paytmupi) -> {
                        val i = Intent(context, NP_PaytmUPIActivity::class.java)
                        context.startActivity(i)
                        context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                        context.finish()
                    }
                    name == context.resources.getString(R.string.aadharpay) -> {
                        val reqData = "<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>"
                        // The Aadhaar Pay entry sends the same status request as the AEPS entry,
                        // but ResponseHandler2 with code 9 handles the reply.
                        activity.sendRequest(reqData, "NPWA_AEPSAgent2FAStatus", context, ResponseHandler2(9, adapter))
                    }
                    else -> Toast.makeText(context, "Coming Soon", Toast.LENGTH_LONG).show()
                }
            }
            13 -> {
                val adapter = payload as ServiceLogoAdapter
                val item = extra as TransactionRecord
                val context = adapter.host
                // adapter.payload picks the mode: the exact string Report reports the selection
                // back to the host, and anything else opens the details screen.
                val activity = adapter.payload
                if (activity == "Report") {
                    val listener = context as SelectionListener
                    val serviceId = item.serviceMode!!
                    val n = item.serviceName!!
                    // In report mode the host must implement SelectionListener; it gets
                    // serviceMode as the id together with the service name.
                    listener.onSelected(serviceId, n)
                } else {
                    val i = Intent(context, NPUtilityDetails::class.java)
                    i.putExtra("serid", item.serviceId)
                    i.putExtra("sernm", item.serviceName)
                    i.putExtra("sertpid", item.serviceTypeId)
                    // pagenm carries the adapter's payload value to the details screen along with
                    // the service id, name and type id.
                    i.putExtra("pagenm", activity)
                    context.startActivity(i)
                    (context as Activity).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    context.finish()
                }
            }
            14 -> {
                val adapter = payload as ReportListAdapter
                val item = extra as TransactionRecord
                // The adapter's payload must be a String here; it is compared with the
                // other-utility title and also sent on as pagenm.
                val flag = adapter.payload as String
                val context = adapter.host as Context
                // Only an exact match with the other-utility title opens the other-utility service
                // list; every other flag opens the regular utility service list.
                if (flag == context.resources.getString(R.string.otherutility)) {
                    val i = Intent(context, NPOtherUtilityService::class.java)
                    i.putExtra("sertype", item.serviceTypeId)
                    i.putExtra("pagenm", flag)
                    context.startActivity(i)
                    (context as Activity).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    context.finish()
                } else {
                    val i = Intent(context, NPUtilityService::class.java)
                    i.putExtra("sertype", item.serviceTypeId)
                    i.putExtra("pagenm", flag)
                    context.startActivity(i)
                    (context as Activity).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                    context.finish()
                }
            }
            // Kind 15 is the MixedAdapter menu tile, handled in openMenuTarget with the same
            // payload and extra.
            15 -> openMenuTarget(v)
            16 -> {
                val fragment = payload as AppConstants
                val numStr = extra as String
                // The key animates before the length check, so every press animates, including
                // presses ignored after four digits.
                AppConstants.animateKeyPress(v)
                // Digits are added only while fewer than four are entered. After 1, 2 and 3,
                // pressing 4 makes the length 4 and schedules the check; a fifth press only
                // animates.
                if (fragment.enteredPin.toString().length < 4) {
                    fragment.enteredPin.append(numStr)
                    fragment.updateDots()
                    if (fragment.enteredPin.toString().length == 4) {
                        // The check runs 200 ms later on the main looper instead of inside this
                        // click, and it is scheduled only on the press that reaches four digits.
                        Handler(Looper.getMainLooper()).postDelayed(PinCheckTask(fragment, 0), 200)
                    }
                }
            }
            17 -> {
                val dialog = payload as MiniStatementDialog
                val webView = extra as WebView
                val activity = dialog.context
                // A null context from the dialog throws at the !!, so this branch works only while
                // the dialog has a context.
                val printManager = activity!!.getSystemService(Context.PRINT_SERVICE) as PrintManager
                // The WebView's print adapter hands the rendered statement to the system print
                // dialog as a job named Document with default attributes.
                printManager.print("Document", webView.createPrintDocumentAdapter("Document"), PrintAttributes.Builder().build())
            }
            18 -> {
                val adapter = payload as MixedAdapter
                val item = extra as RecentBank
                // The host must implement DataSource, and the tapped recent bank is passed to its
                // save method unchanged.
                val listener = adapter.host as DataSource
                listener.save(item)
            }
            else -> {
                val item = payload as PermissionItem
                val adapter = extra as PermissionAdapter
                // Rows whose permission is already granted ignore taps; only ungranted ones reach
                // the adapter's click handler.
                if (!item.state.isGranted()) {
                    adapter.clickHandler.invoke(item)
                }
            }
        }
    }

    /**
     * Maps a MixedAdapter menu tile's notice text to a screen, in the same style as kind 12, but
     * unmatched names do nothing here. The utility entry does not set isFinish, and the
     * other-utility report opens NPOtherUtilitytransactionReport here, while kind 12 opens
     * NPUtilitytransactionReport for the same text.
     */
    private fun openMenuTarget(v: View) {
        val item = payload as NoticeInfo
        val adapter = extra as MixedAdapter
        val name = item.notice
        // adapter.host must be a MainActivity, as every branch below uses it for resources,
        // navigation or the database helper.
        val context = adapter.host as MainActivity
        when {
            name == context.resources.getString(R.string.utility) -> {
                val i = Intent(context, NPUtilityCategory::class.java)
                i.putExtra("pagenm", "Home")
                context.startActivity(i)
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }
            name == context.resources.getString(R.string.wallet) -> {
                val i = Intent(context, NPWallet::class.java)
                context.startActivity(i)
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }
            name == context.resources.getString(R.string.report) -> {
                val i = Intent(context, NPReportList::class.java)
                context.startActivity(i)
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }
            name == context.resources.getString(R.string.npsettings) -> {
                val i = Intent(context, NPSettingsList::class.java)
                context.startActivity(i)
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }
            name == context.resources.getString(R.string.walletreport) -> {
                val i = Intent(context, NPWalletReport::class.java)
                context.startActivity(i)
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }
            name == context.resources.getString(R.string.utilityreport) -> {
                val i = Intent(context, NPUtilitytransactionReport::class.java)
                i.putExtra("pagenm", context.resources.getString(R.string.utilityreport))
                context.startActivity(i)
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }
            // The settlement report entry exists only in this menu and is not one of the options
            // in kind 12.
            name == context.resources.getString(R.string.np_settlemntrpt) -> {
                val i = Intent(context, NPSettlementReport::class.java)
                context.startActivity(i)
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }
            name == context.resources.getString(R.string.npotherutilityreport) -> {
                val i = Intent(context, NPOtherUtilitytransactionReport::class.java)
                i.putExtra("pagenm", context.resources.getString(R.string.npotherutilityreport))
                context.startActivity(i)
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }
            name == context.resources.getString(R.string.nprefresh) -> {
                // The refresh entry clears local tables instead of navigating and does not finish
                // the activity, so the user stays on this screen.
                try {
                    // The database name is NP followed by the app name, opened at
                    // AppConfig.dbVersion, so it must match the name and version used wherever
                    // these tables are filled.
                    val dbName = "NP" + AppConfig.appName
                    val dbVersion = AppConfig.dbVersion
                    val dbHelper = ServiceDbHelper(dbVersion, context, dbName)
                    // Four tables are emptied one after another: service types, operators, other
                    // service types and the other service list. An exception partway through
                    // leaves the tables already cleared empty.
                    dbHelper.clearTable(dbHelper.serviceTypeTable)
                    dbHelper.clearTable(dbHelper.operatorTable)
                    dbHelper.clearTable(dbHelper.otherServiceTypeTable)
                    dbHelper.clearTable(dbHelper.otherServiceListTable)
                    // The toast text is the refresh title joined directly to Successfully, with no
                    // separator added.
                    Toast.makeText(context, context.resources.getString(R.string.nprefresh) + "Successfully", Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure is logged and its message shown in a long toast.
                    Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
                }
            }
            name == context.resources.getString(R.string.aepsreport) -> {
                val i = Intent(context, NPAEPSReport::class.java)
                context.startActivity(i)
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }
            name == context.resources.getString(R.string.np_aadharpayrpt) -> {
                val i = Intent(context, NPAdharPayReport::class.java)
                context.startActivity(i)
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }
            name == context.resources.getString(R.string.np_creditippayrpt) -> {
                val i = Intent(context, NP_IPCreditcardReport::class.java)
                context.startActivity(i)
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }
            // A notice text that matches none of these resources falls out of the when with no
            // action and no message.
            name == context.resources.getString(R.string.np_paytmupirpt) -> {
                val i = Intent(context, NPPaytmUPIReport::class.java)
                context.startActivity(i)
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }
        }
    }
}
