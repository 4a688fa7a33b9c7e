package resources.app.mailnews.widget;

import ru.pelraro.mailnews.R;

/**
 * The R.layout ids the news widgets name under this class.
 */
public final class Layouts {
    public static final int top_selector = R.layout.top_selector;
}
