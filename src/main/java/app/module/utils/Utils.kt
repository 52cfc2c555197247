/*
 * Helpers the app calls for logging, the exit prompt, the policy screen and language setup. The
 * language helpers work as a pair: LanguageActivity stores a code in MyCache, and
 * sollalorApplyLanguage reads it back and sets it as the locale of an activity's resources.
 * sollalorAskFirstSetupLanguage opens the picker only until a choice has been recorded.
 */
package app.module.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.res.Configuration
import android.util.Log
import app.module.R
import app.module.activities.LanguageActivity
import app.module.activities.PolicyActivity
import java.util.Locale

/** Writes the values, separated by spaces, as one log line. */
fun elog(vararg values: Any?) {
    // Values are joined with single spaces, so elog("size", 3, null) logs "size 3 null" under the
    // tag elog.
    Log.e("elog", values.joinToString(" "))
}

/**
 * Asks whether to leave the app; Yes hands the activity to onExit, No just closes the dialog.
 * The ad slot of the dialog (adId, adTimeout) is not filled: ads are not served here.
 */
fun sollalorAskExitApp(activity: Activity, adId: String, adTimeout: Long, onExit: (Activity) -> Unit) {
    AlertDialog.Builder(activity)
        .setTitle(R.string.sollalor_exit_title)
        .setMessage(R.string.sollalor_exit_message)
        .setPositiveButton(R.string.sollalor_yes) { _, _ -> onExit(activity) }
        .setNegativeButton(R.string.sollalor_no, null)
        .show()
}

/**
 * Shows the asset file (e.g. "policy.html") in PolicyActivity. homeClass is started when Back
 * leaves the policy page while it is the only screen of its task.
 */
fun Activity.sollalorOpenPolicyActivity(assetName: String, homeClass: Class<out Activity>) {
    PolicyActivity.open(this, assetName, homeClass)
}

/**
 * First run: opens LanguageActivity and calls onDone once a language is chosen. Later runs call
 * onDone at once.
 */
fun Activity.sollalorAskFirstSetupLanguage(topAdId: String, bottomAdId: String, onDone: () -> Unit) {
    if (LanguageActivity.isLanguageChosen(this)) {
        onDone()
    } else {
        // This activity was created before the choice, and onDone may read its texts.
        LanguageActivity.open(this, true) { sollalorApplyLanguage(this); onDone() }
    }
}

/** Opens LanguageActivity; onChosen runs after a language is chosen (not when Back leaves it). */
fun Activity.sollalorOpenSetLangActivity(topAdId: String, bottomAdId: String, onChosen: () -> Unit) {
    // firstSetup is false, so Back from the picker returns here instead of closing the task.
    LanguageActivity.open(this, false, onChosen)
}

/**
 * Sets the language chosen in LanguageActivity on the activity's resources, before it inflates
 * its views. Before any choice the device language stands.
 */
fun sollalorApplyLanguage(activity: Activity) {
    val code = MyCache.getStringValueByName(activity, LanguageActivity.KEY_LANGUAGE)
    // Returns before touching resources until LanguageActivity has stored a code.
    if (code.isEmpty()) return
    // Works on a copy, so the live configuration changes only through updateConfiguration.
    val config = Configuration(activity.resources.configuration)
    config.setLocale(Locale(code))
    activity.resources.updateConfiguration(config, activity.resources.displayMetrics)
}
