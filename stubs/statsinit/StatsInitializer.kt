// Stand-in for the superapp kit's statistics initializer (recovered name statsinit.StatsInitializer): the kit's
// statistics service can't be had here, so nothing is collected or sent.
package statsinit

import android.content.Context
import java.io.File

object StatsInitializer {

    @JvmStatic
    fun init(context: Context, appId: String?, appVersion: String?, directory: File?, config: Any?) {
    }
}
