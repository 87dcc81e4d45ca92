package rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.galvilix.R;

/**
 * Views of one included menu row (row_settings_item): an icon, a title and a description, a status
 * image at the end and a switch that some rows show in its place. The profile, KYC and about
 * screens read the same views under their own names, so each view is held under each of them.
 */
public final class RelativeBannerBinding {
    public final LinearLayout rowLayout;

    public final ImageView iconImage;

    public final ImageView statusImage;

    public final TextView titleText;

    public final TextView descriptionText;

    public final Switch toggleSwitch;

    public final LinearLayout container;

    public final LinearLayout llRow;

    public final ImageView icon;

    public final ImageView appIcon;

    public final TextView title;

    public final TextView tvTitle;

    public final TextView subtitle;

    public final TextView tvDescription;

    public RelativeBannerBinding(LinearLayout rowLayout, ImageView iconImage, ImageView statusImage, TextView titleText, TextView descriptionText, Switch toggleSwitch) {
        this.rowLayout = rowLayout;
        this.iconImage = iconImage;
        this.statusImage = statusImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.toggleSwitch = toggleSwitch;
        this.container = rowLayout;
        this.llRow = rowLayout;
        this.icon = statusImage;
        this.appIcon = iconImage;
        this.title = titleText;
        this.tvTitle = titleText;
        this.subtitle = descriptionText;
        this.tvDescription = descriptionText;
    }

    public static RelativeBannerBinding bind(View rootView) {
        int missingId = R.id.ivRowIcon;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivRowIcon);
        if (iconImage != null) {
            missingId = R.id.ivRowChevron;
            ImageView statusImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivRowChevron);
            if (statusImage != null) {
                missingId = R.id.tvRowTitle;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRowTitle);
                if (titleText != null) {
                    missingId = R.id.tvRowSubtitle;
                    TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRowSubtitle);
                    if (descriptionText != null) {
                        missingId = R.id.switchRow;
                        Switch toggleSwitch = (Switch) ViewBindings.findChildViewById(rootView, R.id.switchRow);
                        if (toggleSwitch != null) {
                            return new RelativeBannerBinding((LinearLayout) rootView, iconImage, statusImage, titleText, descriptionText, toggleSwitch);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
    }
}
