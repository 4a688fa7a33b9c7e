/*
 * Handles a home-screen widget tap: it logs the launching intent, reports the tapped section to
 * click analytics, opens the intent's data as a URL through the navigation helper, and then closes
 * itself. The two currency actions both map to the currencies section, and the weather action maps
 * to the weather section. Any other action, a null intent or a null action skips tracking and
 * navigation and only finishes.
 */
package ru.pelraro.mailnews.widget.searchwidget;

import android.content.Intent;
import android.os.Bundle;

import analytics2.MainSection;
import analytics2.WidgetClickAnalytics;

import app.widget.di.WidgetComponent;

import f.g_2;

import app.widget5.WidgetHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.widget2.NavigationHelper;

import logging.AppLogger;
import logging.LoggerRegistry;

import kotlin.jvm.internal.Reflection;

import java.util.Objects;

public final class AlvoTecBlankActivity extends g_2 {
    private static final String BLANK_ACTIVITY_TAG = "AlvoTecBlankActivity";
    public static final Companion Companion = new Companion(null);
    /**
     * Resolved on first access through the lookup, and synchronized so that concurrent first calls
     * get the same analytics instance.
     */
    public final Lazy widgetState = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> bs.c_2.k(this).a(Reflection.getOrCreateKotlinClass(WidgetClickAnalytics.class), null, null));

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // String concatenation turns a missing action or data into the text "null", so this log
        // line is written even for incomplete intents.
        String message = "onWidgetClicked.action = " + getIntent().getAction() + "; url = " + getIntent().getData();
        Iterable loggers = LoggerRegistry.loggers;
        if (loggers != null) {
            for (AppLogger logger : (Iterable<AppLogger>) loggers) {
                logger.debug(BLANK_ACTIVITY_TAG, message);
            }
        }
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                WidgetClickAnalytics analytics;
                MainSection section;
                switch (action) {
                    case "action_open_eur":
                    case "action_open_usd":
                        analytics = (WidgetClickAnalytics) widgetState.getValue();
                        section = MainSection.CURRENCIES;
                        break;
                    case "action_open_weather":
                        analytics = (WidgetClickAnalytics) widgetState.getValue();
                        section = MainSection.WEATHER;
                        break;
                    // An unrecognised action finishes and returns at once, so it is neither
                    // tracked nor navigated.
                    default:
                        finish();
                        return;
                }
                analytics.trackWidgetClick(section);
                WidgetComponent appComponent = WidgetHolder.component;
                // Reading the lazy value here forces the helper to resolve before navigation, and
                // it throws if the resolved value is null.
                Objects.requireNonNull((NavigationHelper) appComponent.cleanerLazy.getValue());
                WidgetComponent urlComponent = WidgetHolder.component;
                // String.valueOf turns a null data URI into the literal "null", which is then
                // passed to navigate.
                urlComponent.getCleaner().navigate(this, String.valueOf(getIntent().getData()));
            }
        }
        // Every path through onCreate finishes the activity, so it never stays on screen after
        // handling the tap.
        finish();
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
