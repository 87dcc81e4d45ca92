/*
 * Retrofit interface for the SOAP endpoints, where each method is a suspending POST that returns
 * the raw response body as a string. Four methods send a prebuilt body to one .asmx service each;
 * the remaining one form-encodes a single sRequest field to a named operation under service.asmx.
 */
package app.soap;

import okhttp3.RequestBody;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Path;
import retrofit2.http.POST;

import retrofit2.Response;

public interface SoapApi {
    @POST("DMRService.asmx")
    Object postDmrService(@Body RequestBody reportCallback, Continuation<? super Response<String>> continuation);

    @POST("service.asmx")
    Object postService(@Body RequestBody reportCallback, Continuation<? super Response<String>> continuation);

    @FormUrlEncoded
    @POST("service.asmx/{method}")
    Object postServiceMethod(@Field("sRequest") String sRequest, @Path("method") String method, Continuation<? super Response<String>> continuation);

    @POST("AppService.asmx")
    Object postAppService(@Body RequestBody reportCallback, Continuation<? super Response<String>> continuation);

    @POST("OtherService.asmx")
    Object postOtherService(@Body RequestBody reportCallback, Continuation<? super Response<String>> continuation);
}
