/*
 * Shows a congratulations screen after a workout, with the training plan name from its arguments.
 * newInstance packs two strings into a Bundle, and onViewCreated reads them back and wires both
 * buttons to onClick. Share draws the content layout into a bitmap and stores it in the device's
 * image library through MediaStore. It then starts a send intent with that image and a fixed
 * message. Continue just dismisses the dialog.
 */
package com.mimerio.ebt.screens.training

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.mimerio.R
import com.mimerio.databinding.FragmentCongratulationsBinding

import java.io.ByteArrayOutputStream

class CongratulationsFragment : DialogFragment(), View.OnClickListener {
    private var dayNum: String? = null
    private var trainingDay: String? = null
    private lateinit var binding: FragmentCongratulationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the DialogWhenLarge theme this shows as a dialog on large screens and full screen
        // elsewhere.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_DialogWhenLarge_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCongratulationsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: Bundle? = arguments
        if (args != null) {
            // These keys must match the ones written in newInstance. With no arguments both values
            // stay null.
            trainingDay = args.getString("training_plan_name")
            dayNum = args.getString("day")
        }
        binding.btnShare.setOnClickListener(this)
        binding.btnContinue.setOnClickListener(this)

        binding.tvWCDay.text = ""

        binding.tvWCInfo.text = trainingDay
    }

    private fun showShareIntent() {

        val shareIntent = Intent(Intent.ACTION_SEND).setType("image/*")
        val constraintLayout = binding.clCongratulations
        // The bitmap uses the layout's current width and height, so sharing needs the view to be
        // laid out already.
        val bitmap = Bitmap.createBitmap(constraintLayout.width, constraintLayout.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val background = constraintLayout.background
        // The layout's background is painted first, or plain white when it has none, and then the
        // layout itself is drawn onto the same canvas.
        if (background != null) {
            background.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        constraintLayout.draw(canvas)
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)

        val contentResolver = requireContext().contentResolver
        // insertImage returns null on failure, in which case nothing is shared.
        val bitmapPath = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "tempimage", null) ?: return
        val bitmapUri = Uri.parse(bitmapPath)

        shareIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri)
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Yay! \uD83C\uDF89 I completed a workout on the Stride Coach app!\n")
        startActivity(shareIntent)
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btnShare -> {
                showShareIntent()
            }

            R.id.btnContinue -> {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Argument order matters here: data is stored under "day", and data1 under
         * "training_plan_name", which is the value shown on screen.
         */
        @JvmStatic
        fun newInstance(data: String?, data1: String?): CongratulationsFragment {
            val fragment = CongratulationsFragment()
            val bundle = Bundle()
            bundle.putString("training_plan_name", data1)
            bundle.putString("day", data)
            fragment.arguments = bundle
            return fragment
        }
    }
}
