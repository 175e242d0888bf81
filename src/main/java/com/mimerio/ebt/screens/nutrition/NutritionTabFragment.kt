/*
 * Shows the nutrition tab, with macro targets at the top and a set of banners below. The values
 * come from GlobalData.homeData, which must already be set when the view is created, or the !!
 * throws. Each banner starts NutritionActivity with a "nutrition_view" extra that chooses its
 * start screen. The macro calculator banner is the exception: it opens ContainerActivity in web
 * view mode instead.
 */
package com.mimerio.ebt.screens.nutrition

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentNutritionTabBinding
import com.mimerio.ebt.models.HomeResponse
import com.mimerio.ebt.models.Profile
import com.mimerio.ebt.screens.ContainerActivity
import com.mimerio.ebt.utils.EBTConstants
import com.mimerio.engine.ui.CoreFragment

class NutritionTabFragment: CoreFragment(), View.OnClickListener {

    private lateinit var homeResponse: HomeResponse
    lateinit var profile : Profile
    private var homeData: String? = null
    private lateinit var binding: FragmentNutritionTabBinding

    companion object {

        /**
         * Arguments are set to an empty Bundle, so nothing is passed in through them.
         */
        @JvmStatic
        fun newInstance(): NutritionTabFragment {
            val fragment = NutritionTabFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance puts no home_data in the arguments, so homeData stays null when the fragment
        // is made that way.
        arguments?.let {
            homeData = it.getString("home_data")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentNutritionTabBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeResponse = GlobalData.homeData!!
        loadNutrtionData()

        val header = binding.nutritionTabHeader.llHeader
        header.findViewById<TextView>(R.id.tvHeader).text = getString(R.string.nutrition)
    }

    private fun loadNutrtionData() {
        populateMacros()
        poplateNutritionTab()
    }

    private fun poplateNutritionTab() {
        // The profile must be present in the home response; a null profile throws here.
        profile = homeResponse.profile!!
        binding.ivMealBanner.setOnClickListener(this)
        binding.ivRecipeBanner.setOnClickListener(this)
        // Only an explicit false hides the food diary banner. Its click listener is still set even
        // when it is hidden.
        if(profile.food_diary_access == false){
            binding.ivFoodDiaryBanner.visibility = View.GONE
        }
        binding.ivFoodDiaryBanner.setOnClickListener(this)
        binding.ivEbooksBanner.setOnClickListener(this)
        binding.ivMyRecipesBanner.setOnClickListener(this)
        binding.ivShoppingBanner.setOnClickListener(this)
        binding.ivMacroCalculatorBanner.setOnClickListener(this)
    }

    /**
     * Each value starts as "-" and stays that way when the home response has no program_block.
     * Otherwise each value is shown as its field's toString.
     */
    private fun populateMacros() {
        val clMacros = binding.itemMacros.clMacros
        var calories = "-"
        var protein = "-"
        var carbs = "-"
        var fat = "-"
        val programBlock = homeResponse.program_block
        if(programBlock != null){
            calories = programBlock.calories.toString()
            protein = programBlock.protein.toString()
            carbs = programBlock.carbs.toString()
            fat = programBlock.fat.toString()
        }

        clMacros.findViewById<TextView>(R.id.tvCalorieVal).text = calories
        clMacros.findViewById<TextView>(R.id.tvProteinVal).text = protein
        clMacros.findViewById<TextView>(R.id.tvCarbVal).text = carbs
        clMacros.findViewById<TextView>(R.id.tvFatVal).text = fat

    }

    /**
     * Intent defaults to NutritionActivity. If the click matches no branch, for example a null
     * view, it starts NutritionActivity with no "nutrition_view" extra, so that activity falls
     * back to its default screen.
     */
    override fun onClick(view: View?) {
        var intent = Intent(activity, NutritionActivity::class.java)
        when(view?.id){
            R.id.ivRecipeBanner -> {
                intent.putExtra("nutrition_view", EBTConstants.NUTRITION_RECIPES)
            }

            R.id.ivMealBanner -> {
                intent.putExtra("nutrition_view", EBTConstants.NUTRITION_MEALS)
            }
            R.id.ivFoodDiaryBanner -> {
                intent.putExtra("nutrition_view", EBTConstants.NUTRITION_FOOD_DIARY)
            }
            R.id.ivEbooksBanner -> {
                intent.putExtra("nutrition_view", EBTConstants.NUTRITION_EBOOKS)
            }
            R.id.ivShoppingBanner -> {
                intent.putExtra("nutrition_view", EBTConstants.NUTRITION_SHOPPING_LISTS)
            }
            R.id.ivMacroCalculatorBanner -> {
                // This branch swaps in a new intent for ContainerActivity. It reuses the
                // "nutrition_view" key to pass CONTAINER_WEB_VIEW, together with the page link and
                // a header flag.
                intent = Intent(activity, ContainerActivity::class.java)
                intent.putExtra("link", "https://fitness-app.example/macro_calculator")
                intent.putExtra("show_header", true)
                intent.putExtra("nutrition_view", EBTConstants.CONTAINER_WEB_VIEW)
            }
            R.id.ivMyRecipesBanner -> {
                intent.putExtra("nutrition_view", EBTConstants.NUTRITION_MYRECIPE_BUNDLE)
            }
        }
        startActivity(intent)
    }
}
