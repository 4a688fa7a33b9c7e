/*
 * Drives navigation in the main activity's fragment container. Most screens are swapped in through
 * the base navigator's replaceFragment, the photo viewer is added over the current fragment, and
 * onboarding screens appear as a popup dialog. Web screens first register a fragment-result
 * listener under the web view key, so a result posted under that key goes to a BoundCallback
 * holding the caller's callback. The resumed flag and the listener are shared with the onboarding
 * view model, which reads and sets them when it opens the main screen.
 */
package app.migrate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import analytics2.OpenFrom;

import app.about.AboutFragment;
import app.cityselect2.CitySelectFragment;
import app.host2.FragmentHost;
import app.navigation.NavigationMenuFragment;
import app.suggest.ui.FavoriteFragment;
import app.photogallery.PhotoViewerFragment;
import app.settings.SettingsFragment;
import app.sensor.BoundCallback;

import f.g_2;

import kotlin.Unit;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import news.ui.AddFragmentAction;
import news.ui.BaseFragmentNavigator;
import news.util.PlayStoreIntents;

import onboarding.OnboardingPopupFragment;

import rs.l_2;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.data.model.NewsData;
import ru.pelraro.mailnews.ui.web.WebViewResult;

import webview.WebViewFragment;

public final  class NewsNavigator extends BaseFragmentNavigator {
    /**
     * Fixed in the constructor; getContainerId reports it to the base navigator, and retry looks
     * up the top fragment by it.
     */
    public final int containerId;
    public final Context context;
    public final FragmentHost featureSettings;
    /**
     * Starts false and is set only by the onboarding view model's openOnboarding, whose first call
     * flips it and triggers onboarding.
     */
    public boolean resumed;
    /**
     * Starts true; while false, observeWebResult registers nothing, so web screens opened then
     * deliver no result.
     */
    public boolean active;
    /**
     * Set by the onboarding view model; openOnboarding casts it back to a ViewCallbackAdapter, so
     * any other implementation would fail there.
     */
    public WebResultListener listener;

    public NewsNavigator(FragmentHost featureSettings, Context context ) {
        super(null, 1);
        this.featureSettings = featureSettings;
        this.context = context;
        this.containerId = R.id.mainActivityFragmentContainer;
        this.active = true;
    }

    @Override
    public int getContainerId() {
        return this.containerId;
    }
    /**
     * Replaces the container with the city selection screen rather than showing a dialog, passing
     * the message resource for a permission denied forever.
     */
    public final void showPermissionDeniedDialog() {
        BaseFragmentNavigator.replaceFragment(this, CitySelectFragment.Companion.newInstance(R.string.city_denied_forever_message), null, true, 2, null);
    }

    /** The rubric list the main screen's menu button opens. */
    public final void openNavigationMenu() {
        BaseFragmentNavigator.replaceFragment(this, new NavigationMenuFragment(), null, true, 2, null);
    }

    /** The bookmarks (saved news) the main screen's toolbar opens. */
    public final void openBookmarks() {
        BaseFragmentNavigator.replaceFragment(this, new FavoriteFragment(), null, true, 2, null);
    }

    /** The settings the main screen's toolbar opens. */
    public final void openSettings() {
        BaseFragmentNavigator.replaceFragment(this, new SettingsFragment(), null, true, 2, null);
    }

    public final void openNewsItem(NewsData newsItem, OpenFrom from, l_2<? super WebViewResult, Unit> callback) {
        // The callback is registered before the transaction; the URL argument is left null and the
        // news item is passed instead.
        observeWebResult(callback);
        BaseFragmentNavigator.replaceFragment(this, WebViewFragment.Companion.newInstance$default( WebViewFragment.Companion,
            null, newsItem, from, 1), null, true, 2, null);
    }
    public final void openWebPage(String url) {
        // Registering again under the same key replaces any earlier listener, so a previous news
        // item's callback stops receiving web results.
        observeWebResult(null);
        BaseFragmentNavigator.replaceFragment(this, WebViewFragment.Companion.newInstance$default( WebViewFragment.Companion,
            url, null, OpenFrom.FEED, 2), null, true, 2, null);
    }
    /**
     * Falls back to the Play Store web page when no app can handle the market link.
     */
    public final void openExternalLink(String url, Activity activity) {
        // Without an activity the link is ignored and nothing is thrown.
        if (activity != null) {
            try {
                activity.startActivity(PlayStoreIntents.Companion.buildStoreIntent(this.context, url));
            } catch (ActivityNotFoundException e1 ) {
                Uri uri = Uri.parse(url);
                // Only a market URI with an id parameter can be rebuilt; any other URL that no app
                // handles is rethrown as an IllegalStateException naming the URL.
                if (!Objects.equals(uri.getScheme(), "market") || !uri.getQueryParameterNames().contains("id")) {
                    throw new IllegalStateException("There is no market scheme or has no id for app " + url);
                }
                // Example: a market URI whose id is x.y becomes the Play Store web details page
                // for id x.y over https, opened by a plain VIEW intent.
                String webLink = new Uri.Builder().scheme("https").authority("play.google.com").appendPath("store")
                        .appendPath("apps").appendPath("details")
                        .appendQueryParameter("id", uri.getQueryParameter("id")).build().toString();
                Uri webUri = Uri.parse(webLink);
                activity.startActivity(new Intent("android.intent.action.VIEW", webUri));
            }
        }
    }

    /** The settings' "about" row: the about screen over the current one, back returns. */
    public final void openAbout() {
        BaseFragmentNavigator.replaceFragment(this, new AboutFragment(), null, true, 2, null);
    }

    public final void openGallery(long galleryId) {
        Fragment fragment = new PhotoViewerFragment();
        fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{
                new kotlin.Pair<>("arg_gallery_id", galleryId )
            }));
        // Added rather than replaced, so the fragment underneath is not removed and keeps its
        // view.
        this.commitTransaction(true, new AddFragmentAction(this, fragment, null));
    }
    public final void showScreensDialog(String type, Collection<Byte> screens ) {
        FragmentManager fm = getFragmentManager();
        // Without a fragment manager the request is dropped silently.
        if(fm != null) {
            OnboardingPopupFragment.Companion companion = OnboardingPopupFragment.Companion;

            // The size is read before iterating, so the collection must not change meanwhile; a
            // null element fails on unboxing.
            int size = screens.size();
            byte[] screenIds = new  byte[size];
            int index = 0;
            Iterator<Byte> iterator = screens.iterator();
            while (iterator.hasNext()) {
                screenIds[ index ] = ((Number) iterator.next()).byteValue();
                index++;
            }

            byte[] screenIdsCopy = Arrays.copyOf( screenIds, size );
            OnboardingPopupFragment fragment = new OnboardingPopupFragment();
            /* Add arguments. */
            Bundle args = new Bundle();
            args.putByteArray( "arg_screens", screenIdsCopy);
            args.putString( "arg_type", type);
            fragment.setArguments( args );
            // Shown with a null tag, so the popup cannot be looked up by tag afterwards.
            fragment.show(fm, (String)null);
        }
    }

    /**
     * Registers the callback for the web view fragment result on the hosting activity.
     */
    public final void observeWebResult( l_2<? super WebViewResult, Unit> callback) {
        // While inactive, any listener registered earlier stays in place.
        if (!this.active) return;

        g_2 activity = this.activity;
        if (activity != null) {
            FragmentManager fm= this.getFragmentManager();
            // Tied to the activity's lifecycle: results arrive only while it is at least started,
            // and the listener is dropped when the activity is destroyed.
            if (fm != null) fm.setFragmentResultListener("web_view_fragment_result_key", activity, new BoundCallback(this, callback));
        }
    }
    /**
     * A screen's "retry" (the photo viewer's error view): the fragment on top of the container is
     * detached and attached again, so its view is built anew and loads again. Without a fragment
     * manager or a fragment nothing happens.
     */
    public final void retry() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            Fragment current = fm.findFragmentById(this.containerId);
            if (current != null) {
                // commit is asynchronous, so the view is rebuilt when the transaction runs, not
                // before retry returns.
                fm.beginTransaction().detach(current).attach(current).commit();
            }
        }
    }

    /**
     * Notified the first time the main screen is opened.
     */
    public interface WebResultListener {}
}
