/*
 * Keeps process-wide scanner state in a singleton and persists a list of exported PDF records as
 * JSON under the "Exported" key. setExported and deleteExported each read the stored list through
 * getListExport, change it, serialize it with listExposrtToJson and write it back with setData.
 * getExported parses the same stored string back into Exported objects. The in-memory
 * listExported, read and replaced by its getter and setter, is a separate list that none of these
 * persistence methods update.
 */
package com.sollalor.pdf.model

import android.app.Activity
import com.google.gson.reflect.TypeToken
import com.sollalor.pdf.ultils.getData
import com.sollalor.pdf.ultils.getListExport
import com.sollalor.pdf.ultils.gson
import com.sollalor.pdf.ultils.listExposrtToJson
import com.sollalor.pdf.ultils.mapToObject
import com.sollalor.pdf.ultils.setData
import java.io.File

object PdfScanner {
    lateinit var Croper: Croper
    private var posFilter: Int = 0
    private var listExported = arrayListOf<Exported>()

    fun getListExported(): ArrayList<Exported> {
        return listExported
    }

    fun setListExported(listExported: ArrayList<Exported>) {
        this.listExported = listExported
    }

    fun getPosFilter(): Int {
        return posFilter
    }

    fun setPosFilter(posFilter: Int) {
        this.posFilter = posFilter
    }

    fun Activity.setExported(
        pdf: File,
        succ: () -> Unit,
        err: () -> Unit
    ) {
        val arrayListExport = getListExport()
        // Duplicates are matched by file name only, so /a/x.pdf and /b/x.pdf collide and the
        // second call runs err without saving anything.
        var fileExported = arrayListExport.find { export ->
            File(export.filePath).name == File(pdf.path).name
        }
        if (fileExported == null) {
            arrayListExport.add(Exported(pdf.path))
            val listExportedJson = listExposrtToJson(arrayListExport)!!
            setData(this, "Exported", listExportedJson)
            succ.invoke()
        } else {
            err.invoke()
        }


    }

    fun deleteExported(activity: Activity, pdf: File) = with(activity) {
        val arrayListExport = getListExport()
        arrayListExport.remove(Exported(pdf.path))
        val listExportedJson = listExposrtToJson(arrayListExport)!!
        setData(this, "Exported", listExportedJson)
    }

    fun Activity.getExported(): ArrayList<Exported> {
        var storedJson: String = getData(this, "Exported")
        var exportedList: ArrayList<Exported> = arrayListOf()
        // An empty stored string yields an empty list; otherwise each entry is parsed as a generic
        // map and then converted, and entries for which mapToObject returns null are dropped.
        if (storedJson != "") {
            val map = gson.fromJson<ArrayList<Map<*, *>>>(
                storedJson,
                object : TypeToken<ArrayList<Map<*, *>>>() {}.type
            )
            exportedList = ArrayList(
                map?.mapNotNull { mapToObject(it as Map<String, Any?>, Exported::class.java) }
            )
        }
        return exportedList
    }
}
