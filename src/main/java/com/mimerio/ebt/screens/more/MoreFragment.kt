/*
 * Builds the account menu screen and routes each menu tap to a native screen, a hosted web page,
 * an email draft, a dialog or logout. When the view is created, init copies three parallel arrays
 * into MoreListItem rows and hands them, with the home data, to MoreAdapter. A profile-picture tap
 * starts a chain of asynchronous steps. The cropper result feeds getPreSignedURL, its response
 * feeds uploadpresigned, and a successful upload feeds setUpImage, which refreshes the adapter's
 * image and sets GlobalData.reloadHome. Logout queues an FCM call, clears stored user data and
 * restarts at the login screen.
 */
package com.mimerio.ebt.screens.more

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.mimerio.EBTApp
import com.mimerio.GlobalData
import com.mimerio.R
import com.mimerio.databinding.FragmentMoreBinding
import com.mimerio.ebt.models.HomeResponse
import com.mimerio.ebt.models.MoreListItem
import com.mimerio.ebt.models.Presigned
import com.mimerio.ebt.models.PresignedResponse
import com.mimerio.ebt.models.ResourcesResponse
import com.mimerio.ebt.screens.ContainerActivity
import com.mimerio.ebt.screens.LoginActivity
import com.mimerio.ebt.utils.AlertDialogCommon
import com.mimerio.ebt.utils.EBTConstants
import com.mimerio.engine.StorageManager
import com.mimerio.engine.api.ApiManager
import com.mimerio.engine.api.ApisRespHandler
import com.mimerio.engine.models.CoreResponse
import com.mimerio.engine.ui.CoreFragment
import com.mimerio.engine.ui.ItemClickListener
import com.google.gson.Gson
import timber.log.Timber
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.IOException

/**
 * Passes itself to MoreAdapter as the ItemClickListener in init, so row and profile-picture taps
 * are handled in onItemClicked.
 */
class MoreFragment : CoreFragment(), ItemClickListener {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException,
     * and both init and setUpImage's response depend on it.
     */
    private lateinit var binding: FragmentMoreBinding

    /**
     * Rebuilt from the arrays on every init call and cleared first, so a re-created view does not
     * duplicate rows.
     */
    private val listData = ArrayList<MoreListItem>()
    /**
     * titleArray, descArray and imgArray are parallel: index i of each forms one row, so all three
     * must keep the same length (15) and order. Indices 3 and 5 are the rows init can skip.
     */
    private val titleArray = arrayOf("Edit Profile", "Contact Details", "Reset Password", "Notification History", "Manage Notifications", "Preferences", "One Rep Max", "Kitchen Cooking Measurements", "kJ to kcal Calculator", "Privacy Policy", "Terms and conditions", "Delete Account", "Help & Support", "Version", "Logout")
    private val descArray = arrayOf("Change and update your details", "Update your contact details", "Change your password", "App notifications sent to you", "Customise your notifications", "Your questionnaire & preference", "", "", "", "", "", "", "", "", "")
    /**
     * The icon ids double as row identities because onItemClicked dispatches on them, so each id
     * must stay distinct; reordering rows needs no change in the dispatch.
     */
    private val imgArray = arrayOf(R.drawable.ic_acc_profile, R.drawable.card_checklist, R.drawable.ic_password, R.drawable.ic_acc_notification, R.drawable.ic_acc_managenoti, R.drawable.ic_acc_preference, R.drawable.ic_acc_onerep, R.drawable.ic_acc_cooking, R.drawable.ic_acc_calculator, R.drawable.ic_acc_privacy, R.drawable.ic_acc_terms, R.drawable.ic_account_circle, R.drawable.ic_acc_help, R.drawable.ic_info_outline, R.drawable.ic_acc_logout)

    /**
     * Set from GlobalData.homeData in init with a non-null assertion, so home data must be loaded
     * before this view is created.
     */
    private lateinit var homeResponse: HomeResponse

    /**
     * Registered at construction, since activity-result launchers must be registered before the
     * fragment is started; pickImage launches it. On success it resolves the cropped image's MIME
     * type and passes the file path and type to getPreSignedURL; a non-null error ends the flow
     * silently.
     */
    val cropImage =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.error == null) {
                // To use image
                BitmapFactory.decodeFile(result.getUriFilePath(requireContext()))

                val contentResolver: ContentResolver = requireContext().getContentResolver()
                // uriContent is asserted non-null, so a success result without a content URI
                // throws here.
                val mimeType = contentResolver.getType(result.uriContent!!)

                Timber.d("Selected image %s", result.getUriFilePath(requireContext()))
                Timber.d("mimeType %s", mimeType)

                // The path is asserted non-null because uploadpresigned later opens it as a File.
                getPreSignedURL(result.getUriFilePath(requireContext())!!, mimeType)
            }
        }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance() = MoreFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    /**
     * Sends the stored FCM token to the fcm endpoint with the session token and 1 as the third
     * argument. GlobalData.token is read here, synchronously, which is why logout calls this
     * before removeUserData; a null fcmToken throws before any request is made.
     */
    private fun getFCM(fcmToken: String?) {
        val apis = ApiManager.get()!!.fcm(GlobalData.token, fcmToken!!, 1)
        apis.enqueue(object : Callback<CoreResponse> {
            override fun onFailure(call: Call<CoreResponse>, t: Throwable) {
                ApisRespHandler.handleFailure(t)
            }

            override fun onResponse(call: Call<CoreResponse>, response: Response<CoreResponse>) {
                if (response.isSuccessful) {
                    response.body()!!.success!!
                }
            }
        })
    }

    /**
     * Requests an upload target for the MIME type, showing progress until the reply arrives. When
     * the body reports success, the presigned data and the local path go to uploadpresigned. A
     * non-2xx status or success=false ends the flow without a message.
     */
    private fun getPreSignedURL(uri: String,mimeType:String?) {
        showProgress()

        val apis = ApiManager.get()!!.getPresignedUrl(GlobalData.token, mimeType)
        apis.enqueue(object : Callback<PresignedResponse> {
            override fun onFailure(call: Call<PresignedResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

            override fun onResponse(call: Call<PresignedResponse>, response: Response<PresignedResponse>) {
                // Progress is hidden before the upload begins, so no indicator shows while the
                // file itself is sent.
                hideProgress()
                if (response.isSuccessful) {
                    val objPreSign = response.body()!!
                    if (objPreSign.success) {
                        Timber.d("getPreSignedURL %s", Gson().toJson(objPreSign))
                        uploadpresigned(objPreSign.presigned, uri)
                    }

                }
            }
        })
    }

    /**
     * Fills the menu rows and attaches a new adapter; it runs on every onViewCreated.
     */
    private fun init() {
        homeResponse = GlobalData.homeData!!
        binding.moreHeader.ivBack.visibility = View.GONE

        binding.moreHeader.tvHeader.text = getString(R.string.tab_more)
        binding.moreHeader.ivBack.setOnClickListener(View.OnClickListener { onBackPressed(); })

        listData.clear()
        for (i in titleArray.indices) {
            val title = titleArray[i];
            val desc = descArray[i];
            val intValue = imgArray[i]

            // Users without app access don't get the notification history and preference entries
            val profile = homeResponse.profile
            // Example: with app_access false, index 3 (Notification History) and index 5
            // (Preferences) are skipped, leaving 13 rows; a null profile keeps all 15.
            if(profile != null && !profile.app_access && (i==3 || i==5)) {
                continue
            }

            listData.add(MoreListItem(title, desc, intValue))
        }



        binding.rvMore.layoutManager = LinearLayoutManager(activity)

        // A new adapter is built on each init; setUpImage later casts rvMore.adapter back to
        // MoreAdapter to update the picture.
        val moreAdapter = MoreAdapter(requireActivity(), homeResponse, listData, this)
        binding.rvMore.adapter = moreAdapter

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMoreBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    /**
     * Shows a confirmation dialog. On confirm, the FCM request is queued, GlobalData user data and
     * every stored value are cleared, and the login screen is started. finishAffinity then closes
     * this activity and those below it with the same affinity, so back cannot return to signed-in
     * screens.
     */
    private fun logout() {
        AlertDialogCommon.getInstance()
            .createCustomDialog(requireActivity(),
                R.string.logout_title,
                R.string.logout_desc,
                R.drawable.ic_acc_logout,
                R.string.yes,
                R.string.cancel,
                false,
                object : AlertDialogCommon.OnOkCancelDialogListener {
                    override fun onOkButtonClicked() {
                        // Read before removeAll below erases it.
                        var fcmToken = StorageManager.with(context!!).getString("fcm_token","")
                        getFCM(fcmToken)

                        GlobalData.removeUserData()
                        StorageManager.with(EBTApp.applicationContext()).removeAll()

                        val i = Intent(requireActivity(), LoginActivity::class.java)
                        startActivity(i)
                        requireActivity().finishAffinity()
                    }

                    override fun onCancelButtonClicked() {}
                }).show()
    }

    /**
     * Opens the URL in ContainerActivity's web view with a header titled from the tapped row; item
     * must be a MoreListItem or the cast throws ClassCastException.
     */
    private fun openWebView(
        url: String,
     item: Any?
    ){
        val intent = Intent(requireActivity(), ContainerActivity::class.java)
        intent.putExtra("link", url)
        intent.putExtra("show_header", true)
        intent.putExtra("header_title", (item as MoreListItem).title)
        intent.putExtra("nutrition_view", EBTConstants.CONTAINER_WEB_VIEW)
        startActivity(intent)
    }
    /**
     * A profile-picture tap starts image picking. A row tap dispatches on position, which is
     * compared with drawable ids from imgArray, not list indices, so the value must be the row's
     * icon id. Any other view id or non-matching value does nothing.
     */
    override fun onItemClicked(position: Int, view: Int?, obj: Any?) {
        if(view!=null && view == R.id.ivProfilePic){
            // Pick image
            pickImage()
        }else if(view!=null && view == R.id.clMoreListItem) {

            when (position) {
                R.drawable.ic_acc_profile ->
                {
                    startContainerActivity(EBTConstants.CONTAINER_PROFILE)
                }
                R.drawable.card_checklist ->
                {
                    startContainerActivity(EBTConstants.CONTAINER_CONTACT)
                }

                R.drawable.ic_password ->
                {
                    startContainerActivity(EBTConstants.CONTAINER_RESET_PASSWORD)
                }

                R.drawable.ic_acc_notification ->{
                    startContainerActivity(EBTConstants.CONTAINER_NOTIFICATION)
                }

                R.drawable.ic_acc_managenoti ->{
                    startContainerActivity(EBTConstants.CONTAINER_NOTIFICATION_SETTINGS)
                }

                R.drawable.ic_acc_preference ->{
                    startContainerActivity(EBTConstants.CONTAINER_ONBOARDING)
                }

                // These rows open hosted pages, while the calculator below uses a native container
                // screen; obj supplies the header title.
                R.drawable.ic_acc_onerep ->{
                    openWebView("https://webapp.example/web/one_rep_max_view/", obj)
                }

                R.drawable.ic_acc_cooking ->{
                    openWebView("https://webapp.example/web/cooking_measurements_view/", obj)
                }

                R.drawable.ic_acc_calculator ->{
                    startContainerActivity(EBTConstants.CONTAINER_KJTOKCAL)
                }

                R.drawable.ic_acc_privacy ->{
                    openWebView("https://homepage.example/privacy/", obj)
                }

                R.drawable.ic_acc_terms ->{
                    openWebView("https://homepage.example/terms-conditions/", obj)
                }
                // ACTION_SENDTO with a mailto URI limits handlers to email apps; the subject is
                // Uri.encode'd so its spaces and colon survive in the query, and the toast covers
                // devices with no email app.
                R.drawable.ic_account_circle ->{
                    val mailto = "mailto:support@helpdesk.example" +
                            "?subject=" + Uri.encode("EBT App: Account deletion");
                    val intent = Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse(mailto));

                    try {
                        startActivity(intent);
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, "No email app is available", Toast.LENGTH_SHORT).show();
                    }
                }

                R.drawable.ic_info_outline ->{
                    // The version and build text is fixed in this string rather than read from
                    // package info.
                    showMsgDialog("Version: 2.3\nBuild Number: 20")
                }
                R.drawable.ic_acc_logout ->{
                    logout()
                }
                R.drawable.ic_acc_help ->{

                    // Appends the support address to the help text, and Linkify turns it into a
                    // tappable mailto link inside a plain TextView dialog.
                    val messageMail = getString(R.string.help_support_msg) + "support@helpdesk.example"
                    // Create a TextView to display the message
                    val textView = TextView(activity).apply {
                        // setPadding takes pixels, so the visible inset varies with screen
                        // density.
                        setPadding(40, 40, 40, 40) // Add some padding
                        text = messageMail

                        // Automatically detect and linkify email addresses
                        Linkify.addLinks(this, Linkify.EMAIL_ADDRESSES)
                    }

                    // Create an AlertDialog with a custom view
                    val alertDialog = AlertDialog.Builder(requireActivity())
                        .setView(textView)
                        .setPositiveButton("OK") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .create()

                    // Show the AlertDialog
                    alertDialog.show()
                }
            }

        }
    }

    /**
     * Opens the cropper with rotation and flipping enabled and a black toolbar; the result arrives
     * in the cropImage callback.
     */
    private fun pickImage(){
        val cropOptions = CropImageOptions()

        cropOptions.allowRotation = true
        cropOptions.allowFlipping = true
        cropOptions.toolbarColor = ContextCompat.getColor(requireContext(), R.color.black)

        cropImage.launch(CropImageContractOptions(null, cropOptions))
    }

    /**
     * Registers the uploaded URL as the profile picture, sending the session token both in the map
     * and as a separate argument. Any HTTP response, whatever its status, makes the adapter show
     * uploadPath and sets GlobalData.reloadHome.
     */
    private fun setUpImage(uploadPath:String){
        val map: MutableMap<String, String> = java.util.HashMap()
        map["token"] = GlobalData.token
        map["url"] = uploadPath
        map["type"] = "profile"

        val apis = ApiManager.get()!!.updatePicture(map,GlobalData.token)
        apis.enqueue(object : Callback<ResourcesResponse> {
            override fun onFailure(call: Call<ResourcesResponse>, t: Throwable) {
                hideProgress()
                ApisRespHandler.handleFailure(t)
            }

            override fun onResponse(call: Call<ResourcesResponse>, response: Response<ResourcesResponse>) {

                // Assumes init has already attached a MoreAdapter; this is the same instance that
                // renders the menu rows.
                val adapter = binding.rvMore.adapter as MoreAdapter
                adapter.updateImage(uploadPath)
                GlobalData.reloadHome = true

            }
        })
    }

    /**
     * Starts ContainerActivity with the screen constant in the nutrition_view extra, the same key
     * openWebView uses for CONTAINER_WEB_VIEW.
     */
    fun startContainerActivity(nutritionView: Int) {
        val intent = Intent(requireActivity(), ContainerActivity::class.java)
        intent.putExtra("nutrition_view", nutritionView)
        startActivity(intent)
    }


    /**
     * Posts the image as a multipart form to the presigned URL, with key, policy, signature,
     * access key id and acl as form parts. The file part is added last, as S3 browser POST uploads
     * require the file to be the final field. On success, setUpImage gets url plus fields.key
     * joined with no separator, e.g. url U/ and key k.png give U/k.png.
     */
    fun uploadpresigned(objPreSign: Presigned,uri: String) {

        // Builds a fresh client for each upload, separate from ApiManager's client.
        val client = OkHttpClient().newBuilder().build()
        val mediaType = MediaType.get("application/x-www-form-urlencoded")

        var body: MultipartBody.Builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("key", objPreSign.fields.key)
            .addFormDataPart("policy", objPreSign.fields.policy)
            .addFormDataPart("signature", objPreSign.fields.signature)
            .addFormDataPart("AWSAccessKeyId", objPreSign.fields.AWSAccessKeyId)
            .addFormDataPart("acl", objPreSign.fields.acl)

        val MEDIA_TYPE = MediaType.get("application/octet-stream")

        val file = File(uri)


        // The part's file name is fixed whatever the image type; the stored object name comes from
        // fields.key.
        body.addPart(
            MultipartBody.Part.createFormData(
                "file",
                "side.png",
                RequestBody.create(MEDIA_TYPE, file)
            )
        )

    val request: okhttp3.Request = okhttp3.Request.Builder()
        .url(objPreSign.url)
        .post(body.build())
        .addHeader("Content-Type", "application/x-www-form-urlencoded",)
        .build()


    client.newCall(request)
        .enqueue(object : okhttp3.Callback {
            // Transport failures are only printed; the picture stays unchanged and no message is
            // shown.
            override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                // use closes the response even if the block throws; a non-2xx status throws before
                // setUpImage, so the picture is not updated.
                response.use {
                    if (!response.isSuccessful) throw IOException("Unexpected code $response")

                    val responseBody = response.body()!!.string()
                    Timber.d(responseBody)

                    setUpImage(objPreSign.url.plus(objPreSign.fields.key))

                }
            }
        })

    }
}
