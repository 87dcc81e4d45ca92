package app.menu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import app.model2.MenuItem2;

/**
 * The app's static menu catalogue (service grids, fund grid, support entries and the report
 * list, by category and role), its search, and the small view helpers the menu screens share.
 */
public final class ServiceMenuHelper {

    private ServiceMenuHelper() {
    }

    /** The entries of one category that the given role may use. */
    public static ArrayList<MenuItem2> buildServiceList(MenuCategory category, UserRole role) {
        return buildServiceList(category, role, false);
    }

    /**
     * As above; with withMore the list ends with an entry that opens the full menu (the home
     * grid shows only the first section).
     */
    public static ArrayList<MenuItem2> buildServiceList(MenuCategory category, UserRole role,
                                                        boolean withMore) {
        boolean retailer = role == UserRole.RETAILER;
        ArrayList<MenuItem2> items = new ArrayList<>();
        switch (category) {
            case RECHARGE:
                if (retailer) {
                    items.add(service("Mobile Prepaid", ScreenType.PREPAID, R.drawable.ic_prepaid));
                    items.add(service("Postpaid", ScreenType.POSTPAID, R.drawable.ic_postpaid));
                    items.add(service("DTH", ScreenType.DTH, R.drawable.ic_dth));
                    items.add(service("Electricity", ScreenType.ELECTRICITY, R.drawable.ic_electricity));
                    items.add(service("FASTag", ScreenType.FASTAG, R.drawable.ic_fastag));
                    items.add(service("Gas", ScreenType.GAS, R.drawable.ic_gas));
                    items.add(service("Water", ScreenType.WATER, R.drawable.ic_water));
                    items.add(service("Broadband", ScreenType.BROADBAND, R.drawable.ic_broadband));
                }
                break;
            case BILLPAY:
                if (retailer) {
                    items.add(service("Landline", ScreenType.LANDLINE, R.drawable.ic_landline));
                    items.add(service("Education", ScreenType.EDUCATION, R.drawable.ic_education));
                    items.add(service("Other Utility", ScreenType.OTHER_UTILITY, R.drawable.ic_other_utility));
                    items.add(service("Insurance", ScreenType.INSURANCE, R.drawable.ic_insurance));
                    items.add(service("Internet", ScreenType.INTERNET, R.drawable.ic_internet));
                    items.add(service("EMI", ScreenType.EMI, R.drawable.ic_emi));
                    items.add(service("Cable TV", ScreenType.CABLE, R.drawable.ic_cable));
                    items.add(service("Housing", ScreenType.HOUSING, R.drawable.ic_housing));
                    items.add(service("Municipal Tax", ScreenType.MUNICIPAL_TAX, R.drawable.ic_municipal_tax));
                    items.add(service("Hospital", ScreenType.HOSPITAL, R.drawable.ic_hospital));
                    items.add(service("LPG Gas", ScreenType.LPG_GAS, R.drawable.ic_lpg_gas));
                    items.add(service("Subscription", ScreenType.SUBSCRIPTION, R.drawable.ic_subscription));
                    items.add(service("Loan Repayment", ScreenType.LOAN_REPAY, R.drawable.ic_loan_repay));
                    items.add(service("Credit Card", ScreenType.CREDIT_CARD, R.drawable.ic_credit_card));
                    items.add(service("Municipal Services", ScreenType.MUNICIPAL_SER, R.drawable.ic_municipal_ser));
                    items.add(service("Entertainment", ScreenType.ENTERTAINMENT, R.drawable.ic_entertainment));
                    items.add(service("Loan Insurance", ScreenType.LOAN_INS, R.drawable.ic_loan_ins));
                }
                break;
            case MEMBER:
                if (!retailer) {
                    items.add(service("Registration", ScreenType.REGISTRATION, R.drawable.ic_registration));
                    items.add(service("Member List", ScreenType.MEMBER_LIST, R.drawable.ic_member_list));
                    items.add(service("Topup Transfer", ScreenType.TOPUP_TRANS, R.drawable.ic_topup_trans));
                    items.add(service("Member Debit", ScreenType.MEM_DEBIT, R.drawable.ic_mem_debit));
                    items.add(service("Topup Requests", ScreenType.TOPUP_REQ_LIST, R.drawable.ic_topup_req_list));
                    items.add(service("Voucher Entry", ScreenType.VOUCHER_ENTRY, R.drawable.ic_voucher));
                }
                break;
            case MEMBER_BUSS:
                if (!retailer) {
                    items.add(service("Member Ledger", ScreenType.MEM_LEDGER, R.drawable.ic_ledger));
                    items.add(service("Discount Ledger", ScreenType.MEM_LEDGER_DISCOUNT, R.drawable.ic_ledger));
                    items.add(service("Topup Given", ScreenType.TOPUP_LIST, R.drawable.ic_topup_trans));
                    items.add(service("Voucher Summary", ScreenType.VO_SUMMARY, R.drawable.ic_voucher));
                }
                break;
            case BANKING:
                if (retailer) {
                    items.add(banking("Money Transfer", ScreenType.MTRANS, R.drawable.ic_money_transfer));
                    items.add(banking("Payout", ScreenType.MTRANS_2, R.drawable.ic_payout));
                    items.add(banking("UPI Transfer", ScreenType.DMR_UPI, R.drawable.ic_upi));
                    items.add(banking("UPI ATM", ScreenType.UPI_ATM, R.drawable.ic_upi_atm));
                    items.add(banking("AEPS", ScreenType.LIVE_AEPS, R.drawable.ic_aeps));
                    items.add(banking("Live Services", ScreenType.LIVE_SERVICE, R.drawable.ic_live_service));
                }
                break;
            case SUPPORT:
                items.add(service("My Profile", ScreenType.PROFILE, R.drawable.ic_profile));
                items.add(service("KYC", ScreenType.KYC, R.drawable.ic_kyc));
                items.add(service("Self Bank", ScreenType.SELF_BANK, R.drawable.ic_bank));
                items.add(service("Complaint Entry", ScreenType.COMPLAINT, R.drawable.ic_complaint));
                items.add(service("Change SMS PIN", ScreenType.CHANGE_SMS, R.drawable.ic_change_sms_pin));
                items.add(service("Change Password", ScreenType.PASSWORD, R.drawable.ic_change_pass));
                items.add(service("About Us", ScreenType.ABOUT_US, R.drawable.ic_about_us));
                items.add(service("Logout", ScreenType.LOGOUT, R.drawable.ic_logout));
                break;
            case FUND:
                items.add(service("Topup Request", ScreenType.TOPUP_REQ, R.drawable.ic_topup_req));
                items.add(service("Redeem Commission", ScreenType.REDEEM, R.drawable.ic_redeem));
                items.add(service("Discount Matrix", ScreenType.DISC_MATRIX, R.drawable.ic_disc_matrix));
                if (!retailer) {
                    items.add(service("Topup Requests", ScreenType.TOPUP_REQ_LIST, R.drawable.ic_topup_req_list));
                }
                break;
            case REPORT:
                items.add(report("My Ledger", "Wallet credits and debits", ScreenType.LEDGER,
                        R.drawable.ic_ledger));
                if (!retailer) {
                    items.add(report("Member Ledger", "Ledger of a down-line member",
                            ScreenType.MEM_LEDGER, R.drawable.ic_ledger));
                }
                items.add(report("Discount Ledger", "Commission credited to you",
                        ScreenType.MEM_LEDGER_DISCOUNT, R.drawable.ic_ledger));
                items.add(report("Transaction Report", "Transactions by date and status",
                        ScreenType.TRN_REPORT, R.drawable.ic_trn_report));
                items.add(report("Transaction Status", "Status of one transaction",
                        ScreenType.TRN_STATUS, R.drawable.ic_trn_status));
                items.add(report("Mini Statement", "Your latest transactions",
                        ScreenType.MINI_STATEMENT, R.drawable.ic_mini_statement));
                items.add(report("Topup Received", "Top-ups credited to you",
                        ScreenType.TOPUP_RECEIVE_LIST, R.drawable.ic_topup_req));
                if (!retailer) {
                    items.add(report("Topup Given", "Top-ups given to members",
                            ScreenType.TOPUP_LIST, R.drawable.ic_topup_trans));
                }
                items.add(report("Complaint Status", "Your complaints and replies",
                        ScreenType.COMPLAINT_STATUS, R.drawable.ic_complaint_list));
                items.add(report("Voucher Summary", "Vouchers posted by date",
                        ScreenType.VO_SUMMARY, R.drawable.ic_voucher));
                items.add(report("Earning Report", "Earnings by service",
                        ScreenType.EARNING_REP, R.drawable.ic_redeem));
                if (retailer) {
                    items.add(report("AEPS Report", "AEPS and Aadhaar Pay transactions",
                            ScreenType.LIVE_AEPS_REP, R.drawable.ic_aeps));
                    items.add(report("UPI ATM Report", "UPI ATM cash withdrawals",
                            ScreenType.UPI_ATM_REP, R.drawable.ic_upi_atm));
                    items.add(report("Money Transfer Report", "Transfers by date and status",
                            ScreenType.MTRANS_REP, R.drawable.ic_money_transfer));
                    items.add(report("Money Transfer Refund", "Refund a failed transfer",
                            ScreenType.MTRANS_REFUND, R.drawable.ic_money_transfer));
                    items.add(report("Payout Report", "Payouts by date and status",
                            ScreenType.MTRANS_REP_2, R.drawable.ic_payout));
                    items.add(report("Payout Refund", "Refund a failed payout",
                            ScreenType.MTRANS_REFUND_2, R.drawable.ic_payout));
                    items.add(report("UPI Report", "UPI transfers by date and status",
                            ScreenType.UPI_REP, R.drawable.ic_upi));
                }
                break;
        }
        if (withMore) {
            items.add(service("More", ScreenType.ALL_MENU, R.drawable.ic_more));
        }
        return items;
    }

    /**
     * Entries of every category open to the role whose title contains the query or is contained
     * in it, ignoring case; an empty query gives them all. Reports are searched only with
     * includeReports. Each screen appears once.
     */
    public static ArrayList<MenuItem2> filterServices(String query, UserRole role,
                                                      boolean includeReports) {
        MenuCategory[] categories = role == UserRole.RETAILER
                ? new MenuCategory[]{MenuCategory.RECHARGE, MenuCategory.BILLPAY,
                        MenuCategory.BANKING, MenuCategory.FUND, MenuCategory.SUPPORT}
                : new MenuCategory[]{MenuCategory.MEMBER, MenuCategory.MEMBER_BUSS,
                        MenuCategory.FUND, MenuCategory.SUPPORT};
        String needle = query.trim().toLowerCase(Locale.ROOT);
        LinkedHashMap<ScreenType, MenuItem2> found = new LinkedHashMap<>();
        for (MenuCategory category : categories) {
            collect(found, buildServiceList(category, role), needle);
        }
        if (includeReports) {
            collect(found, buildServiceList(MenuCategory.REPORT, role), needle);
        }
        return new ArrayList<>(found.values());
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static void fadeOutView(View view) {
        view.animate().alpha(0f).setDuration(300L).start();
    }

    public static void clearSearch(EditText editText) {
        Editable text = editText.getText();
        if (text != null) {
            text.clear();
        }
    }

    /** Opens or closes one section of the all-menu screen and turns its arrow to match. */
    public static void toggleSection(RecyclerView list, ImageView arrow) {
        boolean open = list.getVisibility() == View.VISIBLE;
        list.setVisibility(open ? View.GONE : View.VISIBLE);
        arrow.animate().rotation(open ? 0f : 180f).setDuration(200L).start();
        if (!open) {
            list.scheduleLayoutAnimation();
        }
    }

    /** Fades the list's children in one after another. */
    public static void runLayoutAnimation(RecyclerView list) {
        Animation animation = AnimationUtils.loadAnimation(list.getContext(), android.R.anim.fade_in);
        animation.setInterpolator(new DecelerateInterpolator());
        list.setLayoutAnimation(new LayoutAnimationController(animation, 0.15f));
        list.scheduleLayoutAnimation();
    }

    private static void collect(LinkedHashMap<ScreenType, MenuItem2> found,
                                ArrayList<MenuItem2> items, String needle) {
        for (MenuItem2 item : items) {
            String title = item.title.toLowerCase(Locale.ROOT);
            if (needle.isEmpty() || title.contains(needle) || needle.contains(title)) {
                if (!found.containsKey(item.screenType)) {
                    found.put(item.screenType, item);
                }
            }
        }
    }

    private static MenuItem2 service(String title, ScreenType screenType, int icon) {
        return new MenuItem2(title, "", screenType, false, false, icon);
    }

    private static MenuItem2 banking(String title, ScreenType screenType, int icon) {
        return new MenuItem2(title, "", screenType, true, false, icon);
    }

    private static MenuItem2 report(String title, String subtitle, ScreenType screenType, int icon) {
        return new MenuItem2(title, subtitle, screenType, false, false, icon);
    }
}
