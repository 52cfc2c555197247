/*
 * Keeps the list of Exported records as JSON in shared preferences under the key "Exported".
 */
package com.sollalor.pdf.ultils

import android.app.Activity
import com.google.gson.reflect.TypeToken
import com.sollalor.pdf.model.Exported

fun Activity.getListExport(): ArrayList<Exported> {
    var list = ArrayList<Exported>()
    val storedJson = getData(this, "Exported")
    try {
        val type = object : TypeToken<ArrayList<Exported?>?>() {}.type
        list = gson.fromJson(storedJson, type)

    } catch (e: Exception) {
        // Any parse failure yields an empty list.
        return ArrayList()
    }
    return list
}

fun listExposrtToJson(list: ArrayList<Exported>): String = gson.toJson(list)
