/*
 * Shows a full-screen measurement guide with a close button and a male/female radio group.
 * Checking a button swaps the persona image and widens that button, while the other button returns
 * to its width from the layout. Widths are read once when the view is created, so every toggle
 * starts from those original values.
 */
package com.mimerio.ebt.screens.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mimerio.R
import com.mimerio.databinding.FragmentMeasurementGuideBinding
import com.mimerio.engine.ui.CoreFragment

class MeasurementGuideFragment: CoreFragment(), View.OnClickListener {

    private lateinit var binding: FragmentMeasurementGuideBinding

    /**
     * Only ivClose has this listener, and its click is passed to onBackPressed.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            if(v.id == R.id.ivClose){
                onBackPressed()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): MeasurementGuideFragment {
            val measurementGuideFragment = MeasurementGuideFragment()
            // Passes an empty Bundle because the fragment reads no arguments.
            measurementGuideFragment.setArguments(Bundle())
            return measurementGuideFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMeasurementGuideBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener(this)

        // Captured once, so widths do not build up across toggles: a button with width 100 becomes
        // 110 when checked and returns to 100, never 120.
        val maleLayoutWidth = binding.rbMale.layoutParams.width
        val femaleLayoutWidth = binding.rbFemale.layoutParams.width

        binding.rgSelector.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbMale) {
                // Each check makes the chosen button 10 pixels wider than its layout width, and the
                // other button gets its layout width back.
                binding.rbMale.layoutParams.width = maleLayoutWidth + 10
                binding.rbFemale.layoutParams.width = femaleLayoutWidth
                // Assigning the params back to the view makes it lay out again, so the new width
                // changes what is drawn.
                binding.rbFemale.layoutParams = binding.rbFemale.layoutParams
                binding.rbMale.layoutParams = binding.rbMale.layoutParams
                binding.ivPersona.setImageResource(R.drawable.persona_male)
            } else {
                binding.rbFemale.layoutParams.width = femaleLayoutWidth + 10
                binding.rbMale.layoutParams.width = maleLayoutWidth
                binding.rbMale.layoutParams = binding.rbMale.layoutParams
                binding.rbFemale.layoutParams = binding.rbFemale.layoutParams
                binding.ivPersona.setImageResource(R.drawable.persona_female)
            }
        }
    }

}
