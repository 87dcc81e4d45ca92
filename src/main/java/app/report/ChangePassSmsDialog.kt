/*
 * Builds a dialog for changing either the password or the SMS PIN. onCreateView inflates the
 * layout and looks up seven required child views. It stores them in binding, or throws naming the
 * first one that is missing. onViewCreated then reads the "nav_type" argument, shows the matching
 * section and wires the submit button. onDestroyView clears binding, so binding is only non-null
 * between those two callbacks.
 */
package app.report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.callbacks2.ClickHandler
import app.layouts.BankSelectBinding
import app.listeners.ClickDispatcher
import app.menu.ActionType
import f4.PolyRing
import androidx.viewbinding.ViewBindings
import com.galvilix.R
import com.galvilix.customViews.SmartInputField

class ChangePassSmsDialog : DialogFragment() {

    @JvmField
    var presenter : PolyRing?=null
    /**
     * Holds the looked-up views; the !! reads in onViewCreated depend on onCreateView having set
     * it and onDestroyView not yet having cleared it.
     */
    @JvmField
    var binding : BankSelectBinding?=null
    /**
     * Assigned in onViewCreated from the arguments; reading it before then throws because it is
     * lateinit.
     */
    lateinit var funcType : ActionType

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_change_pass_sms, group, false)
        // id reported when a required child view is missing
        var missingId = R.id.btnSubmit
        // missingId is set before each lookup, so when a lookup returns null the throw names that
        // view; for example, a layout lacking etNewPass reaches the throw with missingId equal to
        // R.id.etNewPass.
        val btnSubmit = ViewBindings.findChildViewById<Button>(view, R.id.btnSubmit) as Button?
        if (btnSubmit != null) {
            missingId = R.id.etCurrPass
            val etCurrPass = ViewBindings.findChildViewById<SmartInputField>(view, R.id.etCurrPass) as SmartInputField?
            if (etCurrPass != null) {
                missingId = R.id.etCurrSMSPin
                val etCurrSMSPin = ViewBindings.findChildViewById<SmartInputField>(view, R.id.etCurrSMSPin) as SmartInputField?
                if (etCurrSMSPin != null) {
                    missingId = R.id.etNewPass
                    val etNewPass = ViewBindings.findChildViewById<SmartInputField>(view, R.id.etNewPass) as SmartInputField?
                    if (etNewPass != null) {
                        missingId = R.id.etNewSMSPin
                        val etNewSMSPin = ViewBindings.findChildViewById<SmartInputField>(view, R.id.etNewSMSPin) as SmartInputField?
                        if (etNewSMSPin != null) {
                            missingId = R.id.llChangePass
                            val llChangePass = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llChangePass) as LinearLayout?
                            if (llChangePass != null) {
                                missingId = R.id.llChangeSMS
                                val llChangeSMS = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llChangeSMS) as LinearLayout?
                                if (llChangeSMS != null) {
                                    // Assumes the inflated root is a LinearLayout; any other root
                                    // type throws ClassCastException.
                                    val root = view as LinearLayout
                                    val viewBinding = BankSelectBinding(0)
                                    viewBinding.btnSubmit = btnSubmit
                                    viewBinding.etCurrPass = etCurrPass
                                    viewBinding.etCurrSMSPin = etCurrSMSPin
                                    viewBinding.etNewPass = etNewPass
                                    viewBinding.etNewSMSPin = etNewSMSPin
                                    viewBinding.llChangePass = llChangePass
                                    viewBinding.llChangeSMS = llChangeSMS
                                    // Reached only when all seven lookups succeeded.
                                    binding = viewBinding
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so the dialog never runs with a partial
        // binding.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /** The context of the screen hosting this dialog. */
    fun getHostContext(): Context = requireContext()

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep them after its view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The "nav_type" argument must hold an ActionType; if it is absent, casting null to the
        // non-null type throws.
        funcType = arguments?.getSerializable("nav_type") as ActionType
        when(funcType){
            // Only the section matching funcType is made visible; any other type shows an error
            // status dialog instead.
            ActionType.CHANGE_SMS-> (binding!!.llChangeSMS as LinearLayout).visibility = View.VISIBLE
            ActionType.CHANGE_PASS-> (binding!!.llChangePass as LinearLayout).visibility = View.VISIBLE
            else-> DialogHelper.showStatusDialog(2,requireContext(),"Error!","Unknown Type")
        }
        (binding!!.btnSubmit as Button).setOnClickListener(ClickDispatcher(4, ClickHandler(10, this)))
    }
}
