package com.sollalor.pdf.ultils

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.provider.MediaStore
import com.sollalor.pdf.App
import com.sollalor.pdf.localdatabase.Document
import com.sollalor.pdf.localdatabase.Page
import com.sollalor.pdf.utils.Utils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Each page's id is collected first, then one JPEG per id is copied from private storage into the
 * public Downloads folder.
 */
fun Activity.saveImage(mPages: ArrayList<Page>, mDocument: Document) {
    var failed = false
    val mPagesId = arrayListOf<Long>()
    mPages.let { it ->
        for (i in it) {
            mPagesId.addAll(arrayListOf(i.getId()))
        }
    }

    for (i in mPagesId) {
        // The private source name uses idAsString. For example, idAsString "7" and page id 3 give
        // "7_3_modified_image.jpeg".
        val imageFile =
            String.format(
                "%s_%s_" + "modified_image.jpeg",
                mDocument.idAsString,
                i
            )
        // The public copy is named after the document name, so two documents with the same name
        // and page id get the same display name.
        val imageFile2 =
            String.format(
                "%s_%s_" + "modified_image.jpeg",
                mDocument.name,
                i
            )
        val imageFile1 = File(App.getDir(), imageFile)
        // Only IOException is caught, so a failing page is logged and marked, and the loop moves
        // on to the next id.
        try {
            val bitmap = FileInputStream(imageFile1).use { BitmapFactory.decodeStream(it) }
            val fos: OutputStream?
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {

                val resolver = contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, imageFile2)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                }

                val imageUri =
                    resolver.insert(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                        contentValues
                    )
                fos = imageUri?.let { resolver.openOutputStream(it) }
            } else {
                // Below Q, the file is written directly into the public Downloads directory.
                val imagesDir: String = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ).toString()
                val image = File(imagesDir, imageFile2)
                fos = FileOutputStream(image)
            }
            // Quality 100 is the highest JPEG setting. The page is re-encoded, not copied byte for
            // byte.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos ?: throw IOException("No media store entry for $imageFile2"))
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
            failed = true
        }
    }
    // A page that failed turns the final toast into the failure message.
    Utils.showToast(this, if (failed) "Save Fail" else "Saved in the downloads directory", 0)
}

/**
 * Same export as saveImage, but it takes the page ids directly.
 */
fun Activity.saveImageid(mPagesId: List<Long>, mDocument: Document) {
    var failed = false
    for (i in mPagesId) {
        val imageFile =
            String.format(
                "%s_%s_" + "modified_image.jpeg",
                mDocument.idAsString,
                i
            )
        val imageFile2 =
            String.format(
                "%s_%s_" + "modified_image.jpeg",
                mDocument.name,
                i
            )
        val imageFile1 = File(App.getDir(), imageFile)
        try {
            val bitmap = FileInputStream(imageFile1).use { BitmapFactory.decodeStream(it) }
            val fos: OutputStream?
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {

                val resolver = contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, imageFile2)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                }

                val imageUri =
                    resolver.insert(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                        contentValues
                    )
                fos = imageUri?.let { resolver.openOutputStream(it) }
            } else {
                val imagesDir: File = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )
                val image = File(imagesDir, imageFile2)
                fos = FileOutputStream(image)
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos ?: throw IOException("No media store entry for $imageFile2"))
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
            failed = true
        }
    }
    Utils.showToast(this, if (failed) "Save Fail" else "Saved in the downloads directory", 0)
}

/**
 * This single-page form reports a failure with its own toast and returns before the success
 * message.
 */
fun Activity.saveImageid(mPagesId: Long, mDocument: Document) {
    val imageFile2 =
        String.format(
            "%s_%s_" + "modified_image.jpeg",
            mDocument.name,
            mPagesId
        )

    val imageFile =
        String.format(
            "%s_%s_" + "modified_image.jpeg",
            mDocument.idAsString,
            mPagesId
        )
    val imageFile1 = File(App.getDir(), imageFile)
    try {
        val bitmap = FileInputStream(imageFile1).use { BitmapFactory.decodeStream(it) }
        val fos: OutputStream?
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {

            val resolver = contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, imageFile2)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            }

            val imageUri =
                resolver.insert(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    contentValues
                )
            fos = imageUri?.let { resolver.openOutputStream(it) }
        } else {

            val imagesDir: String = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ).toString()
            val image = File(imagesDir, imageFile2)
            fos = FileOutputStream(image)
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos ?: throw IOException("No media store entry for $imageFile2"))
        fos.close()
    } catch (e: IOException) {
        e.printStackTrace()
        Utils.showToast(this, "Save Fail", 0)
        return
    }
    Utils.showToast(this, "Saved in the downloads directory", 0)
}
