/*
 * Runs an agent two-factor check: the identity and mobile numbers from the launching intent are
 * shown, the user picks a capture service and a KYC type, biometric data arrives in
 * onActivityResult, and submitAuthRequest posts it to the server. Fingerprint capture takes two
 * results: a device-info reply (rdServiceRequestCode) that, unless it reports NOTREADY, opens a
 * capture chooser (fingerprintRequestCode) whose PID XML must parse with error code "0". Face
 * capture returns one result (faceCaptureRequestCode) that is checked the same way. Either success
 * stores the HTML-escaped data in pidData and shows a confirm dialog whose OK button runs an
 * AepsAuthTask. submitAuthRequest refuses to send while pidData is empty.
 */
package com.nornenix;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import app.dispatch2.ActivityAction;

import app.logos.StringSuggestionAdapter;

import app.callbacks.CallbackDispatcher;

import kotlin.collections.ArraysKt;

import com.galvilix.R;

import app.model.AppConfig;

import binding.DialogBuilder;

import app.callbacks3.AepsAuthTask;
import app.callbacks3.DevPrefs;
import app.callbacks3.ServiceSpinnerListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.listeners.ClickDispatcher;

import network.HttpClientFactory;
import app.data.ResponseParser;

import app.data.LoggingResponseParser;

import requests.SoapRequest;

import response.ParseResult;

import selection.SpinnerItemSelectListener;

public final class NPAepsFAAuthentication extends MainActivity {
    public static final int DEFAULT_RESULT_CODE = 0;
   public String aadhaarNumber;
   public String mStmsg = "";
   public String authMethod;
   /**
    * Read and set by submitAuthRequest, and no method in this class clears it, so once it is true
    * every later submitAuthRequest call on this instance returns at once.
    */
   public boolean isRequestInProgress;
   public Spinner kycTypeSpinner;
   public String mobileNumber;
   /**
    * Empty string means no usable capture. The face path first stores the raw reply and clears it
    * again on each failure, and both paths keep only the HTML-escaped form on success.
    */
   public String pidData;
   public Spinner serviceOptionSpinner;
   /**
    * Capture service display names, in resource order, also used as the service spinner's data.
    */
   public ArrayList serviceTypes;
   /**
    * Integer view ID to View, filled lazily by findCachedView.
    */
   public final LinkedHashMap viewCache = new LinkedHashMap();
   /**
    * Request codes that onActivityResult compares against to tell which launched activity replied;
    * the capture chooser is started with fingerprintRequestCode.
    */
   public final int faceCaptureRequestCode = 100;
   /**
    * Package the fingerprint capture intent is addressed to; it starts empty and no method in this
    * class assigns it.
    */
   public String rdServicePackage = "";
   public final int rdServiceRequestCode = 7006;
   public final int fingerprintRequestCode = 7000;
   /**
    * Replaced by a new dialog on every showProgressDialog call and read only through
    * getProgressDialog4.
    */
   public ProgressDialog progressDialog4;
   /**
    * Ids that line up by index with the KYC type names shown in kycTypeSpinner.
    */
   public ArrayList kycTypeIds = new ArrayList();

   /**
    * Fields start as empty strings, so length and equality checks never meet null before onCreate
    * fills them.
    */
   public NPAepsFAAuthentication() {
      this.pidData = "";
      this.aadhaarNumber = "";
      this.mobileNumber = "";
      this.authMethod = "";
      this.serviceTypes = new ArrayList();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.np_aepsfaauthentication);
      ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(AppConfig.themeColor));
      ActionBar ab = this.getSupportActionBar();
      Intrinsics.checkNotNull(ab);
      ab.setBackgroundDrawable(colorDrawable);
      TextView mobileNo = (TextView)this.findViewById(R.id.npet_mobile);
      TextView uidNo = (TextView)this.findViewById(R.id.npet_uid);
      Button btn_capture = (Button)this.findViewById(R.id.buttonConfirm);
      this.serviceOptionSpinner = (Spinner)this.findViewById(R.id.npserviceOption);
      View kycView = this.findViewById(R.id.sp_np_kyc_type);
      Intrinsics.checkNotNullExpressionValue(kycView, "findViewById<Spinner>(R.id.sp_np_kyc_type)");
      this.kycTypeSpinner = (Spinner)kycView;
      Intent bundle1 = this.getIntent();
      // String.valueOf turns a missing extra into the text "null", so these three fields are never
      // null but can hold that word.
      this.aadhaarNumber = String.valueOf(bundle1.getStringExtra("AANO"));
      this.mobileNumber = String.valueOf(bundle1.getStringExtra("Mob"));
      this.authMethod = String.valueOf(bundle1.getStringExtra("Method"));
      // Methods "10" and "11" only add an informational alert; the screen still loads fully in
      // either case.
      if (this.authMethod.equals("10")) {
         MainActivity.showAlertDialog(R.drawable.ic_dialog_info, this, "Agent 2FA Registration is pending");
      }

      if (Intrinsics.areEqual(this.authMethod, "11")) {
         MainActivity.showAlertDialog(R.drawable.ic_dialog_info, this, "Agent 2FA Authentication is pending");
      }

      this.getKycTypeSpinner().setVisibility(View.VISIBLE);
      uidNo.setText(this.aadhaarNumber);
      mobileNo.setText(this.mobileNumber);
      HashMap serviceMap = new HashMap();
      String[] rdServiceTypes = this.getResources().getStringArray(R.array.NPRDserviceType);
      Intrinsics.checkNotNullExpressionValue(rdServiceTypes, "resources.getStringArray(R.array.NPRDserviceType)");
      String[] rdServicePackages = this.getResources().getStringArray(R.array.NPRDservicePackage);
      Intrinsics.checkNotNullExpressionValue(rdServicePackages, "resources.getStringArray\u2026array.NPRDservicePackage)");
      String[] kycTypes = this.getResources().getStringArray(R.array.npkyctypeoption2fa);
      Intrinsics.checkNotNullExpressionValue(kycTypes, "resources.getStringArray\u2026array.npkyctypeoption2fa)");
      // new ArrayList copies the fixed-size lists, so each adapter gets its own growable list.
      List kycTypeList = ArraysKt.asList(Arrays.copyOf(kycTypes, kycTypes.length));
      ArrayList serviceNames = new ArrayList(kycTypeList);
      String[] kycTypeIdArray = this.getResources().getStringArray(R.array.npkyctypeid2fa);
      Intrinsics.checkNotNullExpressionValue(kycTypeIdArray, "resources.getStringArray(R.array.npkyctypeid2fa)");
      List kycTypeIdList = ArraysKt.asList(Arrays.copyOf(kycTypeIdArray, kycTypeIdArray.length));
      this.kycTypeIds = new ArrayList(kycTypeIdList);
      List list = ArraysKt.asList(Arrays.copyOf(rdServiceTypes, rdServiceTypes.length));
      this.serviceTypes = new ArrayList(list);
      // Pairs the two arrays by index: NPRDservicePackage must have at least as many entries as
      // NPRDserviceType or this loop throws ArrayIndexOutOfBoundsException, and a repeated service
      // name keeps the package that comes last.
      int len = rdServiceTypes.length;

      for(int i = 0; i < len; ++i) {
         serviceMap.put(rdServiceTypes[i], rdServicePackages[i]);
      }

      StringSuggestionAdapter serviceAdapter = new StringSuggestionAdapter(this, this.serviceTypes);
      Spinner serviceSpinner = this.serviceOptionSpinner;
      Intrinsics.checkNotNull(serviceSpinner);
      serviceSpinner.setAdapter(serviceAdapter);
      serviceSpinner = this.serviceOptionSpinner;
      Intrinsics.checkNotNull(serviceSpinner);
      // The value from DevPrefs.getDevMode is used directly as the starting position, so it must
      // be a valid index into serviceTypes.
      serviceSpinner.setSelection(DevPrefs.getDevMode(this));
      StringSuggestionAdapter kycAdapter = new StringSuggestionAdapter(this, serviceNames);
      this.getKycTypeSpinner().setAdapter(kycAdapter);
      this.getKycTypeSpinner().setOnItemSelectedListener(new SpinnerItemSelectListener(3, this));
      serviceSpinner = this.serviceOptionSpinner;
      Intrinsics.checkNotNull(serviceSpinner);
      // The service listener is given serviceMap, the name-to-package table built above.
      serviceSpinner.setOnItemSelectedListener(new ServiceSpinnerListener(this, serviceMap, 2));
      btn_capture.setOnClickListener(new ClickDispatcher(7, this));
   }

   /**
    * Posts body as the CData form parameter to the service endpoint with query appended, and the
    * reply goes to an ActivityAction bound to this activity. The flag is raised before the pidData
    * check, so even the empty-data alert branch blocks every later call.
    */
   public final void submitAuthRequest(String query, String body) {
      if (!this.isRequestInProgress) {
         this.isRequestInProgress = true;
         // pidData is empty here when nothing was captured or when a face reply failed to parse
         // and was cleared.
         if (this.pidData.length() == 0) {
            MainActivity.showAlertDialog(R.drawable.nperror, this, "Please capture biometric or face data again.");
         } else {
            this.showProgressDialog(this);
            SoapRequest request = HttpClientFactory.post("https://api.remit-service.example/NPWAPIWH/AEPS1Service.ashx?" + query);
            request.priority = 2;
            request.bodyParameters.put("CData", body);
            request.contentType = "application/text";
            request.build().enqueue(new ActivityAction(29, this));
         }
      }

   }

   /**
    * Returns a fixed PidOptions XML string; if the SHA256 lookup throws NoSuchAlgorithmException,
    * it is rethrown unchecked as RuntimeException.
    */
   public final String buildPidOptions(String txnId) {
      Intrinsics.checkNotNullParameter(txnId, "txnId");

      try {
         // The digest is computed, but the fixed options string below is what gets returned.
         MessageDigest digest = MessageDigest.getInstance("SHA256");
         byte[] utf8Bytes = "1000PYNNN".getBytes(Charsets.UTF_8);
         Intrinsics.checkNotNullExpressionValue(utf8Bytes, "this as java.lang.String).getBytes(charset)");
         String hash = Base64.encodeToString(digest.digest(utf8Bytes), Base64.NO_WRAP);
         Intrinsics.checkNotNullExpressionValue(hash, "encodeToString(hash, Base64.NO_WRAP)");
         return "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"\" fType=\"2\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>";
      } catch (NoSuchAlgorithmException e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * Dispatches on requestCode. resultCode -1 is Activity.RESULT_OK; any other result only shows a
    * retry alert chosen by request code. An OK result with null data does nothing on any path.
    */
   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (resultCode == -1) {
         String confirmMessage = "";
         if (requestCode == this.fingerprintRequestCode) {
            if (data != null) {
               Bundle fingerBundle = data.getExtras();
               if (fingerBundle != null) {
                  // A missing PID_DATA key yields "", which falls to the "Captured Data Not Found"
                  // alert below.
                  String capturedPid = fingerBundle.getString("PID_DATA", "");
                  if (capturedPid != null && capturedPid.length() != 0) {
                     ParseResult pidResult = ResponseParser.parseResponse(capturedPid);
                     String pidErrorCode = (String)pidResult.code;
                     // Only code "0" counts as success. Any other code is echoed before the text,
                     // for example "1" shows "1 Corrupt Data!", and a null code shows "null
                     // Corrupt Data!" because "0".equals(null) is false.
                     if ("0".equals(pidErrorCode)) {
                        try {
                           // The message keeps the leading spaces shown inside the literal, so the
                           // dialog lines appear indented.
                           confirmMessage = "Please Confirm Authentication \n                                    AadhaarNo : " + this.aadhaarNumber + "\n                                    MobileNo : " + this.mobileNumber + "\n                                    ";
                        } catch (NullPointerException e) {
                           e.printStackTrace();
                           MainActivity.showAlertDialog(R.drawable.nperror, this, this.getResources().getString(R.string.nperror_occured));
                        }

                        // htmlEncode escapes <, >, & and quotes, so for example <Resp> is stored
                        // in pidData as &lt;Resp&gt;.
                        String encodedPid = TextUtils.htmlEncode(capturedPid);
                        Intrinsics.checkNotNullExpressionValue(encodedPid, "htmlEncode(pidData)");
                        this.pidData = encodedPid;
                        DialogBuilder dialog = new DialogBuilder(this);
                        dialog.setTitle(AppConfig.appName);
                        dialog.setMessage(confirmMessage);
                        dialog.setBackgroundColor(R.color.dialogInfoBackgroundColor);
                        dialog.setIcon(R.drawable.ic_dialog_info);
                        dialog.dialog.setCancelable(true);
                        dialog.setPositiveText(this.getString(R.string.dialog_ok_button));
                        dialog.setPositiveColor(R.color.dialogInfoBackgroundColor);
                        dialog.applyButtons();
                        // The fingerprint path passes 1 to AepsAuthTask and the face path passes
                        // 0. Only the OK button runs it; cancelling the dialog leaves pidData set.
                        dialog.setPositiveListener(new AepsAuthTask(this, 1));
                        dialog.show();
                     } else {
                        MainActivity.showAlertDialog(R.drawable.nperror, this, pidErrorCode + " Corrupt Data!");
                     }
                  } else {
                     MainActivity.showAlertDialog(R.drawable.nperror, this, "Captured Data Not Found, Please Try Again");
                  }
               } else {
                  MainActivity.showAlertDialog(R.drawable.nperror, this, "Empty Captured Data Found, Please Try Again");
               }
            }
         } else if (requestCode == this.rdServiceRequestCode) {
            if (data != null) {
               Bundle serviceBundle = data.getExtras();
               if (serviceBundle != null) {
                  String serviceInfo = serviceBundle.getString("RD_SERVICE_INFO", "");
                  if (serviceInfo != null) {
                     // A case-sensitive NOTREADY anywhere in the service info stops here with the
                     // status alert, and no capture is started.
                     if (StringsKt.contains(serviceInfo, "NOTREADY", false)) {
                        MainActivity.showAlertDialog(R.drawable.nperror, this, this.getString(R.string.nprdservicestatus));
                     } else {
                        String serviceInfo1 = serviceBundle.getString("RD_SERVICE_INFO", "");
                        // Null or empty service info means the device did not describe itself, so
                        // the other-status alert is shown instead of starting a capture.
                        if (serviceInfo1 != null && !serviceInfo1.equals("") && serviceInfo1.length() != 0) {
                           try {
                              Intent captureIntent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                              captureIntent.setPackage(this.rdServicePackage);

                              try {
                                 String deviceInfo = serviceBundle.getString("DEVICE_INFO", "");
                                 Intrinsics.checkNotNullExpressionValue(deviceInfo, "b.getString(\"DEVICE_INFO\", \"\")");
                                 // The additional_info section is extracted but not used further.
                                 if (StringsKt.contains(deviceInfo, "<additional_info>", false)) {
                                    // 17 is the length of "<additional_info>", so the substring
                                    // starts right after the opening tag. If the closing tag is
                                    // missing, indexOf returns -1 and substring throws; the inner
                                    // catch lets the capture go on.
                                    String additionalInfo = deviceInfo.substring(StringsKt.indexOf(deviceInfo, "<additional_info>", 0, false) + 17);
                                    Intrinsics.checkNotNullExpressionValue(additionalInfo, "this as java.lang.String).substring(startIndex)");
                                    Intrinsics.checkNotNullExpressionValue(additionalInfo.substring(0, StringsKt.indexOf(additionalInfo, "</additional_info>", 0, false)), "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                 }
                              } catch (Exception e) {
                                 e.printStackTrace();
                              }

                              // The capture gets its own inline options XML here, not the one from
                              // buildPidOptions.
                              captureIntent.putExtra("PID_OPTIONS", "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>");
                              // The chosen app replies with fingerprintRequestCode, so its result
                              // comes back into this method at the PID_DATA branch above.
                              this.startActivityForResult(Intent.createChooser(captureIntent, "Select app for fingerprint capture"), this.fingerprintRequestCode);
                           } catch (Exception e) {
                              // Any failure while building or launching the capture intent is only
                              // printed, and the user sees no alert.
                              e.printStackTrace();
                           }
                        } else {
                           MainActivity.showAlertDialog(R.drawable.nperror, this, this.getString(R.string.nprdservicestatusother));
                        }
                     }
                  }
               } else {
                  // Null extras on the service reply give only a toast, not an alert dialog.
                  Toast.makeText(this, "b null ", Toast.LENGTH_LONG).show();
               }
            }
         } else if (requestCode == this.faceCaptureRequestCode && data != null) {
            Bundle faceBundle = data.getExtras();
            if (faceBundle != null) {
               // The raw reply goes into pidData before parsing; each failure branch below empties
               // it again, so submitAuthRequest will not send bad data.
               this.pidData = "";
               String response = faceBundle.getString("response", "");
               Intrinsics.checkNotNullExpressionValue(response, "b.getString(\"response\", \"\")");
               this.pidData = response;
               if (response.length() == 0) {
                  MainActivity.showAlertDialog(R.drawable.nperror, this, "Empty data capture , please try again");
               } else {
                  // This parser may return null, which is handled by the "Failed to parse XML
                  // Data" branch.
                  ParseResult parseResult = LoggingResponseParser.parseResponse(this.pidData);
                  if (parseResult != null) {
                     String xmlErrCode = (String)parseResult.code;
                     String xmlErrMsg = (String)parseResult.message;
                     if (!"0".equals(xmlErrCode)) {
                        this.pidData = "";
                        // On a non-"0" code the parser's own message is shown as-is.
                        MainActivity.showAlertDialog(R.drawable.nperror, this, xmlErrMsg);
                     } else {
                        try {
                           confirmMessage = "Please Confirm Authentication \n                AadhaarNo : " + this.aadhaarNumber + "\n                MobileNo : " + this.mobileNumber + "\n                 ";
                        } catch (NullPointerException e) {
                           e.printStackTrace();
                           MainActivity.showAlertDialog(R.drawable.nperror, this, this.getResources().getString(R.string.nperror_occured));
                        }

                        // Same escaping as the fingerprint path, so pidData is always stored in
                        // escaped form before confirmation.
                        this.pidData = TextUtils.htmlEncode(this.pidData);
                        DialogBuilder dialog = new DialogBuilder(this);
                        dialog.setTitle(AppConfig.appName);
                        dialog.setMessage(confirmMessage);
                        dialog.setBackgroundColor(R.color.dialogInfoBackgroundColor);
                        dialog.setIcon(R.drawable.ic_dialog_info);
                        dialog.dialog.setCancelable(true);
                        dialog.setPositiveText(this.getString(R.string.dialog_ok_button));
                        dialog.setPositiveColor(R.color.dialogInfoBackgroundColor);
                        dialog.applyButtons();
                        dialog.setPositiveListener(new AepsAuthTask(this, 0));
                        dialog.show();
                     }
                  } else {
                     this.pidData = "";
                     MainActivity.showAlertDialog(R.drawable.nperror, this, "Failed to parse XML Data");
                  }
               }
            }
         }

      } else if (requestCode == this.fingerprintRequestCode) {
         // Non-OK result: each known request code gets its own retry text, and any other code gets
         // the generic one.
         MainActivity.showAlertDialog(R.drawable.nperror, this, "Fingerprint capture failed! , please try again");
      } else if (requestCode == this.rdServiceRequestCode) {
         MainActivity.showAlertDialog(R.drawable.nperror, this, "Service Discovery Failed! , please try again");
      } else if (requestCode == this.faceCaptureRequestCode) {
         MainActivity.showAlertDialog(R.drawable.nperror, this, "Face capture failed! , please try again");
      } else {
         MainActivity.showAlertDialog(R.drawable.nperror, this, "Something went wrong! , please try again");
      }
   }

   /**
    * With AppConfig.atStatus set and a non-empty session id, it only sends a session-close request
    * and does not navigate or finish here. Otherwise it opens NPHomePage with a slide animation
    * and finishes. super.onBackPressed is not called in either branch.
    */
   @Override
   public final void onBackPressed() {
      if (AppConfig.atStatus && !Intrinsics.areEqual(AppConfig.sessionId, "")) {
         String tag = "TAG";
         String message = "onBackPressed: Service Call";
         Log.e(tag, message);
         CallbackDispatcher bundle = new CallbackDispatcher(24, this);
         this.sendRequest("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, bundle);
      } else {
         Log.e("TAG", "onBackPressed: Service Failed");
         Intent i = new Intent(this, NPHomePage.class);
         this.startActivity(i);
         this.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
         this.finish();
      }

   }

   /**
    * Throws UninitializedPropertyAccessException if read before onCreate assigns the spinner.
    */
   public final Spinner getKycTypeSpinner() {
      Spinner spinner = this.kycTypeSpinner;
      if (spinner == null) {
         Intrinsics.throwUninitializedPropertyAccessException("spNPKYCType");
         throw null;
      }

      return spinner;
   }

   /**
    * Base64.DEFAULT adds line breaks and a trailing newline, so for example "abc" becomes
    * "YWJj\n".
    */
   public final String base64Encode(String str) {
      byte[] utf8Bytes = str.getBytes(Charsets.UTF_8);
      return Base64.encodeToString(utf8Bytes, Base64.DEFAULT);
   }

    /**
     * Creates and shows a new dialog on each call. A color of 0 is fully transparent, leaving only
     * the custom layout visible. It cannot be cancelled by back or by an outside touch, so it
     * stays until dismissProgressDialog runs. A ClassCastException during setup becomes an error
     * alert on c.
     */
    @Override
    public final void showProgressDialog(Context c) {
        Intrinsics.checkNotNullParameter(c, "c");

        try {
            // Overwriting the field drops the reference to any dialog still showing, so
            // dismissProgressDialog can only close the newest one.
            progressDialog4 = new ProgressDialog(c);
            this.getProgressDialog4().show();

            if (this.getProgressDialog4().getWindow() != null) {
                Window window = this.getProgressDialog4().getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            this.getProgressDialog4().setContentView(R.layout.npprogress_dialog);
            this.getProgressDialog4().setIndeterminate(true);
            this.getProgressDialog4().setCancelable(false);
            this.getProgressDialog4().setCanceledOnTouchOutside(false);
        } catch (ClassCastException e) {
            e.printStackTrace();
            MainActivity.showAlertDialog(R.drawable.nperror, c, c.getResources().getString(R.string.nperror_occured));
        }

    }

    /**
     * Throws through getProgressDialog4 if showProgressDialog has never run. Otherwise it
     * dismisses only a showing dialog, so a second call does nothing.
     */
    @Override
    public final void dismissProgressDialog() {
        if (this.getProgressDialog4().isShowing()) {
            this.getProgressDialog4().dismiss();
        }

    }

    /**
     * Throws UninitializedPropertyAccessException until showProgressDialog has assigned the field.
     */
    public final ProgressDialog getProgressDialog4() {
        ProgressDialog dialog = this.progressDialog4;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("NPpleaseWaitDialog");
            throw null;
        }

        return dialog;
    }

    /**
     * Finds a view by ID once and keeps it in viewCache. Misses are not stored, so an absent ID
     * returns null and is searched again on every call.
     */
    public final View findCachedView(int viewId) {
        Map cache = this.viewCache;
        Integer key = viewId;
        Object cached = cache.get(key);
        View found;
        if (cached == null) {
            found = this.findViewById(viewId);
            if (found == null) {
                return null;
            }

            cache.put(key, found);
            cached = found;
        }

        found = (View)cached;
        return found;
    }
}
