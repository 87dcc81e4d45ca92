/*
 * Reacts to a checkbox toggle in one of two ways, chosen by `mode`. Mode 0 marks an amount option
 * and reports the sum of all selected amounts to the adapter's host. Any other mode adds or
 * removes a bill key in the bill adapter's selection and then recomputes its total.
 */
package app.adapter

import android.widget.CompoundButton
import app.callbacks2.ActionDispatcher
import app.logos.BillAvenueAdapter
import app.model.Credentials
import app.model2.AmountOption

class CheckedChangeListener(
  val mode: Int,
  val target: Any,
  val extra: Any
) : CompoundButton.OnCheckedChangeListener {

  override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
    when (mode) {
      0 -> {
        val amountOption = target as AmountOption
        val mixedAdapter = extra as MixedAdapter
        amountOption.isSelected = isChecked
        // Sum of the amounts of all currently selected options
        val total = (mixedAdapter.data as ArrayList<*>)
          .filter { (it as AmountOption).isSelected }
          .fold(0.0) { sum, option -> sum + (option as AmountOption).amount }
        // Example: options of 100.0 and 50.0 both selected give 150.0, and with none selected the
        // dispatcher gets 0.0.
        val registry = mixedAdapter.host as ActionDispatcher
        registry.invoke(total)
      }
      else -> {
        val utilityBillAdapter = target as BillAvenueAdapter
        val credentials = extra as Credentials
        val details = utilityBillAdapter.utilityDetails
        val selectedItems = utilityBillAdapter.selectedBills as ArrayList<String>
        if (isChecked) {
          selectedItems.add(credentials.password!!)
          details!!.updateTotalAmount(selectedItems)
        } else {
          // `remove` drops only the first matching entry.
          selectedItems.remove(credentials.password)
          details!!.updateTotalAmount(selectedItems)
        }
      }
    }
  }
}
