/*
 * Holds three callbacks picked by an integer type, with up to four captured objects whose meaning
 * depends on that type. Types 0 and 1 are click handlers on a top-up request sheet. They build a
 * summary of the order and the remarks typed so far, then ask for confirmation before a
 * ReqListActions callback runs. Every other type edits a MutablePreferences snapshot to record a
 * key in a usage history. That history keeps a running count, evicts the smallest stored entry
 * when the count would reach 30, and remembers the last key recorded.
 */
package app.callbacks2;

import android.view.View;

import app.callbacks3.ResponseHandler;
import androidx.datastore.preferences.core.PreferencesKeys;
import app.data.PrefReader;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.history.UsageHistoryStore;
import app.model2.TopupReqModel;
import app.report.DialogHelper;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import text.StringBuilderUtil;
import strings.TextConcat;
import com.galvilix.R;
import com.galvilix.activity.TopReqListActivity;
import com.galvilix.customViews.SmartInputField;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Used as a Kotlin single-argument function; the argument is a View for the click types and a
 * MutablePreferences for the history type.
 */
public final class ActionClickListener implements Function1 {
    /**
     * Chooses the branch in invoke: 0 reject, 1 approve, any other value the history update.
     */
    public final int type;
    /**
     * The four captured objects are cast differently per branch, so callers must pass them in the
     * order that branch expects.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Argument order is (first, second, third, fourth, type); fields are stored as given with no
     * checks.
     */
    public ActionClickListener(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                View view = (View) obj;
                TopupReqModel topupData = (TopupReqModel) this.first;
                TopReqListActivity activity = (TopReqListActivity) this.second;
                ResponseHandler confirmBinding = (ResponseHandler) this.third;
                BottomSheetDialog dialog = (BottomSheetDialog) this.fourth;
                Intrinsics.checkNotNullParameter(view, "it");
                // Builds lines for order ID, amount with the currency string, REJECT with its
                // emoji, and the remarks text, then passes ReqListActions type 1 to run after
                // confirmation.
                DialogHelper.showConfirmDialog(activity, TextConcat.concatFive(StringBuilderUtil.concat("Order ID : ", topupData.orderId, "\nTopup Amount : ", activity.getString(R.string.app_rupees), topupData.topupAmount), "\nAction : REJECT ", activity.getString(R.string.cancelled_emoji), "\nRemarks : ", ((SmartInputField) confirmBinding.target).getText()), true, new ReqListActions(dialog, activity, topupData, confirmBinding, 1));
                return Unit.INSTANCE;
            case 1:
                View view2 = (View) obj;
                TopupReqModel topupData2 = (TopupReqModel) this.first;
                TopReqListActivity activity2 = (TopReqListActivity) this.second;
                ResponseHandler confirmBinding2 = (ResponseHandler) this.third;
                BottomSheetDialog dialog2 = (BottomSheetDialog) this.fourth;
                Intrinsics.checkNotNullParameter(view2, "it");
                // Same summary as the reject branch but marked APPROVE, with ReqListActions type 0
                // as the follow-up.
                DialogHelper.showConfirmDialog(activity2, TextConcat.concatFive(StringBuilderUtil.concat("Order ID : ", topupData2.orderId, "\nTopup Amount : ", activity2.getString(R.string.app_rupees), topupData2.topupAmount), "\nAction : APPROVE ", activity2.getString(R.string.checked_emoji), "\nRemarks : ", ((SmartInputField) confirmBinding2.target).getText()), true, new ReqListActions(dialog2, activity2, topupData2, confirmBinding2, 0));
                return Unit.INSTANCE;
            // Captured order here is storage, key, a key name to skip, and the preference key of
            // the string set that receives the key.
            default:
                UsageHistoryStore storage = (UsageHistoryStore) this.first;
                String key = (String) this.second;
                String keyToExclude = (String) this.third;
                Preferences.Key taskName = (Preferences.Key) this.fourth;
                MutablePreferences saveTaskArgs = (MutablePreferences) obj;
                // Recording the same key as the last one moves it into the target set instead of
                // counting a new use.
                if (((String) PrefReader.getOrDefault(saveTaskArgs, UsageHistoryStore.LAST_KEY, "")).equals(key)) {
                    Preferences.Key storedKey = storage.findKey(saveTaskArgs, key);
                    // Nothing is written when the key is not stored anywhere or is already stored
                    // under the excluded key name.
                    if (storedKey == null || storedKey.getName().equals(keyToExclude)) {
                        return null;
                    }
                    // Locks on the storage object so the remove and re-add happen as one step
                    // against other code locking on it.
                    synchronized (storage) {
                        storage.removeValue(saveTaskArgs, key);
                        // Builds a new set from the stored one, or an empty set if absent, so the
                        // preference gets a fresh value and is not edited in place.
                        HashSet hashSet = new HashSet((Collection) PrefReader.getOrDefault(saveTaskArgs, taskName, new HashSet()));
                        hashSet.add(key);
                        saveTaskArgs.set(taskName, hashSet);
                    }
                } else {
                    Preferences.Key saveTaskArgs2 = UsageHistoryStore.COUNT_KEY;
                    Long l = 0L;
                    long longValue = (Long) PrefReader.getOrDefault(saveTaskArgs, saveTaskArgs2, l);
                    // Eviction runs only when this addition would make the count exactly 30. For
                    // example, a stored count of 29 triggers it.
                    if (longValue + 1 == 30) {
                        synchronized (storage) {
                            // The count is read again inside the lock because the earlier read
                            // happened before locking.
                            long longValue2 = (Long) PrefReader.getOrDefault(saveTaskArgs, saveTaskArgs2, l);
                            String taskName2 = "";
                            Set valuesToRemove = new HashSet();
                            String valueToRemove = null;
                            // find the smallest stored value across all set entries
                            for (Map.Entry entry : (Set<Map.Entry>) (Set) saveTaskArgs.asMap().entrySet()) {
                                if (entry.getValue() instanceof Set) {
                                    Set v = (Set) entry.getValue();
                                    for (String it : (Set<String>) v) {
                                        // The smallest string by String.compareTo wins; on ties
                                        // the first one met is kept because equal values are
                                        // skipped.
                                        if (valueToRemove != null && valueToRemove.compareTo(it) <= 0) {
                                            continue;
                                        }
                                        taskName2 = ((Preferences.Key) entry.getKey()).getName();
                                        valueToRemove = it;
                                        valuesToRemove = v;
                                    }
                                }
                            }
                            // Copies the set holding the smallest value, drops that value, and
                            // writes the copy back under the same key name.
                            HashSet rs = new HashSet(valuesToRemove);
                            rs.remove(valueToRemove);
                            saveTaskArgs.set(PreferencesKeys.stringSetKey(taskName2), rs);
                            // With a stored count of 29, this sets 28, and the final write of
                            // longValue + 1 stores 29 again, so one eviction offsets one addition.
                            longValue = longValue2 - 1;
                            saveTaskArgs.set(UsageHistoryStore.COUNT_KEY, longValue);
                        }
                    }
                    HashSet hashSet2 = new HashSet((Collection) PrefReader.getOrDefault(saveTaskArgs, taskName, new HashSet()));
                    hashSet2.add(key);
                    saveTaskArgs.set(taskName, hashSet2);
                    // Count, set membership and last key are updated together, so the next call
                    // with this key takes the same-key branch.
                    saveTaskArgs.set(UsageHistoryStore.COUNT_KEY, longValue + 1);
                    saveTaskArgs.set(UsageHistoryStore.LAST_KEY, key);
                }
                return null;
        }
    }
}
