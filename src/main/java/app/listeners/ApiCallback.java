package app.listeners;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import app.data.ActivityUtils;
import app.model2.UiState;

import com.galvilix.activity.LoginActivity;

/**
 * Watches a request sender's replies for a screen. Kind 1 follows the logout request: once the
 * reply is in (whatever it says, the session is over on this device) it clears the task and
 * returns to the login screen.
 */
public final class ApiCallback implements Observer {
    public final int kind;
    public final AppCompatActivity activity;

    public ApiCallback(int kind, AppCompatActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        UiState state = (UiState) value;
        if (state == null || state.isLoading) {
            return;
        }
        ActivityUtils.dismissAll(this.activity);
        Intent intent = new Intent(this.activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
        this.activity.finishAffinity();
    }
}
