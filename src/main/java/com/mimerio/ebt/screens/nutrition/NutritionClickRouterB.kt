/*
 * Dispatches a click to one of nine static handlers for meal lists, recipes, shopping lists, food
 * search, profile tags, challenges and training. The kind code stored at construction chooses the
 * branch. owner, holder and item are cast to that branch's types before the handler is called with
 * the clicked view. Some handler classes are shared with NutritionClickRouterA and
 * NutritionClickRouterC, for example ShoppingAddAdapter rows and FDSearchAdapter, so one adapter
 * can hold listeners built from more than one router.
 */
package com.mimerio.ebt.screens.nutrition

import android.app.Dialog
import android.view.View
import com.mimerio.ebt.models.ChallengeEntries
import com.mimerio.ebt.models.Meal
import com.mimerio.ebt.models.MealItems
import com.mimerio.ebt.models.Tag
import com.mimerio.ebt.models.TrainingItems
import com.mimerio.ebt.models.TrainingPlan
import com.mimerio.ebt.screens.nutrition.fd.FDSearchAdapter
import com.mimerio.ebt.screens.nutrition.sl.ShoppingAddAdapter
import com.mimerio.ebt.screens.onboarding.ProfileTagAdapter
import com.mimerio.ebt.screens.progress.ChallengeListAdapter
import com.mimerio.ebt.screens.training.TrainingDayFragment
import com.mimerio.ebt.screens.training.TrainingTabAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.p_2

// Shared click listener; "kind" selects which handler receives owner, holder and item.
class NutritionClickRouterB(
    val owner: Any,
    val holder: Any,
    val item: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * The casts are not checked until a click happens, so a wrong pairing of kind and arguments
     * shows up then as ClassCastException.
     */
    override fun onClick(v: View?) {
        // Any value outside 0 to 7 is treated as a training tab item click.
        when (kind) {
            0 -> MealListAdapter.ViewHolder.handleItemClick(
                owner as MealListAdapter,
                holder as MealListAdapter.ViewHolder,
                item as Meal,
                v
            )
            1 -> MyRecipeListAdapter.ViewHolder.forwardMealClick(
                owner as MyRecipeListAdapter,
                holder as MyRecipeListAdapter.ViewHolder,
                item as Meal,
                v
            )
            // As in the other dialog branches, owner carries the p_2 value and the fragment comes
            // in as holder.
            2 -> ShoppingDetailFragment.onRenameConfirmClicked(
                owner as p_2,
                holder as ShoppingDetailFragment,
                item as Dialog,
                v
            )
            // item stays untyped here, like kind 0 in NutritionClickRouterA.
            3 -> FDSearchAdapter.ViewHolder.onRecipeClick(
                owner as FDSearchAdapter,
                holder as FDSearchAdapter.ViewHolder,
                item,
                v
            )
            4 -> ShoppingAddAdapter.ViewHolder.handleAddClick(
                owner as ShoppingAddAdapter,
                holder as ShoppingAddAdapter.ViewHolder,
                item as MealItems,
                v
            )
            5 -> ProfileTagAdapter.ViewHolder.handleItemClick(
                owner as ProfileTagAdapter,
                holder as ProfileTagAdapter.ViewHolder,
                item as Tag,
                v
            )
            6 -> ChallengeListAdapter.ViewHolder.bindClickListener(
                owner as ChallengeListAdapter,
                holder as ChallengeListAdapter.ViewHolder,
                item as ChallengeEntries,
                v
            )
            // The bottom sheet is owner and the fragment is holder, the reverse of the adapter
            // branches' order.
            7 -> TrainingDayFragment.onSwapOptionClicked(
                owner as BottomSheetDialog,
                holder as TrainingDayFragment,
                item as TrainingItems,
                v
            )
            else -> TrainingTabAdapter.ViewHolder.onItemClick(
                owner as TrainingTabAdapter,
                holder as TrainingTabAdapter.ViewHolder,
                item as TrainingPlan,
                v
            )
        }
    }
}
