/*
 * Shows the onboarding tutorial as a swipeable pager whose pages come from three parallel lists,
 * with a tab strip linked to the pager as a page indicator, and passes the get-started button's
 * click to the hosting LoginActivity. onCreateView must set the binding before onViewCreated uses
 * it to wire the adapter, the tab mediator and the click listener.
 */
package com.mimerio.ebt.screens.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mimerio.R
import com.mimerio.databinding.FragmentTutorialContainerBinding
import com.mimerio.ebt.screens.LoginActivity
import com.mimerio.engine.ui.CoreFragment
import com.google.android.material.tabs.TabLayoutMediator

class TutorialFragment : CoreFragment(),View.OnClickListener{

    private lateinit var binding: FragmentTutorialContainerBinding


    companion object {

        @JvmStatic
        fun newInstance(): TutorialFragment {
            val args = Bundle()
            val fragment = TutorialFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Image, title and description lists are read by index, so entry i of each list builds page i;
     * the adapter counts pages from this list alone.
     */
    val imagesArray = listOf(
        R.drawable.img_tut1,
        R.drawable.img_tut2,
        R.drawable.img_tut3,
        R.drawable.img_tut4,
        R.drawable.img_tut5
    )

    val titleArray = listOf(
        "TRAIN ANYTIME, ANYWHERE",
        "NUTRITION IN YOUR POCKET",
        "RECIPES AT YOUR FINGERTIPS",
        "TRACK YOUR PROGRESS",
        "EAT SMARTER & LIVE HEALTHIER",
    )

    val descArray = listOf(
        "Customised training programs that suit your lifestyle, equipment availability, and goals.",
        "Get instant access to nutrition programs and great recipes.",
        "Quick and easy delicious recipes with options to suit all your dietary requirements. You’ll never have to eat a “salad diet” again.",
        "Make sure you are hitting your targets easily with our training tracker.",
        "Stay on track and ensure you’re challenging yourself and making progress towards your goals.",
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without the container, so the view is not attached to a parent
        // here; the fragment manager adds it later.
        binding = FragmentTutorialContainerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // FragmentStateAdapter built from the activity uses the activity's fragment manager and
        // lifecycle to create and keep the pages.
        val adapter =
            TutorialPagerAdapter(requireActivity(), imagesArray, titleArray, descArray)
        binding.viewPager.adapter = adapter
        // The mediator makes one tab per page and keeps the selected tab and the current page in
        // step both ways; the empty callback gives tabs no text, so they act as dots.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { _, _ -> }.attach()
        binding.btnGetStarted.setOnClickListener(this)
    }

    /**
     * Scales the selected tab to 1.5 times and resets all others to normal size; with five tabs
     * and selectedIndex 2, tab 2 grows and tabs 0, 1, 3 and 4 return to 1.
     */
    private fun animateTabSelection(selectedIndex: Int) {
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            val tabView = tab?.view
            val isSelected = i == selectedIndex

            // Apply scaling changes to the tab view
            tabView?.animate()?.scaleX(if (isSelected) 1.5f else 1f)
            tabView?.animate()?.scaleY(if (isSelected) 1.5f else 1f)
        }
    }

    /**
     * Any click goes to login; the cast throws if the fragment is not attached to a LoginActivity.
     */
    override fun onClick(view: View?) {
      (activity as LoginActivity).navigateToLogin()
    }
}
