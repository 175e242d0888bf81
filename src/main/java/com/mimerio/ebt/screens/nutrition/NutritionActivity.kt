/*
 * Hosts the nutrition screens as fragments swapped inside the single container
 * R.id.flLoginContainer. The start screen is chosen once from the launching intent's
 * "nutrition_view" extra, and the navigateTo methods move between screens after that. The start
 * screens are put in with CoreFragmentManager.addFragment, while screens reached from inside go
 * through replaceFragment. The goBack methods pop the back stack and then either reload the
 * fragment they land on or rebuild it. currentMealPlan holds the plan that MealListFragment is
 * built from, so a back-and-reload can recreate that list.
 */
package com.mimerio.ebt.screens.nutrition

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.mimerio.R
import com.mimerio.ebt.models.Diary
import com.mimerio.ebt.models.DiaryItem
import com.mimerio.ebt.models.DiaryMeal
import com.mimerio.ebt.models.HistoryItem
import com.mimerio.ebt.models.Ingredient
import com.mimerio.ebt.models.Meal
import com.mimerio.ebt.models.MealItems
import com.mimerio.ebt.models.MealOption
import com.mimerio.ebt.models.MealPlan
import com.mimerio.ebt.models.RecipeOption
import com.mimerio.ebt.models.ShoppingLists
import com.mimerio.ebt.screens.CustomBottomSheetFragment
import com.mimerio.ebt.screens.nutrition.fd.FDAddFragment
import com.mimerio.ebt.screens.nutrition.fd.FDFragment
import com.mimerio.ebt.screens.nutrition.fd.FDQuickAddFragment
import com.mimerio.ebt.screens.nutrition.fd.FDSearchFragment
import com.mimerio.ebt.screens.progress.CheckinFragment
import com.mimerio.ebt.utils.EBTConstants
import com.mimerio.engine.CoreFragmentManager
import com.mimerio.engine.ui.CoreActivity
import com.mimerio.engine.ui.ItemClickListener
import timber.log.Timber

class NutritionActivity : CoreActivity(), ItemClickListener {
    var currentMealPlan: MealPlan? = null
    var selectedRecipeTags: List<String>? = null
    var mealPlans = mutableListOf<MealPlan>()
    public var reloadShoppingList = false
    public var reloadMeals = false

    var dislikedIngredients = mutableListOf<Int>()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // On recreation the fragment manager restores the fragments it already had, so adding a
        // start screen again would stack a second copy on top.
        if (savedInstanceState != null) return

        // The launching screen picks the start screen through "nutrition_view"
        if(intent.getIntExtra("nutrition_view",0) == EBTConstants.NUTRITION_MEALS){
            navigateToMealPlans()
        }else if(intent.getIntExtra("nutrition_view",0) == EBTConstants.NUTRITION_FOOD_DIARY){
            navigateToFD()
        }else if(intent.getIntExtra("nutrition_view",0) == EBTConstants.NUTRITION_SHOPPING_LISTS){
            navigateToShoppingList()
        }else if(intent.getIntExtra("nutrition_view",0) == EBTConstants.NUTRITION_CHECKIN){
            navigateToCheckin(intent.getStringExtra("checkin_type"))
        }else if(intent.getIntExtra("nutrition_view",0) == EBTConstants.NUTRITION_MYRECIPE_BUNDLE){
            navigateToMyRecipeBundles(false)
        }else if(intent.getIntExtra("nutrition_view",0) == EBTConstants.NUTRITION_EBOOKS){
            navigateToMyRecipeBundles(true)
        }else{
            // Any "nutrition_view" value not matched above lands here and opens the recipe list.
            navigateToRecipes()
        }
    }

    /**
     * Only id 2 does anything, and it triggers a shopping list reload; position and arg are
     * ignored. createShoppingList registers this activity as the bottom sheet's listener, so the
     * sheet's callbacks arrive here.
     */
    override fun onItemClicked(position: Int, id: Int?, arg: Any?) {
        if (id != null) {
            if(id == 2){
                reloadSL()
            }
        }

    }


    /**
     * Only the fragment at index 0 is checked, so the reload happens only when that fragment is a
     * ShoppingListFragment; an empty fragment list does nothing.
     */
    fun reloadSL(){

        if(supportFragmentManager.fragments.size >0) {
            var currentFragment = supportFragmentManager.fragments[0] as Fragment
            if (currentFragment is ShoppingListFragment) {
                currentFragment.reloadSL()
            }
        }

    }

    fun navigateToCheckin(checkinType: String?) {
        CoreFragmentManager.addFragment(
            supportFragmentManager,
            R.id.flLoginContainer,
            CheckinFragment.newInstance(checkinType),
        )
    }

    fun navigateToFD() {
        CoreFragmentManager.addFragment(
            supportFragmentManager,
            R.id.flLoginContainer,
            FDFragment.newInstance()
        )
    }

    /**
     * Walks the fragments held by the manager, reloads every FDFragment found, and pops the back
     * stack once for each other fragment. It then pops one more time after the loop.
     */
    fun goBackTOFD(){
        val manager : FragmentManager = supportFragmentManager
        val fragments = manager.fragments
        for(fragment in fragments) {
            Timber.d("goBackTOFD %s",fragment)
            if (fragment is FDFragment) {
                fragment.reloadData()

            } else {
                manager.popBackStackImmediate()
            }
        }
        manager.popBackStackImmediate()
    }

    /**
     * Every argument after diaryMeal is optional and passed to FDAddFragment as it is, null
     * included.
     */
    fun navigateToFDAdd(diary : Diary, diaryMeal: DiaryMeal, item: DiaryItem? = null, ingredient: Ingredient? = null,  items: MealItems? = null, historyItem: HistoryItem? = null) {
        CoreFragmentManager.replaceFragment(
            supportFragmentManager,
            R.id.flLoginContainer,
            FDAddFragment.newInstance(diary, diaryMeal, item, ingredient, items, historyItem)
        )
    }

    fun navigateToFDSearch(diary : Diary, diaryMeal: DiaryMeal) {
        CoreFragmentManager.replaceFragment(
            supportFragmentManager,
            R.id.flLoginContainer,
            FDSearchFragment.newInstance(diary, diaryMeal)
        )
    }

    fun navigateToFDQuickAdd(diary : Diary, diaryMeal: DiaryMeal, item: DiaryItem?) {
        CoreFragmentManager.replaceFragment(
            supportFragmentManager,
            R.id.flLoginContainer,
            FDQuickAddFragment.newInstance(diary, diaryMeal, item)
        )
    }

    fun navigateToRecipes() {
        CoreFragmentManager.addFragment(
            supportFragmentManager,
            R.id.flLoginContainer,
            RecipeListFragment(),
        )
    }
    fun navigateToAddRecipeToMeal() {
        CoreFragmentManager.replaceFragment(
            supportFragmentManager,
            R.id.flLoginContainer,
            AddRecipeToMeal.newInstance(),
        )
    }

    fun navigateToMealPlans() {
        CoreFragmentManager.addFragment(
            supportFragmentManager,
            R.id.flLoginContainer,
            MealPlanFragment.newInstance(),
        )
    }

    /**
     * Pops all but one back stack entry: with 3 entries the loop runs for i = 0 and 1, leaving 1
     * entry. With 0 or 1 entries the range is empty and nothing is popped.
     */
    public fun goBackToMealNReload() {
        val manager : FragmentManager = supportFragmentManager
        val size = manager.backStackEntryCount

        for (i in 0..size - 2) {
            manager.popBackStackImmediate()

        }
        // A MealListFragment at index 0 is reloaded in place. Otherwise one more entry is popped
        // and the meal list is rebuilt from currentMealPlan, which must be non-null at that point
        // or the !! throws.
        var fragment = manager.fragments[0] as Fragment
        if(fragment is MealListFragment){
            fragment.reloadMealDetails()
        }else {
            manager.popBackStackImmediate()
            navigateToMealList(currentMealPlan!!, false)
        }



    }

    /**
     * A null plan keeps the last stored currentMealPlan, so callers can pass null to reopen the
     * same plan. MealListFragment gets this.currentMealPlan, which can still be null if no plan
     * was ever stored.
     */
    fun navigateToMealList(currentMealPlan: MealPlan?, reload: Boolean) {
        if(currentMealPlan != null){
            this.currentMealPlan = currentMealPlan
        }
        CoreFragmentManager.replaceFragment(
            supportFragmentManager,
            R.id.flLoginContainer,
            MealListFragment.newInstance(this.currentMealPlan, reload),

            )
    }

    fun navigateToSelectSwap(meal: Meal) {
        CoreFragmentManager.replaceFragment(
            supportFragmentManager,
            R.id.flLoginContainer,
            SelectSwapMealFragment.newInstance(meal),
        )
    }

    fun navigateToRecipeFilter(tagsList: MutableList<String>) {


    }

    fun navigateToMealDetail(meal: Meal) {
        CoreFragmentManager.replaceFragment(
            supportFragmentManager,
            R.id.flLoginContainer,
            MealDetailFragment.newInstance(meal)
        )
    }

    /**
     * fromPantry is true when started from the ebooks entry and false from the my-recipe-bundle
     * entry, and is passed on as nutritionBundle.
     */
    fun navigateToMyRecipeBundles(fromPantry: Boolean){
        CoreFragmentManager.addFragment(
            supportFragmentManager,
            R.id.flLoginContainer,
            MyRecipesFragment.newInstance(nutritionBundle = fromPantry)
        )
    }

    fun navigateToMyRecipeListBundles(meal: MealPlan?, fromPantry: Boolean? = false){
        CoreFragmentManager.replaceFragment(
            supportFragmentManager,
            R.id.flLoginContainer,
            MyRecipeListFragment.newInstance(meal, isNutritionBundle = fromPantry)
        )
    }


    fun navigateToShoppingList() {
       CoreFragmentManager.addFragment(
            supportFragmentManager,
            R.id.flLoginContainer,
            ShoppingListFragment.newInstance(),
        )

    }

    fun navigateToShoppingDetail(item: ShoppingLists) {
        CoreFragmentManager.replaceFragment(
            supportFragmentManager,
            R.id.flLoginContainer,
            ShoppingDetailFragment.newInstance(item)
        )

    }

    /**
     * The sheet is built from the class name of CreateSLNewFragment. Setting itemClickListener
     * before show lets onItemClicked trigger the shopping list reload.
     */
    fun createShoppingList(){
        val fragment = CustomBottomSheetFragment.newInstance(CreateSLNewFragment::class.java.name)
        fragment.itemClickListener = this
        fragment.show(supportFragmentManager, fragment.tag)
    }

    fun navigateToDislikedIngredinets(){
        CoreFragmentManager.replaceFragment(
            supportFragmentManager,
            R.id.flLoginContainer,
            DislikedIngredientsFragment.newInstance()
        )
    }

    /**
     * Shown as a separate dialog under the tag "PreviewIngredientsFragment" rather than placed in
     * the container, so the screen beneath stays in place.
     */
    fun navigateToPreviewIngredients(mealOption: MealOption?, recipeOption : RecipeOption?){
        val fragment : PreviewIngredientsFragment = PreviewIngredientsFragment.newInstance(mealOption, recipeOption)

        fragment.show(supportFragmentManager, "PreviewIngredientsFragment")
    }

}
