package com.nornenix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.callbacks3.EditProfileClickListener;
import app.callbacks3.ImagePickResultCallback;
import app.callbacks3.PhotoDialogClickListener;
import app.callbacks3.SpinnerSelectionListener;
import app.dispatch.CallbackDispatcher;
import app.handlers.ActionHandler;
import app.logos.StringSuggestionAdapter;
import app.model.AppConfig;
import app.nav.ActionClickListener;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.galvilix.R;
import kotlin.jvm.internal.Ref.ObjectRef;
import network.HttpClientFactory;
import requests.SoapRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Agent profile and KYC screen of the NP module: loads the agent's details, lets the agent correct
 * them, attach the PAN, Aadhaar (front and back) and shop images and send them with
 * NPWA_UpdateAgentInfo, and run the biometric eKYC when the server asks for it (KYC status 6).
 */
public final class NPEditeProfile extends MainActivity {
    public static final int defaultFlag = 0;
    public static final int INITIAL_CODE = 0;
    public final String logTag = "NPEditeProfile";

    public String firmName = "", agentCode = "", firstName = "", lastName = "", mobileNumber = "";
    public String address = "", stateId = "", city = "", pinCode = "", panNumber = "", aadhaarNumber = "";
    public String kycStatus = "", kycMessage = "", emailId = "", panCardName = "", dateOfBirth = "";

    public String imageType = "";
    public String pancardBase64 = "", aadharBase64 = "", aadharBackBase64 = "", shopBase64 = "";
    public ImageView pancardImage, aadharImage, aadharBackImage, shopImage;
    public TextView titleView, subtitleView, labelView, hintView;
    public Uri pendingUri;
    public ActivityResultLauncher<Intent> cameraLauncher;
    public ActivityResultLauncher<CropImageContractOptions> documentLauncher;
    private ActivityResultLauncher<Intent> galleryLauncher;

    public Spinner stateSpinner;
    public HashMap<String, String> stateIdMap;
    public int selectedDay, selectedMonth, selectedYear;

    public Dialog ekycDialog;
    public String rdServicePackage = "";
    public String captureData = "";
    public final int rdServiceDiscoveryRequestCode = 7006;
    public final int fingerprintRequestCode = 7000;
    public final int faceRequestCode = 100;
    private String kycType = "";

    /**
     * Cache of views keyed by resource id, filled on the first lookup of each id.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap<>();

    // Returns the view with the given id, caching it after the first lookup
    public final View findCachedView(int id) {
        LinkedHashMap map = this.viewCache;
        View view = (View) map.get(id);
        if (view == null) {
            View found = findViewById(id);
            if (found != null) {
                map.put(id, found);
                return found;
            }
            return null;
        }
        return view;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, NPHomePage.class);
        intent.putExtra("backpage", "home");
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_npeditprofile);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(AppConfig.themeColor));
        Objects.requireNonNull(getSupportActionBar()).setBackgroundDrawable(colorDrawable);

        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickResultCallback(this, 0));
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickResultCallback(this, 1));
        documentLauncher = registerForActivityResult(new CropImageContract(), new ImagePickResultCallback(this, 2));

        // The state list is paired by position with its ids, so an id read from the server is
        // also the spinner position of that state.
        String[] states = getResources().getStringArray(R.array.np_stateName);
        stateIdMap = new HashMap<>();
        for (int i = 0; i < states.length; i++) {
            stateIdMap.put(states[i], String.valueOf(i));
        }
        stateSpinner = (Spinner) findCachedView(R.id.sp_npState);
        stateSpinner.setAdapter(new StringSuggestionAdapter(this, new ArrayList<>(Arrays.asList(states))));

        Calendar calendar = Calendar.getInstance();
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedYear = calendar.get(Calendar.YEAR);

        SharedPreferences preferences = getPreferences(0);
        rdServicePackage = preferences.getString(getString(R.string.np_selectedservies), "");

        findCachedView(R.id.npbtn_ekyc).setVisibility(View.GONE);
        findCachedView(R.id.npbtn_kyc).setOnClickListener(new EditProfileClickListener(this, 0));
        findCachedView(R.id.npbtn_ekyc).setOnClickListener(new EditProfileClickListener(this, 5));
        findCachedView(R.id.npedt_dobpan).setOnClickListener(new EditProfileClickListener(this, 6));
        findCachedView(R.id.btn_npeditpro).setOnClickListener(new EditProfileClickListener(this, 7));

        loadAgentInfo();
    }

    private void loadAgentInfo() {
        sendRequest("<REQTYPE>NPWAGAI</REQTYPE>", "NPWA_GetAgentInfo", this, new CallbackDispatcher(28, this));
    }

    /**
     * Called once NPWA_UpdateAgentInfo has answered: the details are read again, so the screen
     * shows the KYC status and message the server now holds.
     */
    public static void onProfileSaved(NPEditeProfile profile) {
        profile.loadAgentInfo();
    }

    public final boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the camera, and below API 33 also for storage, when any of them is not granted yet.
     */
    public final void checkAndRequestPermissions() {
        String[] permissions = Build.VERSION.SDK_INT >= 33
                ? new String[]{"android.permission.CAMERA"}
                : new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (!hasPermissions(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    /**
     * Offers camera (item 0) or gallery (item 1) for the document named by imageType.
     */
    public final void showImagePickerDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setItems(new String[]{"Camera", "Gallery"}, new PhotoDialogClickListener(this, 1))
                .show();
    }

    public final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        galleryLauncher.launch(intent);
    }

    /**
     * Shows the eKYC dialog: the KYC type (fingerprint or face), the RD service for a fingerprint
     * capture, and the capture button that starts the RD service.
     */
    public final void showEkycDialog() {
        Dialog dialog = new Dialog(this, R.style.NPDialogAnimation);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.np_ekycdialog);
        dialog.setCancelable(false);
        ekycDialog = dialog;

        String[] serviceTypes = getResources().getStringArray(R.array.NPRDserviceType);
        String[] servicePackages = getResources().getStringArray(R.array.NPRDservicePackage);
        HashMap<String, String> serviceMap = new HashMap<>();
        for (int i = 0; i < serviceTypes.length; i++) {
            serviceMap.put(serviceTypes[i], servicePackages[i]);
        }
        ObjectRef spinnerRef = new ObjectRef();
        Spinner serviceSpinner = (Spinner) dialog.findViewById(R.id.sp_nprdservice);
        spinnerRef.element = serviceSpinner;
        serviceSpinner.setAdapter(new StringSuggestionAdapter(this, new ArrayList<>(Arrays.asList(serviceTypes))));
        serviceSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(spinnerRef, this, serviceMap));

        String[] kycTypes = getResources().getStringArray(R.array.npkyctypeoption);
        final String[] kycTypeIds = getResources().getStringArray(R.array.npkyctypeid);
        Spinner kycTypeSpinner = (Spinner) dialog.findViewById(R.id.sp_npkyctype);
        kycTypeSpinner.setAdapter(new StringSuggestionAdapter(this, new ArrayList<>(Arrays.asList(kycTypes))));
        // Position 0 is the fingerprint capture through the chosen RD service; any other position
        // is the face capture, which needs no device.
        kycTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                kycType = kycTypeIds[position];
                serviceSpinner.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ((Button) dialog.findViewById(R.id.btn_npekyccapture)).setOnClickListener(new ActionClickListener(7, spinnerRef, this));
        dialog.findViewById(R.id.img_npekycclose).setOnClickListener(new EditProfileClickListener(this, 8));
        dialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The document pickers' results reach their launchers through super; only the RD
        // service's answers are handled here.
        if (requestCode != rdServiceDiscoveryRequestCode && requestCode != fingerprintRequestCode && requestCode != faceRequestCode) {
            return;
        }
        if (resultCode != -1 || data == null || data.getExtras() == null) {
            showAlertDialog(R.drawable.nperror, this, getString(R.string.nprdservicestatus));
            return;
        }
        Bundle extras = data.getExtras();
        if (requestCode == rdServiceDiscoveryRequestCode) {
            String serviceInfo = extras.getString("RD_SERVICE_INFO", "");
            if (serviceInfo.length() == 0 || serviceInfo.contains("NOTREADY")) {
                showAlertDialog(R.drawable.nperror, this, getString(R.string.nprdservicestatus));
                return;
            }
            Intent capture = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            capture.setPackage(rdServicePackage);
            capture.putExtra("PID_OPTIONS", "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"\" /></PidOptions>");
            startActivityForResult(capture, fingerprintRequestCode);
        } else if (requestCode == fingerprintRequestCode || requestCode == faceRequestCode) {
            String pidData = extras.getString(requestCode == faceRequestCode ? "response" : "PID_DATA", "");
            if (pidData == null || !pidData.toLowerCase().contains("errcode=\"0\"")) {
                showAlertDialog(R.drawable.nperror, this, "Capture Failed");
                return;
            }
            captureData = TextUtils.htmlEncode(pidData);
            submitEkyc();
        }
    }

    /**
     * Sends the captured PID block with the agent's Aadhaar number to the AEPS gateway; the answer
     * ({"Success"} or {"Error"}) is handled by ActionHandler.
     */
    private void submitEkyc() {
        try {
            JSONObject request = new JSONObject();
            request.put("SSNID", AppConfig.sessionId);
            request.put("ASKEY", AppConfig.accessKey);
            request.put("Method", EKYC_METHOD);
            request.put("UID", aadhaarNumber);
            request.put("CNO", mobileNumber);
            request.put("LAT", AppConfig.latitude);
            request.put("LNG", AppConfig.longitude);
            request.put("RDCI", captureData.trim());
            request.put("KYCTYP", kycType);
            showProgressDialog(this);
            SoapRequest httpRequest = HttpClientFactory.post("https://api.remit-service.example/NPWAPIWH/AEPS1Service.ashx?&Method=" + EKYC_METHOD);
            httpRequest.priority = 2;
            httpRequest.bodyParameters.put("CData", android.util.Base64.encodeToString(request.toString().getBytes(), android.util.Base64.NO_WRAP));
            httpRequest.contentType = "application/text";
            httpRequest.build().enqueue(new ActionHandler(27, this));
        } catch (Exception e) {
            e.printStackTrace();
            showAlertDialog(R.drawable.nperror, this, getString(R.string.nperror_occured));
        }
    }

    private static final String EKYC_METHOD = "10";
}
