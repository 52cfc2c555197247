package com.sollalor.pdf.ultils

import android.app.Activity
import android.content.Context

/**
 * The Kotlin apply here is a scope function. commit() writes synchronously, which blocks the
 * caller.
 */
fun setData(a: Activity, key: String, data: String) {
    a.getSharedPreferences("AAAA", Context.MODE_PRIVATE)
        .edit()
        .apply {
            putString(key, data)
            commit()
        }
}

/**
 * A missing key gives "".
 */
fun getData(a: Activity, key: String): String =
    a.getSharedPreferences("AAAA", Context.MODE_PRIVATE).getString(key, "").toString()
