package photo.access;

/**
 * The events a mini-app's view reports back to the page together with their payload
 * (ViewContract.onSuccess / onConfigUpdated).
 */
public enum IframeSettings {
    ARTICLE_CLOSED, FAVORITE_RESULT, PERMISSION_GRANTED
}
