package com.vk.superapp.browser.internal.data;

import ui.checkbox.CheckboxController;

/**
 * The scopes a mini app asks of a community (groupId): their titles come from "apps.getScopes" with
 * type "group". The group id is replaced when the controller is reused (TaggedCallback case 4).
 */
public final class GroupScopeType implements CheckboxController.ScopeType {
    public long groupId;

    public GroupScopeType(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public String getKey() {
        return "group";
    }
}
