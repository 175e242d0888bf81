/*
 * Shows the sets, reps and weights logged earlier for one training item. newInstance stores the
 * item id and exercise name in the arguments, and onViewCreated reads them back, sets up the
 * header and starts the request. The asynchronous reply fills a linear layout with one inflated
 * row per entry. The host CoreActivity's loader is shown before the call and hidden on both
 * success and failure. The item id field holds a real value only after onViewCreated has read the
 * arguments, so the request has to follow that step.
 */
package com.mimerio.ebt.screens.training

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentPreviousWeightsBinding
import com.mimerio.ebt.models.PreviousWeightsResponse
import com.mimerio.engine.UtilityManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The weights logged earlier for one training item, one row of sets x reps and weight each.
 */
class PreviousWeightsFragment : CoreFragment(), View.OnClickListener {
    private lateinit var binding: FragmentPreviousWeightsBinding
    /**
     * Stays 0 when the arguments hold no id, and the request sends whatever value is here.
     */
    private var trainingItemId = 0L

    companion object {
        @JvmStatic
        fun newInstance(trainingItemId: Long, name: String?): PreviousWeightsFragment {
            val fragment = PreviousWeightsFragment()
            val args = Bundle()
            // These keys must match the ones read in onViewCreated, or the screen falls back to id
            // 0 and an empty name.
            args.putLong("training_item_id", trainingItemId)
            args.putString("name", name)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPreviousWeightsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerprevWeights.tvHeader.text = "Previous Weights"
        binding.headerprevWeights.ivBack.visibility = View.VISIBLE
        binding.headerprevWeights.ivBack.setOnClickListener(this)

        // Without arguments, the id stays 0 and the name label keeps its layout text.
        arguments?.let {
            trainingItemId = it.getLong("training_item_id")
            binding.tvExName.text = it.getString("name") ?: ""
        }
        getPreviousWeights()
    }

    private fun getPreviousWeights() {
        showProgress()
        // enqueue returns at once, and one of the two callbacks below runs later with the reply.
        ApiManager.get()!!.getPreviousWeights(trainingItemId, GlobalData.token)
            .enqueue(object : Callback<PreviousWeightsResponse> {
                override fun onResponse(
                    call: Call<PreviousWeightsResponse>,
                    response: Response<PreviousWeightsResponse>
                ) {
                    hideProgress()
                    // isAdded skips filling rows once the fragment has left its activity. A reply
                    // that is unsuccessful or has success false leaves the list unchanged and
                    // shows no message.
                    if (isAdded && response.isSuccessful && response.body()!!.success) {
                        populateWeights(response.body()!!)
                    }
                }

                override fun onFailure(call: Call<PreviousWeightsResponse>, t: Throwable) {
                    hideProgress()
                    // Network and parsing failures go to the shared failure handler, and the list
                    // stays as it was.
                    ApisRespHandler.handleFailure(t)
                }
            })
    }

    private fun populateWeights(response: PreviousWeightsResponse) {
        // Clearing first means that running this again replaces the rows instead of appending
        // duplicates.
        binding.llPrevWeights.removeAllViews()
        for (previousWeight in response.previous_weights) {
            // Reuses the meal_ingredient row layout. For example, sets 3, reps 10 and weight 60
            // give "3 x 10" on the left and the normalized weight followed by " kg" on the right.
            val row = layoutInflater.inflate(R.layout.meal_ingredient, binding.llPrevWeights, false)
            row.findViewById<TextView>(R.id.tvIgName).text = "${previousWeight.sets} x ${previousWeight.reps}"
            row.findViewById<TextView>(R.id.tvIgQuantity).text = "${UtilityManager.normalizeWeight(previousWeight.weight.toString())} kg"
            binding.llPrevWeights.addView(row)
        }
    }

    /**
     * Only the header's back icon registers this listener, so every click leaves the screen.
     */
    override fun onClick(v: View?) {
        onBackPressed()
    }
}
