/*
 * Gives the pager one tutorial page per position, built from the image, title and description at
 * that same index.
 */
package com.mimerio.ebt.screens.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TutorialPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val images: List<Int>,
    private val titleArray: List<String>,
    private val descArray: List<String>,
) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        return TutorialPageFragment.newInstance(images[position],titleArray[position],descArray[position])
    }

    /**
     * The page count comes from images only, so shorter title or description lists make
     * createFragment throw IndexOutOfBoundsException.
     */
    override fun getItemCount(): Int {
        return images.size
    }
}
