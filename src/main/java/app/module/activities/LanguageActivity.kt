/*
 * Builds a scrolling list of language rows in code and marks the stored choice with a check mark.
 * A tap writes the language code and a chosen flag to MyCache, finishes the activity and runs the
 * callback that open() left in the companion object. Back drops that callback without running it.
 * The firstSetup extra, set by open(), decides whether Back closes just this screen or the whole
 * task.
 */
package app.module.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.module.R
import app.module.utils.MyCache
import java.util.Locale

/**
 * Lists the languages the app has translations for; a tap stores the language code and, in
 * first-setup mode, marks the setup as done, then finishes and runs the pending callback.
 */
class LanguageActivity : AppCompatActivity() {
    private var firstSetup = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // False when the extra is missing, so a plain launch behaves like the later-visit mode.
        firstSetup = intent.getBooleanExtra(EXTRA_FIRST_SETUP, false)
        val pad = (16 * resources.displayMetrics.density).toInt()
        val current = MyCache.getStringValueByName(this, KEY_LANGUAGE)
        val list = LinearLayout(this)
        list.orientation = LinearLayout.VERTICAL
        list.setPadding(pad, pad, pad, pad)
        val title = TextView(this)
        title.setText(R.string.sollalor_choose_language)
        title.textSize = 22f
        title.setPadding(0, 0, 0, pad)
        list.addView(title)
        for (code in LANGUAGES) {
            val row = TextView(this)
            // The current code gets a trailing check mark, e.g. "English ✓" when "en" is stored.
            row.text = if (code == current) "${displayName(code)} \u2713" else displayName(code)
            row.tag = code
            row.textSize = 18f
            row.setPadding(0, pad, 0, pad)
            row.setOnClickListener { choose(code) }
            list.addView(row)
        }
        val scroll = ScrollView(this)
        scroll.addView(list)
        setContentView(scroll)
    }

    private fun choose(code: String) {
        MyCache.putStringValueByName(this, KEY_LANGUAGE, code)
        MyCache.putBooleanValueByName(this, KEY_LANGUAGE_CHOSEN, true)
        // The callback is cleared before it runs, so it fires at most once per open().
        val callback = onChosen
        onChosen = null
        finish()
        callback?.invoke()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // No choice made: the callback is dropped. On first setup the app closes and asks again
        // on the next start.
        onChosen = null
        // finishAffinity also closes the activities below this one in the task, so the caller
        // never continues without a language.
        if (firstSetup) finishAffinity() else super.onBackPressed()
    }

    companion object {
        /** MyCache key of the chosen language code. */
        const val KEY_LANGUAGE = "sollalor_language"
        private const val KEY_LANGUAGE_CHOSEN = "sollalor_language_chosen"
        private const val EXTRA_FIRST_SETUP = "sollalor_first_setup"
        /**
         * Codes for the list rows, shown in this order.
         */
        private val LANGUAGES = listOf("en", "vi")

        /**
         * Pending callback, set by open() and cleared by choose() or Back; only one is held, so a
         * new open() replaces it.
         */
        private var onChosen: (() -> Unit)? = null

        private fun displayName(code: String): String {
            val locale = Locale(code)
            // Names each language in that language and capitalises it by its rules, e.g. "en"
            // gives "English".
            return locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
        }

        /**
         * True only after a tap in choose(); Back never sets it.
         */
        internal fun isLanguageChosen(ctx: Context): Boolean =
            MyCache.getBooleanValueByName(ctx, KEY_LANGUAGE_CHOSEN)

        internal fun open(activity: Activity, firstSetup: Boolean, callback: () -> Unit) {
            onChosen = callback
            activity.startActivity(
                Intent(activity, LanguageActivity::class.java).putExtra(EXTRA_FIRST_SETUP, firstSetup)
            )
        }
    }
}
