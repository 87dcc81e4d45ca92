package banks;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.R;

/**
 * Holder of one recent-bank chip (item_recent_banks); the whole chip is the click target.
 */
public final class RecentBankHolder extends RecyclerView.ViewHolder {
    public final TextView bankName;

    public RecentBankHolder(View itemView) {
        super(itemView);
        this.bankName = (TextView) itemView.findViewById(R.id.tvRecentBank);
    }
}
