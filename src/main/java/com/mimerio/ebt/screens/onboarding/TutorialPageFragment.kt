/*
 * Shows a single tutorial page from the image id, title and description that newInstance stores in
 * the arguments Bundle. onViewCreated reads them back under the same three keys into the poster,
 * title and subtitle views. Keeping them in arguments lets the framework restore them when it
 * recreates the page.
 */
package com.mimerio.ebt.screens.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mimerio.R
import com.mimerio.databinding.FragmentTutorialBinding
import com.mimerio.engine.ui.CoreFragment

class TutorialPageFragment : CoreFragment(){

    companion object {

        fun newInstance(image: Int,title: String,desc: String): TutorialPageFragment {
            val args = Bundle().apply {
                putInt("image",image)
                putString("title", title)
                putString("desc",desc)

            }
            val fragment = TutorialPageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentTutorialBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTutorialBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing title or description shows as empty text.
        val title = arguments?.getString("title") ?: ""
        binding.tvTitle.text = title
        val desc = arguments?.getString("desc") ?: ""
        binding.tvSubTitle.text = desc
        // getInt returns 0 for a missing key, so the fallback image applies only when there are no
        // arguments at all.
        binding.posterImageView.setImageResource(arguments?.getInt("image")?:R.drawable.img_tut1)

    }

}
