package com.elvofen.touchpoint.tpvisitor.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.util.Base64
import java.io.ByteArrayOutputStream

object ImagePicker {

    /**
     * A chooser offering the gallery, with the camera as an extra choice.
     */
    fun getPickImageIntent(context: Context): Intent {
        val gallery = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        return Intent.createChooser(gallery, "Select picture")
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camera))
    }

    /**
     * The picked image: from the returned Uri (gallery) or the camera's "data" extra; null when
     * cancelled.
     */
    fun getImageFromResult(context: Context, resultCode: Int, data: Intent?): Bitmap? {
        if (resultCode != Activity.RESULT_OK || data == null) return null
        val uri = data.data
        if (uri != null) {
            return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }
        return data.extras?.get("data") as? Bitmap
    }

    /**
     * Base64 of the Bitmap compressed as JPEG.
     */
    fun convert(bitmap: Bitmap?): String {
        val out = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
