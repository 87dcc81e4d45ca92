package app.callbacks2

import android.graphics.Bitmap
import android.widget.ImageView
import com.nornenix.customEditTextView.NPCustomEditText
import com.galvilix.R
import com.galvilix.activity.DTHActivity
import com.galvilix.activity.HomeActivity
import com.galvilix.activity.KYCActivity
import com.galvilix.activity.PostpaidActivity
import com.galvilix.activity.Prepaid
import com.galvilix.activity.TopupReqActivity
import com.galvilix.commonUPI.activities.DMRUPIActivity
import app.model.AppConfig
import app.database.DaoAdapters
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.menu.MemberSession
import androidx.room.coroutines.createFlow
import app.report.ReceiptDialogFragment

/**
 * Coroutine body shared by several screens, stores and workers; [caseIndex] selects
 * which job runs against [receiver].
 */
class ReceiptPrintCoroutine(
    private val receiver: Any,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers use; the continuation is not kept. */
    constructor(receiver: Any, completion: Continuation<*>?, caseIndex: Int) : this(receiver, caseIndex)

    /**
     * Each call builds a fresh instance through create, so no state carries over between runs of
     * the same object.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        create(scope).invokeSuspend()
    }

    /**
     * The argument is ignored, and the copy keeps only receiver and caseIndex.
     */
    fun create(value: Any?): ReceiptPrintCoroutine =
        ReceiptPrintCoroutine(receiver, caseIndex)

    /**
     * A receiver of the wrong type for its caseIndex throws ClassCastException at the cast. Any
     * index without a branch, such as 9, does nothing and returns Unit. The index given to
     * ResultHandler often differs from caseIndex: for example, case 3 passes 6 and case 4 passes
     * 7.
     */
    suspend fun invokeSuspend(): Any? {
        when (caseIndex) {
            0 -> {
                val activity = receiver as DTHActivity
                val repository = activity.callbackDispatcher
                val string = activity.getString(R.string.ser_type_dth)
                // Operators are looked up by the DTH service-type string, and each emission goes
                // to ResultHandler 0 together with the activity.
                repository.loadOperators(string).collect(ResultHandler(0, activity))
                return Unit
            }

            1 -> {
                val activity = receiver as HomeActivity
                // There is no explicit return here, so once collect returns, control falls through
                // to the final return Unit. Cases 7 and 8 work the same way.
                MemberSession.balanceState.collect(ResultHandler(1, activity))
            }

            2 -> {
                val activity = receiver as KYCActivity
                val repository = activity.repository
                repository.loadMembers().collect(ResultHandler(2, activity))
                return Unit
            }

            3 -> {
                val activity = receiver as PostpaidActivity
                val repository = activity.rechargeDao
                val string = activity.getString(R.string.ser_type_postpaid)
                repository.loadOperators(string).collect(ResultHandler(6, activity))
                return Unit
            }

            4 -> {
                val prepaid = receiver as Prepaid
                val repository = prepaid.rechargeDao
                val string = prepaid.getString(R.string.ser_type_prepaid)
                repository.loadOperators(string).collect(ResultHandler(7, prepaid))
                return Unit
            }

            5 -> {
                val activity = receiver as TopupReqActivity
                // Room's createFlow runs the TaskFunction1(7) query outside a transaction and runs
                // it again when the paymentMode table is invalidated, so each new result reaches
                // ResultHandler 9.
                createFlow(
                    (activity.cmnRepository.target as DaoAdapters).database,
                    false,
                    arrayOf("paymentMode"),
                    TaskFunction1(7),
                ).collect(ResultHandler(9, activity))
                return Unit
            }

            6 -> {
                // This is the only case that can return something other than Unit. It yields
                // whatever the Deferred completes with, or rethrows the Deferred's failure.
                return (receiver as Deferred<*>).await()
            }

            7 -> {
                val activity = receiver as DMRUPIActivity
                activity.textFlow.collect(ResultHandler(14, activity))
            }

            8 -> {
                AppConfig.holder.collect(ResultHandler(15, receiver as NPCustomEditText))
            }

            10 -> {
                val holder = receiver as ReceiptDialogFragment
                // The bitmap is rendered on Dispatchers.IO. The cast throws if the renderer
                // returns anything other than a Bitmap.
                val bitmap = withContext(
                    Dispatchers.IO,
                    ReceiptBitmapRenderer(holder, null, 2) as suspend CoroutineScope.() -> Any?
                ) as Bitmap
                // This runs back in the caller's context after withContext returns. The bindings!!
                // on the next line throws NullPointerException if bindings is null.
                holder.receiptBitmap = bitmap
                (holder.bindings!!.image as ImageView).setImageBitmap(bitmap)
                // viewAlive is set only after the image is in place, and before the reveal
                // animation starts.
                holder.viewAlive = true
                holder.playRevealAnimation()
                return Unit
            }
        }
        // The library cases that the shrinker merged in are left out: see ReceiptPrintCoroutineLibraryParts.
        return Unit
    }
}
