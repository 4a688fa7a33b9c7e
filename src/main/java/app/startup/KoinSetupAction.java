/*
 * Configures the startup receiver passed to b, using the application context of the NewsApp kept
 * from the constructor. It installs a logger created at level NONE and registers the context
 * through target.q. It then loads the news and rubrics modules. Load time and the definition count
 * are logged only when the installed logger reports INFO as enabled; otherwise the modules load
 * without measurement.
 */
package app.startup;

import android.app.Application;
import android.content.Context;

import app.di.NewsModuleKt;
import app.di.RubricsModule;

import kotlin.Unit;

import kotlin.collections.ArraysKt;

import app.holder.g_2;

import rs.l_2;

import ru.pelraro.mailnews.NewsApp;

import ss.m_2;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class KoinSetupAction extends m_2 implements l_2 {

    public final NewsApp app;

    @Override
    public Object b(Object obj) {
        ku.a_2 receiver$0 = (ku.a_2) obj;
        Intrinsics.checkNotNullParameter(receiver$0, "$this$startKoin");
        // The logger is installed on koin.d before the context and modules are registered. Every
        // INFO check below therefore queries this new logger.
        qu.b_2 level = qu.b_2.NONE;
        Intrinsics.checkNotNullParameter(receiver$0, "<this>");
        Intrinsics.checkNotNullParameter(level, "level");
        g_2 koin = receiver$0.a;
        hu.a_2 logger = new hu.a_2(level);
        Intrinsics.checkNotNullParameter(logger, "logger");
        koin.d = logger;
        Context context = app.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
        Intrinsics.checkNotNullParameter(receiver$0, "<this>");
        Intrinsics.checkNotNullParameter(context, "androidContext");
        qu.c_2 koinLogger = (qu.c_2) receiver$0.a.d;
        qu.b_2 level2 = qu.b_2.INFO;
        if (koinLogger.b(level2)) {
            qu.c_2 infoLogger = (qu.c_2) receiver$0.a.d;
            if (infoLogger.b(level2)) {
                infoLogger.a(level2, "[init] declare Android Context");
            }
        }
        g_2 target;
        l_2<ru.a_2, Unit> contextDefinition;
        // An Application context goes to gu.c_2 and any other Context to gu.e_2. Both branches
        // target the same receiver$0.a.
        if (context instanceof Application) {
            target = receiver$0.a;
            contextDefinition = new gu.c_2(context);
        } else {
            target = receiver$0.a;
            contextDefinition = new gu.e_2(context);
        }
        // This call passes true as the second argument of q, whereas the module load below passes
        // receiver$0.b.
        target.q(nk.m_2.h(bs.e_2.z(false, contextDefinition, 1)), true);
        // The result of NewsModuleKt.getNewsModule() is wrapped in a new ru.a_2, while
        // RubricsModule.rubricsModule is already one. The list keeps this order, news first.
        ru.a_2[] modules = {new ru.a_2(NewsModuleKt.getNewsModule()), RubricsModule.rubricsModule};
        Intrinsics.checkNotNullParameter(modules, "modules");
        List modes = ArraysKt.toList(modules);
        Intrinsics.checkNotNullParameter(modes, "modules");
        if (((qu.c_2) receiver$0.a.d).b(level2)) {
            long startTimeNs = System.nanoTime();
            receiver$0.a.q(modes, receiver$0.b);
            // Dividing nanoseconds by 1e6 gives milliseconds; for example, 2,500,000 ns becomes
            // 2.5 ms.
            double elapsedMs = Double.valueOf((System.nanoTime() - startTimeNs) / ((double) 1e6)).doubleValue();
            // Read after q returns, so the count is the size of the map in receiver$0.a.b once
            // both modules are loaded.
            int resolvedDefinitions = ((Map) ((n0.b_2) receiver$0.a.b).c).size();
            ((qu.c_2) receiver$0.a.d).a(level2, "loaded " + resolvedDefinitions + " definitions in " + elapsedMs + " ms");
        } else {
            receiver$0.a.q(modes, receiver$0.b);
        }
        return Unit.INSTANCE;
    }

    public KoinSetupAction(NewsApp newsApp) {
        super(1);
        // Keeps the NewsApp so that b can take its application context when the receiver is
        // configured.
        this.app = newsApp;
    }
}
