package com.mimerio.engine.api

import com.mimerio.ebt.models.AllChallengeEntriesResponse
import com.mimerio.ebt.models.ChallengeResponse
import com.mimerio.ebt.models.CheckinDTO
import com.mimerio.ebt.models.CheckinResponse
import com.mimerio.ebt.models.ContactDetailsResponse
import com.mimerio.ebt.models.DislikedIngredientsResponse
import com.mimerio.ebt.models.EditOnBoardingResponse
import com.mimerio.ebt.models.FDFoodSearchResponse
import com.mimerio.ebt.models.FDHistoryResponse
import com.mimerio.ebt.models.FDMealSearchResponse
import com.mimerio.ebt.models.FDResponse
import com.mimerio.ebt.models.HabitGoalsResponse
import com.mimerio.ebt.models.HomeResponse
import com.mimerio.ebt.models.InfoVideoResponse
import com.mimerio.ebt.models.LikedRecipesResponse
import com.mimerio.ebt.models.MealDetailResponse
import com.mimerio.ebt.models.MealResponse
import com.mimerio.ebt.models.MealSwapResponse
import com.mimerio.ebt.models.MeasurementsResponse
import com.mimerio.ebt.models.NotificationResponse
import com.mimerio.ebt.models.NotificationSettingsResponse
import com.mimerio.ebt.models.OnBoardingResponse
import com.mimerio.ebt.models.OnboardingDTO
import com.mimerio.ebt.models.PBCompleteExDetailResponse
import com.mimerio.ebt.models.PBCompletedExResponse
import com.mimerio.ebt.models.PBExProgressionResponse
import com.mimerio.ebt.models.PresignedResponse
import com.mimerio.ebt.models.PreviewIngredientsResponse
import com.mimerio.ebt.models.PreviousWeightsResponse
import com.mimerio.ebt.models.Profile
import com.mimerio.ebt.models.ProfileResponse
import com.mimerio.ebt.models.ProfileTagDTO
import com.mimerio.ebt.models.ProfileTagResponse
import com.mimerio.ebt.models.ProfileTagResponseX
import com.mimerio.ebt.models.RecipeResponse
import com.mimerio.ebt.models.ResourcesResponse
import com.mimerio.ebt.models.SaveOnBoardingResponse
import com.mimerio.ebt.models.SetRepResponse
import com.mimerio.ebt.models.ShoppingDetailResponse
import com.mimerio.ebt.models.ShoppingListResponse
import com.mimerio.ebt.models.TrainingCompleteResponse
import com.mimerio.ebt.models.TrainingDayResponse
import com.mimerio.ebt.models.TrainingResponse
import com.mimerio.ebt.models.TrainingSetsDTO
import com.mimerio.ebt.models.TrainingSwapResponse
import com.mimerio.ebt.models.WeeklyHabitResponse
import com.mimerio.ebt.models.WeightResponse
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.models.LoginDTO

import java.util.HashMap

import t8.b_2

import v8.a_2
import v8.d_2
import v8.e_2
import v8.f_2
import v8.k_2
import v8.o_2
import v8.t_2

/**
 * Every call except the auth endpoints, postNotificationSettings and saveContactContactInfo takes
 * the user token as a "token" parameter beside its own arguments. Callers of those three must put
 * whatever identifies the user into the field map themselves.
 */
interface API {

    @f_2("home")
    fun getHomeInfo(@t_2("token") userToken: String) : b_2<HomeResponse>

    /**
     * Only tag has a default of null. Page is nullable but has no default, so callers must pass
     * null explicitly to leave it unset.
     */
    @f_2("recipe_list")
    fun getRecipes(@t_2("token") userToken: String, @t_2("query") query: String, @t_2("tag") tag: String?=null, @t_2("page") page: Int?) : b_2<RecipeResponse>

    @e_2
    @o_2("liked_recipes")
    fun likeRecipe(@v8.d_2 fields: HashMap<String, String>, @t_2("token") userToken: String) : b_2<CoreResponse>

    @f_2("liked_recipes")
    fun getLikedRecipes(@t_2("token") userToken: String , @t_2("page") page: Int?) : b_2<LikedRecipesResponse>

    @f_2("meal_plan")
    fun getMealDetail(@t_2("token") userToken: String, @t_2("meal_plan_id") mealPlanId: Long) : b_2<MealDetailResponse>

    @f_2("meal_plan_list")
    fun getMealPlans(@t_2("token") userToken: String)  : b_2<MealResponse>

    @f_2("completed_exercise")
    fun getPBExercises(@t_2("token") userToken: String, @t_2("page") page: Int?, @t_2("query") query: String )  : b_2<PBCompletedExResponse>

    @f_2("completed_exercise_detail")
    fun getPBExerciseDetail(@t_2("token") userToken: String, @t_2("exercise_id") exerciseId: Long?, @t_2("page") page: Int? )  : b_2<PBCompleteExDetailResponse>

    @f_2("profile")
    fun getProfile(@t_2("token") userToken: String) : b_2<Profile>

    @e_2
    @o_2("profile")
    fun saveProfile(@v8.d_2 fields: HashMap<String, String>, @t_2("token") userToken: String) : b_2<ProfileResponse>

    @f_2("profile_tags")
    fun getProfileTags(@t_2("token") userToken: String) : b_2<ProfileTagResponse>

    @v8.k_2("Content-Type: application/json")
    @v8.o_2("profile_tags")
    fun saveProfileTags(@v8.a_2 profileTag : ProfileTagDTO, @t_2("token") userToken: String) : b_2<ProfileTagResponseX>

    @f_2("shopping_list")
    fun getShoppingList(@t_2("token") userToken: String): b_2<ShoppingListResponse>

    @e_2
    @o_2("shopping_list")
    fun createShoppingList(@v8.d_2 fields: HashMap<String, String>, @t_2("token") userToken: String) : b_2<CoreResponse>

    @e_2
    @o_2("add_diary_to_shopping_list")
    fun addDiaryToSL(@v8.d_2 fields: HashMap<String, String>, @t_2("token") userToken: String) : b_2<CoreResponse>

    @f_2("shopping_list_detail")
    fun getShoppingListDetail(@t_2("token") userToken: String, @t_2("shopping_list_id") shoppingListId: Long): b_2<ShoppingDetailResponse>

    @v8.e_2
    @v8.o_2("shopping_list_add_meal")
    fun addShoppingListMeal(@v8.d_2 fields: HashMap<String, String>, @t_2("token") userToken: String) : b_2<CoreResponse>

    @v8.k_2("Content-Type: application/json")
    @v8.o_2("checkin")
    fun saveCheckin(@v8.a_2 checkin : CheckinDTO, @t_2("checkin_type") checkinType: String, @t_2("token") userToken : String) : b_2<SaveOnBoardingResponse>

    /**
     * No body and no field map: the token alone identifies whose consent is recorded.
     */
    @v8.o_2("photo_consent")
    fun saveConsent(@t_2("token") userToken : String) : b_2<CoreResponse>

    @v8.k_2("Content-Type: application/json")
    @v8.o_2("extended_onboarding")
    fun saveExtendedOnBoarding(@v8.a_2 checkin : CheckinDTO, @t_2("token") userToken : String) : b_2<SaveOnBoardingResponse>

    @f_2("extended_onboarding")
    fun getExtendedOnboarding( @t_2("token") userToken: String) : b_2<CheckinResponse>

    /**
     * saveOnboarding and editOnboarding send the same DTO to the same "onboarding" path and differ
     * only in the response type they parse. Pick the method by which response shape the caller
     * needs.
     */
    @v8.k_2("Content-Type: application/json")
    @v8.o_2("onboarding")
    fun saveOnboarding(@v8.a_2 onboarding : OnboardingDTO, @t_2("token") userToken: String) : b_2<SaveOnBoardingResponse>

    @v8.k_2("Content-Type: application/json")
    @v8.o_2("onboarding")
    fun editOnboarding(@v8.a_2 onboarding : OnboardingDTO, @t_2("token") userToken: String) : b_2<EditOnBoardingResponse>

    @f_2("onboarding")
    fun getOnBoarding(@t_2("token") userToken: String) : b_2<OnBoardingResponse>

    @v8.k_2("Content-Type: application/json")
    @v8.o_2("set_training_item_sets")
    fun setTrainingSets(@v8.a_2 sets : TrainingSetsDTO, @t_2("token") userToken: String) : b_2<SetRepResponse>

    @v8.e_2
    @v8.o_2("measurements")
    fun saveMeasurements(@v8.d_2 fields: HashMap<String, String>, @t_2("token") userToken : String) : b_2<MeasurementsResponse>

    @f_2("measurements")
    fun getMeasurements(@t_2("token") userToken : String, @t_2("page") page: Int?) : b_2<MeasurementsResponse>

    /**
     * Annotation order differs from the other form posts here, but the pairing of path and form
     * annotations is the same.
     */
    @v8.o_2("training_complete")
    @v8.e_2
    fun completeTraining(@v8.d_2 fields: HashMap<String, String>, @t_2("token") userToken : String) : b_2<TrainingCompleteResponse>

    @f_2("diary")
    fun getFoodDiary(@t_2("token") userToken : String, @t_2("diary_date") diaryDate: String) : b_2<FDResponse>

    @f_2("exercise_progress")
    fun getExerciseProgress(@t_2("token") userToken : String, @t_2("exercise_id") exerciseId: Long?, @t_2("reps") reps: Int?, @t_2("page") page: Int? ) : b_2<PBExProgressionResponse>

    /**
     * Both ids default to null, so a caller passes either mealId or recipeId to choose what is
     * previewed.
     */
    @f_2("preview_meal")
    fun previewIngredients(@t_2("token") userToken: String, @t_2("meal_id") mealId: Long ? = null , @t_2("recipe_id") recipeId: Long? = null ) : b_2<PreviewIngredientsResponse>

    /**
     * Both swap targets are nullable, so a caller can give either a meal id or a recipe id as the
     * replacement for mealId.
     */
    @v8.o_2("meal_swaps")
    fun swapMeal(@t_2("token") userToken: String, @t_2("meal_id") mealId: Long, @t_2("swap_meal_id") swapMealId: Long?, @t_2("swap_recipe_id") swapRecipeId: Long?) : b_2<CoreResponse>

    @v8.o_2("reset_meal_swaps")
    fun resetMealSwap(@t_2("token") userToken: String, @t_2("meal_plan_id" ) mealPlanId: Long ) : b_2<MealDetailResponse>

    @f_2("meal_swaps")
    fun getMealSwaps(@t_2("token") userToken: String, @t_2("meal_id") mealId: Long, @t_2("page") page: Int? ) : b_2<MealSwapResponse>

    /**
     * all and query default to null, so the plain call sends only the item id and page.
     */
    @f_2("training_swaps")
    fun getTrainingSwaps(@t_2("token") userToken: String, @t_2("training_item_id") trainingItemId: Long?, @t_2("page") page: Int? , @t_2("all") all: Int? = null, @t_2("query") query: String? = null) : b_2<TrainingSwapResponse>

    /**
     * The item being swapped travels as a "training_item_id" parameter, not inside the field map.
     * The map holds only the swap details.
     */
    @v8.e_2
    @v8.o_2("training_swaps")
    fun swapExercise(@v8.d_2 fields: HashMap<String, String>, @t_2("token") userToken: String, @t_2("training_item_id") trainingItemId: Long  ): b_2<CoreResponse>

    @f_2("ebooks")
    fun getEBooks(@t_2("token") userToken: String) : b_2<MealResponse>

    @f_2("ebook_detail")
    fun getEbookDetail(@t_2("token") userToken: String, @t_2("meal_plan_id") mealPlanId: Long): b_2<MealDetailResponse>

    /**
     * addFood and quickAddFood post form fields to the same "diary" path. Only the contents of the
     * field map tell the two kinds of entry apart.
     */
    @v8.e_2
    @v8.o_2("diary")
    fun addFood(@v8.d_2 fields: HashMap<String, String>, @t_2("token") userToken: String) : b_2<CoreResponse>

    @v8.e_2
    @v8.o_2("diary")
    fun quickAddFood(@v8.d_2 fields: HashMap<String, String>, @t_2("token") userToken: String) : b_2<CoreResponse>

    @f_2("diary_search")
    fun getFoodSearch(@t_2("token") userToken: String, @t_2("q") query: String, @t_2("page") page: Int? ): b_2<FDFoodSearchResponse>

    @f_2("diary_history")
    fun getFoodHistory(@t_2("token") userToken: String): b_2<FDHistoryResponse>

    /**
     * Shares the "diary_search" path with getFoodSearch but adds search_type and the optional sl
     * flag, and parses a different response type.
     */
    @f_2("diary_search")
    fun getMealSearch(@t_2("token") userToken: String, @t_2("q") query: String, @t_2("search_type") searchType: String, @t_2("page") page: Int?, @t_2("sl") sl: Int? = null ): b_2<FDMealSearchResponse>

    @v8.e_2
    @v8.o_2("diary_copy")
    fun diaryCopy(@v8.d_2 fields: HashMap<String, String>, @t_2("token") userToken: String ) : b_2<CoreResponse>

    @v8.e_2
    @v8.o_2("resources")
    fun updatePicture(@v8.d_2 fields: HashMap<String, String>, @t_2("token") userToken : String) : b_2<ResourcesResponse>

    @f_2("challenge_entry")
    fun getChallengeEntry(@t_2("token") userToken : String, @t_2("challenge_entry_id") challengeEntryId: Long? = null ) : b_2<ChallengeResponse>

    /**
     * The entry id here is a String, while getChallengeEntry takes a nullable Long for the same
     * parameter name.
     */
    @v8.e_2
    @v8.o_2("challenge_entry")
    fun updateChallengeEntry(@v8.d_2 fields: HashMap<String, String>, @t_2("token") userToken : String, @t_2("challenge_entry_id") challengeEntryId: String ) : b_2<ChallengeResponse>

    @f_2("all_challenge_entries")
    fun getChallengeEntryList(@t_2("token") userToken : String ) : b_2<AllChallengeEntriesResponse>

    @f_2("disliked_ingredient")
    fun getDislikedIngredients(@t_2("token") userToken : String ) : b_2<DislikedIngredientsResponse>

    /**
     * dislikeIngredient and dislikeIngredientDelete post to the same path. Whether an ingredient
     * is added or removed depends only on the fields sent, and only the delete variant returns the
     * updated list.
     */
    @v8.e_2
    @v8.o_2("disliked_ingredient")
    fun dislikeIngredient(@v8.d_2 fields: HashMap<String, String>, @t_2("token") userToken: String ): b_2<CoreResponse>

    @v8.e_2
    @v8.o_2("disliked_ingredient")
    fun dislikeIngredientDelete(@v8.d_2 fields: HashMap<String, String>, @t_2("token") userToken: String ): b_2<DislikedIngredientsResponse>

    @f_2("recipe_bundles")
    fun getRecipeBundle(@t_2("token") userToken: String ) : b_2<MealResponse>

    @f_2("habits")
    fun getHabitGoals(@t_2("token") userToken: String ,@t_2("start_date") startDate: String) : b_2<HabitGoalsResponse>

    @v8.e_2
    @v8.o_2("habits")
    fun editHabitGoals(@v8.d_2 fields: HashMap<String, String>, @t_2("token") userToken: String) : b_2<CoreResponse>

    @f_2("habits_week_review")
    fun getHabitWeekly(@t_2("token") userToken: String ,@t_2("start_date") startDate: String) : b_2<WeeklyHabitResponse>

    @f_2("recipe_bundle_detail")
    fun getRecipeBundleDetail(@t_2("token") userToken: String, @t_2("meal_plan_id") mealPlanId: Long): b_2<MealDetailResponse>

    @f_2("training_day")
    fun getTrainingDay(@t_2("token") userToken: String, @t_2("training_day_id") trainingDayId: Long): b_2<TrainingDayResponse>

    @f_2("training_plan")
    fun getTrainingPlans(@t_2("token") userToken: String, @t_2("training_plan_id") trainingPlanId: Long): b_2<TrainingResponse>

    /**
     * editWeight and addWeight share the "weight" path and response type. The field map must carry
     * whatever distinguishes an edit from a new entry.
     */
    @v8.e_2
    @v8.o_2("weight")
    fun editWeight(@v8.d_2 fields: HashMap<String, String>, @t_2("token") userToken: String) : b_2<WeightResponse>

    @v8.e_2
    @v8.o_2("weight")
    fun addWeight(@v8.d_2 fields: HashMap<String, String>, @t_2("token") userToken: String ) : b_2<WeightResponse>

    @f_2("weight")
    fun getWeighIns(@t_2("token") userToken: String, @t_2("page") page: Int?) : b_2<WeightResponse>

    @v8.e_2
    @v8.o_2("edit_shopping_list")
    fun editShoppingList(@v8.d_2 fields: HashMap<String, String>, @t_2("token") userToken: String ): b_2<CoreResponse>

    @v8.e_2
    @v8.o_2("change_weight")
    fun saveWeight(@v8.d_2 fields: HashMap<String, String>, @t_2("token") userToken: String ) : b_2<CoreResponse>

    @f_2("notification_settings")
    fun getNotificationSettings( @t_2("token") userToken: String ) : b_2<NotificationSettingsResponse>

    @f_2("notifications")
    fun getNotifications( @t_2("token") userToken: String ) : b_2<NotificationResponse>

    /**
     * Unlike every other field map here, this one is typed HashMap<String, Any>, so values other
     * than strings can be sent. No token parameter is declared, so it must go inside the map if it
     * is needed.
     */
    @e_2
    @o_2("notification_settings")
    fun postNotificationSettings(@v8.d_2 fields: HashMap<String, Any>): b_2<NotificationSettingsResponse>

    @f_2("contact_info")
    fun getContactInfo(@t_2("token") userToken : String ) : b_2<ContactDetailsResponse>

    @v8.e_2
    @v8.o_2("contact_info")
    fun saveContactContactInfo(@v8.d_2 fields: HashMap<String, String>) : b_2<CoreResponse>

    @v8.e_2
    @v8.o_2("select_sample_plan")
    fun selectSamplePlan(@v8.d_2 fields: HashMap<String, String>, @t_2("token") userToken: String ) : b_2<CoreResponse>

    /**
     * Unusually, the token comes second here. Callers passing arguments by position must keep the
     * item id first.
     */
    @f_2("training_item_weights")
    fun getPreviousWeights(@t_2("training_item_id") trainingItemId: Long, @t_2("token") userToken : String) : b_2<PreviousWeightsResponse>

    @v8.o_2("reset_training_swaps")
    fun resetTrainingSwap(@t_2("token") userToken: String, @t_2("training_item_id") trainingItemId: Long ) : b_2<CoreResponse>

    @f_2("resources")
    fun getResources(@t_2("token") userToken: String, @t_2("resource_id") resourceId: Long? = null): b_2<ResourcesResponse>

    @f_2("info_videos")
    fun getInfoVideos(@t_2("token") userToken: String): b_2<InfoVideoResponse>

    /**
     * Register, validate and forgot take no token because the user has none yet. Reset does take
     * one.
     */
    @e_2
    @o_2("auth/register")
    fun createAccount(@v8.d_2 fields: HashMap<String, String>) : b_2<CoreResponse>

    @f_2("presigned")
    fun getPresignedUrl(@t_2("token") userToken: String, @t_2("mime_type") mimeType : String) : b_2<PresignedResponse>

    /**
     * Login is the only auth call that sends a typed object rather than a form field map.
     */
    @v8.o_2("auth/login")
    fun login(@v8.a_2 login : LoginDTO) : b_2<CoreResponse>

    @e_2
    @o_2("auth/validate")
    fun validate(@v8.d_2 fields: HashMap<String, String>): b_2<CoreResponse>

    @e_2
    @o_2("auth/reset")
    fun resetPassword(@v8.d_2 fields: HashMap<String, String>, @t_2("token") userToken: String) : b_2<CoreResponse>

    @e_2
    @o_2("auth/forgot")
    fun forgotPassword(@v8.d_2 fields: HashMap<String, String>) : b_2<CoreResponse>

    /**
     * The FCM token is marked encoded = true, so its value is sent as given. Callers must supply
     * it already in the exact form the server should receive. Passing logout (left null by
     * default) sends the same endpoint as a logout signal instead of a registration.
     */
    @v8.f_2("fcm")
    fun fcm(@t_2("token") userToken: String, @t_2(value = "fcm_token", encoded = true) fcmToken: String, @t_2("logout") logout: Int? = null) : b_2<CoreResponse>


}
