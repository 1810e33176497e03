/*
 * Lets a RecyclerView's rows be reordered by dragging. ItemTouchHelper calls onMove each time a
 * dragged row passes another row, and calls clearView when the drag ends. This callback keeps no
 * list, so the adapter behind ItemTouchHelperContract must reorder its own data.
 */
package com.bradevan.restaurant.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag to reorder (up and down, no swipe); the adapter hears each move and the drop.
 */
open class ItemMoveCallback(private val adapter: ItemTouchHelperContract) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled() = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Returning true reports the move as done, so onRowMoved must already have swapped the
        // rows for these two adapter positions.
        adapter.onRowMoved(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // super resets the dragged view's state before the adapter hears about the drop.
        super.clearView(recyclerView, viewHolder)
        adapter.onRowClear(viewHolder)
    }

    interface ItemTouchHelperContract {
        fun onRowMoved(fromPosition: Int, toPosition: Int)
        fun onRowClear(viewHolder: RecyclerView.ViewHolder)
    }
}
