/*
 * Backs three kinds of RecyclerView list with one class, chosen for good by which constructor
 * runs: menu tiles, DMR transaction reports or NPP transaction reports. onCreateViewHolder,
 * onBindViewHolder and onViewRecycled each switch on adapterType, so the holder a bind step casts
 * to (PulseHolder, DmrHolder or NppHolder) is the one the matching create step returned. Menu
 * tiles show a title and icon, and an item with more than one icon gets a PulseAnimator posted on
 * the holder's handler, removed again on recycle. Report rows copy TransactionReport fields into a
 * ReportBinding, preferring bTrnId, bUtrNo and bSlabAmount when non-empty, and wire download and
 * refund buttons.
 */
package app.adapter;

import app.callbacks2.ActionDispatcher;
import app.callbacks2.BillParserTask;
import app.callbacks2.FunctionDispatcher;
import app.callbacks2.ActionDispatcher2;
import app.common.CommonUtils;
import app.data.ViewUtils;
import app.dmr.DmrClickHandler;
import app.dmr.DmrHolder;
import remittance.model.TransactionReport;
import app.listeners.ClickDispatcher;
import app.menu.MemberSession;
import app.menu.UserRole;
import app.model2.MenuItem2;
import app.npp.NppHolder;
import app.views.MenuViewBinding;
import binding.ReportBinding;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.galvilix.R;
import com.galvilix.activity.ParentActivity;
import com.galvilix.customViews.SmartTextView;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.recyclerview.widget.RecyclerView;

public final class ReportAdapter3 extends RecyclerView.Adapter {
    // 0: menu items, 1: DMR reports, 2: NPP reports
    public final int adapterType;
    /**
     * Declared as AppCompatActivity but cast to ParentActivity in the menu branches; only the type
     * 0 constructor guarantees that cast holds.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;
    /**
     * Held as the common Kotlin Function supertype because each constructor takes a different
     * listener type.
     */
    public final Function listener;
    /**
     * One list serves all three modes; its elements must be MenuItem2 in type 0 and
     * TransactionReport otherwise, or the casts in onBindViewHolder throw ClassCastException.
     */
    public ArrayList reports;
    /**
     * In menu mode true makes the tile root transparent; in report modes true shows and wires the
     * refund button, false hides it.
     */
    public final boolean highlighted;

    /**
     * NPP report constructor (type 2); a null list is rejected by checkNotNullParameter.
     */
    public ReportAdapter3(androidx.appcompat.app.AppCompatActivity activity, ArrayList reports, boolean highlighted, ActionDispatcher2 listener) {
        Intrinsics.checkNotNullParameter(reports, "reportList");
        this.adapterType = 2;
        this.activity = activity;
        this.reports = reports;
        this.highlighted = highlighted;
        this.listener = listener;
    }

    /**
     * Same shape as the NPP constructor, but the FunctionDispatcher overload selects DMR rows
     * (type 1).
     */
    public ReportAdapter3(androidx.appcompat.app.AppCompatActivity activity, ArrayList reports, boolean highlighted, FunctionDispatcher listener) {
        Intrinsics.checkNotNullParameter(reports, "reportList");
        this.adapterType = 1;
        this.activity = activity;
        this.reports = reports;
        this.highlighted = highlighted;
        this.listener = listener;
    }

    /**
     * Menu constructor: unlike the two report constructors it does not null-check reports, and
     * requiring a ParentActivity is what makes the later casts to ParentActivity hold.
     */
    public ReportAdapter3(ParentActivity activity, ArrayList reports, boolean highlighted, Function1 listener) {
        this.adapterType = 0;
        this.activity = activity;
        this.reports = reports;
        this.highlighted = highlighted;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // Every mode counts the same list, so each case yields reports.size().
        switch (this.adapterType) {
            case 0:
                return this.reports.size();
            case 1:
                return this.reports.size();
            default:
                return this.reports.size();
        }
    }

    /**
     * Holders are reused across positions, so each branch overwrites the row's views from the item
     * at hand rather than assuming fresh views.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // adapterType never changes after construction, so a holder created in one mode never
        // reaches another mode's branch.
        switch (this.adapterType) {
            case 0:
                final PulseHolder pulseHolder = (PulseHolder) viewHolder;
                Object obj = this.reports.get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                MenuItem2 menuItem2 = (MenuItem2) obj;
                TextView textView = (TextView) pulseHolder.binding.title;
                ImageView imageView = (ImageView) pulseHolder.binding.icon;
                textView.setText(menuItem2.title);
                // icons must hold at least one entry: a single-icon item reads numArr[0], and an
                // empty array would throw ArrayIndexOutOfBoundsException.
                Integer[] numArr = menuItem2.icons;
                // animated is passed only to the PulseAnimator; single-icon tiles do not read it.
                boolean z = menuItem2.animated;
                // The host read back from the holder is this adapter, and its activity is cast to
                // ParentActivity for the colour lookups.
                ReportAdapter3 reportAdapter3 = pulseHolder.host;
                ParentActivity activity = (ParentActivity) reportAdapter3.activity;
                // Single-icon tiles are tinted by position parity: positions 0 and 2 get
                // colorPrimaryApp, positions 1 and 3 get colorAccentApp.
                if (numArr.length <= 1) {
                    imageView.setImageResource(numArr[0].intValue());
                    if (i % 2 == 0) {
                        imageView.setImageTintList(androidx.core.content.ContextCompat.getColorStateList(activity, R.color.colorPrimaryApp));
                    } else {
                        imageView.setImageTintList(androidx.core.content.ContextCompat.getColorStateList(activity, R.color.colorAccentApp));
                    }
                } else {
                    // Multi-icon tiles start from the holder's frameIndex rather than frame 0, and
                    // the animator is stored on the holder so onViewRecycled can cancel it; its
                    // first run is 2000 ms after binding.
                    imageView.setImageResource(numArr[pulseHolder.frameIndex].intValue());
                    PulseAnimator pulseAnimator = new PulseAnimator(pulseHolder, numArr, z, i, reportAdapter3);
                    pulseHolder.animation = pulseAnimator;
                    pulseHolder.handler.postDelayed(pulseAnimator, 2000L);
                }
                View view = pulseHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                // The tile click runs a BillParserTask built from the item and this adapter,
                // wrapped in a ClickDispatcher.
                BillParserTask billParserTask = new BillParserTask(9, menuItem2, this);
                view.setOnClickListener(new ClickDispatcher(4, billParserTask));
                // When highlighted, the tile root's background is set to the transparent colour;
                // nothing else differs.
                if (this.highlighted) {
                    ((LinearLayout) pulseHolder.binding.root).setBackgroundColor(((ParentActivity) this.activity).getColor(R.color.transparent));
                    return;
                }
                return;
            case 1:
                DmrHolder dmrHolder = (DmrHolder) viewHolder;
                // The report is fetched by getBindingAdapterPosition instead of the passed index,
                // while getLayoutPosition supplies the row index used for view tags and the refund
                // handler.
                Object obj2 = this.reports.get(dmrHolder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                TransactionReport dmrReport = (TransactionReport) obj2;
                int iRowIndex = dmrHolder.getLayoutPosition();
                ReportAdapter3 reportAdapter32 = dmrHolder.host;
                String str = dmrReport.status;
                ReportBinding reportBinding = dmrHolder.binding;
                TextView textView3 = reportBinding.tvTrnNoLbl;
                View linearLayout = reportBinding.rtDetails;
                View refundButton = reportBinding.btnRefund;
                // Each field view is tagged through CommonUtils.setViewTag with a prefix (label_,
                // value_ or status_) and the row index, redone on every bind because the holder
                // may now show a different row.
                CommonUtils.setViewTag("label_", iRowIndex, textView3);
                TextView textView4 = reportBinding.tvTrnID;
                CommonUtils.setViewTag("value_", iRowIndex, textView4);
                TextView textView5 = reportBinding.tvSenderName;
                CommonUtils.setViewTag("label_", iRowIndex, textView5);
                TextView textView6 = reportBinding.tvSenderMob;
                CommonUtils.setViewTag("value_", iRowIndex, textView6);
                TextView textView7 = reportBinding.tvBeneficiaryName;
                CommonUtils.setViewTag("label_", iRowIndex, textView7);
                TextView textView8 = reportBinding.tvBeneNo;
                CommonUtils.setViewTag("value_", iRowIndex, textView8);
                CommonUtils.setViewTag("label_", iRowIndex, reportBinding.tvLblAcNo);
                TextView textView10 = reportBinding.tvAccountNumber;
                CommonUtils.setViewTag("value_", iRowIndex, textView10);
                TextView textView11 = reportBinding.tvStatus;
                CommonUtils.setViewTag("status_", iRowIndex, textView11);
                // The variable is reused to hold the amount text that is finally displayed.
                String str2 = dmrReport.bSlabAmount;
                // An empty bSlabAmount stays empty, so the amount line falls back to amount; a
                // value without a comma is kept unchanged.
                if (str2.length() > 0) {
                    // put each comma-separated slab amount on its own line
                    if (kotlin.text.StringsKt.contains(str2, ",", false)) {
                        // split with limit 0 keeps every piece; for 500,300 the loop first calls
                        // concat with 500 and a comma-newline, then concat3 with that result, 300
                        // and the same comma-newline.
                        Iterator iterator = kotlin.text.StringsKt.split(str2, new String[]{","}, false, 0).iterator();
                        // Resetting to empty makes the first piece take the concat branch; later
                        // pieces see non-empty text and take concat3.
                        str2 = "";
                        while (iterator.hasNext()) {
                            String str4 = (String) iterator.next();
                            str2 = str2.length() == 0 ? CommonUtils.concat(str4, ",\n") : CommonUtils.concat3(str2, str4, ",\n");
                        }
                    }
                } else {
                    str2 = "";
                }
                textView11.setText(str);
                String str5 = dmrReport.bTrnId;
                if (str5.length() == 0) {
                    str5 = dmrReport.tid;
                }
                // tvTrnID shows bTrnId unless it is empty, in which case tid is shown.
                textView4.setText(str5);
                reportBinding.tvStatusMsg.setText(dmrReport.statusMessage);
                reportBinding.tvTrnDate.setText(dmrReport.trnDate);
                SmartTextView smartTextView = reportBinding.tvAmount;
                Context context = reportAdapter32.activity;
                // Amount text is the app_rupees string followed by the formatted slab text when
                // there is any, else by the plain amount.
                smartTextView.setText(context.getString(R.string.app_rupees) + (str2.length() == 0 ? dmrReport.amount : str2));
                // Sender views get the recipient fields (recMob, recName) and beneficiary views
                // get the customer fields (custName, custMob).
                textView6.setText(dmrReport.recMob);
                textView5.setText(dmrReport.recName);
                textView7.setText(dmrReport.custName);
                textView8.setText(dmrReport.custMob);
                textView10.setText(dmrReport.acNo);
                // Fees always use the rupee prefix and the fees field; no slab formatting applies.
                reportBinding.tvFees.setText(context.getString(R.string.app_rupees) + dmrReport.fees);
                SmartTextView smartTextView2 = reportBinding.tvUTR;
                String str6 = dmrReport.bUtrNo;
                if (str6.length() == 0) {
                    str6 = dmrReport.utrNo;
                }
                // UTR prefers bUtrNo and falls back to utrNo when it is empty.
                smartTextView2.setText(str6);
                reportBinding.tvRemarks.setText(dmrReport.remarks);
                // Retailers get the rtDetails block GONE (8); other roles have RT code and name
                // filled before it is made VISIBLE (0), and setting it in both branches keeps a
                // reused holder from carrying the previous row's state.
                if (MemberSession.instance.getUserRole2() == UserRole.RETAILER) {
                    linearLayout.setVisibility(8);
                } else {
                    reportBinding.tvRtCode.setText(dmrReport.rtCode);
                    reportBinding.tvRtName.setText(dmrReport.rtName);
                    linearLayout.setVisibility(0);
                }
                // A ColorStateList with one empty state set matches every state, so the status
                // view gets a single tint that ViewUtils.getStatusColor picks from the status
                // string.
                textView11.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{ViewUtils.getStatusColor(context, str)}));
                // The download handler captures this holder, adapter and report; the NPP branch
                // builds the same dispatcher with a different trailing number.
                ActionDispatcher actionDispatcher = new ActionDispatcher(dmrHolder, reportAdapter32, dmrReport, 6);
                ViewUtils.setOnClick(reportBinding.btnDownload, actionDispatcher);
                // Refund is offered only by highlighted adapters, and its handler receives the
                // layout position as row index.
                if (reportAdapter32.highlighted) {
                    refundButton.setVisibility(0);
                    // DmrClickHandler gets the adapter, the report, the layout position and 0 for
                    // DMR rows.
                    DmrClickHandler dmrClickHandler = new DmrClickHandler(reportAdapter32, dmrReport, iRowIndex, 0);
                    ViewUtils.setOnClick(refundButton, dmrClickHandler);
                } else {
                    refundButton.setVisibility(8);
                }
                return;
            default:
                // NPP rows follow the DMR branch field for field; only the holder type, the
                // ActionDispatcher number and DmrClickHandler's last argument (1 instead of 0)
                // differ.
                NppHolder nppHolder = (NppHolder) viewHolder;
                Object obj3 = this.reports.get(nppHolder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                TransactionReport nppReport = (TransactionReport) obj3;
                int iRowIndex2 = nppHolder.getLayoutPosition();
                ReportAdapter3 reportAdapter33 = nppHolder.host;
                String str7 = nppReport.status;
                ReportBinding reportBinding2 = nppHolder.binding;
                TextView textView13 = reportBinding2.tvTrnNoLbl;
                View linearLayout2 = reportBinding2.rtDetails;
                View refundButton2 = reportBinding2.btnRefund;
                CommonUtils.setViewTag("label_", iRowIndex2, textView13);
                TextView textView14 = reportBinding2.tvTrnID;
                CommonUtils.setViewTag("value_", iRowIndex2, textView14);
                TextView textView15 = reportBinding2.tvSenderName;
                CommonUtils.setViewTag("label_", iRowIndex2, textView15);
                TextView textView16 = reportBinding2.tvSenderMob;
                CommonUtils.setViewTag("value_", iRowIndex2, textView16);
                TextView textView17 = reportBinding2.tvBeneficiaryName;
                CommonUtils.setViewTag("label_", iRowIndex2, textView17);
                TextView textView18 = reportBinding2.tvBeneNo;
                CommonUtils.setViewTag("value_", iRowIndex2, textView18);
                CommonUtils.setViewTag("label_", iRowIndex2, reportBinding2.tvLblAcNo);
                TextView textView20 = reportBinding2.tvAccountNumber;
                CommonUtils.setViewTag("value_", iRowIndex2, textView20);
                TextView textView21 = reportBinding2.tvStatus;
                CommonUtils.setViewTag("status_", iRowIndex2, textView21);
                String str8 = nppReport.bSlabAmount;
                // Same slab handling as the DMR branch: a lone 200 stays 200 and is shown as the
                // amount; an empty value shows nppReport.amount.
                if (str8.length() > 0) {
                    // put each comma-separated slab amount on its own line
                    if (kotlin.text.StringsKt.contains(str8, ",", false)) {
                        Iterator iterator2 = kotlin.text.StringsKt.split(str8, new String[]{","}, false, 0).iterator();
                        str8 = "";
                        while (iterator2.hasNext()) {
                            String str10 = (String) iterator2.next();
                            str8 = str8.length() == 0 ? CommonUtils.concat(str10, ",\n") : CommonUtils.concat3(str8, str10, ",\n");
                        }
                    }
                } else {
                    str8 = "";
                }
                textView21.setText(str7);
                String str11 = nppReport.bTrnId;
                if (str11.length() == 0) {
                    str11 = nppReport.tid;
                }
                textView14.setText(str11);
                reportBinding2.tvStatusMsg.setText(nppReport.statusMessage);
                reportBinding2.tvTrnDate.setText(nppReport.trnDate);
                SmartTextView smartTextView3 = reportBinding2.tvAmount;
                Context context2 = reportAdapter33.activity;
                // For an NPP report with bSlabAmount 100,50 the amount text is the rupee string
                // followed by the concat/concat3 output for 100 and 50, not nppReport.amount.
                smartTextView3.setText(context2.getString(R.string.app_rupees) + (str8.length() == 0 ? nppReport.amount : str8));
                textView16.setText(nppReport.recMob);
                textView15.setText(nppReport.recName);
                textView17.setText(nppReport.custName);
                textView18.setText(nppReport.custMob);
                textView20.setText(nppReport.acNo);
                reportBinding2.tvFees.setText(context2.getString(R.string.app_rupees) + nppReport.fees);
                SmartTextView smartTextView4 = reportBinding2.tvUTR;
                String str12 = nppReport.bUtrNo;
                if (str12.length() == 0) {
                    str12 = nppReport.utrNo;
                }
                smartTextView4.setText(str12);
                reportBinding2.tvRemarks.setText(nppReport.remarks);
                // The role is read from the shared MemberSession instance at bind time, so a role
                // change only shows in rows bound afterwards.
                if (MemberSession.instance.getUserRole2() == UserRole.RETAILER) {
                    linearLayout2.setVisibility(8);
                } else {
                    reportBinding2.tvRtCode.setText(nppReport.rtCode);
                    reportBinding2.tvRtName.setText(nppReport.rtName);
                    linearLayout2.setVisibility(0);
                }
                textView21.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{ViewUtils.getStatusColor(context2, str7)}));
                ActionDispatcher actionDispatcher2 = new ActionDispatcher(nppHolder, reportAdapter33, nppReport, 9);
                ViewUtils.setOnClick(reportBinding2.btnDownload, actionDispatcher2);
                if (reportAdapter33.highlighted) {
                    refundButton2.setVisibility(0);
                    DmrClickHandler dmrClickHandler2 = new DmrClickHandler(reportAdapter33, nppReport, iRowIndex2, 1);
                    ViewUtils.setOnClick(refundButton2, dmrClickHandler2);
                } else {
                    // Non-highlighted adapters hide the refund button with GONE (8) and attach no
                    // handler.
                    refundButton2.setVisibility(8);
                }
                return;
        }
    }

    /**
     * Builds the holder for the current mode from a newly inflated layout, checking that every
     * required child view exists.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each mode inflates its own layout with attachToRoot false, leaving attachment to the
        // RecyclerView.
        switch (this.adapterType) {
            case 0: {
                View view = LayoutInflater.from((ParentActivity) this.activity)
                        .inflate(R.layout.adapter_menu_view, viewGroup, false);
                int missingId = R.id.imgIcon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.imgIcon);
                if (icon != null) {
                    LinearLayout layout = (LinearLayout) view;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.txtMenu);
                    if (title != null) {
                        // The root LinearLayout is passed twice, as root and as the third view of
                        // MenuViewBinding.
                        MenuViewBinding menuViewBinding = new MenuViewBinding(layout, icon, layout, title);
                        // PulseHolder gets this adapter as host, which the bind step reads back
                        // for the activity.
                        return new PulseHolder(this, menuViewBinding);
                    }
                    missingId = R.id.txtMenu;
                }
                // Reached only when a required view is absent; the NullPointerException names that
                // view's resource.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                // DMR rows inflate adapter_dmrcmn_report, whose root must be a CardView for the
                // cast when the binding is built.
                View view = LayoutInflater.from(this.activity).inflate(R.layout.adapter_dmrcmn_report, viewGroup, false);
                // Each lookup first sets missingId to the view about to be sought, so on the first
                // null lookup the throw below names exactly that view.
                int missingId = R.id.btnDownload;
                // The Button, LinearLayout, TextView and SmartTextView casts also assume each ID
                // names a view of that class; any other class throws ClassCastException.
                Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnDownload);
                if (button != null) {
                    missingId = R.id.btnRefund;
                    Button button1 = (Button) ViewBindings.findChildViewById(view, R.id.btnRefund);
                    if (button1 != null) {
                        missingId = R.id.ivCopyAccount;
                        // ivCopyAccount must exist but is not kept in the ReportBinding.
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.ivCopyAccount) != null) {
                            missingId = R.id.rtDetails;
                            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.rtDetails);
                            if (layout != null) {
                                missingId = R.id.tvAccountNumber;
                                TextView view1 = (TextView) ViewBindings.findChildViewById(view, R.id.tvAccountNumber);
                                if (view1 != null) {
                                    missingId = R.id.tvAmount;
                                    SmartTextView view2 = (SmartTextView) ViewBindings.findChildViewById(view, R.id.tvAmount);
                                    if (view2 != null) {
                                        missingId = R.id.tvBeneNo;
                                        TextView view3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvBeneNo);
                                        if (view3 != null) {
                                            missingId = R.id.tvBeneficiaryName;
                                            TextView view4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvBeneficiaryName);
                                            if (view4 != null) {
                                                missingId = R.id.tvFees;
                                                SmartTextView view5 = (SmartTextView) ViewBindings.findChildViewById(view, R.id.tvFees);
                                                if (view5 != null) {
                                                    missingId = R.id.tvLblAcNo;
                                                    TextView view6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvLblAcNo);
                                                    if (view6 != null) {
                                                        missingId = R.id.tvRemarks;
                                                        SmartTextView view7 = (SmartTextView) ViewBindings.findChildViewById(view,
                                                                R.id.tvRemarks);
                                                        if (view7 != null) {
                                                            missingId = R.id.tvRtCode;
                                                            TextView view8 = (TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.tvRtCode);
                                                            if (view8 != null) {
                                                                missingId = R.id.tvRtName;
                                                                TextView view9 = (TextView) ViewBindings.findChildViewById(view,
                                                                        R.id.tvRtName);
                                                                if (view9 != null) {
                                                                    missingId = R.id.tvSenderMob;
                                                                    TextView view10 = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.tvSenderMob);
                                                                    if (view10 != null) {
                                                                        missingId = R.id.tvSenderName;
                                                                        TextView view11 = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.tvSenderName);
                                                                        if (view11 != null) {
                                                                            missingId = R.id.tvStatus;
                                                                            TextView view12 = (TextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.tvStatus);
                                                                            if (view12 != null) {
                                                                                missingId = R.id.tvStatusMsg;
                                                                                SmartTextView view13 = (SmartTextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.tvStatusMsg);
                                                                                if (view13 != null) {
                                                                                    missingId = R.id.tvTrnDate;
                                                                                    SmartTextView view14 = (SmartTextView) ViewBindings.findChildViewById(view,
                                                                                            R.id.tvTrnDate);
                                                                                    if (view14 != null) {
                                                                                        missingId = R.id.tvTrnID;
                                                                                        TextView view15 = (TextView) ViewBindings.findChildViewById(view,
                                                                                                R.id.tvTrnID);
                                                                                        if (view15 != null) {
                                                                                            missingId = R.id.tvTrnNoLbl;
                                                                                            TextView view16 = (TextView) ViewBindings.findChildViewById(view,
                                                                                                    R.id.tvTrnNoLbl);
                                                                                            if (view16 != null) {
                                                                                                missingId = R.id.tvUTR;
                                                                                                SmartTextView view17 = (SmartTextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvUTR);
                                                                                                if (view17 != null) {
                                                                                                    // The 21 arguments are positional and many share a
                                                                                                    // type, so the compiler would not catch two of them
                                                                                                    // swapped.
                                                                                                    ReportBinding reportBinding = new ReportBinding((CardView) view, button,
                                                                                                            button1, layout, view1, view2, view3,
                                                                                                            view4, view5, view6, view7, view8,
                                                                                                            view9, view10, view11, view12, view13,
                                                                                                            view14, view15, view16, view17);
                                                                                                    // DmrHolder also receives this adapter, read back as
                                                                                                    // host when binding.
                                                                                                    return new DmrHolder(this, reportBinding);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                // NPP rows use adapter_npp_report but look up the same IDs in the same order and
                // build the same ReportBinding as DMR rows.
                View view = LayoutInflater.from(this.activity).inflate(R.layout.adapter_npp_report, viewGroup, false);
                int missingId = R.id.btnDownload;
                // The same missingId bookkeeping applies: each assignment comes before its lookup.
                Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnDownload);
                if (button != null) {
                    missingId = R.id.btnRefund;
                    Button button1 = (Button) ViewBindings.findChildViewById(view, R.id.btnRefund);
                    if (button1 != null) {
                        missingId = R.id.ivCopyAccount;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.ivCopyAccount) != null) {
                            missingId = R.id.rtDetails;
                            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.rtDetails);
                            if (layout != null) {
                                missingId = R.id.tvAccountNumber;
                                TextView view1 = (TextView) ViewBindings.findChildViewById(view, R.id.tvAccountNumber);
                                if (view1 != null) {
                                    missingId = R.id.tvAmount;
                                    SmartTextView view2 = (SmartTextView) ViewBindings.findChildViewById(view, R.id.tvAmount);
                                    if (view2 != null) {
                                        missingId = R.id.tvBeneNo;
                                        TextView view3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvBeneNo);
                                        if (view3 != null) {
                                            missingId = R.id.tvBeneficiaryName;
                                            TextView view4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvBeneficiaryName);
                                            if (view4 != null) {
                                                missingId = R.id.tvFees;
                                                SmartTextView view5 = (SmartTextView) ViewBindings.findChildViewById(view, R.id.tvFees);
                                                if (view5 != null) {
                                                    missingId = R.id.tvLblAcNo;
                                                    TextView view6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvLblAcNo);
                                                    if (view6 != null) {
                                                        missingId = R.id.tvRemarks;
                                                        SmartTextView view7 = (SmartTextView) ViewBindings.findChildViewById(view,
                                                                R.id.tvRemarks);
                                                        if (view7 != null) {
                                                            missingId = R.id.tvRtCode;
                                                            TextView view8 = (TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.tvRtCode);
                                                            if (view8 != null) {
                                                                missingId = R.id.tvRtName;
                                                                TextView view9 = (TextView) ViewBindings.findChildViewById(view,
                                                                        R.id.tvRtName);
                                                                if (view9 != null) {
                                                                    missingId = R.id.tvSenderMob;
                                                                    TextView view10 = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.tvSenderMob);
                                                                    if (view10 != null) {
                                                                        missingId = R.id.tvSenderName;
                                                                        TextView view11 = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.tvSenderName);
                                                                        if (view11 != null) {
                                                                            missingId = R.id.tvStatus;
                                                                            TextView view12 = (TextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.tvStatus);
                                                                            if (view12 != null) {
                                                                                missingId = R.id.tvStatusMsg;
                                                                                SmartTextView view13 = (SmartTextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.tvStatusMsg);
                                                                                if (view13 != null) {
                                                                                    missingId = R.id.tvTrnDate;
                                                                                    SmartTextView view14 = (SmartTextView) ViewBindings.findChildViewById(view,
                                                                                            R.id.tvTrnDate);
                                                                                    if (view14 != null) {
                                                                                        missingId = R.id.tvTrnID;
                                                                                        TextView view15 = (TextView) ViewBindings.findChildViewById(view,
                                                                                                R.id.tvTrnID);
                                                                                        if (view15 != null) {
                                                                                            missingId = R.id.tvTrnNoLbl;
                                                                                            TextView view16 = (TextView) ViewBindings.findChildViewById(view,
                                                                                                    R.id.tvTrnNoLbl);
                                                                                            if (view16 != null) {
                                                                                                missingId = R.id.tvUTR;
                                                                                                SmartTextView view17 = (SmartTextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvUTR);
                                                                                                if (view17 != null) {
                                                                                                    ReportBinding reportBinding = new ReportBinding((CardView) view, button,
                                                                                                            button1, layout, view1, view2, view3,
                                                                                                            view4, view5, view6, view7, view8,
                                                                                                            view9, view10, view11, view12, view13,
                                                                                                            view14, view15, view16, view17);
                                                                                                    // Apart from the layout, the only difference from
                                                                                                    // the DMR path is the holder class returned.
                                                                                                    return new NppHolder(this, reportBinding);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // As in the DMR path, the exception stops holder creation rather than returning a
                // binding with null views.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    /**
     * RecyclerView calls this when a holder goes back to the pool, before it is bound to another
     * position.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Only menu holders can hold a posted animator; report holders need nothing on recycle.
        switch (this.adapterType) {
            case 0:
                PulseHolder pulseHolder = (PulseHolder) viewHolder;
                Intrinsics.checkNotNullParameter(pulseHolder, "holder");
                PulseAnimator animation = pulseHolder.animation;
                if (animation != null) {
                    // Removing the pending PulseAnimator keeps a runnable posted for an earlier
                    // item from running on a holder about to show a different one.
                    pulseHolder.handler.removeCallbacks(animation);
                }
                return;
            default:
                return;
        }
    }
}
