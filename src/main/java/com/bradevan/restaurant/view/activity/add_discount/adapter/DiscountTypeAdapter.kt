/*
 * Backs a list of discount types whose rows show each type's name, while getSelectedItem returns
 * the whole object at a position and getPositionDiscount finds the position for a
 * lookupDiscountId.
 */
package com.bradevan.restaurant.view.activity.add_discount.adapter

import android.content.Context
import android.widget.ArrayAdapter

import com.bradevan.restaurant.model.chainResponse.ChainResponse

class DiscountTypeAdapter(context: Context, resource: Int, var objects: List<ChainResponse.Lookup1.DiscountType>?) : ArrayAdapter<Any>(context, resource, objects!!) {


    fun getSelectedItem(position:Int):ChainResponse.Lookup1.DiscountType{
       return   objects!![position]
    }

        override fun getItem(position: Int): String {
            val discountType = super.getItem(position) as ChainResponse.Lookup1.DiscountType

            return discountType.name!!
        }

        fun getPositionDiscount(id:Int):Int{
            objects!!.forEachIndexed { index, discountType ->
                if (discountType.lookupDiscountId!! == id){
                    return index
                }
            }

            // Returns -1 when no entry has the given id, including when the list is empty.
            return -1
        }
    }
