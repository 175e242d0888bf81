/*
 * Dispatches clicks for swap choices, the shopping list rows and days dialog, and food diary rows
 * to five static handlers chosen by the kind code. owner, holder and item are cast per branch, so
 * the constructor arguments must follow the order that each branch expects.
 */
package com.mimerio.ebt.screens.nutrition

import android.app.Dialog
import android.view.View
import com.mimerio.ebt.models.DiaryItem
import com.mimerio.ebt.models.MealOption
import com.mimerio.ebt.models.ShoppingLists
import com.mimerio.ebt.screens.nutrition.fd.FDAdapter
import com.mimerio.ebt.screens.nutrition.fd.FDSearchAdapter
import kotlin.jvm.internal.p_2

// Shared click listener; "kind" selects which handler receives owner, holder and item.
class NutritionClickRouterC(
    val owner: Any,
    val holder: Any,
    val item: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * Codes 0 to 3 are explicit, and every other value goes to the food search add handler, which
     * takes item uncast, like kind 3 in NutritionClickRouterB.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> SelectSwapAdapter.ViewHolder.onMealClick(
                owner as SelectSwapAdapter,
                holder as SelectSwapAdapter.ViewHolder,
                item as MealOption,
                v
            )
            // The fragment arrives as holder and the Dialog as item, and a wrong type throws
            // ClassCastException on click.
            1 -> ShoppingDetailFragment.onNumDaysDoneClicked(
                owner as p_2,
                holder as ShoppingDetailFragment,
                item as Dialog,
                v
            )
            2 -> ShoppingListAdapter.ViewHolder.onListItemClick(
                owner as ShoppingListAdapter,
                holder as ShoppingListAdapter.ViewHolder,
                item as ShoppingLists,
                v
            )
            3 -> FDAdapter.ViewHolder.handleItemClick(
                owner as FDAdapter,
                holder as FDAdapter.ViewHolder,
                item as DiaryItem,
                v
            )
            else -> FDSearchAdapter.ViewHolder.onAddClick(
                owner as FDSearchAdapter,
                holder as FDSearchAdapter.ViewHolder,
                item,
                v
            )
        }
    }
}
