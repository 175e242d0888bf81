/*
 * Handles clicks on adapter rows. It stores three objects and a type code, then calls the row
 * handler for that code: habit items, meal add buttons, training day play buttons or training week
 * items. The stored objects are cast per branch and passed with the clicked view, so their roles
 * and order differ by type.
 */
package com.mimerio.ebt.screens.home;

import android.view.View;

import com.mimerio.ebt.models.Habit;
import com.mimerio.ebt.models.MealItems;
import com.mimerio.ebt.models.TrainingDays;
import com.mimerio.ebt.models.TrainingItems;
import com.mimerio.ebt.screens.nutrition.fd.FDMyMealsAdapter;
import com.mimerio.ebt.screens.training.TrainingDayAdapter;
import com.mimerio.ebt.screens.training.TrainingWeekAdapter;

public final class ItemClickDispatcher implements View.OnClickListener {
    public final int type;
    /**
     * Holds a Habit for type 0 but the adapter for types 1 to 3, so the constructor arguments must
     * be ordered to suit the chosen type.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ItemClickDispatcher(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Types are checked in the order 0, 1, 2, and any other value falls to the training week
        // handler; type 7, for example, casts first to TrainingWeekAdapter.
        if (type == 0) {
            HabitHomeAdapter.ViewHolder.onHabitItemClick((Habit) first, (HabitHomeAdapter) second, (HabitHomeAdapter.ViewHolder) third, view);
        } else if (type == 1) {
            FDMyMealsAdapter.ViewHolder.onAddClick((FDMyMealsAdapter) first, (FDMyMealsAdapter.ViewHolder) second, (MealItems) third, view);
        } else if (type == 2) {
            TrainingDayAdapter.ContentViewHolder.handlePlayClick((TrainingDayAdapter) first, (TrainingDayAdapter.ContentViewHolder) second, (TrainingItems) third, view);
        } else {
            TrainingWeekAdapter.ViewHolder.onItemClick((TrainingWeekAdapter) first, (TrainingWeekAdapter.ViewHolder) second, (TrainingDays) third, view);
        }
    }
}
