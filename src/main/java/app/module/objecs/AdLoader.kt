// Stand-in for the outside ad loader: no ad is loaded or shown, the callback gets AdState.Done at once.
package app.module.objecs

import android.app.Activity
import android.view.ViewGroup
import app.module.enums.AdState

/**
 * Pairs the requested id with its outcome.
 */
class MyAd(val adId: String, val adState: AdState)

fun Activity.loadAndShowAd(adId: String, layout: ViewGroup, callback: (MyAd) -> Unit) {
    /**
     * The callback runs synchronously, before loadAndShowAd returns, and layout is never touched.
     */
    callback(MyAd(adId, AdState.Done))
}
