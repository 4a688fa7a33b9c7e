package info;

/**
 * A status the login confirmation screen shows in place of its content: an icon tinted with a theme
 * colour, a title, an optional subtitle and the text of its button (resource ids).
 */
public interface InfoDetails {
    int getIconRes();

    int getColorAttr();

    int getTitle();

    Integer getSubtitleResId();

    int getButtonText();
}
