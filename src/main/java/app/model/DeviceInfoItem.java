package app.model;

/**
 * The "device_info_item" object of VkRunItem. Its callers read no member of it.
 */
public final class DeviceInfoItem {
}
