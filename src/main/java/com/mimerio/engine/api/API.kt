/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. A Retrofit instance turns
 * each method into a Call that sends a request to the named path, resolved against that instance's
 * base URL, and converts the reply into the declared response type. All but six methods send the
 * user token as a "token" query parameter: createAccount, login, validate, forgotPassword,
 * postNotificationSettings and saveContactContactInfo carry none. Data is sent in three ways: as
 * query parameters, as form fields from a map under @FormUrlEncoded, or as a JSON body object.
 * Several paths serve more than one method, differing only in verb, inputs or the type the reply
 * is parsed into.
 */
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

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface API {

    @GET("home")
    fun getHomeInfo(@Query("token") userToken: String) : Call<HomeResponse>

    /**
     * query, tag and page are dropped when null. For example, query "soup", tag null and page 2
     * yield recipe_list?token=…&query=soup&page=2. Because tag defaults to null, Kotlin callers
     * may leave it out.
     */
    @GET("recipe_list")
    fun getRecipes(@Query("token") userToken: String, @Query("query") query: String?, @Query("tag") tag: String?=null, @Query("page") page: Int?) : Call<RecipeResponse>

    /**
     * The map's entries become the form-encoded request body, while the token still travels in the
     * URL.
     */
    @FormUrlEncoded
    @POST("liked_recipes")
    fun likeRecipe(@FieldMap fields: HashMap<String, String>, @Query("token") userToken: String) : Call<CoreResponse>

    @GET("liked_recipes")
    fun getLikedRecipes(@Query("token") userToken: String , @Query("page") page: Int?) : Call<LikedRecipesResponse>

    @GET("meal_plan")
    fun getMealDetail(@Query("token") userToken: String, @Query("meal_plan_id") mealPlanId: Long) : Call<MealDetailResponse>

    @GET("meal_plan_list")
    fun getMealPlans(@Query("token") userToken: String)  : Call<MealResponse>

    /**
     * page and query are optional filters, and a null for either removes it from the request, so
     * an unfiltered first load can pass both as null.
     */
    @GET("completed_exercise")
    fun getPBExercises(@Query("token") userToken: String, @Query("page") page: Int?, @Query("query") query: String? )  : Call<PBCompletedExResponse>

    @GET("completed_exercise_detail")
    fun getPBExerciseDetail(@Query("token") userToken: String, @Query("exercise_id") exerciseId: Long?, @Query("page") page: Int? )  : Call<PBCompleteExDetailResponse>

    /**
     * The GET parses straight into Profile, while saveProfile on the same path parses its reply as
     * ProfileResponse, so the two verbs yield different shapes.
     */
    @GET("profile")
    fun getProfile(@Query("token") userToken: String) : Call<Profile>

    @FormUrlEncoded
    @POST("profile")
    fun saveProfile(@FieldMap fields: Map<String, String>, @Query("token") userToken: String) : Call<ProfileResponse>

    @GET("profile_tags")
    fun getProfileTags(@Query("token") userToken: String) : Call<ProfileTagResponse>

    @Headers("Content-Type: application/json")
    @POST("profile_tags")
    fun saveProfileTags(@Body profileTag : ProfileTagDTO, @Query("token") userToken: String) : Call<ProfileTagResponseX>

    @GET("shopping_list")
    fun getShoppingList(@Query("token") userToken: String): Call<ShoppingListResponse>

    @FormUrlEncoded
    @POST("shopping_list")
    fun createShoppingList(@FieldMap fields: HashMap<String, String>, @Query("token") userToken: String) : Call<CoreResponse>

    @FormUrlEncoded
    @POST("add_diary_to_shopping_list")
    fun addDiaryToSL(@FieldMap fields: HashMap<String, String>, @Query("token") userToken: String) : Call<CoreResponse>

    @GET("shopping_list_detail")
    fun getShoppingListDetail(@Query("token") userToken: String, @Query("shopping_list_id") shoppingListId: Long): Call<ShoppingDetailResponse>

    @FormUrlEncoded
    @POST("shopping_list_add_meal")
    fun addShoppingListMeal(@FieldMap fields: HashMap<String, String>, @Query("token") userToken: String) : Call<CoreResponse>

    /**
     * checkin_type is a required query value here and in getCheckin, and it is sent alongside the
     * JSON body rather than inside it.
     */
    @Headers("Content-Type: application/json")
    @POST("checkin")
    fun saveCheckin(@Body checkin : CheckinDTO, @Query("checkin_type") checkinType: String, @Query("token") userToken : String) : Call<SaveOnBoardingResponse>

    /**
     * There are no fields and no body, so the token query parameter is the whole payload of this
     * POST.
     */
    @POST("photo_consent")
    fun saveConsent(@Query("token") token : String) : Call<CoreResponse>

    /**
     * Sends the same CheckinDTO body as saveCheckin but without a checkin_type.
     * getExtendedOnboarding reads this path back as a CheckinResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("extended_onboarding")
    fun saveExtendedOnBoarding(@Body checkin : CheckinDTO, @Query("token") userToken : String) : Call<SaveOnBoardingResponse>

    @GET("extended_onboarding")
    fun getExtendedOnboarding( @Query("token") userToken: String) : Call<CheckinResponse>

    @GET("checkin")
    fun getCheckin(@Query("token") userToken: String, @Query("checkin_type") checkinType: String) : Call<CheckinResponse>

    /**
     * saveOnboarding and editOnboarding send an identical POST to onboarding with the same body
     * type. Only the class the reply is parsed into differs, so the caller picks a method by which
     * response fields it needs.
     */
    @Headers("Content-Type: application/json")
    @POST("onboarding")
    fun saveOnboarding(@Body onboarding : OnboardingDTO, @Query("token") userToken: String) : Call<SaveOnBoardingResponse>

    @Headers("Content-Type: application/json")
    @POST("onboarding")
    fun editOnboarding(@Body onboarding : OnboardingDTO, @Query("token") userToken: String) : Call<EditOnBoardingResponse>

    @GET("onboarding")
    fun getOnBoarding(@Query("token") userToken: String) : Call<OnBoardingResponse>

    @Headers("Content-Type: application/json")
    @POST("set_training_item_sets")
    fun setTrainingSets(@Body sets : TrainingSetsDTO, @Query("token") userToken: String) : Call<SetRepResponse>

    /**
     * saveMeasurements and getMeasurements share this path and both parse into
     * MeasurementsResponse. The GET pages with page, which is omitted when null.
     */
    @FormUrlEncoded
    @POST("measurements")
    fun saveMeasurements(@FieldMap fields: HashMap<String, String>, @Query("token") userToken : String) : Call<MeasurementsResponse>

    @GET("measurements")
    fun getMeasurements(@Query("token") userToken : String, @Query("page") page: Int?) : Call<MeasurementsResponse>

    @POST("training_complete")
    @FormUrlEncoded
    fun completeTraining(@FieldMap fields: Map<String, String>, @Query("token") userToken : String) : Call<TrainingCompleteResponse>

    /**
     * diary_date is sent as a plain string in whatever format the caller builds, and nothing here
     * checks it.
     */
    @GET("diary")
    fun getFoodDiary(@Query("token") userToken : String, @Query("diary_date") diaryDate: String) : Call<FDResponse>

    /**
     * exerciseId, reps and page are each optional, and any null one is left out. For example,
     * exerciseId 7, reps null and page 1 send only exercise_id=7&page=1 after the token.
     */
    @GET("exercise_progress")
    fun getExerciseProgress(@Query("token") userToken : String, @Query("exercise_id") exerciseId: Long?, @Query("reps") reps: Int?, @Query("page") page: Int? ) : Call<PBExProgressionResponse>

    /**
     * Both ids default to null and a null one is omitted, so a caller passes the id that applies.
     * Passing neither sends only the token.
     */
    @GET("preview_meal")
    fun previewIngredients(@Query("token") userToken: String, @Query("meal_id") mealId: Long ? = null , @Query("recipe_id") recipeId: Long? = null ) : Call<PreviewIngredientsResponse>

    /**
     * meal_id is always sent, while the two swap targets are nullable and dropped when null. All
     * values go in the query string even though the verb is POST, and there is no body.
     */
    @POST("meal_swaps")
    fun swapMeal(@Query("token") userToken: String, @Query("meal_id") mealId: Long, @Query("swap_meal_id") swapMealId: Long?, @Query("swap_recipe_id") swapRecipeId: Long?) : Call<CoreResponse>

    /**
     * Unlike swapMeal, the reply here parses as MealDetailResponse, the same type getMealDetail
     * returns.
     */
    @POST("reset_meal_swaps")
    fun resetMealSwap(@Query("token") userToken: String, @Query("meal_plan_id" ) mealPlanId: Long ) : Call<MealDetailResponse>

    @GET("meal_swaps")
    fun getMealSwaps(@Query("token") userToken: String, @Query("meal_id") mealId: Long, @Query("page") page: Int? ) : Call<MealSwapResponse>

    /**
     * all and query default to null and are omitted unless given. trainingItemId is nullable here,
     * whereas swapExercise requires one.
     */
    @GET("training_swaps")
    fun getTrainingSwaps(@Query("token") userToken: String, @Query("training_item_id") trainingItemId: Long?, @Query("page") page: Int? , @Query("all") all: Int? = null, @Query("query") query: String? = null) : Call<TrainingSwapResponse>

    @FormUrlEncoded
    @POST("training_swaps")
    fun swapExercise(@FieldMap fields: HashMap<String, String>, @Query("token") userToken: String, @Query("training_item_id") trainingItemId: Long  ): Call<CoreResponse>

    @GET("ebooks")
    fun getEBooks(@Query("token") userToken: String) : Call<MealResponse>

    @GET("ebook_detail")
    fun getEbookDetail(@Query("token") userToken: String, @Query("meal_plan_id") mealPlanId: Long): Call<MealDetailResponse>

    /**
     * addFood and quickAddFood post to the same diary path. addFood's map type allows null values,
     * while quickAddFood's does not.
     */
    @FormUrlEncoded
    @POST("diary")
    fun addFood(@FieldMap fields: Map<String, String?>, @Query("token") userToken: String) : Call<CoreResponse>

    @FormUrlEncoded
    @POST("diary")
    fun quickAddFood(@FieldMap fields: HashMap<String, String>, @Query("token") userToken: String) : Call<CoreResponse>

    /**
     * getFoodSearch and getMealSearch both call diary_search. getMealSearch adds search_type and
     * sl, and each method parses the reply into its own type.
     */
    @GET("diary_search")
    fun getFoodSearch(@Query("token") userToken: String, @Query("q") query: String?, @Query("page") page: Int? ): Call<FDFoodSearchResponse>

    @GET("diary_history")
    fun getFoodHistory(@Query("token") userToken: String): Call<FDHistoryResponse>

    @GET("diary_search")
    fun getMealSearch(@Query("token") userToken: String, @Query("q") query: String?, @Query("search_type") searchType: String?, @Query("page") page: Int?, @Query("sl") sl: Int? = null ): Call<FDMealSearchResponse>

    @FormUrlEncoded
    @POST("diary_copy")
    fun diaryCopy(@FieldMap fields: HashMap<String, String>, @Query("token") userToken: String ) : Call<CoreResponse>

    /**
     * A form post to the resources path that getResources also reads, and both parse into
     * ResourcesResponse.
     */
    @FormUrlEncoded
    @POST("resources")
    fun updatePicture(@FieldMap fields: Map<String, String>, @Query("token") token : String) : Call<ResourcesResponse>

    /**
     * challengeEntryId defaults to null, in which case only the token is sent.
     */
    @GET("challenge_entry")
    fun getChallengeEntry(@Query("token") userToken : String, @Query("challenge_entry_id") challengeEntryId: Long? = null ) : Call<ChallengeResponse>

    /**
     * The entry id is a required String here but a nullable Long in getChallengeEntry, so a Long
     * taken from that call must be converted with toString before it is passed.
     */
    @FormUrlEncoded
    @POST("challenge_entry")
    fun updateChallengeEntry(@FieldMap fields: Map<String?, String?>, @Query("token") userToken : String, @Query("challenge_entry_id") challengeEntryId: String ) : Call<ChallengeResponse>

    @GET("all_challenge_entries")
    fun getChallengeEntryList(@Query("token") userToken : String ) : Call<AllChallengeEntriesResponse>

    @GET("disliked_ingredient")
    fun getDislikedIngredients(@Query("token") userToken : String ) : Call<DislikedIngredientsResponse>

    /**
     * dislikeIngredient and dislikeIngredientDelete build the same form POST to
     * disliked_ingredient, so their requests differ only by the map's contents. The reply is
     * parsed as CoreResponse here but as DislikedIngredientsResponse in dislikeIngredientDelete.
     */
    @FormUrlEncoded
    @POST("disliked_ingredient")
    fun dislikeIngredient(@FieldMap fields: HashMap<String, String>, @Query("token") userToken: String ): Call<CoreResponse>

    @FormUrlEncoded
    @POST("disliked_ingredient")
    fun dislikeIngredientDelete(@FieldMap fields: HashMap<String, String>, @Query("token") userToken: String ): Call<DislikedIngredientsResponse>

    @GET("recipe_bundles")
    fun getRecipeBundle(@Query("token") userToken: String ) : Call<MealResponse>

    /**
     * start_date is a required string, and getHabitWeekly takes the same pair of parameters on a
     * different path.
     */
    @GET("habits")
    fun getHabitGoals(@Query("token") userToken: String ,@Query("start_date") startDate: String) : Call<HabitGoalsResponse>

    @FormUrlEncoded
    @POST("habits")
    fun editHabitGoals(@FieldMap fields: Map<String, String?>, @Query("token") userToken: String) : Call<CoreResponse>

    @GET("habits_week_review")
    fun getHabitWeekly(@Query("token") userToken: String ,@Query("start_date") startDate: String) : Call<WeeklyHabitResponse>

    @GET("recipe_bundle_detail")
    fun getRecipeBundleDetail(@Query("token") userToken: String, @Query("meal_plan_id") mealPlanId: Long): Call<MealDetailResponse>

    @GET("training_day")
    fun getTrainingDay(@Query("token") userToken: String, @Query("training_day_id") trainingDayId: Long): Call<TrainingDayResponse>

    @GET("training_plan")
    fun getTrainingPlans(@Query("token") token: String, @Query("training_plan_id") trainingPlanId: Long): Call<TrainingResponse>

    /**
     * editWeight and addWeight build identical form POSTs to weight and parse into the same type,
     * so only the map contents the caller supplies tell them apart.
     */
    @FormUrlEncoded
    @POST("weight")
    fun editWeight(@FieldMap fields: HashMap<String, String>, @Query("token") userToken: String) : Call<WeightResponse>

    @FormUrlEncoded
    @POST("weight")
    fun addWeight(@FieldMap fields: HashMap<String, String>, @Query("token") userToken: String ) : Call<WeightResponse>

    @GET("weight")
    fun getWeighIns(@Query("token") userToken: String, @Query("page") page: Int?) : Call<WeightResponse>

    @FormUrlEncoded
    @POST("edit_shopping_list")
    fun editShoppingList(@FieldMap fields: HashMap<String, String>, @Query("token") userToken: String ): Call<CoreResponse>

    @FormUrlEncoded
    @POST("change_weight")
    fun saveWeight(@FieldMap fields: Map<String, String>, @Query("token") userToken: String ) : Call<CoreResponse>

    @GET("notification_settings")
    fun getNotificationSettings( @Query("token") userToken: String ) : Call<NotificationSettingsResponse>

    @GET("notifications")
    fun getNotifications( @Query("token") userToken: String ) : Call<NotificationResponse>

    /**
     * There is no token query parameter. Values are typed Any and Retrofit's default string
     * conversion writes each with toString, so a Boolean true becomes "true".
     */
    @FormUrlEncoded
    @POST("notification_settings")
    fun postNotificationSettings(@FieldMap fields: HashMap<String, Any>): Call<NotificationSettingsResponse>

    @GET("contact_info")
    fun getContactInfo(@Query("token") userToken : String ) : Call<ContactDetailsResponse>

    /**
     * No token parameter is sent either, so the map's fields are the only input.
     */
    @FormUrlEncoded
    @POST("contact_info")
    fun saveContactContactInfo(@FieldMap fields: HashMap<String, String>) : Call<CoreResponse>

    @FormUrlEncoded
    @POST("select_sample_plan")
    fun selectSamplePlan(@FieldMap fields: HashMap<String, String>, @Query("token") userToken: String ) : Call<CoreResponse>

    /**
     * Query parameters appear in the URL in declaration order, so training_item_id comes before
     * token here.
     */
    @GET("training_item_weights")
    fun getPreviousWeights(@Query("training_item_id") trainingItemId: Long, @Query("token") userToken : String) : Call<PreviousWeightsResponse>

    @POST("reset_training_swaps")
    fun resetTrainingSwap(@Query("token") userToken: String, @Query("training_item_id") trainingItemId: Long ) : Call<CoreResponse>

    @GET("resources")
    fun getResources(@Query("token") token: String, @Query("resource_id") resourceId: Long? = null): Call<ResourcesResponse>

    @GET("info_videos")
    fun getInfoVideos(@Query("token") userToken: String): Call<InfoVideoResponse>

    /**
     * No token is sent, so the form fields are the only input to registration.
     */
    @FormUrlEncoded
    @POST("auth/register")
    fun createAccount(@FieldMap fields: HashMap<String, String>) : Call<CoreResponse>

    /**
     * contentType goes out as mime_type and is dropped when null.
     */
    @GET("presigned")
    fun getPresignedUrl(@Query("token") token: String, @Query("mime_type") contentType : String?) : Call<PresignedResponse>

    @POST("auth/login")
    fun login(@Body login : LoginDTO) : Call<CoreResponse>

    @FormUrlEncoded
    @POST("auth/validate")
    fun validate(@FieldMap fields: HashMap<String, String>): Call<CoreResponse>

    /**
     * Unlike forgotPassword, this call also requires the token query parameter.
     */
    @FormUrlEncoded
    @POST("auth/reset")
    fun resetPassword(@FieldMap fields: Map<String, String?>, @Query("token") userToken: String) : Call<CoreResponse>

    @FormUrlEncoded
    @POST("auth/forgot")
    fun forgotPassword(@FieldMap fields: Map<String, String?>) : Call<CoreResponse>

    /**
     * encoded = true makes Retrofit insert fcmToken as given without percent-encoding it, so the
     * caller must pass an already URL-safe value. logout defaults to null and is then omitted.
     */
    @GET("fcm")
    fun fcm(@Query("token") userToken: String, @Query(value = "fcm_token", encoded = true) fcmToken: String, @Query("logout") logout: Int? = null) : Call<CoreResponse>


}
