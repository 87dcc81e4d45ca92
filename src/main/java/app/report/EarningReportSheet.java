package app.report;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ReportAdapter;
import app.binding.ClipContext;
import app.callbacks2.DismissClickHandler;
import app.listeners.ClickDispatcher;
import app.model2.EarningModel;

import com.galvilix.R;
import com.galvilix.activity.ParentActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the earning report that ActivityCallback publishes in ParentActivity.cmnRepositoryFlow:
 * one line a service (transactions, amount, commission, charge) and the totals, in the same list
 * sheet as the notifications.
 */
public final class EarningReportSheet {
    private EarningReportSheet() {
    }

    public static void show(ParentActivity activity, List<?> earnings) {
        if (earnings.isEmpty()) {
            return;
        }
        String rupees = activity.getString(R.string.app_rupees);
        ArrayList<String> lines = new ArrayList<>();
        for (Object item : earnings) {
            EarningModel earning = (EarningModel) item;
            lines.add(earning.serviceName + ": " + earning.totalTrn + " transaction(s) of " + rupees + earning.totalAmt
                    + ", commission " + rupees + earning.discount + ", charge " + rupees + earning.charge);
        }
        EarningModel first = (EarningModel) earnings.get(0);
        lines.add("Total: " + rupees + first.totalTrnAmt + ", commission " + rupees + first.totalDiscountAmt
                + ", charge " + rupees + first.totalChargeAmt);
        ClipContext binding = ClipContext.inflate(activity.getLayoutInflater());
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (sheet.getWindow() != null) {
            sheet.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        sheet.setContentView(binding.root);
        binding.title.setText("Earning Report");
        binding.closeButton.setOnClickListener(new ClickDispatcher(4, new DismissClickHandler(sheet, 0)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(new ReportAdapter(activity, lines, 3));
        sheet.show();
    }
}
