/*
 * Receives permission request results for a PermissionDialogFragment, with kind choosing the
 * result shape. Kind 0 takes a single Boolean for the fragment's selectedItem, and any other value
 * takes a map from permission name to granted flag. For each denial where
 * shouldShowRequestPermissionRationale returns false, it stores perm_denied_<permission> = true in
 * the permission_prefs shared preferences. It then refreshes the fragment with updateUi and
 * playPulseAnimation once per result.
 */
package app.report;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.model2.PermissionItem;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final PermissionDialogFragment fragment;
    public final int kind;

    public PermissionResultCallback(PermissionDialogFragment permissionDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = permissionDialogFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0:
                Boolean isGranted = (Boolean) result;
                // A null result throws here, before the fragment is touched.
                Intrinsics.checkNotNullParameter(isGranted, "isGranted");
                PermissionDialogFragment permissionDialogFragment = this.fragment;
                PermissionItem permissionItem = permissionDialogFragment.selectedItem;
                // Nothing is recorded when selectedItem is null or the permission was granted;
                // updateUi and the pulse still run.
                if (permissionItem != null && !isGranted.booleanValue()) {
                    String permission = permissionItem.manifestPermission;
                    // After a denial, a false rationale answer is the platform's sign that the
                    // prompt will not be shown again, so the denial is persisted for that
                    // permission.
                    if (!permissionDialogFragment.shouldShowRequestPermissionRationale(permission)) {
                        permissionDialogFragment.requireContext().getSharedPreferences("permission_prefs", 0).edit().putBoolean("perm_denied_" + permission, true).apply();
                    }
                }
                permissionDialogFragment.updateUi();
                permissionDialogFragment.playPulseAnimation();
                return;
            default:
                Map<String, Boolean> results = (Map) result;
                Intrinsics.checkNotNullParameter(results, "results");
                // The LinkedHashMap keeps denied permissions in the result map's iteration order;
                // an entry with a null value throws on booleanValue.
                LinkedHashMap deniedResults = new LinkedHashMap();
                for (Map.Entry<String, Boolean> entry : results.entrySet()) {
                    if (!entry.getValue().booleanValue()) {
                        deniedResults.put(entry.getKey(), entry.getValue());
                    }
                }
                Iterator iterator = deniedResults.keySet().iterator();
                while (true) {
                    // The refresh runs once, after every denied permission has been handled; for
                    // example, results {P: true, Q: false} write at most the key perm_denied_Q.
                    if (!iterator.hasNext()) {
                        PermissionDialogFragment owner = this.fragment;
                        owner.updateUi();
                        owner.playPulseAnimation();
                        return;
                    }
                    String deniedPermission = (String) iterator.next();
                    Object match = null;
                    // A linear search finds the first item with the same manifestPermission; a
                    // denied permission with no matching item is skipped without writing anything.
                    for (Object item : this.fragment.items) {
                        if (Intrinsics.areEqual(((PermissionItem) item).manifestPermission, deniedPermission)) {
                            match = item;
                            break;
                        }
                    }
                    PermissionItem deniedItem = (PermissionItem) match;
                    if (deniedItem != null) {
                        PermissionDialogFragment target = this.fragment;
                        if (!target.shouldShowRequestPermissionRationale(deniedPermission)) {
                            target.requireContext().getSharedPreferences("permission_prefs", 0).edit().putBoolean("perm_denied_" + deniedItem.manifestPermission, true).apply();
                        }
                    }
                }
        }
    }
}
