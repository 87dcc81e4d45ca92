/*
 * Serves as one click listener for many screens: the constructor's integer picks a branch in
 * onClick, and the second argument is the object that branch casts and acts on. Form branches
 * check fields in a fixed order and stop at the first failure with an error alert, usually
 * focusing that field. Only when every check passes do they build a request, either Base64-encoded
 * JSON or tag-wrapped text with escaped user input, and pass it to the screen's own send method.
 * Other branches build and show an operator dialog, dismiss dialogs, close a menu or clear a
 * field. The cast in each branch must match the object supplied for that number, or the click
 * throws ClassCastException.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callbacks2.SearchTextWatcher
import app.callbacks3.ResponseHandler2
import app.callbacks2.TaskFunction0
import app.callbacks3.BillReportAdapter
import app.callbacks3.LogoutCallback
import app.data.ViewUtils
import app.ui.statement.MiniStatementDialog
import app.logos.ServiceLogoAdapter
import app.menu.SideMenu
import app.model.AppConfig
import app.nav.AtmReportViewHolder
import app.dispatch3.MessageTask

import app.model.TransactionRecord
import com.nornenix.MainActivity
import com.nornenix.NPAepsFAAuthentication
import com.nornenix.NPAepsFundsettlemnt
import com.nornenix.NPIPCreditCardActivity
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPSelfBank
import com.nornenix.NPUtilitytransactionReport
import com.nornenix.NPWallet
import com.nornenix.NP_PaytmUPIActivity
import com.nornenix.customEditTextView.NPCustomEditText
import com.galvilix.R
import com.galvilix.customViews.SmartInputField

import java.util.ArrayList
import java.util.Objects
import java.util.Random

import org.json.JSONObject

/**
 * The selector n and payload u are fixed at construction. Inside onClick the View parameter, also
 * named n, shadows the property, so this.n is the selector and plain n is the clicked view.
 */
class ClickDispatcher(
    val n: Int,
    val u: Any?
) : View.OnClickListener {

    override fun onClick(n: View?) {
        // The match must use this.n; plain n here would be the View argument.
        when (this.n) {
            3 -> {
                val h = u as AtmReportViewHolder
                // only verifies that the adapter is set
                h.outerAdapter_.javaClass
            }
            4 -> {
                // The payload must be a function; this branch does not call it, only hands it with
                // the clicked view to TaskFunction0.
                val u3 = u as Function1<*, *>
                val now = System.currentTimeMillis()
                // Debounce shared through ViewUtils.lastClickTime, so the check covers every
                // listener that uses that field. With last = 10000 ms, a click at 10500 gives 500
                // < 800 and returns; a click at 10900 gives 900 and goes on.
                if (now - ViewUtils.lastClickTime < 800) return
                // The stamp is moved only for accepted clicks, so a burst of fast taps does not
                // keep extending the blocked window.
                ViewUtils.lastClickTime = now
                // n!! throws if onClick is called with a null view; the view is needed both here
                // and for the animation below.
                val afterClick = TaskFunction0(13, u3, n!!)
                val callback = MessageTask(19, n, afterClick)
                // The view shrinks to 92% over 90 ms, and the wrapped follow-up work starts only
                // from the end action, after the press animation finishes.
                n.animate().scaleX(0.92f).scaleY(0.92f).setDuration(90).withEndAction(callback).start()
            }
            5 -> (u as SideMenu).close()
            6 -> {
                val u4 = u as BillReportAdapter
                // The activity's progress dialog is dismissed first; dialog!! then throws if the
                // adapter holds no dialog.
                u4.mainActivity.dismissProgressDialog()
                u4.dialog!!.dismiss()
            }
            7 -> {
                val a = u as NPAepsFAAuthentication
                var intent: Intent?
                if (a.aadhaarNumber.length == 0) {
                    // Checks run in order: Aadhaar number present, then mobile number, then
                    // capture mode and device. Only the first failing check shows an alert.
                    MainActivity.showAlertDialog(R.drawable.nperror, a, a.resources.getString(R.string.plsenteraaharno))
                    (a.findViewById<NPCustomEditText>(R.id.npet_uid) as EditText).requestFocus()
                } else if (a.mobileNumber.length == 0 || a.mobileNumber.length != 10) {
                    // Any mobile length other than exactly 10 fails, the empty case included; 9 or
                    // 11 digits are rejected and 10 passes.
                    MainActivity.showAlertDialog(R.drawable.nperror, a, a.resources.getString(R.string.plsentermobileno))
                    (a.findViewById<NPCustomEditText>(R.id.npet_uid) as EditText).requestFocus()
                } else {
                    // Failures from the spinner lookups or from starting the chooser are printed
                    // and swallowed, so the click neither crashes nor shows the user a message.
                    try {
                        // Position 0 of the KYC type spinner takes the fingerprint path; every
                        // other position takes the face capture path.
                        if (a.getKycTypeSpinner().selectedItemPosition == 0) {
                            // Position 0 of the device spinner counts as no selection and blocks
                            // the capture.
                            if (a.findViewById<Spinner>(R.id.npserviceOption).selectedItemPosition == 0) {
                                MainActivity.showAlertDialog(R.drawable.nperror, a, "Please Select Device Type")
                                (a.findViewById<Spinner>(R.id.npserviceOption) as Spinner).requestFocus()
                            } else {
                                val action = "in.gov.uidai.rdservice.fp.INFO"
                                intent = Intent(action)
                                // The package comes from the activity, so only that RD service app
                                // can receive the intent.
                                val pkg = a.rdServicePackage
                                intent!!.setPackage(pkg)
                                // The capture result returns through the activity's
                                // onActivityResult under rdServiceRequestCode.
                                a.startActivityForResult(Intent.createChooser(intent, "Select app for fingerprint capture"), a.rdServiceRequestCode)
                            }
                        } else {
                            val action = "in.gov.uidai.rdservice.face.CAPTURE"
                            intent = Intent(action)
                            // The face capture path targets a fixed package instead of the
                            // activity's rdServicePackage.
                            val pkg = "in.gov.uidai.facerd"
                            intent!!.setPackage(pkg)
                            val timestamp = System.nanoTime().toString()
                            val seed = timestamp.toLong()
                            // nextInt(90000000) yields 0 to 89999999; adding 10000000 gives an
                            // eight-digit id from 10000000 to 99999999. The seed is
                            // System.nanoTime, and the toString/toLong round trip leaves that
                            // number unchanged.
                            val rand = Random(seed).nextInt(90000000) + 10000000
                            val txnId = rand.toString()
                            a.buildPidOptions(txnId)
                            val extra = "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"\" fType=\"2\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>"
                            // The PidOptions XML goes to the capture app as the string extra under
                            // the key "request".
                            intent!!.putExtra("request", extra)
                            // A separate request code lets onActivityResult tell a face result
                            // from a fingerprint result.
                            a.startActivityForResult(Intent.createChooser(intent, "Select app for fingerprint capture"), a.faceCaptureRequestCode)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            8 -> {
                val a = u as NPAepsFundsettlemnt
                // paymentModeName takes the settlement amount text, which is later sent as SAMT.
                a!!.paymentModeName = a.findViewById<NPCustomEditText>(R.id.edt_npsettamt).text.toString()
                val b = a.findViewById<Spinner>(R.id.sp_nppaymentmode)
                // These reads run before the try block, so a null spinner selection or a null
                // paymentModeIds throws past the catch below.
                a.selectedBankId = b.selectedItem.toString()
                // The payment mode label is the lookup key; an absent key gives null, and
                // org.json's put with a null value removes the key, so TRMD would then be left out
                // of the payload.
                a.selectedPaymentMode = a.paymentModeIds!!.get(a.selectedBankId) as String?
                try {
                    // Checks run in order: bank, then amount, then payment mode. The first failure
                    // shows its alert and focuses its field.
                    if (a.selectedBankIndex == 0) {
                        com.nornenix.MainActivity.showAlertDialog(R.drawable.nperror, a, "Please Select Bank")
                        (a.findViewById<AutoCompleteTextView>(R.id.bankList)).requestFocus()
                    } else if (a.findViewById<NPCustomEditText>(R.id.edt_npsettamt).text.toString().equals("")) {
                        com.nornenix.MainActivity.showAlertDialog(R.drawable.nperror, a, "Please Enter Settlement Amount")
                        (a.findViewById<NPCustomEditText>(R.id.edt_npsettamt) as NPCustomEditText).requestFocus()
                    } else if (a.findViewById<Spinner>(R.id.sp_nppaymentmode).selectedItemPosition == 0) {
                        com.nornenix.MainActivity.showAlertDialog(R.drawable.nperror, a, "Please Select Payment Mode")
                        (a.findViewById<Spinner>(R.id.sp_nppaymentmode)).requestFocus()
                    } else {
                        // The payload holds session id, access key, method, bank index, amount and
                        // payment mode code. A put failure is only printed, and the request still
                        // goes out with whatever keys were added.
                        val js = JSONObject()
                        try {
                            js.put("SSNID", AppConfig.sessionId)
                            js.put("ASKEY", AppConfig.accessKey)
                            js.put("Method", a.settlementType)
                            js.put("BKID", a.selectedBankIndex)
                            js.put("SAMT", a.paymentModeName)
                            js.put("TRMD", a.selectedPaymentMode)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val request = js.toString()
                        // Flag 0 is Base64.DEFAULT, which wraps output with line breaks every 76
                        // characters and adds a trailing newline.
                        val data = Base64.encodeToString(request.toByteArray(Charsets.UTF_8), 0)
                        // For a settlementType of S the fragment is "&Method=S&CData=" followed by
                        // the encoded payload.
                        val cid = "&Method=" + a.settlementType + "&" + "CData" + "=" + data
                        // The activity receives both the query fragment and the bare encoded
                        // payload.
                        a.submitSettlementRequest(cid, data)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            9 -> {
                val i = u as NPIPCreditCardActivity
                if (i.amountField!!.text.toString().length > 0) {
                    // retryCount takes the entered amount. toInt throws NumberFormatException on
                    // non-numeric or overflowing text; it then counts as 0, and the amount check
                    // below shows its alert.
                    try {
                        i.retryCount = i.amountField!!.text.toString().toInt()
                    } catch (e: NumberFormatException) {
                        i.retryCount = 0
                    }
                }
                // Checks in order: card number present and longer than 15 characters, holder name
                // present and at least 3 characters, mobile present, amount present and parsed
                // above zero.
                if (i.getcreditcardno().length == 0) {
                    com.nornenix.MainActivity.showAlertDialog(R.drawable.nperror, i, i.getResources().getString(R.string.npplsentercradno))
                } else if (i.getcreditcardno().length <= 15) {
                    // A 15-digit number is rejected here, and 16 digits pass.
                    com.nornenix.MainActivity.showAlertDialog(R.drawable.nperror, i, i.getResources().getString(R.string.npplsentercradnolength))
                } else if (i.nameField!!.text.toString().isEmpty()) {
                    com.nornenix.MainActivity.showAlertDialog(R.drawable.nperror, i, i.getResources().getString(R.string.np_plsentercradholdername))
                } else if (i.nameField!!.text.toString().length < 3) {
                    com.nornenix.MainActivity.showAlertDialog(R.drawable.nperror, i, i.getResources().getString(R.string.np_plsentercradholdername))
                } else if (i.mobileField!!.text.toString().isEmpty()) {
                    com.nornenix.MainActivity.showAlertDialog(R.drawable.nperror, i, i.getResources().getString(R.string.plsentermobileno))
                } else if (i.amountField!!.text.toString().isEmpty()) {
                    com.nornenix.MainActivity.showAlertDialog(R.drawable.nperror, i, i.getResources().getString(R.string.nppls_amt))
                } else if (i.retryCount <= 0) {
                    // Because of the parse above, both "0" and non-numeric text such as "abc" give
                    // 0 and stop here.
                    com.nornenix.MainActivity.showAlertDialog(R.drawable.nperror, i, i.getResources().getString(R.string.np_plsentercrectamnt))
                } else {
                    // User text is HTML-escaped, so <, >, & and quotes cannot break the tag
                    // structure. The coordinates from AppConfig are inserted without escaping.
                    val request = "<REQTYPE>NPWAIPCCBR</REQTYPE><CCN>" + TextUtils.htmlEncode(i.getcreditcardno()) + "</CCN><CCNM>" + TextUtils.htmlEncode(i.nameField!!.text.toString()) + "</CCNM><CMOBNO>" + TextUtils.htmlEncode(i.mobileField!!.text.toString()) + "</CMOBNO><AMT>" + TextUtils.htmlEncode(i.amountField!!.text.toString()) + "</AMT><LAT>" + AppConfig.latitude + "</LAT><LNG>" + AppConfig.longitude + "</LNG>"
                    // The reply for method NPWA_IPCCBillRequest goes to ResponseHandler2, code 0,
                    // bound to this activity.
                    i.sendRequest(request, "NPWA_IPCCBillRequest", i, ResponseHandler2(0, i))
                }
            }
            10 -> {
                val a = u as NPOtherUtilitytransactionReport
                // reading the lateinit operator label throws if the screen is not set up yet
                a.operatorText2
                // Each click creates a new dialog and stores it on the activity, replacing the
                // reference to any earlier one.
                a.operatorDialog = Dialog(a as android.content.Context, R.style.NPDialogSlideAnim)
                // The transparent window background lets the layout's own shape show through.
                Objects.requireNonNull((a.operatorDialog!!.window)!!).setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                // Feature 1 is Window.FEATURE_NO_TITLE; it is requested before setContentView
                // because Android requires window features to be set before content is added.
                a.operatorDialog!!.requestWindowFeature(1)
                a.operatorDialog!!.setContentView(R.layout.select_opertor)
                a.operatorDialog!!.setCancelable(true)
                val txt_filter_opr = a.operatorDialog!!.findViewById<EditText>(R.id.dialog_et_operator)
                a.reportList = a.operatorDialog!!.findViewById<RecyclerView>(R.id.dialog_operator)
                val txt_no_opr = a.operatorDialog!!.findViewById<TextView>(R.id.dialog_et_nooperator)
                // Typing in the filter field reaches SearchTextWatcher with code 2, holding the
                // field and the activity.
                txt_filter_opr.addTextChangedListener(SearchTextWatcher(2, txt_filter_opr, a))
                (a.operatorDialog!!.window)!!.setSoftInputMode(2)
                // transactions!! throws if the list is null. An empty list skips the adapter,
                // hides the filter field and shows the no-operator label.
                if (a.transactions!!.size > 0) {
                    // The cast requires the list to be an ArrayList; any other List implementation
                    // throws here.
                    a.reportAdapter = ServiceLogoAdapter(a, a.transactions as ArrayList<TransactionRecord>, "Report")
                    a.reportList!!.setLayoutManager(LinearLayoutManager(a, LinearLayoutManager.VERTICAL, false))
                    a.reportList!!.setItemAnimator(DefaultItemAnimator())
                    a.reportList!!.setAdapter(a.reportAdapter)
                } else {
                    txt_filter_opr.setVisibility(View.GONE)
                    txt_no_opr.setVisibility(View.VISIBLE)
                }
                // The dialog is shown only after its content and list, or the empty state, are set
                // up.
                a.operatorDialog!!.show()
            }
            11 -> {
                val a = u as NPSelfBank
                try {
                    // Both pageName and otherPageName must be non-empty; either one missing gives
                    // the same bank alert and focuses the bank field.
                    if (a.pageName == "") {
                        com.nornenix.MainActivity.showAlertDialog(R.drawable.nperror, a, "Please Select Bank")
                        (a.bankListEdit)!!.requestFocus()
                    } else if (a.otherPageName == "") {
                        com.nornenix.MainActivity.showAlertDialog(R.drawable.nperror, a, "Please Select Bank")
                        (a.bankListEdit)!!.requestFocus()
                    } else if (a.findViewById<NPCustomEditText>(R.id.edt_npaccountno).text.toString().equals("")) {
                        com.nornenix.MainActivity.showAlertDialog(R.drawable.nperror, a, "Please Enter Account Number")
                        (a.findViewById<NPCustomEditText>(R.id.edt_npaccountno) as NPCustomEditText).requestFocus()
                    } else if (a.findViewById<NPCustomEditText>(R.id.edt_npifsc).text.toString().equals("")) {
                        com.nornenix.MainActivity.showAlertDialog(R.drawable.nperror, a, "Please Enter IFSC Code")
                        (a.findViewById<NPCustomEditText>(R.id.edt_npifsc)).requestFocus()
                    } else {
                        val js = JSONObject()
                        try {
                            js.put("SSNID", AppConfig.sessionId)
                            js.put("ASKEY", AppConfig.accessKey)
                            js.put("Method", a.serviceCode)
                            // The bank id sent as BKID comes from otherPageName.
                            js.put("BKID", a.otherPageName)
                            js.put("ACNO", a.findViewById<NPCustomEditText>(R.id.edt_npaccountno).text.toString())
                            js.put("IFSC", a.findViewById<NPCustomEditText>(R.id.edt_npifsc).text.toString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val request = js.toString()
                        val data = Base64.encodeToString(request.toByteArray(Charsets.UTF_8), 0)
                        // The fragment has the same shape as the settlement request, with
                        // serviceCode as the method.
                        val cid = "&Method=" + a.serviceCode + "&CData=" + data
                        a.sendServiceRequest(cid, data)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            12 -> {
                val a = u as NPUtilitytransactionReport
                // reading the lateinit operator label throws if the screen is not set up yet
                a.txtselectopr
                // Works like the operator dialog for NPOtherUtilitytransactionReport, but stores
                // into dialog, recyclerView and OthermAdapter, and uses watcher code 3.
                a.dialog = Dialog(a as android.content.Context, R.style.NPDialogSlideAnim)
                Objects.requireNonNull((a.dialog!!.window)!!).setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                a.dialog!!.requestWindowFeature(1)
                a.dialog!!.setContentView(R.layout.select_opertor)
                a.dialog!!.setCancelable(true)
                val txt_filter_opr = a.dialog!!.findViewById<EditText>(R.id.dialog_et_operator)
                a.recyclerView = a.dialog!!.findViewById<RecyclerView>(R.id.dialog_operator)
                val txt_no_opr = a.dialog!!.findViewById<TextView>(R.id.dialog_et_nooperator)
                txt_filter_opr.addTextChangedListener(SearchTextWatcher(3, txt_filter_opr, a))
                (a.dialog!!.window)!!.setSoftInputMode(2)
                // As before, a null list throws and an empty one shows the no-operator label in
                // place of the filter.
                if (a.transactions!!.size > 0) {
                    a.OthermAdapter = ServiceLogoAdapter(a, a.transactions as ArrayList<TransactionRecord>, "Report")
                    a.recyclerView!!.setLayoutManager(LinearLayoutManager(a, LinearLayoutManager.VERTICAL, false))
                    a.recyclerView!!.setItemAnimator(DefaultItemAnimator())
                    a.recyclerView!!.setAdapter(a.OthermAdapter)
                } else {
                    txt_filter_opr.setVisibility(View.GONE)
                    txt_no_opr.setVisibility(View.VISIBLE)
                }
                a.dialog!!.show()
            }
            // Only the wallet's OTP dialog is dismissed; the screen itself stays open.
            13 -> (u as NPWallet).otpdialog.dismiss()
            14 -> {
                val a = u as NP_PaytmUPIActivity
                // The customer name must be non-empty and the mobile exactly 10 characters; the
                // first failure shows its alert, and no field is focused.
                if (a.nameEdit!!.text.toString().length == 0) {
                    com.nornenix.MainActivity.showAlertDialog(R.drawable.nperror, a, a.getResources().getString(R.string.np_plsentercustname))
                } else if (a.mobileEdit!!.text.toString().length == 0 || a.mobileEdit!!.text.toString().length != 10) {
                    com.nornenix.MainActivity.showAlertDialog(R.drawable.nperror, a, a.getResources().getString(R.string.np_plsentercustmob))
                } else {
                    // Name and mobile are HTML-escaped; CSEM is sent empty. The reply goes to
                    // LogoutCallback with code 4 for this activity.
                    a.sendRequest("<WAREQ><REQTYPE>NPWAPTUA</REQTYPE><CSNM>" + TextUtils.htmlEncode(a.nameEdit!!.text.toString()) + "</CSNM><CSMN>" + TextUtils.htmlEncode(a.mobileEdit!!.text.toString()) + "</CSMN><CSEM></CSEM></WAREQ>", "NPWA_PayTMUPIACT", a, LogoutCallback(4, a))
                }
            }
            15 -> {
                val f = u as SmartInputField
                // The payload must be a SmartInputField; its clear method does the work.
                f.clear()
            }
            else -> {
                // Any selector not matched above, including 0 to 2 and anything above 15, lands
                // here, so the payload must then be a MiniStatementDialog.
                val d = u as MiniStatementDialog
                // The owner's callback is invoked before dismissal, so it is notified while the
                // dialog still exists.
                d.flagMessage.invoke(false, false, "")
                d.dismiss()
            }
        }
    }
}
