/*
 * Builds the home screen and wires its data flow. onCreate inflates the layout, checks that each
 * required child view exists, and wraps them in an ActivityBinding whose slots the rest of the
 * method reads back by casting. It then asks for the notification permission if it is missing,
 * adjusts the parent's toolbar, fills two service grids for the session's role, attaches click
 * handlers and shows the banner pager only to retailers. Results arrive through LiveData:
 * observers on two RequestSenders are registered before their requests go out. News is requested
 * for every role, the member list only for non-retailers, and the push token is fetched again when
 * the stored token or member code differs from the session.
 */
package com.galvilix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.MixedAdapter;
import app.adapter.ReportAdapter3;
import app.callbacks2.ExitConfirmCallback;
import app.callbacks2.HomeActivitySupplier;
import app.callbacks2.HomeClickHandler;
import app.callbacks2.ObserverAdapter;
import app.callbacks2.ReceiptPrintCoroutine;
import app.callbacks2.SwitchDispatcher;
import common.TokenResultListener;
import androidx.core.content.ContextCompat;
import core.ActivityBinding;
import app.config.AppConfig;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.report.PermissionDialogFragment;
import app.dispatch.CallbackDispatcher;
import app.menu.ActionType;
import app.menu.MemberSession;
import app.menu.MenuCategory;
import app.menu.ServiceMenuHelper;
import app.menu.UserRole;
import app.model2.PermissionItem;
import app.permission.PermissionCatalog;
import com.google.firebase.FirebaseApp;
import app.prefs.AppPrefsHolder;
import app.soap.ServiceType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import kotlin.collections.CollectionsKt;
import app.sms.RequestSender;
import androidx.viewbinding.ViewBindings;
import app.data.ViewUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.galvilix.preference.AppDatabase;

import java.util.ArrayList;

/**
 * Reuses views and fields inherited from ParentActivity (ivBack, ivDrawer, ivRefresh,
 * balanceLayout, tvFirm, dialogHelper, cmnApiCallType, the sender). onCreate touches them only
 * after super.onCreate, and any that is still null stops creation through the
 * uninitialized-property checks below.
 */
public final class HomeActivity extends ParentActivity {
   public static final int $stable;
   public static final int INITIAL_STATE = 0;
   /**
    * Lazily resolved view model for the service list; its value is first read when onCreate
    * subscribes to its response.
    */
   public final ViewModelLazy serviceViewModel;
   /**
    * Built directly with new rather than through the lazy provider. onCreate observes its response
    * and sends the payment-mode request through it.
    */
   public final RequestSender paymentModeViewModel;
   /**
    * Assigned in onCreate before it is read. The null check there throws
    * UninitializedPropertyAccessException if that order is ever broken.
    */
   public ReportAdapter3 menuAdapter;
   public ReportAdapter3 fundMenuAdapter;
   /**
    * Stays null until every view lookup in onCreate succeeds. If a lookup fails, creation throws
    * before this is assigned, so getHomeBinding throws from then on.
    */
   public ActivityBinding activityHomeBinding;
   /**
    * Wraps the operator DAO from AppDatabase; assigned once in onCreate.
    */
   public CallbackDispatcher repository;

   static {
      $stable = 0;
   }

   public HomeActivity() {
      super();
      // ViewModelLazy takes the view model class, then the store, factory and creation-extras
      // producers. Here supplier variant 1 gives the store, 0 the factory and 2 the extras, so
      // nothing is resolved until getValue is first called.
      this.serviceViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class), new HomeActivitySupplier(this, 1), new HomeActivitySupplier(this, 0), new HomeActivitySupplier(this, 2));
      this.paymentModeViewModel = new RequestSender();
   }

   /**
    * Returns the binding built in onCreate. Any call made before that point throws through the
    * Kotlin uninitialized-property helper instead of returning null.
    */
   public final ActivityBinding getHomeBinding() {
      ActivityBinding binding = this.activityHomeBinding;
      if (binding != null) {
         return binding;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("activityHomeBinding");
         throw null;
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflates with no parent and attachToRoot false. The view joins the window only through
      // setContentView, once every required child has been found.
      View view = getLayoutInflater().inflate(com.galvilix.R.layout.activity_home, null, false);
      // viewId is updated to each id just before its lookup. On a failure, the chain falls through
      // to the final throw with viewId still holding the missing id. For example, if tvNews is
      // absent, the message names the tvNews resource.
      int viewId = com.galvilix.R.id.btnEarning;
      Button earningButton = (Button) ViewBindings.findChildViewById(view, com.galvilix.R.id.btnEarning);
      if (earningButton != null) {
         viewId = com.galvilix.R.id.ivBalanceMask;
         ImageView balanceMask = (ImageView) ViewBindings.findChildViewById(view, com.galvilix.R.id.ivBalanceMask);
         if (balanceMask != null) {
            viewId = com.galvilix.R.id.ivCommMask;
            ImageView commissionMask = (ImageView) ViewBindings.findChildViewById(view, com.galvilix.R.id.ivCommMask);
            if (commissionMask != null) {
               viewId = com.galvilix.R.id.llCall;
               LinearLayout callLayout = (LinearLayout) ViewBindings.findChildViewById(view, com.galvilix.R.id.llCall);
               if (callLayout != null) {
                  viewId = com.galvilix.R.id.llReports;
                  LinearLayout reportsLayout = (LinearLayout) ViewBindings.findChildViewById(view, com.galvilix.R.id.llReports);
                  if (reportsLayout != null) {
                     viewId = com.galvilix.R.id.llWhatsapp;
                     LinearLayout whatsappLayout = (LinearLayout) ViewBindings.findChildViewById(view, com.galvilix.R.id.llWhatsapp);
                     if (whatsappLayout != null) {
                        // The layout's root must itself be a NestedScrollView; if it is not, this
                        // cast throws ClassCastException.
                        NestedScrollView root = (NestedScrollView) view;
                        viewId = com.galvilix.R.id.rvFundMenus;
                        RecyclerView fundRecycler = (RecyclerView) ViewBindings.findChildViewById(view, com.galvilix.R.id.rvFundMenus);
                        if (fundRecycler != null) {
                           viewId = com.galvilix.R.id.rvMenus;
                           RecyclerView menuRecycler = (RecyclerView) ViewBindings.findChildViewById(view, com.galvilix.R.id.rvMenus);
                           if (menuRecycler != null) {
                              viewId = com.galvilix.R.id.tvBalance;
                              TextView balanceText = (TextView) ViewBindings.findChildViewById(view, com.galvilix.R.id.tvBalance);
                              if (balanceText != null) {
                                 viewId = com.galvilix.R.id.tvCommission;
                                 TextView commissionText = (TextView) ViewBindings.findChildViewById(view, com.galvilix.R.id.tvCommission);
                                 if (commissionText != null) {
                                    viewId = com.galvilix.R.id.tvNews;
                                    TextView newsText = (TextView) ViewBindings.findChildViewById(view, com.galvilix.R.id.tvNews);
                                    if (newsText != null) {
                                       viewId = com.galvilix.R.id.tvOutstanding;
                                       TextView outstandingText = (TextView) ViewBindings.findChildViewById(view, com.galvilix.R.id.tvOutstanding);
                                       if (outstandingText != null) {
                                          viewId = com.galvilix.R.id.viewPager;
                                          ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, com.galvilix.R.id.viewPager);
                                          if (viewPager != null) {
                                             // The slot order fixes which view each binding field
                                             // holds. The same ActivityBinding class is filled in
                                             // the same order by KYCActivity, so the field names
                                             // below pair one meaning per screen, and each read
                                             // casts to the type this screen stored.
                                             this.activityHomeBinding = new ActivityBinding(root, earningButton, balanceMask, commissionMask, callLayout, reportsLayout, whatsappLayout, fundRecycler, menuRecycler, balanceText, commissionText, newsText, outstandingText, viewPager);
                                             this.setContentView((NestedScrollView) this.getHomeBinding().root);
                                             // Enabled from the start and registered with this
                                             // activity as lifecycle owner. The dispatcher
                                             // therefore drops it automatically when the activity
                                             // is destroyed.
                                             ExitConfirmCallback exitCallback = new ExitConfirmCallback(true, this, this);
                                             this.getOnBackPressedDispatcher().addCallback(this, exitCallback);
                                             // The database and its operator DAO must be available
                                             // before the repository is built.
                                             AppDatabase database = AppDatabase.Companion.getDatabase(this);
                                             this.repository = new CallbackDispatcher(database.operatorDao());
                                             PermissionItem notificationItem = PermissionCatalog.notifications;
                                             Intrinsics.checkNotNullParameter(notificationItem, "item");
                                             String permission = notificationItem.manifestPermission;
                                             Intrinsics.checkNotNullParameter(permission, "permission");
                                             // A result other than 0 (PERMISSION_GRANTED) means
                                             // the notification permission is not held. In that
                                             // case a dialog listing just that one item is shown.
                                             if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                                                ArrayList list = new ArrayList<>();
                                                list.add(notificationItem);
                                                PermissionDialogFragment permissionDialog = new PermissionDialogFragment();
                                                // The dialog receives a mutable list copy containing
                                                // only the notification item.
                                                permissionDialog.items = (ArrayList) CollectionsKt.toMutableList(list);
                                                permissionDialog.show(this.getSupportFragmentManager(), "PermissionDialog");
                                             }

                                             // Toolbar set-up for the home screen: back and
                                             // balance views are hidden with GONE (8), while
                                             // drawer and refresh are shown with VISIBLE (0).
                                             ImageView backIcon = ivBack;
                                             if (backIcon == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("ivBack");
                                                throw null;
                                             }
                                             backIcon.setVisibility(8);
                                             ImageView drawerIcon = ivDrawer;
                                             if (drawerIcon == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("ivDrawer");
                                                throw null;
                                             }
                                             drawerIcon.setVisibility(0);
                                             ImageView refreshIcon = ivRefresh;
                                             if (refreshIcon == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("ivRefresh");
                                                throw null;
                                             }
                                             refreshIcon.setVisibility(0);
                                             View balanceLayout = this.balanceLayout;
                                             if (balanceLayout == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("llBalance");
                                                throw null;
                                             }
                                             balanceLayout.setVisibility(8);
                                             // Selection is what starts a marquee on a single-line
                                             // TextView, letting a long firm name scroll instead
                                             // of being cut.
                                             this.getTvFirm().setSelected(true);
                                             this.getTvFirm().setSingleLine(true);
                                             TextView firmText = this.getTvFirm();
                                             MemberSession session = MemberSession.instance;
                                             firmText.setText("Hey, ".concat(session.getFirmName()));
                                             UserRole retailer = UserRole.RETAILER;
                                             // Retailers see the recharge category and other roles
                                             // the member category; unlike the fund list below,
                                             // it ends with an entry opening the full menu.
                                             this.menuAdapter = new ReportAdapter3(this, ServiceMenuHelper.buildServiceList(retailer == session.getUserRole() ? MenuCategory.RECHARGE : MenuCategory.MEMBER, session.getUserRole(), true), false, new HomeClickHandler(this, 3));
                                             // The binding slot named menusOrAadhaarBackRow holds
                                             // the menu RecyclerView on this screen.
                                             RecyclerView menuList = (RecyclerView) this.getHomeBinding().menusOrAadhaarBackRow;
                                             menuList.setHasFixedSize(false);
                                             // Three columns for the main menu. The animation runs
                                             // only after the adapter is set, so there are items
                                             // to animate.
                                             menuList.setLayoutManager(new GridLayoutManager(this, 3));
                                             ReportAdapter3 menus = this.menuAdapter;
                                             if (menus == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("menuAdapter");
                                                throw null;
                                             }
                                             menuList.setAdapter(menus);
                                             ServiceMenuHelper.runLayoutAnimation(menuList);
                                             // Fund services use the two-argument list form and a
                                             // two-column grid, through a separate
                                             // HomeClickHandler variant (4).
                                             this.fundMenuAdapter = new ReportAdapter3(this, ServiceMenuHelper.buildServiceList(MenuCategory.FUND, session.getUserRole()), false, new HomeClickHandler(this, 4));
                                             RecyclerView fundList = (RecyclerView) this.getHomeBinding().fundMenusOrSelfRadio;
                                             fundList.setHasFixedSize(false);
                                             fundList.setLayoutManager(new GridLayoutManager(this, 2));
                                             ReportAdapter3 fundMenus = this.fundMenuAdapter;
                                             if (fundMenus == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("fundMenuAdapter");
                                                throw null;
                                             }
                                             fundList.setAdapter(fundMenus);
                                             ServiceMenuHelper.runLayoutAnimation(fundList);
                                             // Runs in the lifecycle scope, so the coroutine is
                                             // cancelled when the activity is destroyed.
                                             BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ReceiptPrintCoroutine(this, null, 1));
                                             // Replaces the parent's dialogHelper with a
                                             // dispatcher bound to this activity.
                                             this.dialogHelper = new CallbackDispatcher(1, this);
                                             // Each HomeClickHandler is built with this activity
                                             // and a distinct number. The slot it attaches to is
                                             // the only sign shown of what it handles.
                                             ViewUtils.setOnClick((ImageView) this.getHomeBinding().balanceMaskOrAadhaarInput, new HomeClickHandler(this, 5));
                                             ViewUtils.setOnClick((TextView) this.getHomeBinding().newsTextOrPanRow, new HomeClickHandler(this, 6));
                                             ViewUtils.setOnClick((ImageView) this.getHomeBinding().commissionMaskOrGstInput, new HomeClickHandler(this, 7));
                                             ViewUtils.setOnClick((Button) this.getHomeBinding().button, new HomeClickHandler(this, 8));
                                             ViewUtils.setOnClick((LinearLayout) this.getHomeBinding().reportsOrUploadForLayout, new HomeClickHandler(this, 9));
                                             ViewUtils.setOnClick((LinearLayout) this.getHomeBinding().whatsappLayoutOrRtRadio, new HomeClickHandler(this, 10));
                                             ViewUtils.setOnClick((LinearLayout) this.getHomeBinding().callLayoutOrPanInput, new HomeClickHandler(this, 0));
                                             // Only retailers get the banner pager with its
                                             // adapter; for other roles the pager is hidden with
                                             // GONE.
                                             if (session.getUserRole() == retailer) {
                                                MixedAdapter bannerAdapter = new MixedAdapter(this);
                                                ((ViewPager2) this.getHomeBinding().viewPagerOrMemberSpinner).setAdapter(bannerAdapter);
                                                ((ViewPager2) this.getHomeBinding().viewPagerOrMemberSpinner).setVisibility(0);
                                             } else {
                                                ((ViewPager2) this.getHomeBinding().viewPagerOrMemberSpinner).setVisibility(8);
                                             }

                                             // Reading getValue here creates or fetches the lazy
                                             // view model. The observer is tied to this activity's
                                             // lifecycle and receives updates only while the
                                             // activity is started.
                                             LiveData serviceData = ((RequestSender) this.serviceViewModel.getValue()).response;
                                             HomeClickHandler serviceHandler = new HomeClickHandler(this, 1);
                                             serviceData.observe(this, new ObserverAdapter(serviceHandler, 0));
                                             LiveData paymentModeData = this.paymentModeViewModel.response;
                                             HomeClickHandler paymentModeHandler = new HomeClickHandler(this, 2);
                                             paymentModeData.observe(this, new ObserverAdapter(paymentModeHandler, 0));
                                             // Both requests are sent after their observers are
                                             // attached, so each response reaches its handler.
                                             // Both use the SERVICE type and the same trailing
                                             // arguments.
                                             RequestSender serviceModel = (RequestSender) this.serviceViewModel.getValue();
                                             ServiceType serviceType = ServiceType.SERVICE;
                                             RequestSender.send(serviceModel, this, "<REQTYPE>GSL</REQTYPE>", "GetServiceList", serviceType, false, 48);
                                             RequestSender.send(this.paymentModeViewModel, this, "<REQTYPE>GPM</REQTYPE>", "GetPaymentMode", serviceType, false, 48);
                                             // AppPrefsHolder must have been initialised earlier;
                                             // otherwise this throws with the "Call init() first"
                                             // message. The same guard repeats before each later
                                             // preference read.
                                             AppConfig config = AppPrefsHolder.config;
                                             if (config == null) {
                                                throw new IllegalStateException("Call init() first");
                                             }
                                             // A missing key yields the default empty string,
                                             // which counts as no stored token.
                                             String storedToken = ((SharedPreferences) config.preferences).getString("key_token", "");
                                             // The push token is fetched again unless the stored token and member code match the session
                                             tokenCheck: {
                                                // An empty stored token goes straight to the fetch
                                                // below. A non-empty one is compared first with the
                                                // session value and then with the member code.
                                                if ((storedToken == null ? "" : storedToken).length() != 0) {
                                                   // The session's token is read through the delegated
                                                   // property kept at index 50 of
                                                   // MemberSession.properties.
                                                   String sessionToken = (String) MemberSession.deviceIDProp.getValue(session, MemberSession.properties[50]);
                                                   AppConfig tokenConfig = AppPrefsHolder.config;
                                                   if (tokenConfig == null) {
                                                      throw new IllegalStateException("Call init() first");
                                                   }
                                                   String currentToken = ((SharedPreferences) tokenConfig.preferences).getString("key_token", "");
                                                   // A null preference value is treated as empty, so a
                                                   // token mismatch also leads to a fresh fetch.
                                                   if (sessionToken.equals(currentToken == null ? "" : currentToken)) {
                                                      AppConfig memberConfig = AppPrefsHolder.config;
                                                      if (memberConfig == null) {
                                                         throw new IllegalStateException("Call init() first");
                                                      }
                                                      String memberCode = ((SharedPreferences) memberConfig.preferences).getString("key_mcode", "");
                                                      // Both values must match to skip the fetch. For
                                                      // example, a matching token with a stored member
                                                      // code of "" and a non-empty session code still
                                                      // refetches.
                                                      if ((memberCode == null ? "" : memberCode).equals(session.getMemberCode())) {
                                                         break tokenCheck;
                                                      }
                                                   }
                                                }

                                                FirebaseMessaging messaging;
                                                // The FirebaseMessaging instance is obtained while
                                                // holding the class lock. The success listener gets
                                                // the token together with this activity; failures go
                                                // to a separate listener.
                                                synchronized (FirebaseMessaging.class) {
                                                   messaging = FirebaseMessaging.getInstance();
                                                }
                                                Task tokenTask = messaging.getToken();
                                                tokenTask.addOnSuccessListener(new TokenResultListener(1, this));
                                                tokenTask.addOnFailureListener(new SwitchDispatcher(0));
                                             }

                                             // Records NEWS as the current call type on the parent
                                             // before the news request goes out through the
                                             // parent's sender.
                                             this.cmnApiCallType = ActionType.NEWS;
                                             RequestSender.send(this.getSender(), this, "<REQTYPE>GNL</REQTYPE>", "GetNewsList", serviceType, false, 48);
                                             if (session.getUserRole() != retailer) {
                                                // Only non-retailers request the member list; false
                                                // is passed through unchanged.
                                                this.fetchMemberList(false);
                                             }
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
      // Reached only when some lookup above returned null. It resolves the last id tried into its
      // resource name for the exception message.
      String resourceName = view.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
