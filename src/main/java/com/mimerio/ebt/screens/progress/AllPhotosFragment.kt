/*
 * Shows the user's progress photos and lets them upload a new one. When the view is created it
 * either reuses the response it already holds or fetches the resource list, then fills the consent
 * checkbox and the RecyclerView through populateResources. An upload runs as a strict chain:
 * pickImage launches the cropper, the crop result asks getPreSignedURL for upload form data,
 * uploadpresigned posts the file to the returned URL, and setUpImage reports the stored path and
 * swaps in the new list. The resResponse, is_social_consent and resourcesList fields are shared by
 * these steps.
 */
package com.mimerio.ebt.screens.progress

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentAllPhotosBinding
import com.mimerio.ebt.models.Presigned
import com.mimerio.ebt.models.PresignedResponse
import com.mimerio.ebt.models.Resource
import com.mimerio.ebt.models.ResourceX
import com.mimerio.ebt.models.ResourcesResponse
import com.mimerio.ebt.screens.ContainerActivity
import com.mimerio.engine.CoreFragmentManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.io.File
import java.io.IOException

class AllPhotosFragment : CoreFragment(), View.OnClickListener, ItemClickListener {

    /**
     * Set in onCreateView; every UI method reads it, so none may run before the view exists.
     */
    private lateinit var binding: FragmentAllPhotosBinding
    private var param1: String? = null

    /**
     * populateResources unwraps this with !!, so it must be assigned from a response before that
     * method is called.
     */
    private var is_social_consent: Boolean? = null
    private val REQUEST_IMAGE_CAPTURE = 1
    private val REQUEST_IMAGE_PICK = 2

    /**
     * Latest resource response; btnViewSide only navigates once this is set, and onViewCreated
     * reuses it to skip the network call.
     */
    private var resResponse: ResourcesResponse? = null
    private var resourcesList: List<Resource> = ArrayList()

    // Register the launcher and result handler
    val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.error == null) {
            // Runs only when cropping returned no error; the cropped file's path becomes the
            // upload source and the content URI's MIME type becomes the content type requested for
            // the presigned form.
            BitmapFactory.decodeFile(result.getUriFilePath(requireContext()))
            val contentResolver: ContentResolver = requireContext().contentResolver
            val mimeType = contentResolver.getType(result.uriContent!!)

            Timber.d("Selected image %s", result.getUriFilePath(requireContext()))
            Timber.d("mimeType %s", mimeType)

            getPreSignedURL(result.getUriFilePath(requireContext())!!, mimeType)
        }
    }

    /**
     * Fetches the user's resources; only an HTTP success whose body has success true stores the
     * response, consent flag and list and builds the list UI, so any other outcome just hides the
     * progress indicator.
     */
    private fun getMediaResources() {
        showProgress()

        val client = ApiManager.get()!!
        client.getResources(token = GlobalData.token).enqueue(object :
            Callback<ResourcesResponse> {
            override fun onResponse(
                call: Call<ResourcesResponse>, response: Response<ResourcesResponse>
            ) {
                hideProgress()
                if (response.isSuccessful) {
                    val apiResBody = response.body()!!
                    if (apiResBody.success) {
                        resResponse = apiResBody
                        is_social_consent = apiResBody.social_media_consent

                        resourcesList = apiResBody.resources
                        populateResources()
                    }
                }
            }

            override fun onFailure(call: Call<ResourcesResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

        })
    }

    /**
     * Asks the backend for presigned upload form data for the given content type and hands it,
     * with the local file path, to uploadpresigned.
     */
    private fun getPreSignedURL(uri: String, contentType: String) {
        showProgress()

        val client = ApiManager.get()!!
        client.getPresignedUrl(token = GlobalData.token, contentType = contentType).enqueue(object :
            Callback<PresignedResponse> {
            override fun onResponse(
                call: Call<PresignedResponse>, response: Response<PresignedResponse>
            ) {
                hideProgress()
                if (response.isSuccessful) {
                    val apiResBody = response.body()!!
                    if (apiResBody.success) {
                        val objString = Gson().toJson(apiResBody)
                        Timber.d("getPreSignedURL %s", objString)
                        uploadpresigned(apiResBody.presigned, uri)
                    }
                }
            }

            override fun onFailure(call: Call<PresignedResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

        })
    }

    private fun pickImage() {
        // start picker to get image for cropping and then use the image in cropping activity
        val options = CropImageContractOptions(uri = null, cropImageOptions = CropImageOptions())
        options.cropImageOptions.apply {
            imageSourceIncludeGallery = true
            imageSourceIncludeCamera = true
            activityBackgroundColor = ContextCompat.getColor(requireContext(), R.color.black)
        }
        cropImage.launch(options)
    }

    /**
     * Builds a fresh adapter on every call; an empty list disables btnViewSide, and nothing in
     * this method enables it again.
     */
    private fun populateResources() {
        binding.cbSocialConsent.isChecked = is_social_consent!!
        if (resourcesList.isEmpty()) {
            binding.btnViewSide.isEnabled = false
        }
        binding.rvMeasurements.adapter =
            AllPhotosAdapter(requireContext(), resourcesList, this)
        binding.rvMeasurements.layoutManager = LinearLayoutManager(activity)
    }

    /**
     * The request carries only the token, no checked state, and a successful response triggers
     * nothing further.
     */
    private fun saveConsent() {
        showProgress()

        val client = ApiManager.get()!!
        client.saveConsent(token = GlobalData.token).enqueue(object :
            Callback<CoreResponse> {
            override fun onResponse(
                call: Call<CoreResponse>, response: Response<CoreResponse>
            ) {
                hideProgress()
                if (response.isSuccessful) {
                    val apiResBody = response.body()!!
                    if (apiResBody.success!!) {

                    }
                }
            }

            override fun onFailure(call: Call<CoreResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

        })
    }

    /**
     * Last step. Sends the uploaded object's path to the backend, keeps the returned list and
     * swaps it into the AllPhotosAdapter that populateResources set, if any.
     */
    private fun setUpImage(s3ImagePath: String) {
        // The backend receives the token both in these form params and as the token argument.
        val params = HashMap<String, String>();
        params["token"] = GlobalData.token
        params["url"] = s3ImagePath
        showProgress()

        val client = ApiManager.get()!!
        client.updatePicture(params, token = GlobalData.token).enqueue(object :
            Callback<ResourcesResponse> {
            override fun onResponse(
                call: Call<ResourcesResponse>, response: Response<ResourcesResponse>
            ) {
                hideProgress()
                // A missing body, such as on an error status, stops here after hiding progress;
                // the safe cast skips the reload when no AllPhotosAdapter has been set yet.
                val apiResBody = response.body() ?: return
                resResponse = apiResBody
                resourcesList = apiResBody.resources
                (binding.rvMeasurements.adapter as? AllPhotosAdapter)?.reloadData(resourcesList)

            }

            override fun onFailure(call: Call<ResourcesResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

        })
    }

    /**
     * view is unwrapped with !!, so a null view throws; ids not listed are ignored.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.ivBack -> {
                onBackPressed()
            }
            R.id.btnUpload -> {
                pickImage()
            }
            R.id.btnViewSide -> {
                // Stays null until a resource response has arrived, so early taps do nothing.
                if (resResponse != null) {
                    val act = activity as ContainerActivity
                    act.navigateToSelectPhotos(resResponse!!)
                }
            }
            R.id.btnChallengePhotos -> {
                activity?.let {
                    CoreFragmentManager.replaceFragment(
                        it.supportFragmentManager,
                        R.id.flLoginContainer,
                        ChallengeListFragment.newInstance()
                    )
                }
            }
            // The CheckedTextView does not flip itself on click, so it is toggled here before the
            // consent request.
            R.id.cbSocialConsent -> {
                (view as CheckedTextView).toggle()
                saveConsent()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAllPhotosBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Stores the current response as JSON, or the string "null" when nothing has loaded yet.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val p = Gson().toJson(resResponse)
        outState.putString("RESOURCES", p)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mHeader.tvHeader.text = getString(R.string.all_photos)
        binding.mHeader.ivBack.visibility = View.VISIBLE

        binding.mHeader.ivBack.setOnClickListener(this)
        binding.btnUpload.setOnClickListener(this)
        binding.btnViewSide.setOnClickListener(this)
        binding.btnChallengePhotos.setOnClickListener(this)
        binding.cbSocialConsent.setOnClickListener(this)

        // The field survives when only the view is recreated, such as on return from the back
        // stack, so the list is rebuilt without a new request.
        if (resResponse != null) {
            is_social_consent = resResponse!!.social_media_consent

            resourcesList = resResponse!!.resources
            populateResources()

        } else {
            getMediaResources()

        }
    }

    /**
     * Builds a multipart form from the five presigned fields and then the file under the part name
     * "file" with filename "side.png"; the file part goes last because the form-based presigned
     * upload it targets ignores fields placed after the file.
     */
    fun uploadpresigned(objPreSign: Presigned, uri: String) {

        val clientBuilder: OkHttpClient.Builder = OkHttpClient().newBuilder()
        val httpClient = clientBuilder.build()
        val MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded")
        val data = MultipartBody.Builder()
        data.setType(MultipartBody.FORM)
        data.addFormDataPart("key", objPreSign.fields.key)
        data.addFormDataPart("policy", objPreSign.fields.policy)
        data.addFormDataPart("signature", objPreSign.fields.signature)
        data.addFormDataPart("AWSAccessKeyId", objPreSign.fields.AWSAccessKeyId)
        data.addFormDataPart("acl", objPreSign.fields.acl)

        // uri here is a filesystem path from the crop result, not a content URI, so it can be
        // opened as a File.
        val fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), File(uri))
        data.addPart(
            MultipartBody.Part.createFormData(
                "file", "side.png", fileBody
            )
        )


        val requestBody: RequestBody = data.build()
        val request: Request = Request.Builder()
            .url(objPreSign.url)
            .method("POST", requestBody)
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .build()
        // Both callbacks run on an OkHttp worker thread; a failure is only printed, so no backend
        // update follows.
        httpClient.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                response.use {
                    // Throwing inside use still closes the response and skips setUpImage for any
                    // non-2xx status.
                    if (!response.isSuccessful) throw IOException("Unexpected code $response")

                    val objString = response.body()!!

                    Timber.d(objString.string())

                    // The stored path is the upload URL with the key appended; for url "U/" and
                    // key "k.png" the backend receives "U/k.png".
                    setUpImage(objPreSign.url + objPreSign.fields.key)
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(resourcesResponse: ResourcesResponse): AllPhotosFragment {
            val fragment = AllPhotosFragment()
            val args = Bundle()
            val res = Gson().toJson(resourcesResponse)
            args.putString("resources", res)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The adapter must pass a ResourceX, since the unchecked cast throws on any other item type.
     */
    override fun onItemClicked(position: Int, id: Int?, item: Any?) {
        val act = activity as ContainerActivity
        val res = item as ResourceX
        act.navigateToImageDetail(res)
    }
}
