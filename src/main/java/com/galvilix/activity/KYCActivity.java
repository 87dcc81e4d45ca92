/*
 * Collects KYC documents (PAN, both sides of Aadhaar, GST and shop) on one screen. onCreate checks
 * and binds the layout, requires NavigationData in the intent for the title, labels each document
 * row and creates the document scanner. It then registers a response observer and a click handler
 * for each row and for submit. showDocument stores a returned document in the field for its type,
 * fills the matching number input and marks the row with a success icon. For non-retailers an
 * upload-for section is shown, with its own radio listener and coroutine.
 */
package com.galvilix.activity;

import app.callbacks2.CheckedChangeHandler;
import app.callbacks2.KycActions;
import app.callbacks2.KycValueSupplier;
import app.callbacks2.LiveDataObserver;
import app.callbacks2.ReceiptPrintCoroutine;
import app.callbacks2.SwitchListener;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwnerKt;

import androidx.viewbinding.ViewBindings;
import app.data.ViewUtils;
import app.model2.NavigationData;
import app.menu.MemberSession;
import app.menu.UserRole;
import app.sms.RequestSender;

import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.preference.AppDatabase;

import scanner.BankSelectBinding;

import rows.RelativeBannerBinding;

import core.ActivityBinding;

import intents.IntentExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;

import app.documents.BankDocument;
import app.documents.DocumentType;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.dispatch.CallbackDispatcher;

/**
 * Shares ActivityBinding with HomeActivity: the slots are filled here with KYC views, so each read
 * casts to the type stored in that slot.
 */
public final class KYCActivity extends ParentActivity {
    public static final int INITIAL_STATE = 0;
   public static final int $stable;
   /**
    * Lazily created RequestSender view model, built from KycValueSupplier variants 1, 0 and 2 as
    * store, factory and extras. onCreate observes its response.
    */
   public final ViewModelLazy viewModel;
   public ActivityBinding binding;
   /**
    * Created in onCreate with a SwitchListener bound to this activity. Reading it earlier throws
    * through getDocScanner.
    */
   public BankSelectBinding docScanner;
   public CallbackDispatcher repository;
   /**
    * Created empty in the constructor.
    */
   public final ArrayList selectedDocuments;
   /**
    * Each document field is set only by showDocument, when a non-null document of its type
    * arrives. Each stays null until then.
    */
   public BankDocument panDocument;
   public BankDocument shopDocument;
   public BankDocument aadhaarFrontDocument;
   public BankDocument aadhaarBackDocument;
   public BankDocument gstDocument;

   static {
      $stable = 0;
   }

   public KYCActivity() {
      super();
      // Nothing is resolved until getValue is first called in onCreate.
      this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class), new KycValueSupplier(this, 1), new KycValueSupplier(this, 0), new KycValueSupplier(this, 2));
      this.selectedDocuments = new ArrayList<>();
   }

   /**
    * Returns the binding built in onCreate, or throws the uninitialized-property exception if that
    * has not happened yet.
    */
   public final ActivityBinding getBinding() {
      ActivityBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         return current;
      }
   }

   /**
    * Same guard as getBinding, for the scanner created in onCreate.
    */
   public final BankSelectBinding getDocScanner() {
      BankSelectBinding current = this.docScanner;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("docScanner");
         throw null;
      } else {
         return current;
      }
   }

   /**
    * Type must be non-null; document may be null. Ordinals without a branch are ignored. For the
    * types with a number field (0, 2 and 9), the matching input is made visible even when document
    * is null.
    */
   public final void showDocument(DocumentType type, BankDocument document) {
      Intrinsics.checkNotNullParameter(type, "type");
      String number;
      // Branches follow the declaration order of DocumentType
      switch (type.ordinal()) {
      // Aadhaar front: stores the document, copies its number into the Aadhaar input and sets the
      // row's success icon.
      case 0:
         if (document != null) {
            this.aadhaarFrontDocument = document;
            ((SmartInputField) this.getBinding().balanceMaskOrAadhaarInput).setText(document.number);
            ((ImageView) ((RelativeBannerBinding) this.getBinding().balanceTextOrAadhaarFrontRow).icon).setImageDrawable(this.getDrawable(com.galvilix.R.drawable.ic_success));
            number = document.number;
            // An absent or empty number leaves the field blank. Focus moves there so the number
            // can be typed in; for example, a document with number "" gets an empty field, a
            // success icon and the keyboard focus.
            if (number == null || number.length() == 0) {
               ((SmartInputField) this.getBinding().balanceMaskOrAadhaarInput).requestFocus();
            }
         }

         ((SmartInputField) this.getBinding().balanceMaskOrAadhaarInput).setVisibility(0);
         break;
      // Aadhaar back has no number input, so only the document and the row icon change.
      case 1:
         if (document != null) {
            this.aadhaarBackDocument = document;
            ((ImageView) ((RelativeBannerBinding) this.getBinding().menusOrAadhaarBackRow).icon).setImageDrawable(this.getDrawable(com.galvilix.R.drawable.ic_success));
         }
         break;
      // PAN follows the same steps as Aadhaar front, using the PAN input and row.
      case 2:
         if (document != null) {
            this.panDocument = document;
            ((SmartInputField) this.getBinding().callLayoutOrPanInput).setText(document.number);
            ((ImageView) ((RelativeBannerBinding) this.getBinding().newsTextOrPanRow).icon).setImageDrawable(this.getDrawable(com.galvilix.R.drawable.ic_success));
            number = document.number;
            if (number == null || number.length() == 0) {
               ((SmartInputField) this.getBinding().callLayoutOrPanInput).requestFocus();
            }
         }

         ((SmartInputField) this.getBinding().callLayoutOrPanInput).setVisibility(0);
         break;
      // Shop, like Aadhaar back, updates only the stored document and the row icon.
      case 5:
         if (document != null) {
            this.shopDocument = document;
            ((ImageView) ((RelativeBannerBinding) this.getBinding().outstandingTextOrShopRow).icon).setImageDrawable(this.getDrawable(com.galvilix.R.drawable.ic_success));
         }
         break;
      // GST uses the same number-and-focus handling as PAN and Aadhaar front.
      case 9:
         if (document != null) {
            this.gstDocument = document;
            ((SmartInputField) this.getBinding().commissionMaskOrGstInput).setText(document.number);
            ((ImageView) ((RelativeBannerBinding) this.getBinding().commissionTextOrGstRow).icon).setImageDrawable(this.getDrawable(com.galvilix.R.drawable.ic_success));
            number = document.number;
            if (number == null || number.length() == 0) {
               ((SmartInputField) this.getBinding().commissionMaskOrGstInput).requestFocus();
            }
         }

         ((SmartInputField) this.getBinding().commissionMaskOrGstInput).setVisibility(0);
         break;
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated with no parent; it is attached only by setContentView after every required view
      // is confirmed.
      View view = this.getLayoutInflater().inflate(com.galvilix.R.layout.activity_kyc, null, false);
      // viewId tracks the id being looked up, so the final exception names whichever view was
      // missing.
      int viewId = com.galvilix.R.id.btnSubmit;
      Button submitButton = (Button) ViewBindings.findChildViewById(view, com.galvilix.R.id.btnSubmit);
      if (submitButton != null) {
         viewId = com.galvilix.R.id.etAadhaar;
         SmartInputField aadhaarInput = (SmartInputField) ViewBindings.findChildViewById(view, com.galvilix.R.id.etAadhaar);
         if (aadhaarInput != null) {
            viewId = com.galvilix.R.id.etGST;
            SmartInputField gstInput = (SmartInputField) ViewBindings.findChildViewById(view, com.galvilix.R.id.etGST);
            if (gstInput != null) {
               viewId = com.galvilix.R.id.etPan;
               SmartInputField panInput = (SmartInputField) ViewBindings.findChildViewById(view, com.galvilix.R.id.etPan);
               if (panInput != null) {
                  viewId = com.galvilix.R.id.llUploadFor;
                  LinearLayout uploadForLayout = (LinearLayout) ViewBindings.findChildViewById(view, com.galvilix.R.id.llUploadFor);
                  if (uploadForLayout != null) {
                     // The layout's root must be a LinearLayout for this cast.
                     LinearLayout root = (LinearLayout) view;
                     viewId = com.galvilix.R.id.rbRT;
                     RadioButton rtRadio = (RadioButton) ViewBindings.findChildViewById(view, com.galvilix.R.id.rbRT);
                     if (rtRadio != null) {
                        viewId = com.galvilix.R.id.rbSelf;
                        RadioButton selfRadio = (RadioButton) ViewBindings.findChildViewById(view, com.galvilix.R.id.rbSelf);
                        if (selfRadio != null) {
                           viewId = com.galvilix.R.id.rgUploadType;
                           // The radio group is only checked for presence and is not stored in the
                           // binding.
                           if ((RadioGroup) ViewBindings.findChildViewById(view, com.galvilix.R.id.rgUploadType) != null) {
                              viewId = com.galvilix.R.id.rowAadhaarBack;
                              View aadhaarBackView = ViewBindings.findChildViewById(view, com.galvilix.R.id.rowAadhaarBack);
                              if (aadhaarBackView != null) {
                                 // Each row is an included layout, wrapped in its own
                                 // RelativeBannerBinding so that its icon, title, subtitle and
                                 // container can be reached.
                                 RelativeBannerBinding aadhaarBackRow = RelativeBannerBinding.bind(aadhaarBackView);
                                 viewId = com.galvilix.R.id.rowAadhaarFront;
                                 View aadhaarFrontView = ViewBindings.findChildViewById(view, com.galvilix.R.id.rowAadhaarFront);
                                 if (aadhaarFrontView != null) {
                                    RelativeBannerBinding aadhaarFrontRow = RelativeBannerBinding.bind(aadhaarFrontView);
                                    viewId = com.galvilix.R.id.rowGST;
                                    View gstView = ViewBindings.findChildViewById(view, com.galvilix.R.id.rowGST);
                                    if (gstView != null) {
                                       RelativeBannerBinding gstRow = RelativeBannerBinding.bind(gstView);
                                       viewId = com.galvilix.R.id.rowPanCard;
                                       View panView = ViewBindings.findChildViewById(view, com.galvilix.R.id.rowPanCard);
                                       if (panView != null) {
                                          RelativeBannerBinding panRow = RelativeBannerBinding.bind(panView);
                                          viewId = com.galvilix.R.id.rowShop;
                                          View shopView = ViewBindings.findChildViewById(view, com.galvilix.R.id.rowShop);
                                          if (shopView != null) {
                                             RelativeBannerBinding shopRow = RelativeBannerBinding.bind(shopView);
                                             viewId = com.galvilix.R.id.spMember;
                                             CommonSpinnerView memberSpinner = (CommonSpinnerView) ViewBindings.findChildViewById(view, com.galvilix.R.id.spMember);
                                             if (memberSpinner != null) {
                                                // The slots follow the same positions as on the home
                                                // screen, which is why the row and input fields
                                                // carry the paired names read below.
                                                this.binding = new ActivityBinding(root, submitButton, aadhaarInput, gstInput, panInput, uploadForLayout, rtRadio, selfRadio, aadhaarBackRow, aadhaarFrontRow, gstRow, panRow, shopRow, memberSpinner);
                                                this.setContentView((LinearLayout) this.getBinding().root);
                                                Intent intent = this.getIntent();
                                                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                                Serializable serializable;
                                                // From API 33 the extra is read through the typed
                                                // helper. Earlier versions use the untyped call and
                                                // keep the value only if it is a NavigationData, and
                                                // null otherwise.
                                                if (Build.VERSION.SDK_INT >= 33) {
                                                   serializable = IntentExtras.readNavData(intent);
                                                } else {
                                                   Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                   serializable = (NavigationData) (!(serializableExtra instanceof NavigationData) ? null : serializableExtra);
                                                }

                                                // The database must be available before the
                                                // repository is built from its operator DAO.
                                                NavigationData navData = (NavigationData) serializable;
                                                AppDatabase database = AppDatabase.Companion.getDatabase(this);
                                                this.repository = new CallbackDispatcher(database.operatorDao());
                                                // The NAV_DATA extra is required: a missing or
                                                // wrongly typed extra throws here, before any row is
                                                // set up.
                                                Intrinsics.checkNotNull(navData);
                                                // Concatenating with an empty string gives
                                                // setTitleBar a String whatever the title's type,
                                                // and turns a null title into the text null.
                                                this.setTitleBar("" + navData.title);
                                                ((TextView) ((RelativeBannerBinding) this.getBinding().newsTextOrPanRow).title).setText(this.getString(com.galvilix.R.string.lbl_pan_card));
                                                ((TextView) ((RelativeBannerBinding) this.getBinding().newsTextOrPanRow).subtitle).setText(this.getString(com.galvilix.R.string.lbl_pan_card_sub));
                                                ((TextView) ((RelativeBannerBinding) this.getBinding().balanceTextOrAadhaarFrontRow).title).setText(this.getString(com.galvilix.R.string.lbl_aadhaar_front));
                                                ((TextView) ((RelativeBannerBinding) this.getBinding().balanceTextOrAadhaarFrontRow).subtitle).setText(this.getString(com.galvilix.R.string.lbl_aadhaar_front_sub));
                                                ((TextView) ((RelativeBannerBinding) this.getBinding().menusOrAadhaarBackRow).title).setText(this.getString(com.galvilix.R.string.lbl_aadhaar_back));
                                                ((TextView) ((RelativeBannerBinding) this.getBinding().menusOrAadhaarBackRow).subtitle).setText(this.getString(com.galvilix.R.string.lbl_aadhaar_back_sub));
                                                ((TextView) ((RelativeBannerBinding) this.getBinding().commissionTextOrGstRow).title).setText(this.getString(com.galvilix.R.string.lbl_gst));
                                                ((TextView) ((RelativeBannerBinding) this.getBinding().commissionTextOrGstRow).subtitle).setText(this.getString(com.galvilix.R.string.lbl_gst_sub));
                                                ((TextView) ((RelativeBannerBinding) this.getBinding().outstandingTextOrShopRow).title).setText(this.getString(com.galvilix.R.string.lbl_shop));
                                                ((TextView) ((RelativeBannerBinding) this.getBinding().outstandingTextOrShopRow).subtitle).setText(this.getString(com.galvilix.R.string.lbl_shop_sub));
                                                // Results from the scanner reach this activity
                                                // through SwitchListener variant 0.
                                                this.docScanner = new BankSelectBinding(this, new SwitchListener(0, this));
                                                // Non-retailers get the upload-for section with a
                                                // listener on the self radio button (variant 0). A
                                                // coroutine also starts in the lifecycle scope and
                                                // is cancelled when the activity is destroyed.
                                                if (MemberSession.instance.getUserRole() != UserRole.RETAILER) {
                                                   ((LinearLayout) this.getBinding().reportsOrUploadForLayout).setVisibility(0);
                                                   ((RadioButton) this.getBinding().fundMenusOrSelfRadio).setOnCheckedChangeListener(new CheckedChangeHandler(this, 0));
                                                   BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiptPrintCoroutine(this, null, 2));
                                                }

                                                // Reading getValue here creates or fetches the lazy
                                                // view model. The response is handled by KycActions
                                                // variant 3, wrapped in LiveDataObserver variant 6.
                                                LiveData liveData = ((RequestSender) this.viewModel.getValue()).response;
                                                KycActions responseHandler = new KycActions(this, 3);
                                                liveData.observe(this, new LiveDataObserver(responseHandler, 6));
                                                // Each row container gets its own KycActions variant
                                                // (4 to 8), in the order PAN, Aadhaar front, Aadhaar
                                                // back, GST, shop.
                                                ViewUtils.setOnClick((LinearLayout) ((RelativeBannerBinding) this.getBinding().newsTextOrPanRow).container, new KycActions(this, 4));
                                                ViewUtils.setOnClick((LinearLayout) ((RelativeBannerBinding) this.getBinding().balanceTextOrAadhaarFrontRow).container, new KycActions(this, 5));
                                                ViewUtils.setOnClick((LinearLayout) ((RelativeBannerBinding) this.getBinding().menusOrAadhaarBackRow).container, new KycActions(this, 6));
                                                ViewUtils.setOnClick((LinearLayout) ((RelativeBannerBinding) this.getBinding().commissionTextOrGstRow).container, new KycActions(this, 7));
                                                ViewUtils.setOnClick((LinearLayout) ((RelativeBannerBinding) this.getBinding().outstandingTextOrShopRow).container, new KycActions(this, 8));
                                                // Submit uses KycActions variant 9.
                                                ViewUtils.setOnClick((Button) this.getBinding().button, new KycActions(this, 9));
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
      // Reached only when a lookup returned null. viewId holds that id, and its resource name goes
      // into the exception message.
      String resourceName = view.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
