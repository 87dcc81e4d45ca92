/*
 * Handles clicks for four forms, chosen by actionId: 0 checks a complaint form and sends a
 * registration request; 1 asks for a settlement report for a date range and status; 2 checks
 * mobile and amount before asking for an OTP; any other id checks the OTP and asks the user to
 * confirm. The constructor's target, owner and extra are cast to different types in each branch,
 * so the caller must pass the types that branch expects. Requests are XML-like strings, each sent
 * with a callback object that takes the reply.
 */
package app.callbacks3

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.callbacks2.SwitchListener
import com.nornenix.MainActivity
import com.nornenix.NPSettlementReport
import com.nornenix.NPWallet
import com.galvilix.R
import androidx.appcompat.app.AppCompatDialog
import listeners.DiscountMatrixBinding
import binding.DialogBuilder

/**
 * The types of target, owner and extra depend on actionId; a mismatch throws ClassCastException
 * when the view is clicked, not when the listener is built.
 */
class ActionClickListener(
    val target: Any,
    val owner: KeyEvent.Callback,
    val extra: Any,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) { when(actionId) { 0 -> {
                                                                                
                val viewObj1 = target as BillReportAdapter
                
                val context = owner as Context
                
                val s = extra as String
                

                val requester = viewObj1
                // The checks stop at the first empty field, which gets an alert and focus, and
                // nothing is sent.
                if(requester.nameInput?.text.toString().length.equals(0)){
                        
                        MainActivity.showAlertDialog(R.drawable.nperror, context, context.getString(R.string.plsentertrnrefid))
                        requester.nameInput!!.requestFocus()

                }else if(requester.amountInput?.text.toString().length.equals(0)){

                        MainActivity.showAlertDialog(R.drawable.nperror, context, context.getString(R.string.plsenterdesc))
                        requester.amountInput!!.requestFocus()

                }else{
                    // The reason is found by the spinner's position, so pendingItems must be in
                    // the same order as the spinner's entries.
                    val postS = requester.pendingItems!![requester.spinner!!.selectedItemPosition].filter
                    val trnRefNo = requester.nameInput!!.text.toString()
                    val Remark = requester.amountInput!!.text.toString()
                    // The typed description is escaped, so a '<' or '&' in it stays text. trimIndent
                    // applies only to the last
                    // literal, not to the whole string.
                    val req = "<REQTYPE>NPWAUBRC</REQTYPE>"+
                            "<TNO>70285</TNO>"+
                            "<REFNO>"+ trnRefNo +"</REFNO>"+
                            "<DESC>"+ TextUtils.htmlEncode(Remark) +"</DESC>"+
                            "<SREAS>"+ postS +"</SREAS>".trimIndent()
                    // The reply goes to a SwitchListener built with code 22 and this adapter.
                    requester.mainActivity.sendRequest(req, "NPWA_UBRegComplaintBA", requester.context!!, SwitchListener(22, requester))
                }
            
} 
            1 -> {
                                                                                val o = target as NPSettlementReport
                val from = owner as TextView
                val to = extra as TextView

                
                // Set values from views
                o.fromDate = from.text.toString()
                o.toDate = to.text.toString()
                // selectedItemPosition is -1 when nothing is selected. In that case the error is
                // set on the spinner's first child, which must be a TextView, and no request is
                // sent.
                var pos = o.statusSpinner!!.selectedItemPosition
                if (pos < 0){
                    
                    val errorText = (o.statusSpinner!!.getChildAt(0) as TextView)
                    errorText.error = o.resources.getString(R.string.plsselectstatusoption)
                    o.statusSpinner!!.requestFocus()
                }
                else{
                    val option = o.statusSpinner!!.selectedItem.toString()
                    // The selected label is mapped to a status id through statusIdMap. A label
                    // missing from the map gives null, which the concatenation below writes as the
                    // text "null".
                    o.pendingDate = o.statusIdMap!![option]
                    
                    val req = "<REQTYPE>NPWAAEPSFSR</REQTYPE><FDT>"+o.fromDate+"</FDT><TDT>"+o.toDate+"</TDT>" +
                            "<ST>"+ o.pendingDate +"</ST>".trimIndent()
                    // The report screen serves as both the context and the callback's owner.
                    // SessionCloseCallback with code 3 takes the reply.
                    o.sendRequest(req, "NPWA_AEPSFundSettlementRep", o, SessionCloseCallback(3, o))
        
                }
} 
            2 -> {
                                                                                val viewObj1 = target as EditText

                val viewObj = owner as NPWallet
                

                val viewObj2 = extra as EditText
                

                // The checks run in this order and stop at the first failure: empty mobile, amount
                // exactly "0", mobile not 10 characters, then empty amount. An amount of "00"
                // passes the zero check, because only the exact text "0" is rejected.
                try {
                    if (viewObj1.text.length == 0) {
                        viewObj1.error = viewObj.getResources().getString(R.string.nppls_mobileno)
                        viewObj1.requestFocus(0)
                    } else if (viewObj2.text.toString() == "0") {
                        viewObj2.error = viewObj.getResources().getString(R.string.nppls_validamt)
                        viewObj2.requestFocus(0)
                    } else if (viewObj1.text.length != 10) {
                        viewObj1.error = viewObj.getResources().getString(R.string.nppls_validmobileno)
                        viewObj1.requestFocus(0)
                    } else if (viewObj2.text.length == 0) {
                        viewObj2.error = viewObj.getResources().getString(R.string.nppls_amt)
                        viewObj2.requestFocus(0)
                    } else {
                        // sendOtp runs only when every check above has passed.
                        viewObj.sendOtp()
                    }
                } catch (e: Exception) {
                    // Any exception from the checks or from sendOtp is only printed, so the click
                    // shows nothing further.
                    e.printStackTrace()
                }
    
} 
                                            else -> {
                                                                                
                val viewObj1 = target as EditText

                val viewObj = owner as NPWallet
                
                val s = extra as String
                

                val otpValue = viewObj1.text.toString()
                // Only an empty OTP is rejected; its length and characters are not checked here.
                if (otpValue == "") {
                    viewObj1.error = viewObj.getResources().getString(R.string.nppls_otp)
                    viewObj1.requestFocus(0)
                } else {
                    var message: String
                    // trimIndent removes the shared leading spaces and the first and last blank
                    // lines. That leaves three lines, with mobile_edt_txt and new_amt inserted as
                    // they are.
                    message = """
            Transaction Confirmation
            Mobile No. : ${viewObj.mobile_edt_txt}
            Amount : ${ viewObj.new_amt}
            """.trimIndent()

                    val aDialog = DialogBuilder(viewObj)
                    aDialog.setTitle((aDialog.view as View).context.getString(R.string.app_name))
                    aDialog.setMessage(message)
                    aDialog.setBackgroundColor(R.color.dialogInfoBackgroundColor)
                    aDialog.setIcon(R.drawable.ic_dialog_info)
                    (aDialog.dialog as AppCompatDialog).setCancelable(true)
                    aDialog.setPositiveText(viewObj.getString(R.string.dialog_yes_button))
                    aDialog.setPositiveColor(R.color.dialogInfoBackgroundColor)
                    aDialog.applyButtons()
                    aDialog.setNegativeText(viewObj.getString(R.string.dialog_no_button))
                    aDialog.setNegativeColor(R.color.dialogInfoBackgroundColor)
                    aDialog.applyNegative()
                    // Yes passes the wallet, the entered OTP and the extra string to
                    // DiscountMatrixBinding. No goes to DialogClickAction with code 6. The dialog
                    // can also be cancelled.
                    aDialog.setPositiveListener( DiscountMatrixBinding (viewObj, otpValue, s))
                    aDialog.setNegativeListener(DialogClickAction(6))
                    aDialog.show()
                }
} 
         }}
    
}
