/*
 * Builds the file logger on the File bound under the "logger_file" qualifier, which selects that
 * binding rather than any unqualified File.
 */
package app.di

import java.io.File
import kotlin.jvm.functions.Function2
import logging.FileLogger
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import su.a_2

internal object LoggerDefinition : Function2<Scope, a_2, FileLogger> {
    override fun invoke(scope: Scope, params: a_2): FileLogger {
        val logFile = scope.get<File>(qualifier = named("logger_file"))
        return FileLogger(logFile)
    }
}
