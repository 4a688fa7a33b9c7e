/*
 * Builds and emits one log line from values captured at construction. run formats a prefix from
 * the thread name and the method name and line number of the captured stack frame. It then appends
 * the arguments into Logger2's shared StringBuilder with a 4096-character cut-off, shortens the
 * class name into a tag, passes the text through the stripper and sends it to Logger2.targets.
 * When a throwable is present, its stack trace is appended after a newline. Logger2.settings and
 * Logger2.targets must be initialised before run, or it throws.
 */
package app.logging;

import app.log.CompositeLogger;
import checks.ArgumentChecks;
import kotlin.ExceptionsKt;
import log.Log2;
import log.settings.LogSettings;
import util.StringConcat;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LogWriter implements Runnable {
    public final Log2.LogType $type;
    public final Throwable $throwable;
    public final String $className;
    public final Thread $thread;
    public final StackTraceElement $element;
    public final Object[] $o;
    /**
     * Applied once to the whole formatted message just before it is sent.
     */
    public final Function1 $stripper;

    public LogWriter(Log2.LogType logType, Throwable th, String str, Thread thread, StackTraceElement stackTraceElement, Object[] objArr, Function1 stripper) {
        this.$type = logType;
        this.$throwable = th;
        this.$className = str;
        this.$thread = thread;
        this.$element = stackTraceElement;
        this.$o = objArr;
        this.$stripper = stripper;
    }

    @Override
    public final void run() {
        Log2.LogType logType = this.$type;
        Throwable throwable = this.$throwable;
        String className = this.$className;
        Thread thread = this.$thread;
        StackTraceElement element = this.$element;
        Object[] o = this.$o;
        Function1 stripper = this.$stripper;
        Intrinsics.checkNotNullParameter(logType, "$logType");
        Intrinsics.checkNotNullParameter(o, "$o");
        Intrinsics.checkNotNullParameter(stripper, "$stripper");
        Intrinsics.checkNotNullExpressionValue(className, "className");
        String threadName = thread.getName();
        Intrinsics.checkNotNullExpressionValue(threadName, "thread.name");
        String methodName;
        if (element != null) {
            methodName = element.getMethodName();
        } else {
            methodName = null;
        }
        String method = methodName == null ? "unknown" : methodName;
        int line = element != null ? element.getLineNumber() : 0;
        ArgumentChecks.checkAll(className, "className", threadName, "threadName", method, "methodName");
        Object[] args = Arrays.copyOf(o, o.length);
        // The builder is one shared instance and is cleared here, so text left from the previous
        // message is discarded.
        StringBuilder builder = (StringBuilder) ((Lazy) Logger2.logStringBuilder).getValue();
        StringsKt.clear(builder);
        builder.append("[" + threadName + "] " + method + ":" + line + " ");
        // Append the arguments, cutting long ones and stopping once the message reaches 4096 characters
        for (Object arg : args) {
            // Only CharSequence arguments are truncated: a 5000-character string is cut to its
            // first 4096 characters, while other objects are appended through StringBuilder.append
            // as they are.
            if (arg instanceof CharSequence) {
                CharSequence sequence = (CharSequence) arg;
                if (sequence.length() > 4096) {
                    arg = sequence.subSequence(0, 4096).toString();
                }
            }
            Lazy lazyBuilder = (Lazy) Logger2.logStringBuilder;
            ((StringBuilder) lazyBuilder.getValue()).append(arg).append(" ");
            // The check runs after each append, so the message can pass 4096 before the marker is
            // added. For example, a builder at 4000 characters that receives a 200-character
            // argument plus a space reaches 4201, gets the marker, and any remaining arguments are
            // dropped.
            if (((StringBuilder) lazyBuilder.getValue()).length() >= 4096) {
                ((StringBuilder) lazyBuilder.getValue()).append(" ...(strip long data, more then 4096 bytes) ");
                break;
            }
        }
        LogSettings settings = Logger2.settings;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }
        String packageName = settings.appInfo.packageName;
        // Use the simple class name as the tag, or drop the app's package prefix
        String simpleName = StringsKt.substringAfterLast(className, ".", className);
        if (!Intrinsics.areEqual(simpleName, className)) {
            className = simpleName;
        } else if (StringsKt.startsWith(className, packageName, false) && className.length() > packageName.length()) {
            // Skips the package prefix plus one separator character.
            className = className.substring(packageName.length() + 1);
            Intrinsics.checkNotNullExpressionValue(className, "this as java.lang.String).substring(startIndex)");
        }
        String message = ((StringBuilder) ((Lazy) Logger2.logStringBuilder).getValue()).toString();
        Intrinsics.checkNotNullExpressionValue(message, "logStringBuilder.toString()");
        String stripped = (String) stripper.invoke(message);
        // Both branches send to Logger2.targets with the same type and tag and pass false as the
        // last argument.
        if (throwable == null) {
            CompositeLogger targets = Logger2.targets;
            if (targets == null) {
                Intrinsics.throwUninitializedPropertyAccessException("targets");
                throw null;
            }
            targets.log(logType, className, stripped, false);
        } else {
            CompositeLogger targets = Logger2.targets;
            if (targets == null) {
                Intrinsics.throwUninitializedPropertyAccessException("targets");
                throw null;
            }
            Intrinsics.checkNotNullParameter(logType, "type");
            // The stack trace follows the stripped message after a newline and is not passed
            // through the stripper.
            targets.log(logType, className, StringConcat.concat(stripped, "\n", ExceptionsKt.stackTraceToString(throwable)), false);
        }
    }
}
