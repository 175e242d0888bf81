/*
 * Routes one click to one of nine static handlers spread over the nutrition, onboarding, progress
 * and training screens. Each instance holds three untyped values plus a kind code fixed at
 * construction. onClick casts the three values to the types the chosen handler expects and passes
 * the clicked view along. The roles of owner, holder and item change from branch to branch, so a
 * caller must build the instance in the exact order its branch casts to.
 */
package com.mimerio.ebt.screens.nutrition

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.mimerio.ebt.models.MealItems
import com.mimerio.ebt.models.MealPlan
import com.mimerio.ebt.models.TrainingItems
import com.mimerio.ebt.models.WeighIn
import com.mimerio.ebt.screens.nutrition.fd.FDFragment
import com.mimerio.ebt.screens.nutrition.sl.ShoppingAddAdapter
import com.mimerio.ebt.screens.onboarding.ContactInformationFragment
import com.mimerio.ebt.screens.onboarding.SelectSampleAdapter
import com.mimerio.ebt.screens.pb.exdetail.PBExDetailAdapter
import com.mimerio.ebt.screens.progress.WeightListAdapter
import com.mimerio.ebt.screens.training.TrainingDayFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.p_2

// Shared click listener; "kind" selects which handler receives owner, holder and item.
class NutritionClickRouterA(
    val owner: Any,
    val holder: Any,
    val item: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * A value whose type does not match the branch's cast throws ClassCastException when the view
     * is clicked, not when the listener is created. v is forwarded unchanged and may be null.
     */
    override fun onClick(v: View?) {
        // Codes 0 to 7 pick explicit branches, and any other value, negatives included, falls
        // through to the training reset handler.
        when (kind) {
            // Only this branch passes item uncast, so the handler receives it as Any.
            0 -> DislikedIngredientAdapter.ViewHolder.onBindClick(
                owner as DislikedIngredientAdapter,
                holder as DislikedIngredientAdapter.ViewHolder,
                item,
                v
            )
            1 -> MyRecipesAdapter.ViewHolder.handleItemClick(
                owner as MyRecipesAdapter,
                holder as MyRecipesAdapter.ViewHolder,
                item as MealPlan,
                v
            )
            // Here owner carries the p_2 value, the fragment arrives as holder and the Dialog as
            // item, unlike the adapter branches.
            2 -> FDFragment.onAddToSLDoneClicked(
                owner as p_2,
                holder as FDFragment,
                item as Dialog,
                v
            )
            3 -> ShoppingAddAdapter.ViewHolder.handleRowClick(
                owner as ShoppingAddAdapter,
                holder as ShoppingAddAdapter.ViewHolder,
                item as MealItems,
                v
            )
            4 -> ContactInformationFragment.selectYesOption(
                owner as ContactInformationFragment,
                holder as TextView,
                item as BottomSheetDialog,
                v
            )
            5 -> SelectSampleAdapter.ViewHolder.dispatchItemClick(
                owner as SelectSampleAdapter,
                holder as SelectSampleAdapter.ViewHolder,
                item as MealPlan,
                v
            )
            6 -> PBExDetailAdapter.PBExRepRangeViewHolder.handleItemClick(
                owner as PBExDetailAdapter,
                holder as PBExDetailAdapter.PBExRepRangeViewHolder,
                item as p_2,
                v
            )
            7 -> WeightListAdapter.ViewHolder.handleItemClick(
                owner as WeightListAdapter,
                holder as WeightListAdapter.ViewHolder,
                item as WeighIn,
                v
            )
            else -> TrainingDayFragment.onResetSwapOptionClicked(
                owner as BottomSheetDialog,
                holder as TrainingDayFragment,
                item as TrainingItems,
                v
            )
        }
    }
}
