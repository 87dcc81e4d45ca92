/*
 * Activity that lays out bill input fields for one utility service, packs the entered values into
 * a field-data string, and shows a bill dialog whose amount options and extra amount drive a
 * running total. onCreate reads the service id, name and page from the intent, sends the NPWAUGFL
 * field-list request for that SID with an ItemList(1, this) callback, and wires the verify and
 * recharge buttons to BillActionListener. addEditField and addMasterSpinner append tagged views to
 * detail_container, and the three field-data methods walk fieldArray and find those views by tag,
 * so fieldArray must match the views that were added. showBillDialog stores the dialog's amount
 * views in properties that updateTotalAmount and the amount getters reuse, so it must run before
 * them. handlePaymentResponse reads STCODE from a reply and, when it is 0, clears the required
 * fields through resetFieldData.
 */
package com.nornenix

import app.callbacks2.InputTextWatcher
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.galvilix.R
import app.nav.ActionClickListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.callbacks3.BillActionListener
import app.callbacks3.BillerListCallback
import app.callbacks3.ItemList
import app.callbacks3.ServiceDbHelper
import app.callbacks3.SpinnerItemAdapter
import app.callbacks3.TextPair
import app.model.AppConfig
import app.model.Credentials
import app.model.TransferDetails
import app.logos.BillAvenueAdapter

/**
 * This activity will be used to display the Utility details based on service it has bundled
 */
class NPUtilityDetails : MainActivity() {
    /**
     * Field definitions read by the field-data methods: bankName master or choice marks a
     * dropdown, beneficiaryName is the field id used in view tags and in fieldData, and
     * accountNumber is the label used in error text.
     */
    internal lateinit var fieldArray: ArrayList<TransferDetails>
    /**
     * Replaced on every addMasterSpinner call, so it holds the list for the last dropdown added.
     */
    internal lateinit var masterData: ItemList
    /**
     * Rebuilt from AMTOPT each time showBillDialog runs.
     */
    lateinit var amountOptions: ArrayList<Credentials>
    lateinit var billAvenueDialog: Dialog
    lateinit var totalAmountField:EditText
    lateinit var amountAfterCcfView: TextView
    lateinit var rechargeAmountField: EditText
    lateinit var amountField: EditText
    /**
     * Set from the serid extra in onCreate and left empty when that extra is absent.
     */
    private var serviceId = ""
    private var serviceName = ""
    /**
     * Passed back on back press and compared with the otherutility string to hide the logo.
     */
    private var pageName: String? = ""
    private var clickPay = ""
    var extraValue = ""
    @JvmField
    var fieldData: String? = null
    /**
     * BAMT of the last bill shown; updateTotalAmount parses it, so it must not run before
     * showBillDialog has stored a numeric value.
     */
    private var billAmount = ""
    @JvmField
    var spinnerAdapter: SpinnerItemAdapter? = null
    /**
     * Last list of selected amounts passed to updateTotalAmount.
     */
    var selectedItems:ArrayList<String> = ArrayList()

    /**
     * Tag of the input field flagged ISAF in the field list, the one that takes the bill amount.
     */
    var afFieldTag: String = ""

    /**
     * The input field flagged ISAF, looked up by afFieldTag once the field list is built: the
     * field-list reply sets it under this name and then shows or hides it as amountField (hidden
     * until a bill is verified where the biller asks for verification), so both names hold it.
     */
    var etEdit: EditText?
        get() = if (this::amountField.isInitialized) amountField else null
        set(value) {
            // Assigning null throws here because of the non-null assertion, while the getter
            // returns null until amountField has been set.
            amountField = value!!
        }

    /**
     * Text of the bill payment confirmation, built from the field labels and the entered values.
     */
    var confirmMessage: String = ""
    /**
     * Entries are never removed, so a view later replaced under the same id is still returned from
     * this cache.
     */
    private val viewCache = HashMap<Int, View>()

    /**
     * Returns the view with the given id, caching it after the first lookup; a missing view is
     * not cached.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    init {
        // This runs when the object is constructed, before onCreate, with the database version and
        // the app name prefixed by "NP".
        ServiceDbHelper(AppConfig.dbVersion, this@NPUtilityDetails, "NP" + AppConfig.appName)
    }

    /**
     * Id of the service whose bill is fetched and paid, as sent in the SID of each request.
     */
    fun getServiceId(): String = serviceId

    /**
     * Static members reachable from other classes without holding an activity reference.
     */
    companion object {
        const val initialCode: Int = 0

        /**
         * Shows the result message of a response and clears the required fields on success
         */
        @JvmStatic
        fun handlePaymentResponse(details: NPUtilityDetails, response: JSONObject) {
            try {
                // A reply without STCODE or STMSG throws a JSONException, which the catch turns
                // into the generic parsing error alert.
                if (response.getInt("STCODE") == 0) {
                    MainActivity.showAlertDialog(R.drawable.npsuccess, details, response.getString("STMSG"))
                    details.resetFieldData()
                } else {
                    MainActivity.showAlertDialog(R.drawable.nperror, details, response.getString("STMSG"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                MainActivity.showAlertDialog(R.drawable.nperror, details, "Data Parsing Error")
            }
        }
    }

    /**
     * This method will add an input field for the given field id to the detail container
     */
    fun addEditField(inputType: Int, length: Int, hint: String, fid: String) {
        try {
            val margin = resources.getDimensionPixelOffset(R.dimen.npactivity_horizontal_margin)
            val lp = LinearLayout(this)
            val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            val acct = TextInputEditText(this, null)
            // Tags are FIELD plus the id, except that an id of exactly FIELDPIN is used as the tag
            // unchanged; the field-data methods look inputs up by FIELD plus the id.
            acct.tag = if (fid != "FIELDPIN") "FIELD" + fid else fid
            acct.inputType = inputType
            acct.textSize = 14f
            // The length filter caps typed and pasted text at the given number of characters.
            acct.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
            acct.hint = hint
            acct.setHintTextColor(resources.getColor(R.color.npblack))
            acct.maxLines = 1
            acct.setPadding(
                    margin,
                    margin,
                    margin,
                    margin)
            acct.layoutParams = param

            acct.background = resources.getDrawable(R.drawable.np_edittext_background, null)
            acct.setPadding(
                    margin,
                    margin,
                    margin,
                    margin)
            acct.layoutParams = param

            lp.setPadding(0, margin, 0, 0)

            lp.addView(acct)
            // Each input sits in its own LinearLayout whose top padding spaces consecutive fields
            // by the horizontal margin.
            findViewById<LinearLayout>(R.id.detail_container).addView(lp)
        } catch (nfe: Exception) {
            // Any failure while building the field is only logged, so the form simply lacks that
            // input.
            nfe.printStackTrace()
        }

    }

    /*This method will add a titled dropdown and request its master list */
    fun addMasterSpinner(hint: String, fid: String) {
        try {
            // A fresh list replaces the previous one on each call, and the adapter below is given
            // this list's items directly, so whatever is added to them later is what the spinner
            // offers.
            masterData = ItemList(2)
            val title = TextView(this)
            title.text = hint
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            title.layoutParams = lp
            findViewById<LinearLayout>(R.id.detail_container).addView(title, lp)
            val spinner = Spinner(this)
            spinner.tag = "spinner$fid"
            spinnerAdapter = SpinnerItemAdapter(this, R.layout.np_listview_raw, 1)
            spinnerAdapter!!.layoutResId = R.layout.np_listview_raw
            spinnerAdapter!!.masterData = masterData.items as ArrayList<Any>
            spinner.adapter = spinnerAdapter
            spinner.background = resources
                    .getDrawable(R.drawable.npwhite_background_border, null)
            // Converts 35 dp to pixels for the screen density, for example 35 px at density 1.0
            // and 105 px at density 3.0.
            val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, resources.displayMetrics).toInt()
            spinner.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            findViewById<LinearLayout>(R.id.detail_container).addView(spinner)
            // The request has its own try, so a send failure is logged and leaves the title and
            // spinner on screen.
            try {
                sendRequest("<REQTYPE>NPWAUGML</REQTYPE><FID>" + fid + "</FID>",
                        "NPWA_UBGetMasterList", this, BillerListCallback(this, 0))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Method to check the required fields and build the field data from the inputs and drop downs
     *
     */
    @JvmName("buildFieldData")
    internal fun buildFieldData(): Boolean {
        // Returns false and sets an error on the offending view when a required field is empty,
        // true once fieldData is built.
        val fieldDataBuilder: StringBuilder
        try {
            fieldDataBuilder = StringBuilder()
            val cntxt = findViewById<View>(R.id.detail_container) as LinearLayout
            for (i in fieldArray.indices) {
                if (fieldArray[i].bankName.equals("master", true)
                        || fieldArray[i].bankName.equals("choice", true)) {
                    val spinner = cntxt.findViewWithTag<Spinner>("spinner" + fieldArray[i]
                            .beneficiaryName)
                    // For a required dropdown, position 0 counts as no choice and stops the build
                    // with focus on the spinner.
                    if (fieldArray[i].verified && spinner.selectedItemPosition == 0) {
                        // The error is shown on the spinner's first child, which is assumed to be
                        // a TextView.
                        val errorText = spinner.getChildAt(0) as TextView
                        errorText.error = "Message"
                        spinner.requestFocus()
                        return false
                    }

                    // The value sent is the TextPair value at the selected position, not the text
                    // on screen.
                    fieldDataBuilder.append(fieldArray[i].beneficiaryName).append("|").append(((spinner.adapter as SpinnerItemAdapter).masterData[spinner
                            .selectedItemPosition] as TextPair).value).append("$")
                } else {
                    val editText = cntxt.findViewWithTag<EditText>(
                            "FIELD" + fieldArray[i].beneficiaryName)
                    if (fieldArray[i].verified && editText.text.toString().length == 0) {
                        editText.error = "Enter " + fieldArray[i].accountNumber
                        editText.requestFocus()
                        return false
                    }

                    fieldDataBuilder.append(fieldArray[i].beneficiaryName).append("|").append(editText.text.toString()).append("$")
                }
            }


            val fData = fieldDataBuilder.toString()
            // Drops the trailing separator; fields 101 holding abc and 102 holding 9 give
            // 101|abc$102|9. With an empty fieldArray the length is 0, substring(0, -1) throws and
            // the catch reports an error and returns false.
            fieldData = fData.substring(0, fieldDataBuilder.length - 1)
        } catch (e: Exception) {
            e.printStackTrace()
            showAlertDialog(R.drawable.nperror, this, "Error Occured - Get Field Data")
            return false
        }

        return true
    }


    /**
     * Method to clear the required fields and rebuild the field data from the inputs and drop downs
     *
     */
    internal fun resetFieldData() {
        // Clears only the required fields, then rebuilds fieldData from what remains so it matches
        // the cleared screen; errors are reported but nothing is returned.
        val fieldDataBuilder: StringBuilder
        try {
            fieldDataBuilder = StringBuilder()
            val cntxt = findViewById<View>(R.id.detail_container) as LinearLayout
            for (i in fieldArray.indices) {
                if (fieldArray[i].bankName.equals("master", true)
                        || fieldArray[i].bankName.equals("choice", true)) {
                    val spinner = cntxt.findViewWithTag<Spinner>("spinner" + fieldArray[i]
                            .beneficiaryName)
                    // Resets a required dropdown back to position 0, the same position
                    // buildFieldData treats as unselected.
                    if (fieldArray[i].verified && spinner.selectedItemPosition > 0)
                        spinner.setSelection(0)

                    fieldDataBuilder.append(fieldArray[i].beneficiaryName).append("|").append(((spinner.adapter as SpinnerItemAdapter).masterData[spinner
                            .selectedItemPosition] as TextPair).value).append("$")
                } else {
                    val editText = cntxt.findViewWithTag<EditText>(
                            "FIELD" + fieldArray[i].beneficiaryName)
                    // Optional inputs keep their text and still go into fieldData.
                    if (fieldArray[i].verified && editText.text.toString().length > 0)
                        editText.setText("")

                    fieldDataBuilder.append(fieldArray[i].beneficiaryName).append("|").append(editText.text.toString()).append("$")
                }
            }


            val fData = fieldDataBuilder.toString()
            fieldData = fData.substring(0, fieldDataBuilder.length - 1)
        } catch (e: Exception) {
            e.printStackTrace()
            showAlertDialog(R.drawable.nperror, this, "Error Occured - Get Field Data")
        }

    }

    /**
     * Method to check the mandatory fields and build the field data from the inputs and drop downs
     *
     */
    @JvmName("validateAndBuildFieldData")
    internal fun validateAndBuildFieldData(): Boolean {
        // Uses different rules from buildFieldData: inputs are required by mode, dropdowns only
        // need any selection, and status can replace the typed value.
        val fieldDataBuilder: StringBuilder
        try {
            fieldDataBuilder = StringBuilder()
            val cntxt = findViewById<View>(R.id.detail_container) as LinearLayout
            for (i in fieldArray.indices) {
                // Drop down fields have no edit text, so this may be null for them
                val editText = cntxt.findViewWithTag<EditText>(
                        "FIELD" + fieldArray[i].beneficiaryName)
                if (fieldArray[i].bankName.equals("master", true)
                        || fieldArray[i].bankName.equals("choice", true)) {
                    val spinner = cntxt.findViewWithTag<Spinner>("spinner" + fieldArray[i]
                            .beneficiaryName)
                    // Blocks only when the spinner has no selection at all (position below 0);
                    // position 0 passes here, unlike in buildFieldData.
                    if (fieldArray[i].verified && spinner.selectedItemPosition < 0) {
                        val errorText = spinner.getChildAt(0) as TextView
                        errorText.error = "Please Select " + fieldArray[i].accountNumber
                        spinner.requestFocus()
                        return false
                    }
                } else {
                    // Text inputs are required when mode is 1, whatever their verified flag says.
                    if (fieldArray[i].mode == 1 && editText.text.toString().length <= 0) {
                        editText.error = "Enter " + fieldArray[i].accountNumber
                        editText.requestFocus()
                        return false
                    }
                }

                if (fieldArray[i].bankName.equals("master", true)
                        || fieldArray[i].bankName.equals("choice", true)) {
                    val spinner = cntxt.findViewWithTag<Spinner>("spinner" + fieldArray[i]
                            .beneficiaryName)

                    fieldDataBuilder.append(fieldArray[i].beneficiaryName).append("|").append(((spinner.adapter as SpinnerItemAdapter).masterData[spinner
                            .selectedItemPosition] as TextPair).value).append("$")
                } else {
                    // A field with status 1 is sent as the literal 1 regardless of what was typed,
                    // for example 105|1.
                    if (fieldArray[i].status == 1) {
                        fieldDataBuilder.append(fieldArray[i].beneficiaryName).append("|").append("1")
                                .append("$")
                    } else {
                        fieldDataBuilder.append(fieldArray[i].beneficiaryName).append("|").append(editText.text.toString()).append("$")
                    }
                }
            }


            val fData = fieldDataBuilder.toString()
            // Same trailing-separator trim as buildFieldData, with the same error path for an
            // empty fieldArray.
            fieldData = fData.substring(0, fieldDataBuilder.length - 1)
        } catch (e: Exception) {
            e.printStackTrace()
            showAlertDialog(R.drawable.nperror, this, "Error Occurred - Get Field Data")
            return false
        }

        return true
    }

    /**
     * Shows the bill details dialog with its amount options
     */
    fun showBillDialog(obj: JSONObject, objResp: Any?, page: String, catObj: JSONObject) {
        // A new dialog is built on every call, and the properties set below then point into it.
        billAvenueDialog = Dialog(this, R.style.NPDialogSlideAnim)
        billAvenueDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        billAvenueDialog.setContentView(R.layout.np_billavnue_layout)
        billAvenueDialog.setCancelable(true)
        val txtBillerName = billAvenueDialog.findViewById<TextView>(R.id.billername)
        val txtCustomerName = billAvenueDialog.findViewById<TextView>(R.id.customername)
        val txtBillDate = billAvenueDialog.findViewById<TextView>(R.id.billdate)
        val txtBillPeriod = billAvenueDialog.findViewById<TextView>(R.id.billperiod)
        val txtBillNumber = billAvenueDialog.findViewById<TextView>(R.id.billnumber)
        val txtDueDate = billAvenueDialog.findViewById<TextView>(R.id.duedate)
        // totalAmountField, amountAfterCcfView and rechargeAmountField keep referring to this
        // dialog's views after it closes, until the next call replaces them.
        totalAmountField = billAvenueDialog.findViewById<EditText>(R.id.tvtotalamount)
        val checkBox = billAvenueDialog.findViewById<RecyclerView>(R.id.rvchekbox)
        amountAfterCcfView = billAvenueDialog.findViewById<TextView>(R.id.tvamountafterccf)
        rechargeAmountField = billAvenueDialog.findViewById<EditText>(R.id.etamountccf)
        val round = billAvenueDialog.findViewById<Button>(R.id.button4)
        try {
            txtBillerName.text = obj.getString("Biller-Name")
            txtCustomerName.text = obj.getString("Customer-Name")
            txtBillDate.text = obj.getString("Bill-Date")
            txtBillPeriod.text = obj.getString("Bill-Period")
            txtBillNumber.text = obj.getString("Bill-Number")
            txtDueDate.text = obj.getString("DueDate")
            totalAmountField.setText(obj.getString("BAMT"))
            // Kept as the base amount that updateTotalAmount restores before applying selections.
            billAmount = obj.getString("BAMT")
            amountOptions = ArrayList()
            // AMTOPT is read from catObj, but whether it is parsed as an array or a single object
            // depends on objResp's type; a mismatch throws a JSONException.
            if (catObj.has("AMTOPT")) {
                if (objResp is JSONArray) {
                    var jsonArray = JSONArray()
                    jsonArray = catObj.getJSONArray("AMTOPT")
                    var jsonObj: JSONObject
                    var beans: Credentials
                    // An empty AMTOPT array leaves the list without an adapter, so no options are
                    // shown.
                    if (jsonArray.length() > 0) {
                        for (i in 0 until jsonArray.length()) {
                            jsonObj = jsonArray.getJSONObject(i)
                            beans = Credentials()
                            // Each option keeps its name in username and its amount in password.
                            beans.username = jsonObj.getString("AMTNM")
                            beans.password = jsonObj.getString("AMTVAL")
                            amountOptions.add(beans)

                        }
                        val recyclerViewAccountsAdapter = BillAvenueAdapter(this, amountOptions)
                        checkBox.layoutManager = LinearLayoutManager(this)
                        checkBox.itemAnimator = DefaultItemAnimator()
                        checkBox.adapter = recyclerViewAccountsAdapter
                    }
                } else if (objResp is JSONObject) {
                    var jsonObj = JSONObject()
                    jsonObj = catObj.getJSONObject("AMTOPT")
                    var beans =Credentials()
                    beans.username = jsonObj.getString("AMTNM")
                    beans.password = jsonObj.getString("AMTVAL")
                    amountOptions.add(beans)
                    val recyclerViewAccountsAdapter = BillAvenueAdapter(this, amountOptions)
                    checkBox.layoutManager = LinearLayoutManager(this)
                    checkBox.itemAnimator = DefaultItemAnimator()
                    checkBox.adapter = recyclerViewAccountsAdapter
                }
            }
            // The watcher on the extra-amount field is attached only after the amount options were
            // parsed without error.
            rechargeAmountField.addTextChangedListener(InputTextWatcher(9, this))
            // The after-CCF view starts equal to the bill total as a double, for example BAMT 250
            // is shown as 250.0.
            val ta = totalAmountField.text.toString().toDouble()
            amountAfterCcfView.text = ta.toString()
            round.setOnClickListener(ActionClickListener(8, this, page))
        } catch (je: JSONException) {
            // A JSONException skips the remaining setup, including the watcher and the round
            // button listener, but the dialog is still shown below.
            je.printStackTrace()
        }

        billAvenueDialog.show()
    }

    /** The bill total, the extra amount and the amount after CCF, under the names the extra-amount watcher reads. */
    fun getAmountInput(): EditText = totalAmountField
    /**
     * The extra amount typed by the user, added on top of the total.
     */
    fun getExtraAmountInput(): EditText = rechargeAmountField
    /**
     * The view that shows the total plus the extra amount.
     */
    fun getTotalInput(): TextView = amountAfterCcfView

    /**
     * Updates the shown amounts for the selected amount options
     */
    fun updateTotalAmount(selectedStrings:ArrayList<String>) {
        // Restores the bill amount first, so an empty selection shows the original BAMT.
        val num12 = billAmount.toDouble()
        totalAmountField.setText(num12.toString())
        if (selectedStrings.size>0)
        {
            // Each selected value replaces the total rather than adding to it, so the last one
            // wins: BAMT 500, selections 120 and 80 and extra 20 leave the total at 80.0 and show
            // 100.0.
            for (get in selectedStrings) {
                val num1 = get.toDouble()
                totalAmountField.setText(num1.toString())

                // A non-empty extra amount is added to the current total; otherwise the total is
                // shown unchanged.
                if (rechargeAmountField.text.toString().isNotEmpty()){
                    val num3 = rechargeAmountField.text.toString().toDouble() + totalAmountField.text.toString().toDouble()
                    amountAfterCcfView.text = num3.toString()
                } else
                if (rechargeAmountField.text.toString().isEmpty()) {
                    val num3 = totalAmountField.text.toString().toDouble() + 0
                    amountAfterCcfView.text = num3.toString()
                }
            }
        }
        else {
            // With no selection the shown amount is BAMT plus any extra, for example 500 and 20
            // give 520.0.
            if (rechargeAmountField.text.toString().isEmpty()) {
                val num3 = totalAmountField.text.toString().toDouble() + 0
                amountAfterCcfView.text = num3.toString()
            }
            else {
                val num3 = rechargeAmountField.text.toString().toDouble() + totalAmountField.text.toString().toDouble()
                amountAfterCcfView.text = num3.toString()
            }
        }
        // Keeps the reference to the caller's list rather than a copy.
        selectedItems=selectedStrings
    }

    override fun onBackPressed() {
        // The default handling runs first, then the category screen is started with the same
        // pagenm so it can restore its page.
        super.onBackPressed()
        val i = Intent(this@NPUtilityDetails, NPUtilityCategory::class.java)
        i.putExtra("pagenm", pageName)
        startActivity(i)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.np_utility_details)

        // Color.parseColor throws IllegalArgumentException for a theme color it cannot parse,
        // which would stop onCreate here.
        val actionBarColor = Color.parseColor(AppConfig.themeColor)
        val colorDrawable = ColorDrawable(actionBarColor)
        val actionBar = supportActionBar
        // The non-null assertion requires this activity's theme to provide an action bar.
        actionBar!!.setBackgroundDrawable(colorDrawable)

        val i = intent
        if (i.hasExtra("serid")) {
            // A serid extra that is present but null makes the assertion throw; an absent one
            // leaves serviceId empty.
            serviceId = i.getStringExtra("serid")!!
        }
        if (i.hasExtra("pagenm")) {
            pageName = i.getStringExtra("pagenm").toString()
        }
        if (i.hasExtra("sernm")) {
            serviceName = i.getStringExtra("sernm")!!
        }

        try {
            // The field-list request is sent before the buttons are wired, and a send failure is
            // only logged, leaving the form without fields.
            this.sendRequest("<REQTYPE>NPWAUGFL</REQTYPE><SID>" + serviceId + "</SID>",
                    "NPWA_UBGetFieldList", this, ItemList(1, this))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        actionBar.title = serviceName
        // Pages opened from the other-utility entry hide the logo; every other page keeps it
        // visible.
        if (pageName == this.resources.getString(R.string.otherutility)) {
            findViewById<ImageView>(R.id.bbpslogo).visibility = View.GONE
        }
        // The verify and recharge buttons share one listener class and differ only in the number
        // passed to it, 0 for verify and 1 for recharge.
        findViewById<Button>(R.id.npverify_btn).setOnClickListener(BillActionListener(this, 0))
        findViewById<Button>(R.id.nprecharge_btn).setOnClickListener(BillActionListener(this, 1))
    }
}
