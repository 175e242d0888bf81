/*
 * Passes a click, with three stored objects, to one of five static handlers chosen by the type
 * code. The code decides how target1 to target3 are cast, and their roles differ by branch. For 0
 * and 3, target1 is the data item and target3 a holder or position. For 1 and 2, target1 is the
 * fragment and target3 the BottomSheetDialog.
 */
package com.mimerio.ebt.screens.home

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.mimerio.ebt.models.DislikedIngredient
import com.mimerio.ebt.models.Habit
import com.mimerio.ebt.models.VideoX
import com.mimerio.ebt.screens.nutrition.DislikedIngredientsFragment
import com.mimerio.ebt.screens.onboarding.ContactInformationFragment
import com.mimerio.ebt.screens.other.VideoResourceAdapter
import com.mimerio.ebt.screens.training.TrainingGuideFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.p_2

public class MultiTargetClickListener(val target1:Any,val target2:Any,val target3:Any,val type:Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Codes outside 0 to 3 fall to confirmWeight, where target1 is the p_2 value and target3 a
        // plain Dialog. A cast that does not match its branch throws ClassCastException when the
        // click happens.
        when(type){
            0->HabitGoalsAdapter.ViewHolder.handleItemClick(
                    target1 as Habit, target2 as HabitGoalsAdapter,
                    target3 as HabitGoalsAdapter.ItemPosition, view
                )
            1->DislikedIngredientsFragment.onLikeClick(
                    target1 as DislikedIngredientsFragment,
                    target2 as DislikedIngredient, target3 as BottomSheetDialog, view
                )
            2->ContactInformationFragment.selectNoOption(
                    target1 as ContactInformationFragment,
                    target2 as TextView,
                    target3 as BottomSheetDialog, view
                )
            3->VideoResourceAdapter.ViewHolder.bindClickHandler(
                    target1 as VideoX,
                    target2 as VideoResourceAdapter,
                    target3 as VideoResourceAdapter.ViewHolder, view
                )
            else->TrainingGuideFragment.confirmWeight(
                    target1 as p_2,
                    target2 as TrainingGuideFragment,
                    target3 as Dialog, view
                )
        }
    }

}
