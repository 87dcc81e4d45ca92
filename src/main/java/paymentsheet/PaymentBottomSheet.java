/*
 * Shows a bottom sheet that cannot be cancelled, takes a total amount and a split size from its
 * arguments, cuts the total into payment parts and seeds PaymentViewModel with them. onCreateView
 * binds the layout. onViewCreated then wires the close icon, sets up the parts list and launches
 * two lifecycle coroutines before it builds the parts. PaymentStateRenderer later draws each state
 * into the same binding, and PaymentSheetClickHandler turns clicks and part events into calls on
 * the listener. The binding exists only between onCreateView and onDestroyView, so nothing may
 * read it outside that window.
 */
package paymentsheet;

import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.ProfileBinding;

import kotlin.collections.EmptyList;

import com.galvilix.R;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import factories.ViewModelFactory;

import kotlinx.coroutines.flow.MutableStateFlow;

import initializers.LazyInitializer;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ClickDispatcher;

import payment.parts.PaymentPartAdapter;

import payment.PartStatus;
import payment.PaymentPart;
import payment.PaymentState;
import payment.PaymentViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;

/**
 * Bottom sheet that splits a total amount into parts, each confirmed by OTP.
 */
public final class PaymentBottomSheet extends BottomSheetDialogFragment {

    /**
     * Number of OTP digits handed to the adapter. onViewCreated replaces the constructor's 6 with
     * the argument, which becomes 0 when there are no arguments or no "otp_length" key.
     */
    public int otpLength;

    /**
     * Set in onCreateView and cleared in onDestroyView. This fragment and PaymentStateRenderer
     * read it through checkNotNull, which throws if it is used while null.
     */
    public ProfileBinding binding;

    /**
     * Created in onViewCreated. PaymentStateRenderer submits part lists to it and throws an
     * uninitialized-property exception if it is still null.
     */
    public PaymentPartAdapter paymentAdapter;

    /**
     * Receiver of OTP and report actions. When it is null, PaymentSheetClickHandler skips the
     * callback, so the host must set it before the user acts.
     */
    public PaymentSheetCallbacks listener;

    /**
     * Resolves PaymentViewModel lazily from the store and creation extras that ViewModelProducer
     * reads from one shared Lazy owner.
     */
    public final ViewModelLazy viewModelLazy;

    /**
     * The owner Lazy uses LazyThreadSafetyMode.NONE, so it is not synchronized and should be read
     * on a single thread. Its producer, PaymentSheetBridge kind 0, calls requireActivity, so the
     * fragment must be attached when the view model is first read.
     */
    public PaymentBottomSheet() {
        super();
        PaymentSheetBridge ownerProducer = new PaymentSheetBridge(this, 0);
        LazyInitializer lazyInitializer = new LazyInitializer(4, ownerProducer);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, lazyInitializer);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PaymentViewModel.class), new ViewModelProducer(lazy, 0), new ViewModelFactory(3, this, lazy), new ViewModelProducer(lazy, 1));
        this.otpLength = 6;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching to container and returns the root for the dialog to place.
        View view = inflater.inflate(R.layout.fragment_payment_bottomsheet, container, false);
        // missingId is updated before each lookup, so if a view is absent the exception below
        // names the first one not found. For example, a layout without btnReport fails with the
        // resource name of btnReport.
        int missingId = R.id.btnClose;
        Button buttonClose2 = (Button) ViewBindings.findChildViewById(view, R.id.btnClose);
        if (buttonClose2 != null) {
            missingId = R.id.btnReport;
            Button buttonClose = (Button) ViewBindings.findChildViewById(view, R.id.btnReport);
            if (buttonClose != null) {
                missingId = R.id.completionMessageTextView;
                TextView textViewFlag = (TextView) ViewBindings.findChildViewById(view, R.id.completionMessageTextView);
                if (textViewFlag != null) {
                    missingId = R.id.ivClose;
                    ImageView close = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
                    if (close != null) {
                        missingId = R.id.llCompletedView;
                        LinearLayout successLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llCompletedView);
                        if (successLayout != null) {
                            missingId = R.id.partsCountTextView;
                            TextView textView1 = (TextView) ViewBindings.findChildViewById(view, R.id.partsCountTextView);
                            if (textView1 != null) {
                                missingId = R.id.paymentPartsRecyclerView;
                                RecyclerView recycleViewPage = (RecyclerView) ViewBindings.findChildViewById(view, R.id.paymentPartsRecyclerView);
                                if (recycleViewPage != null) {
                                    missingId = R.id.progressBar;
                                    ProgressBar mainProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                    if (mainProgressBar != null) {
                                        missingId = R.id.progressTextView;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.progressTextView);
                                        if (textView2 != null) {
                                            missingId = R.id.totalAmountTextView;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.totalAmountTextView);
                                            if (textView4 != null) {
                                                // The root itself is cast, so the layout's top
                                                // element must be a LinearLayout.
                                                LinearLayout linearLayout = (LinearLayout) view;
                                                // The order of these arguments decides which binding
                                                // field holds which view. onViewCreated and
                                                // PaymentStateRenderer cast fields back to fixed
                                                // types, such as avatarView to ImageView and
                                                // phoneField to RecyclerView, so reordering here
                                                // leads to ClassCastException there.
                                                binding = new ProfileBinding(linearLayout, buttonClose2, buttonClose, textViewFlag, close, successLayout, textView1, recycleViewPage, mainProgressBar, textView2, textView4);
                                                Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                                                return linearLayout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        String str = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    public final void onDestroyView() {
        // Dropping the binding after super stops it from holding views that are being destroyed.
        // Any renderer emission after this point fails its checkNotNull.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Back presses and outside taps no longer dismiss the sheet, so closing goes through the
        // close icon's confirm dialog or the completion buttons.
        setCancelable(false);
        BaseBundle args = getArguments();
        // getInt returns 0 when the key is absent, so missing arguments and a missing key both
        // give 0.
        this.otpLength = args != null ? args.getInt("otp_length") : 0;
        ProfileBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((ImageView) binding.avatarView).setOnClickListener(new ClickDispatcher(4, new PaymentSheetClickHandler(this, 0)));
        // Adapter events go to handler kind 1, which looks up the part by id and calls the
        // listener.
        this.paymentAdapter = new PaymentPartAdapter(this.otpLength, new PaymentSheetClickHandler(this, 1));
        ProfileBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        RecyclerView recyclerView = (RecyclerView) binding2.phoneField;
        requireContext();
        // Vertical orientation (1), not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        PaymentPartAdapter adapter = this.paymentAdapter;
        if(adapter != null) {
            recyclerView.setAdapter(adapter);
            // Both coroutines run in the fragment's lifecycle scope, so they are cancelled with
            // it, and they are launched before the state below is published.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SheetCoroutine(this, null, 1));
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SheetCoroutine(this, null, 0));
            BaseBundle args2 = getArguments();
            // The defaults apply only when there are no arguments at all. If arguments exist
            // without a key, getDouble returns 0.0, so a missing split_amount ends in "Invalid
            // amount" instead of falling back to 5000.
            double totalAmount = args2 != null ? args2.getDouble("total_amount") : 0.0;
            BaseBundle args2_1 = getArguments();
            double splitAmount = args2_1 != null ? args2_1.getDouble("split_amount") : 5000.0;
            // A total of zero or less leaves the view model untouched and reports no error.
            if(totalAmount > 0.0) {
                PaymentViewModel paymentViewModel = this.getViewModel();
                MutableStateFlow errorFlow = paymentViewModel.errorFlow;
                if(!(totalAmount <= 0.0) && !(splitAmount <= 0.0)) {
                    List list;
                    if(!(totalAmount <= 0.0) && !(splitAmount <= 0.0)) {
                        ArrayList partList = new ArrayList();
                        list = partList;
                        // Total 12000 with split 5000 gives part 0 of 5000 (OTP_PENDING), part 1
                        // of 5000 (LOCKED) and part 2 of 2000 (LOCKED). A total of 3000 gives a
                        // single LOCKED part 0 of 3000, because the loop exits on its first pass
                        // before id 0 is promoted.
                        double remaining = totalAmount;
                        PartStatus status;
                        int id = 0;
                        // Only the first full part starts waiting for an OTP; the rest stay locked.
                        while(true) {
                            status = PartStatus.LOCKED;
                            if(!(remaining >= splitAmount)) {
                                break;
                            }
                            if(id == 0) {
                                status = PartStatus.OTP_PENDING;
                            }
                            partList.add(new PaymentPart(id, splitAmount, status));
                            remaining -= splitAmount;
                            id++;
                        }
                        // The remainder takes the next id and the LOCKED status set at the top of
                        // the last pass. An exact multiple, such as 10000 split by 5000, leaves 0
                        // and adds no extra part.
                        if(remaining > 0.0) {
                            partList.add(new PaymentPart(id, remaining, status));
                        }
                    }
                    else {
                        list = EmptyList.INSTANCE;
                    }
                    // An empty list is reported through errorFlow instead of being published as
                    // state.
                    if(list.isEmpty()) {
                        errorFlow.getClass();
                        errorFlow.setValue("Unable to split amount");
                        return;
                    }
                    MutableStateFlow stateFlow = paymentViewModel.stateFlow;
                    Object state2 = new PaymentState(totalAmount, list, 0, "", "");
                    stateFlow.getClass();
                    stateFlow.setValue(state2);
                    return;
                }
                // Reached when splitAmount is zero or negative, since totalAmount is already known
                // to be positive here.
                errorFlow.getClass();
                errorFlow.setValue("Invalid amount");
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("paymentAdapter");
        throw null;
    }

    /**
     * The first call resolves and caches the view model. Its owner comes from PaymentSheetBridge
     * kind 0, which calls requireActivity and throws if the fragment is not attached.
     */
    public final PaymentViewModel getViewModel() {
        return (PaymentViewModel)this.viewModelLazy.getValue();
    }

}
