/*
 * Routes a click on a RecyclerView row to one of four static handlers by kind, passing the
 * adapter, view holder and row data item cast to each handler's concrete types, plus the view.
 * Unlike the Object-typed listeners, owner and holder are declared as RecyclerView base types, so
 * non-adapter arguments fail at compile time. The concrete subtype is still checked only at click.
 */
package com.mimerio.ebt.screens.nutrition;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimerio.ebt.models.CompletedExercise;
import com.mimerio.ebt.models.Recipe;
import com.mimerio.ebt.models.TrainingItemSwap;
import com.mimerio.ebt.models.TrainingItems;
import com.mimerio.ebt.screens.pb.PBExAdapter;
import com.mimerio.ebt.screens.training.SelectSwapExAdapter;
import com.mimerio.ebt.screens.training.TrainingDayAdapter;

public final class ExerciseClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder holder;
    /**
     * Row data whose type depends on kind: Recipe, CompletedExercise, TrainingItemSwap or
     * TrainingItems.
     */
    public final Object extra;

    public ExerciseClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        this.kind = i;
        this.owner = adapter;
        this.holder = viewHolder;
        this.extra = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.extra;
        RecyclerView.ViewHolder viewHolder = this.holder;
        RecyclerView.Adapter adapter = this.owner;
        switch (i) {
            case 0:
                RecipeListAdapter.ViewHolder.onLikeClick((RecipeListAdapter) adapter, (RecipeListAdapter.ViewHolder) viewHolder, (Recipe) obj, view);
                return;
            case 1:
                PBExAdapter.ViewHolder.handleItemClick((PBExAdapter) adapter, (PBExAdapter.ViewHolder) viewHolder, (CompletedExercise) obj, view);
                return;
            case 2:
                SelectSwapExAdapter.ViewHolder.handleItemClick((SelectSwapExAdapter) adapter, (SelectSwapExAdapter.ViewHolder) viewHolder, (TrainingItemSwap) obj, view);
                return;
            default:
                // Every kind other than 0, 1 or 2 is treated as a TrainingDayAdapter content row.
                TrainingDayAdapter.ContentViewHolder.handleItemClick((TrainingDayAdapter) adapter, (TrainingDayAdapter.ContentViewHolder) viewHolder, (TrainingItems) obj, view);
                return;
        }
    }
}
