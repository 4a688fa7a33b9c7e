/*
 * Lists the onboarding pages, each with a byte id, title, text and image resources, button texts,
 * an optional permission and an analytics name. The popup receives pages as these ids and matches
 * them with getId, and click listeners branch on getPermission. The constructor's mask decides
 * which arguments are replaced by defaults.
 */
package onboarding;

import ru.pelraro.mailnews.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum OnboardingScreen {
  /**
   * Mask 112 is 0x70, so all three bits are set: the passed 0 and null give way to
   * onboarding_action_button, no permission and notification_permission_request_skip.
   */
  REDESIGN((byte) 0, R.string.onboarding_redesign_title, R.string.onboarding_redesign_subtitle, R.drawable.onboarding_redesign, 0, null, 0, "redesign", 112),
  STORIES((byte) 1, R.string.onboarding_stories_title, R.string.onboarding_stories_text, R.drawable.onboarding_stories, 0, null, 0, "stories", 112),
  NEWS_MAIL((byte) 2, R.string.onboarding_news_mail_title, R.string.onboarding_news_mail_text, R.drawable.onboarding_news_mail, 0, null, 0, "longread", 112),
  /**
   * Mask 64 sets only 0x40: its own button text and the POST_NOTIFICATIONS permission are kept,
   * and the secondary text defaults to the skip string.
   */
  NOTIFICATION((byte) 3, R.string.notification_permission_request_title, R.string.notification_permission_request_description, R.drawable.onboarding_notification, R.string.notification_permission_request_button, "android.permission.POST_NOTIFICATIONS", 0, "push", 64);

  public static final Companion Companion = new Companion(null);

  /**
   * Sent as the "name" parameter of click events.
   */
  private final String analyticName;

  private final int buttonTextRes;

  /**
   * Ids 0 to 3 are distinct; lookups stop at the first match, so a repeated id would hide any
   * later constant that uses it.
   */
  private final byte id;

  private final int imageRes;

  private final String permission;

  private final int secondaryButtonTextRes;

  private final int subtitleRes;

  private final int titleRes;


  // bits 0x10, 0x20 and 0x40 of defaultsMask make the button text, permission and secondary button text take their defaults
  private OnboardingScreen(final byte id, final int titleRes, final int subtitleRes, final int imageRes, final int buttonTextRes, final String permission, final int secondaryButtonTextRes, final String analyticName, final int defaultsMask) {
    int resolvedButtonTextRes = (defaultsMask & 0x10) != 0 ? R.string.onboarding_action_button : buttonTextRes;
    String resolvedPermission = (defaultsMask & 0x20) != 0 ? null : permission;
    int resolvedSecondaryButtonTextRes = (defaultsMask & 0x40) != 0 ? R.string.notification_permission_request_skip : secondaryButtonTextRes;
    this.id = id;
    this.titleRes = titleRes;
    this.subtitleRes = subtitleRes;
    this.imageRes = imageRes;
    this.buttonTextRes = resolvedButtonTextRes;
    this.permission = resolvedPermission;
    this.secondaryButtonTextRes = resolvedSecondaryButtonTextRes;
    this.analyticName = analyticName;
  }

  public final String getAnalyticName() {
    return this.analyticName;
  }

  public final int getButtonTextRes() {
    return this.buttonTextRes;
  }

  public final byte getId() {
    return this.id;
  }

  public final int getImageRes() {
    return this.imageRes;
  }

  public final String getPermission() {
    return this.permission;
  }

  public final int getSecondaryButtonTextRes() {
    return this.secondaryButtonTextRes;
  }

  public final int getSubtitleRes() {
    return this.subtitleRes;
  }

  public final int getTitleRes() {
    return this.titleRes;
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
