/*
 * Lets the user edit one weigh-in in a full-screen dialog. The caller passes the weigh-in as JSON
 * in the arguments, and onViewCreated parses it into weightIn and fills the weight and date
 * fields. Focusing the date field opens a picker, and the chosen date is written to both the field
 * and the weigh-in. Save copies the typed weight into the object and passes it to dialogListener's
 * positive callback, while delete passes it to the negative one. The caller sets dialogListener
 * directly, and when it is null clicks only dismiss.
 */
package com.mimerio.ebt.screens.progress

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.mimerio.R
import com.mimerio.databinding.FragmentEditWeightBinding
import com.mimerio.ebt.models.WeighIn
import com.mimerio.engine.UtilityManager
import com.google.gson.Gson
import java.util.Calendar

class EditWeightFragment: DialogFragment(), View.OnClickListener {
    /**
     * Parsed copy of the argument JSON, so edits here reach the caller only through the listener
     * callbacks. It is null when the argument was null, because Gson writes that as "null" and
     * reads it back as null.
     */
    private var weightIn: WeighIn? = null
    var dialogListener: DialogListener? = null
    private lateinit var binding: FragmentEditWeightBinding
    /**
     * Mirrors weightIn's date string, taken from it on view creation and replaced on each picker
     * choice.
     */
    private var weigh_in_date: String = ""

    interface DialogListener{
        fun onPositiveButtonClicked(obj: WeighIn?)
        fun onNegativeButtonClicked(obj: WeighIn?)
    }

    companion object {
        @JvmStatic
        fun newInstance(weigh_in: WeighIn?): EditWeightFragment {
            val editPhotoFragment = EditWeightFragment()
            val args = Bundle()
            val gson = Gson()
            args.putString("weigh_in", gson.toJson(weigh_in))
            editPhotoFragment.setArguments(args)
            return editPhotoFragment
        }
    }

    private fun populateWeights(){
        binding.etWeight.setText(weightIn?.weight.toString())
        binding.etDate.setText(weightIn?.weigh_in_date ?: "")

        try {
            // Focus opens the picker, and focus is then cleared so that the next tap on the field
            // focuses it again and reopens the picker.
            binding.etDate.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    showDatePicker()
                    v.clearFocus()
                }
            }
        }
        catch (e: Exception){
            binding.etDate.setOnClickListener(this)
        }
    }

    /**
     * The header back arrow is also routed here and matches neither branch, so it only dismisses.
     * A blank weight returns early, which keeps the dialog open with a toast.
     */
    override fun onClick(v: View?) {
        if(v != null && v.id == R.id.btnSave){
            if(binding.etWeight.text.trim().isEmpty()){
                Toast.makeText(requireContext(), getString(R.string.enter_wt), Toast.LENGTH_SHORT).show()
                return
            }
            weightIn?.weight = binding.etWeight.text.toString().toDouble()
            dialogListener?.onPositiveButtonClicked(weightIn)
        }
        else if(v != null && v.id == R.id.btnDelete){
            dialogListener?.onNegativeButtonClicked(weightIn)
        }
        dismiss()
    }

    private fun showDatePicker(){
        // The picker always opens on today's date, not on the stored weigh-in date.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(requireContext(),
            { _, year, month, dayOfMonth ->
                val formattedDay = String.format("%02d", dayOfMonth)
                val formattedMonth = String.format("%02d", month + 1) // Months are 0-indexed

                // Builds a dd-MM-yyyy string, so day 5 with month index 2 gives "05-03-" followed
                // by the year.
                val date = "$formattedDay-$formattedMonth-$year"
                weigh_in_date = date
                binding.etDate.setText(weigh_in_date)
                weightIn?.weigh_in_date = weigh_in_date
            },
            year,
            month,
            day
        )
        datePickerDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL, and the fullscreen theme makes the dialog fill
        // the screen.
        setStyle(0, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEditWeightBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recipeHeader.tvHeader.text = getString(R.string.edit_weigh_in)
        binding.recipeHeader.ivBack.visibility = View.VISIBLE
        binding.recipeHeader.ivBack.setOnClickListener(this)

        binding.btnSave.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)

        binding.etWeight.filters = arrayOf<InputFilter>(UtilityManager.decimalNumberFilter())

        // The arguments are re-read each time the view is created, so a weight or date that was
        // never saved is replaced by the original values.
        weightIn = Gson().fromJson(arguments?.getString("weigh_in"), WeighIn::class.java)
        weigh_in_date = weightIn?.weigh_in_date ?: ""

        populateWeights()
    }

}
