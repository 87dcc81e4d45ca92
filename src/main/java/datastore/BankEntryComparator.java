package datastore;

import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.galvilix.R;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;

import banks.RecentBank;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function whose work is picked by kind: 4 and 5 take a recent bank tapped in the strip of
 * NPAdharpay (4) or NPAeps (5) and make it the chosen bank, as picking it from the bank list does;
 * 8 tells whether a recent bank has the same code as the one held in target.
 */
public final class BankEntryComparator implements Function1 {
    public final int kind;
    public final Object target;

    public BankEntryComparator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        RecentBank bank = (RecentBank) obj;
        switch (this.kind) {
            case 4: {
                NPAdharpay activity = (NPAdharpay) this.target;
                activity.bankIin = Long.parseLong(bank.bankCode);
                activity.bankName = bank.bankName;
                ((AutoCompleteTextView) activity.findCachedView(R.id.bankList)).setText(activity.bankName, false);
                ((TextView) activity.findCachedView(R.id.txnbank)).setText(activity.bankName);
                return Unit.INSTANCE;
            }
            case 5: {
                NPAeps activity = (NPAeps) this.target;
                activity.binNumber = Long.parseLong(bank.bankCode);
                activity.bankName = bank.bankName;
                ((AutoCompleteTextView) activity.findCachedView(R.id.bankList)).setText(activity.bankName, false);
                ((TextView) activity.findCachedView(R.id.txnbank)).setText(activity.bankName);
                return Unit.INSTANCE;
            }
            default:
                return Boolean.valueOf(Intrinsics.areEqual(bank.bankCode, ((RecentBank) this.target).bankCode));
        }
    }
}
