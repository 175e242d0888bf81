package com.mimerio.ebt.screens.home

import android.view.View
import com.mimerio.ebt.screens.nutrition.MealListFragment
import com.mimerio.ebt.screens.nutrition.ShoppingDetailFragment
import com.mimerio.ebt.screens.nutrition.fd.FDAdapter
import com.mimerio.ebt.screens.onboarding.SetupProfileFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.p_2

/**
 * The type sets how target and doWork are cast. Their roles swap for type 2, where target is the
 * BottomSheetDialog value. Any value outside 0–3 goes to selectMediumActivity.
 */
public class FragmentClickListener(val type:Int, val target:Any,val doWork:Any) : View.OnClickListener {
    override fun onClick(view: View?) {

        when(type){
            0->HomeTabFragment.onChallengeClicked(target as HomeTabFragment, doWork as p_2, view)
            1->MealListFragment.onResetOptionClicked(target as MealListFragment,doWork as BottomSheetDialog,view)
            2->ShoppingDetailFragment.onAddMealOptionClicked(target as BottomSheetDialog,doWork as ShoppingDetailFragment,view)
            3->FDAdapter.ShoppingFooterHolder.handleFooterClick(
                    target as FDAdapter,doWork as FDAdapter.ShoppingFooterHolder,view)
            else->SetupProfileFragment.selectMediumActivity(target as SetupProfileFragment,doWork as BottomSheetDialog, view)
        }
    }

}
