/*
 * Lets the user pick exactly two photos from a three-column grid and then opens the side-by-side
 * comparison. The photo data arrives as a `ResourcesResponse` serialized to JSON in the fragment
 * arguments. `onViewCreated` decodes it, flattens every group's photos into one list and hands
 * that list to `SelectPhotosAdapter`. The view-side button reads the adapter's selection and
 * passes it to `ContainerActivity`. The `selected` field outlives the view, so a recreated view
 * gets the earlier selection pushed back into its new adapter.
 */
package com.mimerio.ebt.screens.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.mimerio.R
import com.mimerio.databinding.FragmentAllPhotosBinding
import com.mimerio.ebt.models.ResourceX
import com.mimerio.ebt.models.ResourcesResponse
import com.mimerio.ebt.screens.ContainerActivity
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import com.google.gson.Gson

class SelectPhotosFragment : CoreFragment(),View.OnClickListener,ItemClickListener {

    /**
     * Flattened photos from all groups; it is rebuilt on every `onViewCreated` and backs the
     * adapter.
     */
    private lateinit var resourcesList:ArrayList<ResourceX>
    private lateinit var binding:FragmentAllPhotosBinding
    private lateinit var resourcesResponse: ResourcesResponse
    /**
     * Stays null until the first `onViewCreated`. After that it holds the last selection read from
     * the adapter, so a recreated view can restore it.
     */
    private var selected:List<ResourceX>? = null
    companion object{
        @JvmStatic
        fun newInstance(resourceResponse: ResourcesResponse): SelectPhotosFragment {
            val fragment = SelectPhotosFragment()
            val args = Bundle()
            args.putString("resources", Gson().toJson(resourceResponse))
            fragment.arguments = args
            return fragment
        }
    }

    private fun populateResources() {
        // Emptiness is judged on the outer group list, not on the flattened photo count. An empty
        // response also disables the view-side button.
        if(resourcesResponse.resources.isEmpty()){
            binding.tvEmpty.text = getString(R.string.photos_empty)
            binding.tvEmpty.visibility = VISIBLE
            binding.btnViewSide.isEnabled = false
        }else{
            binding.tvEmpty.visibility = GONE
        }
        // The adapter is attached even when the list is empty, so later casts of
        // `rvMeasurements.adapter` find a `SelectPhotosAdapter`.
        binding.rvMeasurements.adapter = SelectPhotosAdapter(requireContext(),resourcesList,this)
        binding.rvMeasurements.layoutManager = GridLayoutManager(context,3)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.ivBack->{
                onBackPressed()
            }
            R.id.btnViewSide->{
                val adapter = binding.rvMeasurements.adapter as SelectPhotosAdapter
                // The selection is stored in the field so it can be reapplied if the view is
                // recreated.
                selected = adapter.getSelectedItems()
                // Exactly two photos are required, one for each side of the comparison. One or
                // three selected shows the error and stops here.
                if(selected!!.size != 2){
                    showErrorMsg(getString(R.string.select_error_msg))
                    return
                }
                (activity as ContainerActivity).navigateToViewSideBySide(selected!!)
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAllPhotosBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mHeader.tvHeader.text = getString(R.string.select_photos)
        binding.mHeader.ivBack.visibility = VISIBLE
        binding.mHeader.ivBack.setOnClickListener(this)
        binding.btnUpload.visibility = GONE
        binding.btnViewSide.setOnClickListener(this)
        binding.cbSocialConsent.visibility = GONE
        binding.tvSelectPhotosInfo.visibility = VISIBLE
        arguments?.let {
          resourcesResponse =  Gson().fromJson(it.getString("resources"), ResourcesResponse::class.java)
            resourcesList = arrayListOf()
            // Groups holding 2 and 3 photos give a flat list of 5, in group order.
            for(resources in resourcesResponse.resources){
                resourcesList.addAll(resources.resources)
            }
            populateResources()


        }
        // A non-null value means this instance already had a view, so the old selection is copied
        // into the adapter just created by `populateResources`.
        if(selected == null){
            selected = arrayListOf()
        }else{
            val adapter = binding.rvMeasurements.adapter as SelectPhotosAdapter
            adapter.setSelectedItems(selected!!)
        }



    }

    /**
     * Item clicks need no handling here, so the adapter's callback is left empty.
     */
    override fun onItemClicked(position: Int, actionId: Int?, data: Any?) {
    }


}
