/*
 * Saves and reads string values in one private shared preferences file.
 */
package com.sollalor.pdf.ultils

import android.app.Activity
import android.content.Context

fun setData(activity: Activity, key: String, data: String) {
    activity.getSharedPreferences("AAAA", Context.MODE_PRIVATE)
        .edit()
        .apply {
            putString(key, data)
            // commit writes synchronously before setData returns.
            commit()
        }
}

/**
 * A missing key reads as an empty string.
 */
fun getData(activity: Activity, key: String): String =
    activity.getSharedPreferences("AAAA", Context.MODE_PRIVATE).getString(key, "").toString()
