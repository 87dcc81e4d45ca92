package app.banner;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvilix.R;
import com.galvilix.customViews.SmartTextView;

/**
 * Views of one complaint-status row (R.layout.adapter_complaint_staus). ReportAdapter looks the
 * views up itself, the reply view included, and builds this binding only when all are present.
 */
public final class RelativeBannerBinding {
    public final RelativeLayout root;

    public final TextView comTypeText;

    public final TextView compIdText;

    public final SmartTextView dateText;

    public final SmartTextView descriptionText;

    public final TextView statusText;

    /** The reply to the complaint (tvReply), which the adapter looks up and the constructor finds again. */
    public final TextView replyText;

    /**
     * layoutKind numbers the layout among the rows built the same way; this binding serves the
     * complaint row alone, so it is not kept.
     */
    public RelativeBannerBinding(RelativeLayout root, TextView comTypeText, TextView compIdText, SmartTextView dateText, SmartTextView descriptionText, TextView statusText, int layoutKind) {
        this.root = root;
        this.comTypeText = comTypeText;
        this.compIdText = compIdText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
        this.replyText = root.findViewById(R.id.tvReply);
    }
}
