package app.model3;

/**
 * An alert the host shows: title, message and its buttons. Arguments left out by the caller are
 * passed as null and named in the trailing mask (one bit per argument, as Kotlin defaults).
 */
public final class AlertModel {

    private AlertModel() {
    }

    /** One button of an alert: its text and what the listener gets back when it is tapped. */
    public static final class ButtonModel {
        public final String text;
        public final Object payload;

        public ButtonModel(String text, Object payload, int defaults) {
            this.text = text;
            this.payload = payload;
        }
    }

    /** The alert itself; a null button is not shown. */
    public static final class ContentModel {
        public final String title;
        public final String message;
        public final Object icon;
        public final ButtonModel positiveButton;
        public final ButtonModel negativeButton;
        public final ButtonModel neutralButton;

        public ContentModel(String title, String message, Object icon, ButtonModel positiveButton,
                ButtonModel negativeButton, ButtonModel neutralButton, int defaults) {
            this.title = title;
            this.message = message;
            this.icon = icon;
            this.positiveButton = positiveButton;
            this.negativeButton = negativeButton;
            this.neutralButton = neutralButton;
        }
    }
}
