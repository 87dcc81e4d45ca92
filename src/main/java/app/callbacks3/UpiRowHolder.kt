/*
 * Holds one transaction row's seven TextViews, looked up by id once when the holder is built, so a
 * RecyclerView adapter can bind data without searching the view again.
 */
package app.callbacks3

import android.view.View
import android.widget.TextView
import com.galvilix.R
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class UpiRowHolder(view: View) : ViewHolder(view) {
    val idText: TextView = view.findViewById(R.id.txt_trnid)
    val dateText: TextView = view.findViewById(R.id.txt_trndate)
    val custNameText: TextView = view.findViewById(R.id.txt_trncustname)
    val custMobText: TextView = view.findViewById(R.id.txt_trncustmob)
    val custEmailText: TextView = view.findViewById(R.id.txt_trncustemail)
    val discountText: TextView = view.findViewById(R.id.txt_trndiscount)
    val statusText: TextView = view.findViewById(R.id.txt_trnstatus)
}
