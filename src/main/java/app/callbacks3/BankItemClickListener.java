/*
 * Handles a tap on a bank suggestion in one of three bank-picking screens, picked by mode: 0 for
 * NPAdharpay, 3 for NPSelfBank and every other value for NPAeps. The tapped position indexes the
 * screen's ItemListAdapter visibleItems list. The entry's value (the bank name) and its timestamp
 * (the bank code) are copied onto the screen's fields and shown in its bank views. When the list
 * is empty or the entry has no value, the shown text is cleared instead.
 */
package app.callbacks3;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import app.logos.ItemListAdapter;
import app.model.TimedValue;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPSelfBank;
import com.galvilix.R;
import kotlin.jvm.internal.Intrinsics;

public final class BankItemClickListener implements AdapterView.OnItemClickListener {

    // 0 selects the NPAdharpay handling, any other value the NPAeps handling
    public final int mode;

    /**
     * The screen this listener was built for. onItemClick casts it to the class its mode picks, so
     * a mismatched pair throws ClassCastException on the first tap.
     */
    public final MainActivity activity;

    public BankItemClickListener(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> parent, View view, int i, long j) {
        switch (this.mode) {
            case 0:
                NPAdharpay nPAdharpay = (NPAdharpay) this.activity;
                int i2 = NPAdharpay.DEFAULT_CODE;
                ItemListAdapter bankAdapter = nPAdharpay.serviceClient;
                Intrinsics.checkNotNull(bankAdapter);
                // An empty visible list means no suggestion is showing, so both bank views are
                // cleared instead of reading an entry.
                if (bankAdapter.visibleItems.size() > 0) {
                    ItemListAdapter itemListAdapter = nPAdharpay.serviceClient;
                    Intrinsics.checkNotNull(itemListAdapter);
                    // The position comes from the dropdown, so it indexes the adapter's filtered
                    // visibleItems list and not a full list of banks.
                    TimedValue timedValue = (TimedValue) itemListAdapter.visibleItems.get(i);
                    Intrinsics.checkNotNull(timedValue);
                    // Only a named entry is taken. With a null name the views are cleared, but
                    // bankIin and bankName keep their earlier values.
                    if (timedValue.value != null) {
                        // The entry's timestamp field carries the bank code that is stored as
                        // bankIin.
                        nPAdharpay.bankIin = timedValue.timestamp;
                        String str = (String) timedValue.value;
                        Intrinsics.checkNotNullExpressionValue(str, "bankName.bankName");
                        nPAdharpay.bankName = str;
                        ((AutoCompleteTextView) nPAdharpay.findCachedView(R.id.bankList)).setText(nPAdharpay.bankName);
                        ((TextView) nPAdharpay.findCachedView(R.id.txnbank)).setText(nPAdharpay.bankName);
                        return;
                    }
                    ((AutoCompleteTextView) nPAdharpay.findCachedView(R.id.bankList)).setText("");
                    ((TextView) nPAdharpay.findCachedView(R.id.txnbank)).setText("");
                    return;
                }
                ((AutoCompleteTextView) nPAdharpay.findCachedView(R.id.bankList)).setText("");
                ((TextView) nPAdharpay.findCachedView(R.id.txnbank)).setText("");
                return;
            case 3:
                // The self-bank picker keeps the bank name in pageName and the bank id in
                // otherPageName, the two values its submit button checks and sends.
                NPSelfBank nPSelfBank = (NPSelfBank) this.activity;
                // This branch fetches the adapter once through getAdapter and reuses it for the
                // item lookup, where the other branches read the field twice.
                ItemListAdapter bankAdapter3 = nPSelfBank.getAdapter();
                Intrinsics.checkNotNull(bankAdapter3);
                // The empty-list case and the null-name case share one exit below. Unlike the
                // other branches, that exit also blanks the stored name and id, not just the view.
                if (bankAdapter3.visibleItems.size() > 0) {
                    TimedValue timedValue3 = (TimedValue) bankAdapter3.visibleItems.get(i);
                    Intrinsics.checkNotNull(timedValue3);
                    if (timedValue3.value != null) {
                        nPSelfBank.setPageName(timedValue3.value);
                        // The numeric code is stored as text. For example, an entry with timestamp
                        // 1234 leaves otherPageName as "1234".
                        nPSelfBank.setOtherPageName(String.valueOf(timedValue3.timestamp));
                        ((AutoCompleteTextView) nPSelfBank.findCachedViewById(R.id.np_edtbankList)).setText(timedValue3.value);
                        return;
                    }
                }
                nPSelfBank.setPageName("");
                nPSelfBank.setOtherPageName("");
                ((AutoCompleteTextView) nPSelfBank.findCachedViewById(R.id.np_edtbankList)).setText("");
                return;
            default:
                NPAeps nPAeps = (NPAeps) this.activity;
                int i3 = NPAeps.defaultZeroCode;
                ItemListAdapter bankAdapter2 = nPAeps.serviceHandler;
                Intrinsics.checkNotNull(bankAdapter2);
                if (bankAdapter2.visibleItems.size() > 0) {
                    ItemListAdapter itemListAdapter2 = nPAeps.serviceHandler;
                    Intrinsics.checkNotNull(itemListAdapter2);
                    TimedValue timedValue2 = (TimedValue) itemListAdapter2.visibleItems.get(i);
                    Intrinsics.checkNotNull(timedValue2);
                    if (timedValue2.value != null) {
                        // Works the same way as the mode 0 branch, but it reads the adapter from
                        // serviceHandler and stores the code as binNumber on NPAeps.
                        nPAeps.binNumber = timedValue2.timestamp;
                        String str2 = (String) timedValue2.value;
                        Intrinsics.checkNotNullExpressionValue(str2, "bankName.bankName");
                        nPAeps.bankName = str2;
                        ((AutoCompleteTextView) nPAeps.findCachedView(R.id.bankList)).setText(nPAeps.bankName);
                        ((TextView) nPAeps.findCachedView(R.id.txnbank)).setText(nPAeps.bankName);
                        return;
                    }
                    ((AutoCompleteTextView) nPAeps.findCachedView(R.id.bankList)).setText("");
                    ((TextView) nPAeps.findCachedView(R.id.txnbank)).setText("");
                    return;
                }
                ((AutoCompleteTextView) nPAeps.findCachedView(R.id.bankList)).setText("");
                ((TextView) nPAeps.findCachedView(R.id.txnbank)).setText("");
                return;
        }
    }
}
