/*
 * Acts as a multi-purpose callback whose kind chooses what it does with target. For the
 * beneficiary-list screen it builds escaped XML requests, one to resend and one to submit a
 * one-time code, and hands them to RequestSender. For JSON responses, kind 0 closes a
 * utility-category screen. Kind 1 builds form fields on a utility-details screen from STMSG and
 * sets which buttons show. Every other kind reports a wallet result. Callers must pair kind and
 * target, because each path casts target to the class it expects and throws ClassCastException
 * otherwise.
 */
package app.callbacks3

import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import network.Listener
import app.menu.ActionType
import app.menu.BiometricConfig
import app.model.AppConfig
import app.model.TransferDetails
import app.callbacks3.TextPair
import app.sms.RequestSender
import app.soap.ServiceType
import app.report.SubmitListener
import com.nornenix.MainActivity
import com.nornenix.NPUtilityCategory
import com.nornenix.NPUtilityDetails
import com.nornenix.NPWallet
import com.nornenix.customEditTextView.NPCustomEditText
import com.galvilix.R
import com.galvilix.customViews.SmartInputField
import com.galvilix.nppDMR.activities.NPPBeneListActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Objects

/**
 * Implements both listener interfaces so that one object can receive dialog and code events as
 * well as JSON responses; which of them work depends on what target is.
 */
class ItemList : Listener,
    SubmitListener {
    // Selects which behaviour this instance provides; target is the object it works on.
    var kind: Int
    var target: Any? = null

    /**
     * items is filled only when target is an ArrayList. The safe cast gives null for any other
     * target and checks none of the elements.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
        this.items = this.target as? ArrayList<Any?>
    }

    /**
     * kind 7 gets a bare Any. All other kinds get the empty ArrayList that getItem reads.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 7) {
            this.target = ArrayList<Any?>()
        } else {
            this.target = Any()
        }
        // For kind 7 items ends up null, and getItem fails on its cast because the target is not a
        // list.
        this.items = this.target as? ArrayList<Any?>
    }

    /**
     * Only field is kept, as target, and kind is fixed at 4. The layout, the three buttons and the
     * text view are accepted but not stored.
     */
    constructor(view: LinearLayout, view2: Button, mobileCall: Button, button: Button, field: SmartInputField, view3: TextView) {
        this.kind = 4
        this.target = field
        this.items = this.target as? ArrayList<Any?>
    }

    /**
     * Builds the NRDBOTP request from the beneficiary's number, the mobile field, the bank id and the
     * BiometricConfig texts. remitterInfo!! throws if no remitter is set.
     */
    override fun onDialogReady(dialog: DialogFragment) {
        // Both dialog paths cast target without checking kind, so they work only when this object
        // was built around the beneficiary-list activity. remitterInfo is read first, so a missing
        // remitter throws before currentStep changes.
        val target = this.target as NPPBeneListActivity
        val remitterInfo = target.remitterInfo!!
        val name = remitterInfo.rNo
        // currentStep is set before the request is sent; onCodeSubmit sets DELETE here instead.
        target.currentStep = ActionType.OTHER
        val mobNo = target.binding.mobileField.text.toString()
        val bankId = target.bankId
        val status = BiometricConfig.statusText
        val statusText = BiometricConfig.errorText
        val deviceText = BiometricConfig.infoText
        // Each value is HTML-escaped so it can't break the tag structure. For example, "A&B" is
        // sent as "A&amp;B".
        val xmlString = "<REQTYPE>NRDBOTP</REQTYPE><BNKPP>" + xmlText(bankId) + "</BNKPP><CM>" + xmlText(mobNo) + "</CM><RNO>" + xmlText(name) + "</RNO><LT>" + xmlText(status) + "</LT><LG>" + xmlText(statusText) + "</LG><GAC>" + xmlText(deviceText) + "</GAC>"
        val viewModel = target.getViewModel()
        RequestSender.send(viewModel, target, xmlString, "NPP_ResendDBOTP", ServiceType.DMR, false, 48)
    }

    /**
     * Builds the same request shape as onDialogReady, but with NSDBOTP and an extra OTP element
     * holding customerCode, escaped like the other values. The remitter, the mobile field and the
     * bank id are read from the activity at call time.
     */
    override fun onCodeSubmit(customerCode: String) {
        val target = this.target as NPPBeneListActivity
        val remitterInfo = target.remitterInfo!!
        val remitterName = remitterInfo.rNo
        target.currentStep = ActionType.DELETE
        val mobileNumber = target.binding.mobileField.text.toString()
        val bankId = target.bankId
        val status = BiometricConfig.statusText
        val statusText = BiometricConfig.errorText
        val deviceText = BiometricConfig.infoText
        val xmlString = "<REQTYPE>NSDBOTP</REQTYPE><BNKPP>" + xmlText(bankId) + "</BNKPP><CM>" + xmlText(mobileNumber) + "</CM><RNO>" + xmlText(remitterName) + "</RNO><OTP>" + xmlText(customerCode) + "</OTP><LT>" + xmlText(status) + "</LT><LG>" + xmlText(statusText) + "</LG><GAC>" + xmlText(deviceText) + "</GAC>"
        val viewModel = target.getViewModel()
        RequestSender.send(viewModel, target, xmlString, "NPP_SubmitDBOTP", ServiceType.DMR, false, 48)
    }

    private fun xmlText(value: Any?): String {
        // Converts with Kotlin's toString, so a null value becomes the text "null" before
        // escaping. htmlEncode then replaces <, >, &, quotes and apostrophes; for example, "a<b"
        // becomes "a&lt;b".
        return TextUtils.htmlEncode(value.toString())
    }

    fun getItem(position: Int): TextPair {
        // Reads target directly rather than items. It throws ClassCastException when target is not
        // a list or the element is not a TextPair, and IndexOutOfBoundsException when position is
        // outside 0 until size.
        return (this.target as ArrayList<*>)[position] as TextPair
    }

    /**
     * The list that getItem reads, as the kind-only constructor created it.
     */
    @JvmField
    val items: ArrayList<Any?>?

    @Throws(JSONException::class)
    override fun onJsonResponse(inputObj: JSONObject) {
        // pos and detailsLength serve only the STMSG array loop in kind 1.
        var pos: Int
        var detailsLength: Int
        // Only kinds 0 and 1 have their own branches; every other value is handled as a wallet
        // response.
        when (kind) {
            0 -> {
                val intent = Intent()
                val npUtilityCategory: NPUtilityCategory = this.target as NPUtilityCategory
                // The response content is not read here. With finishOnExit set, the screen closes
                // with no result; otherwise it returns RESULT_OK (-1) carrying AppConfig.serType
                // under Sertype.
                if (npUtilityCategory.finishOnExit) {
                    npUtilityCategory.finish()
                } else {
                    intent.putExtra("Sertype", AppConfig.serType)
                    npUtilityCategory.setResult(-1, intent)
                    npUtilityCategory.finish()
                }
            }

            1 -> {
                val d2 = this.target as NPUtilityDetails
                val tag = NPUtilityDetails.initialCode
                // Everything inside this try, including missing JSON keys and failed casts, is
                // caught and only printed, so a bad response can leave the form half built.
                try {
                    val status = inputObj.getInt("STCODE")
                    // STCODE 0 means STMSG holds the field definitions; any other code means STMSG
                    // is error text to show.
                    if (status == 0) {
                        // fieldArray is replaced on each successful response, so entries from an
                        // earlier response are dropped from it.
                        d2.fieldArray = ArrayList()
                        var isAF = 0
                        // STMSG may be an array of field definitions or a single object. Both
                        // forms are handled, with one difference in input type for Numeric fields.
                        if (inputObj.get("STMSG") is JSONArray) {
                            val jsonArray: JSONArray = inputObj.getJSONArray("STMSG")
                            detailsLength = jsonArray.length()
                            pos = 0
                            while (pos < detailsLength) {
                                val buscategory: JSONObject = jsonArray.getJSONObject(pos)
                                val qrcode = TransferDetails()
                                // The TransferDetails holder carries field data. FLDID goes into
                                // beneficiaryName, FLDNAME into accountNumber, FLDTYPE into
                                // bankName, ISPF into mode and ISAF into status; ISMND equal to 1
                                // sets verified.
                                qrcode.beneficiaryName = buscategory.getString("FLDID")
                                qrcode.accountNumber = buscategory.getString("FLDNAME")
                                qrcode.bankName = buscategory.getString("FLDTYPE")
                                buscategory.getInt("MAXLEN")
                                qrcode.mode = buscategory.getInt("ISPF")
                                qrcode.status = buscategory.getInt("ISAF")
                                qrcode.verified = buscategory.getInt("ISMND") == 1
                                val list = d2.fieldArray
                                Objects.requireNonNull(list)
                                list?.add(qrcode)

                                if (buscategory.getString("FLDNAME") == "Customer Name") {
                                    buscategory.getString("FLDID")
                                }

                                // afFieldTag follows the last entry with ISAF 1, even a master or
                                // choice one. isAF is set to 1 here and cleared again by any later
                                // master or choice entry.
                                if (buscategory.getInt("ISAF") == 1) {
                                    d2.afFieldTag = "FIELD" + buscategory.getString("FLDID")
                                    isAF = 1
                                }
                                // Master and choice types, compared ignoring case, become
                                // spinners. Every other type becomes an edit field, with numeric
                                // input for Numeric and text input otherwise, so in the array path
                                // a Numeric field never gets the decimal flag.
                                if ((!buscategory.getString("FLDTYPE").equals("master", true)) && (!buscategory.getString(
                                        "FLDTYPE"
                                    ).equals("choice", true))
                                ) {
                                    d2.addEditField(
                                        if (buscategory.getString("FLDTYPE").equals(
                                                "Numeric",
                                                true
                                            )
                                        ) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT,
                                        buscategory.getInt("MAXLEN"),
                                        buscategory.getString("FLDNAME"),
                                        buscategory.getString("FLDID")
                                    )
                                } else {
                                    d2.addMasterSpinner(
                                        buscategory.getString("FLDNAME"),
                                        buscategory.getString("FLDID")
                                    )
                                    // For entries [edit field with ISAF 1, master], the loop ends
                                    // with isAF 0, so etEdit is not set for that response.
                                    isAF = 0
                                }
                                pos++
                            }
                        } else {
                            // In the single-object form, the same mapping as one loop pass is
                            // applied once.
                            val jsonobject: JSONObject = inputObj.getJSONObject("STMSG")
                            val qrcode = TransferDetails()
                            qrcode.beneficiaryName = jsonobject.getString("FLDID")
                            qrcode.accountNumber = jsonobject.getString("FLDNAME")
                            qrcode.bankName = jsonobject.getString("FLDTYPE")
                            jsonobject.getInt("MAXLEN")
                            qrcode.mode = jsonobject.getInt("ISPF")
                            qrcode.status = jsonobject.getInt("ISAF")
                            qrcode.verified = jsonobject.getInt("ISMND") == 1
                            val list = d2.fieldArray
                            Objects.requireNonNull(list)
                            list?.add(qrcode)

                            if (jsonobject.getInt("ISAF") == 1) {
                                d2.afFieldTag = "FIELD" + jsonobject.getString("FLDID")
                                isAF = 1
                            }
                            if ((!jsonobject.getString("FLDTYPE").equals("master", true)) && (!jsonobject.getString(
                                    "FLDTYPE"
                                ).equals("choice", true))
                            ) {
                                // Unlike the array path, a Numeric field whose ISAF is 1 gets
                                // TYPE_CLASS_NUMBER or TYPE_NUMBER_FLAG_DECIMAL, which allows
                                // decimals. Since isAF was just set from this entry, the flag
                                // depends only on this field's own ISAF.
                                d2.addEditField(
                                    if (jsonobject.getString("FLDTYPE").equals(
                                            "Numeric",
                                            true
                                        ) && isAF == 1
                                    )
                                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                                    else if (jsonobject.getString("FLDTYPE").equals(
                                            "Numeric",
                                            true
                                        )
                                    ) InputType.TYPE_CLASS_NUMBER
                                    else InputType.TYPE_CLASS_TEXT,
                                    jsonobject.getInt("MAXLEN"),
                                    jsonobject.getString("FLDNAME"),
                                    jsonobject.getString("FLDID")
                                )
                            } else {
                                d2.addMasterSpinner(
                                    jsonobject.getString("FLDNAME"),
                                    jsonobject.getString("FLDID")
                                )
                                isAF = 0
                            }
                        }
                        val detailContainer: LinearLayout =
                            d2.findCachedView(R.id.detail_container) as LinearLayout

                        // When isAF is 1, the view tagged afFieldTag inside detail_container
                        // becomes etEdit. The cast throws, and the catch swallows it, if that view
                        // is missing or is not an EditText.
                        if (isAF == 1) {
                            val abtn: Any? =
                                detailContainer.findViewWithTag<View?>(d2.afFieldTag)
                            d2.etEdit = (abtn as EditText)
                        }
                        // ISVBE picks the buttons. A value of 1 shows verify and hides recharge
                        // and the amount field, and 2 does the reverse. Any other value only shows
                        // recharge, leaving verify and the amount field as they were.
                        if (inputObj.getInt("ISVBE") == 1) {
                            (d2.findCachedView(R.id.npverify_btn) as Button).visibility =
                                View.VISIBLE
                            (d2.findCachedView(R.id.nprecharge_btn) as Button).visibility =
                                View.GONE
                            d2.amountField.visibility = View.GONE
                        } else if (inputObj.getInt("ISVBE") == 2) {
                            (d2.findCachedView(R.id.npverify_btn) as Button).visibility =
                                View.GONE
                            (d2.findCachedView(R.id.nprecharge_btn) as Button).visibility =
                                View.VISIBLE
                            d2.amountField.visibility = View.VISIBLE
                        } else {
                            (d2.findCachedView(R.id.nprecharge_btn) as Button).visibility =
                                View.VISIBLE
                        }
                    } else {
                        // On an error code, any fields already built are removed, STMSG is shown
                        // as the alert text and both action buttons are hidden.
                        if ((d2.findCachedView(R.id.detail_container) as LinearLayout).childCount > 0) {
                            (d2.findCachedView(R.id.detail_container) as LinearLayout).removeAllViews()
                        }
                        MainActivity.showAlertDialog(
                            R.drawable.nperror,
                            d2,
                            inputObj.getString("STMSG")
                        )
                        (d2.findCachedView(R.id.npverify_btn) as Button).visibility = View.GONE
                        (d2.findCachedView(R.id.nprecharge_btn) as Button).visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                // This branch is outside the try, so a missing STCODE or STMSG throws
                // JSONException to the caller, as the @Throws declares.
                val wallet = this.target as NPWallet
                val status = NPWallet.DEFAULT_STATUS
                val codes: Int = inputObj.getInt("STCODE")
                if (codes == 0) {
                    // On success the mobile and amount inputs are emptied and otpdialog is
                    // dismissed; on failure they are left as they were.
                    MainActivity.showAlertDialog(R.drawable.npsuccess, wallet, inputObj.getString("STMSG"))
                    (wallet.findCachedView(R.id.npet_walletmobile) as NPCustomEditText).setText("")
                    (wallet.findCachedView(R.id.npet_walletamount) as NPCustomEditText).setText("")
                    wallet.otpdialog.dismiss()
                } else {
                    MainActivity.showAlertDialog(R.drawable.nperror, wallet, inputObj.getString("STMSG"))
                }
            }
        }
    }
}
