/*
 * Bundles three optional parts: a list of permission entries, a sync-steps record and device info.
 * They are compared, hashed and printed together as one value.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import yb.b_2;

public final class VkRunItem implements TypeAction.Payload {
    @b_2("vk_run_permission_item")
    private final List<Object> vkRunPermissionItem = null;

    @b_2("vk_run_sync_steps_item")
    private final VkRunSyncStepsItem vkRunSyncStepsItem = null;

    @b_2("device_info_item")
    private final DeviceInfoItem deviceInfoItem = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VkRunItem)) return false;
        VkRunItem vkRunItem = (VkRunItem) obj;
        // This goes through the list's own equals, so for standard lists two are equal when they
        // hold equal elements in the same order, whatever the list class.
        if (!Intrinsics.areEqual(this.vkRunPermissionItem, vkRunItem.vkRunPermissionItem))
            return false;
        if (!Intrinsics.areEqual(this.vkRunSyncStepsItem, vkRunItem.vkRunSyncStepsItem))
            return false;
        if (!Intrinsics.areEqual(this.deviceInfoItem, vkRunItem.deviceInfoItem)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        List<Object> list = this.vkRunPermissionItem;
        // A List's hash comes from its elements, so changing the list's contents changes this
        // object's hash; an instance used as a map key or set member should keep its list
        // unchanged.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        VkRunSyncStepsItem vkRunSyncStepsItem = this.vkRunSyncStepsItem;
        int hashCode2 = (hashCode + (vkRunSyncStepsItem == null ? 0 : vkRunSyncStepsItem.hashCode())) * 31;
        DeviceInfoItem deviceInfoItem = this.deviceInfoItem;
        return hashCode2 + (deviceInfoItem != null ? deviceInfoItem.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TypeVkRunItem(vkRunPermissionItem=" + this.vkRunPermissionItem +
                ", vkRunSyncStepsItem=" + this.vkRunSyncStepsItem +
                ", deviceInfoItem=" + this.deviceInfoItem + ")";
    }
}
