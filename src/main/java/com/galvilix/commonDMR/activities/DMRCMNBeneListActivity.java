/*
 * Shows a sender's beneficiaries and sends the server requests made from that screen. onCreate
 * reads NavigationData from the launching intent, takes SPTP, bankID, gatewayID and a JSON reply
 * from its extraData, and hands that reply to bindResponse, which fills beneList, the IMPS/NEFT
 * flags, the split and OTP settings and the views. fetchCustomer, checkTransactionCharge and
 * submitTransaction each set requestType, build a tagged request string and send it through the
 * lazily created RequestSender, whose response LiveData onCreate observes. binding must be
 * inflated before any view access, and selectedBene must be set before a charge check or
 * transaction.
 */
package com.galvilix.commonDMR.activities;

import app.common.CommonUtils;
import app.common.CallbackDispatcher;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.activity.ParentActivity;

import androidx.activity.result.ActivityResultLauncher;

import app.beneficiary.BeneListActionDispatcher;
import app.beneficiary.BeneListDataSupplier;
import app.beneficiary.BeneListResultHandler;

import app.callbacks2.LiveDataObserver;

import app.listeners.ClickDispatcher;

import intents.IntentExtras;

import adapters.BeneListAdapter;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.io.Serializable;
import java.util.ArrayList;

import remittance.model.BeneficiaryModel;

import payment.PaymentViewModel;

import app.menu.ActionType;
import app.menu.BiometricConfig;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model2.NavigationData;

import app.data.RequestBuilder;

import app.sms.RequestSender;

import app.soap.ServiceType;

import androidx.activity.result.contract.ActivityResultContracts;

import callbacks.PaymentListener;

import paymentsheet.PaymentBottomSheet;

import binding.DetailsBinding;

import text.StringBuilderUtil;

public final class DMRCMNBeneListActivity extends ParentActivity {
    public static final int DEFAULT_FLAG = 0;

    public int pendingCount;
    /**
     * Fetched in onCreate under the provider's default key, so it is the same instance a plain
     * get(PaymentViewModel.class) on this activity returns.
     */
    public PaymentViewModel viewModel;

    /**
     * Null until onCreate inflates it; code reads it through getBinding, which throws while it is
     * still unset.
     */
    public DetailsBinding binding;

    public NavigationData navData;
    public JSONObject responseJson;
    /**
     * Cleared and refilled by every bindResponse; each new adapter is built over this same list
     * object.
     */
    public final ArrayList<BeneficiaryModel> beneList;
    /**
     * Must be non-null before checkTransactionCharge or submitTransaction, which read its rNo and
     * throw a NullPointerException otherwise.
     */
    public BeneficiaryModel selectedBene;

    public BeneListAdapter adapter;
    public final ViewModelLazy viewModelLazy;

    public BottomSheetDialog loadingDialog;
    /**
     * Set to FETCH, CHECK or SUBMIT just before each request is sent, so it names the kind of the
     * request last sent.
     */
    public ActionType requestType;
    /**
     * Both are replaced in onCreate from the navigation extras and are copied into every request
     * body.
     */
    public String sptpCode;
    public String bankId;

    public String transactionMode;
    public String extraInfo;
    public String remarks;
    /** Batch number of the last split transfer reply (BATCHNO). */
    public String batchNo = "";

    /**
     * isSplit, splitAmount and otpLength are overwritten by bindResponse from ISSPLT, SPLITAMT and
     * OTPL, so the constructor values hold only until the first reply is bound.
     */
    public boolean isSplit;
    public double splitAmount;
    public String referenceId;

    public int otpLength;

    /**
     * True only when the reply's IMPS, or NEFT for the next field, equals 1; a missing key counts
     * as 0.
     */
    public boolean isImpsEnabled;

    public boolean isNeftEnabled;
    /**
     * Registered in onCreate, before the activity starts, as registerForActivityResult requires.
     */
    public ActivityResultLauncher resultLauncher2;
    /**
     * Replaced in onCreate; bindResponse compares it with "1" to choose the fallback OTP length.
     */
    public String gatewayId;

    public DMRCMNBeneListActivity() {
        final BeneListDataSupplier storeSupplier = new BeneListDataSupplier(this, 0);
        // ViewModelLazy takes the class, then the store, factory and extras producers in that
        // order, so supplier 1 gives the store, the one named storeSupplier (0) gives the factory
        // and 2 gives the extras; nothing is created until getTransactionViewModel first calls
        // getValue.
        this.viewModelLazy = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(RequestSender.class),
                new BeneListDataSupplier(this, 1),
                storeSupplier,
                new BeneListDataSupplier(this, 2)
        );

        responseJson = new JSONObject();
        beneList = new ArrayList<>();

        sptpCode = "";
        bankId = "";
        transactionMode = "";
        extraInfo = "";
        remarks = "";
        splitAmount = 0.003;
        referenceId = "";
        gatewayId = "1";
    }

    // --- Actions ---
    public static void showPaymentDialog(
            DMRCMNBeneListActivity activity, double total, double split, String clientRefId) {

        // The sheet gets the otpLength left by the last bindResponse together with the two
        // amounts.
        final int otpLen = activity.otpLength;

        PaymentBottomSheet paymentBottomSheet = new PaymentBottomSheet();

        Bundle bn2 = new Bundle();
        bn2.putDouble("total_amount", total);
        bn2.putDouble("split_amount", split);
        bn2.putInt("otp_length", otpLen);

        paymentBottomSheet.setArguments(bn2);
        // The listener keeps the activity and clientRefId for the sheet's callback.
        paymentBottomSheet.listener = new PaymentListener(10, activity, clientRefId);

        // The "payment_dialog" tag is the fragment tag used in the support fragment manager.
        paymentBottomSheet.show(activity.getSupportFragmentManager(), "payment_dialog");
    }

    public final void fetchCustomer() {
        requestType = ActionType.FETCH;
        // The mobile number is read from the view, which bindResponse last set from CMNO, so a
        // refresh asks again for the sender already shown.
        final String requestData = RequestBuilder.cmnCustomerLoginRequest(getBinding().tvSenderMobNo.getText().toString(), this.sptpCode, this.bankId);
        final RequestSender reqSend = getTransactionViewModel();
        RequestSender.send(reqSend, this, requestData, "DMRCMN_CustomerLogin", ServiceType.APP, false, 48);
    }

    /**
     * Reloads the sender and the beneficiary list from the server; the reply is bound again by
     * bindResponse.
     */
    public final void refreshList() {
        fetchCustomer();
    }

    /**
     * otp and kycType are not null-checked here, unlike the other three parameters.
     */
    public final void submitTransaction(String amount, String mode, String otp, String otpRef, String kycType) {

        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(otpRef, "otpRef");
        requestType = ActionType.SUBMIT;

        final String senderMobile = getBinding().tvSenderMobNo.getText().toString();
        final BeneficiaryModel beneficiary = this.selectedBene;
        // Throws NullPointerException if no beneficiary has been chosen yet.
        Intrinsics.checkNotNull(beneficiary);
        final String beneRefId = beneficiary.rNo;
        final String sptp = this.sptpCode;
        final String bankIdLocal = this.bankId;

        Intrinsics.checkNotNullParameter(senderMobile, "mobNo");
        Intrinsics.checkNotNullParameter(sptp, "sptp");
        Intrinsics.checkNotNullParameter(bankIdLocal, "bankID");

        // The three BiometricConfig values are appended as LT, LG and GAC exactly as they
        // currently stand.
        String lt = BiometricConfig.statusText;
        String lg = BiometricConfig.errorText;
        String gac = BiometricConfig.infoText;

        // With amount "250", the body contains "<AMT>250</AMT><TTYP>" followed by mode; GI and PID
        // are sent empty and TMOD is always APP.
        final String requestData = StringBuilderUtil.newStringBuilder5(
                "<REQTYPE>DMRTR</REQTYPE><SPTP>", sptp, "</SPTP><BNKPP>", bankIdLocal, "</BNKPP><CM>"
        ).append(senderMobile).append("</CM><RNO>").append(beneRefId).append("</RNO><AMT>").append(amount).append("</AMT><TTYP>").append(mode).append("</TTYP><GI></GI><TMOD>APP</TMOD><OTP>").append(otp).append("</OTP><OTPREF>").append(otpRef).append("</OTPREF><PID></PID><KYCTYPE>").append(kycType).append("</KYCTYPE><LT>").append(lt).append("</LT><LG>").append(lg).append("</LG><GAC>").append(gac).append("</GAC>").toString();

        final RequestSender reqSend = getTransactionViewModel();

        // The reply arrives through the response LiveData observed in onCreate, not as a return
        // value.
        RequestSender.send(reqSend, this, requestData, "DMRCMN_TransactionRequest", ServiceType.APP, false, 48);
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException when called before onCreate inflates
     * the binding; the null return is never reached.
     */
    public final DetailsBinding getBinding() {
        DetailsBinding it = this.binding;
        if (it != null) {
            return it;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    /**
     * Builds the same header as submitTransaction but with REQTYPE DMRGTC, the mode in a MODE tag,
     * and no OTP or KYC fields.
     */
    public final void checkTransactionCharge(String amount, String mode) {
        final String senderMobile;
        final BeneficiaryModel beneficiary;
        final String beneRefId;
        final String sptp;
        final String bankIdLocal;
        String lt;
        String lg;
        String gac;
        final String requestData;
        final RequestSender reqSend;
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(mode, "mode");
        requestType = ActionType.CHECK;

        senderMobile = getBinding().tvSenderMobNo.getText().toString();
        beneficiary = this.selectedBene;
        // Throws NullPointerException when no beneficiary is selected.
        Intrinsics.checkNotNull(beneficiary);
        beneRefId = beneficiary.rNo;
        sptp = this.sptpCode;
        bankIdLocal = this.bankId;
        Intrinsics.checkNotNullParameter(senderMobile, "mobNo");
        Intrinsics.checkNotNullParameter(sptp, "sptp");
        Intrinsics.checkNotNullParameter(bankIdLocal, "bankID");

        lt = BiometricConfig.statusText;
        lg = BiometricConfig.errorText;
        gac = BiometricConfig.infoText;

        requestData = StringBuilderUtil.newStringBuilder5(
                "<REQTYPE>DMRGTC</REQTYPE><SPTP>", sptp, "</SPTP><BNKPP>", bankIdLocal, "</BNKPP><CM>"
        ).append(senderMobile).append("</CM><RNO>").append(beneRefId).append("</RNO><AMT>").append(amount).append("</AMT><MODE>").append(mode).append("</MODE><LT>").append(lt).append("</LT><LG>").append(lg).append("</LG><GAC>").append(gac).append("</GAC>").toString();

        reqSend = getTransactionViewModel();

        RequestSender.send(reqSend, this, requestData, "DMRCMN_GetTransactionCharge", ServiceType.APP, false, 48);
    }

    /**
     * The first call creates the RequestSender through viewModelLazy; later calls return that
     * instance.
     */
    public final RequestSender getTransactionViewModel() {
        return (RequestSender) this.viewModelLazy.getValue();
    }

    /**
     * Rebuilds the screen from one sender reply, replacing the previous list and settings rather
     * than merging into them.
     */
    public final void bindResponse(JSONObject stMSGObj) throws JSONException {

        Intrinsics.checkNotNullParameter(stMSGObj, "stMSGObj");
        // Cleared first so binding a second reply, such as after refreshList, does not duplicate
        // rows.
        beneList.clear();

        stMSGObj.optString("RVC", "0.00");

        isImpsEnabled = stMSGObj.optInt("IMPS", 0) == 1;
        isNeftEnabled = stMSGObj.optInt("NEFT", 0) == 1;

        stMSGObj.optDouble("IMAXAMT", 0.0);
        stMSGObj.optDouble("IMIXAMT", 0.0);
        stMSGObj.optDouble("NMAXAMT", 0.0);
        stMSGObj.optDouble("NMIXAMT", 0.0);

        splitAmount = stMSGObj.optDouble("SPLITAMT", 0.0);
        // Without OTPL the length falls back on gatewayId: "1" gives 4, any other value, such as
        // "2", gives 6.
        otpLength = stMSGObj.optInt("OTPL", Intrinsics.areEqual(gatewayId, "1") ? 4 : 6);
        isSplit = stMSGObj.optInt("ISSPLT", 0) == 1;

        // Missing LIMIT, CMNO or CNM keys show "00/00" in their views.
        getBinding().tvLimit.setText(stMSGObj.optString("LIMIT", "00/00"));
        getBinding().tvSenderMobNo.setText(stMSGObj.optString("CMNO", "00/00"));
        getBinding().tvSenderName.setText(stMSGObj.optString("CNM", "00/00"));

        if (stMSGObj.has("RECP")) {
            final JSONArray jsonArray = CommonUtils.getJsonArray(stMSGObj, "RECP", "get(...)");

            int size = jsonArray.length();

            for (int i = 0; i < size; i++) {
                final JSONObject bene = jsonArray.getJSONObject(i);
                // Empty objects in RECP add no row; the views are settled after the loop from
                // whether the list ended up empty.
                if (bene.length() > 0) {
                    // ASTATUS equal to 1 becomes true; a missing or other value becomes false.
                    BeneficiaryModel e = new BeneficiaryModel(

                            bene.optString("RNO"),
                            bene.optString("RID"),

                            bene.optString("RNM"),
                            bene.optString("RMNO"),

                            bene.optString("BKID"),
                            bene.optString("RBNM"),

                            bene.optString("RIFSC"),
                            bene.optString("RACNO"),

                            bene.optInt("ASTATUS", 0) == 1

                    );

                    this.beneList.add(e);
                } else {
                    getBinding().llAddBene.setVisibility(View.VISIBLE);
                    getBinding().rvList.setVisibility(View.GONE);
                }
            }

            // With at least one row the list and the add icon are shown and the empty-state layout
            // is hidden; otherwise the reverse.
            if (!this.beneList.isEmpty()) {
                getBinding().llAddBene.setVisibility(View.GONE);
                getBinding().ivAddBene.setVisibility(View.VISIBLE);
                getBinding().rvList.setVisibility(View.VISIBLE);

                // A new adapter is built on every bind, and row actions go through a
                // BeneListActionDispatcher bound to this activity.
                adapter = new BeneListAdapter(
                        this,
                        this.beneList,
                        this.sptpCode,
                        new BeneListActionDispatcher(0, this)
                );

                RecyclerView recyclerView = getBinding().rvList;

                recyclerView.setHasFixedSize(false);
                // Orientation 1 is vertical; vertical scrolling is turned off so the rows are laid
                // out in full and the scroll view set as content in onCreate does the scrolling.
                recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                recyclerView.setAdapter(adapter);

            } else {
                getBinding().llAddBene.setVisibility(View.VISIBLE);
                getBinding().ivAddBene.setVisibility(View.GONE);
                getBinding().rvList.setVisibility(View.GONE);
            }
        } else {
            // A reply without RECP is treated like an empty list.
            getBinding().llAddBene.setVisibility(View.VISIBLE);
            getBinding().ivAddBene.setVisibility(View.GONE);
            getBinding().rvList.setVisibility(View.GONE);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            // Must run before anything calls getBinding; the scroll view at its root becomes the
            // whole content view.
            this.binding = DetailsBinding.inflate(getLayoutInflater());
            setContentView(this.getBinding().scrollView);

            Intent intent = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
            Serializable serialExtra;

            // From API 33 the typed extra lookup is used; older releases read NAV_DATA and keep it
            // only if it is a NavigationData, so a wrong type leaves null.
            if (Build.VERSION.SDK_INT >= 33) {
                serialExtra = IntentExtras.getNavDataExtra(intent);
            } else {
                Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                serialExtra = serializableExtra instanceof NavigationData ? serializableExtra : null;
            }

            navData = (NavigationData) serialExtra;

            Intrinsics.checkNotNull(this.navData);
            // String.valueOf turns a missing entry into the text "null" rather than failing.
            this.sptpCode = String.valueOf(this.navData.extraData.get("SPTP"));
            Intrinsics.checkNotNull(this.navData);
            this.bankId = String.valueOf(this.navData.extraData.get("bankID"));
            Intrinsics.checkNotNull(this.navData);

            this.gatewayId = String.valueOf(this.navData.extraData.get("gatewayID"));

            final NavigationData titleSource = this.navData;
            setTitleBar((titleSource != null ? titleSource.title : null) + " Beneficiaries");
            NavigationData navigationData = this.navData;
            Intrinsics.checkNotNull(navigationData);
            final String data = String.valueOf(navigationData.extraData.get("data"));


            // The "data" extra must be valid JSON; a JSONException here leaves onCreate through
            // the catch below.
            this.responseJson = new JSONObject(data);

            ViewModelStore store = getViewModelStore();
            ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
            CreationExtras extras = getDefaultViewModelCreationExtras();

            Intrinsics.checkNotNullParameter(factory, "factory");
            ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
            KClass modelClass = Reflection.getOrCreateKotlinClass(PaymentViewModel.class);
            String canonicalName = modelClass.getQualifiedName();

            if (canonicalName != null) {
                // This is the same key ViewModelProvider builds for get(Class), so both lookups
                // share one instance.
                String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
                PaymentViewModel vm = (PaymentViewModel) provider.get(key, JvmClassMappingKt.getJavaClass(modelClass));
                this.viewModel = vm;

                final RequestSender transactionViewModel = getTransactionViewModel();

                BeneListResultHandler opId = new BeneListResultHandler(this, 3);
                // The observer is attached before the first request can be sent, so no reply is
                // missed.
                transactionViewModel.response.observe(this, new LiveDataObserver(opId, 25));

                // The reply passed in the intent fills the list at once, without a server round
                // trip.
                this.bindResponse(this.responseJson);
                ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
                // Registering here, during onCreate, meets the rule that launchers be registered
                // before the activity is started.
                resultLauncher2 = (ActivityResultLauncher) registerForActivityResult(contract, new CallbackDispatcher(12, this));

                View addBeneIcon = this.getBinding().ivAddBene;
                BeneListResultHandler iconHandler = new BeneListResultHandler(this, 1);
                // The add icon and the empty-state layout get separate handlers, ids 1 and 2.
                addBeneIcon.setOnClickListener(new ClickDispatcher(4, iconHandler));

                final View addBeneLayout = this.getBinding().llAddBene;
                BeneListResultHandler layoutHandler = new BeneListResultHandler(this, 2);
                addBeneLayout.setOnClickListener(new ClickDispatcher(4, layoutHandler));

            } else
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        } catch (JSONException thrown) {
            // onCreate cannot declare JSONException, so the checked exception is passed on
            // unchanged instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so the
        // original exception is thrown as is; the return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
