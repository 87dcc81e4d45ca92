package requests;

import android.os.Handler;
import android.os.Looper;

import app.network.ContextListener;
import app.network.LoadError;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the networking library's POST request builder: a raw body with its content type,
 * or form fields, sent with OkHttp (the given client, else a shared one); the answer reaches the
 * listener as a string on the main thread.
 */
public final class SoapRequest {
    private static final OkHttpClient DEFAULT_CLIENT = new OkHttpClient();

    public final String url;
    public final HashMap<String, String> bodyParameters = new HashMap<>();
    public String contentType;
    public byte[] body;
    public int priority;
    public OkHttpClient okHttpClient;

    public SoapRequest(String url) {
        this.url = url;
    }

    public void setBody(String text) {
        this.body = text.getBytes(StandardCharsets.UTF_8);
    }

    public SoapRequest build() {
        return this;
    }

    public void enqueue(ContextListener listener) {
        RequestBody requestBody;
        if (!bodyParameters.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> field : bodyParameters.entrySet()) {
                form.add(field.getKey(), field.getValue());
            }
            requestBody = form.build();
        } else {
            requestBody = RequestBody.create(body != null ? body : new byte[0], contentType != null ? MediaType.parse(contentType) : null);
        }
        Request request = new Request.Builder().url(url).post(requestBody).build();
        Handler main = new Handler(Looper.getMainLooper());
        OkHttpClient client = okHttpClient != null ? okHttpClient : DEFAULT_CLIENT;
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new LoadError(0, null, "connectionError", null, e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try {
                    text = response.body().string();
                } catch (IOException e) {
                    main.post(() -> listener.onError(new LoadError(response.code(), null, "parseError", response, e)));
                    return;
                }
                if (response.isSuccessful()) {
                    main.post(() -> listener.onResponse(text));
                } else {
                    main.post(() -> listener.onError(new LoadError(response.code(), text, "responseFromServerError", response, null)));
                }
            }
        });
    }
}
