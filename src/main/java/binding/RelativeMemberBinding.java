package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.customViews.SmartTextView;

/**
 * Views of two screens built the same way: the all-services menu (activity_all_menu) and the own
 * bank accounts screen (activity_self_bank). Each screen looks its views up itself and uses its
 * own constructor; the fields of the other screen stay null.
 */
public final class RelativeMemberBinding {
    public final View rootView;

    public ImageView ivBankingArrow;

    public ImageView ivRechargeArrow;

    public ImageView ivSupportArrow;

    public ImageView ivUtilityArrow;

    public LinearLayout llBanking;

    public RecyclerView rvBankingMenus;

    public RecyclerView rvRechargeMenus;

    public RecyclerView rvSupport;

    public RecyclerView rvUtilityMenus;

    public TextView tvEmptyBanking;

    public TextView tvEmptyRecharge;

    public TextView tvEmptySupport;

    public TextView tvEmptyUtility;

    public TextView tvLblRechargeBill;

    public TextView tvLblUtility;

    /** All-services menu: each section list and the arrow that opens or closes it, in tap order. */
    public RecyclerView sectionGrid;

    public ImageView arrowGrid;

    public RecyclerView sectionMore;

    public ImageView arrowMore;

    public RecyclerView sectionList;

    public ImageView arrowList;

    public RecyclerView sectionApps;

    public ImageView arrowApps;

    public Button btnCancel;

    public Button btnSave;

    public Button btnSubmit;

    public SmartInputField etAcNo;

    public SmartInputField etBranchName;

    public SmartInputField etHolderName;

    public SmartInputField etIfsc;

    public ImageView ivCanCheque;

    public ImageView ivPassbook;

    public ImageView ivStatement;

    public LinearLayout llEdit;

    public LinearLayout llSelfBankList;

    public CommonSpinnerView spAcType;

    public CommonSpinnerView spBanks;

    public Switch switchIsDefault;

    /** Common report row (adapter_cmn_rep_view); root is its RelativeLayout. */
    public View root;

    public Button complaintButton;

    public Button downloadButton;

    public ImageView oprImage;

    public LinearLayout detailsLayout;

    public SmartTextView amountText;

    public SmartTextView dateText;

    public SmartTextView discountText;

    public TextView mobileText;

    public SmartTextView oprIdText;

    public TextView detailOne;

    public TextView detailTwo;

    public TextView nameText;

    public TextView statusText;

    public TextView idText;

    public SmartTextView trnNoText;

    /** The same views of activity_self_bank under the names the self bank handlers read them by. */
    public CommonSpinnerView bankSpinner;
    public SmartInputField branchNameInput;
    public SmartInputField accountNumberInput;
    public SmartInputField accountNameInput;
    public SmartInputField ifscInput;
    public CommonSpinnerView accountTypeSpinner;
    public Switch defaultSwitch;
    public LinearLayout editButtonsLayout;
    public Button addButton;
    public Button updateButton;
    public Button cancelButton;

    /** All-services menu (activity_all_menu). */
    public RelativeMemberBinding(NestedScrollView rootView, ImageView ivBankingArrow, ImageView ivRechargeArrow, ImageView ivSupportArrow, ImageView ivUtilityArrow, LinearLayout llBanking, RecyclerView rvBankingMenus, RecyclerView rvRechargeMenus, RecyclerView rvSupport, RecyclerView rvUtilityMenus, TextView tvEmptyBanking, TextView tvEmptyRecharge, TextView tvEmptySupport, TextView tvEmptyUtility, TextView tvLblRechargeBill, TextView tvLblUtility) {
        this.rootView = rootView;
        this.ivBankingArrow = ivBankingArrow;
        this.ivRechargeArrow = ivRechargeArrow;
        this.ivSupportArrow = ivSupportArrow;
        this.ivUtilityArrow = ivUtilityArrow;
        this.llBanking = llBanking;
        this.rvBankingMenus = rvBankingMenus;
        this.rvRechargeMenus = rvRechargeMenus;
        this.rvSupport = rvSupport;
        this.rvUtilityMenus = rvUtilityMenus;
        this.tvEmptyBanking = tvEmptyBanking;
        this.tvEmptyRecharge = tvEmptyRecharge;
        this.tvEmptySupport = tvEmptySupport;
        this.tvEmptyUtility = tvEmptyUtility;
        this.tvLblRechargeBill = tvLblRechargeBill;
        this.tvLblUtility = tvLblUtility;
        this.sectionGrid = rvRechargeMenus;
        this.arrowGrid = ivRechargeArrow;
        this.sectionMore = rvUtilityMenus;
        this.arrowMore = ivUtilityArrow;
        this.sectionList = rvBankingMenus;
        this.arrowList = ivBankingArrow;
        this.sectionApps = rvSupport;
        this.arrowApps = ivSupportArrow;
    }

    /** Own bank accounts (activity_self_bank). */
    public RelativeMemberBinding(ScrollView rootView, Button btnCancel, Button btnSave, Button btnSubmit, SmartInputField etAcNo, SmartInputField etBranchName, SmartInputField etHolderName, SmartInputField etIfsc, ImageView ivCanCheque, ImageView ivPassbook, ImageView ivStatement, LinearLayout llEdit, LinearLayout llSelfBankList, CommonSpinnerView spAcType, CommonSpinnerView spBanks, Switch switchIsDefault) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.btnSubmit = btnSubmit;
        this.etAcNo = etAcNo;
        this.etBranchName = etBranchName;
        this.etHolderName = etHolderName;
        this.etIfsc = etIfsc;
        this.ivCanCheque = ivCanCheque;
        this.ivPassbook = ivPassbook;
        this.ivStatement = ivStatement;
        this.llEdit = llEdit;
        this.llSelfBankList = llSelfBankList;
        this.spAcType = spAcType;
        this.spBanks = spBanks;
        this.switchIsDefault = switchIsDefault;
        this.bankSpinner = spBanks;
        this.branchNameInput = etBranchName;
        this.accountNumberInput = etAcNo;
        this.accountNameInput = etHolderName;
        this.ifscInput = etIfsc;
        this.accountTypeSpinner = spAcType;
        this.defaultSwitch = switchIsDefault;
        this.editButtonsLayout = llEdit;
        this.addButton = btnSubmit;
        this.updateButton = btnSave;
        this.cancelButton = btnCancel;
    }

    /** Common report row (adapter_cmn_rep_view); ReportAdapter looks its views up itself. */
    public RelativeMemberBinding(RelativeLayout rootView, Button btnComplaint, Button btnDownload, ImageView ivOprImg, LinearLayout rtDetails, SmartTextView tvAmount, SmartTextView tvDate, SmartTextView tvDiscount, TextView tvMob, SmartTextView tvOprID, TextView tvRtCode, TextView tvRtName, TextView tvSerName, TextView tvStatus, TextView tvStsMsg, SmartTextView tvTrnNo) {
        this.rootView = rootView;
        this.root = rootView;
        // The adapter opens the receipt from complaintButton and the complaint entry from
        // downloadButton, so those names hold the Download and the Complaint button.
        this.complaintButton = btnDownload;
        this.downloadButton = btnComplaint;
        this.oprImage = ivOprImg;
        this.detailsLayout = rtDetails;
        this.amountText = tvAmount;
        this.dateText = tvDate;
        this.discountText = tvDiscount;
        this.mobileText = tvMob;
        this.oprIdText = tvOprID;
        this.detailOne = tvRtCode;
        this.detailTwo = tvRtName;
        this.nameText = tvSerName;
        this.statusText = tvStatus;
        this.idText = tvStsMsg;
        this.trnNoText = tvTrnNo;
    }
}
