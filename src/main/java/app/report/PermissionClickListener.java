/*
 * Handles clicks for a PermissionDialogFragment, with kind choosing the action. Kinds 0 and 1 both
 * call checkDeniedItems, kind 2 requests the permissions that can still be asked for, and any
 * other value opens the app's details page in system settings. The request path reads the
 * fragment's items and their recorded state and rechecks each one against the platform. It then
 * hands the remaining permission names to the fragment's singlePermissionLauncher as one array.
 */
package app.report;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import app.menu.PermissionState;
import app.model2.PermissionItem;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.collections.CollectionsKt;

public final class PermissionClickListener implements View.OnClickListener {
    public final PermissionDialogFragment fragment;
    /**
     * Fixed at construction, so one instance serves one button; every value above 2 falls to the
     * settings branch.
     */
    public final int kind;

    public PermissionClickListener(PermissionDialogFragment permissionDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = permissionDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.checkDeniedItems();
                return;
            case 1:
                this.fragment.checkDeniedItems();
                return;
            case 2:
                PermissionDialogFragment permissionDialogFragment = this.fragment;
                ArrayList items = permissionDialogFragment.items;
                ArrayList requestable = new ArrayList();
                // Keeps items whose recorded state is neither granted nor PERMANENTLY_DENIED; for
                // example, granted A, denied B and permanently denied C leave only B.
                for (Object item : items) {
                    PermissionItem permissionItem = (PermissionItem) item;
                    boolean include = true;
                    if (!permissionItem.state.isGranted()) {
                        if (permissionItem.state == PermissionState.PERMANENTLY_DENIED) {
                            include = false;
                        }
                        if (include) {
                            requestable.add(item);
                        }
                    }
                }
                // With nothing requestable, the click falls back to the same action as kinds 0 and
                // 1.
                if (requestable.isEmpty()) {
                    permissionDialogFragment.checkDeniedItems();
                    return;
                }
                Context context = permissionDialogFragment.requireContext();
                ActivityResultLauncher launcher = permissionDialogFragment.singlePermissionLauncher;
                // Throws if the fragment's launcher field is null.
                Intrinsics.checkNotNullParameter(launcher, "launcher");
                ArrayList notGranted = new ArrayList();
                for (Object item : requestable) {
                    // Rechecks the live status, where 0 is the granted result, because an item's
                    // stored state can lag behind; in the example, if B has been granted since,
                    // notGranted ends up empty.
                    if (ContextCompat.checkSelfPermission(context, ((PermissionItem) item).manifestPermission) != 0) {
                        notGranted.add(item);
                    }
                }
                // For a collection, the initial capacity equals notGranted's size.
                ArrayList permissions = new ArrayList(CollectionsKt.collectionSizeOrDefault(notGranted, 10));
                Iterator iterator = notGranted.iterator();
                while (iterator.hasNext()) {
                    permissions.add(((PermissionItem) iterator.next()).manifestPermission);
                }
                String[] permissionArray = (String[]) permissions.toArray(new String[0]);
                // An empty array launches nothing and, unlike the empty requestable case, does not
                // call checkDeniedItems.
                if (permissionArray.length != 0) {
                    launcher.launch(permissionArray);
                    return;
                }
                return;
            default:
                Context settingsContext = this.fragment.requireContext();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI built from the context's own package name points the settings
                // screen at this app.
                intent.setData(Uri.fromParts("package", settingsContext.getPackageName(), null));
                intent.addFlags(268435456);
                settingsContext.startActivity(intent);
                return;
        }
    }
}
