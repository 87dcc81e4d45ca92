package app.model2;

/**
 * A downline member, stored in the MemberModel table and filled from the member list reply
 * (FIRMNAME, MEMBERNAME, MOBILENO, COMMISSION, BALANCE, MEMBERID, MEMBERCODE, DMRBAL). The text
 * columns are NOT NULL, so they start empty; id stays null until Room assigns it.
 */
public final class MemberModel {
    public Integer id;
    public String firmName = "";
    public String memberName = "";
    public String mobileNo = "";
    public String commission = "";
    public String balance = "";
    public String memberID = "";
    public String memberCode = "";
    public String dmrBal = "";
}
