package passport;

/**
 * The VK Combo part of the new passport data (NewData.vkCombo).
 */
public abstract class VkComboData {
}
