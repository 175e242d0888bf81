/*
 * Dispatches a view click to one of five static handlers by kind, passing three stored objects
 * (owner, holder, extra) cast to each handler's parameter types, plus the view. The constructor
 * takes kind last, unlike the three-argument listeners that take it first.
 */
package com.mimerio.ebt.screens.nutrition;

import android.view.View;

import com.mimerio.ebt.models.MealItems;
import com.mimerio.ebt.models.MealPlan;
import com.mimerio.ebt.models.RecipeOption;
import com.mimerio.ebt.models.ResourceX;
import com.mimerio.ebt.screens.nutrition.fd.FDMyMealsAdapter;
import com.mimerio.ebt.screens.progress.AllPhotosAdapter;
import com.mimerio.ebt.screens.training.TrainingDayAdapter;

import java.util.ArrayList;

public final class CompleteClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object holder;
    /**
     * Holds the row's data item for the click, such as a MealPlan, RecipeOption, MealItems,
     * ResourceX or an ArrayList, depending on kind.
     */
    public final Object extra;

    public CompleteClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.holder = obj2;
        this.extra = obj3;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.extra;
        Object obj2 = this.holder;
        Object obj3 = this.owner;
        switch (i) {
            case 0:
                MealPlanAdapter.ViewHolder.forwardMealPlanClick((MealPlanAdapter) obj3, (MealPlanAdapter.ViewHolder) obj2, (MealPlan) obj, view);
                return;
            case 1:
                SelectSwapAdapter.ViewHolder.onRecipeClick((SelectSwapAdapter) obj3, (SelectSwapAdapter.ViewHolder) obj2, (RecipeOption) obj, view);
                return;
            case 2:
                FDMyMealsAdapter.ViewHolder.onRecipeItemClick((FDMyMealsAdapter) obj3, (FDMyMealsAdapter.ViewHolder) obj2, (MealItems) obj, view);
                return;
            case 3:
                // Case 3 reverses the usual roles: owner is the nested ResourceViewHolder and
                // holder is the outer AllPhotosAdapter.
                AllPhotosAdapter.ResourceGridAdapter.ResourceViewHolder.onResourceClick((AllPhotosAdapter.ResourceGridAdapter.ResourceViewHolder) obj3, (AllPhotosAdapter) obj2, (ResourceX) obj, view);
                return;
            default:
                // Kinds outside 0 to 3 land here and expect extra to be an ArrayList; the raw cast
                // leaves element types unchecked until the handler reads them.
                TrainingDayAdapter.HeadingViewHolder.handleCompleteClick((TrainingDayAdapter) obj3, (TrainingDayAdapter.HeadingViewHolder) obj2, (ArrayList) obj, view);
                return;
        }
    }
}
