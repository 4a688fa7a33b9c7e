/*
 * Packs several small callbacks into one class: each constructor stores a pair of objects in first
 * and second, and each interface method casts that pair back to the types it expects. The methods
 * refresh favourites, forward photo-viewer translation, start an in-app review flow, fuse two
 * sensor vectors into orientation angles, handle web-view toolbar items and react to web-view
 * fragment results. An instance is only useful through the method whose casts match the
 * constructor that built it, since the casts throw ClassCastException when the stored objects are
 * of other types.
 */
package app.sensor;

import android.app.Activity;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.collect.OrientationResolver;

import bt.o0_2;

import analytics2.BaseAnalytics;

import analytics2.Orientation;

import logging.AppLogger;

import logging.LoggerRegistry;

import news.ui.ShareDialogHelper;

import app.repository.SettingsRepository;

import app.migrate.NewsNavigator;

import ui.binding.MainScreenBinding;

import ui.binding.WebViewBinding;

import app.suggest.ui.FavoriteFragment;

import app.photogallery.PhotoViewerLayout;

import ru.pelraro.mailnews.R;

import ru.pelraro.mailnews.featurecontrollers.FeedFeatureController;

import ru.pelraro.mailnews.ui.web.WebViewResult;

import webview.AddBookmarkClickedJob;

import webview.WebViewErrorPopupFragment;

import webview.WebViewFragment;

import webview.WebViewModel;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import o0.l0_2;

import r9.j_2;

import rs.l_2;

public final class BoundCallback implements io.reactivex.functions.BiFunction,
        ru.pelraro.libverify.k.f_2,
        r9.a_2,
        FragmentResultListener,
        SwipeRefreshLayout.OnRefreshListener,
        f4.c_2,
        l0_2,
        Toolbar.OnMenuItemClickListener {
    /**
     * Holds the first constructor argument; its real type depends on which constructor ran, so
     * every method casts it before use.
     */
    public final Object first;
    public final Object second;

    @Override
    public void a(String str) {
        // Passes the stored string and the received one to the static g_2.a, with the stored
        // verifier as first argument.
        ru.pelraro.libverify.k.g_2.a((ru.pelraro.libverify.k.g_2) first, (String) second, str);
    }

    @Override
    public void onRefresh() {
        MainScreenBinding binding = (MainScreenBinding) first;
        FavoriteFragment fragment = (FavoriteFragment) second;

        // The spinner is hidden before the view model is asked to refresh, so it does not stay
        // visible while the reload runs.
        binding.refresher.setRefreshing(false);
        fragment.getViewModel().refresh();
    }

    @Override
    public void c(View view) {
        PhotoViewerLayout layout = (PhotoViewerLayout) first;
        View translatedView = (View) second;

        PhotoViewerLayout.PhotoViewerLayoutCompanion companion = PhotoViewerLayout.Companion;

        // Reports the view's current vertical translation, boxed as a Float, only when a
        // translation listener is set; with none set nothing happens.
        l_2 listener = layout.translationListener;
        if (listener != null) {
            listener.b(Float.valueOf(translatedView.getTranslationY()));
        }
    }

    @Override
    public void d(j_2 it) {
        FeedFeatureController controller = (FeedFeatureController) first;
        Activity activity = (Activity) second;

        // When it.f() returns false, the exception from it.d() goes as a warning to every
        // registered logger (none if the registry is null), and reviewAvailable is cleared so no
        // flow starts.
        if (!it.f()) {
            Exception e = it.d();
            Iterable loggers = LoggerRegistry.loggers;
            if (loggers != null) {
                for (AppLogger logger : (Iterable<AppLogger>) loggers) {
                    logger.warning("InAppReviewFeatureController", "In-app review is not available", e);
                }
            }
            controller.reviewAvailable = false;
            return;
        }
        // Otherwise it.e() is handed with the activity to reviewManager.a, giving the second task
        // reviewFlow.
        j_2 reviewFlow = controller.reviewManager.a(activity, (p9.a_2) it.e());
        // Clears the in-app review flag first, then records the popup as shown; an exception from
        // either recording call goes to nk.m_2.i instead of escaping the listener.
        r9.a_2 listener = task -> {
            controller.inAppReviewEnable.setValue(Boolean.FALSE);
            try {
                controller.onReviewPopupShown();
                controller.inAppReviewProvider.markReviewShown();
            } catch (Exception error) {
                nk.m_2.i(error);
            }
        };
        Objects.requireNonNull(reviewFlow);
        Executor executor = r9.e_2.a;
        // The listener is attached with executor r9.e_2.a before reviewFlow.c() is called.
        reviewFlow.b.a(new r9.f_2<>(executor, listener));
        reviewFlow.c();
    }

    @Override
    public Object apply(Object acc, Object it) {
        // getRotationMatrix needs a 9- or 16-element matrix and getOrientation a 3-element output;
        // both arrays are reused on every call, so the angles are copied into a new Vector3D and
        // later calls cannot change earlier results.
        float[] rotationMatrix = (float[]) first;
        float[] orientation = (float[]) second;

        // Builds a rotation matrix from the two vectors and converts it to orientation angles.
        SensorManager.getRotationMatrix(rotationMatrix, null, ((Vector3D) acc).toArray(), ((Vector3D) it).toArray());
        // By getRotationMatrix's argument order, acc is the gravity reading and it the geomagnetic
        // one; azimuth, pitch and roll land in orientation[0], [1] and [2].
        SensorManager.getOrientation(rotationMatrix, orientation);
        return new Vector3D(orientation[0], orientation[1], orientation[2]);
    }

    @Override
    public boolean onMenuItemClick(MenuItem it) {
        WebViewFragment fragment = (WebViewFragment) first;
        WebViewBinding binding = (WebViewBinding) second;

        WebViewFragment.Factory factory = WebViewFragment.Companion;

        // Returns true for the three handled items and false for any other id, leaving that click
        // unhandled.
        int itemId = it.getItemId();
        String sharedUrl = null;
        if (itemId == R.id.menu_web_add_bookmark) {
            WebViewModel viewModel = fragment.getViewModel();
            Objects.requireNonNull(viewModel);
            // Bookmarking is handed to bs.c_2.n as an AddBookmarkClickedJob together with the view
            // model's scope.
            bs.c_2.n(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), o0_2.b, 0, new AddBookmarkClickedJob(viewModel, null), 2, null);
            return true;
        } else if (itemId == R.id.menu_web_close) {
            BaseAnalytics analytics = fragment.getAnalytics();
            FragmentActivity activity = fragment.requireActivity();
            // Close logs the click tagged with the current screen orientation, then sends a
            // SUCCESS result.
            Orientation orientation = OrientationResolver.resolve(activity);
            Objects.requireNonNull(analytics);
            analytics.logEvent("click_web_view_close", new kotlin.Pair<>("orientation", orientation.getParam()));
            fragment.sendResult(WebViewResult.SUCCESS);
            return true;
        } else if (itemId != R.id.menu_web_share) {
            return false;
        } else {
            fragment.getAnalytics().logEvent("click_web_view_share");
            ShareDialogHelper value = (ShareDialogHelper) fragment.navigator.getValue();
            FragmentActivity shareActivity = fragment.requireActivity();
            String pendingUrl = fragment.pendingUrl;
            // The shared text is fragment.pendingUrl plus the page URL without the four listed
            // query parameters; if the WebView has no URL the second part is an empty string.
            String url = binding.webView.getUrl();
            if (url != null) {
                SettingsRepository settingsRepository = (SettingsRepository) fragment.settingsRepo.getValue();
                Set<String> hashSet = nk.m_2.f(new String[]{"webview", "utm_partner_id", "clid", "from"});
                Objects.requireNonNull(settingsRepository);
                // Rebuilds the URL without the listed query parameters.
                Uri uri = Uri.parse(url);
                Set<String> queryParameterNames = uri.getQueryParameterNames();
                Uri.Builder clearQuery = uri.buildUpon().clearQuery();
                // Other parameters keep their order, so a query a=1&clid=5&b=2 becomes a=1&b=2; a
                // repeated name keeps only its first value, because getQueryParameter returns the
                // first.
                for (String paramName : queryParameterNames) {
                    if (!hashSet.contains(paramName)) {
                        clearQuery.appendQueryParameter(paramName, uri.getQueryParameter(paramName));
                    }
                }
                String cleanedUrl = clearQuery.toString();
                sharedUrl = cleanedUrl;
            }
            if (sharedUrl == null) {
                sharedUrl = "";
            }
            value.shareText(shareActivity, pendingUrl, sharedUrl);
            return true;
        }
    }

    @Override
    public void onFragmentResult(String resultKey, Bundle bundle) {
        NewsNavigator navigator = (NewsNavigator) first;
        l_2 callback = (l_2) second;

        // The hash test is a quick filter ahead of equals; results under any other key, and values
        // other than ERROR or SUCCESS, are ignored.
        if (resultKey.hashCode() == 246190717 && resultKey.equals("web_view_fragment_result_key")) {
            Object serializable = bundle.getSerializable("web_view_result_key");
            if (serializable == WebViewResult.ERROR) {
                // ERROR shows the error popup only when the navigator has a fragment manager, then
                // reports ERROR to callback if one was given.
                FragmentManager childFragmentManager = navigator.getFragmentManager();
                if (childFragmentManager != null) {
                    Objects.requireNonNull(WebViewErrorPopupFragment.Companion);
                    new WebViewErrorPopupFragment().p5(childFragmentManager, null);
                }
                if (callback == null) {
                    return;
                }
                callback.b(WebViewResult.ERROR);
            } else if (serializable == WebViewResult.SUCCESS) {
                FragmentManager childFragmentManager2 = navigator.getFragmentManager();
                if (childFragmentManager2 != null) {
                    // Clearing the stored result stops this SUCCESS from being delivered again for
                    // the key; the navigator is marked inactive before callback hears of it.
                    childFragmentManager2.clearFragmentResult("web_view_fragment_result_key");
                }
                navigator.active = false;
                if (callback == null) {
                    return;
                }
                callback.b(WebViewResult.SUCCESS);
            }
        }
    }

    /**
     * This pair serves onMenuItemClick.
     */
    public BoundCallback(WebViewFragment fragment, WebViewBinding binding) {
        this.first = fragment;
        this.second = binding;
    }

    /**
     * This pair serves onRefresh.
     */
    public BoundCallback(MainScreenBinding binding, FavoriteFragment fragment) {
        this.first = binding;
        this.second = fragment;
    }

    /**
     * This pair serves onFragmentResult; callback may be null.
     */
    public BoundCallback(NewsNavigator navigator, l_2 callback) {
        this.first = navigator;
        this.second = callback;
    }

    /**
     * This pair serves a(String).
     */
    public BoundCallback(ru.pelraro.libverify.k.g_2 verifier, String value) {
        this.first = verifier;
        this.second = value;
    }

    /**
     * This pair serves d(j_2).
     */
    public BoundCallback(FeedFeatureController controller, Activity activity) {
        this.first = controller;
        this.second = activity;
    }

    /**
     * This pair serves c(View).
     */
    public BoundCallback(PhotoViewerLayout layout, View view) {
        this.first = layout;
        this.second = view;
    }

    public BoundCallback(PhotoViewerLayout layout, f4.j_2 value) {
        this.first = layout;
        this.second = value;
    }

    /**
     * This pair serves apply; the arrays are written in place on each call.
     */
    public BoundCallback(float[] rotation, float[] orientation) {
        this.first = rotation;
        this.second = orientation;
    }
}
