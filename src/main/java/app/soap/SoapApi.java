package app.soap;

import app.http.ReportCallback;

import coroutines.Continuation;

import endpoints.Body;
import endpoints.Field;
import endpoints.FormUrlEncoded;
import endpoints.Path;
import endpoints.Post;

import responses.FieldDescriptor;

/**
 * Each call takes a continuation and returns Object, so it is used as a suspending call whose
 * result comes back as a FieldDescriptor of String.
 */
public interface SoapApi {
    @Post("DMRService.asmx")
    Object postDmrService(@Body ReportCallback reportCallback, Continuation<? super FieldDescriptor<String>> continuation);

    @Post("service.asmx")
    Object postService(@Body ReportCallback reportCallback, Continuation<? super FieldDescriptor<String>> continuation);

    /**
     * sRequest goes as a form field and method fills the path, giving service.asmx/ followed by
     * that name.
     */
    @FormUrlEncoded
    @Post("service.asmx/{method}")
    Object postServiceMethod(@Field("sRequest") String sRequest, @Path("method") String method, Continuation<? super FieldDescriptor<String>> continuation);

    @Post("AppService.asmx")
    Object postAppService(@Body ReportCallback reportCallback, Continuation<? super FieldDescriptor<String>> continuation);

    @Post("OtherService.asmx")
    Object postOtherService(@Body ReportCallback reportCallback, Continuation<? super FieldDescriptor<String>> continuation);
}
