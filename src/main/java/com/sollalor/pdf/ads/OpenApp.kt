/*
 * Launch activity that shows a splash view with the app name and icon, then waits for the
 * sollalorInitUMP callback before starting anything else. The chain runs from onCreate to
 * showSplash, which fetches the ad version and shows the open-app ad. When the ad reaches a final
 * state, done asks for the first language setup, then shows the intro, and goHome opens
 * MainActivity and closes this screen. The isCalled flag is the only shared state, and it lets the
 * chain start at most once per activity instance. The intro builder lives in the companion object,
 * so other code can call it with any Context.
 */
package com.sollalor.pdf.ads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.module.activities.IntroActivity
import app.module.activities.IntroPager
import app.module.activities.ShowType
import app.module.enums.AdState
import app.module.objecs.loadAndShowAd
import app.module.utils.sollalorAskFirstSetupLanguage
import app.module.utils.sollalorGetAdVersion
import app.module.utils.sollalorInitUMP
import app.module.views.sollalorSplashViewNoAnim
import com.sollalor.document.scanner.R
import com.sollalor.pdf.activities.MainActivity
import java.util.concurrent.atomic.AtomicBoolean

class OpenApp : AppCompatActivity() {
    /**
     * compareAndSet reads and writes in one atomic step, so if the consent callback fires twice,
     * even on different threads, only the first call sees false and flips it to true.
     */
    private val isCalled = AtomicBoolean(false)
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val appName = getString(R.string.app_name)
        setContentView(
            sollalorSplashViewNoAnim(
                appName,
                R.mipmap.ic_app,
                layoutInflater
            ).root
        )

        sollalorInitUMP { _, _ ->
            // Show the splash only once, even if the consent callback fires again
            if (!isCalled.compareAndSet(false, true)) {
                return@sollalorInitUMP
            }
            showSplash()
        }
    }

    private fun showSplash() {
        this@OpenApp.sollalorGetAdVersion {
            // The LinearLayout is created here and never added to this activity's content view.
            loadAndShowAd("au:open_app_full", LinearLayout(this)) { myAd ->
                when (myAd.adState) {
                    // These four states are the only ones that move on to done(); any other state
                    // falls through to the empty branch and waits for a later callback.
                    AdState.Close, AdState.Done, AdState.Timeout, AdState.Error -> {
                        done()
                    }

                    else -> {
                    }
                }
            }
        }
    }

    internal fun goHome() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing right after the start removes the splash from the back stack, so Back from
        // MainActivity does not reopen it.
        finish()
    }

    fun done() {
        sollalorAskFirstSetupLanguage(
            "au:language_top_small", "au:language_bottom_medium"
        ) {
            // The Boolean reported by the intro is ignored, so home opens whatever it reports.
            showIntro(this, ShowType.Once) { i ->
                goHome()
            }
        }
    }

    companion object {
        /**
         * Builds three pages with white title and body text and passes them to IntroActivity;
         * callback receives the Boolean it returns.
         */
        fun showIntro(context: Context, showType: ShowType, callback: (Boolean) -> Unit) {
            val msg1 = context.resources.getString(R.string.body_tut_1)
            val msg2 = context.resources.getString(R.string.body_tut_1)
            val msg3 = context.resources.getString(R.string.body_tut_1)
            val title1 = context.resources.getString(R.string.title_tut_1)
            val title2 = context.resources.getString(R.string.title_tut_2)
            val title3 = context.resources.getString(R.string.title_tut_3)
            // The two strings are ad unit keys for the top and bottom slots, bg_tut is the shared
            // background, and the pages are shown in array order; the intro's Boolean result is
            // passed to callback unchanged.
            IntroActivity.sollalorShowIntroFromPages(
                context,
                showType,
                "au:intro_top_small",
                "au:intro_bottom_small",
                R.drawable.bg_tut,
                arrayOf(
                    IntroPager(
                        false, R.drawable.im_tut_1, msg1,
                        colorRes = app.module.R.color.colorWhile,
                        title1, titleColorRes = app.module.R.color.colorWhile,
                    ),
                    IntroPager(
                        false, R.drawable.im_tut_2, msg2,
                        colorRes = app.module.R.color.colorWhile,
                        title2, titleColorRes = app.module.R.color.colorWhile,
                    ),

                    IntroPager(
                        false, R.drawable.im_tut_3, msg3,
                        colorRes = app.module.R.color.colorWhile,
                        title3, titleColorRes = app.module.R.color.colorWhile,
                    )
                )
            ) {
                callback.invoke(it)
            }
        }

    }
}
