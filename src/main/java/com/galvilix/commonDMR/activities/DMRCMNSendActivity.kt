/*
 * Runs the customer lookup screen for a money-transfer flow and the KYC and OTP dialogs it can
 * open. onCreate reads SPTP and isPayout from the intent's NavigationData and registers one
 * observer on the RequestSender response LiveData. When SPTP is "2", it also shows the bank
 * gateway spinner and requests the gateway list. Every request method first records its step in
 * apiCallType through requestStep, then sends a tagged string, because all replies arrive through
 * that single observer. The KYC and OTP dialogs are bottom sheets that read the main screen's
 * input and the mobileNo field. The three activity result launchers carry capture results back to
 * their handlers.
 */
package com.galvilix.commonDMR.activities

import alerts.LogoServiceCallback
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ScrollView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import binding.BillViews
import app.callbacks2.ActivityCallback2
import app.callbacks2.BillParserTask
import app.callbacks2.LiveDataObserver
import app.callbacks2.ParentLoadTask
import com.galvilix.R
import com.galvilix.activity.ParentActivity
import com.galvilix.customViews.CommonSpinnerView
import com.galvilix.customViews.SmartInputField
import androidx.activity.result.contract.ActivityResultContracts
import dialogs.BankSelectBinding
import app.beneficiary.ActivityValueSupplier
import app.beneficiary.CaptureResultHandler
import app.beneficiary.DmrSendClickHandler
import app.beneficiary.ServiceTypeSelector
import app.beneficiary.SpinnerVisibilityHandler
import app.data.RequestBuilder
import androidx.viewbinding.ViewBindings
import layouts.RelativeBannerBinding
import app.listeners.ClickDispatcher
import app.menu.ActionType
import app.menu.BiometricConfig
import app.menu.MemberSession
import app.model2.BankGateway
import app.model2.NavigationData
import androidx.activity.result.ActivityResultLauncher
import app.soap.ServiceType
import app.sms.RequestSender
import com.google.android.material.bottomsheet.BottomSheetDialog

class DMRCMNSendActivity : ParentActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @JvmField
    var navData: NavigationData? = null
    lateinit var binding: RelativeBannerBinding
    /**
     * lateinit, so reading it before any request has set a step throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiCallType: ActionType
    /**
     * A private alias that reads and writes apiCallType.
     */
    private var requestStep: ActionType
        get() = apiCallType
        set(value) {
            apiCallType = value
        }
    private var isPayout = false

    /**
     * Holds the most recent OTP dialog; showOtpDialog replaces it on every call.
     */
    @JvmField
    var cancelDialog: BottomSheetDialog? = null
    /**
     * Holds the most recent KYC dialog; showKycDialog replaces it on every call.
     */
    @JvmField
    var kycDialog: BottomSheetDialog? = null
    /**
     * Returns the same lazy instance as viewModel, creating it on the first call.
     */
    fun getViewModel(): RequestSender = viewModel.value

    private val viewModel: ViewModelLazy<RequestSender> =
        ViewModelLazy(
            RequestSender::class,
            ActivityValueSupplier(this, 1) as () -> ViewModelStore,
            ActivityValueSupplier(this, 0) as () -> ViewModelProvider.Factory,
            ActivityValueSupplier(this, 2) as () -> CreationExtras
        )
    @JvmField
    var sptp: String = ""
    @JvmField
    var encryptedKeyA = "mtDVz0PM/HvMAWSkCkjcxW+KhNWk2nfbUhfZwLl2faw="
    @JvmField
    var encryptedKeyB = "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw="
    @JvmField
    val itemList: ArrayList<BankGateway> = ArrayList<BankGateway>()
    /**
     * bankId, customerNo and mobileNo are cleared at the start of every customer login request.
     */
    @JvmField
    var bankId: String = ""
    @JvmField
    var customerNo: String = ""
    @JvmField
    var mobileNo: String = ""

    /**
     * Clears the previous customer's values, so details from an earlier lookup cannot carry into
     * this one. It then sends the entered number and the selected gateway value.
     */
    fun requestCustomerLogin() {
        bankId = ""
        customerNo = ""
        mobileNo = ""
        requestStep = ActionType.FETCH

        val customerNumber: String = binding.mobileInput.getText()
        val instName: String = binding.bankGateSpinner.getSelectedValue()
        val requestPayload = RequestBuilder.cmnCustomerLoginRequest(customerNumber, sptp, instName)

        viewModel.value.send(
            this,
            requestPayload,
            "DMRCMN_CustomerLogin",
            ServiceType.APP
        )
    }

    /**
     * Takes its values as parameters: sptp and customerNo shadow the fields of the same names.
     * Null pid or customerNo is written as "null".
     */
    fun requestEkyc(
        sptp: String, bankID: String, customerNo: String?,
        aadhaarNo: String, pid: String?, kycType: String
    ) {
        requestStep = ActionType.CHECK

        // BiometricConfig.statusText, errorText and infoText are sent in the LT, LG and GAC tags.
        val lat: String = BiometricConfig.statusText
        val lng: String = BiometricConfig.errorText
        val accuracy: String = BiometricConfig.infoText

        val ekycPayload =
            "<REQTYPE>" +
                    "DMRKYC" +
                    "</REQTYPE>" +
                    "<SPTP>" +
                    sptp +
                    "</SPTP>" +
                    "<BNKPP>" +
                    bankID +
                    "</BNKPP>" +
                    "<CUSTOMERNO>" +
                    customerNo +
                    "</CUSTOMERNO>" +
                    "<KYCTYP>" +
                    kycType +
                    "</KYCTYP>" +
                    "<PID>" +
                    pid +
                    "</PID>" +
                    "<ADRNO>" +
                    aadhaarNo +
                    "</ADRNO>" +
                    "<LT>" +
                    lat +
                    "</LT>" +
                    "<LG>" +
                    lng +
                    "</LG>" +
                    "<GAC>" +
                    accuracy +
                    "</GAC>"

        viewModel.value.send(
            this,
            ekycPayload,
            "DMRCMN_CustomerEKYC",
            ServiceType.APP
        )
    }

    /**
     * Reads the customer number and gateway from the main screen, not from any open dialog.
     */
    fun requestResendOtp() {
        requestStep = ActionType.RESEND

        val bankGate: String = binding.bankGateSpinner.getSelectedValue()
        val customerNo: String = binding.mobileInput.getText()

        val lat: String = BiometricConfig.statusText
        val lng: String = BiometricConfig.errorText
        val accuracy: String = BiometricConfig.infoText

        val otpPayload =
            "<REQTYPE>" +
                    "DMRCO" +
                    "</REQTYPE>" +
                    "<SPTP>" +
                    sptp +
                    "</SPTP>" +
                    "<BNKPP>" +
                    bankGate +
                    "</BNKPP>" +
                    "<CM>" +
                    customerNo +
                    "</CM>" +
                    "<LT>" +
                    lat +
                    "</LT>" +
                    "<LG>" +
                    lng +
                    "</LG>" +
                    "<GAC>" +
                    accuracy +
                    "</GAC>"

        viewModel.value.send(
            this,
            otpPayload,
            "DMRCMN_ResendCOTP",
            ServiceType.APP
        )
    }

    /**
     * Builds a new dialog and binding on each call, so the fields start fresh every time.
     */
    fun showKycDialog() {
        val dialogBinding =
            BankSelectBinding.inflate(layoutInflater)
        val authModeSpinner: CommonSpinnerView = dialogBinding.authModeSpinner
        val deviceSpinner: CommonSpinnerView = dialogBinding.deviceSpinner
        val mobileField: SmartInputField = dialogBinding.mobileField

        kycDialog = null
        kycDialog =
            BottomSheetDialog(this)

        kycDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        kycDialog?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        kycDialog?.setContentView(dialogBinding.dialogRoot)

        // Copies the number typed on the main screen into the dialog.
        dialogBinding.customerNoField.setText(binding.mobileInput.getText())
        mobileField.setText(mobileNo)
        // The field can be edited only when no mobile number is known. An empty mobileNo leaves it
        // open; a stored one fills it and locks it.
        mobileField.setEnabled(mobileNo.isEmpty())

        // Each spinner gets parallel lists of display names and values, with no default selection.
        deviceSpinner.setOptions(
            BiometricConfig.deviceNames.toCollection(ArrayList()),
            BiometricConfig.devicePackages.toCollection(ArrayList()), ""
        )
        authModeSpinner.setOptions(
            BiometricConfig.authModeNames.toCollection(ArrayList()),
            BiometricConfig.authModeCodes.toCollection(ArrayList()), ""
        )

        authModeSpinner.setOnItemSelectedListener(
            SpinnerVisibilityHandler(
                this,
                dialogBinding,
                0
            )
        )
        deviceSpinner.setOnItemSelectedListener(
            ServiceTypeSelector(
                this,
                0
            )
        )

        val submitButton = dialogBinding.submitButton

        // The submit handler receives both the dialog binding and this activity.
        submitButton.setOnClickListener(
            ClickDispatcher(
                4,
                BillParserTask(17, dialogBinding, this)
            )
        )

        val closeButton = dialogBinding.closeButton

        closeButton.setOnClickListener(
            ClickDispatcher(
                4,
                DmrSendClickHandler(this, 0)
            )
        )

        kycDialog?.show()
    }

    /**
     * The OTP sheet cannot be dismissed by the back action or by an outside touch. It closes only
     * through its cancel or confirm handlers.
     */
    fun showOtpDialog() {
        val dialogBinding =
            BillViews.inflate(
                layoutInflater
            )

        cancelDialog = null
        cancelDialog =
            BottomSheetDialog(this)

        cancelDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        cancelDialog?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        cancelDialog?.setContentView(dialogBinding.contentLayout)
        cancelDialog?.setCancelable(false)
        cancelDialog?.setCanceledOnTouchOutside(false)

        dialogBinding.customerField.setText(binding.mobileInput.getText())

        // The mobile field appears only for SPTP "2", and it follows the same
        // editable-only-when-empty rule as in the KYC dialog.
        if (sptp == "2") {
            dialogBinding.mobileField.visibility = View.VISIBLE

            dialogBinding.mobileField.setText(mobileNo)
            dialogBinding.mobileField.setEnabled(mobileNo.isEmpty())
        } else dialogBinding.mobileField.visibility = View.GONE

        // Address and city are prefilled from the shared MemberSession.
        val sessionInstance =
            MemberSession.instance
        dialogBinding.addressField.setText(sessionInstance.getFirmAddress2())
        dialogBinding.cityField.setText(sessionInstance.getFirmCity2())

        // alertHelper is set to this dialog's callback before the load task is launched.
        alertHelper = LogoServiceCallback(11, this, dialogBinding)

        launchInScope(
            ParentLoadTask(this, ActivityCallback2(this, dialogBinding, 2), 1)
        )

        // Pin code, city and address are written again after the load task is launched; city and
        // address repeat the values set above.
        dialogBinding.pinCodeField.setText(sessionInstance.getPinCode2())
        dialogBinding.cityField.setText(sessionInstance.getFirmCity2())
        dialogBinding.addressField.setText(sessionInstance.getFirmAddress2())

        dialogBinding.cancelButton.setOnClickListener(
            ClickDispatcher(
                4,
                DmrSendClickHandler(this, 1)
            )
        )

        dialogBinding.confirmButton.setOnClickListener(
            ClickDispatcher(
                4,
                BillParserTask(18, this, dialogBinding)
            )
        )

        cancelDialog?.show()
    }

    /**
     * The launchers are property initializers, so they register during construction.
     * registerForActivityResult must be called before the activity reaches STARTED. Each result
     * goes to the handler that reads it: the face capture's "response" (contactLauncher), the
     * fingerprint RD service's device info (bankLauncher) and its PID data (resultLauncher3).
     */
    @JvmField
    val resultLauncher3: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(
        ), CaptureResultHandler(this, 2)
    )

    @JvmField
    val contactLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(
        ), CaptureResultHandler(this, 0)
    )

    @JvmField
    val bankLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(
        ), CaptureResultHandler(this, 1)
    )

    /**
     * Binding must be done before any view is touched. navData must be read before sptp and
     * isPayout, and the observer must be registered before the gateway request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflate = layoutInflater.inflate(R.layout.activity_dmrcmnsend, null, false)
        // Each required view is looked up by ID, and a missing one throws a NullPointerException
        // naming the resource.
        val refundButton = ViewBindings.findChildViewById(inflate, R.id.btnRefund) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.btnRefund)
            )
        val reportButton = ViewBindings.findChildViewById(inflate, R.id.btnReport) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.btnReport)
            )
        val submitButton = ViewBindings.findChildViewById(inflate, R.id.btnSubmit) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.btnSubmit)
            )
        val mobileInput = ViewBindings.findChildViewById(inflate, R.id.etMobNo) as SmartInputField?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.etMobNo)
            )
        val bankGateSpinner = ViewBindings.findChildViewById(inflate, R.id.spBankGate) as CommonSpinnerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.spBankGate)
            )
        binding = RelativeBannerBinding(
            inflate as ScrollView,
            refundButton,
            reportButton,
            submitButton,
            mobileInput,
            bankGateSpinner, 4
        )
        setContentView(binding.root)

        // API 33 and later use the typed lookup; older versions use a safe cast. The navData!!
        // below throws if the extra is absent.
        navData =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra("NAV_DATA", NavigationData::class.java)
            else
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("NAV_DATA") as? NavigationData

        // An absent SPTP key becomes "null", which hides the gateway spinner. The isPayout cast
        // throws if the key is absent or not a Boolean.
        sptp = "" + navData!!.extraData["SPTP"]
        isPayout = navData!!.extraData["isPayout"] as Boolean
        setTitleBar("${navData?.title}")

        // A single observer for all replies; which step they belong to is held in apiCallType.
        viewModel.value.response.observe(
            this,
            LiveDataObserver(DmrSendClickHandler(this, 2), 27)
        )

        // Only SPTP "2" shows the gateway spinner and requests its list, with an empty BNKPP. Any
        // other value hides the spinner and sends nothing here.
        if (sptp == "2") {
            binding.bankGateSpinner.visibility = View.VISIBLE
            requestStep = ActionType.BANK
            val bankGatewayPayload =
                "<REQTYPE>" +
                        "DMRBGL" +
                        "</REQTYPE>" +
                        "<SPTP>" +
                        sptp +
                        "</SPTP>" +
                        "<BNKPP>" +
                        "" +
                        "</BNKPP>"

            viewModel.value.send(
                this,
                bankGatewayPayload,
                "DMRCMN_BankGatewayList",
                ServiceType.APP
            )
        } else binding.bankGateSpinner.visibility = View.GONE

        // Payout flows hide the refund button; all others show it.
        if (isPayout) binding.refundButton.visibility = View.GONE
        else binding.refundButton.visibility = View.VISIBLE

        binding.reportButton.setOnClickListener(
            ClickDispatcher(
                4,
                DmrSendClickHandler(this, 3)
            )
        )

        binding.refundButton.setOnClickListener(
            ClickDispatcher(
                4,
                DmrSendClickHandler(this, 4)
            )
        )

        binding.bankGateSpinner.setOnItemSelectedListener(
            ServiceTypeSelector(
                this,
                1
            )
        )

        binding.submitButton.setOnClickListener(
            ClickDispatcher(
                4,
                DmrSendClickHandler(this, 5)
            )
        )
    }
}
