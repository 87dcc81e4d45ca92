/*
 * Handles the submit tap on an AEPS report screen. Type 0 treats the host activity as
 * NPAEPSReport, and any other type as NPAdharPayReport. Both branches stop until the status
 * spinner has a selection. They then copy the date range and filters into the activity's fields
 * and build a flat XML fragment of tagged values. That fragment goes to the activity's sendRequest
 * under NPWA_AEPSTransactionRep, along with a response handler bound to the same activity.
 */
package app.callbacks3

import app.dispatch2.ActivityAction
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.callbacks.CallbackDispatcher
import com.nornenix.MainActivity
import com.nornenix.NPAEPSReport
import com.nornenix.NPAdharPayReport
import com.galvilix.R

/**
 * Validates the selected status, builds the AEPS transaction report request and sends it.
 */
class ReportSubmitClickListener(val activity: MainActivity, val fromDateView: TextView, val toDateView: TextView, val mobileNumberText: EditText, val uidText: EditText, val type: Int) :
    View.OnClickListener {
    /**
     * The clicked view is ignored. The result depends only on the constructor values and on the
     * activity's spinner, map and field state at the moment of the tap.
     */
    override fun onClick(v: View?) {
        // type is fixed at construction, so a given listener always takes the same branch. The
        // cast throws ClassCastException if activity is not that class.
        when(type){
            0 -> {
                (activity as NPAEPSReport).apply {
                    // A negative position means the spinner has no selection. The error is set on
                    // its first child view, focus moves there, and no request is sent.
                    if (statusSpinner!!.selectedItemPosition < 0) {
                        (statusSpinner!!.getChildAt(0) as TextView).error =
                            resources.getString(R.string.plsselectstatusoption)
                        statusSpinner!!.requestFocus()
                    } else {
                        // The visible status label is the lookup key, and the same statusCodeMap
                        // also resolves the transaction type label below.
                        selectedStatusCode =
                                statusCodeMap!![statusSpinner!!.selectedItem.toString()]
                        // The from field is stored in todaysDate and the to field in initialDate.
                        // These stay on the activity after the click, and the FDT and TDT tags
                        // read them back.
                        todaysDate = fromDateView.text.toString()
                        initialDate = toDateView.text.toString()
                        val cmobNo = mobileNumberText.text.toString()
                        val uidvid = uidText.text.toString()
                        selectedTypeCode =
                                statusCodeMap!![transactionTypeSpinner!!.selectedItem.toString()]
                        // Tags follow a fixed order: REQTYPE, FDT, TDT, UIDVID, CMOBNO, TT, ST.
                        // For example, from "A", to "B", empty UID and mobile, type code "2" and
                        // status "S" give
                        // <REQTYPE>NPWAAEPSTR</REQTYPE><FDT>A</FDT><TDT>B</TDT><UIDVID></UIDVID><CMOBNO></CMOBNO><TT>2</TT><ST>S</ST>.
                        val xml = StringBuilder()
                        xml.apply {
                            append("<REQTYPE>NPWAAEPSTR</REQTYPE><FDT>")
                            append(todaysDate)
                            append("</FDT><TDT>")
                            append(initialDate)
                            append("</TDT><UIDVID>")
                            append(uidvid)
                            append("</UIDVID><CMOBNO>")
                            append(cmobNo)
                            append("</CMOBNO><TT>")
                            append(selectedTypeCode)
                            append("</TT><ST>")
                            append(selectedStatusCode)
                            append("</ST>")

                        }
                        // The activity is passed both directly and inside ActivityAction(27,
                        // this), which is handed over with the request.
                        sendRequest(xml.toString(), "NPWA_AEPSTransactionRep", this, ActivityAction(27, this))
                    }
                }
            }
            else -> {
                (activity as NPAdharPayReport).apply {
                    if (statusSpinner!!.selectedItemPosition < 0) {
                        (statusSpinner!!.getChildAt(0) as TextView).error =
                            resources.getString(R.string.plsselectstatusoption)
                        statusSpinner!!.requestFocus()
                    } else {
                        // The status code is stored in selectedTypeCode but written into the ST
                        // tag. Here TT is the constant 5 rather than a spinner value.
                        selectedTypeCode =
                                statusCodeMap!![statusSpinner!!.selectedItem.toString()]
                        // The dates go into currentDateText and initialDateText, which the FDT and
                        // TDT appends read.
                        currentDateText = fromDateView.text.toString()
                        initialDateText = toDateView.text.toString()
                        val cmobNo = mobileNumberText.text.toString()
                        val uidvid = uidText.text.toString()
                        val xml = StringBuilder()
                        xml.apply {
                            append("<REQTYPE>NPWAAEPSTR</REQTYPE><FDT>")
                            append(currentDateText)
                            append("</FDT><TDT>")
                            append(initialDateText)
                            append("</TDT><UIDVID>")
                            append(uidvid)
                            append("</UIDVID><CMOBNO>")
                            append(cmobNo)
                            append("</CMOBNO><TT>5</TT><ST>")
                            append(selectedTypeCode)
                            append("</ST>")

                        }
                        // The REQTYPE and method name match the type 0 branch; only the handler
                        // differs, a CallbackDispatcher(22, this).
                        sendRequest(xml.toString(), "NPWA_AEPSTransactionRep", this, CallbackDispatcher(22, this))
                    }
                }
            }

        }
    }
}
