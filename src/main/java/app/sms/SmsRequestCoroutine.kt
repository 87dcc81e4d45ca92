/*
 * Wraps a given XML payload in an envelope carrying the stored mobile number and SMS password,
 * sends it through RequestSender on the IO dispatcher, and emits the outcome as a BillRequest on
 * the sender's resultFlow. invoke reads preferences and then calls helpSend, and any exception on
 * that path becomes a BillRequest with null data. AppPrefsHolder.config must be set before invoke.
 */
package app.sms

import android.content.Context

import app.prefs.AppPrefsHolder

import app.soap.BillRequest
import app.soap.ServiceType

import android.content.SharedPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SmsRequestCoroutine(
    private val xmlPayload: String,
    private val repository: RequestSender,
    private val requestId: String,
    private val requestType: Int, context: Context
) {
   val appContext = context
    suspend fun invoke() {
        try {
            val mobileConfig = AppPrefsHolder.config ?: throw IllegalStateException("Call init() first")
            // A missing key yields an empty string, so the element is sent empty instead of
            // failing.
            val mobileL = (mobileConfig.preferences as SharedPreferences).getString("key_mob", "")
            val passwordConfig = AppPrefsHolder.config ?: throw IllegalStateException("Call init() first")
            val smsPassword = (passwordConfig.preferences as SharedPreferences).getString("key_sms_pass", "")
            val finalXml = "<MRREQ><MOBILENO>${mobileL}</MOBILENO><SMSPWD>${smsPassword}</SMSPWD>$xmlPayload</MRREQ>"
helpSend(finalXml)
        } catch (e: Exception) {
            e.printStackTrace()

                // requestId and requestType are kept so collectors can match this failure to its
                // request.
                repository.resultFlow.emit(
                    BillRequest(
                        requestId,
                        requestType,
                        null,
                        e.message ?: "Something went wrong"
                    )
                )
        }
    }
    private suspend fun helpSend(finalXml: String) {
        // After post returns, the emit below runs back on the caller's context.
        val result=        withContext(Dispatchers.IO){
            repository.post(appContext, finalXml, "GetServiceLogo", ServiceType.SERVICE)}

        repository.resultFlow.emit (
            BillRequest(
                requestId,
                requestType,
                result.data,
                result.error
            )
        )
    }
}
