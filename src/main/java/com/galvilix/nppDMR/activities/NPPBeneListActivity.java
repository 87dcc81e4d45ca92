/*
 * Screen listing the remitter and their beneficiaries, drawn from a JSON payload passed in the
 * NAV_DATA extra. applyBeneficiaryResponse reads transfer limits, IMPS/NEFT flags and the OTP
 * length, rebuilds the beneficiary list, and switches between the list and an add-beneficiary
 * placeholder. Requests such as customer login and transaction charge go to the DMR service
 * through a shared RequestSender. Each request first sets currentStep, and replies arrive through
 * a LiveData observer. A PaymentViewModel from this activity's store is reset, and a
 * PaymentBottomSheet opens, whenever showPaymentSheet runs.
 */
package com.galvilix.nppDMR.activities;

import app.common.CommonUtils;

import intents.IntentExtras;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportListAdapter;
import app.beneficiary.BeneListActionDispatcher;
import app.data.RequestBuilder;
import androidx.viewbinding.ViewBindings;
import app.listeners.ClickDispatcher;
import app.menu.ActionType;
import app.menu.BiometricConfig;
import app.model2.NavigationData;
import app.npp.actions.LiveDataObserverAdapter;
import app.npp.actions.NppBeneListResponseHandler;
import app.npp.actions.NppBeneListStateProvider;
import app.sms.RequestSender;

import binding.DetailsBinding;

import app.soap.ServiceType;

import com.galvilix.R;
import com.galvilix.activity.ParentActivity;
import com.galvilix.customViews.SmartInputField;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;

import androidx.lifecycle.viewmodel.CreationExtras;
import support.PolyRing;

import format.DigitCounter;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import java.io.Serializable;
import java.util.ArrayList;

import paymentsheet.PaymentBottomSheet;

import payment.PaymentViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import listeners.ActivityListener;

import text.StringBuilderUtil;

import kotlinx.coroutines.flow.MutableStateFlow;

import remittance.model.BeneficiaryModel;


public final class NPPBeneListActivity extends ParentActivity {
    public static final int DEFAULT_CODE = 0;

    /**
     * IMAXAMT from the last response, 0.0 when absent.
     */
    public double maxImpsAmount;
    /**
     * OTPL from the last response; when absent it is 4 for gateway "1" and 6 for any other
     * gateway.
     */
    public int otpLength;
    /**
     * Set just before each request is sent: FETCH for customer login, CHECK for the transaction
     * charge.
     */
    public ActionType currentStep;
    public String splitAmount;
    public int paymentIndex;
    /**
     * Read from the "NAV_DATA" extra in onCreate; required, or onCreate throws.
     */
    public NavigationData navData;
    /**
     * Registered in onCreate with ActivityListener mode 18 handling the returned result.
     */
    public ActivityResultLauncher paymentLauncher;
    /**
     * Must be set before requestTransactionCharge, which throws on null.
     */
    public BeneficiaryModel remitterInfo;
    /**
     * Replaced with a new adapter over the beneficiaries list each time a non-empty list is
     * applied.
     */
    public ReportListAdapter beneAdapter;

    public BottomSheetDialog pendingRequest;
    /**
     * Assigned in onCreate only when every required view exists; read through getBinding.
     */
    public DetailsBinding binding;

    /**
     * First getValue resolves it using NppBeneListStateProvider modes 1 (store), 0 (factory) and 2
     * (extras), in ViewModelLazy's argument order.
     */
    public final ViewModelLazy viewModel;

    /**
     * From the "bankID" extra; a missing key becomes the text "null".
     */
    public String bankId;
    /**
     * ISSPLT == 1 from the last response; true when the key is absent.
     */
    public boolean isPaymentFlow;
    /**
     * True only when the response carries IMPS (or NEFT for the next field) equal to 1.
     */
    public boolean impsEnabled;
    public boolean neftEnabled;

    public String lastAmount;
    public String lastCustomerId;
    public PaymentViewModel paymentViewModel;
    /**
     * Cleared and refilled on every applyBeneficiaryResponse; the list adapter is built over this
     * same list object.
     */
    public final ArrayList beneficiaries;
    /**
     * Starts as "1" and is replaced by the "gatewayID" extra; it picks the default OTP length.
     */
    public String gatewayId;

    public double maxNeftAmount;
    /**
     * The payload parsed from the "data" extra and applied when the screen opens.
     */
    public JSONObject responseJson;
    public String lastMode;
    public String batchNumber;

    public NPPBeneListActivity() {
        NppBeneListStateProvider factoryProducer = new NppBeneListStateProvider(this, 0);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class),
                new NppBeneListStateProvider(this, 1), factoryProducer,
                new NppBeneListStateProvider(this, 2));

        responseJson = new JSONObject();
        beneficiaries = new ArrayList();
        bankId = "";
        gatewayId = "1";
        isPaymentFlow = true;
        lastAmount = "";
        lastMode = "";
        batchNumber = "";
        lastCustomerId = "";
        splitAmount = "0";
    }


    /**
     * Throws when paymentViewModel is not set yet, i.e. before onCreate. Posting a null result and
     * setting an empty message clears the previous payment's state before the new sheet opens. The
     * sheet gets the total, split amount and otpLength as arguments, and PolyRing mode 28 carries
     * the activity and details back as its listener.
     */
    public static final void showPaymentSheet(NPPBeneListActivity activity, double totalAmount, double splitValue, String details) {

        PaymentViewModel paymentViewModel = activity.paymentViewModel;
        if (paymentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paymentViewModel");
            throw null;
        }
        paymentViewModel.result.postValue(null);
        MutableStateFlow mutableFlowHolder = paymentViewModel.message;
        mutableFlowHolder.setValue("");
        int otpLength = activity.otpLength;
        PaymentBottomSheet paymentBottomSheet = new PaymentBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putDouble("total_amount", totalAmount);
        bundle.putDouble("split_amount", splitValue);
        bundle.putInt("otp_length", otpLength);
        paymentBottomSheet.setArguments(bundle);
        paymentBottomSheet.listener = new PolyRing(28, activity, details);
        paymentBottomSheet.show(activity.getSupportFragmentManager(), "payment_dialog");
    }

    /**
     * Sends the mobile shown in tvSenderMobNo (filled from CMNO) along with bankId; currentStep
     * FETCH marks the reply as a login result.
     */
    public final void requestCustomerLogin() {
        currentStep = ActionType.FETCH;
        String requestXml = RequestBuilder.customerLoginRequest(getBinding().tvSenderMobNo.getText().toString(), bankId);
        String request = requestXml;
        RequestSender sender = getViewModel();
        ServiceType serviceType = ServiceType.DMR;
        RequestSender.send(sender, this, request, "NPP_CustomerLogin", serviceType, false, 48);
    }

    /**
     * Throws UninitializedPropertyAccessException when used before onCreate has built the binding.
     */
    public final DetailsBinding getBinding() {
        DetailsBinding detailsBinding = this.binding;
        if (detailsBinding != null) {
            return detailsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * The fragments are passed in the order BNKPP (bankId), CM (shown mobile), RNO (remitter
     * number), AMT, MODE, then LT, LG and GAC. The last three are read from BiometricConfig's
     * static texts at call time. currentStep CHECK marks the reply as a charge quote.
     */
    public final void requestTransactionCharge(String amount, String mode) {
        currentStep = ActionType.CHECK;
        String mobNo = getBinding().tvSenderMobNo.getText().toString();
        BeneficiaryModel remitter = remitterInfo;
        // Throws a NullPointerException when no remitter has been stored.
        Intrinsics.checkNotNull(remitter);
        String remitterNumber = remitter.rNo;
        String bankIdValue = bankId;
        String ltValue = BiometricConfig.statusText;
        String lgValue = BiometricConfig.errorText;
        String gacValue = BiometricConfig.infoText;
        StringBuilder builder = StringBuilderUtil.builderOf("<REQTYPE>NGTC</REQTYPE><BNKPP>", bankIdValue, "</BNKPP><CM>", mobNo, "</CM><RNO>");
        CommonUtils.appendAll(builder, remitterNumber, "</RNO><AMT>", amount, "</AMT><MODE>");
        CommonUtils.appendAll(builder, mode, "</MODE><LT>", ltValue, "</LT><LG>");
        String requestXml = DigitCounter.appendAndBuild(builder, lgValue, "</LG><GAC>", gacValue, "</GAC>");
        RequestSender.send(getViewModel(), this, requestXml, "NPP_GetTransactionCharge", ServiceType.DMR, false, 48);
    }

    public final RequestSender getViewModel() {
        return (RequestSender) viewModel.getValue();
    }

    /**
     * Clearing first means repeated calls replace the list rather than append to it. Limits, flags
     * and OTP length are overwritten on every call, so values from an earlier response do not
     * carry over.
     */
    public final void applyBeneficiaryResponse(JSONObject stMSGObj) throws JSONException {
        ArrayList beneficiaryList = beneficiaries;
        beneficiaryList.clear();
        stMSGObj.optString("RVC", "0.00");
        impsEnabled = stMSGObj.optInt("IMPS", 0) == 1;
        neftEnabled = stMSGObj.optInt("NEFT", 0) == 1;
        maxImpsAmount = stMSGObj.optDouble("IMAXAMT", 0.0);
        double impsMinimumAmount = stMSGObj.optDouble("IMIXAMT", 0.0);
        maxNeftAmount = stMSGObj.optDouble("NMAXAMT", 0.0);
        double neftMinimumAmount = stMSGObj.optDouble("NMIXAMT", 0.0);
        double splitMaximumAmount = stMSGObj.optDouble("SPLITAMT", 0.0);
        // Example: gatewayId "2" and no OTPL key gives 6; gatewayId "1" gives 4.
        otpLength = stMSGObj.optInt("OTPL", Intrinsics.areEqual(gatewayId, "1") ? 4 : 6);
        isPaymentFlow = stMSGObj.optInt("ISSPLT", 1) == 1;

        TextView limitView = getBinding().tvLimit;
        // LIMIT, CMNO and CNM each fall back to "00/00" when absent.
        String limitText = stMSGObj.optString("LIMIT", "00/00");
        limitView.setText(limitText);

        TextView mobileView = getBinding().tvSenderMobNo;
        String mobileText = stMSGObj.optString("CMNO", "00/00");
        mobileView.setText(mobileText);

        TextView nameView = getBinding().tvSenderName;
        String nameText = stMSGObj.optString("CNM", "00/00");
        nameView.setText(nameText);

        // Without a RECP key, the else branch shows only the placeholder.
        if (stMSGObj.has("RECP")) {
            JSONArray recipientsArray = CommonUtils.getJsonArray(stMSGObj, "RECP", "get(...)");
            int numberOfRecipients = recipientsArray.length();
            int index = 0;
            while (index < numberOfRecipients) {
                JSONObject recipientObj = recipientsArray.getJSONObject(index);
                // An empty object shows the placeholder at once, but the check after the loop
                // wins: for RECP [{}, {"RNO":"7"}] one beneficiary is added and the list is shown.
                if (recipientObj.length() > 0) {
                    String recipientNo = recipientObj.optString("RNO");
                    String recipientNumber = recipientObj.optString("RID");

                    String recipientName = recipientObj.optString("RNM");
                    String remitterNumber = recipientObj.optString("RMNO");

                    String beneBankId = recipientObj.optString("BKID");
                    String recipientBankName = recipientObj.optString("RBNM");

                    String ifsc = recipientObj.optString("RIFSC");
                    String accountNumberMasked = recipientObj.optString("RACNO");

                    // Missing string keys become "" through optString; a beneficiary is active
                    // only when ASTATUS equals 1.
                    boolean active = recipientObj.optInt("ASTATUS", 0) == 1;
                    beneficiaryList.add(new BeneficiaryModel(recipientNo, recipientNumber, recipientName, remitterNumber, beneBankId, recipientBankName, ifsc, accountNumberMasked, active));
                } else {
                    getBinding().llAddBene.setVisibility(View.VISIBLE);
                    getBinding().rvList.setVisibility(View.GONE);
                }
                index++;
            }
            // At least one non-empty recipient was added, so the list is shown and the add icon
            // replaces the placeholder.
            if (!beneficiaryList.isEmpty()) {
                getBinding().llAddBene.setVisibility(View.GONE);
                getBinding().ivAddBene.setVisibility(View.VISIBLE);
                getBinding().rvList.setVisibility(View.VISIBLE);
                beneAdapter = new ReportListAdapter(this, beneficiaryList, new BeneListActionDispatcher(3, this));
                RecyclerView recyclerView = getBinding().rvList;
                recyclerView.setHasFixedSize(false);

                // Orientation 1 is vertical; this manager never scrolls vertically, so the list
                // sits inside the NestedScrollView root.
                recyclerView.setLayoutManager(new NPPBeneListActivity$initAdapter$2$1(1));
                recyclerView.setAdapter(beneAdapter);
            } else {
                getBinding().llAddBene.setVisibility(View.VISIBLE);
                getBinding().ivAddBene.setVisibility(View.GONE);
                getBinding().rvList.setVisibility(View.GONE);
                // beneAdapter is null until a non-empty list has been shown once; an earlier
                // adapter was built over this now-cleared list and is refreshed.
                if (beneAdapter != null) {
                    beneAdapter.notifyDataSetChanged();
                }
            }
        } else {
            getBinding().llAddBene.setVisibility(View.VISIBLE);
            getBinding().ivAddBene.setVisibility(View.GONE);
            getBinding().rvList.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            LayoutInflater layoutInflater = getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.activity_npp_bene_list, null, false);
            // etSearch, tvRemaining and tvUsed must exist, but they are not kept in the binding.
            int missingId = R.id.etSearch;
            if (ViewBindings.findChildViewById(view, R.id.etSearch) != null) {
                missingId = R.id.ivAddBene;
                ImageView ivAddBene = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAddBene);
                if (ivAddBene != null) {
                    missingId = R.id.llAddBene;
                    LinearLayout llAddBene = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llAddBene);
                    if (llAddBene != null) {
                        // The layout root must be a NestedScrollView, or this cast throws
                        // ClassCastException.
                        NestedScrollView rootView = (NestedScrollView) view;
                        missingId = R.id.rvList;
                        RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvList);
                        if (rvList != null) {
                            missingId = R.id.tvLimit;
                            TextView tvLimit = (TextView) ViewBindings.findChildViewById(view, R.id.tvLimit);
                            if (tvLimit != null) {
                                missingId = R.id.tvRemaining;
                                if (ViewBindings.findChildViewById(view, R.id.tvRemaining) != null) {
                                    missingId = R.id.tvSenderMobNo;
                                    TextView tvSenderMobNo = (TextView) ViewBindings.findChildViewById(view, R.id.tvSenderMobNo);
                                    if (tvSenderMobNo != null) {
                                        missingId = R.id.tvSenderName;
                                        TextView tvSenderName = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.tvSenderName);
                                        if (tvSenderName != null) {
                                            missingId = R.id.tvUsed;
                                            if (ViewBindings.findChildViewById(view, R.id.tvUsed) != null) {
                                                binding = new DetailsBinding(rootView, ivAddBene, llAddBene, rvList, tvLimit, tvSenderMobNo, tvSenderName);
                                                setContentView(getBinding().rootView);
                                                Intent intent = getIntent();
                                                Serializable serializableExtra;
                                                // From API 33 the typed IntentExtras helper is used;
                                                // older releases use the untyped lookup, and any
                                                // non-NavigationData value becomes null.
                                                if (Build.VERSION.SDK_INT >= 33) {
                                                    serializableExtra = IntentExtras.getSerializable(intent);
                                                } else {
                                                    serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                    if (!(serializableExtra instanceof NavigationData)) {
                                                        serializableExtra = null;
                                                    }
                                                }
                                                navData = (NavigationData) serializableExtra;
                                                Intrinsics.checkNotNull(navData);
                                                Object objNavExtra = navData.extraData.get("bankID");
                                                bankId = String.valueOf(objNavExtra);
                                                NavigationData navigationData = navData;
                                                Intrinsics.checkNotNull(navigationData);
                                                Object objNavExtra2 = navigationData.extraData.get("gatewayID");
                                                // A missing "gatewayID" key becomes "null", which is
                                                // not "1", so the OTP length then defaults to 6.
                                                gatewayId = String.valueOf(objNavExtra2);
                                                NavigationData navigationData2 = navData;
                                                setTitleBar((navigationData2 != null ? navigationData2.title : null) + " Beneficiaries");
                                                ViewModelStore storeOwner = getViewModelStore();
                                                ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                                                CreationExtras extras = getDefaultViewModelCreationExtras();
                                                // Builds the same provider ViewModelProvider(this)
                                                // would, so the PaymentViewModel lives in this
                                                // activity's store.
                                                ViewModelProvider provider = new ViewModelProvider(storeOwner, factory, extras);
                                                KClass modelClass = Reflection.getOrCreateKotlinClass(PaymentViewModel.class);
                                                String qualifiedName = modelClass.getQualifiedName();
                                                // getQualifiedName is null for local and anonymous
                                                // classes, and a key cannot be formed for those.
                                                if (qualifiedName == null) {
                                                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                }
                                                // The default-key prefix plus the class name means
                                                // any later default lookup of PaymentViewModel in
                                                // this store returns this instance.
                                                Object value = provider.get(
                                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));
                                                paymentViewModel = (PaymentViewModel) value;
                                                NavigationData navigationData3 = navData;
                                                Intrinsics.checkNotNull(navigationData3);
                                                Object dataValue = navigationData3.extraData.get("data");
                                                // A missing "data" key gives the text "null", which
                                                // is not a JSON object, so this throws JSONException
                                                // and onCreate fails.
                                                responseJson = new JSONObject(String.valueOf(dataValue));
                                                LiveData liveData = getViewModel().response;
                                                NppBeneListResponseHandler responseHandler = new NppBeneListResponseHandler(this, 4);
                                                // Handler mode 4 receives every service reply while
                                                // this activity is active.
                                                liveData.observe(this, new LiveDataObserverAdapter(responseHandler, 1));
                                                // The first render uses the passed payload directly;
                                                // no network request is made here.
                                                applyBeneficiaryResponse(responseJson);
                                                ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
                                                // registerForActivityResult must be called before
                                                // the activity is started, so it is done during
                                                // onCreate.
                                                paymentLauncher = (ActivityResultLauncher) registerForActivityResult(contract, new ActivityListener(18, this));
                                                View addBeneIcon = getBinding().ivAddBene;
                                                NppBeneListResponseHandler iconHandler = new NppBeneListResponseHandler(this, 1);
                                                addBeneIcon.setOnClickListener(new ClickDispatcher(4, iconHandler));
                                                // A view keeps only its last click listener, so this
                                                // mode-2 handler is the one that ivAddBene clicks
                                                // reach.
                                                View addBeneClickView = getBinding().ivAddBene;
                                                NppBeneListResponseHandler iconClickHandler = new NppBeneListResponseHandler(this, 2);
                                                addBeneClickView.setOnClickListener(new ClickDispatcher(4, iconClickHandler));
                                                // The placeholder layout opens the add flow through
                                                // handler mode 3.
                                                View addBeneLayout = getBinding().llAddBene;
                                                NppBeneListResponseHandler layoutHandler = new NppBeneListResponseHandler(this, 3);
                                                addBeneLayout.setOnClickListener(new ClickDispatcher(4, layoutHandler));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup above returned null; missingId names that view's
            // resource.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        } catch (Throwable thrown) {
            // Any failure, including JSONException from parsing or from applyBeneficiaryResponse,
            // passes through rethrow with its own type.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable itself is thrown; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
