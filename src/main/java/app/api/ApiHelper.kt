/*
 * Sends encrypted or plain service calls over a Retrofit-style API after checking connectivity,
 * and turns every outcome into a UiState carrying either parsed JSON or an error text. Both
 * request methods share the same path: a connectivity check, the call, JSON cut from the body by
 * extractJsonObject, and a catch-all that maps exceptions to an error state. The class also serves
 * as a Signature factory, a profile-installer diagnostics logger and a task failure listener. Its
 * companion holds stateless header and response helpers.
 */
package app.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log


import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import app.soap.ApiProvider
import app.soap.SoapApi
import app.soap.ServiceType
import app.model2.UiState
import app.data.RequestEncryptor
import com.google.firebase.encoders.FieldDescriptor
import com.google.crypto.tink.subtle.EngineWrapper
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback
import com.google.android.gms.tasks.OnFailureListener
import androidx.fragment.app.FragmentManager

import com.galvilix.R

import java.security.Provider
import java.security.Signature

import org.json.JSONObject

open class ApiHelper(val kind: Int) : EngineWrapper<Signature>, DiagnosticsCallback,
    OnFailureListener {

    /**
     * Delegates to the primary constructor with kind fixed at 21, whatever descriptor and manager
     * are passed in.
     */
    constructor(descriptor: FieldDescriptor, manager: FragmentManager) : this(21)

    open suspend fun sendApiRequest(context: Context, method: String, soapPayload: String, serviceType: ServiceType): UiState {
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // This is true only when an active network exists and its capabilities report
            // internet. A null at either step makes the comparison with true come out false.
            val hasInternet =
                connectivityManager.activeNetwork?.let { network ->
                    connectivityManager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                } == true

            if (!hasInternet) {
                return UiState(
                    isLoading = false,
                    error = "Network Error:\n\ud83d\ude14\ud83d\ude14\ud83d\ude14 Internet not available, please connect internet}"
                )
            }

            // The payload is encrypted together with the method name before it becomes the request
            // body.
            val requestData = RequestEncryptor.encrypt(soapPayload, method).toRequestBody()

            val api = ApiProvider.getApi()
            // The service type picks the endpoint, and any type not listed here goes to
            // postOtherService.
            val response = when (serviceType) {
                ServiceType.DMR -> api.postDmrService(requestData)
                ServiceType.APP -> api.postAppService(requestData)
                ServiceType.SERVICE -> api.postService(requestData)
                else -> api.postOtherService(requestData)
            }

            return if (response.isSuccessful()) {
                // A null body becomes "", which has no '{', so extraction yields null and the call
                // ends as "Invalid response format".
                val jsonString = extractJsonObject(response.body() ?: "")
                if (jsonString != null) {
                    // Malformed text between the braces makes JSONObject throw, and the catch
                    // below turns that into an "EXC API" state.
                    UiState(isLoading = false, data = JSONObject(jsonString))
                } else {
                    UiState(isLoading = false, error = "API: Invalid response format")
                }
            } else {
                UiState(isLoading = false, error = "API Error: ${response.code()}\n${response.message()}")
            }

        } catch (e: Exception) {
            // Failures from encryption, the network call or JSON parsing are returned as an error
            // state instead of being thrown to the caller.
            return UiState(isLoading = false, error = "EXC API: ${e.message}")
        }
    }

    open suspend fun fetchApiResponse(context: Context, method: String, params: String): UiState {
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val hasInternet =
                connectivityManager.activeNetwork?.let { network ->
                    connectivityManager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                } == true

            if (!hasInternet) {
                return UiState(isLoading = false, error = "Network Error:\n\ud83d\ude14\ud83d\ude14\ud83d\ude14 Internet not available, please connect internet}")
            }

            // If the value is not a SoapApi, the cast throws and ends in the "EXC API" branch.
            val apiService = ApiProvider.secondaryApi.value as SoapApi

            // Unlike sendApiRequest, params go out as given, with no encryption step.
            val response = apiService.postServiceMethod(params, method)

            return if (response.isSuccessful()) {
                val jsonString = extractJsonObject(response.body() ?: "")
                if (jsonString != null) {
                    UiState(isLoading = false, data = JSONObject(jsonString))
                } else {
                    UiState(isLoading = false, error = "API: Invalid response format")
                }
            } else {
                UiState(isLoading = false, error = "API Error: ${response.code()} \n ${response.message()}")
            }

        } catch (e: Exception) {
            return UiState(isLoading = false, error = "EXC API: ${e.message}")
        }
    }

    override fun getInstance(algorithm: String, provider: Provider?): Signature {
        // With a provider, the algorithm is looked up only in it; with null, the default provider
        // search is used.
        return provider?.let { Signature.getInstance(algorithm, it) } ?: Signature.getInstance(algorithm)
    }

    /**
     * The same fixed message is logged whatever the code and data are.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResultReceived(resultCode: Int, data: Any?) {
        // Codes 9 and any unlisted value map to an empty string.
        val diagnosticCode: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Codes 6, 7 and 8 are logged as errors with data passed as the throwable. Every other
        // code is logged at debug level.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8)
            Log.e("ProfileInstaller", diagnosticCode, data as Throwable?)
        else
            Log.d("ProfileInstaller", diagnosticCode)
    }

    override fun onFailure(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", e)
    }
    companion object {
        @JvmStatic
        fun removeBody(response: Response?): Response? {
            // A response with a body is rebuilt without it. A null response, or one whose body is
            // already null, is returned as is.
            return response?.body?.let {
                response.newBuilder().apply { body(null) }.build()
            } ?: response
        }

        // Returns the text from the first '{' to the last '}', or null if none can be cut out.
        @JvmStatic
        fun extractJsonObject(text: String): String? {
            return try {
                val startIndex = text.indexOf("{")
                // lastIndexOf returns -1 when there is no '}', so endIndex is 0 in that case and
                // never -1.
                val endIndex = text.lastIndexOf("}") + 1

                // For "abc{\"a\":1}xyz", startIndex is 3 and endIndex is 10, so the result is
                // {"a":1}. A '{' after position 0 with no '}' makes substring throw, which yields
                // null.
                if (startIndex != -1 && endIndex != -1) {
                    text.substring(startIndex, endIndex)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun isEndToEndHeader(name: String): Boolean {
            // Returns true unless the name is one of these eight headers, compared ignoring case.
            // So "content-type" gives true and "connection" gives false.
            return !"Connection".equals(name, ignoreCase = true) &&
                    !"Keep-Alive".equals(name, ignoreCase = true) &&
                    !"Proxy-Authenticate".equals(name, ignoreCase = true) &&
                    !"Proxy-Authorization".equals(name, ignoreCase = true) &&
                    !"TE".equals(name, ignoreCase = true) &&
                    !"Trailers".equals(name, ignoreCase = true) &&
                    !"Transfer-Encoding".equals(name, ignoreCase = true) &&
                    !"Upgrade".equals(name, ignoreCase = true)
        }
    }

}
