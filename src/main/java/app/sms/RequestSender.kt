package app.sms

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.api.ApiHelper
import app.model2.UiState
import app.prefs.AppPrefsHolder
import app.soap.BillRequest
import app.soap.ServiceType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model through which the galvilix screens call the MR API. A request (its REQTYPE and
 * fields) goes out inside <MRREQ> with the member's MOBILENO and SMSPWD after the REQTYPE; its
 * state reaches the screen through [response]: a loading state when asked for, then the reply
 * cut to its JSON object ({"MRRESP":{…}}) or an error text. Service logos of the bill screen come
 * back on [flow] instead, tagged with their service id.
 */
class RequestSender : ViewModel() {

    private val api = ApiHelper(0)

    private val state = MutableLiveData<UiState>()

    @JvmField
    val response: LiveData<UiState> = state

    val resultFlow = MutableSharedFlow<BillRequest>()

    val flow: SharedFlow<BillRequest> = resultFlow.asSharedFlow()

    /**
     * Sends [request] as [method] of [serviceType]; with [showProgress] a loading state is posted
     * first.
     */
    @JvmOverloads
    fun send(
        context: Context,
        request: String,
        method: String,
        serviceType: ServiceType = ServiceType.SERVICE,
        showProgress: Boolean = true
    ) {
        dispatch(context, method, serviceType, showProgress) { signed(request) }
    }

    /**
     * Sends a session method (DoLogin, ValidateOTP, ForgotPassword, MembershipEnquiry, DoLogout)
     * whose request names its own user: no stored credentials are added, only the <MRREQ> element
     * when the request lacks it.
     */
    @JvmOverloads
    fun sendSessionRequest(context: Context, request: String, method: String, showProgress: Boolean = true) {
        dispatch(context, method, ServiceType.SERVICE, showProgress) {
            if (request.startsWith(MRREQ_START)) request else MRREQ_START + request + MRREQ_END
        }
    }

    /**
     * Asks for the logo of one service; the reply is emitted on [flow] tagged with [requestKey]
     * and [position].
     */
    fun fetchLogo(context: Context, request: String, requestKey: String, position: Int) {
        val appContext = context.applicationContext
        viewModelScope.launch {
            SmsRequestCoroutine(request, this@RequestSender, requestKey, position, appContext).invoke()
        }
    }

    /**
     * Posts a whole <MRREQ> as [method] of [serviceType] and returns its state, for callers that
     * handle the reply themselves.
     */
    suspend fun post(context: Context, request: String, method: String, serviceType: ServiceType): UiState {
        return withContext(Dispatchers.IO) {
            api.sendApiRequest(context, method, request, serviceType)
        }
    }

    private fun dispatch(
        context: Context,
        method: String,
        serviceType: ServiceType,
        showProgress: Boolean,
        request: () -> String
    ) {
        val appContext = context.applicationContext
        viewModelScope.launch {
            if (showProgress) {
                state.value = UiState(true, null, -1, null)
            }
            state.value = try {
                post(appContext, request(), method, serviceType)
            } catch (e: Exception) {
                UiState(false, null, -1, e.message ?: e.toString())
            }
        }
    }

    private fun signed(request: String): String {
        val config = AppPrefsHolder.config ?: throw IllegalStateException("Call init() first")
        val prefs = config.preferences
        val typeEnd = request.indexOf(REQTYPE_END).let { if (it < 0) 0 else it + REQTYPE_END.length }
        return MRREQ_START + request.substring(0, typeEnd) +
                "<MOBILENO>" + prefs.getString("key_mob", "") + "</MOBILENO>" +
                "<SMSPWD>" + prefs.getString("key_sms_pass", "") + "</SMSPWD>" +
                request.substring(typeEnd) + MRREQ_END
    }

    companion object {
        private const val MRREQ_START = "<MRREQ>"
        private const val MRREQ_END = "</MRREQ>"
        private const val REQTYPE_END = "</REQTYPE>"

        /**
         * The Java callers' form of [send]. [defaults] is Kotlin's default-argument mask: bit 8
         * leaves serviceType at SERVICE and bit 16 leaves showProgress at true; other bits are
         * ignored.
         */
        @JvmStatic
        fun send(
            sender: RequestSender,
            context: Context,
            request: String,
            method: String,
            serviceType: ServiceType,
            showProgress: Boolean,
            defaults: Int
        ) {
            sender.send(
                context,
                request,
                method,
                if (defaults and 8 != 0) ServiceType.SERVICE else serviceType,
                defaults and 16 != 0 || showProgress
            )
        }
    }
}
