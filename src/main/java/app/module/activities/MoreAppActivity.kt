// Stand-in for the maker's more-apps screen (other apps): opens the developer's page in the store instead.
package app.module.activities

import android.app.Activity
import android.net.Uri
import app.module.R

object MoreAppActivity {
    @JvmStatic
    fun Open(activity: Activity) {
        // The developer name is URL-encoded so that spaces and symbols survive inside the pub:
        // search query both URIs use.
        val developer = Uri.encode(activity.getString(R.string.sollalor_developer_name))
        openStorePage(
            activity,
            "market://search?q=pub:$developer",
            "https://play.google.com/store/search?q=pub:$developer"
        )
    }
}
