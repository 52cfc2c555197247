/*
 * Builds two chained AlertDialogs in code. The rate dialog sends the user to the store through
 * openStorePage, or on to the feedback dialog. The feedback dialog turns the typed text into a
 * mailto intent. Every launch catches ActivityNotFoundException and shows the same no-app toast.
 * Each dialog reports its own dismissal through onClose, and the feedback dialog opened from the
 * rate dialog gets an empty callback.
 */
package app.module.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.Toast
import app.module.R

/** Rate and feedback dialogs; each calls onClose when its dialog goes away. */
class DialogRateAndReview {

    /** Rate opens the app's store page, Feedback opens the feedback dialog, Later closes. */
    fun showDialogRateAndFeedback(activity: Activity, onClose: () -> Unit) {
        // AlertDialog buttons dismiss the dialog after their click runs, so onClose fires for
        // every button; after Feedback it fires while the feedback dialog is still on screen.
        AlertDialog.Builder(activity)
            .setTitle(R.string.sollalor_rate_title)
            .setMessage(R.string.sollalor_rate_message)
            .setPositiveButton(R.string.sollalor_rate) { _, _ ->
                openStorePage(
                    activity,
                    "market://details?id=" + activity.packageName,
                    "https://play.google.com/store/apps/details?id=" + activity.packageName
                )
            }
            .setNeutralButton(R.string.sollalor_feedback) { _, _ -> showDialogFeedback(activity) {} }
            .setNegativeButton(R.string.sollalor_later, null)
            .setOnDismissListener { onClose() }
            .show()
    }

    /** Send opens a mail app with the typed text; Cancel closes. */
    fun showDialogFeedback(activity: Activity, onClose: () -> Unit) {
        // The EditText is read only when Send is clicked, so the text sent is whatever is typed at
        // that moment.
        val input = EditText(activity)
        input.setHint(R.string.sollalor_feedback_hint)
        input.minLines = 3
        AlertDialog.Builder(activity)
            .setTitle(R.string.sollalor_feedback_title)
            .setView(input)
            .setPositiveButton(R.string.sollalor_send) { _, _ -> sendFeedback(activity, input.text.toString()) }
            .setNegativeButton(R.string.sollalor_cancel, null)
            .setOnDismissListener { onClose() }
            .show()
    }

    private fun sendFeedback(activity: Activity, text: String) {
        // The address goes into the mailto URI and, only when the string is not empty, also into
        // EXTRA_EMAIL as a one-element array.
        val email = activity.getString(R.string.sollalor_feedback_email)
        val appName = activity.applicationInfo.loadLabel(activity.packageManager).toString()
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email))
        if (email.isNotEmpty()) intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.sollalor_feedback_subject, appName))
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // If no app can handle the mailto intent, startActivity throws and the toast is shown
        // instead.
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.sollalor_no_app, Toast.LENGTH_SHORT).show()
        }
    }
}

/** Opens the store app at marketUri, or the store's web page when no store app is there. */
internal fun openStorePage(context: Context, marketUri: String, webUri: String) {
    // Tries the store app first, then the web URI; the toast appears only when both launches find
    // no handler.
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)))
    } catch (e: ActivityNotFoundException) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUri)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.sollalor_no_app, Toast.LENGTH_SHORT).show()
        }
    }
}
