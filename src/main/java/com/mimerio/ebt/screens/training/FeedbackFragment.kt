/*
 * Shows a screen where the user writes a note about one training day. newInstance serializes the
 * TrainingDays object and the day number into arguments. onViewCreated restores them, shows the
 * day's name and wires the back and save buttons. Saving hands the day's ID, number, name, a true
 * flag and the trimmed note text to the hosting TrainingActivity, and then calls onBackPressed.
 */
package com.mimerio.ebt.screens.training

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mimerio.R
import com.mimerio.databinding.FragmentFeedbackBinding
import com.mimerio.ebt.models.TrainingDays
import com.mimerio.engine.ui.CoreFragment

import com.google.gson.Gson

class FeedbackFragment : CoreFragment(), View.OnClickListener {
    private lateinit var trainingDay: TrainingDays
    private lateinit var binding: FragmentFeedbackBinding
    private var dayNum: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFeedbackBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemFeedbackheader.tvHeader.text = getString(R.string.training_notes)
        binding.itemFeedbackheader.ivBack.visibility = View.VISIBLE
        binding.itemFeedbackheader.ivBack.setOnClickListener(this)
        val args: Bundle? = arguments
        // trainingDay is lateinit and is read right after this block, so this fragment must be
        // created through newInstance.
        if (args != null) {
            // The TrainingDays object arrives as a string made by Gson().toJson in newInstance and is
            // turned back here with Gson().fromJson.
            trainingDay = Gson().fromJson(args.getString("training_days"), TrainingDays::class.java)
            dayNum = args.getString("training_day_num")
        }
        binding.tvSubTitle.text = trainingDay.name
        binding.btnSave.setOnClickListener(this)
    }


    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.ivBack -> {
                onBackPressed()
            }

            // The host activity is cast to TrainingActivity, and the cast throws for any other
            // host. Surrounding whitespace is trimmed from the note, so a blank entry is saved as
            // an empty string.
            R.id.btnSave -> {
                (activity as TrainingActivity).saveFeedback(trainingDay.trainingDayId, dayNum, trainingDay.name, true, binding.etEntry.text.toString().trim())
                onBackPressed()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(data: String?, trainingDay: TrainingDays): FeedbackFragment {
            val fragment = FeedbackFragment()
            val bundle = Bundle()
            bundle.putString("training_days", Gson().toJson(trainingDay))
            bundle.putString("training_day_num", data)
            fragment.arguments = bundle
            return fragment
        }
    }
}
