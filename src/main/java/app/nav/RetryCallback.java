/*
 * Kinds 0, 1 and 2 each request the transaction report for the current day, with the start and end
 * dates both taken from getCurrentDate. Any other kind closes the sheet.
 */
package app.nav;

/** Callbacks that reload the report or retry on the collect sheet. */
public final class RetryCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * The sheet that every kind acts on.
     */
    public final UpiCollectSheet presenter;

    public RetryCallback(UpiCollectSheet presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                UpiCollectSheet s = presenter;
                // The same date is used for the start and the end, so the report covers only the
                // current day.
                UpiCollectSheet.requestTransactionReport(s, s.getCurrentDate(), s.getCurrentDate());
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                UpiCollectSheet s = presenter;
                UpiCollectSheet.requestTransactionReport(s, s.getCurrentDate(), s.getCurrentDate());
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                UpiCollectSheet s = presenter;
                UpiCollectSheet.requestTransactionReport(s, s.getCurrentDate(), s.getCurrentDate());
                return kotlin.Unit.INSTANCE;
            }
            default: {
                UpiCollectSheet s = presenter;
                s.closeSheet();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
