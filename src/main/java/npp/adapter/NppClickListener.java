package npp.adapter;

import app.adapter.ReportListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import remittance.model.BeneficiaryModel;

/**
 * Click on an action of an NPP beneficiary row. The adapter's payload (the list's dispatcher) gets
 * (verify, delete, transfer, row): action 0 asks to verify the beneficiary, 1 to delete it, 2 opens
 * the transfer.
 */
public final class NppClickListener implements Function1<Object, Unit> {
    public final ReportListAdapter owner;
    public final BeneficiaryModel beneficiary;
    public final int action;

    public NppClickListener(ReportListAdapter owner, BeneficiaryModel beneficiary, int action) {
        this.owner = owner;
        this.beneficiary = beneficiary;
        this.action = action;
    }

    @Override
    public Unit invoke(Object view) {
        Function4 dispatcher = (Function4) owner.payload;
        dispatcher.invoke(action == 0, action == 1, action == 2, beneficiary);
        return Unit.INSTANCE;
    }
}
