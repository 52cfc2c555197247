/*
 * Helpers that open and close the soft keyboard through InputMethodManager.
 */
package com.sollalor.pdf.ultils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Focuses the view and opens the soft keyboard for it.
 */
fun showKeyBoard(activity: Activity, view: View) {
    // Focus must come first, because the input method only opens for the focused view.
    // SHOW_IMPLICIT marks the request as not made directly by the user.
    view.requestFocus()
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Closes the soft keyboard opened for the view's window.
 */
fun Context.ContexthideSoftKeyBoard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Only the view's window token is used, so any attached view in that window will do. Flags of
    // 0 ask for no special handling.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
