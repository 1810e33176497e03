/*
 * Binds response.itemlist to rows and reports status, edit and order changes through
 * OnMenuItemClickListener instead of saving them itself. The items getter reads the response's
 * list on each access, so customNotify swaps the whole data set and drags reorder that same list
 * in place. When a drag ends, each item left out of place gets one sequence edit.
 */
package com.bradevan.restaurant.view.fragment.itemLists.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.menuCategoryItem.MenuCategoryItemResponse
import com.bradevan.restaurant.utils.FrequentUtils
import com.bradevan.restaurant.utils.ItemMoveCallback.ItemTouchHelperContract
import java.util.Collections

/**
 * A category's items: name, description, the price of each size in use (-99 marks an unused
 * one), open switch (status 1 open, 2 closed) and edit. Dragging renumbers the moved items. With
 * disable (operator) the list is read-only.
 */
class ItemListAdapter(
    var disable: Boolean,
    var countrySymbol: String,
    var listener: OnMenuItemClickListener,
    var context: Context,
    var response: MenuCategoryItemResponse?,
    var sizes: ArrayList<String>
) : RecyclerView.Adapter<ItemListAdapter.ItemHolder>(), ItemTouchHelperContract {

    /**
     * Not cached: swaps change response.itemlist itself, and with no response this is a new empty
     * list on each access, so the count is 0.
     */
    private val items: MutableList<MenuCategoryItemResponse.Itemlist1>
        get() = (response?.itemlist ?: mutableListOf()) as MutableList<MenuCategoryItemResponse.Itemlist1>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_list_item, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[holder.adapterPosition]
        holder.itemNameTV.text = item.name ?: ""
        holder.itemDesTV.text = item.desc ?: ""
        // With sizes Small and Large and p1 10.0, p2 -99.0, prices takes only p1 and p2, drops p2,
        // and shows just Small's price; withIndex keeps each price tied to its size name after
        // filtering.
        holder.itemPriceTV.text = prices(item)
        // Any checked-change listener is cleared before isChecked is set for this row, so the
        // programmatic change fires none.
        holder.statusSC.setOnCheckedChangeListener(null)
        holder.statusSC.isChecked = item.status == 1
        holder.statusSC.isEnabled = !disable
        holder.editIV.visibility = if (disable) View.GONE else View.VISIBLE
        // The switch has already toggled when this click listener runs, so isChecked is the new
        // state; a null displaySeq falls back to the 1-based place, 3 for the third row.
        holder.statusSC.setOnClickListener {
            val current = items[holder.adapterPosition]
            listener.onClickMenuItemSequenceEdit(current, holder.adapterPosition, holder.statusSC.isChecked, current.displaySeq ?: holder.adapterPosition + 1)
        }
        holder.editIV.setOnClickListener {
            val current = items[holder.adapterPosition]
            listener.onClickMenuItemEdit(current, holder.adapterPosition, current.status == 1, current.displaySeq ?: holder.adapterPosition + 1)
        }
    }

    /**
     * "Small ₹10.0, Large ₹12.5": each named size whose price is not -99.
     */
    fun prices(item: MenuCategoryItemResponse.Itemlist1): String =
        listOf(item.p1, item.p2, item.p3, item.p4, item.p5, item.p6).take(sizes.size).withIndex()
            .filter { it.value != null && it.value != -99.0 }
            .joinToString(", ") { "${sizes[it.index]} $countrySymbol${FrequentUtils.roundToDigit(it.value!!.toFloat(), 2)}" }

    /**
     * The backing list is swapped before the move is notified, so the animation matches the data;
     * nothing is saved until onRowClear.
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * On drop, every item whose place no longer matches its displaySeq is saved with its new place.
     */
    override fun onRowClear(viewHolder: RecyclerView.ViewHolder) {
        // For A, B, C at seq 1, 2, 3 with C dragged to the top, the list becomes C, A, B and all
        // three are sent, with seq 1, 2 and 3.
        items.withIndex().filter { it.value.displaySeq != it.index + 1 }.forEach { (index, item) ->
            listener.onClickMenuItemSequenceEdit(item, index, item.status == 1, index + 1)
        }
    }

    fun customNotify(response: MenuCategoryItemResponse) {
        this.response = response
        notifyDataSetChanged()
    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemNameTV: AppCompatTextView = itemView.findViewById(R.id.itemNameTV)
        val itemDesTV: AppCompatTextView = itemView.findViewById(R.id.itemDesTV)
        val itemPriceTV: AppCompatTextView = itemView.findViewById(R.id.itemPriceTV)
        val statusSC: SwitchCompat = itemView.findViewById(R.id.statusSC)
        val editIV: AppCompatImageView = itemView.findViewById(R.id.editIV)
    }

    interface OnMenuItemClickListener {
        fun onClickMenuItemEdit(menu: MenuCategoryItemResponse.Itemlist1, position: Int, isChecked: Boolean, seq: Int)
        fun onClickMenuItemSequenceEdit(menu: MenuCategoryItemResponse.Itemlist1, position: Int, isChecked: Boolean, seq: Int)
    }
}
