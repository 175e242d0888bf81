/*
 * Shows an editable list of sets for one training item and submits the entered reps and weights to
 * the server. newInstance stores the item as JSON in the arguments, and onViewCreated parses it
 * back and hands it to SetsRepsAdapter, which owns one map per set. Continue serializes the
 * adapter's maps and sends them through ApiManager in a TrainingSetsDTO, together with the item id
 * and GlobalData.token. On success, the returned item_sets are copied onto the item and passed to
 * the target fragment if it implements SetRepSelectionListener, and then the back stack is popped.
 */
package com.mimerio.ebt.screens.training

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentSetrepsBinding
import com.mimerio.ebt.models.SetRepResponse
import com.mimerio.ebt.models.TrainingItems
import com.mimerio.ebt.models.TrainingSetsDTO
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class SetRepsFragment : CoreFragment(), View.OnClickListener {
    private lateinit var binding: FragmentSetrepsBinding
    private var trainingItems: TrainingItems? = null
    private var adapter: SetsRepsAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(items: TrainingItems?): SetRepsFragment {
            val fragment = SetRepsFragment()
            val args = Bundle()
            // The item travels as a JSON string under the "training_item" key, and onViewCreated
            // reads it back under that same key.
            args.putString("training_item", Gson().toJson(items))
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSetrepsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            mHeader.tvHeader.text = ""
            mHeader.ivBack.visibility = View.VISIBLE
            mHeader.ivBack.setOnClickListener(this@SetRepsFragment)
            btnContinue.setOnClickListener(this@SetRepsFragment)
        }
        val gson = Gson()
        // A missing argument leaves trainingItems null, and the adapter then reports zero rows.
        trainingItems = gson.fromJson(arguments?.getString("training_item"), TrainingItems::class.java)
        populateList()

    }

    private fun populateList() {
        // Each new view gets a fresh adapter built from trainingItems, so edits held by a previous
        // adapter are not carried over.
        adapter = SetsRepsAdapter(trainingItems)
        binding.rv.adapter = adapter
        val manager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.rv.layoutManager = manager
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> onBackPressed()
            R.id.btnContinue -> {
                // This passes the adapter's live list, which holds the same maps the row text
                // watchers write into.
                submit(adapter?.getAllRepsAndWeights())
            }
        }
    }

    private fun submit(list: List<Map<String, Any>>?) {
        // All sets go to the server as one JSON string, for example
        // [{"weight":20.0,"reps":8},{"weight":22.5,"reps":6}].
        val setsJson = Gson().toJson(list)
        Timber.d("Dictionary %s", setsJson)
        val dto = TrainingSetsDTO(
            setsJson,
            trainingItems?.trainingItemId,
            GlobalData.token
        )
        Timber.d("dto %s", Gson().toJson(dto))
        // Progress is shown before the request is enqueued, and both callbacks hide it before
        // doing anything else.
        showProgress()
        ApiManager.get()!!
            .setTrainingSets(dto, GlobalData.token)
            .enqueue(object : Callback<SetRepResponse> {

                override fun onResponse(
                    call: Call<SetRepResponse>,
                    response: Response<SetRepResponse>
                ) {
                    hideProgress()
                    // Success needs both an HTTP 2xx status and the body's success flag; a non-2xx
                    // response has no parsed body, so neither branch runs.
                    if (response.isSuccessful && response.body()!!.success) {
                        Toast.makeText(context, "Updated!", Toast.LENGTH_SHORT).show()
                        val target = targetFragment as? SetRepSelectionListener
                        // The server's item_sets replace the local ones before the item is handed
                        // back, so the caller receives the saved values.
                        trainingItems?.itemSets = response.body()!!.item_sets
                        target?.onRepsWeightSelected(trainingItems)
                        // The screen closes only after the target has been notified.
                        fragmentManager?.popBackStack()
                    } else if (response.body()?.success == false) {
                        ApisRespHandler.apiError(response.body()!!.message)
                    }
                }

                override fun onFailure(call: Call<SetRepResponse>, t: Throwable) {
                    hideProgress()
                    // Transport errors such as lost connectivity are passed to
                    // ApisRespHandler.handleFailure.
                    ApisRespHandler.handleFailure(t)
                }
            })
    }
}
