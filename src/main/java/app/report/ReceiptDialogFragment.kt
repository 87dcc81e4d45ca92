/*
 * Shows a receipt in a bottom sheet. onCreateView finds six required views and keeps them in an
 * ActivityBinding. onViewCreated then rebuilds a ReceiptConfig from the arguments newInstance
 * wrote, runs a printer animation, launches ReceiptPrintCoroutine in the fragment's own scope and
 * wires the three buttons. playRevealAnimation fades the printer view out and the ready layout in,
 * but it does nothing until receiptReady and viewAlive are true and the fragment is added.
 * onDestroyView cancels the scope and drops the bindings, so code that reads bindings with !! must
 * run while the view exists.
 */
package app.report

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.animation.RevealAnimatorListener
import app.binding.ActivityBinding
import app.callbacks2.ActionTask
import app.callbacks2.ReceiptPrintCoroutine
import app.receipt.ReceiptConfig
import app.receipt.ReceiptItem
import app.ui.animation.AnimationUpdateListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galvilix.R
import com.galvilix.receiptUtils.PrinterAnimationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ReceiptDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated and playRevealAnimation
     * dereference it with !!.
     */
    @JvmField
    var bindings: ActivityBinding? = null
    /**
     * Set by onViewCreated or, if still unset, by prepareConfig; ReceiptExportAction reads
     * receiptNumber from it.
     */
    lateinit var config: ReceiptConfig
    @JvmField
    var receiptBitmap: Bitmap? = null
    /**
     * Checked together with receiptReady in playRevealAnimation before any view is touched.
     */
    var viewAlive = false
    @JvmField
    var receiptReady = false
    /**
     * Runs on the main thread, and its SupervisorJob keeps one failing child from cancelling the
     * others. onDestroyView cancels it, which stops coroutines launched from onViewCreated.
     */
    @JvmField
    val scope = CoroutineScope(Dispatchers.Main + kotlinx.coroutines.SupervisorJob())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.dialog_receipt, container, false)

        // missingId always names the view being looked up, so the exception reports the first
        // absent one; if btnPrint is missing, the message names btnPrint.
        var missingId = R.id.btnDownload
        val downloadButton = ViewBindings.findChildViewById<Button>(view, R.id.btnDownload)
        if (downloadButton != null) {
            missingId = R.id.btnPrint
            val printButton = ViewBindings.findChildViewById<Button>(view, R.id.btnPrint)
            if (printButton != null) {
                missingId = R.id.btnShare
                val shareButton = ViewBindings.findChildViewById<Button>(view, R.id.btnShare)
                if (shareButton != null) {
                    missingId = R.id.imgReceiptPreview
                    val previewImage = ViewBindings.findChildViewById<ImageView>(view, R.id.imgReceiptPreview)
                    if (previewImage != null) {
                        missingId = R.id.layoutReceiptReady
                        val readyLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layoutReceiptReady)
                        if (readyLayout != null) {
                            missingId = R.id.printerAnimationView
                            val printerView =
                                ViewBindings.findChildViewById<PrinterAnimationView>(view, R.id.printerAnimationView)
                            if (printerView != null) {
                                // Assumes the root of dialog_receipt is a NestedScrollView; any
                                // other root makes this cast throw.
                                val root = view as NestedScrollView
                                bindings = ActivityBinding().apply {
                                    this.downloadButton = downloadButton
                                    this.printButton = printButton
                                    this.shareButton = shareButton
                                    this.previewImage = previewImage
                                    this.readyLayout = readyLayout
                                    this.printerView = printerView
                                    // The generic button and image slots refer to the same views
                                    // as the named ones.
                                    this.firstButton = downloadButton
                                    this.secondButton = printButton
                                    this.thirdButton = shareButton
                                    this.image = previewImage
                                }
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six required views is absent from the layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The scope is cancelled before bindings is cleared, so coroutines stop before the views
        // they might use are dropped.
        scope.cancel()
        bindings = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val dialog = dialog as BottomSheetDialog

        val bundle = requireArguments()

        // A missing array becomes empty, which yields no receipt rows.
        val labels = bundle.getStringArray(ARG_FIELD_LABELS) ?: emptyArray()
        val values = bundle.getStringArray(ARG_FIELD_VALUES) ?: emptyArray()

        val appName = bundle.getString(ARG_APP_NAME, "App")
        val title = bundle.getString(ARG_TITLE, "Receipt")
        val number = bundle.getString(ARG_NUMBER, "")
        val status = bundle.getString(ARG_STATUS, "Completed")
        val footer = bundle.getString(ARG_FOOTER, "Thank you")

        val totalLabel = bundle.getString(ARG_TOTAL_LABEL, "")
        val totalValue = bundle.getString(ARG_TOTAL_VALUE, "")

        // A color missing from the arguments falls back to the app's color resource.
        val primaryColor =
            bundle.getInt(ARG_PRIMARY_COLOR, requireContext().getColor(R.color.colorPrimaryApp))

        val accentColor =
            bundle.getInt(ARG_ACCENT_COLOR, requireContext().getColor(R.color.colorAccentApp))

        // zip stops at the shorter array; for example, 3 labels with 2 values give 2 rows and drop
        // the third label.
        val fieldRows = labels.zip(values).map {
            ReceiptItem(it.first, it.second)
        }

        config = ReceiptConfig(
            appName = appName,
            title = title,
            number = number,
            status = status,
            footer = footer,
            items = fieldRows,
            totalLabel = totalLabel,
            totalValue = totalValue,
            primaryColor = primaryColor,
            accentColor = accentColor
        )

        // onCreateView has set bindings by this point, since it runs before onViewCreated for the
        // same view.
        val b = bindings!!

        // The start state shows the printer and keeps the ready layout hidden and fully
        // transparent until playRevealAnimation fades it in.
        b.printerView.visibility = View.VISIBLE
        b.readyLayout.visibility = View.INVISIBLE
        b.readyLayout.alpha = 0f

        b.printerView.apply {
            printerColor = config.primaryColor
            this.accentColor = config.accentColor
        }

        // This task is handed to the animator's end listener below.
        val task = ActionTask(16, this)

        // Run the printing animation, replacing any one already running
        val printerView = b.printerView
        // Any animator still stored on the view is cancelled first, so two animators never drive
        // it at once; the new one is stored afterward.
        printerView.animator?.cancel()
        // Progress goes from 0 to 1 over 1800 ms. AnimationUpdateListener gets each frame's value,
        // and RevealAnimatorListener gets the task.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 1800L
        animator.interpolator = DecelerateInterpolator(1.2f)
        animator.addUpdateListener(AnimationUpdateListener(1, printerView))
        animator.addListener(RevealAnimatorListener(2, task))
        animator.start()
        printerView.animator = animator

        // Launched in the fragment's scope, so it is cancelled when the view is destroyed.
        scope.launch(block = ReceiptPrintCoroutine(this, null, 10) as suspend CoroutineScope.() -> Unit)

        // All three buttons share ReceiptClickListener, told apart only by its second argument.
        b.printButton.setOnClickListener(ReceiptClickListener(this, 0))

        b.shareButton.setOnClickListener(ReceiptClickListener(this, 1))

        b.downloadButton.setOnClickListener(ReceiptClickListener(this, 2))
    }

    fun playRevealAnimation() {

        // Any one unmet condition returns silently without touching the views.
        if (!receiptReady || !viewAlive || !isAdded) return

        val b = bindings!!

        // The printer fades out over 280 ms, then ButtonRevealRunnable runs with 0.
        b.printerView
            .animate()
            .alpha(0f)
            .setDuration(280)
            .withEndAction(ButtonRevealRunnable(this, 0))
            .start()

        val done = b.readyLayout

        // The ready layout is reset to visible, transparent and 80 px low before it animates. It
        // then starts after 160 ms and finishes 380 ms later, overshooting slightly before
        // settling at 0.
        done.visibility = View.VISIBLE
        done.alpha = 0f
        done.translationY = 80f

        done.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(380)
            .setStartDelay(160L)
            .setInterpolator(OvershootInterpolator(1.1f))
            .withEndAction(ButtonRevealRunnable(this, 1))
            .start()
    }

    fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Makes sure [config] is set before the receipt is drawn: onViewCreated normally builds it;
     * otherwise it is built here from the arguments with the same defaults.
     */
    fun prepareConfig() {
        // An existing config is kept, so the arguments are read only when onViewCreated has not
        // run.
        if (::config.isInitialized) return
        // Uses the same keys and defaults as onViewCreated, so both paths give the same config for
        // the same arguments.
        val bundle = requireArguments()
        val labels = bundle.getStringArray(ARG_FIELD_LABELS) ?: emptyArray()
        val values = bundle.getStringArray(ARG_FIELD_VALUES) ?: emptyArray()
        config = ReceiptConfig(
            appName = bundle.getString(ARG_APP_NAME, "App"),
            title = bundle.getString(ARG_TITLE, "Receipt"),
            number = bundle.getString(ARG_NUMBER, ""),
            status = bundle.getString(ARG_STATUS, "Completed"),
            footer = bundle.getString(ARG_FOOTER, "Thank you"),
            items = labels.zip(values).map { ReceiptItem(it.first, it.second) },
            totalLabel = bundle.getString(ARG_TOTAL_LABEL, ""),
            totalValue = bundle.getString(ARG_TOTAL_VALUE, ""),
            primaryColor = bundle.getInt(ARG_PRIMARY_COLOR, requireContext().getColor(R.color.colorPrimaryApp)),
            accentColor = bundle.getInt(ARG_ACCENT_COLOR, requireContext().getColor(R.color.colorAccentApp))
        )
    }

    companion object {
        /** A receipt dialog for [config], its values carried in the fragment's arguments. */
        @JvmStatic
        fun newInstance(config: ReceiptConfig): ReceiptDialogFragment = ReceiptDialogFragment().apply {
            // Labels and values are stored as two parallel arrays and are paired again with zip
            // when read.
            arguments = Bundle().apply {
                putStringArray(ARG_FIELD_LABELS, config.fields.map { it.label }.toTypedArray())
                putStringArray(ARG_FIELD_VALUES, config.fields.map { it.value }.toTypedArray())
                putString(ARG_APP_NAME, config.appName)
                putString(ARG_TITLE, config.receiptTitle)
                putString(ARG_NUMBER, config.receiptNumber)
                putString(ARG_STATUS, config.statusText)
                putString(ARG_FOOTER, config.footerText)
                putString(ARG_TOTAL_LABEL, config.totalLabel)
                putString(ARG_TOTAL_VALUE, config.totalValue)
                putInt(ARG_PRIMARY_COLOR, config.primaryColor)
                putInt(ARG_ACCENT_COLOR, config.accentColor)
            }
        }

        /**
         * These keys are shared by newInstance, onViewCreated and prepareConfig.
         */
        private const val ARG_FIELD_LABELS = "arg_field_labels"
        private const val ARG_FIELD_VALUES = "arg_field_values"
        private const val ARG_APP_NAME = "arg_app_name"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_NUMBER = "arg_number"
        private const val ARG_STATUS = "arg_status"
        private const val ARG_FOOTER = "arg_footer"
        private const val ARG_TOTAL_LABEL = "arg_total_label"
        private const val ARG_TOTAL_VALUE = "arg_total_value"
        private const val ARG_PRIMARY_COLOR = "arg_primary_color"
        private const val ARG_ACCENT_COLOR = "arg_accent_color"
    }
}
