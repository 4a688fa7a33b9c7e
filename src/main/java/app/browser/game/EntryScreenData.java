/*
 * Screen data for a mini app opened through a Route.AppRoute: app, flags, group and entry point
 * come from the route, and buildUrl derives the app page URL from the configured host, the app id,
 * an optional suffix and an optional referrer fragment.
 */
package app.browser.game;

import java.util.Map;

import app.leaderboard.ApiApplication;

import app.ui.UrlFragment;

import app.task.ApiConfig;

import app.launch.EntryPoint;

import io.Route;

public final class EntryScreenData implements AppScreenData {
    public UrlFragment referrer;
    /**
     * Not final: BaseAppPresenter.updateApp replaces it with a route holding a new app.
     */
    public Route.AppRoute data;

    @Override
    public final UrlFragment getReferrer() {
        return this.referrer;
    }

    @Override
    public final Map<String, String> getParams() {
        // App routes carry no extra parameters.
        return null;
    }

    @Override
    public final boolean isAvailable() {
        return this.data.app.isAvailable();
    }

    @Override
    public final boolean isBlocked() {
        return false;
    }

    @Override
    public final boolean isPaused() {
        return false;
    }

    @Override
    public final void setReferrer(UrlFragment urlFragment) {
        this.referrer = urlFragment;
    }

    public EntryScreenData(Route.AppRoute appRoute) {
        this.data = appRoute;
    }

    @Override
    public final ApiApplication getApp() {
        return this.data.app;
    }

    @Override
    public final String buildUrl() {
        boolean z;
        ApiApplication apiApplication = this.data.app;
        long j = apiApplication.urlSuffixId;
        String str = "";
        // The suffix is built from "_" and urlSuffixId only when that id is non-zero; zero leaves
        // it empty.
        String a2 = j != 0 ? androidx.viewpager2.adapter.a_2.a("_", j) : str;
        UrlFragment urlFragment = this.referrer;
        String str2 = null;
        if (urlFragment != null) {
            str2 = urlFragment.value;
        }
        // A null, empty or whitespace-only referrer adds no fragment; otherwise "#" and its value
        // form the fragment part.
        if (str2 != null && !kotlin.text.StringsKt.isBlank(str2)) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            str = a.c_2.a("#", str2);
        }
        return a.e_2.a(yc.b_2.a("https://", ApiConfig.host, "/app", apiApplication.id), a2, str);
    }

    @Override
    public final Route getData() {
        return this.data;
    }

    @Override
    public final boolean isMobile() {
        return this.data.app.isMobile;
    }

    @Override
    public final Long getGroupId() {
        return this.data.dialogId;
    }

    @Override
    public final String getSource() {
        return this.data.urlToLoad;
    }

    @Override
    public final long getAppId() {
        return this.data.app.id;
    }

    @Override
    public final EntryPoint getEntryPoint() {
        return this.data.entryPoint;
    }
}
