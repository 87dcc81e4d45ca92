/*
 * Base activity that the report screens extend. It gives them a blocking progress dialog, an alert
 * helper, a SOAP request sender and a Base64 image saver. sendRequest shows the dialog for most
 * methods and wraps the payload with buildSoapEnvelope, which reads the session header values from
 * AppConfig. It then enqueues an asynchronous POST whose result goes to a NetworkCallback built
 * from this activity, the method name, the listener and the context. showProgressDialog creates
 * the dialog in pleaseWaitDialog, and getProgressDialog throws until that has happened, so
 * dismissProgressDialog checks the field first.
 */
package com.nornenix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.Window;

import okhttp3.OkHttpClient;

import com.galvilix.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import app.listeners.ActivityListener;

import app.callbacks3.DismissDialogClickListener;

import app.model.NoticeInfo;
import app.model.AppConfig;

import androidx.core.view.ViewCompat;

import network.Listener;

import network.HttpClientFactory;

import requests.SoapRequest;

import f4.NetworkCallback;

import kotlin.text.Charsets;

public class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Null until showProgressDialog runs with an Activity context; each such call replaces it with
     * a fresh dialog.
     */
    public ProgressDialog pleaseWaitDialog;
    /**
     * Assigned only when sendRequest handles NPWA_UBBillVerify, which builds a new 120-second
     * client on each such call.
     */
    public OkHttpClient httpHandle;
    public String stringRequest = "";
    public String responses = "";
    public String tokenizer = "";
    public String transactionId = "";
    public String tokenNumber = "";
    public String remarks = "";
    public String digitalReceipt = "";
    public String pipeFormat = "";
    public String refID = "";
    public String subscriber = "";
    public String customerid = "";
    public String refB64 = "";
    public String encRefB64 = "";
    public String encReq = "";
    public String encRes = "";
    public String encSession = "";
    public String strRequest = "";
    public String strToken = "";
    public String aepsResponse = "";
    public String aadharResponse = "";
    public String tokenText = "";
    public String sessionText = "";
    public String mobileText = "";
    public String referenceText = "";
    public String customerText = "";
    public String operatorText = "";
    public String serviceText = "";
    public String pinText = "";
    public String accountText = "";
    public String bankText = "";
    public String ifscText = "";
    public String amountText = "";
    public String billerText = "";
    public NoticeInfo helper;

    /**
     * Contexts that are not Activities are ignored, leaving pleaseWaitDialog as it was, possibly
     * null. The dialog is shown first and only then given the custom layout, so that layout
     * replaces the stock progress content.
     */
    public void showProgressDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "c");
        if (context instanceof Activity) {
            try {
                this.pleaseWaitDialog = new ProgressDialog(context);
                getProgressDialog().show();
                if (getProgressDialog().getWindow() != null) {
                    Window window = getProgressDialog().getWindow();
                    Intrinsics.checkNotNull(window);
                    // ColorDrawable(0) is ARGB 0, fully transparent, so only the custom layout is
                    // visible and not the default dialog frame.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                getProgressDialog().setContentView(R.layout.npprogress_dialog);
                getProgressDialog().setIndeterminate(true);
                // With both cancel options off, back presses and outside taps leave the dialog up;
                // it closes only through dismissProgressDialog or a direct dismiss.
                getProgressDialog().setCancelable(false);
                getProgressDialog().setCanceledOnTouchOutside(false);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    public void dismissProgressDialog() {
        // The field is checked before calling getProgressDialog because that getter throws when
        // nothing was ever shown; in that case this method does nothing.
        if (this.pleaseWaitDialog != null && getProgressDialog().isShowing()) {
            getProgressDialog().dismiss();
        }
    }


    /**
     * Returns the current dialog, or throws UninitializedPropertyAccessException when
     * showProgressDialog has not yet created one.
     */
    public final ProgressDialog getProgressDialog() {
        ProgressDialog progressDialog = this.pleaseWaitDialog;
        if (progressDialog != null) {
            return progressDialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pleaseWaitDialog");
        throw null;
    }

    /**
     * i is used as the title icon resource, and an Activity that is finishing gets no dialog. Both
     * branches build the same dialog titled with AppConfig.appName. They differ only in the
     * argument passed to DismissDialogClickListener, which is 0 for an Activity and 1 otherwise.
     * Any exception while building or showing is printed and swallowed.
     */
    public static void showAlertDialog(final int i, Context context, String str) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(str).setTitle(AppConfig.appName).setIcon(i).setCancelable(false).setPositiveButton("Ok", new DismissDialogClickListener(0));
                builder.create();
                builder.setCancelable(false);
                builder.show();
                return;
            } catch (NullPointerException e) {
                e.printStackTrace();
                return;
            } catch (IllegalStateException e2) {
                e2.printStackTrace();
                return;
            } catch (Exception e3) {
                e3.printStackTrace();
                return;
            }
        }
        try {
            AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
            builder2.setMessage(str).setTitle(AppConfig.appName).setIcon(i).setCancelable(false).setPositiveButton("Ok", new DismissDialogClickListener(1));
            builder2.create();
            builder2.setCancelable(false);
            builder2.show();
        } catch (NullPointerException e4) {
            e4.printStackTrace();
        } catch (IllegalStateException e5) {
            e5.printStackTrace();
        } catch (Exception e6) {
            e6.printStackTrace();
        }
    }

    /**
     * The method returns before the response arrives, and the result reaches callback only through
     * NetworkCallback. A null strMethod makes the first equals call throw inside the try, so the
     * exception is printed, nothing is sent and the callback is never reached.
     */
    public final void sendRequest(String srequest, final String strMethod, final Context context, final Listener callback) {
        Intrinsics.checkNotNullParameter(srequest, "srequest");
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Logo and news requests run without the blocking dialog; every other method shows it
            // before the request is queued.
            if (!strMethod.equals("NPWA_GetServiceLogo") && !strMethod.equals("NPWA_GetNewsList")) {
                showProgressDialog(context);
            }
            // The payload is wrapped before encoding, so for srequest "abc" the sRequest element
            // holds %3CWAREQ%3Eabc%3C%2FWAREQ%3E.
            String str = buildSoapEnvelope("<WAREQ>" + srequest + "</WAREQ>", strMethod);

            if (strMethod.equals("NPWA_UBBillVerify")) {
                // Bill verification uses its own client with 120-second timeouts
                OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.connectTimeout(120L, timeUnit);
                builder.readTimeout(120L, timeUnit);
                builder.writeTimeout(120L, timeUnit);
                // The longer client is stored on the field, so only bill verification replaces it;
                // other methods leave httpRequest.okHttpClient unset and use the default client.
                this.httpHandle = new OkHttpClient(builder);
            }
            SoapRequest httpRequest = HttpClientFactory.post(AppConfig.baseUrl + "AppService.asmx");
            httpRequest.contentType = "application/soap+xml";
            Charset charset = Charsets.UTF_8;
            byte[] bytes = str.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            httpRequest.body = bytes;
            httpRequest.priority = 3;

            if (strMethod.equals("NPWA_UBBillVerify")) {
                httpRequest.okHttpClient = this.httpHandle;
            }
            // enqueue runs the call asynchronously, so the progress dialog shown above is still on
            // screen when this method returns.
            httpRequest.build().enqueue(new NetworkCallback(this, strMethod, callback, context));
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // From API 35 on, window insets are applied to the content view
        if (Build.VERSION.SDK_INT >= 35) {
            final View findViewById = findViewById(android.R.id.content);
            ActivityListener insetsListener = new ActivityListener(4, this);
            ViewCompat.setOnApplyWindowInsetsListener(findViewById, insetsListener);
        }
    }

    /**
     * Decodes s into a Bitmap and writes it as a JPEG at quality 90 into a folder named
     * AppConfig.appName. The folder sits under the public Pictures directory when external storage
     * is mounted and under the data directory otherwise. Input that does not decode to an image
     * makes checkNotNull throw before anything is written, and stream failures surface as
     * IOException. For example, filename "r.jpg" with storage mounted ends up at
     * Pictures/<appName>/r.jpg.
     */
    public static void saveBase64Image(String s, String filename) throws IOException {
        Intrinsics.checkNotNullParameter(filename, "fileName");
        byte[] byteArray = Base64.decode(s, Base64.DEFAULT);
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        Intrinsics.checkNotNull(decodeByteArray);
        File file;
        if (Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            Intrinsics.checkNotNullExpressionValue(file, "getExternalStoragePublic\u2026RY_PICTURES\n            )");
        } else {
            file = Environment.getDataDirectory();
            Intrinsics.checkNotNullExpressionValue(file, "getDataDirectory()");
        }
        File file2 = new File(file.getAbsoluteFile().toString() + "/" + AppConfig.appName);
        // mkdirs is tried a second time if the first attempt returns false. The second result is
        // not checked, so a folder that still does not exist shows up as an IOException when the
        // stream opens.
        if (!file2.exists() && !file2.mkdirs()) {
            file2.mkdirs();
        }
        File file3 = new File(file.getAbsoluteFile().toString() + "/" + AppConfig.appName + "/" + filename);
        // file3 names the same path the stream opens below, so an existing file with that name is
        // removed before it is rewritten.
        if (file3.exists()) {
            file3.delete();
        }
        FileOutputStream fileOutputStream = new FileOutputStream(file2.getAbsolutePath() + "/" + filename);
        decodeByteArray.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
        fileOutputStream.flush();
        fileOutputStream.close();
    }


    // Wraps the URL-encoded request in a SOAP 1.2 envelope carrying the session header
    public static String buildSoapEnvelope(String sReqDataFinal, String method) {
        // The method name becomes the body element. The session ID, access key and coordinates are
        // read from AppConfig at call time, so they must be set before the first request. Because
        // the payload is URL-encoded, it travels as percent-encoded text inside sRequest rather
        // than as nested XML. Any exception returns an empty string, which sendRequest then posts
        // as the body.
        Intrinsics.checkNotNullParameter(sReqDataFinal, "sReqDataFinal");

        try {
            String sRequest = URLEncoder.encode(sReqDataFinal, "utf-8");
            Intrinsics.checkNotNullExpressionValue(sRequest, "encode(sReqData, \"utf-8\")");
            return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                    + "<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" "
                    + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
                    + "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                    + "<soap:Header>"
                    + "<NTAWLASoapHeader xmlns=\"http://tempuri.org/\">"
                    + "<SessionID>" + AppConfig.sessionId + "</SessionID>"
                    + "<AccessKey>" + AppConfig.accessKey + "</AccessKey>"
                    + "<Latitude>" + AppConfig.latitude + "</Latitude>"
                    + "<Longitude>" + AppConfig.longitude + "</Longitude>"
                    + "</NTAWLASoapHeader>"
                    + "</soap:Header>"
                    + "<soap:Body>"
                    + "<" + method + " xmlns=\"http://tempuri.org/\">"
                    + "<sRequest>" + sRequest + "</sRequest>"
                    + "</" + method + ">"
                    + "</soap:Body>"
                    + "</soap:Envelope>";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
