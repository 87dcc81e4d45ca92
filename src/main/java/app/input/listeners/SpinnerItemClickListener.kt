/*
 * Handles a tap on an item in the filtered list that a CommonSpinnerView shows in a dialog. It
 * records the chosen text, that text's position in the full item list and its value, and updates
 * the spinner's label and error state. It then calls the spinner's listener, dismisses the dialog
 * and moves focus to the configured next field, opening it where that field type allows.
 */
package app.input.listeners

import android.app.Dialog
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Spinner
import com.galvilix.R
import com.galvilix.customViews.CommonSpinnerView
import com.galvilix.customViews.SmartInputField

class SpinnerItemClickListener(
    val spinner: CommonSpinnerView,
    val dialog: Dialog
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes filteredItems, not items, so the next line looks up the full-list
        // position by text. For example, filtered ["B"] at 0 with items ["A","B"] gives
        // selectedPosition 1; with duplicate texts, indexOf picks the first.
        spinner.selectedItem = spinner.filteredItems[position] as String
        spinner.selectedPosition = spinner.items.indexOf(spinner.selectedItem)
        // With no ids the value is the item text itself; otherwise ids is read at the full-list
        // position, so ids must line up one-to-one with items.
        spinner.selectedValue = if (spinner.ids.isEmpty()) spinner.selectedItem else spinner.ids[spinner.selectedPosition] as String

        spinner.selectedText.text = spinner.selectedItem
        spinner.selectedText.setTextColor(spinner.context.getColor(R.color.black))
        spinner.animateScale()
        spinner.onItemSelectedListener?.invoke(spinner.selectedItem, spinner.selectedValue, spinner.selectedPosition)
        spinner.hideError()
        dialog.dismiss()

        // Move focus to the configured next field and open its input
        val targetField = if (spinner.nextFieldId != -1) {
            (spinner.parent as View).findViewById<View>(spinner.nextFieldId)
        } else null

        // A nextFieldId of -1, or an id not found under the spinner's parent, ends the handling
        // here, after the dialog is already dismissed.
        if (targetField == null) return
        targetField.requestFocus()
        when (targetField) {
            is SmartInputField -> targetField.inputView.post {
                FieldActionRunnable(targetField, 0).run()
            }

            is AutoCompleteTextView -> targetField.showDropDown()
            is CommonSpinnerView -> targetField.showDropdown()
            is Spinner -> targetField.performClick()
            else -> targetField.performClick()
        }
    }
}
