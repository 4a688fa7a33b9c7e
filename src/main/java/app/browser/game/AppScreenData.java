/*
 * Screen state a mini-app presenter reads through: app, id, URL, route, entry point, referrer and
 * flags. EntryScreenData and BareScreenData implement it, and BaseAppPresenter forwards many
 * getters to it.
 */
package app.browser.game;

import java.util.Map;

import app.leaderboard.ApiApplication;

import app.ui.UrlFragment;

import app.launch.EntryPoint;

import io.Route;

public interface AppScreenData {
    String buildUrl();

    ApiApplication getApp();

    long getAppId();

    UrlFragment getReferrer();

    Route getData();

    EntryPoint getEntryPoint();

    Long getGroupId();

    String getSource();

    boolean isAvailable();

    boolean isBlocked();

    boolean isMobile();

    boolean isPaused();

    Map<String, String> getParams();

    void setReferrer(UrlFragment urlFragment);
}
