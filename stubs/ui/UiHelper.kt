// Stand-in for the superapp kit's UI helper (recovered name ui.UiHelper): keeps the application context the kit's
// views are styled from.
package ui

import android.content.Context

object UiHelper {
    @JvmStatic var context: Context? = null

    @JvmStatic fun init(context: Context) {
        this.context = context.applicationContext
    }
}
