package com.bradevan.restaurant.view.fragment.itemLists.adapter

import com.bradevan.restaurant.utils.ItemMoveCallback

/**
 * The items list's drag to reorder: off while the adapter is read-only.
 */
class ItemListItemMoveCallback(private val adapter: ItemListAdapter) : ItemMoveCallback(adapter) {

    override fun isLongPressDragEnabled() = !adapter.disable
}
