/*
 * Runs a bottom sheet whose single layout holds five screens in a ViewFlipper: an onboarding form,
 * KYC type and device selection, a generate screen, a QR code with an expiry countdown, and a
 * mobile-number change form. onViewCreated binds every view, turns the "sheet_type" argument into
 * sheetType and calls showStep. showStep maps that type through StringBuilderUtil.sheetIndex to a
 * flipper child and wires that screen's listeners, and setSheetType lets outside code move to
 * another screen later. Listeners and ResponseHandler callbacks share the sheet's public fields,
 * such as qrData, the expiry values and transactionId, so each must be set before the screen that
 * reads it is shown. requestUpiKyc and requestTransactionReport build XML requests, encrypt them
 * and post them asynchronously, and onDestroyView cancels the countdown and clears the flow state.
 */
package app.nav

import android.app.DatePickerDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.data.ActiveTimerHolder
import app.data.ProgressDialogHelper
import app.data.QrCodeUtils
import app.data.RequestEncryptor
import app.dispatch.CallbackDispatcher
import app.dispatch.loadStates
import app.menu.BiometricConfig
import app.menu.MemberSession
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galvilix.R
import com.galvilix.customViews.CommonSpinnerView
import com.galvilix.customViews.SmartInputField
import com.galvilix.preference.AppDatabase
import kotlinx.coroutines.launch
import network.HttpClientFactory
import app.prefs.AppPrefsHolder
import text.StringBuilderUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The sheet opens fully expanded and ignores back presses and outside taps, so it closes only
 * through dismiss, which the close icon and closeSheet call.
 */
class UpiCollectSheet : BottomSheetDialogFragment() {
    /**
     * showStep picks which of the children, indices 0 to 4, is displayed; the field is nullable so
     * that onDestroyView can drop it.
     */
    var viewFlipper: ViewFlipper? = null

    /**
     * requestUpiKyc sends its selected value as the KYC type, so index 1 of showStep must have
     * filled it before a capture request.
     */
    var kycTypeSpinner: CommonSpinnerView? = null
    /**
     * Index 1 fills it with device names as labels and device packages as values.
     */
    @JvmField
    var deviceSpinner: CommonSpinnerView? = null
    var captureButton: Button? = null

    /**
     * The lateinit views are bound once in onViewCreated and, unlike the nullable view fields, are
     * not cleared in onDestroyView.
     */
    lateinit var oldMobileInput: SmartInputField
    lateinit var newMobileInput: SmartInputField
    lateinit var otpInput: SmartInputField
    lateinit var submitButton: Button
    lateinit var changeMobSubmitButton: Button
    lateinit var resetButton: Button
    lateinit var backView: TextView
    lateinit var changeMobButton: Button
    lateinit var reportRecycler: RecyclerView

    /**
     * These onboarding fields are prefilled from MemberSession at index 0 of showStep.
     */
    lateinit var firmNameInput: SmartInputField
    lateinit var firstNameInput: SmartInputField
    lateinit var lastNameInput: SmartInputField
    lateinit var onboardMobileInput: SmartInputField
    lateinit var emailInput: SmartInputField
    lateinit var genderSpinner: CommonSpinnerView
    lateinit var addressInput: SmartInputField
    lateinit var cityInput: SmartInputField
    lateinit var stateSpinner: CommonSpinnerView

    lateinit var pincodeInput: SmartInputField
    lateinit var aadhaarInput: SmartInputField
    lateinit var panNoInput: SmartInputField
    lateinit var panNameInput: SmartInputField
    /**
     * The date picker writes its result here as day-month-year, without zero padding.
     */
    lateinit var dobView: TextView

    lateinit var timerView: TextView
    lateinit var verifyTransView: TextView
    @JvmField
    var progressLayout: LinearLayout? = null
    @JvmField
    var mobileNumberView: TextView? = null
    @JvmField
    var amountView: TextView? = null
    @JvmField
    var qrCodeView: ImageView? = null

    var closeImage: ImageView? = null
    lateinit var generateNewButton: Button

    @JvmField
    var savedFirmName = ""
    @JvmField
    var savedFirstName = ""
    /**
     * This is the text encoded into the QR image at index 3, and it is read only when that step is
     * shown.
     */
    @JvmField
    var qrData = ""
    @JvmField
    var expiryTime = ""
    /**
     * Index 3 parses this with toLong and uses it, in seconds, as the upper bound of the
     * countdown.
     */
    @JvmField
    var expirySeconds = ""
    /**
     * This is the absolute expiry moment, parsed as yyyy-MM-dd HH:mm:ss at index 3.
     */
    @JvmField
    var expiryDate = ""
    /**
     * When non-empty, the QR screen shows this instead of the amount typed into amountInput.
     */
    @JvmField
    var amountOverride = ""

    /**
     * genderOptions and genderCodes are parallel by index, so "Female" is submitted as "F".
     */
    val genderOptions = arrayOf("Male", "Female", "Other")
    val genderCodes = arrayOf("M", "F", "O")

    /**
     * Holds the PID data from the latest requestUpiKyc call, and that call sends it as the PID
     * element.
     */
    var transactionId = ""
    @JvmField
    var pendingAmount = ""
    @JvmField
    var pendingKycType = ""
    @JvmField
    var pendingDevice  = ""

    /**
     * onViewCreated builds it around the operator DAO, and index 0 uses it to load the state list.
     */
    lateinit var repository: CallbackDispatcher
    /**
     * Outside code sets it through onResult; until then the onResult getter returns null.
     */
    lateinit var reportRepository: CallbackDispatcher
    /**
     * The callback to the activity, under the name ParentActivity sets it: it is reportRepository,
     * through which the sheet asks the KYC status again once onboarding or the KYC is done.
     */
    var onResult: CallbackDispatcher?
        get() = if (::reportRepository.isInitialized) reportRepository else null
        set(value) {
            reportRepository = value!!
        }

    @JvmField
    var amountInput: SmartInputField? = null
    @JvmField
    var mobileInput: SmartInputField? = null
    var generateButton: Button? = null
    /**
     * showStep switches on StringBuilderUtil.sheetIndex of this value, not on the raw value
     * itself.
     */
    var sheetType: Int = 0
        private set
    /**
     * The layout is inflated without attaching it, because the dialog hosts the returned view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_upi_collect, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is cancelled first, so no countdown keeps running for a sheet whose view is
        // gone.
        ActiveTimerHolder.cancel()
        qrData          = ""
        expiryTime      = ""
        expirySeconds   = ""
        expiryDate      = ""
        amountOverride  = ""
        pendingKycType  = ""
        pendingDevice   = ""
        transactionId   = ""
        pendingAmount   = ""
        // The nullable view references are dropped, while the lateinit views stay referenced until
        // the next onViewCreated rebinds them.
        viewFlipper = null
        kycTypeSpinner = null
        deviceSpinner = null
        captureButton = null
        mobileNumberView = null
        amountView = null
        qrCodeView = null
        progressLayout = null
        amountInput = null
        mobileInput = null
        generateButton = null
        closeImage = null
    }


    override fun getTheme(): Int = R.style.CustomBottomSheetTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The dispatcher is rebuilt each time the view is created.
        val dao = AppDatabase.getDatabase(requireActivity()).operatorDao
        repository = CallbackDispatcher(dao)
        viewFlipper = view.findViewById(R.id.viewFlipper)

        kycTypeSpinner           = view.findViewById(R.id.spinnerKycType)
        deviceSpinner            = view.findViewById(R.id.spinnerDevice)
        captureButton            = view.findViewById(R.id.btnCapture)

        submitButton            = view.findViewById(R.id.btnSubmit)
        oldMobileInput          = view.findViewById(R.id.etOldMobile)
        changeMobSubmitButton   = view.findViewById(R.id.btnChangeMobSubmit)
        backView                = view.findViewById(R.id.tvBack)
        newMobileInput          = view.findViewById(R.id.etNewMobile)
        otpInput                = view.findViewById(R.id.etOTP)
        resetButton             = view.findViewById(R.id.btnReset)
       changeMobButton          = view.findViewById(R.id.btnChangeMob)
        reportRecycler          = view.findViewById(R.id.rvReport)


        firmNameInput          = view.findViewById(R.id.etFirmName)
        firstNameInput          = view.findViewById(R.id.etFirstName)
        lastNameInput           = view.findViewById(R.id.etLastName)
        onboardMobileInput     = view.findViewById(R.id.etOnboardMobile)
        emailInput              = view.findViewById(R.id.etEmail)
        genderSpinner           = view.findViewById(R.id.spGender)
        addressInput            = view.findViewById(R.id.etAddress)
        cityInput               = view.findViewById(R.id.etCity)
        stateSpinner             = view.findViewById(R.id.sState)
        pincodeInput            = view.findViewById(R.id.etPincode)
        aadhaarInput            = view.findViewById(R.id.etAadhaar)
        panNoInput              = view.findViewById(R.id.etPanNo)
        panNameInput            = view.findViewById(R.id.etPanName)
        dobView                 = view.findViewById(R.id.tvDOB)

        timerView                = view.findViewById(R.id.txtTimer)
        verifyTransView          = view.findViewById(R.id.tvVerifyTrans)
        progressLayout           = view.findViewById(R.id.llTrnProgress)
        mobileNumberView         = view.findViewById(R.id.tvMobileNumber)
        amountView               = view.findViewById(R.id.tvAmount)
        qrCodeView               = view.findViewById(R.id.imgQrCode)
        closeImage                  = view.findViewById(R.id.ivClose)
        generateNewButton         = view.findViewById(R.id.btnGenerateNew)
        amountInput              = view.findViewById(R.id.etAmount)
        mobileInput              = view.findViewById(R.id.etMobile)
        generateButton           = view.findViewById(R.id.btnGenerate)


        // Because the dialog is made non-cancelable below, this icon is the only built-in way to
        // close it.
        closeImage!!.setOnClickListener { dismiss() }

        // The Calendar is taken once at view creation and never updated, so the picker always
        // opens on that day rather than on the last picked date.
        val calendar = Calendar.getInstance()
        dobView .setOnClickListener {
            val d = calendar.get(Calendar.DAY_OF_MONTH)
            val m = calendar.get(Calendar.MONTH)
            val y = calendar.get(Calendar.YEAR)

            DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
                val date = "$dayOfMonth-${month + 1}-$year"
                dobView .text = date
            }, y, m, d).show()
        }
        // Expanded and not cancelable
        val bottomSheetDialog = dialog as BottomSheetDialog?
        bottomSheetDialog?.let {
            // The settings are skipped when the dialog is not yet created.
            val behavior = it.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging the sheet down hides it instead of stopping at a
            // collapsed height.
            behavior.skipCollapsed = true
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
        }

        val bundle = arguments
        // With no arguments at all the type defaults to "KYC", but a bundle that lacks the key
        // yields null and the throw below.
        val typeName = if (bundle != null) bundle.getString("sheet_type") else "KYC"
        if (typeName == null) {
            throw NullPointerException("Name is null")
        }
        // The type names map to 1 through 5, so "QR" becomes 4; any other name stops view creation
        // with an IllegalArgumentException.
        sheetType = when (typeName) {
            "ONBOARD"      -> 1
            "KYC"          -> 2
            "INPUT"        -> 3
            "QR"           -> 4
            "CHANGE_MOB"   -> 5
            else           -> throw IllegalArgumentException(
                "No enum constant com.galvilix.upiCollectDialog.UPICollectBottomSheet.BottomSheetType.$typeName"
            )
        }

        // The screen is chosen only after every view above is bound, because showStep dereferences
        // them.
        showStep(sheetType)
    }

    /**
     * Formats today's date as dd/MM/yyyy in the default locale.
     */
    fun getCurrentDate(): String {
        return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Calendar.getInstance().time)
    }

    fun requestUpiKyc(pidData: String) {
        // The PID is stored before the connectivity check, so it is kept even when nothing is
        // sent.
        transactionId = pidData
        try {
            // "connectivity" is the platform's connectivity service name, and the code counts as
            // online only when the active network reports the INTERNET capability.
            val manager = requireActivity().getSystemService("connectivity") as ConnectivityManager
            val activeNetwork = manager.activeNetwork
            var connected = false
            if (activeNetwork != null) {
                val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities != null) {
                    connected = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
            }
            // When offline the method returns without sending anything and without a message.
            if (connected) {
                ProgressDialogHelper.showProgress(requireActivity())
                // AppPrefsHolder.config must already be initialized; if it is not, the exception
                // falls into the catch below, which only prints it.
                val userStore = AppPrefsHolder.config ?: throw IllegalStateException("Call init() first")
                val builder = StringBuilder("<MRREQ><REQTYPE>NPPUK</REQTYPE><MOBILENO>")
                    .append(userStore.preferences.getString("key_username", ""))
                    .append("</MOBILENO><SMSPWD>")
                val passStore = AppPrefsHolder.config ?: throw IllegalStateException("Call init() first")
                // The XML carries the stored username, the SMS password, the PID, the chosen KYC
                // type and three BiometricConfig values, and it is encrypted under the name given
                // as the second argument.
                val request = RequestEncryptor.encrypt(
                    builder.append(passStore.preferences.getString("key_sms_pass", ""))
                        .append("</SMSPWD><PID>").append(transactionId).append("</PID><KYCTYP>")
                        .append(kycTypeSpinner!!.getSelectedValue())
                        .append("</KYCTYP><LT>").append(BiometricConfig.statusText).append("</LT><LG>")
                        .append(BiometricConfig.errorText).append("</LG><GAC>")
                        .append(BiometricConfig.infoText).append("</GAC></MRREQ>").toString(),
                    "NPP_UPIATMKYC"
                )
                val requestBuilder = HttpClientFactory.post("https://api.merchant-gateway.example/mRechargeWSA/AppService.asmx")
                requestBuilder.contentType = "application/soap+xml"
                requestBuilder.body = request.toByteArray()
                requestBuilder.priority = 3
                // The call is asynchronous, so its result arrives in ResponseHandler(7, this)
                // rather than here.
                requestBuilder.build().enqueue(ResponseHandler(7, this))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each branch sets the flipper child and attaches that screen's listeners, so calling it again
     * for the same step replaces the listeners.
     */
    private fun showStep(step: Int) {
        when (StringBuilderUtil.sheetIndex(step)) {
            1 -> {
                viewFlipper!!.displayedChild = 1

                // The options are copied into new lists, so the spinner holds its own copies of
                // the BiometricConfig lists.
                kycTypeSpinner!!.setOptions(
                    ArrayList(BiometricConfig.authModeNames),
                    ArrayList(BiometricConfig.authModeCodes),
                    ""
                )
                kycTypeSpinner!!.setOnItemSelectedListener(StateUpdater(this,0))
                // Selecting position 0 makes the first auth mode the default KYC type.
                kycTypeSpinner!!.setDefaultSelection(0)

                deviceSpinner!!.setOptions(
                    ArrayList(BiometricConfig.deviceNames),
                    ArrayList(BiometricConfig.devicePackages),
                    ""
                )
                deviceSpinner!!.setOnItemSelectedListener(StateUpdater(this,1))

                captureButton!!.setOnClickListener(OnboardClickListener(this,5))

            }
            2 -> {
                viewFlipper!!.displayedChild = 2
                generateButton!!.setOnClickListener(OnboardClickListener(this,6))
            }
            3 -> {
                // The shared ResponseHandler instance is pointed at this sheet before the QR
                // screen is shown.
                ResponseHandler.INSTANCE.host = this
                viewFlipper!!.displayedChild = 3
                mobileNumberView!!.text ="+91 ${mobileInput!!.getText().toString().trim()}"
                // A non-empty amountOverride wins; otherwise the typed amount is shown after the
                // rupee sign.
                amountView!!.text ="\u20b9${amountOverride.ifEmpty { amountInput!!.getText() }}"

                val ctx = requireActivity()
                val qrText = qrData
                var bitmap: Bitmap? = null
                try {
                    // If encoding returns null or throws, bitmap stays null and the toast below is
                    // shown instead of an image.
                    var qrBitmap = QrCodeUtils.encode(qrText)
                    if (qrBitmap != null) {
                        val logo = QrCodeUtils.logo(ctx)
                        if (logo != null) {
                            // Center the logo on a mutable copy of the QR code
                            val offset = (qrBitmap.width - logo.width) / 2
                            // The bitmap is copied as mutable, because a Canvas can draw only into
                            // a mutable bitmap.
                            qrBitmap = qrBitmap.copy(qrBitmap.config, true)
                            val canvas = Canvas(qrBitmap)
                            val position = offset.toFloat()
                            canvas.drawBitmap(logo, position, position, null)
                        }
                        bitmap = qrBitmap
                    }
                } catch (e: Exception) { e.printStackTrace() }

                // show timer, hide progress
                progressLayout!!.visibility = View.GONE
                timerView.visibility      = View.VISIBLE

                if (bitmap != null) {
                    qrCodeView!!.visibility = View.VISIBLE
                    qrCodeView!!.setImageBitmap(bitmap)
                } else {
                    Toast.makeText(requireActivity(), "Failed to generate QR Code", Toast.LENGTH_SHORT).show()
                }

                val expiry = expiryDate
                // expirySeconds must hold a whole number when this step runs, because it is parsed
                // before the try below.
                val seconds = expirySeconds.toLong()
                val view = timerView
                val handler = ResponseHandler(6, this)
                // Any earlier countdown is cancelled, so only the latest QR code is being timed.
                ActiveTimerHolder.cancel()
                try {
                    // A string that does not match the pattern throws, and the catch resets the
                    // handler.
                    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(expiry)
                    if (date == null) {
                        handler.reset()
                    } else {
                        // remaining is the number of milliseconds from now until the expiry
                        // moment.
                        val remaining = date.time - System.currentTimeMillis()
                        if (remaining <= 0L) {
                            view.text = "Expired"
                            handler.reset()
                        } else {
                            // Count down no longer than the allowed seconds
                            val limit = seconds * 1000L
                            // The countdown runs for the smaller of the two values: expirySeconds
                            // "300" with the expiry two minutes away gives a limit of 300000 and a
                            // remaining time of 120000, so it counts down 120000 ms.
                            val duration = if (limit > remaining) remaining else limit
                            val timer = QrExpiryTimer(duration, view, handler, date)
                            // The timer is kept in ActiveTimerHolder so that onDestroyView and the
                            // next QR display can cancel it.
                            ActiveTimerHolder.timer = timer
                            timer.start()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    handler.reset()
                }

                generateNewButton.setOnClickListener(ClickAction(1,this))
            }
            4 -> {
                viewFlipper!!.displayedChild = 4

                // The old number is copied from the onboarding mobile field, which index 0 fills
                // from MemberSession.
                oldMobileInput.setText("${onboardMobileInput.getText().toString().trim()}")
                backView.setOnClickListener(ClickAction(0,this))
                changeMobSubmitButton.setOnClickListener(OnboardClickListener(this,3))
                resetButton.setOnClickListener(OnboardClickListener(this,4))
            }
            0 -> {
                // The onboarding form is prefilled from the current MemberSession values each time
                // this step is shown.
                val firmEntity = MemberSession.instance
                firmNameInput .setText("${firmEntity.firmName2}")
                firstNameInput .setText("${firmEntity.fName}")
                lastNameInput .setText("${firmEntity.lName}")
                onboardMobileInput .setText("${firmEntity.mobNo2}")
                emailInput .setText("${firmEntity.firmEmail}")
                addressInput .setText("${firmEntity.firmAddress2}")
                cityInput .setText("${firmEntity.firmCity2}")
                pincodeInput .setText("${firmEntity.pinCode2}")
                aadhaarInput .setText("${firmEntity.aadhaarNo}")
                panNoInput .setText("${firmEntity.panCarNo}")

                val dispatcher = repository
                val host = requireActivity()
                val stateCallback = StateListCallback(1, this)
                // The load runs in the activity's lifecycleScope, so it is cancelled with the
                // activity rather than with this sheet's view.
                host.lifecycleScope.launch {
                    dispatcher.loadStates(stateCallback)
                }

                genderSpinner.setOptions(
                    ArrayList(listOf(*genderOptions)),
                    ArrayList(listOf(*genderCodes)),
                    ""
                )
                // Position 0 makes "Male", with code "M", the default.
                genderSpinner.setDefaultSelection(0)

                viewFlipper!!.displayedChild = 0
                submitButton.setOnClickListener(OnboardClickListener(this,1))
                changeMobButton.setOnClickListener(OnboardClickListener(this,2))
            }
        }
    }

    /**
     * It skips the argument parsing of onViewCreated, and it can run only after onViewCreated has
     * bound the views that showStep uses.
     */
    fun setSheetType(type: Int) {
        sheetType = type
        showStep(type)
    }

    /**
     * Closes the sheet; onDestroyView then stops the QR countdown and clears its state.
     */
    fun closeSheet() {
        dismiss()
    }

    companion object {
        @JvmStatic
        fun requestTransactionReport(sheet: UpiCollectSheet, fromDate: String, toDate: String) {
            try {
                val manager = sheet.requireActivity().getSystemService("connectivity") as ConnectivityManager
                val activeNetwork = manager.activeNetwork
                var connected = false
                if (activeNetwork != null) {
                    val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                    if (networkCapabilities != null) {
                        connected = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    }
                }
                if (connected) {
                    ProgressDialogHelper.showProgress(sheet.requireActivity())
                    val userStore = AppPrefsHolder.config ?: throw IllegalStateException("Call init() first")
                    val builder = StringBuilder("<MRREQ><REQTYPE>NPUATRP</REQTYPE><MOBILENO>")
                        .append(userStore.preferences.getString("key_username", ""))
                        .append("</MOBILENO><SMSPWD>")
                    val passStore = AppPrefsHolder.config ?: throw IllegalStateException("Call init() first")
                    // ST, TRNID and CMNO are sent empty, so the report is filtered only by the
                    // date range.
                    val request = RequestEncryptor.encrypt(
                        builder.append(passStore.preferences.getString("key_sms_pass", ""))
                            .append("</SMSPWD><FDT>").append(fromDate).append("</FDT><TDT>").append(toDate)
                            .append("</TDT><ST></ST><TRNID></TRNID><CMNO></CMNO></MRREQ>").toString(),
                        "NPP_UPIATMTransactionReport"
                    )
                    val requestBuilder = HttpClientFactory.post("https://api.merchant-gateway.example/mRechargeWSA/AppService.asmx")
                    requestBuilder.contentType = "application/soap+xml"
                    requestBuilder.body = request.toByteArray()
                    requestBuilder.priority = 3
                    // The response is handled asynchronously by ResponseHandler(5, sheet).
                    requestBuilder.build().enqueue(ResponseHandler(5, sheet))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
