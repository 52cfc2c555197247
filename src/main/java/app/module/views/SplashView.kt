/*
 * Builds a centred vertical layout in code that holds the icon and the app name, and wraps it in
 * SollalorSplashView for the caller to attach.
 */
package app.module.views

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class SollalorSplashView(val root: View)

/** Splash screen without animation: the icon above the app name, centred. */
fun sollalorSplashViewNoAnim(appName: String, iconRes: Int, inflater: LayoutInflater): SollalorSplashView {
    /**
     * The inflater only supplies the context; nothing is inflated.
     */
    val ctx = inflater.context
    /**
     * 96 dp in pixels; at density 3.0 the icon is 288 px square.
     */
    val size = (96 * ctx.resources.displayMetrics.density).toInt()
    val layout = LinearLayout(ctx)
    layout.orientation = LinearLayout.VERTICAL
    layout.gravity = Gravity.CENTER
    val icon = ImageView(ctx)
    icon.setImageResource(iconRes)
    layout.addView(icon, LinearLayout.LayoutParams(size, size))
    val name = TextView(ctx)
    name.text = appName
    name.textSize = 22f
    name.gravity = Gravity.CENTER
    layout.addView(name)
    return SollalorSplashView(layout)
}
