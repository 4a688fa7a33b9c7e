/*
 * Names the UI elements that analytics events can refer to. toParam turns an entry into the pair
 * ("element", code) that the analytics classes pass to logEvent; for example, NOTIFICATION_DIALOG
 * gives ("element", "notification_dialog").
 */
package analytics2;

import kotlin.Pair;

public enum ElementType {
    MEDIA_DOC("mp_doc"),
    PULSE_DOC("pulse_doc"),
    MORE_NEWS_BUTTON("morenews"),
    ADS_BANNER("ads_banner"),
    INFORMERS("informer"),
    INFORMER_WEATHER("informer_weather"),
    INFORMER_USD("informer_USD"),
    INFORMER_EUR("informer_EUR"),
    SETTINGS_PUSH_SWITCHER("settings_push"),
    PUSH_NOTIFICATION("push"),
    SETTINGS_BUTTON("settings"),
    RUBRIC_SET_BUTTON("settings_rubricsset"),
    RUBRIC_MOVE("settings_rubricssetmove"),
    RUBRIC_SELECTOR("rubric_selector"),
    RUBRIC_LIST("rubric_list"),
    PHOTO_REPORT_ITEM("photo_report_item"),
    PHOTO_REPORT_PREVIEW("photo_report_preview"),
    AUTHORIZATION("authorization"),
    LOGOUT("logout"),
    ALLOW_BUTTON("allow_button"),
    LATER_BUTTON("later_button"),
    NEXT_BUTTON("next_button"),
    NOTIFICATION_DIALOG("notification_dialog"),
    NOTIFICATION_SEARCH_WIDGET("notification_search_widget"),
    NOTIFICATION_INFORMER_WIDGET("notification_informer_widget"),
    NOTIFICATION_WIDGET_SETTINGS("notification_widget_settings"),
    SEARCH_WIDGET("search_widget"),
    INFORMER_WIDGET("informer_widget"),
    FAVORITE_BUTTON("favorites_button"),
    /**
     * Codes are case-sensitive and not all snake_case: this entry and DELETE_FAVORITES use
     * camelCase, and the currency informers keep uppercase suffixes.
     */
    FAVORITE_CHANGE("addFavorites"),
    DELETE_FAVORITES("deleteFavorites");

    /**
     * One key is shared by every entry, so all elements are reported under a single parameter
     * name.
     */
    private static final String paramKey = "element";
    public static final Companion Companion = new Companion();
    private final String param;

    /**
     * Builds a new pair on each call from the shared key and this entry's code.
     */
    public final Pair<String, String> toParam() {
        return new Pair<>(paramKey, param);
    }

    ElementType(String param) {
        this.param = param;
    }

    public static final class Companion {
        private Companion() {
        }

    }

}
