package app.report;

import app.model2.MemberModel;
import binding.FilterBinding;
import com.galvilix.customViews.CommonSpinnerView;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the owner's member spinner from a list emitted by a flow. Both variants currently behave
 * the same.
 */
public final class SpinnerCollector implements FlowCollector {
    public final int variant;
    public final FilterReportDialog owner;

    public SpinnerCollector(FilterReportDialog dialog, int i) {
        this.variant = i;
        this.owner = dialog;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {

            case 0: {

                // The emitted value must be a List of MemberModel. Anything else throws
                // ClassCastException.
                Iterable iterable = (List) obj;

                ArrayList arrayList = new ArrayList();
                for (Object o : iterable) {
                    arrayList.add((MemberModel) o);
                }

                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                for (Object o2 : arrayList) {
                    MemberModel memberModel = (MemberModel) o2;
                    // The label is "displayName (detail)". For example, "Main" and "01" give "Main
                    // (01)".
                    arrayList2.add(memberModel.memberName + " (" + memberModel.memberCode + ')');
                }

                // The values stay parallel to the labels: index i in both lists refers to the same
                // member. Keep the two loops in the same order.
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                for (Object o3 : arrayList) {
                    arrayList3.add(((MemberModel) o3).memberCode);
                }

                FilterReportDialog dialog = owner;

                FilterBinding binding = dialog.getBinding();
                // Throws if the dialog's binding is null when a list arrives.
                Intrinsics.checkNotNull(binding);
                // The old selection is cleared before the options are replaced, so it is not kept
                // against a list it may no longer match.
                binding.memberSpinner.clearSelection();

                FilterBinding binding2 = dialog.getBinding();
                Intrinsics.checkNotNull(binding2);

                CommonSpinnerView.setOptionsWithDefaults(
                        binding2.memberSpinner,
                        new ArrayList(arrayList2),
                        new ArrayList(arrayList3),
                        4
                );

                // Returning Unit.INSTANCE ends emit without suspending.
                return Unit.INSTANCE;
            }

            default: {

                // Same as case 0: member list in, member spinner options out.
                Iterable iterable = (List) obj;

                ArrayList arrayList = new ArrayList();
                for (Object o : iterable) {
                    arrayList.add((MemberModel) o);
                }

                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                for (Object o2 : arrayList) {
                    MemberModel memberModel = (MemberModel) o2;
                    arrayList2.add(memberModel.memberName + " (" + memberModel.memberCode + ')');
                }

                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                for (Object o3 : arrayList) {
                    arrayList3.add(((MemberModel) o3).memberCode);
                }

                FilterReportDialog dialog = owner;

                FilterBinding binding = dialog.getBinding();
                Intrinsics.checkNotNull(binding);
                binding.memberSpinner.clearSelection();

                FilterBinding binding2 = dialog.getBinding();
                Intrinsics.checkNotNull(binding2);

                CommonSpinnerView.setOptionsWithDefaults(
                        binding2.memberSpinner,
                        new ArrayList(arrayList2),
                        new ArrayList(arrayList3),
                        4
                );

                return Unit.INSTANCE;
            }
        }
    }
}
