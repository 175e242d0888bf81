/*
 * Shows one challenge entry's six before and after photos and lets the user replace any of them.
 * onViewCreated reads the challenge id and fetches the entry, and loadData fills in the texts and
 * images; it wires up the image taps only when the entry accepts photos. A tap records which slot
 * to fill and opens the cropper. The crop result asks the server for a presigned post,
 * uploadpresigned sends the file to that address, and uploadChallengePhoto stores the resulting
 * URL in the chosen slot and redraws the screen from the reply. photoParam, uploadParam and
 * challengeId are the state that links these asynchronous steps.
 */
package com.mimerio.ebt.screens.other

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentChallengePhotosBinding
import com.mimerio.ebt.models.ChallengeResponse
import com.mimerio.ebt.models.Presigned
import com.mimerio.ebt.models.PresignedResponse
import com.mimerio.engine.api.ApiErrorHandler
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.ui.CoreFragment
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Callback as RetrofitCallback
import retrofit2.Call as RetrofitCall
import retrofit2.Response as RetrofitResponse
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.HashMap

/**
 * Acts as its own click listener, so the single onClick below serves the header back button and
 * all six photo views, telling them apart by view id.
 */
class ChallengePhotosFragment : CoreFragment(), View.OnClickListener {
    private lateinit var binding: FragmentChallengePhotosBinding
    /**
     * Set from the fragment arguments in onViewCreated and used by both the fetch and the update
     * calls. It stays 0 when no id was passed.
     */
    private var challengeId = 0L
    /**
     * Names the entry field that the next upload fills. Each photo tap in onClick overwrites it
     * before the picker opens. The crop result copies it into uploadParam, which
     * uploadChallengePhoto reads.
     */
    private var photoParam = "before_photo_front"
    /**
     * Fixed only when a crop result arrives. A later tap that changes photoParam does not change
     * the slot of an upload already under way, until that next crop result comes in and copies the
     * value again.
     */
    private var uploadParam = "before_photo_front"
    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * built, as the Activity Result API requires. A result that carries an error is dropped with
     * no message, and nothing is uploaded.
     */
    val cropImage: ActivityResultLauncher<CropImageContractOptions> = registerForActivityResult(CropImageContract()) { result ->
        if (result.error == null) {
            BitmapFactory.decodeFile(result.getUriFilePath(requireContext()))
            val uri = result.uriContent
            // The type comes from the content resolver for the cropped image's Uri. It may be null
            // and is passed on as is to the presigned-URL request.
            val mimeType = requireContext().contentResolver.getType(uri!!)
            Timber.d("Selected image %s", result.getUriFilePath(requireContext()))
            Timber.d("mimeType %s", mimeType)
            uploadParam = photoParam
            // The local file path, not the Uri, is passed on, because uploadpresigned opens the
            // image as a java.io.File.
            getPreSignedURL(result.getUriFilePath(requireContext())!!, mimeType)
        }
    }

    /**
     * Called only when the entry accepts photos, so otherwise the images are display only. Calling
     * it again after each reload is harmless because setOnClickListener replaces the listener
     * already set.
     */
    private fun bindAcceptsPhoto() {
        binding.ivBeforeBack.setOnClickListener(this)
        binding.ivBeforeSide.setOnClickListener(this)
        binding.ivBeforeFront.setOnClickListener(this)
        binding.ivAfterBack.setOnClickListener(this)
        binding.ivAfterSide.setOnClickListener(this)
        binding.ivAfterFront.setOnClickListener(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(challangeId: Long) = ChallengePhotosFragment().apply {
            arguments = Bundle().apply {
                putLong("challenge_id", challangeId)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentChallengePhotosBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument bundle or missing key both give 0.
        challengeId = arguments?.getLong("challenge_id") ?: 0L
        binding.mHeader.ivBack.visibility = View.VISIBLE
        binding.mHeader.tvHeader.text = getString(R.string.challenge_photos)
        binding.mHeader.ivBack.setOnClickListener(this)
        // Runs on every view creation, so the entry is fetched again when the user comes back to
        // this screen.
        getChallengeResources()
    }

    /**
     * Each showProgress is matched by a hideProgress in both callbacks. An unsuccessful HTTP
     * status or a body with success false only hides the progress, and the screen keeps its
     * placeholders.
     */
    private fun getChallengeResources() {
        showProgress()
        val ebtEntriesCall: RetrofitCall<ChallengeResponse> =
                ApiManager.get()!!.getChallengeEntry(GlobalData.token, challengeId)
        ebtEntriesCall.enqueue(object : RetrofitCallback<ChallengeResponse?> {
            override fun onFailure(call: RetrofitCall<ChallengeResponse?>, t: Throwable) {
                hideProgress()
                ApiErrorHandler.handle(t, ApisRespHandler)
            }

            override fun onResponse(call: RetrofitCall<ChallengeResponse?>,
                                    response: RetrofitResponse<ChallengeResponse?>?) {
                hideProgress()
                if (response!!.isSuccessful) {
                    val challengeResponse : ChallengeResponse = response.body()!!
                    if (challengeResponse.success) {
                        loadData(challengeResponse)
                    }
                }
            }
        })
    }

    /**
     * Step one of an upload: the server returns a presigned post for the given mime type. On
     * success, the post and the file path go to uploadpresigned. Failures are reported and end the
     * flow, with no upload.
     */
    private fun getPreSignedURL(uri: String, mimeType: String?) {
        showProgress()
        val ebtEntriesCall: RetrofitCall<PresignedResponse> =
                ApiManager.get()!!.getPresignedUrl(GlobalData.token, mimeType)
        ebtEntriesCall.enqueue(object : RetrofitCallback<PresignedResponse?> {
            override fun onFailure(call: RetrofitCall<PresignedResponse?>, t: Throwable) {
                hideProgress()
                ApiErrorHandler.handle(t, ApisRespHandler)
            }

            override fun onResponse(call: RetrofitCall<PresignedResponse?>,
                                    response: RetrofitResponse<PresignedResponse?>?) {
                hideProgress()
                if (response!!.isSuccessful) {
                    val postSignedResponse = response.body()!!
                    if (postSignedResponse.success) {
                        Timber.d("getPreSignedURL %s", Gson().toJson(postSignedResponse))
                        uploadpresigned(postSignedResponse.presigned, uri)
                    }
                }
            }
        })
    }

    /**
     * Called from network callbacks, so the isAdded check keeps it from touching the fragment
     * after it has been detached. Each image loads only when its URL is not null, so a null field
     * leaves what is already shown. It also redraws after an update, which makes the new photo
     * appear.
     */
    private fun loadData(response: ChallengeResponse) {
        if (!isAdded) return
        if (response?.challenge_entry?.accept_photos!!) {
            bindAcceptsPhoto()
        }
        if (response.challenge_entry?.name != null) {
            binding.tvChallengeName.text = response.challenge_entry?.name
        }
        if (response.challenge_entry?.display_text != null) {
            binding.tvChallengeInfo.text = response.challenge_entry?.display_text
        }
        if (response.challenge_entry?.before_photo_front != null) {
            Glide.with(this)
                    .load(response.challenge_entry?.before_photo_front)
                    .placeholder(R.drawable.ic_placeholder_rectangle)
                    .into(binding.ivBeforeFront)
        }
        if (response.challenge_entry?.before_photo_side != null) {
            Glide.with(this)
                    .load(response.challenge_entry?.before_photo_side)
                    .placeholder(R.drawable.ic_placeholder_rectangle)
                    .into(binding.ivBeforeSide)
        }
        if (response.challenge_entry?.before_photo_back != null) {
            Glide.with(this)
                    .load(response.challenge_entry?.before_photo_back)
                    .placeholder(R.drawable.ic_placeholder_rectangle)
                    .into(binding.ivBeforeBack)
        }

        if (response.challenge_entry?.after_photo_front != null) {
            Glide.with(this)
                    .load(response.challenge_entry?.after_photo_front)
                    .placeholder(R.drawable.ic_placeholder_rectangle)
                    .into(binding.ivAfterFront)
        }
        if (response.challenge_entry?.after_photo_side != null) {
            Glide.with(this)
                    .load(response.challenge_entry?.after_photo_side)
                    .placeholder(R.drawable.ic_placeholder_rectangle)
                    .into(binding.ivAfterSide)
        }
        if (response.challenge_entry?.after_photo_back != null) {
            Glide.with(this)
                    .load(response.challenge_entry?.after_photo_back)
                    .placeholder(R.drawable.ic_placeholder_rectangle)
                    .into(binding.ivAfterBack)
        }
    }

    /**
     * Passing null for the source Uri makes the cropper first ask the user to pick from the
     * gallery or take a photo with the camera.
     */
    private fun pickImage() {
        val cropImageOptions = CropImageOptions().apply {
            imageSourceIncludeGallery = true
            imageSourceIncludeCamera = true
            activityMenuIconColor = ContextCompat.getColor(requireContext(), R.color.black)
        }

        val cropImageContractOptions = CropImageContractOptions(
                null, cropImageOptions
        )
        cropImage.launch(cropImageContractOptions)
    }

    /**
     * Step two of an upload: sends the image straight to the storage address in the presigned
     * post. The signed fields (key, policy, signature, access key id, acl) are added before the
     * file part, because S3 browser-style POST uploads require the file to be the last field.
     */
    fun uploadpresigned(objPreSign: Presigned, uri: String) {
        val JSON = MediaType.get("application/x-www-form-urlencoded")
        var client = OkHttpClient().newBuilder()
                .build()

        val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("key", objPreSign.fields.key)
        builder.addFormDataPart("policy", objPreSign.fields.policy)
        builder.addFormDataPart("signature", objPreSign.fields.signature)
        builder.addFormDataPart("AWSAccessKeyId", objPreSign.fields.AWSAccessKeyId)
        builder.addFormDataPart("acl", objPreSign.fields.acl)

        val MEDIA_TYPE_PNG: MediaType = MediaType.get("application/octet-stream")
        val file = File(uri)
        // The file name in the part is always "side.png". The stored object is named by the "key"
        // field, not by this name.
        builder.addPart(MultipartBody.Part.createFormData("file", "side.png",
                RequestBody.create(MEDIA_TYPE_PNG, file)))

        val requestBody = builder.build()

        val request: okhttp3.Request = okhttp3.Request.Builder()
                .url(objPreSign.url)
                .method("POST", requestBody)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                // OkHttp runs its callbacks on a background thread, so error handling is posted to
                // the UI thread. If the fragment has no activity, the error is dropped.
                activity?.runOnUiThread { ApiErrorHandler.handle(e, ApisRespHandler) }
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                // Closes the response body on every path, including the non-success branch that
                // reports the error.
                response.use {
                    if (!response.isSuccessful) {
                        val error = IOException("Unexpected code $response")
                        activity?.runOnUiThread { ApiErrorHandler.handle(error, ApisRespHandler) }
                    } else {
                        val responseBody = response.body()!!
                        Timber.d(responseBody.string())
                        // The stored URL is the post URL followed directly by the object key, with
                        // no separator added. For example, a URL ending in "/" and the key
                        // "img/1.png" give that URL followed by "img/1.png".
                        uploadChallengePhoto(objPreSign.url + objPreSign.fields.key)
                    }
                }
            }
        })
    }

    /**
     * Step three of an upload: records the uploaded URL in the entry. The token is sent in the
     * form body and is also passed as a separate argument.
     */
    private fun uploadChallengePhoto(url: String) {
        val requestBody: MutableMap<String?, String?> = HashMap()
        requestBody["token"] = GlobalData.token
        // The map key is the field of the image whose crop is being uploaded, such as
        // "after_photo_side". One call therefore updates exactly one photo slot.
        requestBody[uploadParam] = url
        showProgress()
        val ebtEntriesCall = ApiManager.get()!!.updateChallengeEntry(
                requestBody,
                GlobalData.token,
                challengeId.toString())
        ebtEntriesCall.enqueue(object : RetrofitCallback<ChallengeResponse?> {
            override fun onFailure(call: RetrofitCall<ChallengeResponse?>, t: Throwable) {
                hideProgress()
                ApiErrorHandler.handle(t, ApisRespHandler)
            }

            override fun onResponse(call: RetrofitCall<ChallengeResponse?>,
                                    response: RetrofitResponse<ChallengeResponse?>?) {
                hideProgress()
                // Unlike the first fetch, this does not check the success flag. Any non-null body
                // is redrawn, and a null body leaves the screen as it is.
                response?.body()?.let { loadData(it) }
            }
        })
    }

    /**
     * Each photo tap stores the name of its slot before opening the picker. These strings must
     * match the entry fields that loadData reads, or the upload lands in a different field from
     * the one shown. Ids not listed here are ignored.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.ivBack -> onBackPressed()
            R.id.ivAfterBack -> {
                photoParam = "after_photo_back"
                pickImage()
            }
            R.id.ivAfterFront -> {
                photoParam = "after_photo_front"
                pickImage()
            }
            R.id.ivAfterSide -> {
                photoParam = "after_photo_side"
                pickImage()
            }
            R.id.ivBeforeBack -> {
                photoParam = "before_photo_back"
                pickImage()
            }
            R.id.ivBeforeFront -> {
                photoParam = "before_photo_front"
                pickImage()
            }
            R.id.ivBeforeSide -> {
                photoParam = "before_photo_side"
                pickImage()
            }
        }
    }
}
