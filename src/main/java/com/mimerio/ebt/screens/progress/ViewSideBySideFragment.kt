/*
 * Shows two progress photos side by side, the first list element as "before" and the second as
 * "after", and shares a snapshot of that layout. The photos arrive as a JSON list of `ResourceX`
 * in the arguments and are decoded in `onViewCreated`. Any click other than back calls
 * `takeScreenShot`. That method draws `llSideBySide` into a bitmap, saves it as a PNG in
 * app-specific storage and hands it to `shareScreenShot`, which opens a share chooser through a
 * `FileProvider` content URI. `showShareIntent`, `createImageFile` and `verifyStoragePermission`
 * form a second path that writes into the public DCIM/Camera folder and needs storage permission.
 */
package com.mimerio.ebt.screens.progress

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.mimerio.R
import com.mimerio.databinding.FragmentSideSideBinding
import com.mimerio.ebt.models.ResourceX
import com.mimerio.engine.ui.CoreFragment
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class ViewSideBySideFragment : CoreFragment(),View.OnClickListener {
    /**
     * Set by `createImageFile` as a "file:"-prefixed absolute path and read by `showShareIntent`
     * as the shared stream.
     */
    private  var mCurrentPhotoPath: String? = null
    private var param1: String? = null


    private lateinit var binding:FragmentSideSideBinding
    /**
     * `loadData` indexes 0 and 1, so the list must hold at least two items.
     */
    private var resList:List<ResourceX> = arrayListOf()

    /**
     * Request code passed with the permission request, so the activity's result callback can tell
     * which request answered.
     */
    private val REQUEST_EXTERNAL_STORAGE = 1
    private val PERMISSION_STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * `createTempFile` inserts generated characters between the prefix and the suffix. Two calls
     * within the same second therefore still get distinct names.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            "Camera"
        )
        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )

        mCurrentPhotoPath = "file:" + image.absolutePath
        return image
    }

    private fun loadData() {
        // Glide shows the placeholder while loading. A list with fewer than two items throws
        // `IndexOutOfBoundsException` here.
        Glide.with(this).load(resList[0].url).placeholder(android.R.drawable.ic_menu_report_image).into(binding.ivBefore)
        Glide.with(this).load(resList[1].url).placeholder(android.R.drawable.ic_menu_report_image).into(binding.ivAfter)
        binding.tvBefore.text = resList[0].date
        binding.tvAfter.text = resList[1].date
    }

    companion object{
        @JvmStatic
        fun newInstance(res:List<ResourceX>): ViewSideBySideFragment {
            val fragment = ViewSideBySideFragment()
            val args = Bundle()
            args.putString("resources", Gson().toJson(res))
            fragment.arguments = args
            return fragment
        }
    }

   /**
    * A `FileProvider` URI lets the receiving app read a file private to this app. The authority
    * string must match the provider declared in the manifest. A null file throws at the `!!`.
    */
   private fun shareScreenShot(imageFile: File?) {
        val contentUri = FileProvider.getUriForFile(requireContext(), "com.mimerio.provider", imageFile!!)
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/*"
            putExtra(
                Intent.EXTRA_TEXT,
                "I am using Pulse Tracker app for my fitness journey.\n\n #pulsetracker"
            )
            putExtra(Intent.EXTRA_STREAM, contentUri)
        }
        try {
            // The chooser is wrapped in a try block so a missing target app shows a toast instead
            // of crashing.
            startActivity(Intent.createChooser(shareIntent, "Share With"))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), "No App Available", Toast.LENGTH_SHORT).show()
        }
    }

    @Throws(IOException::class)
    private fun showShareIntent() {
        val share = Intent(Intent.ACTION_SEND).setType("image/*")
        val rootView = requireActivity().window.decorView.rootView
        val llSideBySide = rootView.findViewById<View>(R.id.llSideBySide)
        // The bitmap takes the view's current size. A view not yet laid out has zero width or
        // height, and `createBitmap` throws for that.
        val b = Bitmap.createBitmap(llSideBySide.width, llSideBySide.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        val bgDrawable = llSideBySide.background
        // The background is painted first so transparent parts of the layout come out white or
        // themed instead of black.
        if (bgDrawable != null) bgDrawable.draw(c) else c.drawColor(Color.WHITE)
        llSideBySide.draw(c)
        val bs = ByteArrayOutputStream()
        b.compress(Bitmap.CompressFormat.JPEG, 100, bs)
        val photoFile = createImageFile()
        val uri = FileProvider.getUriForFile(requireContext(), "com.mimerio.provider", photoFile)
        // The stream extra is the raw "file:" path set by `createImageFile`, not the content URI
        // built on the line above.
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(mCurrentPhotoPath))
        share.putExtra(Intent.EXTRA_TEXT, "I am using Pulse Tracker app for my fitness journey.\n\n #pulsetracker")
        startActivity(share)
    }



    private fun takeScreenShot(llSideBySide: View) {
        val now = Date()
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        try{
            // App-specific external storage is used here, so this path does not depend on the
            // storage permissions.
            val dir = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare")
            if (!dir.exists()) dir.mkdir()
            val file = "$dir/PT-$timestamp.jpeg"
            // The drawing cache is enabled only long enough for `createBitmap` to copy it. The
            // copy is mutable, so a `Canvas` can draw over it.
            llSideBySide.isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(llSideBySide.drawingCache)
            llSideBySide.isDrawingCacheEnabled = false
            val c = Canvas(bitmap)
            val bgDrawable = llSideBySide.background
            if (bgDrawable != null) bgDrawable!!.draw(c) else c.drawColor(Color.WHITE)
            llSideBySide.draw(c)
            val imageFile = File(file)
            val fout = FileOutputStream(imageFile)
            // PNG is lossless, so Android ignores the quality value of 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout)
            fout.flush()
            fout.close()
            // Sharing happens only after the stream is flushed and closed, so the receiver reads a
            // complete file.
            shareScreenShot(imageFile)
        }catch (e: IOException){
            e.printStackTrace()
        }
    }

    /**
     * Any view other than back, in practice `btnSubmit`, triggers the snapshot and share.
     */
    override fun onClick(v: View) {
        if(v.id == R.id.ivBack){
            onBackPressed()
        }else{
            takeScreenShot(binding.llSideBySide)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSideSideBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The `TypeToken` keeps the generic element type, so Gson builds `ResourceX` objects.
            val typeList = object : TypeToken<List<ResourceX?>?>() {}.type
            resList = Gson().fromJson(it.getString("resources"), typeList)
            loadData()
        }
        binding.mHeader.ivBack.visibility = VISIBLE
        binding.mHeader.tvHeader.text = getString(R.string.progress_photo)
        binding.mHeader.ivBack.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked, but both storage permissions are requested. The
     * answer comes back through the activity's permission callback with code 1.
     */
    fun verifyStoragePermission(activity: Activity?) {
        val permission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                requireActivity(),
                PERMISSION_STORAGE,
                REQUEST_EXTERNAL_STORAGE
            )
        }
    }
}
