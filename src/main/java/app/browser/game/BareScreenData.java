/*
 * Adapts a Route.PageRoute, a plain page with no ApiApplication, to AppScreenData. Most getters
 * read fields of the route and the rest return fixed values, so a presenter sees no app, no group,
 * unavailable and non-mobile.
 */
package app.browser.game;

import java.util.Map;

import app.leaderboard.ApiApplication;

import app.ui.UrlFragment;

import app.launch.EntryPoint;

import io.Route;

public final class BareScreenData implements AppScreenData {
    public final Route.PageRoute data;
    /**
     * Fixed at UNKNOWN for every page route.
     */
    public final EntryPoint entryPoint = EntryPoint.UNKNOWN;
    /**
     * Starts null and changes only through setReferrer; buildUrl never reads it.
     */
    public UrlFragment referrer;

    @Override
    public final Map<String, String> getParams() {
        return this.data.headers;
    }

    @Override
    public final boolean isPaused() {
        return this.data.shouldAppendVkUiQueries;
    }

    @Override
    public final UrlFragment getReferrer() {
        return this.referrer;
    }

    @Override
    public final void setReferrer(UrlFragment urlFragment) {
        this.referrer = urlFragment;
    }

    @Override
    public final boolean isAvailable() {
        return false;
    }

    @Override
    public final boolean isBlocked() {
        return this.data.isVkUi;
    }

    @Override
    public final boolean isMobile() {
        return false;
    }

    @Override
    public final ApiApplication getApp() {
        // With no app, BaseAppPresenter.hasApp is false, isReady is true and requireApp throws
        // IllegalStateException.
        return null;
    }

    @Override
    public final Long getGroupId() {
        return null;
    }

    @Override
    public final EntryPoint getEntryPoint() {
        return this.entryPoint;
    }

    public BareScreenData(Route.PageRoute pageRoute) {
        this.data = pageRoute;
    }

    @Override
    public final String buildUrl() {
        String str = this.data.urlToLoad;
        // A null urlToLoad gives "" here, while getSource passes the same null through unchanged.
        if (str == null) {
            return "";
        }
        return str;
    }

    @Override
    public final long getAppId() {
        return this.data.appId;
    }

    @Override
    public final Route getData() {
        return this.data;
    }

    @Override
    public final String getSource() {
        return this.data.urlToLoad;
    }
}
