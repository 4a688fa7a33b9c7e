/*
 * Gives the path of news_log.txt inside a logs folder under the app's internal files directory,
 * creating the folder if it is absent.
 */
package app.di

import java.io.File
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import su.a_2

internal object NewsLogFileDefinition : Function2<Scope, a_2, File> {
    override fun invoke(scope: Scope, params: a_2): File {
        val dir = scope.androidContext().filesDir.let {
            File(it, "logs")
        }

        if (!dir.exists()) {
            dir.mkdir()
        }

        return File(dir, "news_log.txt")
    }
}
