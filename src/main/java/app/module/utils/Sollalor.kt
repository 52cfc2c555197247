// Stand-ins for the outside ad, consent (UMP) and billing services: consent counts as granted, no ad is loaded or shown, nothing can be bought.
package app.module.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import app.module.R

fun Activity.sollalorInitUMP(callback: (canRequestAds: Boolean, error: String?) -> Unit) {
    // Runs the callback at once, reporting that ads may be requested and no error.
    callback(true, null)
}

fun Activity.sollalorGetAdVersion(callback: () -> Unit) {
    callback()
}

fun sollalorInitReturnAppAd(activity: Activity, adId: String) {
}

fun sollalorLoadAndShowAdInLayout(activity: Activity, adId: String, layout: ViewGroup) {
}

/**
 * Runs the callback at once, without showing anything.
 */
fun sollalorDialogLoadAndShowAdInterstitial(context: Context, adId: String, callback: () -> Unit) {
    callback()
}

/**
 * Process-wide; stays false unless sollalorSetPayRemoveAdForTest changes it.
 */
private var payRemoveAd = false

fun sollalorIsPayRemoveAd(): Boolean = payRemoveAd

@VisibleForTesting
internal fun sollalorSetPayRemoveAdForTest(paid: Boolean) {
    payRemoveAd = paid
}

/** Says that the purchase is not available; the app stays unpaid. */
fun Activity.sollalorShowDialogRemoveAd(productId: String, restartClass: Class<out Activity>) {
    // The dialog has only an OK button, and closing it changes no purchase state.
    AlertDialog.Builder(this)
        .setTitle(R.string.sollalor_remove_ad_title)
        .setMessage(R.string.sollalor_remove_ad_unavailable)
        .setPositiveButton(R.string.sollalor_ok, null)
        .show()
}
