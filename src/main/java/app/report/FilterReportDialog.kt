/*
 * Builds a report-filter dialog whose visible fields depend on the report type it is opened for.
 * onCreateView inflates the layout, looks up every required view and bundles them into a
 * FilterBinding, and throws with the resource name of the first view it cannot find. onViewCreated
 * reads the screen type and SPTP code from the arguments and opens the operator DAO. It then shows
 * only the widgets that report type uses, fills status spinners from paired string arrays, and
 * launches MemberLoadTask or SpinnerLoadTask coroutines for member and operator lists. The date
 * fields start at today and change through showDatePicker and applyDateOffset. Buttons, date
 * fields and chips hand this dialog to ClickDispatcher, ReportFilterHandler or ActivityListener,
 * so binding may only be used between onCreateView and onDestroyView.
 */
package app.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import app.dispatch.CallbackDispatcher
import app.listeners.ActivityListener
import app.listeners.ClickDispatcher
import app.menu.MemberSession
import app.menu.ScreenType
import app.menu.UserRole
import binding.FilterBinding
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.galvilix.R
import com.galvilix.customViews.CommonSpinnerView
import com.galvilix.customViews.SmartInputField
import com.galvilix.preference.AppDatabase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FilterReportDialog : DialogFragment() {

    /**
     * Holds the looked-up views only while the dialog's view exists; set at the end of
     * onCreateView and cleared in onDestroyView.
     */
    var _binding: FilterBinding? = null
    /**
     * Non-null accessor over _binding; any use before onCreateView finishes or after onDestroyView
     * throws NullPointerException.
     */
    val binding get() = _binding!!

    /**
     * Assigned in onViewCreated from the "nav_type" argument; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigationType: ScreenType
    lateinit var repository: CallbackDispatcher
    @JvmField
    var reportListener: ReportListener? = null
    /**
     * Number of days applyDateOffset shifts by; at zero or below, applyDateOffset leaves both
     * dates unchanged.
     */
    var maxDays = 0
    @JvmField
    var spTypeCode = ""

    @JvmField
    var fromDate = ""
    @JvmField
    var toDate = ""

    @JvmField
    val statusList = ArrayList<String>()
    @JvmField
    val typeList = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_filter_report, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.btnNotRem
        // The labelled run block lets each failed lookup leave the block and reach the throw
        // below, while a full lookup returns from onCreateView itself, because run is inline.
        run bind@{
            val btnNotRem = view.findViewById<Button>(missingId) ?: return@bind
            missingId = R.id.btnSubmit
            val btnSubmit = view.findViewById<Button>(missingId) ?: return@bind
            missingId = R.id.chip1Day
            // These chips are looked up only to check that they exist; they are not stored in the
            // binding.
            view.findViewById<Chip>(missingId) ?: return@bind
            missingId = R.id.chip1Month
            view.findViewById<Chip>(missingId) ?: return@bind
            missingId = R.id.chip1Year
            view.findViewById<Chip>(missingId) ?: return@bind
            missingId = R.id.chip6Months
            view.findViewById<Chip>(missingId) ?: return@bind
            missingId = R.id.chip7Days
            view.findViewById<Chip>(missingId) ?: return@bind
            missingId = R.id.chip9Months
            view.findViewById<Chip>(missingId) ?: return@bind
            missingId = R.id.chipGroup
            val chipGroup = view.findViewById<ChipGroup>(missingId) ?: return@bind
            missingId = R.id.etCompDate
            val etCompDate = view.findViewById<TextView>(missingId) ?: return@bind
            missingId = R.id.etCompID
            val etCompID = view.findViewById<SmartInputField>(missingId) ?: return@bind
            missingId = R.id.etCustID
            val etCustID = view.findViewById<SmartInputField>(missingId) ?: return@bind
            missingId = R.id.etFromDate
            val etFromDate = view.findViewById<TextView>(missingId) ?: return@bind
            missingId = R.id.etRecMob
            val etRecMob = view.findViewById<SmartInputField>(missingId) ?: return@bind
            missingId = R.id.etSenderMob
            val etSenderMob = view.findViewById<SmartInputField>(missingId) ?: return@bind
            missingId = R.id.etToDate
            val etToDate = view.findViewById<TextView>(missingId) ?: return@bind
            missingId = R.id.etTrnID
            val etTrnID = view.findViewById<SmartInputField>(missingId) ?: return@bind
            missingId = R.id.etTrnNo
            val etTrnNo = view.findViewById<SmartInputField>(missingId) ?: return@bind
            missingId = R.id.etUpiID
            val etUpiID = view.findViewById<SmartInputField>(missingId) ?: return@bind
            missingId = R.id.llCompStatus
            val llCompStatus = view.findViewById<LinearLayout>(missingId) ?: return@bind
            missingId = R.id.llDateView
            val llDateView = view.findViewById<LinearLayout>(missingId) ?: return@bind
            missingId = R.id.llTrnStatusView
            val llTrnStatusView = view.findViewById<LinearLayout>(missingId) ?: return@bind
            missingId = R.id.llWalletView
            view.findViewById<LinearLayout>(missingId) ?: return@bind
            missingId = R.id.rbDMR
            view.findViewById<RadioButton>(missingId) ?: return@bind
            missingId = R.id.rbRegular
            val rbRegular = view.findViewById<RadioButton>(missingId) ?: return@bind
            missingId = R.id.rgWalletSelection
            val rgWalletSelection = view.findViewById<RadioGroup>(missingId) ?: return@bind
            missingId = R.id.spMember
            val spMember = view.findViewById<CommonSpinnerView>(missingId) ?: return@bind
            missingId = R.id.spOperator
            val spOperator = view.findViewById<CommonSpinnerView>(missingId) ?: return@bind
            missingId = R.id.spStatus
            val spStatus = view.findViewById<CommonSpinnerView>(missingId) ?: return@bind
            missingId = R.id.spTrnMode
            val spTrnMode = view.findViewById<CommonSpinnerView>(missingId) ?: return@bind
            // The root is cast to ScrollView, so a layout with a different root type fails here
            // with ClassCastException.
            _binding = FilterBinding(
                view as ScrollView,
                btnNotRem,
                btnSubmit,
                chipGroup,
                etCompDate,
                etCompID,
                etCustID,
                etFromDate,
                etRecMob,
                etSenderMob,
                etToDate,
                etTrnID,
                etTrnNo,
                etUpiID,
                llCompStatus,
                llDateView,
                llTrnStatusView,
                rbRegular,
                rgWalletSelection,
                spMember,
                spOperator,
                spStatus,
                spTrnMode
            )
            return view
        }
        // Only reached when a lookup failed; missingId then names the view that was absent,
        // because each id is assigned before its lookup.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree; any later access through binding throws.
        _binding = null
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {

        // A missing argument bundle or a missing "nav_type" entry yields null, and casting null to
        // ScreenType throws, so callers must always pass this key.
        navigationType = arguments?.getSerializable("nav_type") as ScreenType
        // Only required to be present; the value itself is not used
        arguments?.getBoolean("isPast", true)!!
        // getString with a default returns "" for an absent key; the !! only fails when there is
        // no argument bundle at all.
        spTypeCode = arguments?.getString("SPTP", "")!!

        val db = AppDatabase.getDatabase(requireContext())
        // The repository wraps the operator DAO of the database instance that
        // AppDatabase.getDatabase returns for this context.
        repository = CallbackDispatcher(db.getOperatorDao())

        // All three date fields share the same dispatcher code; only the ReportFilterHandler index
        // (2, 3 or 4) differs, and the handler acts on that index.
        binding.etFromDate.setOnClickListener(ClickDispatcher(4, ReportFilterHandler(this, 2)))
        binding.etToDate.setOnClickListener(ClickDispatcher(4, ReportFilterHandler(this, 3)))
        binding.etCompDate.setOnClickListener(ClickDispatcher(4, ReportFilterHandler(this, 4)))

        // Chip selection changes are passed, with this dialog, to ActivityListener.
        binding.chipGroup.setOnCheckedStateChangeListener(ActivityListener(5, this))
        // Report types are matched by their ScreenType ordinal
        when (navigationType.ordinal) {
            // Only the completion-status block and btnNotRem are made visible here; the chips and
            // date row keep whatever visibility the layout gives them.
            48 -> {
                binding.llCompStatus.visibility = View.VISIBLE
                binding.btnNotRem.visibility =  View.VISIBLE

            }

            54 -> {
                binding.chipGroup.visibility = View.VISIBLE
                binding.llDateView.visibility = View.VISIBLE
                binding.spMember.visibility = View.VISIBLE
                // Retailers get no member spinner and no member load; other roles start
                // MemberLoadTask with mode 1 on the lifecycle scope.
                if (MemberSession.instance.userRole2 == UserRole.RETAILER) {
                    binding.spMember.visibility = View.GONE
                } else {
                    binding.spMember.visibility = View.VISIBLE
                    lifecycleScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, MemberLoadTask(this, null, 1))
                }
                binding.rgWalletSelection.visibility = View.VISIBLE
                // The wallet group is already visible from the previous line; without a DMR
                // wallet, the regular option is pre-checked.
                if (MemberSession.instance.isDMRWallet2()) {
                    binding.rgWalletSelection.visibility = View.VISIBLE
                } else {
                    binding.rbRegular.isChecked = true
                }
            }

            75 -> {
                binding.chipGroup.visibility = View.VISIBLE
                binding.llDateView.visibility = View.VISIBLE
                binding.spStatus.visibility = View.VISIBLE
                binding.etTrnID.visibility = View.VISIBLE
                binding.etUpiID.visibility = View.VISIBLE
                // The name and ID arrays are passed as parallel display and value lists, and the
                // first entry is selected by default.
                val names = requireContext().resources.getStringArray(R.array.trnStatusName)
                val ids = requireContext().resources.getStringArray(R.array.trnStatusID)
                val nameList = ArrayList<String>()
                names.toCollection(nameList)
                val idList = ArrayList<String>()
                ids.toCollection(idList)
                binding.spStatus.setOptions(nameList, idList, "")
                binding.spStatus.setDefaultSelection(0)
            }

            // These report types need only the quick-range chips and the from/to date row.
            37, 39, 61 -> {
                binding.chipGroup.visibility = View.VISIBLE
                binding.llDateView.visibility = View.VISIBLE
            }

            62 -> {
                binding.spStatus.visibility = View.VISIBLE
                binding.chipGroup.visibility = View.VISIBLE
                binding.llDateView.visibility = View.VISIBLE
                binding.etSenderMob.visibility = View.VISIBLE
                binding.etTrnID.visibility = View.VISIBLE
                // Same setup as the other status spinners, but with the UPI status arrays.
                val names = requireContext().resources.getStringArray(R.array.upiStatusName)
                val ids = requireContext().resources.getStringArray(R.array.upiStatusID)
                val nameList = ArrayList<String>()
                names.toCollection(nameList)
                val idList = ArrayList<String>()
                ids.toCollection(idList)
                binding.spStatus.setOptions(nameList, idList, "")
                binding.spStatus.setDefaultSelection(0)
            }

            67, 68, 72, 73 -> {
                binding.chipGroup.visibility = View.VISIBLE
                binding.llDateView.visibility = View.VISIBLE
                binding.etSenderMob.visibility = View.VISIBLE
                binding.etRecMob.visibility = View.VISIBLE
                // For the two refund screen types the status spinner stays hidden and the
                // transaction-ID field is shown instead.
                if (navigationType != ScreenType.MTRANS_REFUND && navigationType != ScreenType.MTRANS_REFUND_2) {
                    binding.spStatus.visibility = View.VISIBLE
                    val names = requireContext().resources.getStringArray(R.array.mTransTrnStatusName)
                    val ids = requireContext().resources.getStringArray(R.array.mTransTrnStatusID)
                    val nameList = ArrayList<String>()
                    names.toCollection(nameList)
                    val idList = ArrayList<String>()
                    ids.toCollection(idList)
                    binding.spStatus.setOptions(nameList, idList, "")
                    binding.spStatus.setDefaultSelection(0)
                } else {
                    binding.etTrnID.visibility = View.VISIBLE
                }
            }

            38, 44 -> {
                binding.chipGroup.visibility = View.VISIBLE
                binding.llDateView.visibility = View.VISIBLE
                binding.spMember.visibility = View.VISIBLE
                // Only MEM_LEDGER applies the wallet-selection rule; both types load members with
                // mode 0 whatever the wallet type is.
                if (ScreenType.MEM_LEDGER == navigationType) {
                    if (MemberSession.instance.isDMRWallet2()) {
                        binding.rgWalletSelection.visibility = View.VISIBLE
                    } else {
                        binding.rbRegular.isChecked = true
                    }
                }
                lifecycleScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, MemberLoadTask(this, null, 0))
            }

            40 -> {
                binding.spStatus.visibility = View.VISIBLE
                binding.spOperator.visibility = View.VISIBLE
                binding.chipGroup.visibility = View.VISIBLE
                binding.llDateView.visibility = View.VISIBLE
                val names = requireContext().resources.getStringArray(R.array.trnStatusName)
                val ids = requireContext().resources.getStringArray(R.array.trnStatusName)
                val nameList = ArrayList<String>()
                names.toCollection(nameList)
                val idList = ArrayList<String>()
                ids.toCollection(idList)
                binding.spStatus.setOptions(nameList, idList, "")
                // SpinnerLoadTask receives the binding and mode 0, and fills the operator spinner
                // asynchronously after this method returns.
                lifecycleScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, SpinnerLoadTask(this, binding, null, 0))
            }

            41 -> {
                binding.llTrnStatusView.visibility = View.VISIBLE
            }

            // This report type changes no visibility, but matching it here keeps it from reaching
            // the unknown-type toast.
            42 -> {

            }

            43 -> {
                binding.spStatus.visibility = View.VISIBLE
                binding.spTrnMode.visibility = View.VISIBLE
                binding.chipGroup.visibility = View.VISIBLE
                binding.llDateView.visibility = View.VISIBLE
                val names = requireContext().resources.getStringArray(R.array.topupTrnStatus)
                val ids = requireContext().resources.getStringArray(R.array.topupTrnStatusID)
                val nameList = ArrayList<String>()
                names.toCollection(nameList)
                val idList = ArrayList<String>()
                ids.toCollection(idList)
                binding.spStatus.setOptions(nameList, idList, "")
                // Mode 1 of SpinnerLoadTask is started here, alongside the transaction-mode
                // spinner shown above.
                lifecycleScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, SpinnerLoadTask(this, binding, null, 1))
            }

            else -> {
                // An unmatched type only shows a toast; setup continues, so the dates and buttons
                // are still wired.
                Toast.makeText(requireContext(), "Unknow Report Type", Toast.LENGTH_SHORT).show()
            }
        }
        // Runs after the type-specific setup, so both date fields always start at today whatever
        // branch was taken.
        setDatePickers()
        // Submit uses handler index 0 and btnNotRem uses index 1 through the same dispatcher code
        // as the date fields.
        binding.btnSubmit.setOnClickListener(ClickDispatcher(4, ReportFilterHandler(this, 0)))
        binding.btnNotRem.setOnClickListener(ClickDispatcher(4, ReportFilterHandler(this, 1)))
    }

    /**
     * Shared dd/MM/yyyy formatter in the device locale; it produces every fromDate and toDate
     * string.
     */
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    /**
     * The result comes from the current time and maxDays, not from the date passed in. With
     * maxDays 30, the from branch sets fromDate to today minus 30 days, and the to branch sets
     * toDate to today.
     */
    fun applyDateOffset(date: Date, isToDate: Boolean, sdf: SimpleDateFormat) {
        val cal = Calendar.getInstance()
        val selCal = Calendar.getInstance().apply { time = date }
        if (isToDate) {
            if (maxDays > 0) {
                val newCal = Calendar.getInstance()
                if (maxDays > 0) newCal.add(Calendar.DAY_OF_YEAR, maxDays)
                // Adding a positive maxDays always puts newCal after cal, so this clamp always
                // resets it to now, and toDate never goes past the current day.
                if (newCal.after(cal)) newCal.time = cal.time
                toDate = sdf.format(newCal.time)
                binding.etToDate.text = toDate
            }
        } else {
            if (maxDays > 0) {
                val newCal = Calendar.getInstance()
                // The from date moves back from now, not from the picked date, so repeated calls
                // give the same result on the same day.
                newCal.add(Calendar.DAY_OF_YEAR, -maxDays)
                fromDate = sdf.format(newCal.time)
                binding.etFromDate.text = fromDate
            }
        }
    }

    private fun setDatePickers() {
        val calendar = Calendar.getInstance()
        val now = calendar.time
        // Both values come from the same instant, so the from and to dates start equal.
        toDate = dateFormat.format(now)
        fromDate = dateFormat.format(calendar.time)
        binding.etFromDate.text = fromDate
        binding.etToDate.text = toDate
    }

    /**
     * Opens a Material date picker limited to today and earlier, starting on today; the confirmed
     * selection goes to DateMillisFormatter with the callback and isToDate flag.
     */
    fun showDatePicker(isToDate: Boolean, callback: Function1<Any?, Any?>) {
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        val constraintsBuilder =
            CalendarConstraints.Builder()
                .setValidator(DateValidatorPointBackward.before(today + 1))

        val builder = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select Past Date")
            .setCalendarConstraints(constraintsBuilder.build())
            .setSelection(today)
        val picker = builder.build()

        // The method reference registers DateMillisFormatter's invoke as the positive-button
        // listener, so it receives the selected UTC milliseconds.
        picker.addOnPositiveButtonClickListener(DateMillisFormatter(callback, this, isToDate)::invoke)
        // Shown through the manager that hosts this dialog, under the "DATE_PICKER" tag.
        picker.show(parentFragmentManager, "DATE_PICKER")
    }

    /**
     * The activity that shows the dialog; message dialogs raised while filtering are shown over it.
     */
    fun getReportHost(): FragmentActivity = requireActivity()

    /**
     * Closes the dialog through DialogFragment.dismiss.
     */
    fun dismissFilter() {
        dismiss()
    }
}
