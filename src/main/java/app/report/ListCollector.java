package app.report;

import app.model2.OperatorModel;
import app.model2.SortedOption;
import binding.FilterBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Variant 0 fills the status spinner from OperatorModel items. Any other variant fills the type
 * spinner from SortedOption items.
 */
public final class ListCollector implements FlowCollector {

    public final int variant;
    public final FilterReportDialog owner;
    public final FilterBinding binding;

    public ListCollector(FilterReportDialog filterReportDialog, FilterBinding filterBinding, int i) {
        this.variant = i;
        this.owner = filterReportDialog;
        this.binding = filterBinding;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {

        switch (this.variant) {

            case 0: {
                Iterable iterable = (List) obj;

                FilterReportDialog filterReportDialog = this.owner;

                ArrayList statusList = filterReportDialog.statusList;
                ArrayList arrayList = filterReportDialog.statusList;

                // The owner's list is cleared and then refilled, so it mirrors only the latest
                // emission. statusList and arrayList are the same list.
                statusList.clear();

                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add((OperatorModel) it.next());
                }

                // labels
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    String str = ((OperatorModel) it2.next()).serviceName;
                    // Every OperatorModel must carry a non-null label and value, or this throws
                    // NullPointerException.
                    Intrinsics.checkNotNull(str);
                    arrayList2.add(str);
                }

                // values
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it3 = arrayList.iterator();
                while (it3.hasNext()) {
                    String str2 = ((OperatorModel) it3.next()).serviceID;
                    Intrinsics.checkNotNull(str2);
                    arrayList3.add(str2);
                }

                // Labels and values are passed as parallel lists, with "All" as the default entry.
                this.binding.operatorSpinner.setOptions(
                        new ArrayList(arrayList2),
                        new ArrayList(arrayList3),
                        "All"
                );

                return Unit.INSTANCE;
            }

            default: {
                Iterable iterable2 = (List) obj;

                FilterReportDialog filterReportDialog = this.owner;

                ArrayList typeList = filterReportDialog.typeList;
                ArrayList arrayList = filterReportDialog.typeList;

                // typeList and arrayList are the same list. It is cleared so that only the newest
                // options remain.
                typeList.clear();

                Iterator it = iterable2.iterator();
                while (it.hasNext()) {
                    arrayList.add((SortedOption) it.next());
                }

                // labels
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    // Unlike the status branch, null labels and values are passed through without
                    // a check.
                    arrayList2.add(((SortedOption) it2.next()).secondaryText);
                }

                // values
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it3 = arrayList.iterator();
                while (it3.hasNext()) {
                    arrayList3.add(((SortedOption) it3.next()).displayText);
                }

                this.binding.typeSpinner.setOptions(
                        new ArrayList(arrayList2),
                        new ArrayList(arrayList3),
                        "All"
                );

                return Unit.INSTANCE;
            }
        }
    }
}
