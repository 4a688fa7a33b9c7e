/*
 * Builds the action menu rows from a MenuState in a fixed order: header, horizontal action row,
 * recommendations when present, then vertical action rows. Copy, home, notifications, report,
 * clear cache and the delete toggle are always present; add-to-profile, badges and the debug item
 * depend on app flags. Toggle rows call get() on the state's toggle fields, so each call reflects
 * their values at that moment.
 */
package app.browser.menu;

import com.vk.superapp.browser.internal.ui.menu.action.HorizontalAction;
import com.vk.superapp.browser.internal.ui.menu.action.OtherAction;

import java.util.List;

import app.superapp.SuperappServices;
import app.ui3.DensityUtils;
import ui.theme.BooleanValue;
import ui.theme.ThemeColors;
import ui.theme.Value;

public final class DefaultActionListProvider implements ActionListProvider {
    /**
     * Icon edge in pixels, computed once at class load from 36dp; the header asks for the app icon
     * resized to it.
     */
    public static final int iconSize = DensityUtils.dp(36);

    @Override
    public List<MenuItem2> buildItems(MenuState state) {
        List readOnlyList;
        // Header first, then the horizontal actions: apps with no recommended flag, or limited
        // apps, get two actions, the favourite toggle then share; others get three, with the
        // recommendation toggle first.
        List inner = kotlin.collections.CollectionsKt.plus(
                nk.m_2.h(new MenuItem2.Header(state.app.title, state.app.icon.resize(DefaultActionListProvider.iconSize).url, state.app.canShowMore())),
                nk.m_2.h(state.app.recommendedFlag == null || state.app.isLimited() ?
                        new MenuItem2.HorizontalActions(nk.m_2.i(new HorizontalAction[]{(HorizontalAction) state.favoritesToggle.get(), HorizontalAction.SHARE})) :
                        new MenuItem2.HorizontalActions(nk.m_2.i(new HorizontalAction[]{(HorizontalAction) state.recommendedToggle.get(), (HorizontalAction) state.favoritesToggle.get(), HorizontalAction.SHARE}))));
        List<Recommendation> items = state.items;
        // A null or empty recommendation list leaves the Recommendations row out.
        if (items != null && !items.isEmpty()) {
            readOnlyList = nk.m_2.h(new MenuItem2.Recommendations(state.title, items));
        } else {
            readOnlyList = is.v_2.a;
        }
        // Badges need a share flag, canShowMore and a non-limited app; the hint is on only when
        // showBadges and showDebug are both set.
        List badges = state.app.shareFlag != null && state.app.canShowMore() && !state.app.isLimited() ?
                nk.m_2.h(new MenuItem2.OtherActions((OtherAction) state.badgesToggle.get(), state.showBadges && state.showDebug)) : is.v_2.a;
        // The add-to-profile hint instead pairs showFavorites with showDebug.
        List addToProfile = state.app.addToProfileEnabled ?
                nk.m_2.h(new MenuItem2.OtherActions((OtherAction) state.addToProfileToggle.get(), state.showFavorites && state.showDebug)) : is.v_2.a;

        // The debug item is shown when the theme switch is enabled or the theme hint flag is set.
        boolean showDebugItem = state.app.themeSwitchEnabled;
        if (!showDebugItem) {
            ThemeColors themeColors = SuperappServices.themeColors;
            Value hint;
            // Without theme colours or a hint there is no debug item; a present hint must be a
            // BooleanValue.
            showDebugItem = themeColors != null && (hint = themeColors.hint()) != null && ((BooleanValue) hint).value;
        }

        // Order for a non-limited app with every optional row: header, actions, recommendations,
        // copy, home, notifications, add to profile, badges, report, clear cache, debug, delete;
        // rows built with default flag 2 have showHint false.
        return kotlin.collections.CollectionsKt.plus(
                kotlin.collections.CollectionsKt.plus(inner, readOnlyList),
                kotlin.collections.CollectionsKt.plus(
                        kotlin.collections.CollectionsKt.plus(
                                kotlin.collections.CollectionsKt.plus(
                                        kotlin.collections.CollectionsKt.plus(
                                                kotlin.collections.CollectionsKt.plus(
                                                        nk.m_2.i(new MenuItem2.OtherActions[]{
                                                                new MenuItem2.OtherActions(OtherAction.COPY, false, 2),
                                                                new MenuItem2.OtherActions(OtherAction.HOME, false, 2),
                                                                new MenuItem2.OtherActions((OtherAction) state.notificationsToggle.get(), false, 2)}),
                                                        addToProfile),
                                                badges),
                                        nk.m_2.i(new MenuItem2.OtherActions[]{
                                                new MenuItem2.OtherActions(OtherAction.REPORT, false, 2),
                                                new MenuItem2.OtherActions(OtherAction.CLEAR_CACHE, false, 2)})),
                                showDebugItem ?
                                        nk.m_2.h(new MenuItem2.OtherActions((OtherAction) state.debugItemToggle.get(), false, 2)) :
                                        is.v_2.a),
                        nk.m_2.h(new MenuItem2.OtherActions((OtherAction) state.deleteToggle.get(), false, 2))));
    }
}
