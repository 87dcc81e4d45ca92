/*
 * Supplies spinner rows from masterData and uses the same row layout for the closed spinner and
 * its drop-down list. getView and getDropDownView both delegate to getRowView. getRowView ignores
 * convertView, inflates layoutResId fresh on each call, and sets the desc TextView from the
 * entry's name or key depending on mode. layoutResId and masterData must both be set before the
 * spinner first draws.
 */
package app.callbacks3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.galvilix.R

// mode 0 lists StringPair names from masterData, any other mode lists TextPair keys
class SpinnerItemAdapter(context: Context, resourceId: Int, val mode: Int): ArrayAdapter<Any?>(context, resourceId) {

    var layoutResId: Int = 0
    lateinit var masterData:ArrayList<Any>

    /**
     * In mode 0 the count is masterData's size. Other modes use ArrayAdapter's own item list, so
     * items must also be added through add or addAll. That count must not exceed masterData's
     * size, or getRowView indexes past its end.
     */
    override fun getCount(): Int {
        return when(mode) {
            0 -> masterData.size
            else -> super.getCount()
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when(mode) {
            0 -> getRowView(parent, position)
            else -> getRowView(parent, position)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when(mode) {
            0 -> getRowView(parent, position)
            else -> getRowView(parent, position)
        }
    }

    fun getRowView(parent: ViewGroup?, position: Int):View {
        val maybeInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        val inflater =   when(mode) {
            0 -> {
                maybeInflater as LayoutInflater
                val row = maybeInflater.inflate(this.layoutResId, parent, false)
                val descTxt: TextView = row.findViewById(R.id.desc)!!
                val spinneritem = masterData[position]
                spinneritem as StringPair
                descTxt.text =spinneritem.name
                row
            }
            else -> {
                maybeInflater as LayoutInflater
                val row = maybeInflater.inflate(this.layoutResId, parent, false)
                val descTxt: TextView = row.findViewById(R.id.desc)!!
                val spinneritem = masterData[position]
                spinneritem as TextPair
                descTxt.text =spinneritem.key
                row
            }
        }
        return inflater
    }
}
