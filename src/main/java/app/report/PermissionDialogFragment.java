/*
 * Shows a full-screen dialog that lists the permissions from PermissionCatalog and tracks how many
 * are granted. updateUi does the central work. It rebuilds each item's state from the system
 * permission check plus a "perm_denied_" flag in the "permission_prefs" preferences. It then
 * submits the new list to the adapter and sets the progress bar, the counters and which buttons
 * are shown. onResume first clears the stored denial flag for permissions that are now granted and
 * then calls updateUi, so the screen is fresh whenever it returns to the foreground. The view
 * binding exists only from onCreateView to onDestroyView, so every method that reads it must run
 * while the view is alive.
 */
package app.report;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.galvilix.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.callbacks2.ClickHandler;
import app.menu.PermissionState;
import app.model2.PermissionItem;
import app.permission.PermissionAdapter;
import app.permission.PermissionCatalog;
import binding.ProfileBinding;
import androidx.fragment.app.DialogFragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

public final class PermissionDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; it is null at any other time, so the
     * methods below that dereference it fail outside that window.
     */
    public ProfileBinding binding;
    /**
     * Receives a read-only snapshot of items on each updateUi call, so the list it displays never
     * changes while items is being replaced.
     */
    public final PermissionAdapter adapter;
    /**
     * Holds PermissionItem objects and is replaced wholesale by updateUi rather than edited in
     * place, so any reference taken before an updateUi call goes stale.
     */
    public ArrayList items;
    public PermissionItem selectedItem;

    // ── 1. Contracts (Requesting) ────────────────────────────────────────────

    public final ActivityResultLauncher multiplePermissionsLauncher =
            (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this, 0));

    /**
     * Registered with the RequestMultiplePermissions contract, so its result is a map of
     * permission to grant result; it goes to PermissionResultCallback with tag 1. The launcher
     * above uses the single RequestPermission contract with tag 0. Both are registered as field
     * initializers, so registration happens during construction, before the fragment is created,
     * as the Activity Result API requires.
     */
    public final ActivityResultLauncher singlePermissionLauncher =
            (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this, 1));

    // ── 2. Lifecycle ─────────────────────────────────────────────────────────

    public PermissionDialogFragment() {
        // toMutableList makes a new list, so later changes to items never touch the shared
        // PermissionCatalog.permissions.
        ArrayList mutableList = (ArrayList) CollectionsKt.toMutableList(PermissionCatalog.permissions);

        this.items = mutableList;
        // The handler receives this fragment, so clicks on adapter rows can reach its methods.
        ClickHandler clickHandler = new ClickHandler(11, this);

        this.adapter = new PermissionAdapter(clickHandler);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-zero theme passed to setStyle overrides the default dialog theme; it has to be set
        // in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_permission_full_screen, container, false);

        // viewId always names the view currently being looked up, so when a lookup fails the
        // exception below reports the first missing view rather than a generic error.
        int viewId = R.id.bottomActionBar;

        LinearLayout bottomActionBar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottomActionBar);
        if (bottomActionBar != null) {
            viewId = R.id.btnClose;
            ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnClose);
            if (btnClose != null) {
                viewId = R.id.btnGrantAll;
                Button btnGrantAll = (Button) ViewBindings.findChildViewById(rootView, R.id.btnGrantAll);
                if (btnGrantAll != null) {
                    viewId = R.id.btnOpenSettings;
                    Button btnOpenSettings = (Button) ViewBindings.findChildViewById(rootView, R.id.btnOpenSettings);
                    if (btnOpenSettings != null) {
                        viewId = R.id.btnSkip;
                        Button btnSkip = (Button) ViewBindings.findChildViewById(rootView, R.id.btnSkip);
                        if (btnSkip != null) {
                            viewId = R.id.headerSection;
                            FrameLayout headerSection = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.headerSection);
                            if (headerSection != null) {
                                viewId = R.id.ivShield;
                                ImageView ivShield = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivShield);
                                if (ivShield != null) {
                                    viewId = R.id.progressBar;
                                    LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.progressBar);
                                    if (progressBar != null) {
                                        viewId = R.id.progressContainer;
                                        // progressContainer, scrollContent, tvDialogSubtitle and
                                        // tvDialogTitle are not passed to the binding, but the
                                        // layout must still contain them or inflation fails with
                                        // the exception below.
                                        ConstraintLayout progressContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.progressContainer);
                                        if (progressContainer != null) {
                                            viewId = R.id.rvPermissions;
                                            RecyclerView rvPermissions = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvPermissions);
                                            if (rvPermissions != null) {
                                                viewId = R.id.scrollContent;
                                                NestedScrollView scrollContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollContent);
                                                if (scrollContent != null) {
                                                    viewId = R.id.tvDialogSubtitle;
                                                    TextView tvDialogSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDialogSubtitle);
                                                    if (tvDialogSubtitle != null) {
                                                        viewId = R.id.tvDialogTitle;
                                                        TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDialogTitle);
                                                        if (tvDialogTitle != null) {
                                                            viewId = R.id.tvProgress;
                                                            TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvProgress);
                                                            if (tvProgress != null) {
                                                                viewId = R.id.tvProgressSubtitle;
                                                                TextView tvProgressSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvProgressSubtitle);
                                                                if (tvProgressSubtitle != null) {
                                                                    // The binding receives the root and eleven views in
                                                                    // the order of the lookups above, leaving out the
                                                                    // four views noted earlier.
                                                                    this.binding = new ProfileBinding(
                                                                            (CoordinatorLayout) rootView,
                                                                            btnClose,
                                                                            btnGrantAll,
                                                                            btnOpenSettings,
                                                                            btnSkip,
                                                                            headerSection,
                                                                            ivShield,
                                                                            progressBar,
                                                                            rvPermissions,
                                                                            tvProgress,
                                                                            tvProgressSubtitle);
                                                                    CoordinatorLayout root = (CoordinatorLayout) rootView;
                                                                    return root;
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
                        }
                    }
                }
            }
        }

        // Only reached when some lookup returned null; getResourceName turns the stored id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view tree be collected while the fragment itself may live
        // on, for example on the back stack.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        // Marks the base lifecycle callback as handled
        super.onResume();

        // Checks every item against the live system permission state, because the user may have
        // changed permissions in system settings while the dialog was in the background.
        Context context = requireContext();
        ArrayList currentItems = this.items;

        ArrayList grantedItems = new ArrayList();

        Iterator it = currentItems.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            PermissionItem permissionItem = (PermissionItem) next;
            String permission = permissionItem.manifestPermission;
            // A value of 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(context, permission) == 0) {
                grantedItems.add(next);
            }
        }

        // Forget recorded denials for permissions that are granted now
        Iterator grantedIterator = grantedItems.iterator();
        while (grantedIterator.hasNext()) {
            PermissionItem item = (PermissionItem) grantedIterator.next();

            // Mode 0 is MODE_PRIVATE. The editor is fetched once per item, and apply() writes
            // asynchronously, so updateUi right after may still see the old value only if the
            // in-memory cache lags, which SharedPreferences does not allow.
            SharedPreferences sharedPreferences = context.getSharedPreferences("permission_prefs", 0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            StringBuilder key = new StringBuilder("perm_denied_");
            key.append(item.manifestPermission);
            // Without this removal, a permission the user later revoked would show as permanently
            // denied instead of not yet asked.
            edit.remove(key.toString()).apply();
        }

        // Runs after the flags are cleared so the states it computes already reflect the removals.
        updateUi();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // getDialog can be null when the fragment is shown embedded rather than as a dialog, and
        // the window can be null before it is attached; both cases skip the styling.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 1. Set to MATCH_PARENT for full screen
                window.setLayout(-1, -1);

                // 2. Clear the dim-behind flag
                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                // 3. Let the window draw the system bar backgrounds
                window.addFlags(Integer.MIN_VALUE);

                // 4. Set the status bar color
                window.setStatusBarColor(requireContext().getColor(R.color.colorPrimaryApp));
            }
        }
    }
    // ── 3. View Setup ────────────────────────────────────────────────────────

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((RecyclerView) this.binding.cityField).setAdapter(this.adapter);
        ((RecyclerView) this.binding.cityField).setNestedScrollingEnabled(false);

        ((RecyclerView) this.binding.cityField).addItemDecoration(new SpacingItemDecoration());

        ((ImageView) this.binding.avatarView).setOnClickListener(new PermissionClickListener(this, 0));

        ((Button) this.binding.nameField).setOnClickListener(new PermissionClickListener(this, 1));

        ((Button) this.binding.saveButton).setOnClickListener(new PermissionClickListener(this, 2));

        ((Button) this.binding.scrollView).setOnClickListener(new PermissionClickListener(this, 3));

        // Called before the entry animations start, so the list, progress and buttons are filled
        // while the header is still fading in.
        updateUi();

        FrameLayout phoneField = (FrameLayout) this.binding.phoneField;
        // The header starts fully transparent and 40 pixels above its final place, then slides
        // down and fades in over 450 ms.
        phoneField.setAlpha(0f);
        phoneField.setTranslationY(-40f);
        phoneField.animate()
                .alpha(1f).translationY(0f)
                .setDuration(450).setInterpolator(new DecelerateInterpolator())
                .start();

        // The shield grows from zero size after a 250 ms delay; an overshoot tension of 1.5 makes
        // it briefly exceed full size before settling.
        ImageView shieldView = (ImageView) this.binding.emailField;
        shieldView.setScaleX(0f);
        shieldView.setScaleY(0f);
        shieldView.setAlpha(0f);
        shieldView.animate()
                .scaleX(1f).scaleY(1f).alpha(1f)
                .setDuration(500).setStartDelay(250)
                .setInterpolator(new OvershootInterpolator(1.5f))
                .start();
    }

    // ── 4. Core Logic ────────────────────────────────────────────────────────

    public final void playPulseAnimation() {
        // Plays the pulse only when every item marked isRequired is granted at this moment. With
        // no required items, allRequired stays true and the pulse still plays.
        Context context = requireContext();
        ArrayList currentItems = this.items;

        ArrayList requiredItems = new ArrayList();
        Iterator it = currentItems.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((PermissionItem) next).isRequired) {
                requiredItems.add(next);
            }
        }

        boolean allRequired = true;

        if (!requiredItems.isEmpty()) {
            Iterator requiredIterator = requiredItems.iterator();
            while (requiredIterator.hasNext()) {
                PermissionItem item = (PermissionItem) requiredIterator.next();
                String permission = item.manifestPermission;
                // A result other than 0 (PERMISSION_GRANTED) ends the search at the first required
                // permission still missing.
                if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                    allRequired = false;
                    break;
                }
            }
        }

        if (!allRequired) return;

        // Both scale axes go 1 to 1.25 and back to 1 together over 500 ms, so the shield swells
        // and returns to its resting size.
        AnimatorSet set = new AnimatorSet();
        ImageView shieldView = (ImageView) this.binding.emailField;
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(shieldView, "scaleX", 1f, 1.25f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(shieldView, "scaleY", 1f, 1.25f, 1f);
        set.playTogether(scaleX, scaleY);
        set.setDuration(500);
        set.setInterpolator(new OvershootInterpolator());
        set.start();
    }

    /**
     * Reads the state field that updateUi last assigned, not the live system state. It splits
     * items into those whose state reports granted and those in DENIED or PERMANENTLY_DENIED, then
     * closes the dialog.
     */
    public final void checkDeniedItems() {
        ArrayList permanentlyDenied = new ArrayList();
        ArrayList currentItems = this.items;
        Iterator grantedIterator = currentItems.iterator();
        while (grantedIterator.hasNext()) {
            Object next = grantedIterator.next();
            if (((PermissionItem) next).state.isGranted()) {
                permanentlyDenied.add(next);
            }
        }

        ArrayList permanent = new ArrayList();
        Iterator deniedIterator = this.items.iterator();
        while (deniedIterator.hasNext()) {
            Object next2 = deniedIterator.next();
            PermissionState state = ((PermissionItem) next2).state;
            if (state == PermissionState.DENIED || state == PermissionState.PERMANENTLY_DENIED) {
                permanent.add(next2);
            }
        }

        // Dismissing closes the dialog; onDestroyView then clears the binding.
        dismiss();
    }
    // ── 5. UI State ──────────────────────────────────────────────────────────

    public final void updateUi() {
        // Rebuilds each item with a fresh state, replaces items, and derives every visible count
        // and button from that new list, so all parts of the screen agree.
        Context ctx = requireContext();

        ArrayList currentItems = this.items;

        // collectionSizeOrDefault only presizes the new list to the current item count (10 if the
        // size is unknown); the contents are the same either way.
        ArrayList refreshedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(currentItems, 10));
        Iterator it = currentItems.iterator();
        while (it.hasNext()) {
            PermissionItem item = (PermissionItem) it.next();

            String permission = item.manifestPermission;

            // PERMANENTLY_DENIED is the default and stays only when the permission is not granted
            // and the "perm_denied_" flag for it is true.
            PermissionState fallbackState = PermissionState.PERMANENTLY_DENIED;

            // Not granted and never recorded as denied means it was not asked yet
            if (ContextCompat.checkSelfPermission(ctx, permission) == 0) {
                fallbackState = PermissionState.GRANTED;
            } else if (!ctx.getSharedPreferences("permission_prefs", 0).getBoolean("perm_denied_".concat(permission), false)) {
                fallbackState = PermissionState.NOT_DETERMINED;
            }

            String iconRes = item.iconRes;
            String description = item.description;
            String title = item.title;
            String rationaleMessage = item.rationaleMessage;
            // Builds a new PermissionItem carrying the old fields and only a new state, instead of
            // editing the old item, which the adapter may still be showing.
            refreshedItems.add(new PermissionItem(permission, title, description, rationaleMessage, iconRes, item.isRequired, fallbackState));
        }

        ArrayList newList = (ArrayList) CollectionsKt.toMutableList(refreshedItems);
        this.items = newList;
        // toList hands the adapter its own copy, so later reassignment of items cannot change the
        // list being diffed.
        this.adapter.submitList(CollectionsKt.toList(this.items));

        int totalItems = newList.size();

        int count = 0;

        ArrayList list = this.items;

        Iterator countIterator = list.iterator();
        while (countIterator.hasNext()) {
            Object next = countIterator.next();
            if (((PermissionItem) next).state.isGranted()) {
                count++;
                // A wrap below zero would mean more than Integer.MAX_VALUE granted items; the
                // check turns that into an error instead of a wrong count.
                if (count < 0) throw new ArithmeticException("Count overflow has happened.");
            }
        }

        // Integer division rounds down: 2 of 3 granted gives 200 / 3 = 66. An empty list gives 0
        // instead of dividing by zero. The texts below then show "0/0" and the all-granted
        // message, because count equals totalItems.
        int progressPercent = totalItems > 0 ? (count * 100) / totalItems : 0;
        ((LinearProgressIndicator) this.binding.addressField).setProgressCompat(progressPercent, true);

        ((TextView) this.binding.headerView).setText(count + "/" + totalItems);
        ((TextView) this.binding.footerView).setText(count == totalItems ? "All permissions granted! \ud83c\udf89"
                : count == 0 ? "Tap a card below to grant access"
                : (totalItems - count) + " permission" + (totalItems - count > 1 ? "s" : "") + " remaining");

        ArrayList existingList = this.items;
        // True when any item is not granted; it picks the skip label over the continue label. On
        // an empty list it is false.
        boolean action1Needed = false;
        Iterator notGrantedIterator = existingList.iterator();
        while (true) {
            if (notGrantedIterator.hasNext()) {
                if (!((PermissionItem) notGrantedIterator.next()).state.isGranted()) {
                    action1Needed = true;
                    break;
                }
            } else {
                action1Needed = false;
                break;
            }
        }

        ArrayList deniedList = this.items;
        // True when any item is PERMANENTLY_DENIED. Those can no longer be requested in the app,
        // so this can reveal the second button.
        boolean action2Visible = false;
        Iterator permanentIterator = deniedList.iterator();
        while (true) {
            if (permanentIterator.hasNext()) {
                PermissionState permissionState = ((PermissionItem) permanentIterator.next()).state;
                if (permissionState == PermissionState.PERMANENTLY_DENIED) {
                    action2Visible = true;
                    break;
                }
            } else {
                action2Visible = false;
                break;
            }
        }

        ArrayList grantedList = this.items;
        // Ends true only if some item is neither granted nor permanently denied, meaning at least
        // one permission can still be requested. Running out of items sets it to false. Example:
        // states GRANTED, NOT_DETERMINED, PERMANENTLY_DENIED give true, so the first button shows
        // and the second stays hidden even though a permanent denial exists.
        boolean showGrantAll = true;
        Iterator requestableIterator = grantedList.iterator();
        while (true) {
            if (!requestableIterator.hasNext()) {
                showGrantAll = false;
                break;
            } else {
                Object next2 = requestableIterator.next();
                PermissionState state = ((PermissionItem) next2).state;

                if (!state.isGranted() && state != PermissionState.PERMANENTLY_DENIED) {
                    // Breaking here keeps showGrantAll true; only the exhausted-iterator branch
                    // clears it.
                    break;
                }
            }
        }

        ((Button) this.binding.saveButton).setVisibility(showGrantAll ? 0 : 8);
        ((Button) this.binding.scrollView).setVisibility((action2Visible && !showGrantAll) ? 0 : 8);
        ((Button) this.binding.nameField).setText(action1Needed ? getString(R.string.perm_btn_skip) : getString(R.string.perm_btn_continue));
    }
}
