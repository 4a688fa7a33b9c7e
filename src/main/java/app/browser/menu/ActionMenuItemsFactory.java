/*
 * Builds the ordered entry list for the mini app action menu from a MenuState. It produces a
 * header for the web app, an optional recommendations row, the horizontal action row, copy and a
 * condition-selected follow-up action, the toggle entries, report and clear cache, an optional
 * entry and a final entry. Each conditional section gives either a one-element list or the shared
 * empty list, and concat joins the sections in order.
 */
package app.browser.menu;

import app.collections.CollectionUtils;
import app.collections.EmptyItemList;
import app.core2.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.leaderboard.ApiApplication;
import app.settings.Setting;
import app.settings.SettingsProvider;
import app.settings.ToggleSetting;
import app.superapp.SuperappServices;
import app.ui3.DensityUtils;
import app.util2.MultiRoleHolder;
import com.vk.superapp.browser.internal.ui.menu.action.HorizontalAction;
import com.vk.superapp.browser.internal.ui.menu.action.OtherAction;
import java.util.List;

public final class ActionMenuItemsFactory implements ActionListProvider {

    /**
     * 36dp in pixels, used as the requested width when picking the header icon image.
     */
    public static final int SEPARATOR_HEIGHT = DensityUtils.dpToPx(36);

    @Override
    public List<MenuItem2> buildItems(MenuState state) {
        ApiApplication app = state.webApp;
        List singletonList = AppUtils.toSingletonList(new MenuItem2.Header(app.title, app.icon.getImageForWidth(SEPARATOR_HEIGHT).url, app.isInstalled()));
        List<Recommendation> items = state.items;
        List recommendations;
        // A null or empty recommendation list drops the row entirely, so no empty Recommendations
        // item is ever built.
        if (items != null && !items.isEmpty()) {
            recommendations = AppUtils.toSingletonList(new MenuItem2.Recommendations(state.title, items));
        } else {
            recommendations = EmptyItemList.INSTANCE;
        }
        List withRecommendations = CollectionUtils.concat(singletonList, recommendations);
        MenuItem2[] fixedItems = new MenuItem2[3];
        // Share, the selected middle action and home always come first; the list is mutable so the
        // extra action, when present, can be appended as a fourth entry.
        List mutableList = AppUtils.toMutableList(new HorizontalAction[] {HorizontalAction.SHARE, (HorizontalAction) state.middleAction.selectByCondition(), HorizontalAction.HOME});
        MultiRoleHolder openToggle = state.extraAction;
        if (openToggle != null) {
            Intrinsics.checkNotNull(openToggle);
            mutableList.add(openToggle.selectByCondition());
        }
        fixedItems[0] = new MenuItem2.HorizontalActions(mutableList);
        fixedItems[1] = new MenuItem2.OtherActions(OtherAction.COPY, false, 2);
        fixedItems[2] = new MenuItem2.OtherActions((OtherAction) state.actionAfterCopy.selectByCondition(), false, 2);
        List withActions = CollectionUtils.concat(withRecommendations, AppUtils.toReadOnlyList(fixedItems));
        List readOnlyList;
        if (app.hasFirstToggle) {
            // The first toggle shows as checked only when both firstToggleChecked and
            // togglesAvailable are true.
            readOnlyList = AppUtils.toSingletonList(new MenuItem2.OtherActions((OtherAction) state.firstToggleAction.selectByCondition(), state.firstToggleChecked && state.togglesAvailable));
        } else {
            readOnlyList = EmptyItemList.INSTANCE;
        }
        List secondToggle;
        // The second toggle needs toggle info, an installed app and a non-fullscreen app; if any
        // one fails, the section is empty.
        if (app.secondToggleInfo == null || !app.isInstalled() || app.isFullscreen()) {
            secondToggle = EmptyItemList.INSTANCE;
        } else {
            secondToggle = AppUtils.toSingletonList(new MenuItem2.OtherActions((OtherAction) state.secondToggleAction.selectByCondition(), state.secondToggleChecked && state.togglesAvailable));
        }
        List toggles = CollectionUtils.concat(CollectionUtils.concat(readOnlyList, secondToggle), AppUtils.toReadOnlyList(new MenuItem2.OtherActions[]{
            new MenuItem2.OtherActions(OtherAction.REPORT, false, 2),
            new MenuItem2.OtherActions(OtherAction.CLEAR_CACHE, false, 2)
        }));
        boolean showOptional;
        SettingsProvider settings;
        Setting setting;
        // The app's own flag wins; otherwise a null settings provider or null menu setting hides
        // the entry, and a non-null setting must be an enabled ToggleSetting.
        if (app.showOptionalAction || ((settings = SuperappServices.settingsProvider) != null && (setting = settings.getMenuSetting()) != null && ((ToggleSetting) setting).enabled)) {
            showOptional = true;
        } else {
            showOptional = false;
        }
        List optionalItems;
        if (showOptional) {
            optionalItems = AppUtils.toSingletonList(new MenuItem2.OtherActions((OtherAction) state.optionalAction.selectByCondition(), false, 2));
        } else {
            optionalItems = EmptyItemList.INSTANCE;
        }
        // lastAction is appended with no condition, so every built list ends with it.
        return CollectionUtils.concat(withActions, CollectionUtils.concat(CollectionUtils.concat(toggles, optionalItems), AppUtils.toSingletonList(new MenuItem2.OtherActions((OtherAction) state.lastAction.selectByCondition(), false, 2))));
    }
}
