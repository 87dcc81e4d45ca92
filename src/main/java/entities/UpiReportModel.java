package entities;

/**
 * One row of the DMR-UPI transaction report (DMRCMN_UPITransactionReport), under the reply's own
 * keys: TID, TD (date), CN/CM (sender name and mobile), RN/RM (receiver name and mobile), BN/AC
 * (bank and UPI id or account), AMT, UTR, FEE, CH (charge), ST/STC (status text and code), REM,
 * RNO (reference) and RTFN.
 */
public final class UpiReportModel {
    public String tid = "";
    public String td = "";
    public String cn = "";
    public String cm = "";
    public String rn = "";
    public String rm = "";
    public String bn = "";
    public String ac = "";
    public String amt = "";
    public String utr = "";
    public String fee = "";
    public String ch = "";
    public String st = "";
    public String stc = "";
    public String rem = "";
    public String rno = "";
    public String rtfn = "";
}
