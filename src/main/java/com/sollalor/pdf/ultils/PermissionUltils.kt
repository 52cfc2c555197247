/*
 * Requests and checks broad file access. On Android 11 and above, requestPermission opens the
 * system settings screen for all-files access, and checkPermissionFileManager reads
 * Environment.isExternalStorageManager(). Below that, it uses the runtime read and write storage
 * permissions, so the request path and the check path always follow the same branch.
 */
package com.sollalor.pdf.ultils

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun Activity.requestPermission(requestCode : Int) {
    // On Android 11 and above, storage runtime permissions no longer grant broad file access, so
    // the settings screen is used instead.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        try {
            val intent =
                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).apply {
                        addCategory(Intent.CATEGORY_DEFAULT)
                        // The package URI opens the access toggle for this app directly rather
                        // than the list of all apps.
                        data = Uri.parse(String.format("package:%s", applicationContext.packageName))
                    }
            // This result comes back under the fixed code 2296; only the fallback uses
            // requestCode.
            startActivityForResult(intent, 2296)
        } catch (e: Exception) {
            // Reached when no activity handles the app-specific intent. This opens the general
            // all-files-access list, and its result comes back under requestCode.
            val intent = Intent()
            intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
            startActivityForResult(intent, requestCode)
        }
    } else {
        // The outcome arrives through the activity's permission result callback under requestCode,
        // not through startActivityForResult.
        ActivityCompat.requestPermissions(
                this,
                arrayOf(
                        WRITE_EXTERNAL_STORAGE,
                        READ_EXTERNAL_STORAGE
        ), requestCode)
    }
}
fun Activity.checkPermissionFileManager():Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Only all-files access is checked on this branch, matching what requestPermission asks
        // for.
        Environment.isExternalStorageManager()
    } else {
        val readResult: Int = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE)
        val writeResult: Int = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE)
        // Both permissions must be granted; having just one still returns false.
        readResult == PackageManager.PERMISSION_GRANTED && writeResult == PackageManager.PERMISSION_GRANTED
    }
}
