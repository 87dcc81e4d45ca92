/*
 * Binds one of seven kinds of report rows to a RecyclerView. The kind is fixed once by the
 * viewType given to a constructor, not chosen per item. onCreateViewHolder inflates that kind's
 * layout, looks up each required child view, and wraps them in a binding and a holder, throwing if
 * any view is absent. onBindViewHolder then reads the item for the row from reportList, casts it
 * to that kind's model and copies its fields into the views. Some kinds also tint a status view,
 * hide a details block for the retailer role read from MemberSession, and attach click handlers
 * that capture the row's model.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.bank.BankSelectBinding;
import app.banner.RelativeBannerBinding;
import app.callbacks2.ActionDispatcher;
import app.callbacks2.BillParserTask;
import kotlin.jvm.functions.Function2;
import app.callbacks2.TaskFunction1;
import app.common.CommonUtils;
import androidx.viewbinding.ViewBindings;
import app.data.ViewUtils;
import app.image.ImageLoader;
import app.listeners.ClickDispatcher;
import app.menu.MemberSession;
import app.menu.UserRole;
import app.model2.CmnReportModel;
import app.model2.ComplaintModel;
import app.model2.LedgerModel;
import app.model2.TopupRecModel;
import app.model2.TopupReqModel;
import app.poly.PolyRing;
import app.upi.UpiReportHolder;
import entities.UpiReportModel;
import binding.BillViews;
import binding.RelativeMemberBinding;
import binding.UpiReportBinding;
import kotlin.jvm.internal.Intrinsics;

import com.galvilix.R;
import com.galvilix.customViews.SmartTextView;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One instance serves a single row kind. Every switch keys on the viewType field, and
 * onCreateViewHolder never reads the type argument RecyclerView passes, so all rows of one adapter
 * share one layout and one holder class.
 */
public final class ReportAdapter extends RecyclerView.Adapter {

    /**
     * Row kind fixed at construction: 0 CmnReportModel rows, 1 ComplaintModel, 2 LedgerModel, 3
     * plain String, 4 TopupReqModel, 5 TopupRecModel. Any other value goes to the UpiReportModel
     * branch in both create and bind, including the 6 set by the listener constructor.
     */
    public final int viewType;
    /**
     * Activity used to inflate every layout and to read the rupee, percent and colour resources.
     * Holders read it back through their owner adapter during bind.
     */
    public final androidx.appcompat.app.AppCompatActivity context;
    /**
     * Held by reference and not copied, so later changes by the caller reach the RecyclerView only
     * through the usual notify calls. Elements are cast by viewType, and an element of the wrong
     * type throws ClassCastException when its row is bound.
     */
    public final ArrayList reportList;

    /**
     * Fixes viewType at 6, which no switch names, so every method takes its default branch and the
     * adapter shows UPI report rows. Only reportList is null-checked here; context is stored as
     * given.
     */
    public ReportAdapter(androidx.appcompat.app.AppCompatActivity context, ArrayList reportList, Function2 listener) {
        super();
        this.viewType = 6;
        Intrinsics.checkNotNullParameter(reportList, "reportList");
        this.context = context;
        this.reportList = reportList;
    }

    /**
     * Stores the caller's kind and assigns both final fields on every path, as Java requires. The
     * null checks differ by kind: 1, 2, 4 and 5 check reportList only, 3 checks nothing, and the
     * default branch checks both context and reportList.
     */
    public ReportAdapter(androidx.appcompat.app.AppCompatActivity context, final ArrayList reportList, int viewType) {
        super();
        this.viewType = viewType;
        // Kind 0 has no case of its own here and so takes the default branch.
        switch (viewType) {
            case 1:
                Intrinsics.checkNotNullParameter(reportList, "reportList");
                this.context = context;
                this.reportList = reportList;
                break;
            case 2:
                Intrinsics.checkNotNullParameter(reportList, "reportList");
                this.context = context;
                this.reportList = reportList;
                break;
            case 3:
                this.context = context;
                this.reportList = reportList;
                break;
            case 4:
                Intrinsics.checkNotNullParameter(reportList, "reportList");
                this.context = context;
                this.reportList = reportList;
                break;
            case 5:
                Intrinsics.checkNotNullParameter(reportList, "reportList");
                this.context = context;
                this.reportList = reportList;
                // the copy is not kept
                new ArrayList<>(reportList);
                break;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(reportList, "reportList");
                this.context = context;
                this.reportList = reportList;
                break;
        }
    }

    /**
     * Fills a holder, possibly recycled, for one row. The holder is cast to the class that
     * onCreateViewHolder builds for the same viewType, so the two switches must stay in step or
     * the cast throws ClassCastException. Each branch rewrites every view it owns, because a
     * recycled holder still shows the previous row's values until they are set again.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final RecyclerView.ViewHolder holder = viewHolder;
        switch (this.viewType) {
            case 0:
                // owner is the adapter the holder was created with; its context supplies the rupee
                // and percent strings and the status colour below.
                RelativeMemberBinding binding2 = ((RelativeItemHolder) holder).binding;
                ReportAdapter owner = ((RelativeItemHolder) holder).owner;
                Context context = owner.context;
                // The status tag uses the position argument, whereas the UPI branch tags its views
                // with getLayoutPosition.
                int tagPosition = position;

                // ArrayList.get needs a valid index, so this relies on the holder being attached
                // to this adapter. A detached holder reports NO_POSITION (-1) and get would throw
                // IndexOutOfBoundsException.
                Object obj = this.reportList.get(holder.getBindingAdapterPosition());
                // Throws NullPointerException with the label "get(...)" when the list holds null
                // at this index. A null entry therefore fails here rather than at a later field
                // read.
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                CmnReportModel commonReport = (CmnReportModel) obj;

                String status = commonReport.status;
                // stsMessage is kept for the number test further down, which decides whether
                // idText is shown.
                String id = commonReport.stsMessage;

                View _layoutDet = binding2.detailsLayout;
                String detailOne = commonReport.memCode;
                String detailTwo = commonReport.firmName;

                TextView statusText = (TextView) binding2.statusText;

                String tagPrefix = "status_";
                // The "status_" prefix and this row's position go to CommonUtils.setViewTag, so
                // the tag follows the row the view now displays.
                CommonUtils.setViewTag(tagPrefix, tagPosition, statusText);

                // The role is read from MemberSession on every bind, so a role change shows on
                // rows bound afterwards. Retailers never see the details block. Other roles see it
                // when memCode or firmName is non-empty, with an empty one replaced by "N/A".
                // Example: memCode "" and firmName "ABC" show "N/A" and "ABC", while two empty
                // strings hide the block.
                if (MemberSession.INSTANCE.getUserRole2() == UserRole.RETAILER) {
                    _layoutDet.setVisibility(View.GONE); // Hide the layout
                } else {
                    // length() is called directly, so memCode and firmName must be non-null for
                    // non-retailer roles.
                    if (detailOne.length() == 0 && detailTwo.length() == 0) {
                        _layoutDet.setVisibility(View.GONE);
                    } else {
                        TextView textView = (TextView) binding2.detailOne;
                        if (detailOne.length() == 0) {
                            detailOne = "N/A";
                        }
                        textView.setText(detailOne);

                        TextView textView2 = (TextView) binding2.detailTwo;
                        if (detailTwo.length() == 0) {
                            detailTwo = "N/A";
                        }
                        textView2.setText(detailTwo);

                        // Set to VISIBLE explicitly because a recycled view may still be GONE from
                        // an earlier row.
                        _layoutDet.setVisibility(View.VISIBLE);
                    }
                }

                ((TextView) binding2.nameText).setText(commonReport.serName);

                // opId is read once because it is both shown and passed to ImageLoader. The texts
                // below prefix amt and rtDR with the rupee string. The discount line joins rtDP,
                // the percent string, " / ", the rupee string and rtDR, so rtDP 2 and rtDR 5 read
                // as 2, percent, " / ", rupee, 5. The tint is a ColorStateList with one empty
                // state set, so the single colour from getStatusColor applies in every view state.
                final String opId = commonReport.oprId;

                ((TextView) binding2.mobileText).setText(commonReport.custNo);

                ((TextView) binding2.statusText).setText(status);

                ((SmartTextView) binding2.trnNoText).setText(commonReport.trnNo);

                ((SmartTextView) binding2.amountText).setText(context.getString(R.string.app_rupees) + commonReport.amt);

                ((SmartTextView) binding2.dateText).setText(commonReport.trnDate);

                ((SmartTextView) binding2.oprIdText).setText(opId);

                ((SmartTextView) binding2.discountText)
                        .setText(commonReport.rtDP
                                + context.getString(R.string.perc_symbol) + " / "
                                + context.getString(R.string.app_rupees) + commonReport.rtDR);


                ((TextView) binding2.statusText).setBackgroundTintList(new ColorStateList(new int[][]{
                        new int[0]}, new int[]{ViewUtils.getStatusColor(context, status)}));

                // A status message that parses as an int hides idText; any other text is shown
                // there. Example: "405" is hidden. "Request failed" and "3000000000", which
                // exceeds the int range, both throw NumberFormatException and are shown. A null
                // message also throws and sets null text. Both branches set visibility because the
                // view may be recycled.
                try {
                    Integer.parseInt(id);
                    binding2.idText.setVisibility(View.GONE);
                } catch (Exception e4) {
                    binding2.idText.setVisibility(View.VISIBLE);
                    binding2.idText.setText(id);
                }
                String serType = commonReport.serType;
                // Fails with a message naming serType before the switch. A switch on a null String
                // would otherwise throw a plain NullPointerException.
                Intrinsics.checkNotNullParameter(serType, "serType");

                // Only service types "1", "2" and "32" map to a prefix; for example "2" gives "d".
                // Any other type leaves op as the empty string.
                String op = "";
                switch (serType) {
                    case "1":
                        op = "pr";
                        break;
                    case "2":
                        op = "d";
                        break;
                    case "32":
                        op = "po";
                        break;
                }

                // Runs on every bind with this row's prefix, operator id and service id, so the
                // image view is asked for the current row's image. The two button listeners set
                // after this are rebuilt on each bind, capturing this holder, owner and
                // commonReport. Because setOnClickListener replaces the earlier listener, a
                // recycled row never acts on a previous item.
                ImageLoader.load(context, op, opId, commonReport.serId, binding2.oprImage,
                        new TaskFunction1(11));

                ((Button) binding2.complaintButton).setOnClickListener(
                        new ClickDispatcher(4,
                                new ActionDispatcher(holder, owner, commonReport, 3)
                        )
                );

                ((Button) binding2.downloadButton).setOnClickListener(
                        new ClickDispatcher(4,
                                new BillParserTask(8, owner, commonReport)
                        )
                );
                break;
            case 1:
                // Complaint rows copy each field unchanged and tint only the status view. The
                // colour comes from compStatus and the holder owner's context, using the same
                // single-state pattern as kind 0.
                RelativeBannerBinding binding = ((RelativeBannerHolder) holder).binding;
                Object obj2 = this.reportList.get(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                ComplaintModel complaintModel = (ComplaintModel) obj2;

                ((TextView) binding.comTypeText).setText(complaintModel.compType);

                ((TextView) binding.statusText).setText(complaintModel.compStatus);

                ((TextView) binding.compIdText).setText(complaintModel.compId);

                ((SmartTextView) binding.dateText).setText(complaintModel.compDate);

                ((SmartTextView) binding.descriptionText).setText(complaintModel.compDesc);

                binding.replyText.setText(complaintModel.compReply);


                ((TextView) binding.statusText).setBackgroundTintList(new ColorStateList(new int[][]{
                        new int[0]}, new int[]{ViewUtils.getStatusColor(((RelativeBannerHolder) holder).owner.context, complaintModel.compStatus)}));

                break;
            case 2:
                // Ledger rows prefix balance, credit and debit amounts with the rupee string. Date
                // and particulars are copied unchanged.
                BankSelectBinding binding3 = ((LinearMemberHolder) holder).binding;
                ReportAdapter adapter2 = ((LinearMemberHolder) holder).owner;
                Context context2 = adapter2.context;
                Object obj3 = this.reportList.get(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                // The row background is tinted bgLightGreen only when debitAmount equals the exact
                // string "0.00", and bgLightRed otherwise. A debit of "0.00" is green, but "0",
                // "0.0" or " 0.00" compare unequal and turn red. A null debitAmount throws on
                // equals.
                LedgerModel ledger = (LedgerModel) obj3;

                ((TextView) binding3.balanceText).setText(context2.getString(R.string.app_rupees) + ledger.balance);

                ((TextView) binding3.creditText).setText(context2.getString(R.string.app_rupees) + ledger.creditAmount);

                ((TextView) binding3.debitText).setText(context2.getString(R.string.app_rupees) + ledger.debitAmount);

                ((TextView) binding3.trnDateText).setText(ledger.trnDate);

                ((TextView) binding3.particularsText).setText(ledger.particulars);


                ((LinearLayout) binding3.rootLayout).setBackgroundTintList(new ColorStateList(new int[][]{
                        new int[0]}, new int[]{ledger.debitAmount.equals("0.00") ?
                        context2.getColor(R.color.bgLightGreen) : context2.getColor(R.color.bgLightRed)}));

                break;
            case 3:
                // String rows use a LaunchCoroutine holder, whose PolyRing exposes the single text
                // view.
                PolyRing polyRing = ((LaunchCoroutine) holder).binding;
                // Unlike the other kinds, this item is read with the position argument instead of
                // the holder's binding adapter position.
                Object obj4 = this.reportList.get(position);
                Intrinsics.checkNotNullExpressionValue(obj4, "get(...)");
                // The cast requires the list to hold Strings for kind 3.
                String strText = (String) obj4;
                ((TextView) polyRing.textView).setText(strText);
                break;
            case 4:
                // Top-up request rows use the binding built in onCreateViewHolder case 4. Order
                // and top-up amounts get the rupee prefix, and the remaining fields are copied
                // unchanged.
                com.google.android.material.datepicker.e_2 binding5 = ((TopupListHolder) holder).binding;
                Object obj5 = this.reportList.get(holder.getBindingAdapterPosition());
                final ReportAdapter adapter3 = ((TopupListHolder) holder).owner;
                Intrinsics.checkNotNullExpressionValue(obj5, "get(...)");
                TopupReqModel listItem = (TopupReqModel) obj5;
                Context context4 = adapter3.context;

                ((TextView) binding5.b).setText(listItem.firmName);

                ((SmartTextView) binding5.d).setText(context4.getString(R.string.app_rupees) + listItem.orderAmount);

                ((SmartTextView) binding5.g).setText(context4.getString(R.string.app_rupees) + listItem.topupAmount);

                ((TextView) binding5.c).setText(listItem.memCode);

                ((SmartTextView) binding5.e).setText(listItem.ordDate);

                ((SmartTextView) binding5.h).setText(listItem.topupDate);

                ((SmartTextView) binding5.f).setText(listItem.paymentMode);

                break;
            case 5:
                // Top-up record rows show status as coloured text via setTextColor, rather than
                // the background tint other kinds use. The two amounts get the rupee prefix.
                final BillViews binding6 = ((CardViewHolder) holder).binding;

                Object obj6 = reportList.get(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj6, "get(...)");
                TopupRecModel listItem2 = (TopupRecModel) obj6;
                Context context5 = ((CardViewHolder) holder).owner.context;
                ((TextView) binding6.ordDateText).setText(listItem2.ordDate);

                ((TextView) binding6.payModeText).setText(listItem2.payMode);

                ((TextView) binding6.walletNameText).setText(listItem2.walletName);
                ((TextView) binding6.topupByText).setText(listItem2.topupBy);

                ((TextView) binding6.topupAmountText).setText(context5.getString(R.string.app_rupees) + listItem2.topupAmount);

                ((TextView) binding6.ordAmountText).setText(context5.getString(R.string.app_rupees) + listItem2.ordAmount);

                ((TextView) binding6.topupDateText).setText(listItem2.topupDate);

                ((TextView) binding6.remarksText).setText(listItem2.remarks);

                ((TextView) binding6.payerText).setText(listItem2.payer);

                ((TextView) binding6.statusText).setText(listItem2.status);
                ((TextView) binding6.statusText).setTextColor(ViewUtils.getStatusColor(context5, listItem2.status));
                break;
            default:
                // UPI report rows, bound for every viewType outside 0 to 5, including the 6 set by
                // the listener constructor.
                UpiReportBinding binding4 = ((UpiReportHolder) holder).binding;
                ReportAdapter holder2 = ((UpiReportHolder) holder).owner;
                Context context3 = holder2.context;
                Object obj7 = this.reportList.get(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(obj7, "get(...)");
                UpiReportModel upiReportModel = (UpiReportModel) obj7;
                // getLayoutPosition reflects the last completed layout, so it can differ from the
                // adapter position while updates are pending. Kind 0 tags with the position
                // argument instead.
                int upiTagPosition = holder.getLayoutPosition();

                View _layoutDet2 = binding4.detailsLayout;

                // All four labels get the same "label_" prefix and position, and all four values
                // the same "value_" prefix. The status view gets "status_".
                TextView lblOne = binding4.labelOne;
                CommonUtils.setViewTag("label_", upiTagPosition, lblOne);

                TextView valOne = binding4.valueOne;
                CommonUtils.setViewTag("value_", upiTagPosition, valOne);

                TextView lblTwo = binding4.labelTwo;
                CommonUtils.setViewTag("label_", upiTagPosition, lblTwo);

                TextView valTwo = binding4.valueTwo;
                CommonUtils.setViewTag("value_", upiTagPosition, valTwo);

                TextView lblThree = binding4.labelThree;
                CommonUtils.setViewTag("label_", upiTagPosition, lblThree);

                TextView valThree = binding4.valueThree;
                CommonUtils.setViewTag("value_", upiTagPosition, valThree);

                CommonUtils.setViewTag("label_", upiTagPosition, binding4.labelFour);

                TextView valFour = binding4.valueFour;
                CommonUtils.setViewTag("value_", upiTagPosition, valFour);

                TextView statusText2 = binding4.statusText;
                CommonUtils.setViewTag("status_", upiTagPosition, statusText2);

                // status2 is read once because it drives both the status text and its tint.
                final String status2 = upiReportModel.st;
                statusText2.setText(status2);

                valOne.setText(upiReportModel.tid);

                binding4.trnDateText.setText(upiReportModel.td);

                binding4.utrText.setText(upiReportModel.utr);

                binding4.amountText.setText(context3.getString(R.string.app_rupees) + upiReportModel.amt);

                valTwo.setText(upiReportModel.cm);

                // labelTwo and labelThree are overwritten with model values here, while labelOne
                // and labelFour keep the text set by the layout.
                lblTwo.setText(upiReportModel.cn);

                lblThree.setText(upiReportModel.rn);

                valThree.setText(upiReportModel.rm);

                valFour.setText(upiReportModel.ac);

                binding4.remarksText.setText(upiReportModel.rem);

                binding4.statusMsgText.setText(upiReportModel.stc);

                binding4.feesText.setText(context3.getString(R.string.app_rupees) + upiReportModel.fee);

                // Same role rule as kind 0: retailers never see the details block. Other roles get
                // the name text filled and the block shown explicitly, since a recycled view may
                // still be GONE.
                if (MemberSession.INSTANCE.getUserRole2() == UserRole.RETAILER) {
                    _layoutDet2.setVisibility(View.GONE); // Hide the layout
                } else {
                    binding4.rtNameText.setText(upiReportModel.rtfn);

                    _layoutDet2.setVisibility(View.VISIBLE);
                }

                // One empty state set, so getStatusColor's colour applies to the status background
                // in every state.
                statusText2.setBackgroundTintList(new ColorStateList(new int[][]{
                        new int[0]}, new int[] {ViewUtils.getStatusColor(context3, status2)}));

                // The download listener is built on each bind from this holder, its owner and the
                // current model, so it follows the row the view now shows. It passes 7 where the
                // kind 0 complaint button passes 3.
                ViewUtils.setOnClick(binding4.downloadButton,
                        new ActionDispatcher(holder, holder2, upiReportModel, 7));

                break;
        }

    }

    /**
     * Inflates and checks the layout for this adapter's viewType; the type argument is never
     * consulted. Layouts are inflated with attachToRoot false because RecyclerView adds the
     * returned view itself. Each branch records the id it is about to look up before calling
     * findChildViewById. A null result then falls out of the nested ifs, and the thrown
     * NullPointerException names exactly that id.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        switch (this.viewType) {
            case 0:
                androidx.appcompat.app.AppCompatActivity reportHost = this.context;
                View inflate2 = LayoutInflater.from(reportHost).inflate(
                        R.layout.adapter_cmn_rep_view, parent, false);

                int missingCmnId = R.id.btnComplaint;

                Button buttonComplaint = ((Button) ViewBindings.findChildViewById(inflate2, R.id.btnComplaint));
                if (buttonComplaint != null) {
                    missingCmnId = R.id.btnDownload;
                    Button buttonDownload = ((Button) ViewBindings.findChildViewById(inflate2, R.id.btnDownload));
                    if (buttonDownload != null) {
                        missingCmnId = R.id.ivOprImg;
                        ImageView ivOprImg = ((ImageView) ViewBindings.findChildViewById(inflate2, R.id.ivOprImg));
                        if (ivOprImg != null) {
                            missingCmnId = R.id.rtDetails;
                            LinearLayout rtDetails = ((LinearLayout) ViewBindings.findChildViewById(inflate2, R.id.rtDetails));
                            if (rtDetails != null) {
                                missingCmnId = R.id.trackerContainer;
                                // trackerContainer must exist like the other views, or creation
                                // throws, even though it is not among the binding arguments.
                                LinearLayout trackerContainer = ((LinearLayout) ViewBindings.findChildViewById(inflate2, R.id.trackerContainer));
                                if (trackerContainer != null) {
                                    missingCmnId = R.id.tvAmount;
                                    SmartTextView tvAmount = ((SmartTextView) ViewBindings.findChildViewById(inflate2, R.id.tvAmount));
                                    if (tvAmount != null) {
                                        missingCmnId = R.id.tvDate;
                                        SmartTextView tvDate = ((SmartTextView) ViewBindings.findChildViewById(inflate2, R.id.tvDate));
                                        if (tvDate != null) {
                                            missingCmnId = R.id.tvDiscount;
                                            SmartTextView tvDiscount = ((SmartTextView) ViewBindings.findChildViewById(inflate2, R.id.tvDiscount));
                                            if (tvDiscount != null) {
                                                missingCmnId = R.id.tvMob;
                                                TextView tvMob = ((TextView) ViewBindings.findChildViewById(inflate2, R.id.tvMob));
                                                if (tvMob != null) {
                                                    missingCmnId = R.id.tvOprID;
                                                    SmartTextView tvOprID = ((SmartTextView) ViewBindings.findChildViewById(inflate2, R.id.tvOprID));
                                                    if (tvOprID != null) {
                                                        missingCmnId = R.id.tvRtCode;
                                                        TextView tvRtCode = ((TextView) ViewBindings.findChildViewById(inflate2, R.id.tvRtCode));
                                                        if (tvRtCode != null) {
                                                            missingCmnId = R.id.tvRtName;
                                                            TextView tvRtName = ((TextView) ViewBindings.findChildViewById(inflate2, R.id.tvRtName));
                                                            if (tvRtName != null) {
                                                                missingCmnId = R.id.tvSerName;
                                                                TextView tvSerName = ((TextView) ViewBindings.findChildViewById(inflate2, R.id.tvSerName));
                                                                if (tvSerName != null) {
                                                                    missingCmnId = R.id.tvStatus;
                                                                    TextView tvStatus = ((TextView) ViewBindings.findChildViewById(inflate2, R.id.tvStatus));
                                                                    if (tvStatus != null) {
                                                                        missingCmnId = R.id.tvStsMsg;
                                                                        TextView tvStsMsg = ((TextView) ViewBindings.findChildViewById(inflate2, R.id.tvStsMsg));
                                                                        if (tvStsMsg != null) {
                                                                            missingCmnId = R.id.tvTrnNo;
                                                                            SmartTextView tvTrnNo = ((SmartTextView) ViewBindings.findChildViewById(inflate2, R.id.tvTrnNo));
                                                                            if (tvTrnNo != null) {
                                                                                // Reached only when all sixteen lookups succeed. The
                                                                                // root is cast to RelativeLayout here, so the
                                                                                // layout's root must be one. Arguments are
                                                                                // positional and must stay in the order
                                                                                // RelativeMemberBinding expects.
                                                                                return new RelativeItemHolder(this,

                                                                                        new RelativeMemberBinding((RelativeLayout) inflate2, buttonComplaint, buttonDownload, ivOprImg, rtDetails, tvAmount, tvDate, tvDiscount, tvMob, tvOprID, tvRtCode, tvRtName, tvSerName, tvStatus, tvStsMsg, tvTrnNo)
                                                                                );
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

                // Only reached after a failed lookup, since the success path returns.
                // getResourceName turns the recorded id into package:type/entry form. A layout
                // missing tvDate, for example, throws "Missing required view with ID: " followed
                // by the package, ":id/tvDate".
                String resName = inflate2.getResources().getResourceName(missingCmnId);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));

            case 1:
                androidx.appcompat.app.AppCompatActivity context1 = this.context;
                View inflate = LayoutInflater.from(context1)
                        .inflate(R.layout.adapter_complaint_staus, parent, false);

                // Six views are looked up. The binding receives the root, five of them and the
                // value 5, but tvReply must still be present or creation throws.
                int missingComplaintId = R.id.tvComType;
                TextView tvComType = ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvComType));
                if (tvComType != null) {
                    missingComplaintId = R.id.tvCompID;
                    TextView tvCompId = ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvCompID));
                    if (tvCompId != null) {
                        missingComplaintId = R.id.tvDate;
                        SmartTextView tvDate2 = ((SmartTextView) ViewBindings.findChildViewById(inflate, R.id.tvDate));
                        if (tvDate2 != null) {
                            missingComplaintId = R.id.tvDescription;
                            SmartTextView tvDescription = ((SmartTextView) ViewBindings.findChildViewById(inflate, R.id.tvDescription));
                            if (tvDescription != null) {
                                missingComplaintId = R.id.tvReply;
                                TextView tvReply = ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvReply));
                                if (tvReply != null) {
                                    missingComplaintId = R.id.tvStatus;
                                    TextView tvStatus2 = ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvStatus));
                                    if (tvStatus2 != null) {
                                        return new RelativeBannerHolder(this,new RelativeBannerBinding((RelativeLayout) inflate, tvComType, tvCompId, tvDate2, tvDescription, tvStatus2, 5)
                                        );
                                    }
                                }
                            }
                        }
                    }
                }

                String resName1 = inflate.getResources().getResourceName(missingComplaintId);
                throw new NullPointerException("Missing required view with ID: ".concat(resName1));

            case 2:
                androidx.appcompat.app.AppCompatActivity context2 = this.context;
                View baseView = LayoutInflater.from(context2).inflate(
                        R.layout.adapter_ledger, parent, false);

                // Cast before any lookup, so a root that is not a LinearLayout fails with
                // ClassCastException before the missing-view checks run. The same root is passed
                // as the first two binding arguments.
                LinearLayout rootLayout = (LinearLayout) baseView;

                int missingLedgerId = R.id.tvBalance;
                TextView tvBalance = ((TextView) ViewBindings.findChildViewById(baseView, R.id.tvBalance));
                if (tvBalance != null) {
                    missingLedgerId = R.id.tvCredit;
                    TextView tvCredit = ((TextView) ViewBindings.findChildViewById(baseView, R.id.tvCredit));
                    if (tvCredit != null) {
                        missingLedgerId = R.id.tvDate;
                        TextView tvDate3 = ((TextView) ViewBindings.findChildViewById(baseView, R.id.tvDate));
                        if (tvDate3 != null) {
                            missingLedgerId = R.id.tvDebit;
                            TextView tvDebit = ((TextView) ViewBindings.findChildViewById(baseView, R.id.tvDebit));
                            if (tvDebit != null) {
                                missingLedgerId = R.id.tvParticulars;
                                TextView tvParticulars = ((TextView) ViewBindings.findChildViewById(baseView, R.id.tvParticulars));
                                if (tvParticulars != null) {
                                    return new LinearMemberHolder(this, new BankSelectBinding(rootLayout, rootLayout, tvBalance, tvCredit, tvDate3, tvDebit, tvParticulars));


                                }
                            }
                        }
                    }
                }

                String resName2 = baseView.getResources().getResourceName(missingLedgerId);
                throw new NullPointerException("Missing required view with ID: ".concat(resName2));

            case 3:
                androidx.appcompat.app.AppCompatActivity context3 = this.context;
                View rootView = LayoutInflater.from(context3).inflate(R.layout.adapter_string_view, parent, false);

                // Cast before the lookup, as in kind 2, so the layout root must be a LinearLayout.
                LinearLayout rootLayout2 = (LinearLayout) rootView;

                int missingStringId = R.id.txtString;
                TextView txtString = ((TextView) ViewBindings.findChildViewById(rootView, R.id.txtString));
                if (txtString != null) {
                    // Unlike the other holders, this one gets no adapter reference; its bind
                    // branch reads only the text view.
                    return new LaunchCoroutine(new PolyRing(19, rootLayout2, txtString));
                }

                String resourceName2 = rootView.getResources().getResourceName(missingStringId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            case 4:
                androidx.appcompat.app.AppCompatActivity context4 = this.context;
                View acContainer = LayoutInflater.from(context4).inflate(
                        R.layout.adapter_topup_list, parent, false);

                int missingTopupListId = R.id.tvFirmName;
                TextView tvFirmName = ((TextView) ViewBindings.findChildViewById(acContainer, R.id.tvFirmName));
                if (tvFirmName != null) {
                    missingTopupListId = R.id.tvMemCode;
                    TextView tvMemCode = ((TextView) ViewBindings.findChildViewById(acContainer, R.id.tvMemCode));
                    if (tvMemCode != null) {
                        missingTopupListId = R.id.tvOrdAmt;
                        SmartTextView tvOrdAmt = ((SmartTextView) ViewBindings.findChildViewById(acContainer, R.id.tvOrdAmt));
                        if (tvOrdAmt != null) {
                            missingTopupListId = R.id.tvOrdDate;
                            SmartTextView tvOrdDate = ((SmartTextView) ViewBindings.findChildViewById(acContainer, R.id.tvOrdDate));
                            if (tvOrdDate != null) {
                                missingTopupListId = R.id.tvPaymentMode;
                                SmartTextView tvPaymentMode = ((SmartTextView) ViewBindings.findChildViewById(acContainer, R.id.tvPaymentMode));
                                if (tvPaymentMode != null) {
                                    missingTopupListId = R.id.tvTopupAmt;
                                    SmartTextView tvTopupAmt = ((SmartTextView) ViewBindings.findChildViewById(acContainer, R.id.tvTopupAmt));
                                    if (tvTopupAmt != null) {
                                        missingTopupListId = R.id.tvTopupDate;
                                        SmartTextView tvTopupDate = ((SmartTextView) ViewBindings.findChildViewById(acContainer, R.id.tvTopupDate));
                                        if (tvTopupDate != null) {
                                            // Built from the root, cast to RelativeLayout, and the
                                            // seven views found above, passed in lookup order.
                                            return new TopupListHolder(this, new com.google.android.material.datepicker.e_2((RelativeLayout) acContainer,
                                                    tvFirmName,
                                                    tvMemCode, tvOrdAmt, tvOrdDate,
                                                    tvPaymentMode, tvTopupAmt, tvTopupDate));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                String resName3 = acContainer.getResources().getResourceName(missingTopupListId);
                throw new NullPointerException("Missing required view with ID: ".concat(resName3));

            case 5:
                androidx.appcompat.app.AppCompatActivity context5 = this.context;
                View parentView = LayoutInflater.from(context5).inflate(R.layout.adapter_topup_rec, parent, false);

                // Cast before any lookup, so the top-up record layout must have a CardView root.
                CardView root = (CardView) parentView;

                int missingTopupRecId = R.id.tvOrdAmount;
                TextView tvOrdAmount = ((TextView) ViewBindings.findChildViewById(parentView, R.id.tvOrdAmount));
                if (tvOrdAmount != null) {
                    missingTopupRecId = R.id.tvOrdDate;
                    TextView tvOrdDate2 = ((TextView) ViewBindings.findChildViewById(parentView, R.id.tvOrdDate));
                    if (tvOrdDate2 != null) {
                        missingTopupRecId = R.id.tvPayMode;
                        TextView tvPayMode = ((TextView) ViewBindings.findChildViewById(parentView, R.id.tvPayMode));
                        if (tvPayMode != null) {
                            missingTopupRecId = R.id.tvPayer;
                            TextView tvPayer = ((TextView) ViewBindings.findChildViewById(parentView, R.id.tvPayer));
                            if (tvPayer != null) {
                                missingTopupRecId = R.id.tvRemarks;
                                TextView tvRemarks = ((TextView) ViewBindings.findChildViewById(parentView, R.id.tvRemarks));
                                if (tvRemarks != null) {
                                    missingTopupRecId = R.id.tvStatus;
                                    TextView tvStatus3 = ((TextView) ViewBindings.findChildViewById(parentView, R.id.tvStatus));
                                    if (tvStatus3 != null) {
                                        missingTopupRecId = R.id.tvTopupAmount;
                                        TextView tvTopupAmount = ((TextView) ViewBindings.findChildViewById(parentView, R.id.tvTopupAmount));
                                        if (tvTopupAmount != null) {
                                            missingTopupRecId = R.id.tvTopupBy;
                                            TextView tvTopupBy = ((TextView) ViewBindings.findChildViewById(parentView, R.id.tvTopupBy));
                                            if (tvTopupBy != null) {
                                                missingTopupRecId = R.id.tvTopupDate;
                                                TextView tvTopupDate2 = ((TextView) ViewBindings.findChildViewById(parentView, R.id.tvTopupDate));
                                                if (tvTopupDate2 != null) {
                                                    missingTopupRecId = R.id.tvWalletName;
                                                    TextView tvWalletName = ((TextView) ViewBindings.findChildViewById(parentView, R.id.tvWalletName));
                                                    if (tvWalletName != null) {
                                                        // viewAccentStrip must exist or creation throws,
                                                        // although BillViews is given only the root and the
                                                        // ten text views.
                                                        missingTopupRecId = R.id.viewAccentStrip;
                                                        View viewAccentStrip = ViewBindings.findChildViewById(parentView, R.id.viewAccentStrip);
                                                        if (viewAccentStrip != null) {
                                                            return new CardViewHolder(this, new BillViews(root,

                                                                    tvOrdAmount, tvOrdDate2, tvPayMode,
                                                                    tvPayer, tvRemarks, tvStatus3, tvTopupAmount,
                                                                    tvTopupBy, tvTopupDate2, tvWalletName));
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

                String resName5 = parentView.getResources().getResourceName(missingTopupRecId);
                throw new NullPointerException("Missing required view with ID: ".concat(resName5));
        }

        // Reached for every viewType outside 0 to 5, because each case above either returns a
        // holder or throws.
        androidx.appcompat.app.AppCompatActivity context6 = this.context;
        View baseView = LayoutInflater.from(context6).inflate(
                R.layout.adapter_upi_report, parent, false
        );

        int missingUpiId = R.id.btnDownload;
        Button btnDownload = ((Button) ViewBindings.findChildViewById(baseView, R.id.btnDownload));
        if (btnDownload != null) {
            // ivCopyAccount is checked like the others and its absence throws, but it is not among
            // the eighteen views given to UpiReportBinding.
            missingUpiId = R.id.ivCopyAccount;
            ImageView ivCopyAccount = ((ImageView) ViewBindings.findChildViewById(baseView, R.id.ivCopyAccount));
            if (ivCopyAccount != null) {
                missingUpiId = R.id.rtDetails;
                LinearLayout rtDetails = ((LinearLayout) ViewBindings.findChildViewById(baseView, R.id.rtDetails));
                if (rtDetails != null) {
                    missingUpiId = R.id.tvAccountNumber;
                    TextView tvAccountNumber = ((TextView) ViewBindings.findChildViewById(baseView, R.id.tvAccountNumber));
                    if (tvAccountNumber != null) {
                        missingUpiId = R.id.tvAmount;
                        SmartTextView tvAmount = ((SmartTextView) ViewBindings.findChildViewById(baseView, R.id.tvAmount));
                        if (tvAmount != null) {
                            missingUpiId = R.id.tvBeneNo;
                            TextView tvBeneNo = ((TextView) ViewBindings.findChildViewById(baseView, R.id.tvBeneNo));
                            if (tvBeneNo != null) {
                                missingUpiId = R.id.tvBeneficiaryName;
                                TextView tvBeneficiaryName = ((TextView) ViewBindings.findChildViewById(baseView, R.id.tvBeneficiaryName));
                                if (tvBeneficiaryName != null) {
                                    missingUpiId = R.id.tvFees;
                                    SmartTextView tvFees = ((SmartTextView) ViewBindings.findChildViewById(baseView, R.id.tvFees));
                                    if (tvFees != null) {
                                        missingUpiId = R.id.tvLblAcNo;
                                        TextView tvLblAcNo = ((TextView) ViewBindings.findChildViewById(baseView, R.id.tvLblAcNo));
                                        if (tvLblAcNo != null) {
                                            missingUpiId = R.id.tvRemarks;
                                            SmartTextView tvRemarks2 = ((SmartTextView) ViewBindings.findChildViewById(baseView, R.id.tvRemarks));
                                            if (tvRemarks2 != null) {
                                                missingUpiId = R.id.tvRtName;
                                                TextView tvRtName = ((TextView) ViewBindings.findChildViewById(baseView, R.id.tvRtName));
                                                if (tvRtName != null) {
                                                    missingUpiId = R.id.tvSenderMob;
                                                    TextView tvSenderMob = ((TextView) ViewBindings.findChildViewById(baseView, R.id.tvSenderMob));
                                                    if (tvSenderMob != null) {
                                                        missingUpiId = R.id.tvSenderName;
                                                        TextView tvSenderName = ((TextView) ViewBindings.findChildViewById(baseView, R.id.tvSenderName));
                                                        if (tvSenderName != null) {
                                                            missingUpiId = R.id.tvStatus;
                                                            TextView tvStatus4 = ((TextView) ViewBindings.findChildViewById(baseView, R.id.tvStatus));
                                                            if (tvStatus4 != null) {
                                                                missingUpiId = R.id.tvStatusMsg;
                                                                SmartTextView tvStatusMsg = ((SmartTextView) ViewBindings.findChildViewById(baseView, R.id.tvStatusMsg));
                                                                if (tvStatusMsg != null) {
                                                                    missingUpiId = R.id.tvTrnDate;
                                                                    SmartTextView tvTrnDate = ((SmartTextView) ViewBindings.findChildViewById(baseView, R.id.tvTrnDate));
                                                                    if (tvTrnDate != null) {
                                                                        missingUpiId = R.id.tvTrnID;
                                                                        TextView tvTrnId = ((TextView) ViewBindings.findChildViewById(baseView, R.id.tvTrnID));
                                                                        if (tvTrnId != null) {
                                                                            missingUpiId = R.id.tvTrnNoLbl;
                                                                            TextView tvTrnNoLbl = ((TextView) ViewBindings.findChildViewById(baseView, R.id.tvTrnNoLbl));
                                                                            if (tvTrnNoLbl != null) {
                                                                                missingUpiId = R.id.tvUTR;
                                                                                SmartTextView tvUtr = ((SmartTextView) ViewBindings.findChildViewById(baseView, R.id.tvUTR));
                                                                                if (tvUtr != null) {
                                                                                    // Reached only after all nineteen lookups succeed.
                                                                                    // The root is cast to CardView at this point, so a
                                                                                    // different root type fails here with
                                                                                    // ClassCastException.
                                                                                    return new UpiReportHolder(this, new UpiReportBinding((CardView) baseView,
                                                                                            btnDownload,
                                                                                            rtDetails, tvAccountNumber, tvAmount, tvBeneNo, tvBeneficiaryName,
                                                                                            tvFees, tvLblAcNo, tvRemarks2, tvRtName, tvSenderMob, tvSenderName,
                                                                                            tvStatus4, tvStatusMsg, tvTrnDate, tvTrnId, tvTrnNoLbl, tvUtr));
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

        // Same failure path as the cases above: the message names the last id stored in
        // missingUpiId.
        String resName6 = baseView.getResources().getResourceName(missingUpiId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName6));
    }

    /**
     * Every kind returns the current size of reportList, read on each call. An empty list yields
     * zero rows, so neither create nor bind runs.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.reportList.size();
            case 1:
                return this.reportList.size();
            case 2:
                return this.reportList.size();
            case 3:
                return this.reportList.size();
            case 4:
                return this.reportList.size();
            case 5:
                return this.reportList.size();
            default:
                return this.reportList.size();
        }
    }
}
