/*
 * Feature controller that owns the WebView CookieManager and an in-memory list of cookie debug
 * messages, running on a "misc" executor. The constructor tries to get the process-wide
 * CookieManager. If that throws, the stack trace goes to every registered logger and the field
 * stays null. addLog and log both append to the debug list, but only while the remote config's
 * cookie-debug flag is on.
 */
package ru.pelraro.mailnews.featurecontrollers;

import android.webkit.CookieManager;

import app.executor.AppExecutor;
import app.config.RemoteConfigItem;

import app.collect.CollectHelper;

import app.font.Intrinsics;

import rubrics.RubricsModuleCompanion;

import logging.AppLogger;
import logging.LoggerRegistry;

import news.util.AppDefaults;

import core.FeatureController;

import app.remoteconfig.RemoteConfigValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class NewsCookieFeatureController extends FeatureController {

    public final RubricsModuleCompanion settings;
    public final List<String> debugLog;
    public final HashMap<String, String> cookieMap;
    public final CookieManager cookieManager;

    public NewsCookieFeatureController(AppExecutor executor, RubricsModuleCompanion settings) {
        super(executor.named("misc"));
        this.settings = settings;
        this.debugLog = new ArrayList();
        this.cookieMap = new HashMap();
        Objects.requireNonNull(AppDefaults.Companion);
        // Starts as null so a failed lookup leaves the field null; any code that reads
        // cookieManager must allow for that.
        CookieManager cookieManager = null;
        try {
            cookieManager = CookieManager.getInstance();
        } catch (Exception stackTraceOf) {
            String stackTraceString = CollectHelper.stackTraceOf(stackTraceOf);
            StringBuilder sb = new StringBuilder();
            sb.append("Cannot get CookieManager: ");
            sb.append(stackTraceString);
            String msg = sb.toString();
            Intrinsics.checkNotNullParameter(msg, "msg");
            // Each registered logger gets the error under the tag NewsCookieManager; when the
            // registry itself is null, nothing is logged.
            Iterable loggers = LoggerRegistry.loggers;
            if (loggers != null) {
                Iterator it = loggers.iterator();
                while (it.hasNext()) {
                    AppLogger appLogger = (AppLogger) it.next();
                    appLogger.error("NewsCookieManager", msg, null);
                }
            }
        }
        this.cookieManager = cookieManager;
    }

    /**
     * Same effect as log, so entries are dropped while the flag is off.
     */
    public final void addLog(String str) {
        log(str);
    }

    // Entries are only collected while the cookie debug flag is on
    public final void log(String str) {
        // The flag is checked on every call rather than once at construction.
        if (((RemoteConfigValues) (RemoteConfigItem) config).isDebugCookieEnabled()) {
            this.debugLog.add(str);
        }
    }
}
