package app.receipt

/**
 * Builds a [ReceiptConfig] from the names a receipt screen gives its parts; [items] may be any
 * list.
 */
fun ReceiptConfig(
    appName: String,
    title: String,
    number: String,
    status: String,
    footer: String,
    items: List<ReceiptItem>,
    totalLabel: String,
    totalValue: String,
    primaryColor: Int,
    accentColor: Int
): ReceiptConfig =
    ReceiptConfig(appName, title, number, status, footer, ArrayList(items), totalLabel, totalValue, primaryColor, accentColor)
