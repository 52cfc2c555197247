/*
 * Holds editing state in an Android ViewModel. Observers watch the flags and request objects kept
 * as LiveData, while the plain flags and the two bitmap lists are read directly.
 */
package com.sollalor.pdf.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ShareViewModel: ViewModel() {
    var isLongClick = MutableLiveData<Boolean>(false)
    var fullSwitch = MutableLiveData<Boolean>(false)
    var saveCropDone = false
    var isWitch = false
    var saveFilter = MutableLiveData<Boolean>(false)
    var checkAll = MutableLiveData<Boolean>(false)
    var onSaveCrop = MutableLiveData<Boolean>(false)
    var saveAll = MutableLiveData<Boolean>(false)
    var editTye = MutableLiveData<String>("NOMAL")
    /**
     * Starts as crop type AUTO with page position -1 until a request is posted.
     */
    var cropType = MutableLiveData<CropObj>(CropObj("AUTO", -1))
    var Rotate = MutableLiveData<RoateObj>(RoateObj(-1, -1))
    var isfilter = MutableLiveData<FiilterObj>(FiilterObj(-1, -1))
    /**
     * Changing this list in place does not notify observers; only setting or posting a value does.
     */
    var listChecked = MutableLiveData<ArrayList<Int>>(arrayListOf())
    var isClickWitch = false
    lateinit var listFilter: ArrayList<Bitmap>
    lateinit var listAfter: ArrayList<Bitmap>

    init {
        listFilter = ArrayList()
        listAfter = ArrayList()
    }
}
