/*
 * Exports a document's edited page images to the public Downloads folder as JPEG files. For each
 * page id, the source image is read from the app directory under a name built from the document id
 * and page id, decoded to a bitmap, and re-encoded at quality 100 under a name built from the
 * document name and page id. From Android Q on, the output goes into a new MediaStore Downloads
 * entry; on older versions it is written into the public Downloads directory by path. The list
 * forms keep going past failed pages and show one toast at the end, while the single-page form
 * stops at its failure.
 */
package com.sollalor.pdf.ultils

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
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
 * Gathers the page ids first, then runs the same per-page export as the list form of saveImageid.
 * An empty list exports nothing and still shows the success toast, because failed stays false.
 */
fun Activity.saveImage(mPages: ArrayList<Page>, mDocument: Document) {
    var failed = false
    val pageIds = arrayListOf<Long>()
    mPages.let { it ->
        for (page in it) {
            pageIds.add(page.getId())
        }
    }

    for (pageId in pageIds) {
        // The source name comes from the document id, so id "7" and page 12 read
        // "7_12_modified_image.jpeg" from App.getDir().
        val sourceName =
            String.format(
                "%s_%s_" + "modified_image.jpeg",
                mDocument.idAsString,
                pageId
            )
        // The exported name uses the document name instead, so name "Scan" and page 12 write
        // "Scan_12_modified_image.jpeg".
        val exportName =
            String.format(
                "%s_%s_" + "modified_image.jpeg",
                mDocument.name,
                pageId
            )
        val sourceFile = File(App.getDir(), sourceName)
        // Only IOException is caught, so a failing page is logged and marked, and the loop moves
        // on to the next id.
        try {
            // use closes the input stream once decoding ends. A missing source file throws
            // FileNotFoundException, which is an IOException, so that page is marked failed.
            val bitmap = FileInputStream(sourceFile).use { BitmapFactory.decodeStream(it) }
            val fos: OutputStream?
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {

                val resolver = contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, exportName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                }

                // insert returns the new row's content Uri or null. A null Uri leaves fos null,
                // and the compress call below turns that into an IOException.
                val imageUri =
                    resolver.insert(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                        contentValues
                    )
                fos = imageUri?.let { resolver.openOutputStream(it) }
            } else {
                // Before Q there is no Downloads collection in MediaStore, so the file is created
                // directly in the shared Downloads directory.
                val imagesDir: String = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ).toString()
                val image = File(imagesDir, exportName)
                fos = FileOutputStream(image)
            }
            // 100 is the top JPEG quality. The elvis throw makes a missing output stream count as
            // a failed page, like any other IOException.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos ?: throw IOException("No media store entry for $exportName"))
            // Closing flushes the encoded bytes into the file or MediaStore entry.
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
            failed = true
        }
    }
    // A page that failed turns the final toast into the failure message.
    Utils.showToast(this, if (failed) "Save Fail" else "Saved in the downloads directory", Toast.LENGTH_SHORT)
}

/**
 * Same export as saveImage but takes the ids directly. The names, the version branch and the
 * single closing toast are identical.
 */
fun Activity.saveImageid(pageIds: List<Long>, mDocument: Document) {
    var failed = false
    for (pageId in pageIds) {
        val sourceName =
            String.format(
                "%s_%s_" + "modified_image.jpeg",
                mDocument.idAsString,
                pageId
            )
        val exportName =
            String.format(
                "%s_%s_" + "modified_image.jpeg",
                mDocument.name,
                pageId
            )
        val sourceFile = File(App.getDir(), sourceName)
        try {
            val bitmap = FileInputStream(sourceFile).use { BitmapFactory.decodeStream(it) }
            val fos: OutputStream?
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {

                val resolver = contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, exportName)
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
                val image = File(imagesDir, exportName)
                fos = FileOutputStream(image)
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos ?: throw IOException("No media store entry for $exportName"))
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
            failed = true
        }
    }
    Utils.showToast(this, if (failed) "Save Fail" else "Saved in the downloads directory", Toast.LENGTH_SHORT)
}

/**
 * Single-page form: the success toast is reached only if every step in the try block completed
 * without an IOException.
 */
fun Activity.saveImageid(pageId: Long, mDocument: Document) {
    val exportName =
        String.format(
            "%s_%s_" + "modified_image.jpeg",
            mDocument.name,
            pageId
        )

    val sourceName =
        String.format(
            "%s_%s_" + "modified_image.jpeg",
            mDocument.idAsString,
            pageId
        )
    val sourceFile = File(App.getDir(), sourceName)
    try {
        val bitmap = FileInputStream(sourceFile).use { BitmapFactory.decodeStream(it) }
        val fos: OutputStream?
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {

            val resolver = contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, exportName)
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
            val image = File(imagesDir, exportName)
            fos = FileOutputStream(image)
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos ?: throw IOException("No media store entry for $exportName"))
        fos.close()
    } catch (e: IOException) {
        e.printStackTrace()
        Utils.showToast(this, "Save Fail", Toast.LENGTH_SHORT)
        // Returning here keeps the success toast below from also appearing after the failure
        // toast.
        return
    }
    Utils.showToast(this, "Saved in the downloads directory", Toast.LENGTH_SHORT)
}
