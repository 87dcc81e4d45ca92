package datastore;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MixedAdapter;
import banks.RecentBank;
import kotlin.jvm.functions.Function1;
import prefs.BankStore;

/**
 * The strip of recently used banks above the bank picker of the AEPS screens: a horizontal list of
 * chips in the given container, hidden while the list is empty. Tapping a chip hands the bank to
 * the screen's callback.
 */
public final class RecentBankStrip extends DataSource {
    public final BankStore store;
    public final LinearLayout container;
    public final AutoCompleteTextView bankField;
    public final Function1 onBankSelected;
    public final MixedAdapter adapter;

    public RecentBankStrip(Context context, LinearLayout container, AutoCompleteTextView bankField, Function1 onBankSelected) {
        this.store = new BankStore(context);
        this.container = container;
        this.bankField = bankField;
        this.onBankSelected = onBankSelected;
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        this.adapter = new MixedAdapter(this);
        list.setAdapter(this.adapter);
        container.addView(list);
        refresh();
    }

    public void refresh() {
        List<RecentBank> banks = this.store.getRecentBanks();
        this.adapter.setData(new ArrayList<>(banks));
        this.adapter.notifyDataSetChanged();
        this.container.setVisibility(banks.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void save(RecentBank bank) {
        super.save(bank);
        this.bankField.dismissDropDown();
        this.onBankSelected.invoke(bank);
    }
}
