package photo.access;

import java.util.Locale;

/**
 * The JavaScript bridge methods a mini-app calls; each is named on the page side as
 * "VKWebApp" + the constant in camel case (SHOW_ORDER_BOX -> VKWebAppShowOrderBox).
 */
public enum BridgeMethod {
    ADD_CARD, ALLOW_NOTIFICATIONS, AUTH_BY_EXCHANGE_TOKEN, AUTH_RESTORE, CALL_API_METHOD,
    CAN_ADD_VIRTUAL_CARD_EVENT_NAME, CHECK_ALLOWED_SCOPES, CHECK_BANNER_AD, CHECK_NATIVE_ADS, COPY_TEXT,
    DENY_NOTIFICATIONS, DOWNLOAD_FILE, FLASH_GET_INFO, FLASH_SET_LEVEL, GET_ADS, GET_AUTH_TOKEN,
    GET_EMAIL, GET_FRIENDS, GET_GEODATA, GET_GROUP_INFO, GET_LAUNCH_PARAMS, GET_PERSONAL_CARD,
    GET_PHONE_NUMBER, HIDE_BANNER_AD, IS_NATIVE_PAYMENT_ENABLED, JOIN_GROUP, KEEP_SCREEN_ON,
    LEAVE_GROUP, MY_TRACKER_ID, OAUTH_DEACTIVATE, OPEN_APP, OPEN_CONTACTS, OPEN_EXTERNAL_LINK,
    RECOMMEND_APP, SEND_PAYLOAD, SEND_STORY_APP_SUBSCRIBE_STORY_APP, SET_LOCATION, SHARE,
    SHOW_BANNER_AD, SHOW_CLIP_BOX, SHOW_COMMUNITY_WIDGET_PREVIEW_BOX, SHOW_LEADER_BOARD_BOX,
    SHOW_NATIVE_ADS, SHOW_ORDER_BOX, SHOW_REQUEST_BOX, SHOW_SUBSCRIPTION_BOX, STORAGE_GET,
    STORAGE_GET_KEYS, STORAGE_SET, TAPTIC_IMPACT_OCCURRED, TAPTIC_NOTIFICATION_OCCURRED, VALIDATE_PHONE,
    GYROSCOPE_START, GYROSCOPE_STOP, OPEN_CODE_READER, OPEN_PRIROZO_CAPTURE, GET_STEPS, GET_STEPS_STAT,
    GET_STEPS_PERMISSIONS, GET_WORKOUTS, GET_WORKOUT_PERMISSIONS, ASK_WORKOUT_PERMISSIONS;

    private final String fullName;

    BridgeMethod() {
        StringBuilder sb = new StringBuilder("VKWebApp");
        for (String word : name().split("_")) {
            sb.append(word.charAt(0)).append(word.substring(1).toLowerCase(Locale.ROOT));
        }
        // the page names these calls as WebAppMethod does (CallAPIMethod, GetMyTrackerId)
        this.fullName = sb.toString().replace("CallApiMethod", "CallAPIMethod").replace("AppMyTrackerId", "AppGetMyTrackerId");
    }

    public String getName() {
        return fullName;
    }

    public String getValue() {
        return fullName;
    }

    public String getFullName() {
        return fullName;
    }

    /** The method a page names, or null when there is none by that name. */
    public static BridgeMethod of(String fullName) {
        for (BridgeMethod m : values()) {
            if (m.fullName.equals(fullName)) return m;
        }
        return null;
    }
}
