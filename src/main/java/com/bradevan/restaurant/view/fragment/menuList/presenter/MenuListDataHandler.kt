/*
 * Shared mutable values kept in a companion object; location starts at -1.
 */
package com.bradevan.restaurant.view.fragment.menuList.presenter

interface MenuListDataHandler {
    companion object{
        var menuId = 0
        var location = -1
    }

}
