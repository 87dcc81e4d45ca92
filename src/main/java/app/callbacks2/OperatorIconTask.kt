/*
 * Collects flow values for a UtilityBillActivity. Kind 0 takes BillRequest answers: for a known
 * operator it downloads the logo on the IO dispatcher, saves it under operator_images, releases
 * the pending tag and redraws that adapter row. Other kinds replace the activity's operator list
 * and start the repeating timer once.
 */
package app.callbacks2

import android.graphics.Bitmap
import android.util.Log
import app.soap.BillRequest
import app.common.RepeatCountDownTimer
import app.model2.OperatorModel
import app.ui.RepeatTimer
import com.galvilix.activity.UtilityBillActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import java.io.File

class OperatorIconTask(
    private val activity: UtilityBillActivity,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> loadIcon(value as BillRequest)
            else -> {
                val list = value as List<OperatorModel>
                // Both branches leave operatorList holding exactly the emitted items, so old
                // operators never linger after an update.
                if (activity.operatorList.isEmpty()) {
                    activity.operatorList.addAll(list)
                } else {
                    activity.operatorList.clear()
                    activity.operatorList.addAll(list)
                }

                // timerStarted lets only the first list build a timer, and later lists just
                // replace the data.
                if (!activity.timerStarted) {
                    activity.timerStarted = true
                    // restart the timer and fire the first callback right away
                    val onStart = UtilityBillCallback(activity, 1)
                    val repeatTimer = RepeatTimer(onStart, UtilityBillCallback(activity, 2))
                    repeatTimer.timer?.cancel()
                    repeatTimer.timer = null
                    onStart.invoke()
                    repeatTimer.timer = RepeatCountDownTimer(repeatTimer).start()
                }
            }
        }
    }

    private suspend fun loadIcon(request: BillRequest) {
        val id = request.requestKey
        val error = request.error
        // A failed request is logged with its key and leaves pendingTags without touching the
        // list.
        if (error != null) {
            Log.e("MULTIPLE_API", "$id: $error")
            activity.pendingTags.remove(id)
            return
        }
        val json = request.data ?: return
        // Only keys that match some operator's serviceID are icon responses. For example, STCODE
        // "0" with a non-empty LOGO leads to the download, while any other STCODE logs STMSG and
        // releases the tag.
        if (activity.operatorList.any { it.serviceID == id }) {
            val mrresp = json.optJSONObject("MRRESP") ?: return
            val status = mrresp.optString("STCODE")
            if (status == "0") {
                val logo = mrresp.optJSONObject("STMSG")?.optString("LOGO")
                // An empty LOGO, or a null bitmap below, returns without releasing the pending
                // tag.
                if (!logo.isNullOrEmpty()) {
                    val bitmap = withContext(Dispatchers.IO, ReceiptBitmapRenderer(logo, null, 0) as suspend CoroutineScope.() -> Any?) as Bitmap?
                    if (bitmap != null) {
                        val file = File(activity.filesDir, "operator_images")
                        withContext(Dispatchers.IO, BitmapCropCoroutine(file, request, bitmap, null) as suspend CoroutineScope.() -> Any?)
                        activity.pendingTags.remove(request.requestKey)
                        // refresh the row of this operator
                        val adapter = activity.operatorAdapter
                        // The index is looked up in the adapter's list, and -1 means no row shows
                        // this operator, so nothing is redrawn.
                        val index = (adapter.operators as List<OperatorModel>).indexOfFirst { it.serviceID == request.requestKey }
                        if (index != -1) {
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            } else {
                activity.pendingTags.remove(id)
                Log.e("ICON_API", mrresp.optString("STMSG", "No Response"))
            }
            return
        }
        when {
            id.startsWith("CUSTOMER_") -> {}
            id.startsWith("TRANSACTION_") -> {}
        }
    }
}
