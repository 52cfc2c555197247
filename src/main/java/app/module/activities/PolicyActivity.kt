/*
 * Builds a title and a WebView in code and loads the asset named by an extra. open() passes the
 * asset name and the home activity's class name as extras. Back uses the class name to start that
 * screen when this one is alone in its task.
 */
package app.module.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.module.R

/** Shows an HTML file from the app's assets in a WebView. */
class PolicyActivity : AppCompatActivity() {
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        val title = TextView(this)
        title.setText(R.string.sollalor_policy_title)
        title.textSize = 20f
        title.setPadding(pad, pad, pad, pad)
        root.addView(title)
        webView = WebView(this)
        root.addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        webView.loadUrl("file:///android_asset/" + intent.getStringExtra(EXTRA_ASSET))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Alone in its task (opened from outside the app), Back goes on to the app's home screen.
        val home = intent.getStringExtra(EXTRA_HOME)
        // The home class travels as a name string, and setClassName resolves it inside this app's
        // package.
        if (isTaskRoot && home != null) startActivity(Intent().setClassName(this, home))
        // super finishes this activity either way, after the home screen has been started.
        super.onBackPressed()
    }

    companion object {
        private const val EXTRA_ASSET = "sollalor_asset"
        private const val EXTRA_HOME = "sollalor_home"

        internal fun open(activity: Activity, assetName: String, homeClass: Class<out Activity>) {
            activity.startActivity(
                Intent(activity, PolicyActivity::class.java)
                    .putExtra(EXTRA_ASSET, assetName)
                    .putExtra(EXTRA_HOME, homeClass.name)
            )
        }
    }
}
