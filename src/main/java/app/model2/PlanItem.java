package app.model2;

/**
 * One recharge plan of the plan sheet: the price, its description and validity, when the plan list
 * was last updated (epoch milliseconds as text), an optional tag shown over the row, and whether
 * the operator marks it popular (1) or not (0).
 */
public final class PlanItem {
    public final String amount;
    public final String desc;
    public final String validity;
    public final String lastUpdate;
    public final String specialTag;
    public final int popular;

    public PlanItem(String amount, String desc, String validity, String lastUpdate, String specialTag, int popular) {
        this.amount = amount;
        this.desc = desc;
        this.validity = validity;
        this.lastUpdate = lastUpdate;
        this.specialTag = specialTag;
        this.popular = popular;
    }
}
