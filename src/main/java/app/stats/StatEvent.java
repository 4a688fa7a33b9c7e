package app.stats;

/**
 * Each event reports two flags: whether it is logged and whether it is stored immediately.
 */
public interface StatEvent {

  boolean isLoggable();

  boolean isStoreImmediately();

  /** The passport block's stat event types: the bar shown, the VK Combo cell clicked. */
  enum Type {
    SHOW_BAR_LK,
    CLICK_VK_COMBO
  }
}
