package app.services;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A service row whose text BillParserTask's copy action (case 19) copies. No adapter of this
 * program creates it.
 */
public final class ServiceHolder extends RecyclerView.ViewHolder {
    public final Views binding;

    public ServiceHolder(Views binding) {
        super(binding.input);
        this.binding = binding;
    }

    /** The row's copyable text. */
    public static final class Views {
        public final TextView input;

        public Views(TextView input) {
            this.input = input;
        }
    }
}
