/*
 * Handles every click on the edit-profile screen with one listener class whose integer action
 * picks the work. Depending on that code it opens the KYC upload dialog, starts an image pick for
 * one of four document slots, opens the e-KYC dialog, opens a birth-date picker, validates and
 * submits the profile, or dismisses the e-KYC dialog. Action 0 gives the dialog's four image views
 * new instances of this same class with actions 1 to 4, so a later tap on an image comes back into
 * onClick through a different branch. All state lives on the NPEditeProfile passed in. Views,
 * field text, image type and encoded images are read from it and written to it, and the submit
 * branch joins them into one XML request.
 */
package app.callbacks3

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import app.dispatch.DthStepCallback
import androidx.core.app.ActivityCompat
import com.nornenix.MainActivity
import com.nornenix.NPEditeProfile
import com.nornenix.customEditTextView.NPCustomEditText
import com.galvilix.R

/**
 * The action is fixed at construction. Codes 0 to 7 have their own branch, and any other value,
 * negatives included, falls to the else branch that dismisses the e-KYC dialog.
 */
class EditProfileClickListener(
    private val profile: NPEditeProfile,
    private val action: Int
) : View.OnClickListener {
    public override fun onClick(v: View?) {
        when (this.action) {
            0 -> {
                val defaultFlag = NPEditeProfile.defaultFlag
                val dialog: Dialog = Dialog(this.profile, R.style.NPDialogAnimation)
                dialog.requestWindowFeature(1)
                dialog.setContentView(R.layout.np_kycupadte)
                // The four document image views and the four size labels are stored as fields of
                // the profile, replacing those of any earlier dialog each time action 0 runs. The
                // listener setup below reads them back with !!, which holds because they were just
                // assigned.
                this.profile.pancardImage =
                    dialog.findViewById<View>(R.id.proof_nppancard_image) as ImageView
                this.profile.aadharBackImage =
                    dialog.findViewById<View>(R.id.proof_npaadhaarcardback_image) as ImageView
                this.profile.aadharImage =
                    dialog.findViewById<View>(R.id.proof_npaadhaarcard_image) as ImageView
                this.profile.shopImage =
                    dialog.findViewById<View>(R.id.proof_npshop2_image) as ImageView
                this.profile.titleView = dialog.findViewById<View>(R.id.tv_panSize) as TextView
                this.profile.subtitleView = dialog.findViewById<View>(R.id.tv_aadharSize) as TextView
                this.profile.labelView = dialog.findViewById<View>(R.id.tv_aadharBackSize) as TextView
                this.profile.hintView = dialog.findViewById<View>(R.id.tv_shopSize) as TextView
                val button: Button = dialog.findViewById<View>(R.id.btn_sumbit) as Button
                // On API 33 and above only the camera permission is asked for. Below that the two
                // external-storage permissions are added, giving three entries.
                val permissions = if (Build.VERSION.SDK_INT >= 33) arrayOf(
                    "android.permission.CAMERA"
                ) else arrayOf(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.CAMERA"
                )
                // The request with code 1 is made only when hasPermissions reports the set
                // incomplete. The dialog is still built and shown either way, without waiting for
                // the user's answer.
                if (!this.profile.hasPermissions(*permissions)) {
                    ActivityCompat.requestPermissions(
                        this.profile,
                        permissions,
                        1
                    )
                }
                // The submit button gets a DialogDismissListener built with this dialog and code
                // 2.
                button.setOnClickListener(
                    DialogDismissListener(
                        dialog,
                        2
                    )
                )
                // Each image view gets its own listener with action 1 to 4. A tap on the PAN,
                // Aadhaar front, Aadhaar back or shop image then reaches the matching branch
                // below.
                this.profile.pancardImage!!.setOnClickListener(
                    EditProfileClickListener(
                        this.profile,
                        1
                    )
                )
                this.profile.aadharImage!!.setOnClickListener(
                    EditProfileClickListener(
                        this.profile,
                        2
                    )
                )
                this.profile.aadharBackImage!!.setOnClickListener(
                    EditProfileClickListener(
                        this.profile,
                        3
                    )
                )
                this.profile.shopImage!!.setOnClickListener(
                    EditProfileClickListener(
                        this.profile,
                        4
                    )
                )
                dialog.show()
            }

            1 -> {
                val defaultFlag = NPEditeProfile.defaultFlag
                // Actions 1 to 4 differ only in the imageType string. It is set after the
                // permission check and before the picker opens, so the string is already on the
                // profile when the picker is shown.
                this.profile.checkAndRequestPermissions()
                this.profile.imageType = "pancard"
                this.profile.showImagePickerDialog()
            }

            2 -> {
                val defaultFlag = NPEditeProfile.defaultFlag
                this.profile.checkAndRequestPermissions()
                this.profile.imageType = "aadhar"
                this.profile.showImagePickerDialog()
            }

            3 -> {
                val defaultFlag = NPEditeProfile.defaultFlag
                this.profile.checkAndRequestPermissions()
                this.profile.imageType = "aadharback"
                this.profile.showImagePickerDialog()
            }

            4 -> {
                val defaultFlag = NPEditeProfile.defaultFlag
                this.profile.checkAndRequestPermissions()
                this.profile.imageType = "shop"
                this.profile.showImagePickerDialog()
            }

            5 -> {
                val defaultFlag = NPEditeProfile.defaultFlag
                this.profile.showEkycDialog()
            }

            6 -> {
                val defaultFlag = NPEditeProfile.defaultFlag
                // The date listener is bound to the profile, not to this click listener.
                val profileDobDateListener: ProfileDobDateListener =
                    ProfileDobDateListener(this.profile)
                // DatePickerDialog counts months from 0, while selectedMonth is one higher. A
                // stored month of 3 therefore opens the picker on index 2, which is March.
                val datePickerDialog: DatePickerDialog = DatePickerDialog(
                    this.profile,
                    profileDobDateListener,
                    this.profile.selectedYear,
                    this.profile.selectedMonth - 1,
                    this.profile.selectedDay
                )
                datePickerDialog.show()
            }

            7 -> {
                val defaultFlag = NPEditeProfile.defaultFlag
                // All ten fields are copied to the profile before any check runs, so a failed
                // validation still leaves the typed values on the profile.
                this.profile.firmName = (this.profile.findCachedView(
                    R.id.npeditpro_fname
                ) as NPCustomEditText).getText().toString()
                this.profile.firstName = (this.profile.findCachedView(
                    R.id.npeditpro_agentname
                ) as NPCustomEditText).getText().toString()
                this.profile.lastName = (this.profile.findCachedView(
                    R.id.npeditpro_lname
                ) as NPCustomEditText).getText().toString()
                this.profile.address = (this.profile.findCachedView(
                    R.id.npeditpro_address1
                ) as NPCustomEditText).getText().toString()
                this.profile.aadhaarNumber = (this.profile.findCachedView(
                    R.id.edt_npaadharno
                ) as NPCustomEditText).getText().toString()
                this.profile.panNumber = (this.profile.findCachedView(
                    R.id.edt_nppancard
                ) as NPCustomEditText).getText().toString()
                this.profile.pinCode = (this.profile.findCachedView(
                    R.id.edt_nppincode
                ) as NPCustomEditText).getText().toString()
                this.profile.emailId = (this.profile.findCachedView(
                    R.id.npedt_emailiD
                ) as NPCustomEditText).getText().toString()
                this.profile.panCardName = (this.profile.findCachedView(
                    R.id.npedt_pancardname
                ) as NPCustomEditText).getText().toString()
                this.profile.dateOfBirth =
                    (this.profile.findCachedView(R.id.npedt_dobpan) as TextView).getText().toString()
                // Only firm name, address, email, PAN-card name and birth date are checked, in
                // that order. The first empty one shows an error alert, focuses a field and ends
                // the click without sending. A value made only of spaces has nonzero length and
                // passes.
                if (this.profile.firmName.length == 0) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        this.profile,
                        this.profile.getResources().getString(R.string.plsenterfname)
                    )
                    (this.profile.findCachedView(
                        R.id.npeditpro_fname
                    ) as NPCustomEditText).requestFocus()
                } else if (this.profile.address.length == 0) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        this.profile,
                        this.profile.getResources().getString(R.string.plsenteradres)
                    )
                    (this.profile.findCachedView(
                        R.id.npeditpro_address1
                    ) as NPCustomEditText).requestFocus()
                } else if (this.profile.emailId.length == 0) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        this.profile,
                        this.profile.getResources().getString(R.string.plsenteremaild)
                    )
                    (this.profile.findCachedView(
                        R.id.npedt_emailiD
                    ) as NPCustomEditText).requestFocus()
                } else if (this.profile.panCardName.length == 0) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        this.profile,
                        this.profile.getResources().getString(R.string.plsenterpancardnm)
                    )
                    (this.profile.findCachedView(
                        R.id.npedt_pancardname
                    ) as NPCustomEditText).requestFocus()
                } else if (this.profile.dateOfBirth.length == 0) {
                    MainActivity.showAlertDialog(
                        R.drawable.nperror,
                        this.profile,
                        this.profile.getResources().getString(R.string.plsenterdobpancard)
                    )
                    (this.profile.findCachedView(
                        R.id.npeditpro_address1
                    ) as NPCustomEditText).requestFocus()
                } else {
                    // The state id comes from stateIdMap keyed by the spinner's selected item
                    // text, so the map keys must match the spinner's item strings exactly.
                    val spinner: Spinner? =
                        this.profile.findCachedView(R.id.sp_npState) as Spinner?
                    val selectedState = spinner!!.getSelectedItem().toString()
                    val stateId = this.profile.stateIdMap!!.get(selectedState) as String?
                    try {
                        // The typed names, address, city and email are escaped, so a value that
                        // contains < or & stays text.
                        this.profile.sendRequest(
                            ("<WAREQ><REQTYPE>NPWAUAI</REQTYPE><AGTNM>" + TextUtils.htmlEncode(this.profile.firstName)) + "</AGTNM>" + "<ADD>" + TextUtils.htmlEncode(this.profile.address) + "</ADD>" + "<STTID>" + stateId + "</STTID>" + "<CITY>" + TextUtils.htmlEncode(this.profile.city) + "</CITY>" + "<PINCD>" + this.profile.pinCode + "</PINCD>" + "<PANNO>" + this.profile.panNumber + "</PANNO>" + "<ADRNO>" + this.profile.aadhaarNumber + "</ADRNO>" + "<PANIF>" + this.profile.pancardBase64 + "</PANIF>" + "<ADRFRTIF>" + this.profile.aadharBase64 + "</ADRFRTIF>" + "<ADRBCKIF>" + this.profile.aadharBackBase64 + "</ADRBCKIF>" + "<SHPIF>" + this.profile.shopBase64 + "</SHPIF>" + "<EMLID>" + TextUtils.htmlEncode(this.profile.emailId) + "</EMLID>" + "<PANNM>" + TextUtils.htmlEncode(this.profile.panCardName) + "</PANNM>" + "<PANDOB>" + this.profile.dateOfBirth + "</PANDOB>" + "</WAREQ>",
                            "NPWA_UpdateAgentInfo",
                            this.profile,
                            DthStepCallback(
                                27,
                                this.profile
                            )
                        )
                    } catch (e: Exception) {
                        // Any exception while building or sending the request is only printed. The
                        // user gets no alert and the click ends.
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                val defaultFlag = NPEditeProfile.defaultFlag
                // The !! throws if the profile holds no e-KYC dialog at the time of the click.
                val ekycDialog: Dialog? = this.profile.ekycDialog
                ekycDialog!!.dismiss()
            }
        }
    }
}
