/*
 * Handles taps on a bottom sheet's buttons. Each listener instance carries one action code that
 * picks what a tap does: switch sheet type, launch a biometric capture app, submit merchant
 * onboarding, start or confirm a mobile number change, close, reset the OTP step, or request a QR.
 * Each network branch checks the sheet's inputs in order and stops at the first gap, then requires
 * an internet-capable network and shows a progress dialog. It then builds an XML request with the
 * values stored under key_username and key_sms_pass, encrypts it with RequestEncryptor under a
 * per-operation name, and posts it through HttpClientFactory to a ResponseHandler bound to the
 * same sheet. The number-change flow relies on state kept on the sheet: the OTP field's visibility
 * picks initiate or confirm, and savedFirmName and savedFirstName carry values into the confirm
 * request.
 */
package app.nav

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import app.prefs.AppPrefsHolder
import app.data.AppInstallChecker
import app.data.ProgressDialogHelper
import app.data.RequestEncryptor
import app.menu.BiometricConfig
import network.HttpClientFactory
import app.report.DialogHelper
import com.galvilix.activity.ParentActivity

/**
 * Binds one action code to one sheet. The code is fixed at construction, so each button needs its
 * own instance. Codes 0 to 5 have their own branches in onClick, and every other value falls to
 * the QR branch.
 */
class OnboardClickListener(
    val sheet: UpiCollectSheet,
    val action: Int
) : View.OnClickListener {

    /**
     * Dispatches on action. Validation failures appear as field errors or status dialogs, while
     * exceptions thrown inside the try blocks are printed and not rethrown.
     */
    override fun onClick(v: View) {
        when (action) {

            // switch to sheet type 5
            2 -> {
                sheet.setSheetType(5)
            }

            // launch the face or fingerprint RD service
            5 -> {
                // Without a validated KYC type the tap does nothing. For example, position 0 with
                // no validated device also does nothing, while any other position proceeds whether
                // or not a device is chosen.
                if (sheet.kycTypeSpinner!!.validatedValue != null) {
                    if (sheet.kycTypeSpinner!!.selectedPosition != 0 || sheet.deviceSpinner!!.validatedValue != null) {
                        // position 0 uses the selected fingerprint RD service, any other position the face RD app
                        val packageName = if (sheet.kycTypeSpinner!!.selectedPosition == 0) sheet.pendingAmount else null
                        // Precondition: the sheet must be hosted by ParentActivity. This cast sits
                        // outside the try, so any other host makes it throw out of onClick.
                        val activity = sheet.requireActivity() as ParentActivity

                        try {
                            if (packageName == null) {
                                // checkApp gates the launch; when it returns false, no intent is
                                // sent.
                                if (AppInstallChecker.checkApp(activity, "in.gov.uidai.facerd", "Face RD APP")) {
                                    val intent = Intent("in.gov.uidai.rdservice.face.CAPTURE")
                                    intent.setPackage("in.gov.uidai.facerd")
                                    // The capture request text comes from the activity's
                                    // buildPidOptions, and the outcome is delivered to
                                    // permissionLauncher rather than handled in this listener.
                                    intent.putExtra("request", activity.buildPidOptions())
                                    activity.permissionLauncher.launch(intent)
                                }
                            } else {
                                if (AppInstallChecker.checkApp(activity, packageName, "Finger RD APP")) {
                                    // Both values checked here live on the activity's
                                    // biometricSheet and must be non-empty before the fingerprint
                                    // app is queried. An empty one ends the tap with a dialog and
                                    // nothing is launched.
                                    if (activity.biometricSheet!!.pendingKycType.isEmpty()) {
                                        DialogHelper.showStatusDialog(2, activity, "Required Value Missing!", "WADH value not found, please try again")
                                        return
                                    }

                                    // pendingInput is written between the two checks, so it
                                    // already holds the package name even when the second check
                                    // fails.
                                    activity.pendingInput = packageName

                                    if (activity.biometricSheet!!.pendingDevice.isEmpty()) {
                                        DialogHelper.showStatusDialog(2, activity, "Required Value Missing!", "Ref Key not found, please try again")
                                        return
                                    }

                                    // Only the INFO action is sent, addressed to the chosen
                                    // package; its result goes to documentLauncher, not back to
                                    // this listener.
                                    val intent = Intent("in.gov.uidai.rdservice.fp.INFO")
                                    intent.setPackage(packageName)
                                    activity.documentLauncher.launch(intent)
                                }
                            }
                        } catch (e: Exception) {
                            // Catches failures from the checks and launches, for example no
                            // activity being able to handle an intent. The exception message is
                            // shown as it is.
                            e.printStackTrace()
                            DialogHelper.showStatusDialog(2, activity, "Exception!", "" + e.message)
                        }
                    }
                }
            }

            // merchant onboarding
            1 -> {
                // Required text fields are checked in screen order, and only the first empty one
                // gets an error and focus. Trimming means spaces alone count as empty, and later
                // fields are not checked on that tap.
                if (sheet.firmNameInput.text.toString().trim().isEmpty()) {
                    sheet.firmNameInput.error = "Please fill the required details"
                    sheet.firmNameInput.requestFocus()
                } else if (sheet.firstNameInput.text.toString().trim().isEmpty()) {
                    sheet.firstNameInput.error = "Please fill the required details"
                    sheet.firstNameInput.requestFocus()
                } else if (sheet.lastNameInput.text.toString().trim().isEmpty()) {
                    sheet.lastNameInput.error = "Please fill the required details"
                    sheet.lastNameInput.requestFocus()
                } else if (sheet.onboardMobileInput.text.toString().trim().isEmpty()) {
                    sheet.onboardMobileInput.error = "Please fill the required details"
                    sheet.onboardMobileInput.requestFocus()
                } else if (sheet.emailInput.text.toString().trim().isEmpty()) {
                    sheet.emailInput.error = "Please fill the required details"
                    sheet.emailInput.requestFocus()
                } else if (sheet.genderSpinner.validatedValue != null) {

                    // This part runs only when the gender spinner has a validated value; otherwise
                    // the tap ends without a request. From here each gap returns early instead of
                    // using the else-if chain above.
                    if (sheet.addressInput.text.toString().trim().isEmpty()) {
                        sheet.addressInput.error = "Please fill the required details"
                        sheet.addressInput.requestFocus()
                        return
                    }
                    if (sheet.cityInput.text.toString().trim().isEmpty()) {
                        sheet.cityInput.error = "Please fill the required details"
                        sheet.cityInput.requestFocus()
                        return
                    }
                    if (sheet.pincodeInput.text.toString().trim().isEmpty()) {
                        sheet.pincodeInput.error = "Please fill the required details"
                        sheet.pincodeInput.requestFocus()
                        return
                    }
                    if (sheet.aadhaarInput.text.toString().trim().isEmpty()) {
                        sheet.aadhaarInput.error = "Please fill the required details"
                        sheet.aadhaarInput.requestFocus()
                        return
                    }
                    if (sheet.panNoInput.text.toString().trim().isEmpty()) {
                        sheet.panNoInput.error = "Please fill the required details"
                        sheet.panNoInput.requestFocus()
                        return
                    }
                    if (sheet.panNameInput.text.toString().trim().isEmpty()) {
                        sheet.panNameInput.error = "Please fill the required details"
                        sheet.panNameInput.requestFocus()
                        return
                    }
                    // A missing state selection returns without any message from this listener.
                    if (sheet.stateSpinner.validatedValue == null) return

                    // dobView gets no field error; an empty date is reported in a dialog instead.
                    val fPanDOB = sheet.dobView.text.toString().trim()
                    if (fPanDOB.isEmpty()) {
                        DialogHelper.showStatusDialog(2, sheet.requireContext(), "Require Field!", "Please select date of birth as per pan")
                        return
                    }

                    try {
                        // A missing active network, missing capabilities or no internet capability
                        // all give false. The branch then ends silently, with no progress dialog
                        // and no request.
                        val cm = sheet.requireContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
                        val net = cm.activeNetwork
                        val caps = if (net != null) cm.getNetworkCapabilities(net) else null
                        val isConnected = caps?.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

                        if (isConnected) {
                            ProgressDialogHelper.showProgress(sheet.requireContext())
                            // Typed text goes through escapeXml before being joined into the XML,
                            // while spinner values, stored preferences and BiometricConfig values
                            // are inserted as they are. checkNotNull throws IllegalStateException
                            // if AppPrefsHolder.config is unset, and the catch below only prints
                            // it. A missing preference key yields an empty element, because
                            // getString falls back to "".
                            val encText = RequestEncryptor.encrypt(
                                "<MRREQ><REQTYPE>NPPUAMO</REQTYPE>" +
                                        "<MOBILENO>" + checkNotNull(AppPrefsHolder.config) { "Call init() first" }.preferences.getString("key_username", "") + "</MOBILENO>" +
                                        "<SMSPWD>" + checkNotNull(AppPrefsHolder.config) { "Call init() first" }.preferences.getString("key_sms_pass", "") + "</SMSPWD>" +
                                        "<FNAME>" + escapeXml(sheet.firstNameInput.text.toString().trim()) + "</FNAME>" +
                                        "<LNAME>" + escapeXml(sheet.lastNameInput.text.toString().trim()) + "</LNAME>" +
                                        "<GEN>" + sheet.genderSpinner.validatedValue + "</GEN>" +
                                        "<MNO>" + escapeXml(sheet.onboardMobileInput.text.toString().trim()) + "</MNO>" +
                                        "<FRNM>" + escapeXml(sheet.firmNameInput.text.toString().trim()) + "</FRNM>" +
                                        "<ADD>" + escapeXml(sheet.addressInput.text.toString().trim()) + "</ADD>" +
                                        "<STTID>" + sheet.stateSpinner.validatedValue + "</STTID>" +
                                        "<CITY>" + escapeXml(sheet.cityInput.text.toString().trim()) + "</CITY>" +
                                        "<PCODE>" + escapeXml(sheet.pincodeInput.text.toString().trim()) + "</PCODE>" +
                                        "<ANO>" + escapeXml(sheet.aadhaarInput.text.toString().trim()) + "</ANO>" +
                                        "<PAN>" + escapeXml(sheet.panNoInput.text.toString().trim()) + "</PAN>" +
                                        "<PANNM>" + escapeXml(sheet.panNameInput.text.toString().trim()) + "</PANNM>" +
                                        "<PANDOB>" + escapeXml(sheet.dobView.text.toString().trim()) + "</PANDOB>" +
                                        "<EML>" + escapeXml(sheet.emailInput.text.toString().trim()) + "</EML>" +
                                        "<LT>" + BiometricConfig.statusText + "</LT>" +
                                        "<LG>" + BiometricConfig.errorText + "</LG>" +
                                        "<GAC>" + BiometricConfig.infoText + "</GAC>" +
                                        "</MRREQ>", "NPP_UPIATMMerchantOnboard"
                            )

                            // The encrypted text is sent as body bytes from toByteArray, which
                            // encodes as UTF-8 by default in Kotlin. Code 1 marks the reply as the
                            // onboarding reply.
                            HttpClientFactory.post("https://www.merchant-gateway.example/mRechargeWSA/AppService.asmx").apply {
                                contentType = "application/soap+xml"
                                body = encText.toByteArray()
                                // The first argument to
                                // ResponseHandler selects how the reply is handled: 1 for
                                // onboarding, 2 for the change-number start, 3 for the confirm,
                                // and 4 for QR.
                                priority = 3
                            }.build().enqueue(ResponseHandler(1, sheet))
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }

            // change mobile number: initiate, or confirm with OTP
            3 -> {
                // Both numbers must be exactly 10 characters after trimming. Length alone decides
                // here, so 9 or 11 characters fail and any 10 pass. Unlike the onboarding branch,
                // errors are set without moving focus.
                if (sheet.oldMobileInput.text.toString().trim().isEmpty()) {
                    sheet.oldMobileInput.error = "Please enter Old Mobile No. Linked With PAN"
                } else if (sheet.oldMobileInput.text.toString().trim().length != 10) {
                    sheet.oldMobileInput.error = "Please enter valid Old Mobile No. Linked With PAN"
                } else if (sheet.newMobileInput.text.toString().trim().isEmpty()) {
                    sheet.newMobileInput.error = "Please enter New Mobile No. Linked With Aadhaar"
                } else if (sheet.newMobileInput.text.toString().trim().length != 10) {
                    sheet.newMobileInput.error = "Please enter valid New Mobile No. Linked With Aadhaar"
                } else {
                    // A visible OTP field selects the confirm request, which needs a non-empty
                    // OTP. A hidden field selects the initiate request.
                    if (sheet.otpInput.visibility == View.VISIBLE) {
                        if (sheet.otpInput.text.toString().trim().isEmpty()) {
                            sheet.otpInput.error = "Please enter OTP"
                        } else {
                            try {
                                // Same connectivity rule as onboarding: without an
                                // internet-capable active network, the tap sends nothing and shows
                                // nothing.
                                val isConnected = run {
                                    val cm = sheet.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                    val net = cm.activeNetwork
                                    val caps = if (net != null) cm.getNetworkCapabilities(net) else null
                                    caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                                }

                                if (isConnected) {
                                    ProgressDialogHelper.showProgress(sheet.requireContext())

                                    // Besides the OTP, the confirm request carries savedFirmName
                                    // as REFKEY and savedFirstName as HASH, without escaping. Both
                                    // are emptied before every initiate request, and savedFirmName
                                    // also by the reset action, so they must be filled again on
                                    // the sheet before a confirm carries anything.
                                    val enctext = RequestEncryptor.encrypt(
                                        "<MRREQ><REQTYPE>NPPUACM</REQTYPE>" +
                                                "<MOBILENO>" + checkNotNull(AppPrefsHolder.config) { "Call init() first" }.preferences.getString("key_username", "") + "</MOBILENO>" +
                                                "<SMSPWD>" + checkNotNull(AppPrefsHolder.config) { "Call init() first" }.preferences.getString("key_sms_pass", "") + "</SMSPWD>" +
                                                "<NMNO>" + escapeXml(sheet.newMobileInput.text.toString().trim()) + "</NMNO>" +
                                                "<OMNO>" + escapeXml(sheet.oldMobileInput.text.toString().trim()) + "</OMNO>" +
                                                "<REFKEY>" + sheet.savedFirmName + "</REFKEY>" +
                                                "<OTP>" + escapeXml(sheet.otpInput.text.toString().trim()) + "</OTP>" +
                                                "<HASH>" + sheet.savedFirstName + "</HASH>" +
                                                "<LAT>" + BiometricConfig.statusText + "</LAT>" +
                                                "<LONG>" + BiometricConfig.errorText + "</LONG></MRREQ>", "NPP_UPIATMChangeMobileNo"
                                    )

                                    HttpClientFactory.post("https://www.merchant-gateway.example/mRechargeWSA/AppService.asmx").apply {
                                        contentType = "application/soap+xml"
                                        body = enctext.toByteArray()
                                        priority = 3
                                    }.build().enqueue(ResponseHandler(3, sheet))
                                }
                            } catch (e: Exception) { e.printStackTrace() }
                        }
                    } else {
                        // Clearing both before initiating keeps values from an earlier attempt out
                        // of a later confirm.
                        sheet.savedFirmName = ""
                        sheet.savedFirstName = ""

                        try {
                            val isConnected = run {
                                val cm = sheet.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                val net = cm.activeNetwork
                                val caps = if (net != null) cm.getNetworkCapabilities(net) else null
                                caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                            }

                            if (isConnected) {
                                ProgressDialogHelper.showProgress(sheet.requireContext())

                                // The initiate request carries only the two numbers and the
                                // BiometricConfig values, with no OTP, REFKEY or HASH. Its reply
                                // goes to ResponseHandler with code 2.
                                val enctext = RequestEncryptor.encrypt(
                                    "<MRREQ><REQTYPE>NPPUACMI</REQTYPE>" +
                                            "<MOBILENO>" + checkNotNull(AppPrefsHolder.config) { "Call init() first" }.preferences.getString("key_username", "") + "</MOBILENO>" +
                                            "<SMSPWD>" + checkNotNull(AppPrefsHolder.config) { "Call init() first" }.preferences.getString("key_sms_pass", "") + "</SMSPWD>" +
                                            "<NMNO>" + escapeXml(sheet.newMobileInput.text.toString().trim()) + "</NMNO>" +
                                            "<OMNO>" + escapeXml(sheet.oldMobileInput.text.toString().trim()) + "</OMNO>" +
                                            "<LAT>" + BiometricConfig.statusText + "</LAT>" +
                                            "<LONG>" + BiometricConfig.errorText + "</LONG></MRREQ>", "NPP_UPIATMChangeMNoInitiate"
                                )

                                HttpClientFactory.post("https://www.merchant-gateway.example/mRechargeWSA/AppService.asmx").apply {
                                    contentType = "application/soap+xml"
                                    body = enctext.toByteArray()
                                    priority = 3
                                }.build().enqueue(ResponseHandler(2, sheet))
                            }
                        } catch (e: Exception) { e.printStackTrace() }
                    }
                }
            }

            // close, asking first unless the sheet is of type 3
            0 -> if (sheet.sheetType != 3) {
                // Every sheet type except 3 asks for confirmation first, and the answer goes to a
                // RetryCallback built with the sheet and 3. Type 3 closes at once.
                DialogHelper.showConfirmDialog(sheet.requireContext(), "Are you sure, you want to discard the changes?", false,
                    RetryCallback(sheet, 3))
            } else sheet.closeSheet()

            // reset the OTP step
            4 -> {
                // Hiding the OTP field makes the next change-number tap take the initiate branch
                // again, and re-enabling both number fields lets them be edited. Only
                // savedFirmName is cleared here; savedFirstName stays until the next initiate.
                sheet.otpInput.visibility = View.GONE
                sheet.resetButton.visibility = View.GONE

                sheet.savedFirmName = ""
                sheet.newMobileInput.isEnabled = true
                sheet.oldMobileInput.isEnabled = true
            }

            // generate QR
            else -> {
                // The mobile input is validated first, and && skips the amount validation when the
                // mobile check fails.
                if (sheet.mobileInput!!.validate(true) && sheet.amountInput!!.validate(true)) {
                    try {
                        val amountValue = sheet.amountInput!!.text.toString().trim().toDouble()

                        if (amountValue > 5000) {
                            DialogHelper.showStatusDialog(2, sheet.requireContext(), "Require Field!", "The maximum QR limit is ₹5,000")
                            return
                        }

                        if (amountValue < 100) {
                            DialogHelper.showStatusDialog(2, sheet.requireContext(), "Require Field!", "The minimum QR limit is ₹100")
                            return
                        }

                        if (amountValue % 100 != 0.0) {
                            DialogHelper.showStatusDialog(2, sheet.requireContext(), "Require Field!", "Transaction allowed such as ₹100, ₹300, ₹1,500, ₹3,000, etc. Custom amounts like ₹210, ₹250, ₹1,230, or any other non-supported values are not allowed.")
                            return
                        }

                    } catch (ex: Exception) {
                        DialogHelper.showStatusDialog(2, sheet.requireContext(), "Exception!", "" + ex.message)

                        ex.printStackTrace()
                        return
                    }

                    // Both values are read again as untrimmed text, and escapeXml is applied to
                    // them when the request is built.
                    val mobileNo = sheet.mobileInput!!.text.toString()
                    val amount = sheet.amountInput!!.text.toString()
                    try {
                        // Same connectivity rule as the other branches: offline, nothing is sent
                        // and no progress dialog appears.
                        val isConnected: Boolean = run {
                            val cm =
                                sheet.requireContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
                            val net = cm.activeNetwork
                            val caps =
                                if (net != null) cm.getNetworkCapabilities(net) else null
                            caps?.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                        }
                        if (isConnected) {
                            ProgressDialogHelper.showProgress(sheet.requireContext())

                            // The QR request holds the customer number and amount alongside the
                            // stored credentials and BiometricConfig values. Its reply is routed
                            // with code 4.
                            val enctext = RequestEncryptor.encrypt(
                                "<MRREQ><REQTYPE>NPPUAGQ</REQTYPE>" +
                                        "<MOBILENO>" + checkNotNull(AppPrefsHolder.config) { "Call init() first" }.preferences.getString("key_username", "") + "</MOBILENO>" +
                                        "<SMSPWD>" + checkNotNull(AppPrefsHolder.config) { "Call init() first" }.preferences.getString("key_sms_pass", "") + "</SMSPWD>" +
                                        "<CMOBNO>" + escapeXml(mobileNo) + "</CMOBNO>" +
                                        "<AMOUNT>" + escapeXml(amount) + "</AMOUNT>" +
                                        "<LT>" + BiometricConfig.statusText + "</LT>" +
                                        "<LG>" + BiometricConfig.errorText + "</LG>" +
                                        "<GAC>" + BiometricConfig.infoText + "</GAC>" +
                                        "</MRREQ>", "NPP_UPIATMGenerateQR"
                            )
                            HttpClientFactory.post("https://www.merchant-gateway.example/mRechargeWSA/AppService.asmx").apply {
                                contentType = "application/soap+xml"
                                body = enctext.toByteArray()
                                priority = 3
                            }.build().enqueue(ResponseHandler(4, sheet))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Escapes the five XML special characters so typed text cannot close a tag or open a new one
     * inside the request. For example, "A&B <Ltd>" becomes "A&amp;B &lt;Ltd&gt;". Every other
     * character, including whitespace, is copied unchanged, and an empty input gives an empty
     * string.
     */
    private fun escapeXml(value: String): String {
        // The capacity is only a starting size. Each escaped character adds three to five more, so
        // "a<b" (3 characters) grows to "a&lt;b" (6).
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '&' -> sb.append("&amp;")
                '<' -> sb.append("&lt;")
                '>' -> sb.append("&gt;")
                '"' -> sb.append("&quot;")
                '\'' -> sb.append("&apos;")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }
}
