/*
 * Shows one resource image full screen, with a back arrow and a header action. The resource
 * arrives as JSON in the arguments and is parsed in onViewCreated before Glide loads its url. The
 * header action asks for confirmation, and OK runs deleteResource. That method shows progress and
 * enqueues the API's getResources call with the global token and the resource id. When the
 * response reports success, the flLoginContainer is replaced by an AllPhotosFragment built from
 * the response body, with no back stack entry.
 */
package com.mimerio.ebt.screens.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.mimerio.EBTApp
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentImageDetailBinding
import com.mimerio.ebt.models.ResourceX
import com.mimerio.ebt.models.ResourcesResponse
import com.mimerio.engine.CoreFragmentManager
import com.mimerio.engine.api.API
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ImageDetailFragment: CoreFragment(), View.OnClickListener {

    /**
     * Set only when arguments exist, so the fragment must be created through newInstance before
     * the Glide load reads resource.url.
     */
    private lateinit var resource: ResourceX
    private lateinit var binding: FragmentImageDetailBinding

    companion object {
        @JvmStatic
        fun newInstance(obj: ResourceX): ImageDetailFragment {
            val imageDetailFragment = ImageDetailFragment()
            val args = Bundle()
            val gson = Gson()
            args.putString("resources", gson.toJson(obj))
            imageDetailFragment.setArguments(args)
            return imageDetailFragment
        }
    }

    private fun deleteResource(){
        showProgress()
        // Requires ApiManager to have an instance, because the non-null assertion throws
        // otherwise.
        val apiInterface: API = ApiManager.get()!!
        val token = GlobalData.token
        val call = apiInterface.getResources(token, resource.id)
        call?.enqueue(object: Callback<ResourcesResponse?> {
            override fun onResponse(call: Call<ResourcesResponse?>, response: Response<ResourcesResponse?>) {
                // Progress is hidden before any check, so the spinner clears on every response.
                hideProgress()
                // An unsuccessful response, or a body with success false, leaves this screen as it
                // is with no message.
                if (response != null && response.isSuccessful) {
                    val body = response.body()
                    // Assumes that a successful response always carries a body.
                    if(body!!.success){
                        // The safe call skips navigation if the fragment has left its activity
                        // before the reply arrives. Because the replacement adds no back stack
                        // entry, Back does not return to this detail screen.
                        activity?.supportFragmentManager?.let { CoreFragmentManager.replaceFragmentNoStack(it, R.id.flLoginContainer, AllPhotosFragment.newInstance(body)) }
                    }
                }
            }
            override fun onFailure(call: Call<ResourcesResponse?>, t: Throwable) {
                hideProgress()
                // Failures and cancellations only hide progress and hand the throwable to
                // ApisRespHandler.
                ApisRespHandler.handleFailure(t)
            }
        })
    }

    override fun onClick(v: View) {
        if(v.id == R.id.ivBack){
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
        else{
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle(getString(R.string.confirmation))
            builder.setMessage(getString(R.string.delete_img_msg))
            builder.setPositiveButton("OK") { dialog, which ->
                deleteResource()
                // The dialog closes immediately while the enqueued request keeps running.
                dialog.dismiss()
            }
            builder.setNegativeButton("Cancel") { dialog, which ->
                dialog.dismiss()
            }
            val dialog = builder.create()
            dialog.show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentImageDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gson = Gson()
        arguments?.let {
            resource = gson.fromJson(it.getString("resources"), ResourceX::class.java)
        }

        // The header shows no title on this screen.
        binding.mHeader.tvHeader.text = ""
        binding.mHeader.ivBack.visibility = View.VISIBLE
        binding.mHeader.ivBack.setOnClickListener(this)
        binding.mHeader.headerAction.visibility = View.VISIBLE
        binding.mHeader.headerAction.setOnClickListener(this)

        Glide.with(EBTApp.applicationContext())
            .load(resource.url)
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_placeholder)
            .into(binding.ivDetail)
    }
}
