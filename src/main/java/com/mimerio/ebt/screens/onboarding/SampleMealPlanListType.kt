/*
 * Keeps List<MealPlan> available at runtime so Gson can parse JSON arrays.
 */
package com.mimerio.ebt.screens.onboarding

import com.mimerio.ebt.models.MealPlan
import com.google.gson.reflect.TypeToken

class SampleMealPlanListType: TypeToken<List<MealPlan>>()
