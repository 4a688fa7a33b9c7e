/*
 * Shared setup for the push service tests. start initialises the same singletons the app starts,
 * registers the article screen class, starts the mock server and points ServerConfig.API_ROOT at
 * its port. stop restores the default root and shuts the server down.
 */
package ru.pelraro.contentapps.engine.services;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

import okhttp3.mockwebserver.MockWebServer;

import ru.pelraro.contentapps.engine.activity.Article;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.network.NetworkProcessor;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;

/** The push tests' start, as the mail app starts what the push path uses, with the API at a local server. */
public final class PushTestStart {

    /**
     * Holds only static helpers, so no instance is ever made.
     */
    private PushTestStart() {
    }

    public static void start(Application app, MockWebServer server) throws Exception {
        startAsMailAppDoes(app);
        SupportActivityDelegate.setArticleActivity(Article.class);
        // The server must be started before getPort is read on the next line.
        server.start();
        ServerConfig.API_ROOT = "http://localhost:" + server.getPort();
    }

    /** What MailApp starts that the engine's screens and services use. */
    public static void startAsMailAppDoes(Application app) {
        SettingsManager.getInstance().init(app);
        UtilsBase.initDates(app);
        NetworkProcessor.init(app);
        // Fresco keeps its state for the whole process, so it is initialised only once across
        // tests.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app);
        }
        AppPreferences.getInstance().init(app);
        // The cast throws ClassCastException unless the test application is a MailNewsApplication.
        DatabaseManagerBase.init(app, ((MailNewsApplication) app).getComponent());
    }

    public static void stop(MockWebServer server) throws Exception {
        // Restores the default root so a later test does not reach the stopped server.
        ServerConfig.API_ROOT = "http://localhost:8080";
        server.shutdown();
    }
}
