/*
 * Lists response.menus as rows and hands row taps and pencil taps to OnMenuClickListener;
 * customNotify replaces the response and rebinds everything.
 */
package com.bradevan.restaurant.view.fragment.menuList.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.menu.menuList.MenuResponse

/**
 * The chain's menus: name, the restaurants that use it, description; the row opens the menu's
 * categories and its pencil edits it.
 */
class MenuListFragmentAdapter(
    var context: Context,
    var response: MenuResponse,
    var listener: OnMenuClickListener
) : RecyclerView.Adapter<MenuListFragmentAdapter.MenuHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MenuHolder(LayoutInflater.from(context).inflate(R.layout.adapter_menu_list_item, parent, false))

    /**
     * A response whose menus list is null counts as empty.
     */
    override fun getItemCount() = response.menus?.size ?: 0

    override fun onBindViewHolder(holder: MenuHolder, position: Int) {
        val menu = response.menus!![holder.adapterPosition]!!
        holder.menuNameTV.text = menu.name ?: ""
        holder.restNameTV.text = menu.restaurantName ?: ""
        holder.menuDesTV.text = menu.desc ?: ""
        // Both handlers read the menu at the holder's position when tapped, not at bind time, so
        // after customNotify they pass the current response's menu.
        holder.itemView.setOnClickListener { listener.onClickMenutem(response.menus!![holder.adapterPosition]!!) }
        holder.editIV.setOnClickListener {
            listener.onClickMenuEdit(response.menus!![holder.adapterPosition]!!, holder.adapterPosition)
        }
    }

    /**
     * Stores the new response and rebinds every row; getItemCount and the click handlers read it
     * from then on.
     */
    fun customNotify(response: MenuResponse) {
        this.response = response
        notifyDataSetChanged()
    }

    class MenuHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val menuNameTV: AppCompatTextView = itemView.findViewById(R.id.menuNameTV)
        val restNameTV: AppCompatTextView = itemView.findViewById(R.id.restNameTV)
        val menuDesTV: AppCompatTextView = itemView.findViewById(R.id.menuDesTV)
        val editIV: AppCompatImageView = itemView.findViewById(R.id.editIV)
    }

    /**
     * onClickMenutem receives the tapped menu alone; onClickMenuEdit also receives its row
     * position.
     */
    interface OnMenuClickListener {
        fun onClickMenutem(data: MenuResponse.Menu)
        fun onClickMenuEdit(menu: MenuResponse.Menu, position: Int)
    }
}
