package app.model;

/**
 * The "vk_run_sync_steps_item" object of VkRunItem. Its callers read no member of it.
 */
public final class VkRunSyncStepsItem {
}
