// Stand-in for the superapp SDK's action-menu row actions (the mini-app browser menu, not had here; its
// callers also named it ActionType): the actions the menu code names, each with its row
// text, icon and icon tint attribute.
package com.vk.superapp.browser.internal.ui.menu.action;

import ru.pelraro.mailnews.R;

public enum OtherAction {
    COPY(R.string.vk_menu_action_copy),
    HOME(R.string.vk_menu_action_home),
    REPORT(R.string.vk_menu_action_report),
    CLEAR_CACHE(R.string.vk_menu_action_clear_cache),
    ADD_TO_PROFILE(R.string.vk_menu_action_add_to_profile),
    REMOVE_FROM_PROFILE(R.string.vk_menu_action_remove_from_profile),
    ALLOW_BADGES(R.string.vk_menu_action_allow_badges),
    DISALLOW_BADGES(R.string.vk_menu_action_disallow_badges);

    private final int descriptionRes;

    OtherAction(int descriptionRes) {
        this.descriptionRes = descriptionRes;
    }

    public int getId() {
        return ordinal();
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public int getIconRes() {
        return R.drawable.vk_icon_menu_action_24;
    }

    public int getColorAttr() {
        return R.attr.vk_action_sheet_action_foreground;
    }
}
