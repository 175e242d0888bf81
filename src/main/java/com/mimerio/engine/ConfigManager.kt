/*
 * Keeps one ConfigManager per process: with() builds it through Builder on the first call and
 * returns that same instance afterwards, so the context passed to any later call is ignored.
 */
package com.mimerio.engine

import android.content.Context
import android.graphics.Typeface
import java.io.File
import kotlin.jvm.internal.Ref

class ConfigManager(context: Context) {

    companion object {

        private var singleton: ConfigManager? = null

        fun with(context: Context): ConfigManager {
            if (singleton == null) {
                singleton = Builder(context).build()
            }
            return singleton!!
        }

        private fun loadFont(fontName: Ref.ObjectRef<String>, context: Context) {
            val path = "fonts" + File.pathSeparator +fontName.element + ".otf"
            Typeface.createFromAsset(context.assets, path)
        }
    }

    class Builder(context: Context?) {

        private val context: Context

        init {
            context ?: throw IllegalArgumentException("Context must not be null.")
            // Keeping the application context instead of the caller's stops the singleton from
            // holding on to a short-lived Activity.
            this.context = context.applicationContext
        }

        fun build() = ConfigManager(context)
    }
}
