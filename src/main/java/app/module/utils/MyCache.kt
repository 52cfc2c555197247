/*
 * Wraps one private SharedPreferences file with typed getters and setters that the intro and
 * language screens read and write through fixed keys.
 */
package app.module.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Small key/value store over one SharedPreferences file, shared by the app and the module.
 */
object MyCache {
    private const val PREFS_NAME = "sollalor_cache"

    private fun prefs(ctx: Context): SharedPreferences =
        ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    @JvmOverloads
    fun getBooleanValueByName(ctx: Context, name: String, defValue: Boolean = false): Boolean =
        prefs(ctx).getBoolean(name, defValue)

    @JvmStatic
    fun putBooleanValueByName(ctx: Context, name: String, value: Boolean) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after this already sees the new value.
        prefs(ctx).edit().putBoolean(name, value).apply()
    }

    @JvmStatic
    @JvmOverloads
    fun getStringValueByName(ctx: Context, name: String, defValue: String = ""): String =
        prefs(ctx).getString(name, defValue) ?: defValue

    @JvmStatic
    fun putStringValueByName(ctx: Context, name: String, value: String) {
        prefs(ctx).edit().putString(name, value).apply()
    }
}
