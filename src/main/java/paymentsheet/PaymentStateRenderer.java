/*
 * Collects flow values for a PaymentBottomSheet and writes them into its binding and adapter, so
 * it must only receive values while the sheet's view exists. The state branch works out the total
 * text, part count, completed count and progress percentage from one PaymentState and resubmits
 * the parts. When the completion message is non-empty, it also shows the completion views and
 * wires their buttons.
 */
package paymentsheet;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;

import binding.ProfileBinding;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.Iterator;
import java.util.List;

import app.listeners.ClickDispatcher;

import payment.PartStatus;
import payment.PaymentPart;
import payment.PaymentState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 refreshes the parts list when a non-empty message arrives;
 * other kinds render each payment state into the sheet's views.
 */
public final class PaymentStateRenderer implements FlowCollector {

    public final PaymentBottomSheet sheet;

    public final int kind;

    public PaymentStateRenderer(PaymentBottomSheet view, int kind) {
        super();
        this.sheet = view;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // The string's content is never shown; it only triggers a resubmit of the current
                // state's parts. That state must be non-null, or checkNotNull throws.
                if (((String) obj).length() > 0) {
                    ListAdapter adapter = this.sheet.paymentAdapter;
                    if (adapter != null) {
                        PaymentState state = (PaymentState) this.sheet.getViewModel().state.getValue();
                        Intrinsics.checkNotNull(state);
                        adapter.submitList(state.parts);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentAdapter");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }

            default: {
                PaymentState state = (PaymentState) obj;
                // A null state renders nothing.
                if (state != null) {
                    List parts = state.parts;
                    ProfileBinding binding = this.sheet.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextView) binding.cityField).setText("\u20b9" + state.totalAmount);
                    ProfileBinding binding2 = this.sheet.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((TextView) binding2.footerView).setText(parts.size() + " parts");
                    Iterator iterator = parts.iterator();
                    int completed = 0;
                    // Counts parts whose status is COMPLETED; the check after the increment throws
                    // if the int count wraps below zero.
                    while(iterator.hasNext()) {
                        if(((PaymentPart) iterator.next()).status == PartStatus.COMPLETED && ++completed < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                    ProfileBinding binding3 = this.sheet.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((TextView) binding3.addressField).setText(completed + " / " + parts.size());
                    ProfileBinding binding4 = this.sheet.binding;
                    Intrinsics.checkNotNull(binding4);
                    ((ProgressBar) binding4.emailField).setProgress(parts.isEmpty() ? 0 : completed * 100 / parts.size());
                    ListAdapter adapter = this.sheet.paymentAdapter;
                    if (adapter != null) {
                        adapter.submitList(parts);
                        // Only whether completionMessage is non-empty matters here; the text shown
                        // below is fixed.
                        if (state.completionMessage.length() > 0) {
                            ProfileBinding binding5 = this.sheet.binding;
                            Intrinsics.checkNotNull(binding5);
                            ((TextView) binding5.headerView).setVisibility(0);
                            ((TextView) binding5.headerView).setText("\ud83c\udf89 All payments completed!");
                            ((TextView) binding5.headerView).setAlpha(0.0F);
                            ((TextView) binding5.headerView).animate().alpha(1.0F).setDuration(500L).start();
                            ProfileBinding binding6 = this.sheet.binding;
                            Intrinsics.checkNotNull(binding6);
                            ((LinearLayout) binding6.nameField).setVisibility(0);
                            ((LinearLayout) binding6.nameField).setAlpha(0.0F);
                            ((LinearLayout) binding6.nameField).animate().alpha(1.0F).setDuration(500L).start();
                            ProfileBinding binding7 = this.sheet.binding;
                            Intrinsics.checkNotNull(binding7);
                            ((ImageView) binding7.avatarView).setVisibility(8);
                            ProfileBinding binding8 = this.sheet.binding;
                            Intrinsics.checkNotNull(binding8);
                            ((Button) binding8.saveButton).setOnClickListener(new ClickDispatcher(4, new PaymentSheetClickHandler(this.sheet, 2)));
                            ProfileBinding binding9 = this.sheet.binding;
                            Intrinsics.checkNotNull(binding9);
                            ((Button) binding9.scrollView).setOnClickListener(new ClickDispatcher(4, new PaymentSheetClickHandler(this.sheet, 3)));
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentAdapter");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

}
