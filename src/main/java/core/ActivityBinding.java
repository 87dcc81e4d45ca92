package core;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of activity_home and activity_kyc in one class: each field after the button holds the home
 * view or the KYC view at the same place, named after both. Fields 8 to 12 hold a TextView or
 * RecyclerView on the home screen and an included row binding on the KYC screen, so they are typed
 * Object; readers cast to the screen's type.
 */
public final class ActivityBinding {
    public final View root;

    public final Button button;

    public final View balanceMaskOrAadhaarInput;

    public final View commissionMaskOrGstInput;

    public final View callLayoutOrPanInput;

    public final LinearLayout reportsOrUploadForLayout;

    public final View whatsappLayoutOrRtRadio;

    public final View fundMenusOrSelfRadio;

    public final Object menusOrAadhaarBackRow;

    public final Object balanceTextOrAadhaarFrontRow;

    public final Object commissionTextOrGstRow;

    public final Object newsTextOrPanRow;

    public final Object outstandingTextOrShopRow;

    public final View viewPagerOrMemberSpinner;

    /** KYC screen only: its inputs, the RT radio and the member spinner under the names the KYC actions read. */
    public final View aadhaarInput;

    public final View gstInput;

    public final View panInput;

    public final View memberRadio;

    public final View memberSpinner;

    /** KYC member spinner under the name the self-radio handler reads. */
    public final View spinner;

    /** Home screen names of the balance and commission figures, their eye icons and the news line. */
    public final Object firstAmountText;

    public final View firstEyeIcon;

    public final Object secondAmountText;

    public final View secondEyeIcon;

    public final Object newsText;

    /**
     * Home passes root, btnEarning, ivBalanceMask, ivCommMask, llCall, llReports, llWhatsapp,
     * rvFundMenus, rvMenus, tvBalance, tvCommission, tvNews, tvOutstanding, viewPager; KYC passes
     * root, btnSubmit, etAadhaar, etGST, etPan, llUploadFor, rbRT, rbSelf, the rowAadhaarBack,
     * rowAadhaarFront, rowGST, rowPanCard and rowShop bindings, spMember.
     */
    public ActivityBinding(View root, Button button, View balanceMaskOrAadhaarInput, View commissionMaskOrGstInput, View callLayoutOrPanInput, LinearLayout reportsOrUploadForLayout, View whatsappLayoutOrRtRadio, View fundMenusOrSelfRadio, Object menusOrAadhaarBackRow, Object balanceTextOrAadhaarFrontRow, Object commissionTextOrGstRow, Object newsTextOrPanRow, Object outstandingTextOrShopRow, View viewPagerOrMemberSpinner) {
        this.root = root;
        this.button = button;
        this.balanceMaskOrAadhaarInput = balanceMaskOrAadhaarInput;
        this.commissionMaskOrGstInput = commissionMaskOrGstInput;
        this.callLayoutOrPanInput = callLayoutOrPanInput;
        this.reportsOrUploadForLayout = reportsOrUploadForLayout;
        this.whatsappLayoutOrRtRadio = whatsappLayoutOrRtRadio;
        this.fundMenusOrSelfRadio = fundMenusOrSelfRadio;
        this.menusOrAadhaarBackRow = menusOrAadhaarBackRow;
        this.balanceTextOrAadhaarFrontRow = balanceTextOrAadhaarFrontRow;
        this.commissionTextOrGstRow = commissionTextOrGstRow;
        this.newsTextOrPanRow = newsTextOrPanRow;
        this.outstandingTextOrShopRow = outstandingTextOrShopRow;
        this.viewPagerOrMemberSpinner = viewPagerOrMemberSpinner;
        this.aadhaarInput = balanceMaskOrAadhaarInput;
        this.gstInput = commissionMaskOrGstInput;
        this.panInput = callLayoutOrPanInput;
        this.memberRadio = whatsappLayoutOrRtRadio;
        this.memberSpinner = viewPagerOrMemberSpinner;
        this.spinner = viewPagerOrMemberSpinner;
        this.firstAmountText = balanceTextOrAadhaarFrontRow;
        this.firstEyeIcon = balanceMaskOrAadhaarInput;
        this.secondAmountText = commissionTextOrGstRow;
        this.secondEyeIcon = commissionMaskOrGstInput;
        this.newsText = newsTextOrPanRow;
    }

    /** Home screen only: tvBalance. */
    public TextView getTvMainBalance() {
        return (TextView) balanceTextOrAadhaarFrontRow;
    }

    /** Home screen only: tvCommission. */
    public TextView getTvCommission() {
        return (TextView) commissionTextOrGstRow;
    }

    /** Home screen only: tvOutstanding. */
    public TextView getTvOutstanding() {
        return (TextView) outstandingTextOrShopRow;
    }

    /** Home screen only: tvNews. */
    public TextView getTvNewsTicker() {
        return (TextView) newsTextOrPanRow;
    }
}
