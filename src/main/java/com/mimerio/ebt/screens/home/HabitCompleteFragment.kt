/*
 * Shows a dialog whose only interaction is the next-arrow image: onCreateView inflates the layout
 * through view binding, onViewCreated registers the fragment itself as that image's click
 * listener, and onClick dismisses the dialog when the image is tapped.
 */
package com.mimerio.ebt.screens.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.mimerio.R
import com.mimerio.databinding.FragmentHabitCompleteBinding

class HabitCompleteFragment : DialogFragment(), View.OnClickListener {
    private lateinit var binding: FragmentHabitCompleteBinding

    companion object {
        @JvmStatic
        fun newInstance(): HabitCompleteFragment {
            return HabitCompleteFragment()
        }
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.ivNextArrow) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the light no-action-bar theme
        // to take effect.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_DialogWhenLarge_NoActionBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHabitCompleteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivNextArrow.setOnClickListener(this)
    }

}
