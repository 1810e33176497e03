/*
 * The companion fields hold process-wide mutable menu and location ids, which start at 0 and -1.
 */
package com.bradevan.restaurant.view.fragment.menu

interface CategoryIdHandler {

    companion object
    {
        var catMenuId: Int = 0
        var catLocId:Int = -1
    }

}
