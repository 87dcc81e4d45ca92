/*
 * Handles the submit tap for five report screens, choosing the host activity class by type. 0 is
 * NPOtherUtilitytransactionReport, 1 is NPPaytmUPIReport, 2 is NPUtilitytransactionReport, 3 is
 * NPWalletReport, and any other value is NP_IPCreditcardReport. Each branch requires a status
 * spinner selection, maps the selected label to a code through that activity's own map, and stores
 * the dates and code in the activity's fields. It then builds an XML fragment with a
 * branch-specific REQTYPE and tag set, and calls sendRequest with a method name and a handler
 * built from a number and the activity.
 */
package app.callbacks3

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.nornenix.MainActivity
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPPaytmUPIReport
import com.nornenix.NPUtilitytransactionReport
import com.nornenix.NPWalletReport
import com.nornenix.NP_IPCreditcardReport
import com.galvilix.R
import app.callbacks2.SwitchListener
import callbacks.DismissListener

/**
 * Validates the selected status, builds the transaction report request for the given report screen and sends it.
 */
class ReportTypeSwitchClickListener(val activity: MainActivity, val fromDateView: TextView, val toDateView: TextView, val mobileNumberText: EditText, val type: Int) :
    View.OnClickListener {
    /**
     * The clicked view is unused. Every input is read from the constructor arguments and the
     * activity at tap time.
     */
    override fun onClick(v: View?) {
        // The branches appear as 0, 3, 2, 1 and else, but order does not matter because each
        // constant matches exactly one branch. A mismatched activity class throws
        // ClassCastException at the cast.
        when(type){
            0 ->{
                (activity as NPOtherUtilitytransactionReport).apply {
                    // A negative position means no status is chosen. The first spinner child shows
                    // the error, gets focus, and the request is skipped.
                    if (statusSpinner!!.selectedItemPosition < 0) {
                        (statusSpinner!!.getChildAt(0) as TextView).error =
                            resources.getString(R.string.plsselectstatusoption)
                        statusSpinner!!.requestFocus()
                    } else {
                        val st = statusSpinner!!.selectedItem.toString()
                        // The lookup result is cast to String?, so a label missing from
                        // statusCodes yields null rather than throwing.
                        noOperatorId = statusCodes!![st] as String?
                        currentDateText = fromDateView.text.toString()
                        // The to date is stored in savedDateText, which the TDT append reads back.
                        savedDateText = toDateView.text.toString()
                        val txtuti = mobileNumberText.text.toString()
                        val xml = StringBuilder()
                        xml.apply {
                            append("<REQTYPE>NPWAUBTR</REQTYPE><FDT>")
                            append(currentDateText)
                            append("</FDT><TDT>")
                            append(savedDateText)
                            append("</TDT><ST>")
                            append(noOperatorId)
                            append("</ST><SERCODE>")
                            // selectedOperatorCode and reportType are not set in this method. They
                            // carry whatever the activity holds when the tap happens.
                            append(selectedOperatorCode)
                            append("</SERCODE><OU>")
                            append(reportType)
                            append("</OU>")

                        }
                        // This branch and branch 2 share the NPWAUBTR request type and the
                        // NPWA_UBTransactionRep method, but each passes a different handler class.
                        sendRequest(xml.toString(), "NPWA_UBTransactionRep", this, ResponseHandler2(1, this))
                    }
                }
            }
            3-> {
                (activity as NPWalletReport).apply {
                    if (statusSpinner!!.selectedItemPosition < 0) {
                        (statusSpinner!!.getChildAt(0) as TextView).error =
                            resources.getString(R.string.plsselectstatusoption)
                        statusSpinner!!.requestFocus()
                    } else {
                        // The status code is stored in pendingDate, and the ST tag reads it from
                        // there.
                        pendingDate = statusIdMap!![statusSpinner!!.selectedItem.toString()]
                        fromDate = fromDateView.text.toString()
                        toDate = toDateView.text.toString()
                        val cmobNo = mobileNumberText.text.toString()
                        // Wallet tag order is FDT, TDT, ST, CMOBNO. For example, from "A", to "B",
                        // status "P" and mobile "9" give
                        // <FDT>A</FDT><TDT>B</TDT><ST>P</ST><CMOBNO>9</CMOBNO> after the REQTYPE.
                        val xml = StringBuilder()
                        xml.apply {
                            append("<REQTYPE>NPWAEPPWTR</REQTYPE><FDT>")
                            append(fromDate)
                            append("</FDT><TDT>")
                            append(toDate)
                            append("</TDT><ST>")
                            append(pendingDate)
                            append("</ST><CMOBNO>")
                            append(cmobNo)
                            append("</CMOBNO>")

                        }
                        sendRequest(xml.toString(), "NPWA_EPPWTransactionRep", this, DismissListener(5, this))
                    }
                }
            }
            2 -> {
                (activity as NPUtilitytransactionReport).apply {
                    if (statusSpinner!!.selectedItemPosition < 0) {
                        (statusSpinner!!.getChildAt(0) as TextView).error =
                            resources.getString(R.string.plsselectstatusoption)
                        statusSpinner!!.requestFocus()
                    } else {
                        val stType = statusSpinner!!.selectedItem.toString()
                        // The status label is resolved to a code stored in selectedOprId, and the
                        // ST tag takes it from there.
                        selectedOprId = statusIdMap!![stType]
                        fromDate = fromDateView.text.toString()
                        toDate = toDateView.text.toString()
                        val txtClientNumber = mobileNumberText.text.toString()
                        val xml = StringBuilder()
                        xml.apply {
                            append("<REQTYPE>NPWAUBTR</REQTYPE><FDT>")
                            append(fromDate)
                            append("</FDT><TDT>")
                            append(toDate)
                            append("</TDT><ST>")
                            append(selectedOprId)
                            append("</ST><SERCODE>")
                            // selectedOprServiceCode and utl_service_key come from the activity's
                            // existing state; this listener never assigns them.
                            append(selectedOprServiceCode)
                            append("</SERCODE><OU>")
                            append(utl_service_key)
                            append("</OU>")

                        }
                        // The request and method match branch 0, but the response goes to a
                        // SessionCloseCallback(4, this).
                        sendRequest(xml.toString(), "NPWA_UBTransactionRep", this, SessionCloseCallback(4, this))
                    }
                }
            }

            1 -> {
                (activity as NPPaytmUPIReport).apply {
                    if (statusSpinner!!.selectedItemPosition < 0) {
                        (statusSpinner!!.getChildAt(0) as TextView).error =
                            resources.getString(R.string.plsselectstatusoption)
                        statusSpinner!!.requestFocus()
                    } else {
                        // The cast to String? lets a label missing from statusMap produce null
                        // instead of failing.
                        selectedStatusId = statusMap!![statusSpinner!!.selectedItem.toString()] as String?
                        currentDate = fromDateView.text.toString()
                        savedDate = toDateView.text.toString()
                        val cmobNo = mobileNumberText.text.toString()
                        val xml = StringBuilder()
                        // This request puts CMOBNO before ST, the reverse of the wallet branch.
                        xml.apply {
                            append("<REQTYPE>NPWAPTUTR</REQTYPE><FDT>")
                            append(currentDate)
                            append("</FDT><TDT>")
                            append(savedDate)
                            append("</TDT><CMOBNO>")
                            append(cmobNo)
                            append("</CMOBNO><ST>")
                            append(selectedStatusId)
                            append("</ST>")

                        }
                        // The handler is SwitchListener(29, this), the same activity wrapped with
                        // its own number.
                        sendRequest(xml.toString(), "NPWA_PayTMUPITransactionRep", this, SwitchListener(29, this))
                    }
                }
            }
            else -> {
                (activity as NP_IPCreditcardReport).apply {
                    // Unlike the other branches, the dates are copied before validation. A tap
                    // rejected for having no status still updates fromDate and toDate.
                    fromDate = fromDateView.text.toString()
                    toDate = toDateView.text.toString()
                    if (statusSpinner!!.selectedItemPosition < 0) {
                        (statusSpinner!!.getChildAt(0) as TextView).error =
                            resources.getString(R.string.plsselectstatusoption)
                        statusSpinner!!.requestFocus()
                    } else {
                        val st = statusSpinner!!.selectedItem.toString()
                        // The status label is resolved through statusMap and kept in lastQuery for
                        // the ST tag.
                        lastQuery = statusMap!![st]

                        val xml = StringBuilder()
                        xml.apply {
                            append("<REQTYPE>NPWAIPCCBPTR</REQTYPE><FDT>")
                            append(fromDate)
                            append("</FDT><TDT>")
                            append(toDate)
                            append("</TDT><CMOBNO>")
                            // The mobile field's text is appended directly instead of being stored
                            // first. StringBuilder copies the characters present at this moment.
                            append(mobileNumberText.text)
                            append("</CMOBNO><ST>")
                            append(lastQuery)
                            append("</ST>")


                        }
                        // The response is routed through ResponseHandler2(6, this); branch 0 uses
                        // the same class with number 1.
                        sendRequest(xml.toString(), "NPWA_IPCCBPTransactionRep", this, ResponseHandler2(6, this))
                    }
                }

            }

        }
    }
}
