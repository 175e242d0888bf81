/*
 * Declares one callback that receives a TrainingItems value.
 */
package com.mimerio.ebt.screens.training;

import com.mimerio.ebt.models.TrainingItems;

public interface SetRepSelectionListener {
    void onRepsWeightSelected(TrainingItems trainingItems);
}
