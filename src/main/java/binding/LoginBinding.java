package binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewpager2.widget.ViewPager2;

import com.galvilix.customViews.SmartInputField;

/**
 * Views of the login screen (activity_login). The screen looks the views up itself and hands them
 * to the constructor.
 */
public final class LoginBinding {
    public final ScrollView root;

    public final AppCompatCheckBox cbRemember;

    public final SmartInputField etPassword;

    public final SmartInputField etUsername;

    public final LinearLayout llLogin;

    public final TextView tvEnquiry;

    public final TextView tvForgotPass;

    public final TextView tvVersion;

    public final ViewPager2 viewPager;

    /** The user id field (etUsername) as the forgot-password step reads it. */
    public final SmartInputField imgRmnOrMobile;

    /** The user id and password fields under the names the login handlers read them by. */
    public final SmartInputField mobileInput;
    public final SmartInputField userIdField;
    public final SmartInputField passwordField;

    public LoginBinding(ScrollView root, AppCompatCheckBox cbRemember, SmartInputField etPassword, SmartInputField etUsername, LinearLayout llLogin, TextView tvEnquiry, TextView tvForgotPass, TextView tvVersion, ViewPager2 viewPager) {
        this.root = root;
        this.cbRemember = cbRemember;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.llLogin = llLogin;
        this.tvEnquiry = tvEnquiry;
        this.tvForgotPass = tvForgotPass;
        this.tvVersion = tvVersion;
        this.viewPager = viewPager;
        this.imgRmnOrMobile = etUsername;
        this.mobileInput = etUsername;
        this.userIdField = etUsername;
        this.passwordField = etPassword;
    }
}
