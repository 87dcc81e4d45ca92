package viewbinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galvilix.customViews.SmartInputField;

/**
 * Views of the postpaid bill screen (activity_postpaid). The screen looks the views up itself and
 * hands them to the constructor.
 */
public final class RelativeBinding {
    public final ScrollView rootView;

    public final Button btnCustInfo;

    public final Button btnProceed;

    public final CardView cvOprImg;

    public final SmartInputField etAmount;

    public final SmartInputField etConfMobNo;

    public final SmartInputField etMobNo;

    public final ImageView ivOprImg;

    public final LinearLayout llCustDetails;

    public final LinearLayout llOperator;

    public final TextView tvCustDetails;

    public final TextView tvOprName;

    /** The same views under the names the postpaid handlers read them by. */
    public final SmartInputField edtMobile;
    public final SmartInputField mobileInput;
    public final SmartInputField edtAmount;
    public final SmartInputField amountInput;
    public final SmartInputField edtConfirmMobile;
    public final LinearLayout linOperators;
    public final TextView txtBillInfo;
    public final LinearLayout linSelectedOperator;
    public final CardView crdOperatorImage;
    public final TextView txtOperatorName;
    public final ImageView imgOperatorImage;
    public final SmartInputField accountInput;
    public final CardView accountInfoCard;
    public final TextView operatorText;

    public RelativeBinding(ScrollView rootView, Button btnCustInfo, Button btnProceed, CardView cvOprImg, SmartInputField etAmount, SmartInputField etConfMobNo, SmartInputField etMobNo, ImageView ivOprImg, LinearLayout llCustDetails, LinearLayout llOperator, TextView tvCustDetails, TextView tvOprName) {
        this.rootView = rootView;
        this.btnCustInfo = btnCustInfo;
        this.btnProceed = btnProceed;
        this.cvOprImg = cvOprImg;
        this.etAmount = etAmount;
        this.etConfMobNo = etConfMobNo;
        this.etMobNo = etMobNo;
        this.ivOprImg = ivOprImg;
        this.llCustDetails = llCustDetails;
        this.llOperator = llOperator;
        this.tvCustDetails = tvCustDetails;
        this.tvOprName = tvOprName;
        this.edtMobile = etMobNo;
        this.mobileInput = etMobNo;
        this.edtAmount = etAmount;
        this.amountInput = etAmount;
        this.edtConfirmMobile = etConfMobNo;
        this.linOperators = llCustDetails;
        this.txtBillInfo = tvCustDetails;
        this.linSelectedOperator = llOperator;
        this.crdOperatorImage = cvOprImg;
        this.txtOperatorName = tvOprName;
        this.imgOperatorImage = ivOprImg;
        this.accountInput = etConfMobNo;
        this.accountInfoCard = cvOprImg;
        this.operatorText = tvOprName;
    }
}
