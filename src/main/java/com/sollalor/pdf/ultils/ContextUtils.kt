/*
 * Provides Context extensions for sharing a file with other apps and for checking or requesting
 * storage access. Both permission functions branch on API level: on Android 11 and above they test
 * all-files access with Environment.isExternalStorageManager, and below it they require both READ_
 * and WRITE_EXTERNAL_STORAGE. PDFPermistion may prompt, through showDialogConfirmRequest and a
 * settings screen, while CheckAppPermistionGranted only reports the current state. Results that
 * arrive after prompting come back to the activity under request code PDF_PERMISTION or 102, not
 * through the callback.
 */
package com.sollalor.pdf.ultils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

/**
 * Request code for the settings screens opened by PDFPermistion; the activity's onActivityResult
 * should compare against it.
 */
val PDF_PERMISTION = 1012
fun Context.startFileShareIntent(filePath: String) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "*/*"
    shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    shareIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing file from the PDF Reader")
    shareIntent.putExtra(Intent.EXTRA_TEXT, "Sharing file with some description")
    // FileProvider.getUriForFile builds a content URI under the authority packageName plus
    // ".provider", and throws IllegalArgumentException if the file lies outside the paths
    // configured for that provider.
    shareIntent.putExtra(
        Intent.EXTRA_STREAM, FileProvider.getUriForFile(
            this.applicationContext,
            this.applicationContext!!.packageName + ".provider",
            File(filePath)
        )
    )
    startActivity(shareIntent)
}

/**
 * On Android 11 and above, callback runs only if all-files access is already granted. Otherwise
 * the dialog opens settings and the outcome arrives through onActivityResult with PDF_PERMISTION.
 * Below Android 11, both read and write storage must be granted; otherwise they are requested and
 * callback does not run.
 */
fun Context.PDFPermistion(activity: AppCompatActivity, callback: (Any) -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        //Android is 11 (R) or above
        if (!Environment.isExternalStorageManager()) {
            showDialogConfirmRequest(activity) {
                val context = this
                // If no activity handles the all-files access screen, startActivityForResult
                // throws and the fallback opens the write-settings screen for this app, under the
                // same request code.
                try {
                    val intent =
                        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    // The package URI makes the settings screen open on this app's own entry.
                    intent.data = Uri.fromParts("package",context.packageName, null)
                    activity.startActivityForResult(intent, PDF_PERMISTION)
                } catch (e: java.lang.Exception) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_WRITE_SETTINGS
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data = Uri.fromParts("package",context.packageName, null)
                    activity.startActivityForResult(intent, PDF_PERMISTION)
                }
            }

        } else {
            callback.invoke(true)
        }

    } else {
        //Below android 11
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            callback.invoke(true)
        } else {
            // Request code 102 differs from PDF_PERMISTION, so a result handler needs to check
            // both codes.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 102
            )
            // The grant arrives later through the activity's onRequestPermissionsResult.
        }
    }
}



/**
 * Reports the current grant state without prompting; the callback always runs exactly once,
 * synchronously, with true or false.
 */
fun Context.CheckAppPermistionGranted( callback : (Boolean)->Unit){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        //Android is 11 (R) or above
        if (!Environment.isExternalStorageManager()) {
            callback.invoke(false)

        } else {
            callback.invoke(true)
        }

    } else {
        //Below android 11
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }
}

/**
 * The dialog cannot be dismissed by back or an outside touch and has only a positive button, so it
 * stays until Yes is pressed, which runs callback.
 */
fun showDialogConfirmRequest(activity: AppCompatActivity, callback:()->Unit){
        AlertDialog.Builder(activity)
            .setTitle("App Permissions")
            .setMessage("The app scans documents with the camera, images in Gallery and PDF files in File Storage.\n" +
                    "So we need to use Storage Management permission to be able to use them from the device's File Storage.")
            .setCancelable(false)
            .setPositiveButton("Yes") { _, _ ->
                callback.invoke()
            }
            .create()
            .show()
}
