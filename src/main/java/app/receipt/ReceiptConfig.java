/*
 * Holds the data for one receipt: app name, title, number, status, footer, a list of ReceiptItem
 * rows, a total label and value, and two colour ints. The constructor stores each value twice,
 * once under the primary names and once under a second set of names. equals, hashCode and toString
 * use only the ten primary fields. The second set always holds the same values, so using only the
 * primary fields loses nothing. The shorter constructor fills in the total label and primary
 * colour and then delegates to the full one.
 */
package app.receipt;

import app.common.CommonUtils;

import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import text.StringBuilderUtil;

import launcher.ActivityLauncher;

public final class ReceiptConfig {
    public final String appName;
    public final ArrayList<ReceiptItem> fields;
    public final String footerText;
    public final String receiptNumber;
    public final String receiptTitle;
    public final String statusText;
    public final String totalLabel;
    public final String totalValue;
    public final int primaryColor;
    public final int accentColor;

    /** The same values under the names the receipt renderer reads them by. */
    public final String title;
    public final String subtitle;
    public final String trn;
    public final String dateText;
    public final String footer;
    public final ArrayList<ReceiptItem> items;
    public final String secondaryLabel;
    public final String secondaryValue;
    public final int headerColor;
    public final int stampColor;

    /**
     * Only appName, receiptNumber, statusText, footerText and totalValue are null-checked;
     * receiptTitle, totalLabel and fields may arrive null. The list is stored by reference, so
     * fields and items are the same object, and later edits to the caller's list show through
     * both.
     */
    public ReceiptConfig(String appName, String receiptTitle, String receiptNumber, String statusText, String footerText, ArrayList<ReceiptItem> fields, String totalLabel, String totalValue, int primaryColor, int accentColor) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(receiptNumber, "receiptNumber");
        Intrinsics.checkNotNullParameter(statusText, "statusText");
        Intrinsics.checkNotNullParameter(footerText, "footerText");
        Intrinsics.checkNotNullParameter(totalValue, "totalValue");
        this.appName = appName;
        this.receiptTitle = receiptTitle;
        this.receiptNumber = receiptNumber;
        this.statusText = statusText;
        this.footerText = footerText;
        this.fields = fields;
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
        this.primaryColor = primaryColor;
        this.accentColor = accentColor;
        // The second set is filled in this mapping: appName to title, receiptTitle to subtitle,
        // receiptNumber to trn, statusText to dateText, footerText to footer, fields to items, the
        // total pair to secondaryLabel and secondaryValue, primaryColor to headerColor and
        // accentColor to stampColor.
        this.title = appName;
        this.subtitle = receiptTitle;
        this.trn = receiptNumber;
        this.dateText = statusText;
        this.footer = footerText;
        this.items = fields;
        this.secondaryLabel = totalLabel;
        this.secondaryValue = totalValue;
        this.headerColor = primaryColor;
        this.stampColor = accentColor;
    }

    /**
     * Strings and the list are compared with Kotlin's null-safe areEqual, so two null titles count
     * as equal. The list compares element by element through ReceiptItem.equals. Colours are
     * compared as ints.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReceiptConfig)) {
            return false;
        }
        ReceiptConfig receiptConfig = (ReceiptConfig) other;
        if (Intrinsics.areEqual(this.appName, receiptConfig.appName) && Intrinsics.areEqual(this.receiptTitle, receiptConfig.receiptTitle) && Intrinsics.areEqual(this.receiptNumber, receiptConfig.receiptNumber) && Intrinsics.areEqual(this.statusText, receiptConfig.statusText) && Intrinsics.areEqual(this.footerText, receiptConfig.footerText) && Intrinsics.areEqual(this.fields, receiptConfig.fields) && Intrinsics.areEqual(this.totalLabel, receiptConfig.totalLabel) && Intrinsics.areEqual(this.totalValue, receiptConfig.totalValue) && this.primaryColor == receiptConfig.primaryColor && this.accentColor == receiptConfig.accentColor) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Seeds the chain with appName's hash times 31 and folds in each string in constructor
        // order, then the list's hash, the total pair and primaryColor, and finally adds
        // accentColor's hash. fields.hashCode() is called directly, so a config built with a null
        // list throws NullPointerException here.
        return Integer.hashCode(this.accentColor) + ActivityLauncher.mixHash(this.primaryColor, CommonUtils.hashCombine(CommonUtils.hashCombine((this.fields.hashCode() + CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(this.appName.hashCode() * 31, 31, this.receiptTitle), 31, this.receiptNumber), 31, this.statusText), 31, this.footerText)) * 31, 31, this.totalLabel), 31, this.totalValue), 31);
    }

    /**
     * Produces text of the form "ReceiptConfig(appName=..., receiptTitle=..., ...,
     * accentColor=...)" with the ten primary fields in constructor order and colours printed as
     * signed decimal ints.
     */
    public final String toString() {
        StringBuilder builder = StringBuilderUtil.newBuilder("ReceiptConfig(appName=", this.appName, ", receiptTitle=", this.receiptTitle, ", receiptNumber=");
        CommonUtils.appendAll(builder, this.receiptNumber, ", statusText=", this.statusText, ", footerText=");
        builder.append(this.footerText);
        builder.append(", fields=");
        builder.append(this.fields);
        builder.append(", totalLabel=");
        CommonUtils.appendAll(builder, this.totalLabel, ", totalValue=", this.totalValue, ", primaryColor=");
        builder.append(this.primaryColor);
        builder.append(", accentColor=");
        builder.append(this.accentColor);
        builder.append(")");
        return builder.toString();
    }

    // Uses the "Amount" total label and the default primary color.
    public ReceiptConfig(String appName, String receiptTitle, String receiptNumber, String statusText, String footerText, ArrayList<ReceiptItem> fields, String totalValue, int accentColor) {
        // Color.parseColor reads "#0045CF" as an RRGGBB value with full alpha, giving the int
        // 0xFF0045CF, which is negative when printed by toString.
        this(appName, receiptTitle, receiptNumber, statusText, footerText, fields, "Amount", totalValue, Color.parseColor("#0045CF"), accentColor);
    }
}
