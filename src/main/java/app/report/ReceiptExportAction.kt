/*
 * Runs a receipt export for a ReceiptDialogFragment as a suspend function. ReceiptSaveTask does
 * the file work on the IO dispatcher, and the result is then reported through the dialog. Action 0
 * saves the receipt and shows a toast; action 1 gets a URI and opens a share chooser. Any other
 * action value does nothing.
 */
package app.report

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

class ReceiptExportAction(
    private val dialog: ReceiptDialogFragment,
    private val bitmap: Bitmap?,
    private val actionType: Int
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers use; the continuation is not kept. */
    constructor(dialog: ReceiptDialogFragment, bitmap: Bitmap?, completion: Continuation<*>?, actionType: Int) : this(dialog, bitmap, actionType)

    /**
     * The scope argument goes unused; the work is delegated to execute.
     */
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        when (actionType) {

            ACTION_DOWNLOAD -> {
                // ReceiptSaveTask's result for action 0 is cast to Boolean; a result of any other
                // type makes the cast throw.
                val success = withContext(Dispatchers.IO) {
                    (ReceiptSaveTask(dialog, bitmap, null, 0) as suspend CoroutineScope.() -> Any?).invoke(this)
                } as Boolean

                // The dialog can be detached during the IO step, and showToast calls
                // requireContext, so the toast is shown only while the dialog is still added.
                if (dialog.isAdded) {
                    dialog.showToast(
                        if (success)
                            "Receipt saved to Pictures/Receipts"
                        else
                            "Failed to save receipt"
                    )
                }
            }

            ACTION_SHARE -> {

                // A null URI here means no file could be prepared to share.
                val shareUri = withContext(Dispatchers.IO) {
                    (ReceiptSaveTask(dialog, bitmap, null, 1) as suspend CoroutineScope.() -> Any?).invoke(this)
                } as Uri?

                if (dialog.isAdded) {
                    if (shareUri == null) {
                        dialog.showToast("Could not prepare file")
                    } else {

                        val intent = Intent(Intent.ACTION_SEND).apply {

                            type = "image/png"

                            putExtra(Intent.EXTRA_STREAM, shareUri)
                            putExtra(
                                Intent.EXTRA_TEXT,
                                "Receipt ${dialog.config.receiptNumber}"
                            )

                            // This grant lets the app chosen from the chooser read the shared URI.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }

                        // The chooser is started from the dialog, which is still added at this
                        // point.
                        dialog.startActivity(
                            Intent.createChooser(intent, "Share Receipt via")
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val ACTION_DOWNLOAD = 0
        const val ACTION_SHARE = 1
    }

}
