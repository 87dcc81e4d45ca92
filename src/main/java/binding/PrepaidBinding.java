package binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

/**
 * Views of the prepaid recharge screen (activity_prepaid). The screen looks the views up itself and hands them to the constructor.
 */
public final class PrepaidBinding {
    public final NestedScrollView rootView;

    public final Button btnPlan;

    public final Button btnROffer;

    public final Button btnRecharge;

    public final CardView cvOprImg;

    public final SmartInputField etAmount;

    public final SmartInputField etConfMobileNo;

    public final SmartInputField etMobileNo;

    public final ImageView ivOprImg;

    public final LinearLayout llOperator;

    public final RadioButton rbScheme;

    public final RadioGroup rgTopScheme;

    public final CommonSpinnerView spCircle;

    public final TextView tvCircle;

    public final TextView tvOprName;

    /** The mobile number field under the name the reset after a recharge uses. */
    public final SmartInputField mobileInput;

    /** The same views under the names the prepaid handlers read them by. */
    public final SmartInputField amountInput;
    public final SmartInputField confirmMobileInput;
    public final CommonSpinnerView circleSelector;
    public final TextView circleText;
    public final RadioGroup optionGroup;
    public final RadioButton optionRadio;

    /** The views the mobile-number watcher hides until a full number is entered. */
    public final RadioGroup connectionTypeGroup;
    public final LinearLayout operatorLayout;
    public final CommonSpinnerView circleLayout;
    public final SmartInputField amountLayout;
    public final Button submitButton;
    public final Button planLayout;
    public final SmartInputField offerLayout;
    public final Button planButton;

    public PrepaidBinding(NestedScrollView rootView, Button btnPlan, Button btnROffer, Button btnRecharge, CardView cvOprImg, SmartInputField etAmount, SmartInputField etConfMobileNo, SmartInputField etMobileNo, ImageView ivOprImg, LinearLayout llOperator, RadioButton rbScheme, RadioGroup rgTopScheme, CommonSpinnerView spCircle, TextView tvCircle, TextView tvOprName) {
        this.rootView = rootView;
        this.btnPlan = btnPlan;
        this.btnROffer = btnROffer;
        this.btnRecharge = btnRecharge;
        this.cvOprImg = cvOprImg;
        this.etAmount = etAmount;
        this.etConfMobileNo = etConfMobileNo;
        this.etMobileNo = etMobileNo;
        this.ivOprImg = ivOprImg;
        this.llOperator = llOperator;
        this.rbScheme = rbScheme;
        this.rgTopScheme = rgTopScheme;
        this.spCircle = spCircle;
        this.tvCircle = tvCircle;
        this.tvOprName = tvOprName;
        this.amountInput = etAmount;
        this.confirmMobileInput = etConfMobileNo;
        this.circleSelector = spCircle;
        this.circleText = tvCircle;
        this.optionGroup = rgTopScheme;
        this.optionRadio = rbScheme;
        this.mobileInput = etMobileNo;
        this.connectionTypeGroup = rgTopScheme;
        this.operatorLayout = llOperator;
        this.circleLayout = spCircle;
        this.amountLayout = etAmount;
        this.submitButton = btnRecharge;
        this.planLayout = btnPlan;
        this.offerLayout = etConfMobileNo;
        this.planButton = btnROffer;
    }
}
