/*
 * Converts between kilojoules and kilocalories in two linked text fields, updating each field as
 * the other is typed in. One TextWatcher is attached to both fields and routes each change to the
 * matching update method. Those methods set the other field's text, which fires the same watcher
 * again. For that reason they raise isUpdating first, and the watcher ignores changes while it is
 * set.
 */
package com.mimerio.ebt.screens.other

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mimerio.R
import com.mimerio.databinding.FragmentKjCalcBinding
import com.mimerio.engine.ui.CoreFragment
import java.text.DecimalFormat

class KJCalculatorFragment : CoreFragment(), View.OnClickListener {

    private lateinit var binding: FragmentKjCalcBinding

    /**
     * Shows at most six fraction digits and drops trailing zeros: 239.006 stays 239.006 and 5.0
     * shows as 5.
     */
    private val decimalFormat = DecimalFormat("0.######")
    /**
     * True only while an update method is writing the opposite field.
     */
    private var isUpdating = false

    companion object {
        @JvmStatic
        fun newInstance() : KJCalculatorFragment {
            val fragment = KJCalculatorFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private fun updateKJFromKcal() {
        try {
            isUpdating = true
            // 1 kJ = 0.239006 kcal
            val kj = binding.etKcal.text.toString().toDouble() / 0.239006
            binding.etKJ.setText(decimalFormat.format(kj))
        } catch (e: NumberFormatException) {
            binding.etKJ.setText("")
        } finally {
            isUpdating = false
        }
    }

    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Skip changes made by the conversion itself
            if (isUpdating) return

            // The Editable passed in is matched against each field's own editableText to tell
            // which field the user changed.
            when (s) {
                binding.etKJ.editableText -> {
                    updateKcalFromKJ()
                }
                binding.etKcal.editableText -> {
                    updateKJFromKcal()
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentKjCalcBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.calcHeader.tvHeader.text = getString(R.string.calculator)
        binding.calcHeader.ivBack.visibility = View.VISIBLE
        binding.calcHeader.ivBack.setOnClickListener(this)

        binding.etKJ.addTextChangedListener(textWatcher)
        binding.etKcal.addTextChangedListener(textWatcher)
    }

    private fun updateKcalFromKJ() {
        try {
            isUpdating = true
            // For example, 1000 kJ gives 1000 × 0.239006 = 239.006 kcal.
            val kcal = binding.etKJ.text.toString().toDouble() * 0.239006
            binding.etKcal.setText(decimalFormat.format(kcal))
        } catch (e: NumberFormatException) {
            binding.etKcal.setText("")
        } finally {
            isUpdating = false
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.ivBack -> onBackPressed()
                else -> {

                }
            }
        }
    }
}
