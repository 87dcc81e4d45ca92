/*
 * Reacts to state updates and clicks on the utility bill screen through a single function object,
 * whose branch is chosen by the mode number given at construction. Mode 0 takes a UiState, shows
 * or dismisses the shared progress dialog, reports errors, and turns the JSON reply into field
 * models, a bill sheet, spinner options or a payment result, depending on the activity's current
 * request kind. The other modes forward to activity actions: operator choice, payment
 * confirmation, operator selection with a field list fetch, and a validated bill fetch. New
 * instances with other modes are created as click listeners, including from inside mode 0, so
 * handlers chain into one another. Shared state lives on the activity and in the static
 * ProgressDialogHelper and OperatorDialogs holders.
 */
package app.callbacks2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.MixedAdapter
import app.data.OperatorDialogs
import app.data.ProgressDialogHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.listeners.ClickDispatcher
import app.model2.AmountOption
import app.model2.OperatorModel
import app.model2.UBFieldModel
import app.model2.UiState
import app.report.DialogHelper
import binding.BillViews
import com.galvilix.R
import com.galvilix.activity.ParentActivity
import com.galvilix.activity.UtilityBillActivity
import com.galvilix.customViews.CommonSpinnerView
import com.galvilix.customViews.SmartInputField
import org.json.JSONArray

/**
 * The class is a plain (Any?) -> Any? function, so it can be passed wherever such a callback is
 * expected. Only modes 0 and 3 read p1. Modes 5 and any other unlisted value fall to the else
 * branch.
 */
class UtilityBillHandler(val activity: UtilityBillActivity, val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // Mode 0 requires a UiState argument; any other type makes this cast throw
                // ClassCastException.
                val state = p1 as UiState

                // Request kind and field list are read from the activity when the state arrives,
                // so the branch taken depends on what the activity holds at that moment.
                val requestType = activity.fieldType
                val list = activity.fieldList

                // For IMAGE requests the progress dialog is neither shown nor dismissed here.
                if (requestType != RequestKind.IMAGE) {
                    if (state.isLoading) {
                        ProgressDialogHelper.showProgress(activity)
                    } else {
                        // The static reference is cleared after dismissing so no stale dialog is
                        // kept. If dismiss throws, the exception is only printed and the reference
                        // stays set.
                        try {
                            val d = ProgressDialogHelper.progressDialog
                            if (d != null && d.isShowing) {
                                d.dismiss()
                            }
                            ProgressDialogHelper.progressDialog = null
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }


                // An error is reported even when data is also present. The progress dialog is
                // dismissed again here, which also covers IMAGE requests skipped above.
                state.error?.let {
                    Log.e("TAG", "Error: $it")
                    DialogHelper.showStatusDialog(2, activity, "Error!", it)
                    try {
                        val d = ProgressDialogHelper.progressDialog
                        if (d != null && d.isShowing) {
                            d.dismiss()
                        }
                        ProgressDialogHelper.progressDialog = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Requires MRRESP with an STCODE inside root; getJSONObject and getString throw
                // JSONException when either is missing, and nothing here catches it.
                state.data?.let { root ->
                    val resp = root.getJSONObject("MRRESP")
                    val stcode = resp.getString("STCODE")

                    // Only the exact string "0" counts as success; every other code goes to the
                    // failure branch further down.
                    if (stcode == "0") {

                        if (requestType == RequestKind.FIELD) {
                            // The activity's own list is cleared and refilled in place, so the
                            // activity sees the new fields through the same list object.
                            list.clear()

                            // STMSG goes through ParentActivity.toJsonArray, and each non-empty
                            // entry becomes one UBFieldModel in reply order.
                            val arr = ParentActivity.toJsonArray(resp.get("STMSG"))
                            for (i in 0 until arr.length()) {
                                val list1 = arr.getJSONObject(i)
                                // An empty entry posts the no-data message, but the loop keeps
                                // going. If any later entry is parsed, the call with true below
                                // replaces that message.
                                if (list1.length() > 0) {
                                    val flid = list1.optString("FLDID", "")
                                    val flname = list1.optString("FLDNAME", "")
                                    val flytype = list1.optString("FLDTYPE", "")
                                    val maxlen = list1.optInt("MAXLEN", 0)
                                    // These three flags are true only when the value is exactly 1;
                                    // a missing key or a value such as 2 gives false.
                                    val ispf = list1.optInt("ISPF", 0) == 1
                                    val isaf = list1.optInt("ISAF", 0) == 1
                                    val ismnd = list1.optInt("ISMND", 0) == 1
                                    list.add(
                                        UBFieldModel(
                                            flid,
                                            flname,
                                            flytype,
                                            maxlen,
                                            ispf,
                                            isaf,
                                            ismnd
                                        )
                                    )
                                } else {
                                    activity.updateFieldList(activity.getString(R.string.no_data_found), false)
                                }
                            }

                            // Buttons and the amount field are set up only when at least one field
                            // was parsed.
                            if (list.isNotEmpty()) {
                                activity.updateFieldList("", true)
                                val isvbe = resp.optInt("ISVBE", 0)

                                // When isGooglePlay is set, ISVBE is ignored: pay is shown, fetch
                                // is hidden and setAmountField gets true.
                                if (activity.isGooglePlay) {
                                    activity.getBinding().btnPay.apply { visibility = View.VISIBLE }
                                    activity.getBinding().btnFetch.apply { visibility = View.GONE }
                                    activity.setAmountField("", true)
                                } else {
                                    // ISVBE 1 or 2 hides pay, shows fetch and calls setAmountField
                                    // with false. Every other value, including a missing key read
                                    // as 0, behaves like the Google Play case.
                                    when (isvbe) {
                                        1, 2 -> {
                                            activity.getBinding().btnPay.apply { visibility = View.GONE }
                                            activity.getBinding().btnFetch.apply { visibility = View.VISIBLE }
                                            activity.setAmountField("", false)

                                            // The fetch click is wired to a fresh mode 4 handler,
                                            // so pressing it runs the form validation and bill
                                            // verify path below.
                                            val fetchListener = UtilityBillHandler(activity, 4)
                                            activity.getBinding().btnFetch.setOnClickListener(ClickDispatcher(4, fetchListener))
                                        }
                                        else ->{
                                            activity.getBinding().btnPay.apply { visibility = View.VISIBLE }
                                            activity.getBinding().btnFetch.apply { visibility = View.GONE }
                                            activity.setAmountField("", true)
                                        }
                                    }
                                }
                            }

                        } else if (requestType == RequestKind.FETCH) {
                            // FETCH requires STMSG to be an object; getJSONObject throws
                            // otherwise.
                            val msgObj = resp.getJSONObject("STMSG")
                            // Fetch
                            if (msgObj.has("BILLRESP")) {
                                val bil= msgObj.getJSONObject("BILLRESP")
                                val reqid=msgObj.optString("REQID")
                                // A missing AMTOPT becomes an empty array, so the option list
                                // below is hidden.
                                val amtop= if (msgObj.has("AMTOPT")) {
                                    msgObj.getJSONArray("AMTOPT")
                                } else {
                                    JSONArray()
                                }

                                val dialogView=activity.layoutInflater.inflate(R.layout.dialog_billevenue,null)
                                // Id of the first view not found in the inflated layout
                                var missingId = R.id.btnProceed
                                // Any failed lookup leaves the labelled block through return@bind
                                // and falls to the throw below. The success path leaves invoke
                                // through return Unit at the end of the block.
                                run bind@{
                                    val btnProceed = ViewBindings.findChildViewById<Button>(dialogView, R.id.btnProceed) ?: return@bind
                                    missingId = R.id.etAmountCCF
                                    val etAmountCCF = ViewBindings.findChildViewById<SmartInputField>(dialogView, R.id.etAmountCCF) ?: return@bind
                                    missingId = R.id.etTotalAmt
                                    val etTotalAmt = ViewBindings.findChildViewById<SmartInputField>(dialogView, R.id.etTotalAmt) ?: return@bind
                                    missingId = R.id.rvCheckedAmt
                                    val rvCheckedAmt = ViewBindings.findChildViewById<RecyclerView>(dialogView, R.id.rvCheckedAmt) ?: return@bind
                                    missingId = R.id.tvAmtAfterCCF
                                    val tvAmtAfterCCF = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tvAmtAfterCCF) ?: return@bind
                                    missingId = R.id.tvBillDate
                                    val tvBillDate = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tvBillDate) ?: return@bind
                                    missingId = R.id.tvBillNo
                                    val tvBillNo = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tvBillNo) ?: return@bind
                                    missingId = R.id.tvBillPeriod
                                    val tvBillPeriod = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tvBillPeriod) ?: return@bind
                                    missingId = R.id.tvBillerName
                                    val tvBillerName = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tvBillerName) ?: return@bind
                                    missingId = R.id.tvCustName
                                    val tvCustName = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tvCustName) ?: return@bind
                                    missingId = R.id.tvDueDate
                                    val tvDueDate = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tvDueDate) ?: return@bind

                                    // txtFine, txtPerDay and tvFinalAmount point at the same
                                    // widgets as etTotalAmt, etAmountCCF and tvAmtAfterCCF, so
                                    // code using either name changes the same view.
                                    val bindingDialog= BillViews()
                                    // The inflated root must be a CoordinatorLayout, or this cast
                                    // throws ClassCastException.
                                    bindingDialog.root = dialogView as CoordinatorLayout
                                    bindingDialog.btnProceed = btnProceed
                                    bindingDialog.etAmountCCF = etAmountCCF
                                    bindingDialog.etTotalAmt = etTotalAmt
                                    bindingDialog.tvAmtAfterCCF = tvAmtAfterCCF
                                    bindingDialog.txtFine = etTotalAmt
                                    bindingDialog.txtPerDay = etAmountCCF
                                    bindingDialog.tvFinalAmount = tvAmtAfterCCF
                                    bindingDialog.tvBillDate = tvBillDate
                                    bindingDialog.tvBillNo = tvBillNo
                                    bindingDialog.tvBillPeriod = tvBillPeriod
                                    bindingDialog.tvBillerName = tvBillerName
                                    bindingDialog.tvCustName = tvCustName
                                    bindingDialog.tvDueDate = tvDueDate
                                    val actionDialog= BottomSheetDialog(activity)
                                    val amtList= arrayListOf<AmountOption>()
                                    // If an entry is not an object, parsing stops there and an
                                    // exception dialog is shown. Options parsed before it are kept
                                    // and the sheet still opens. A missing AMTVAL gives 0.0 and a
                                    // missing AMTNM gives an empty name.
                                    try {
                                        for(i in 0 until amtop.length()){
                                            val amtoptobj= amtop.getJSONObject(i)
                                            val amtval= amtoptobj.optDouble("AMTVAL",0.0)
                                            val amtname= amtoptobj.optString("AMTNM","")
                                            amtList.add(AmountOption(amtval,amtname))
                                        }
                                    }catch (e:Exception){
                                        DialogHelper.showStatusDialog(2,activity,"Exception!","${e.message}")
                                    }
                                    actionDialog.setContentView(bindingDialog.root)
                                    // Back presses and outside touches can't close the sheet; it
                                    // is closed only by the Proceed listener's dismiss.
                                    actionDialog.setCancelable(false)
                                    actionDialog.setCanceledOnTouchOutside(false)
                                    // window!! relies on the dialog having a window once its
                                    // content is set.
                                    actionDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    // Bill details are read from BILLRESP by their hyphenated
                                    // keys; a missing key shows empty text. The total amount field
                                    // gets BAMT from the same object.
                                    bindingDialog.tvCustName.text=bil.optString("Customer-Name","")
                                    bindingDialog.tvBillerName.text=bil.optString("Biller-Name","")
                                    bindingDialog.tvBillDate.text=bil.optString("Bill-Date","")
                                    bindingDialog.tvBillPeriod.text=bil.optString("Bill-Period","")
                                    bindingDialog.tvBillNo.text=bil.optString("Bill-Number","")
                                    bindingDialog.tvDueDate.text=bil.optString("DueDate","")
                                    bindingDialog.etTotalAmt.text=bil.optString("BAMT","")
                                    // The list is shown when the reply had any AMTOPT entries.
                                    // Each option row gets an ActionDispatcher in mode 2 that
                                    // holds the bill object, the sheet views and the activity.
                                    if(amtop.length()>0){
                                        rvCheckedAmt.visibility=View.VISIBLE

                                        val itemListener=ActionDispatcher(bil, bindingDialog,activity,2)
                                        val adapter= MixedAdapter(amtList,itemListener)

                                        rvCheckedAmt.setHasFixedSize(false)
                                        rvCheckedAmt.layoutManager = LinearLayoutManager(activity)
                                        rvCheckedAmt.adapter = adapter
                                    }else{
                                        rvCheckedAmt.visibility=View.GONE
                                    }

                                    // Every edit to the CCF amount field goes to a
                                    // SearchTextWatcher in mode 0, built with the same sheet
                                    // views.
                                    bindingDialog.etAmountCCF.addTextWatcher(SearchTextWatcher(0,bindingDialog,activity))

                                    bindingDialog.btnProceed.apply {
                                        // Proceed uses mode 5, which reaches the else branch and
                                        // confirms payment.
                                        // It first closes the bill sheet, which can't be cancelled.
                                        val actionDialogListener: (Any?) -> Any? = { actionDialog.dismiss(); UtilityBillHandler(activity,5).invoke(it) }
                                        setOnClickListener(ClickDispatcher(4,actionDialogListener))
                                    }

                                    // return Unit exits invoke on success, so the throw after the
                                    // block runs only when a view was not found.
                                    actionDialog.show()
                                    return Unit
                                }
                                // The message uses the resource name of missingId, which is the id
                                // of the view whose lookup failed.
                                throw NullPointerException(
                                    "Missing required view with ID: " + dialogView.resources.getResourceName(missingId)
                                )

                            }else {

                                // Each STMSG key becomes one line, with hyphens replaced by
                                // spaces. For example, "Customer-Name" with value "A" appends
                                // "Customer Name : A" and a newline.
                                val builder = StringBuilder()
                                val itart = msgObj.keys()
                                while (itart.hasNext()) {
                                    val key = itart.next()
                                    val value = msgObj.getString(key)
                                    val outputStr = key.replace("-", " ")

                                    // Add key-value pair to the StringBuilder
                                    builder.append(outputStr)
                                    builder.append(" : ")
                                    builder.append(value)
                                    builder.append("\n")


                                    // A key containing "name" in any case fills every
                                    // SmartInputField in emailField whose hint contains "name". If
                                    // several keys match, the last one processed wins.
                                    if (outputStr.contains("name", true)) {
                                        // Iterate through the children of fieldContainer
                                        for (i in 0 until (activity.getBinding().emailField as LinearLayout).childCount) {
                                            val childView = (activity.getBinding().emailField as LinearLayout).getChildAt(i)

                                            if (childView is SmartInputField) {
                                                if (childView.hint.isNotEmpty() && childView.hint.contains("name", true)) {
                                                    // If the hint of this view contains "name", set the value
                                                    childView.text = value
                                                }
                                            }

                                        }
                                    }
                                    // A key containing "mobile" fills only fields whose inputType
                                    // equals 7 exactly, so a field with any extra flags in its
                                    // inputType is not matched.
                                    if (outputStr.contains("mobile", true)) {
                                        // Iterate through the children of fieldContainer
                                        for (i in 0 until (activity.getBinding().emailField as LinearLayout).childCount) {
                                            val childView = (activity.getBinding().emailField as LinearLayout).getChildAt(i)

                                            if (childView is SmartInputField) {
                                                if (childView.inputType == 7) {
                                                    // Mobile input fields get the value
                                                    childView.text = value
                                                }
                                            }

                                        }
                                    }

                                }

                                // The footer is made visible and shows every pair built above as
                                // one block of text.
                                val finalString = builder.toString()
                                (activity.getBinding().footerView as TextView).apply {
                                    visibility = View.VISIBLE
                                    text = finalString
                                }

                                // After a bill fetch without BILLRESP, the pay button is shown
                                // whether or not an amount is found below.
                                activity.getBinding().btnPay.apply {
                                    visibility = View.VISIBLE
                                }
                                // Key presence is checked on resp in this order: BAMT, then
                                // Due-Amount, then Net-amount. The first key present supplies the
                                // amount, and setAmountField gets true.
                                if (resp.has("BAMT")) {
                                    val amount = resp.optString("BAMT", "0")
                                    activity.setAmountField(amount, true)

                                } else if (resp.has("Due-Amount")) {
                                    val amount = resp.optString("Due-Amount", "0")
                                    activity.setAmountField(amount, true)

                                } else if (resp.has("Net-amount")) {
                                    val amount = msgObj.optString("Net-amount", "0")
                                    activity.setAmountField(amount, true)

                                } else {
                                    // If none of the three keys is present, a not-found dialog
                                    // appears and the amount field is left as it was.
                                    DialogHelper.showStatusDialog(
                                        2, activity,
                                        "Not Found!",
                                        "Amount Details Not Found!"
                                    )
                                }
                            }
                        } else if (requestType == RequestKind.MASTER) {
                            // Each non-empty entry adds DF to the display list and VF to the value
                            // list at the same index, keeping the two lists parallel. Each empty
                            // entry shows its own error dialog, but the loop continues.
                            val msgArr = ParentActivity.toJsonArray(resp.get("STMSG"))
                            val dfList = mutableListOf<String>()
                            val vfList = mutableListOf<String>()

                            for (i in 0 until msgArr.length()) {
                                val obj = msgArr.getJSONObject(i)
                                if (obj.length() > 0) {
                                    dfList.add(obj.optString("DF"))
                                    vfList.add(obj.optString("VF"))
                                } else {
                                    DialogHelper.showStatusDialog(
                                        2, activity,
                                        "Error!",
                                        "Master Data Not Found!"
                                    )
                                }
                            }

                            // The spinner is found by the tag fieldPrefix + fieldValue; if no view
                            // carries that tag, the !! throws NullPointerException. This step is
                            // skipped when fieldValue is empty.
                            if (activity.fieldValue.isNotEmpty()) {
                                val view = (activity.getBinding().emailField as LinearLayout).findViewWithTag<CommonSpinnerView>(activity.fieldPrefix+activity.fieldValue)!!
                                // The options are passed as fresh ArrayList copies of both lists,
                                // together with an empty string, and the spinner's error is hidden
                                // afterwards.
                                view.setOptions(ArrayList(dfList), ArrayList(vfList), "")
                                view.hideError()
                            }
                        } else if (requestType == RequestKind.PAY) {

                            // On payment success the message falls back to the app text when STMSG
                            // is absent. The success dialog gets a UtilityBillCallback in mode 0
                            // as its callback.
                            val msg = resp.optString("STMSG", "App : No Response!!")

                            DialogHelper.showIconDialog(activity,1,"Success!",msg,false,UtilityBillCallback(activity,0))

                        } else {
                            // Any other request kind with a success code only shows its message as
                            // an unknown call.
                            val msg = resp.optString("STMSG", "App : No Response!!")
                            DialogHelper.showStatusDialog(2, activity, "Unknown Call!", msg)
                        }
                    } else {
                        // A failed FIELD request puts the no-data emoji string plus STMSG into the
                        // field list, with false.
                        if (requestType == RequestKind.FIELD) {
                            activity.updateFieldList(
                                activity.getString(R.string.no_data_emoji)+resp.optString("STMSG", "App : No Response!!"), false
                            )
                        } else if (requestType == RequestKind.FETCH) {
                            // A failed FETCH still shows the pay button and then shows the failure
                            // message.
                            activity.getBinding().btnPay.apply {
                                visibility = View.VISIBLE
                            }
                            val msg = resp.optString("STMSG", "App : No Response!!")
                            DialogHelper.showStatusDialog(2, activity, "Failed!", msg)
                        } else if (requestType != RequestKind.IMAGE) {
                            val msg = resp.optString("STMSG", "App : No Response!!")
                            DialogHelper.showStatusDialog(2, activity, "Failed!", msg)
                        }
                    }
                }

            }
            // Mode 1 ignores p1 and opens the operator dialog.
            1 ->{
                activity.showOperatorDialog()
            }
            2 -> {
                activity.showPaymentConfirmation()
            }
            3-> {
                // Mode 3 requires an OperatorModel argument. It stores the operator, shows its
                // details and starts the field list fetch, then closes the operator dialog.
                val operatorModel = p1 as OperatorModel
                activity.selectedOperator = operatorModel
                activity.showOperatorDetails()

                activity.fetchFieldList()
                // The static dialog is dismissed only if it exists and is showing; the holder
                // itself is not cleared.
                if (OperatorDialogs.dialog!=null && OperatorDialogs.dialog!!.isShowing) {
                    OperatorDialogs.dialog!!.dismiss()
                }

            }
            4 -> {
                // Mode 4 does nothing but warn when no operator has been chosen yet.
                if (activity.selectedOperator != null) {

                    // Validate form & collect parts
                    val parts = activity.buildFieldValues(true, false)
                    // A null result from buildFieldValues means validation failed, and nothing
                    // further happens here.
                    if(parts!=null) {
                        // BillVerifyAction in mode 1 runs only inside the callback passed to
                        // requestLocationThen, with the collected parts.
                        activity.requestLocationThen { BillVerifyAction(activity,parts, 1).invoke() }
                    }
                }else{
                    DialogHelper.showStatusDialog(2,activity,"Field Missing!","Please select operator first")
                }

            }
            else -> {
                // The else branch covers mode 5, which Proceed in the bill sheet uses, and any
                // unlisted mode. It does the same as mode 2.
                activity.showPaymentConfirmation()
            }
        }
        // Every branch returns Unit, including the early return after the bill sheet opens.
        return Unit
    }
}
