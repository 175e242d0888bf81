/*
 * A dropdown adapter that lists MealPlan and ShoppingLists entries by name, using the same row
 * layout for both the closed view and the open dropdown.
 */
package com.mimerio.ebt.screens.nutrition

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.mimerio.R
import com.mimerio.ebt.models.MealPlan
import com.mimerio.ebt.models.ShoppingLists

class ChooseMealAdapter(context: Context, objects: List<Any>) :
        ArrayAdapter<Any?>(context, 0, objects) {


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        return initView(position, convertView, parent)
    }

    /**
     * Reuses convertView when one is given and otherwise inflates item_dropdown. Only MealPlan and
     * ShoppingLists items set the text; items of any other type leave the TextView unchanged.
     */
    private fun initView(position: Int, convertView: View?, parent: ViewGroup): View {
        var itemView: View? = convertView
        if (itemView == null) {
            val viewParent: ViewGroup = parent
            val layoutInflater: LayoutInflater = LayoutInflater.from(context)
            itemView = layoutInflater.inflate(R.layout.item_dropdown, viewParent, false)
        }
        val item = getItem(position)
        val tvItem = itemView!!.findViewById<TextView>(R.id.tv1)
        if(item is MealPlan){
            tvItem.text = item.name
        }else if (item is ShoppingLists)
            tvItem.text = item.name
        return itemView
    }
}
