package app.soap;

import okio.Okio;
import kotlin.ExceptionsKt;
import okhttp3.internal.http.HttpMethod;
import app.http.Exchange;
import okhttp3.Headers;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import app.http.StreamResponseBody;
import okhttp3.internal.http.ExchangeCodec;
import chain.InterceptorChain;
import connection.Call;
import connection.Connection;
import connection.RequestBodySink;
import connection.ResponseBodySource;
import okhttp3.internal.http2.ConnectionShutdownException;
import kotlin.jvm.internal.Intrinsics;
import okio.BufferedSink;
import okio.Sink;
import okio.Source;
import java.net.ProtocolException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * OkHttp's internals: a copy of okhttp3.internal.http.CallServerInterceptor (the default kind,
 * with callServer, trackFailure and asIOException) that the shrinker merged into
 * {@link SoapInterceptor}. Only OkHttp's own interceptor chain would create or call it (OkHttp
 * adds its CallServerInterceptor itself); it reaches Exchange, RealInterceptorChain and
 * RealConnection internals that no served package makes public, and it is left out of the build.
 */
public final class SoapInterceptorLibraryParts implements Interceptor {
    public final int kind;

    public SoapInterceptorLibraryParts(int i) {
        this.kind = i;
    }

    @Override // app.http.Interceptor
    public final Response intercept(Interceptor.Chain chain) {
        try {
            switch (this.kind) {
                default:
                    return callServer(chain);
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Writes the request to the server and reads the response from it.
    private static Response callServer(InterceptorChain chain) throws IOException {
        Exchange exchange = chain.exchange;
        // This throws if the chain carries no exchange, so this path must run where one exists.
        Intrinsics.checkNotNull(exchange);
        Call call = (Call) exchange.call;
        ExchangeCodec codec = (ExchangeCodec) exchange.codec;
        Connection connection = (Connection) exchange.connection;
        Request request = chain.request();
        RequestBody requestBody = (RequestBody) request.body();
        // The time is taken before the headers are written and is stamped on every built response,
        // including the one after an interim reply.
        long sentRequestMillis = System.currentTimeMillis();

        Response.Builder responseBuilder = null;
        IOException sendRequestException = null;
        try {
            try {
                codec.writeRequestHeaders(request);
            } catch (Exception e) {
                throw trackFailure(exchange, e);
            }
            // A body is written only for a method that permits one and a non-null body. Otherwise
            // the request side is marked done at once.
            if (HttpMethod.permitsRequestBody((String) request.method()) && requestBody != null) {
                // With Expect: 100-continue, the headers are flushed and the reply is read first.
                // A non-null builder means the server answered without inviting the body, so the
                // body is skipped.
                if ("100-continue".equalsIgnoreCase(((Headers) request.headers()).get("Expect"))) {
                    try {
                        codec.flushRequest();
                    } catch (Exception e) {
                        throw trackFailure(exchange, e);
                    }
                    responseBuilder = exchange.readResponseHeaders(true);
                }
                if (responseBuilder == null) {
                    Intrinsics.checkNotNull(requestBody);
                    long contentLength = requestBody.contentLength();
                    Sink sink = codec.createRequestBody(request, contentLength);
                    BufferedSink bufferedSink = Okio.buffer(new RequestBodySink(exchange, sink, contentLength));
                    requestBody.writeTo(bufferedSink);
                    // Closing the buffered sink pushes the body through RequestBodySink.
                    bufferedSink.close();
                } else {
                    call.messageDone(exchange, true, false, null);
                    // On a connection without HTTP/2, skipping the body bars the connection from
                    // new exchanges.
                    if (connection.http2Connection == null) {
                        codec.getConnection().noNewExchanges();
                    }
                }
            } else {
                call.messageDone(exchange, true, false, null);
            }
            try {
                codec.finishRequest();
            } catch (Exception e) {
                throw trackFailure(exchange, e);
            }
        } catch (Exception e) {
            // A shutdown, or a failure not tracked on the exchange, is thrown at once. A tracked
            // failure is kept so that a response the server sent anyway can still be read.
            IOException failure = asIOException(e);
            if (failure instanceof ConnectionShutdownException) {
                throw failure;
            }
            if (!exchange.hasFailure) {
                throw failure;
            }
            // Keep going to read a response the server may still have sent.
            sendRequestException = failure;
        }

        try {
            // The builder is already set when the 100-continue check got a final response.
            if (responseBuilder == null) {
                responseBuilder = exchange.readResponseHeaders(false);
                Intrinsics.checkNotNull(responseBuilder);
            }
            responseBuilder.request(request);
            responseBuilder.handshake = connection.handshake;
            responseBuilder.sentRequestAtMillis(sentRequestMillis);
            responseBuilder.receivedResponseAtMillis(System.currentTimeMillis());
            Response response = responseBuilder.build();
            int code = response.code();
            // An informational response is skipped and the real one is read.
            if (code == 100 || 102 <= code && code < 200) {
                Response.Builder finalBuilder = exchange.readResponseHeaders(false);
                Intrinsics.checkNotNull(finalBuilder);
                finalBuilder.request(request);
                finalBuilder.handshake = connection.handshake;
                finalBuilder.sentRequestAtMillis(sentRequestMillis);
                finalBuilder.receivedResponseAtMillis(System.currentTimeMillis());
                response = finalBuilder.build();
                code = response.code();
            }
            Response.Builder withBody = response.newBuilder();
            StreamResponseBody streamBody;
            try {
                String contentType = response.header("Content-Type");
                long contentLength = codec.reportedContentLength(response);
                Source source = codec.openResponseBodySource(response);
                ResponseBodySource bodySource = new ResponseBodySource(exchange, source, contentLength);
                streamBody = new StreamResponseBody(contentType, contentLength, Okio.buffer(bodySource), 1);
            } catch (Exception e) {
                // A failure while opening the body is tracked on the exchange, just like a send
                // failure.
                throw trackFailure(exchange, e);
            }
            withBody.body(streamBody);
            Response result = withBody.build();
            // If either the request or the response asks for Connection: close, the connection
            // takes no new exchanges.
            if ("close".equalsIgnoreCase(((Headers) result.request().headers()).get("Connection"))
                    || "close".equalsIgnoreCase(result.header("Connection"))) {
                codec.getConnection().noNewExchanges();
            }
            // 204 and 205 must not carry a body. A positive length is a protocol error, but an
            // unknown length of -1 passes.
            if (code == 204 || code == 205) {
                ResponseBody responseBody = result.body();
                if ((responseBody != null ? responseBody.contentLength() : -1L) > 0L) {
                    ResponseBody currentBody = result.body();
                    throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: "
                            + (currentBody != null ? Long.valueOf(currentBody.contentLength()) : null));
                }
            }
            return result;
        } catch (Exception e) {
            IOException failure = asIOException(e);
            // When sending already failed, that failure is thrown with the read failure attached
            // as suppressed.
            if (sendRequestException != null) {
                ExceptionsKt.addSuppressed(sendRequestException, failure);
                throw sendRequestException;
            }
            throw failure;
        }
    }

    /**
     * This records the failure on the exchange and returns it, so the throw stays at the call
     * site.
     */
    private static IOException trackFailure(Exchange exchange, Exception e) throws IOException {
        IOException failure = asIOException(e);
        exchange.trackFailure(failure);
        return failure;
    }

    // Lets any exception other than an IOException pass through unchanged.
    private static IOException asIOException(Exception e) {
        if (e instanceof IOException) {
            return (IOException) e;
        }
        throw sneakyThrow(e);
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
