/*
 * Runs a paged intro whose pages, background and completion callback are handed over in
 * companion-object fields by sollalorShowIntroFromPages before the activity starts. The layout is
 * built in code: a ViewPager whose adapter turns each IntroPager into a view, and one button below
 * it whose label and action depend on whether the current page is the last. Ending the intro, from
 * the last button or from Back on the first page, stores a MyCache flag, finishes the activity and
 * invokes the callback once with true.
 */
package app.module.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.module.R
import app.module.utils.MyCache

/**
 * With Once, the intro is skipped after it has ended once, checked against the flag that
 * finishIntro stores.
 */
enum class ShowType { Once }

/** One intro page; fullImage lets the image fill the page width instead of sitting padded. */
class IntroPager(
    val fullImage: Boolean,
    @DrawableRes val imageRes: Int,
    val text: String,
    @ColorRes val colorRes: Int,
    val title: String,
    @ColorRes val titleColorRes: Int,
)

/** Pages through the intro; Next moves on, the last page's button ends the intro. */
class IntroActivity : AppCompatActivity() {
    private lateinit var pager: ViewPager
    private lateinit var next: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // 16 dp converted to pixels; at density 2.0 this is 32 px, used as the button margin.
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        // Zero means no background resource was given, so the window's own background stays.
        if (backgroundRes != 0) root.setBackgroundResource(backgroundRes)
        pager = ViewPager(this)
        pager.id = View.generateViewId()
        pager.adapter = PageAdapter()
        // Height 0 with weight 1 gives the pager all the height the button leaves over.
        root.addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        next = Button(this)
        next.setOnClickListener { nextPage() }
        val buttonParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        buttonParams.setMargins(pad, pad, pad, pad)
        root.addView(next, buttonParams)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = updateButton()
        })
        // onPageSelected reports only later page changes, so the first page's label is set here.
        updateButton()
        setContentView(root)
    }

    private fun nextPage() {
        // Indexes run from 0 to pages.size - 1; with 3 pages, a click on item 2 ends the intro
        // instead of moving on.
        if (pager.currentItem < pages.size - 1) {
            pager.currentItem = pager.currentItem + 1
        } else {
            finishIntro()
        }
    }

    private fun updateButton() {
        next.setText(if (pager.currentItem < pages.size - 1) R.string.sollalor_intro_next else R.string.sollalor_intro_start)
    }

    private fun pageView(page: IntroPager): View {
        // Page padding is 24 dp; at density 3.0 that is 72 px.
        val pad = (24 * resources.displayMetrics.density).toInt()
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER_HORIZONTAL
        val image = ImageView(this)
        image.setImageResource(page.imageRes)
        // CENTER_CROP fills the page width and crops whatever overflows; FIT_CENTER shows the
        // whole image inside the padding.
        if (page.fullImage) {
            image.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            image.setPadding(pad, pad, pad, pad)
        }
        // The image takes whatever height the title and text leave, so a longer text gives it less
        // room.
        layout.addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        val title = TextView(this)
        title.text = page.title
        title.setTextColor(ContextCompat.getColor(this, page.titleColorRes))
        title.textSize = 22f
        // Passing the current typeface keeps its family and only adds bold.
        title.setTypeface(title.typeface, Typeface.BOLD)
        title.gravity = Gravity.CENTER
        title.setPadding(pad, 0, pad, pad / 2)
        layout.addView(title)
        val text = TextView(this)
        text.text = page.text
        text.setTextColor(ContextCompat.getColor(this, page.colorRes))
        text.textSize = 16f
        text.gravity = Gravity.CENTER
        text.setPadding(pad, 0, pad, pad)
        layout.addView(text)
        return layout
    }

    /**
     * Page views are built on demand and keyed by the view itself, which isViewFromObject checks
     * by identity and destroyItem removes.
     */
    private inner class PageAdapter : PagerAdapter() {
        override fun getCount(): Int = pages.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = pageView(pages[position])
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    /**
     * The stored flag is what ShowType.Once reads next time. onDone is cleared before finishing,
     * so a second ending cannot call it again and the static field does not keep the callback
     * after use.
     */
    private fun finishIntro() {
        MyCache.putBooleanValueByName(this, KEY_SHOWN, true)
        val callback = onDone
        onDone = null
        finish()
        // The callback runs after finish() is requested, so it can start the next screen while
        // this one closes.
        callback?.invoke(true)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back steps to the previous page; on the first page it ends the intro like the last button.
        if (pager.currentItem > 0) pager.currentItem = pager.currentItem - 1 else finishIntro()
    }

    /**
     * These fields are process-wide state shared by the launcher and the activity instance; a
     * later launch replaces them.
     */
    companion object {
        private const val KEY_SHOWN = "sollalor_intro_shown"
        private var pages: Array<IntroPager> = emptyArray()
        private var backgroundRes = 0
        private var onDone: ((Boolean) -> Unit)? = null

        /**
         * Shows the pages over backgroundRes. callback gets true when the intro was shown and
         * ended, false when it was skipped because ShowType.Once had already shown it. The ad
         * slots (topAdId, bottomAdId) stay empty: ads are not served here.
         */
        fun sollalorShowIntroFromPages(
            context: Context,
            showType: ShowType,
            topAdId: String,
            bottomAdId: String,
            @DrawableRes backgroundRes: Int,
            pages: Array<IntroPager>,
            callback: (Boolean) -> Unit
        ) {
            // An empty page list, or an intro already ended under ShowType.Once, reports false at
            // once and starts nothing.
            if (pages.isEmpty() || (showType == ShowType.Once && MyCache.getBooleanValueByName(context, KEY_SHOWN))) {
                callback(false)
                return
            }
            this.pages = pages
            this.backgroundRes = backgroundRes
            onDone = callback
            val intent = Intent(context, IntroActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
