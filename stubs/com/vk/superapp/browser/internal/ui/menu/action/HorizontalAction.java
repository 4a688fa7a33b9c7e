// Stand-in for the superapp SDK's action-menu buttons in the horizontal row (the mini-app browser
// menu, not had here; its callers also named it MenuAction): the actions the menu code names, each
// with its title and icon.
package com.vk.superapp.browser.internal.ui.menu.action;

import ru.pelraro.mailnews.R;

public enum HorizontalAction {
    SHARE(R.string.vk_menu_action_share),
    ADD_TO_RECOMMENDATION(R.string.vk_menu_action_add_to_recommendation),
    REMOVE_FROM_RECOMMENDATION(R.string.vk_menu_action_remove_from_recommendation),
    REMOVE_FROM_FAVORITES(R.string.vk_menu_action_remove_from_favorites),
    HOME(R.string.vk_menu_action_home);

    private final int titleRes;

    HorizontalAction(int titleRes) {
        this.titleRes = titleRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return R.drawable.vk_icon_menu_action_24;
    }
}
