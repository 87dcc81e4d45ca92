/*
 * Contract for receiving a chosen date already formatted as a String.
 */
package app.report;

public interface DateSelectionListener {
    void onDateSelected(String date);
}
