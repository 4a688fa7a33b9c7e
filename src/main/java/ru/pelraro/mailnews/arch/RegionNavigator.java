package ru.pelraro.mailnews.arch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.List;

import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.models.ContentObject;
import ru.pelraro.mailnews.arch.ui.activities.CitySelectorActivity;

/**
 * Where the splash goes next: the region picker (its answer comes back to onActivityResult with
 * code 1001), the content a link asked for, or the main screen the app registered.
 */
public final class RegionNavigator {
    public static final int REQUEST_REGION = 1001;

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
     * Opens the engine's favourites screen, named by class so this navigator does not wait on the
     * engine's screens to build.
     */
    public static void openFavorites(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity,
                "ru.pelraro.contentapps.engine.activity.FavoritesActivity"));
    }
}
