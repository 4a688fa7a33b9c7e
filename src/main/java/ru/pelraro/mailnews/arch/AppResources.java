package ru.pelraro.mailnews.arch;

/**
 * The arch screens' resource ids under the name they use; each one is the R id of the same name.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class string {
        public static final int appwidget_text = R.string.appwidget_text;
    }

    public static final class layout {
        public static final int mailnews_resizable_widget_configure = R.layout.mailnews_resizable_widget_configure;
    }

    public static final class id {
        public static final int appwidget_text = R.id.appwidget_text;
        public static final int add_button = R.id.add_button;
    }
}
