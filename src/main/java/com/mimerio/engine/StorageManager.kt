/*
 * Wraps one private SharedPreferences file holding string values. Every call to with() creates a
 * new wrapper over the same preferences, built from the application context so that no activity is
 * held. Writes use apply, so they reach disk in the background, while reads in the same process
 * see them at once.
 */
package com.mimerio.engine

import android.content.Context
import android.content.SharedPreferences
import com.mimerio.BuildConfig

/**
 * The app's stored strings (token, fcm_token), kept in the shared preferences named
 * BuildConfig.APP_STORAGE.
 */
class StorageManager private constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(BuildConfig.APP_STORAGE, Context.MODE_PRIVATE)

    fun getString(key: String, defaultValue: String): String? {
        return prefs.getString(key, defaultValue)
    }

    fun save(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    /**
     * Clears everything stored (logout).
     */
    fun removeAll() {
        prefs.edit().clear().apply()
    }

    companion object {
        fun with(context: Context): StorageManager {
            return StorageManager(context.applicationContext)
        }
    }
}
