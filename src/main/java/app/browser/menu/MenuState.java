/*
 * Immutable snapshot of the menu's inputs: the application, three visibility flags, the
 * recommendations list with an optional title, and eight MultiRoleHolder toggles, one each for
 * debug, favorites, open, notifications, delete, add to profile, badges and recommended entries.
 * Every field is final and set once in the constructor.
 */
package app.browser.menu;

import app.leaderboard.ApiApplication;
import app.util2.MultiRoleHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class MenuState {

    public final ApiApplication app;

    /**
     * The three flags are stored as given; nothing here ties them to the matching toggles.
     */
    public final boolean showDebug;

    public final boolean showFavorites;

    public final boolean showBadges;

    public final List<Recommendation> items;

    /**
     * May be null; the constructor accepts it without a check.
     */
    public final String title;

    public final MultiRoleHolder debugItemToggle;

    public final MultiRoleHolder favoritesToggle;

    public final MultiRoleHolder openToggle;

    public final MultiRoleHolder notificationsToggle;

    public final MultiRoleHolder deleteToggle;

    public final MultiRoleHolder addToProfileToggle;

    public final MultiRoleHolder badgesToggle;

    public final MultiRoleHolder recommendedToggle;


    public MenuState(@NotNull ApiApplication app, boolean showDebug, boolean showFavorites, boolean showBadges, @NotNull List<? extends Recommendation> items, @Nullable String title, @NotNull MultiRoleHolder debugItemToggle, @NotNull MultiRoleHolder favoritesToggle, @NotNull MultiRoleHolder openToggle, @NotNull MultiRoleHolder notificationsToggle, @NotNull MultiRoleHolder deleteToggle, @NotNull MultiRoleHolder addToProfileToggle, @NotNull MultiRoleHolder badgesToggle, @NotNull MultiRoleHolder recommendedToggle) {
        super();
        this.app = app;
        this.showDebug = showDebug;
        this.showFavorites = showFavorites;
        this.showBadges = showBadges;
        // The cast only narrows the element type; the same list object is stored, so later changes
        // made by the caller show through here.
        this.items = (List<Recommendation>) items;
        this.title = title;
        this.debugItemToggle = debugItemToggle;
        this.favoritesToggle = favoritesToggle;
        this.openToggle = openToggle;
        this.notificationsToggle = notificationsToggle;
        this.deleteToggle = deleteToggle;
        this.addToProfileToggle = addToProfileToggle;
        this.badgesToggle = badgesToggle;
        this.recommendedToggle = recommendedToggle;
    }


}
