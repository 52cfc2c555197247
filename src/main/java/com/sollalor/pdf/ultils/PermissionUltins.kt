/*
 * Runs the callback at once if the permission is already granted. Otherwise it only starts the
 * request, and the caller must handle the result under requestCode.
 */
package com.sollalor.pdf.ultils

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

 fun Activity.requestPermision(permission : String, requestCode : Int, callback : () -> Unit) {
    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
        callback.invoke()
    } else {
        ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
    }

}
