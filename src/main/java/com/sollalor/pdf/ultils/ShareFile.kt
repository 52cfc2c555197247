package com.sollalor.pdf.ultils

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import com.sollalor.pdf.App
import java.io.File

/**
 * The authority must match a FileProvider declared for the app, and the file must lie under its
 * configured paths.
 */
fun Activity.ShareFile(file: File) {
    val fileUri =
        FileProvider.getUriForFile(App.getContext(), "com.sollalor.document.scanner.provider", file)
    if (fileUri != null) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, fileUri)
        // This lets the receiving app read the content URI without a storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The long image (a .jpeg file) is shared as a JPEG; every other file as a PDF.
        intent.type = if (file.extension == "jpeg") "image/jpeg" else "application/pdf"
        startActivity(intent)
    }
}
