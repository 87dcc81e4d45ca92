package npp.adapter;

import app.adapter.ReportListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import remittance.model.BeneficiaryModel;

/**
 * Click on a row of the NPP beneficiary search list (kind 0): the picked row goes to the callback
 * that the adapter holds as its host.
 */
public final class NppActionListener implements Function1<Object, Unit> {
    public final int kind;
    public final ReportListAdapter owner;
    public final BeneficiaryModel beneficiary;

    public NppActionListener(int kind, ReportListAdapter owner, BeneficiaryModel beneficiary) {
        this.kind = kind;
        this.owner = owner;
        this.beneficiary = beneficiary;
    }

    @Override
    public Unit invoke(Object view) {
        Function1 callback = (Function1) owner.host;
        callback.invoke(beneficiary);
        return Unit.INSTANCE;
    }
}
