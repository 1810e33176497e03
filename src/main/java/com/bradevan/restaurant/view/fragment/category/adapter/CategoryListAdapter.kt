/*
 * Keeps the shown categories in response, and every change goes out through
 * OnCategoryClickListener. Dragging rows moves entries within response. Dropping a row compares
 * each row's place with its displaySeq and saves each mismatch. Switch taps and the edit dialog
 * send single edits with reloading allowed. customNotify replaces the list, sorted by displaySeq.
 */
package com.bradevan.restaurant.view.fragment.category.adapter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.getMenuDetail.GetMenuDetailResponse.Cat
import com.bradevan.restaurant.utils.ItemMoveCallback.ItemTouchHelperContract
import com.bradevan.restaurant.utils.Validations
import java.util.Collections

/**
 * A menu's categories in displaySeq order: name, description, open switch (discontinued 1 is
 * open, 2 closed) and edit. Dragging a row renumbers the moved rows. With disable (operator) the
 * list is read-only.
 */
class CategoryListAdapter(
    var disable: Boolean,
    var menuid: Int,
    var listener: OnCategoryClickListener,
    var context: Context,
    var response: ArrayList<Cat>?,
    var original: ArrayList<Cat>?
) : RecyclerView.Adapter<CategoryListAdapter.CategoryHolder>(), ItemTouchHelperContract {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryHolder(LayoutInflater.from(context).inflate(R.layout.adapter_category_item, parent, false))

    /**
     * A null list shows no rows.
     */
    override fun getItemCount() = response?.size ?: 0

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val cat = response!![holder.adapterPosition]
        holder.catNameTV.text = cat.catName ?: ""
        holder.catDesTV.text = cat.description ?: ""
        // Removes any checked-change listener left on a recycled switch so setting isChecked
        // triggers no callback; taps are handled by the click listener below.
        holder.statusSC.setOnCheckedChangeListener(null)
        holder.statusSC.isChecked = cat.discontinued == 1
        holder.statusSC.isEnabled = !disable
        holder.editIV.visibility = if (disable) View.GONE else View.VISIBLE
        // A row tap passes the category in that row at tap time, along with the menu id.
        holder.itemView.setOnClickListener { listener.onClickCategotyitem(response!![holder.adapterPosition], menuid) }
        holder.statusSC.setOnClickListener {
            val current = response!![holder.adapterPosition]
            // Sends the category with its name and description unchanged and the switch's new
            // state. When displaySeq is null, the sequence falls back to the row's place counted
            // from 1. Reloading is allowed.
            listener.onClickCategoryEdit(current, holder.adapterPosition, menuid, current.catName ?: "", current.description ?: "",
                holder.statusSC.isChecked, current.displaySeq ?: holder.adapterPosition + 1, true)
        }
        holder.editIV.setOnClickListener { editCategory(holder.adapterPosition) }
    }

    /**
     * Opens an edit dialog for the category at position, prefilled with its name, description and
     * open state.
     */
    private fun editCategory(position: Int) {
        val cat = response!![position]
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_update_menu_category_item)
        val editNameET: EditText = dialog.findViewById(R.id.editNameET)
        val editDesET: EditText = dialog.findViewById(R.id.editDesET)
        val statusSC: SwitchCompat = dialog.findViewById(R.id.statusSC)
        statusSC.visibility = View.VISIBLE
        editNameET.setText(cat.catName)
        editDesET.setText(cat.description)
        statusSC.isChecked = cat.discontinued == 1
        dialog.findViewById<MaterialTextView>(R.id.updateBtn).setOnClickListener {
            // An empty name marks the field with an error and leaves the dialog open.
            if (Validations.isFieldEmpty(editNameET.text.toString())) {
                editNameET.error = context.getString(R.string.invalid_name)
            } else {
                // Sends the edited name, description and state under the category's existing
                // sequence, then closes the dialog.
                listener.onClickCategoryEdit(cat, position, menuid, editNameET.text.toString(), editDesET.text.toString(),
                    statusSC.isChecked, cat.displaySeq ?: position + 1, true)
                dialog.dismiss()
            }
        }
        dialog.findViewById<MaterialTextView>(R.id.cancelBT).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (disable) return
        // Swaps the two entries only, without changing any displaySeq; onRowClear works out the
        // new numbering on drop.
        Collections.swap(response!!, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * On drop, every row whose place no longer matches its displaySeq is saved with its new
     * place; only the last save reloads the list.
     */
    override fun onRowClear(viewHolder: RecyclerView.ViewHolder) {
        if (disable) return
        // Rows with a null displaySeq always count as moved. For example, seqs 1,2,3 dragged to
        // 2,1,3 give two mismatched rows, at places 0 and 1.
        val moved = response!!.withIndex().filter { it.value.displaySeq != it.index + 1 }
        // In that example, the row at place 0 is saved with seq 1 and reloading off, and the row
        // at place 1 with seq 2 and reloading on. When nothing moved, nothing is sent.
        moved.forEachIndexed { n, (index, cat) ->
            listener.onClickFirstSequenceEdit(cat, index, menuid, cat.catName ?: "", cat.description ?: "",
                cat.discontinued == 1, index + 1, n == moved.size - 1)
        }
    }

    fun customNotify(list: List<Cat>) {
        // Categories without a displaySeq sort after all numbered ones.
        response = ArrayList(list.sortedBy { it.displaySeq ?: Int.MAX_VALUE })
        notifyDataSetChanged()
    }

    class CategoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val catNameTV: AppCompatTextView = itemView.findViewById(R.id.catNameTV)
        val catDesTV: AppCompatTextView = itemView.findViewById(R.id.catDesTV)
        val statusSC: SwitchCompat = itemView.findViewById(R.id.statusSC)
        val editIV: AppCompatImageView = itemView.findViewById(R.id.editIV)
    }

    interface OnCategoryClickListener {
        fun onClickCategotyitem(data: Cat, menuid: Int)
        fun onClickCategoryEdit(data: Cat, position: Int, menuid: Int, name: String, des: String, isChecked: Boolean, seq: Int, canReload: Boolean)
        fun onClickFirstSequenceEdit(data: Cat, position: Int, menuid: Int, name: String, des: String, isChecked: Boolean, seq: Int, canReload: Boolean)
    }
}
