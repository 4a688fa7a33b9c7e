package ru.pelraro.mailnews.arch;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.models.ContentObject;
import ru.pelraro.mailnews.arch.ui.activities.CitySelectorActivity;

/**
 * Where the splash goes next: the region picker (its answer comes back to onActivityResult with
 * code 1001), the content a link asked for, or the main screen the app registered. The
 * Application registers the screens and widgets the navigator opens or refreshes by name, so it
 * does not wait on the engine's classes to build.
 */
public final class RegionNavigator {
    public static final int REQUEST_REGION = 1001;

    private static final List<Class<?>> registered = new ArrayList<>();

    /**
     * Screens (and widget providers) of the app; a later class of the same simple name replaces
     * an earlier one.
     */
    public static synchronized void register(Class<?>... classes) {
        for (Class<?> clazz : classes) {
            Class<?> same = find(clazz.getSimpleName());
            if (same != null) {
                registered.remove(same);
            }
        }
        registered.addAll(Arrays.asList(classes));
    }

    private static synchronized Class<?> find(String simpleName) {
        for (Class<?> clazz : registered) {
            if (clazz.getSimpleName().equals(simpleName)) {
                return clazz;
            }
        }
        return null;
    }

    private static Class<?> screen(String simpleName) {
        Class<?> clazz = find(simpleName);
        if (clazz == null) {
            throw new ActivityNotFoundException(simpleName + " is not registered");
        }
        return clazz;
    }

    private RegionNavigator() {
    }

    public static void openRegionSelection(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CitySelectorActivity.class), REQUEST_REGION);
    }

    /**
     * The first content object's link is opened inside the app when one of its screens takes it,
     * else by any app that does; the launch extras go with it.
     */
    public static void openContent(Activity activity, List<ContentObject> contentObjects, @Nullable Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(contentObjects.get(0).getUrl()));
        intent.setPackage(activity.getPackageName());
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent.setPackage(null);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    /**
     * Opens the main screen set with SupportActivityDelegate.setMainActivity, passing on the
     * launch extras (push payloads) and the launch time.
     */
    public static void openMain(Activity activity, long startTime, @Nullable Bundle extras) {
        Intent intent = new Intent(activity, SupportActivityDelegate.getMainActivityClass());
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("ru.pelraro.contentapps.engine.activity.SplashScreenBase_EXTRA_FROM_SPLASH", true);
        intent.putExtra("ru.pelraro.mailnews.analytics.EXTRA_START_TIME", startTime);
        activity.startActivity(intent);
    }

    /**
     * Opens the engine's favourites screen the Application registered, found by its simple name so
     * this navigator does not wait on the engine's screens to build.
     */
    public static void openFavorites(Activity activity) {
        activity.startActivity(new Intent(activity, screen("FavoritesActivity")));
    }

    /**
     * Opens one rubric on the registered RubricPageStandAloneActivity, which reads the id and the
     * video flag; the index goes with them as the article screen reads it (-1: none).
     */
    public static void openRubric(Context context, long rubricId, int index, boolean video) {
        context.startActivity(new Intent(context, screen("RubricPageStandAloneActivity"))
                .putExtra("ru.pelraro.mailnews.flow.extras.ID", rubricId)
                .putExtra("ru.pelraro.mailnews.flow.extras.INDEX", index)
                .putExtra("ru.pelraro.mailnews.flow.extras.VIDEO_RUBRIC", video));
    }

    /**
     * After the city changed and the caches were cleared: the registered widgets that are placed
     * redraw (a device without widgets has no AppWidgetManager), and the app starts again from its
     * main screen under the new region.
     */
    public static void applyRegion(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        List<Class<?>> widgets = new ArrayList<>();
        synchronized (RegionNavigator.class) {
            for (Class<?> clazz : registered) {
                if (manager != null && AppWidgetProvider.class.isAssignableFrom(clazz)) {
                    widgets.add(clazz);
                }
            }
        }
        for (Class<?> widget : widgets) {
            ComponentName provider = new ComponentName(context, widget);
            int[] ids = manager.getAppWidgetIds(provider);
            if (ids.length > 0) {
                context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                        .setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
            }
        }
        init(context);
    }

    /**
     * Starts the app again from its main screen in a new task (the screens opened before are
     * closed), so settings changed since are read afresh.
     */
    public static void init(Context context) {
        context.startActivity(new Intent(context, SupportActivityDelegate.getMainActivityClass())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
