/*
 * Runs a callback once, after a delay in milliseconds, on a new Timer thread.
 */
package com.sollalor.pdf.ultils

import android.content.Context
import java.util.Timer
import java.util.TimerTask

fun Context.timerInterval(time: Long, callBack: () -> Unit) = Timer().schedule(object : TimerTask() {
    override fun run() {
        callBack()
    }
}, time)
