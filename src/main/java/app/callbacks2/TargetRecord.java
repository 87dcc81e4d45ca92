package app.callbacks2;

import app.menu.UserPrefs;

import com.galvilix.activity.ParentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Runs when a success dialog about the wallet is closed and stores what the reply reported: kind 0
 * (balance refreshed) the balance only, kind 1 (discount redeemed) balance, discount and
 * outstanding.
 */
public final class TargetRecord implements Function0 {
    public final JSONObject record;
    public final int kind;

    public TargetRecord(JSONObject record, int kind) {
        this.record = record;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            UserPrefs.balance.setValue(record.optString("BALANCE"));
        } else {
            ParentActivity.saveAccountInfo(record);
        }
        return Unit.INSTANCE;
    }
}
