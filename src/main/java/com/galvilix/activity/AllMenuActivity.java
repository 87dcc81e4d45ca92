/*
 * Shows the service menu screen, split into recharge, utility, banking and support sections.
 * onCreate inflates activity_all_menu, checks every required child view, builds a
 * RelativeMemberBinding and then calls showMenus, which depends on that binding. showMenus takes
 * the title from the intent's NavigationData. Based on the user role in MemberSession, it asks
 * ServiceMenuHelper for each section's items and shows either a three-column animated grid or an
 * empty-state label per section. Arrow icons and grid items get MenuActionHandler callbacks, and
 * the RequestSender view model's response LiveData is observed with this activity as lifecycle
 * owner.
 */
package com.galvilix.activity;

import intents.IntentExtras;

import app.callbacks2.LiveDataObserver;
import app.callbacks2.MenuActionHandler;
import app.callbacks2.MenuValueSupplier;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportAdapter3;

import com.galvilix.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;

import app.menu.MemberSession;
import app.menu.MenuCategory;
import app.menu.ServiceMenuHelper;
import app.menu.UserRole;

import app.sms.RequestSender;

import binding.RelativeMemberBinding;

import app.model2.NavigationData;

import androidx.viewbinding.ViewBindings;
import app.data.ViewUtils;

public final class AllMenuActivity extends ParentActivity {
    public static final int Companion = 0;
    public static final int DEFAULT_VALUE;
    /**
     * Set once in onCreate after every view is found; read it through getBinding.
     */
    public RelativeMemberBinding activityAllMenuBinding;
    /**
     * Each adapter is assigned only when its section's list is non-empty, and bankingAdapter only
     * for retailers, so any of these fields can stay null.
     */
    public ReportAdapter3 rechargeAdapter;
    public ReportAdapter3 utilityAdapter;
    public ReportAdapter3 bankingAdapter;
    public ReportAdapter3 supportAdapter;
    /**
     * Lazily resolved RequestSender view model. Following ViewModelLazy's parameter order, the
     * supplier built with 1 gives the store, the one built with 0 the factory, and the one built
     * with 2 the creation extras. The instance is created on the first getValue call, at the end
     * of showMenus.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class), new MenuValueSupplier(this, 1), new MenuValueSupplier(this, 0), new MenuValueSupplier(this, 2));

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Every child lookup must succeed before the binding exists; on the first failure control
     * falls through to the throw at the end of the method.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentView attaches it once the binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_all_menu, null, false);
        // missingId is updated before each lookup, so the final exception names the first view not
        // found; for example, a layout without rvSupport stops with missingId set to
        // R.id.rvSupport.
        int missingId = R.id.ivBankingArrow;
        ImageView ivBankingArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBankingArrow);
        if (ivBankingArrow != null) {
            missingId = R.id.ivRechargeArrow;
            ImageView ivRechargeArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.ivRechargeArrow);
            if (ivRechargeArrow != null) {
                missingId = R.id.ivSupportArrow;
                ImageView ivSupportArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSupportArrow);
                if (ivSupportArrow != null) {
                    missingId = R.id.ivUtilityArrow;
                    ImageView ivUtilityArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.ivUtilityArrow);
                    if (ivUtilityArrow != null) {
                        missingId = R.id.llBanking;
                        LinearLayout llBanking = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBanking);
                        if (llBanking != null) {
                            missingId = R.id.llRecharge;
                            // llRecharge, llSectionParent, llSupport, llUtility and the banking
                            // and support labels are only checked for presence; the binding keeps
                            // no reference to them.
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.llRecharge) != null) {
                                missingId = R.id.llSectionParent;
                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.llSectionParent) != null) {
                                    missingId = R.id.llSupport;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.llSupport) != null) {
                                        missingId = R.id.llUtility;
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.llUtility) != null) {
                                            // The inflated root is cast to NestedScrollView and
                                            // becomes the binding's root view.
                                            NestedScrollView rootView = (NestedScrollView) view;
                                            missingId = R.id.rvBankingMenus;
                                            RecyclerView rvBankingMenus = (RecyclerView) ViewBindings.findChildViewById(view,
                                                    R.id.rvBankingMenus);
                                            if (rvBankingMenus != null) {
                                                missingId = R.id.rvRechargeMenus;
                                                RecyclerView rvRechargeMenus = (RecyclerView) ViewBindings.findChildViewById(view,
                                                        R.id.rvRechargeMenus);
                                                if (rvRechargeMenus != null) {
                                                    missingId = R.id.rvSupport;
                                                    RecyclerView rvSupport = (RecyclerView) ViewBindings.findChildViewById(view,
                                                            R.id.rvSupport);
                                                    if (rvSupport != null) {
                                                        missingId = R.id.rvUtilityMenus;
                                                        RecyclerView rvUtilityMenus = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                R.id.rvUtilityMenus);
                                                        if (rvUtilityMenus != null) {
                                                            missingId = R.id.tvEmptyBanking;
                                                            TextView tvEmptyBanking = (TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.tvEmptyBanking);
                                                            if (tvEmptyBanking != null) {
                                                                missingId = R.id.tvEmptyRecharge;
                                                                TextView tvEmptyRecharge = (TextView) ViewBindings.findChildViewById(view,
                                                                        R.id.tvEmptyRecharge);
                                                                if (tvEmptyRecharge != null) {
                                                                    missingId = R.id.tvEmptySupport;
                                                                    TextView tvEmptySupport = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.tvEmptySupport);
                                                                    if (tvEmptySupport != null) {
                                                                        missingId = R.id.tvEmptyUtility;
                                                                        TextView tvEmptyUtility = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.tvEmptyUtility);
                                                                        if (tvEmptyUtility != null) {
                                                                            missingId = R.id.tvLblBanking;
                                                                            if ((TextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.tvLblBanking) != null) {
                                                                                missingId = R.id.tvLblRechargeBill;
                                                                                TextView tvLblRechargeBill = (TextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.tvLblRechargeBill);
                                                                                if (tvLblRechargeBill != null) {
                                                                                    missingId = R.id.tvLblSupport;
                                                                                    if ((TextView) ViewBindings.findChildViewById(view,
                                                                                            R.id.tvLblSupport) != null) {
                                                                                        missingId = R.id.tvLblUtility;
                                                                                        TextView tvLblUtility = (TextView) ViewBindings.findChildViewById(view,
                                                                                                R.id.tvLblUtility);
                                                                                        if (tvLblUtility != null) {
                                                                                            activityAllMenuBinding = new RelativeMemberBinding(rootView,
                                                                                                    ivBankingArrow, ivRechargeArrow, ivSupportArrow,
                                                                                                    ivUtilityArrow, llBanking, rvBankingMenus,
                                                                                                    rvRechargeMenus, rvSupport, rvUtilityMenus,
                                                                                                    tvEmptyBanking, tvEmptyRecharge, tvEmptySupport,
                                                                                                    tvEmptyUtility, tvLblRechargeBill, tvLblUtility);
                                                                                            setContentView((NestedScrollView) getBinding().rootView);
                                                                                            // showMenus reads every view through getBinding, so
                                                                                            // it must run after the binding is assigned above.
                                                                                            showMenus();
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
        // Reached only when a lookup failed; the message names the missing view by its resource
        // name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Fills the menu sections once the layout is bound.
    private void showMenus() {
        NavigationData navData;
        // On API 33 and above the extra is read through IntentExtras.readNavData; older versions
        // read NAV_DATA and drop any value that is not a NavigationData.
        if (Build.VERSION.SDK_INT >= 33) {
            navData = (NavigationData) IntentExtras.readNavData(getIntent());
        } else {
            Object obj = getIntent().getSerializableExtra("NAV_DATA");
            navData = obj instanceof NavigationData ? (NavigationData) obj : null;
        }

        // Without a valid NAV_DATA extra this throws before any section is filled.
        Intrinsics.checkNotNull(navData);
        // Concatenating with an empty string turns a null title into the text "null" instead of
        // failing.
        setTitleBar("" + navData.title);

        // Non-retailers see the first two section labels replaced with member-services texts,
        // matching the MEMBER and MEMBER_BUSS categories chosen below.
        if (UserRole.RETAILER != MemberSession.instance.getUserRole2()) {
            ((TextView) getBinding().tvLblRechargeBill).setText(getString(R.string.member_services));
            getBinding().tvLblUtility.setText(getString(R.string.other_member_services));
        }

        // The first grid lists RECHARGE services for retailers and MEMBER services for every other
        // role; the current role is passed along as well.
        ArrayList rechargeItems = ServiceMenuHelper.buildServiceList(
                UserRole.RETAILER == MemberSession.instance.getUserRole2() ? MenuCategory.RECHARGE : MenuCategory.MEMBER,
                MemberSession.instance.getUserRole2());

        // A non-empty list shows the grid and hides the empty-state text; an empty list does the
        // reverse and leaves rechargeAdapter unassigned.
        if (!rechargeItems.isEmpty()) {
            ((RecyclerView) getBinding().rvRechargeMenus).setVisibility(View.VISIBLE);
            ((TextView) getBinding().tvEmptyRecharge).setVisibility(View.GONE);

            // Every grid here passes false as the third argument; its MenuActionHandler is built
            // with a different number per section (1 here, then 2, 3 and 4).
            rechargeAdapter = new ReportAdapter3(this, rechargeItems, false, new MenuActionHandler(this, 1));
            RecyclerView rechargeList = (RecyclerView) getBinding().rvRechargeMenus;
            // False tells RecyclerView that adapter changes may change the list's size, so it
            // re-measures when they happen.
            rechargeList.setHasFixedSize(false);
            // Three columns: with seven items the grid fills two full rows and places one item in
            // a third.
            rechargeList.setLayoutManager(new GridLayoutManager(this, 3));
            rechargeList.setAdapter(rechargeAdapter);
            // Each child fades in on a decelerating curve. The 0.15 delay starts each item 15% of
            // the fade's duration after the previous one, so the fourth item starts once 45% of
            // that duration has passed.
            Animation animation = AnimationUtils.loadAnimation(rechargeList.getContext(), android.R.anim.fade_in);
            animation.setInterpolator(new DecelerateInterpolator());
            rechargeList.setLayoutAnimation(new LayoutAnimationController(animation, 0.15f));
            // The animation plays on the list's next layout pass.
            rechargeList.scheduleLayoutAnimation();
        } else {
            ((RecyclerView) getBinding().rvRechargeMenus).setVisibility(View.GONE);
            ((TextView) getBinding().tvEmptyRecharge).setVisibility(View.VISIBLE);
        }

        // The second grid lists BILLPAY for retailers and MEMBER_BUSS for others, with the same
        // show-or-empty handling as the first grid.
        ArrayList utilityItems = ServiceMenuHelper.buildServiceList(
                UserRole.RETAILER == MemberSession.instance.getUserRole2() ? MenuCategory.BILLPAY : MenuCategory.MEMBER_BUSS,
                MemberSession.instance.getUserRole2());

        if (!utilityItems.isEmpty()) {
            ((RecyclerView) getBinding().rvUtilityMenus).setVisibility(View.VISIBLE);
            ((TextView) getBinding().tvEmptyUtility).setVisibility(View.GONE);

            utilityAdapter = new ReportAdapter3(this, utilityItems, false, new MenuActionHandler(this, 2));
            RecyclerView utilityList = (RecyclerView) getBinding().rvUtilityMenus;
            utilityList.setHasFixedSize(false);
            utilityList.setLayoutManager(new GridLayoutManager(this, 3));
            utilityList.setAdapter(utilityAdapter);
            Animation animation = AnimationUtils.loadAnimation(utilityList.getContext(), android.R.anim.fade_in);
            animation.setInterpolator(new DecelerateInterpolator());
            utilityList.setLayoutAnimation(new LayoutAnimationController(animation, 0.15f));
            utilityList.scheduleLayoutAnimation();
        } else {
            ((RecyclerView) getBinding().rvUtilityMenus).setVisibility(View.GONE);
            ((TextView) getBinding().tvEmptyUtility).setVisibility(View.VISIBLE);
        }

        // Only retailers get a banking section; for every other role the llBanking block is hidden
        // and bankingAdapter stays null.
        if (MemberSession.instance.getUserRole2() == UserRole.RETAILER) {
            ArrayList bankingItems = ServiceMenuHelper.buildServiceList(MenuCategory.BANKING,
                    MemberSession.instance.getUserRole2());

            if (!bankingItems.isEmpty()) {
                ((RecyclerView) getBinding().rvBankingMenus).setVisibility(View.VISIBLE);
                ((TextView) getBinding().tvEmptyBanking).setVisibility(View.GONE);

                bankingAdapter = new ReportAdapter3(this, bankingItems, false, new MenuActionHandler(this, 3));
                RecyclerView bankingList = (RecyclerView) getBinding().rvBankingMenus;
                bankingList.setHasFixedSize(false);
                bankingList.setLayoutManager(new GridLayoutManager(this, 3));
                bankingList.setAdapter(bankingAdapter);
                Animation animation = AnimationUtils.loadAnimation(bankingList.getContext(), android.R.anim.fade_in);
                animation.setInterpolator(new DecelerateInterpolator());
                bankingList.setLayoutAnimation(new LayoutAnimationController(animation, 0.15f));
                bankingList.scheduleLayoutAnimation();
            } else {
                ((RecyclerView) getBinding().rvBankingMenus).setVisibility(View.GONE);
                ((TextView) getBinding().tvEmptyBanking).setVisibility(View.VISIBLE);
            }
        } else {
            // Hides the whole banking block instead of toggling its grid and empty text one by
            // one.
            getBinding().llBanking.setVisibility(View.GONE);
        }

        // Support items are requested for every role, passing the current role.
        ArrayList supportItems = ServiceMenuHelper.buildServiceList(MenuCategory.SUPPORT,
                MemberSession.instance.getUserRole2());

        if (!supportItems.isEmpty()) {
            ((RecyclerView) getBinding().rvSupport).setVisibility(View.VISIBLE);
            ((TextView) getBinding().tvEmptySupport).setVisibility(View.GONE);

            supportAdapter = new ReportAdapter3(this, supportItems, false, new MenuActionHandler(this, 4));
            RecyclerView supportList = (RecyclerView) getBinding().rvSupport;
            supportList.setHasFixedSize(false);
            supportList.setLayoutManager(new GridLayoutManager(this, 3));
            supportList.setAdapter(supportAdapter);
            Animation animation = AnimationUtils.loadAnimation(supportList.getContext(), android.R.anim.fade_in);
            animation.setInterpolator(new DecelerateInterpolator());
            supportList.setLayoutAnimation(new LayoutAnimationController(animation, 0.15f));
            supportList.scheduleLayoutAnimation();
        } else {
            ((RecyclerView) getBinding().rvSupport).setVisibility(View.GONE);
            ((TextView) getBinding().tvEmptySupport).setVisibility(View.VISIBLE);
        }

        // Each section's arrow icon gets a MenuActionHandler built with 5 to 8; the banking arrow
        // is wired even when its block is hidden.
        ViewUtils.setOnClick((ImageView) getBinding().ivRechargeArrow, new MenuActionHandler(this, 5));
        ViewUtils.setOnClick((ImageView) getBinding().ivUtilityArrow, new MenuActionHandler(this, 6));
        ViewUtils.setOnClick((ImageView) getBinding().ivBankingArrow, new MenuActionHandler(this, 7));
        // After this, reading viewModel creates RequestSender on first access. Its response
        // LiveData delivers only while the activity is at least started, to an observer wrapping a
        // MenuActionHandler built with 0.
        ViewUtils.setOnClick(getBinding().ivSupportArrow, new MenuActionHandler(this, 8));

        ((RequestSender) viewModel.getValue()).response.observe(this,
                new LiveDataObserver(new MenuActionHandler(this, 0), 0));
    }

    /**
     * Returns the bound views, or throws Kotlin's uninitialized-property exception if called
     * before onCreate assigns them; the throw null is never reached.
     */
    public final RelativeMemberBinding getBinding() {
        RelativeMemberBinding relativeMemberBinding = activityAllMenuBinding;
        if (relativeMemberBinding != null) {
            return relativeMemberBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityAllMenuBinding");
        throw null;
    }
}
