package resources.app.mailnews.widget;

import ru.pelraro.mailnews.R;

/**
 * The R.id ids the news widgets name under this class.
 */
public final class Ids {
    public static final int topselector_title = R.id.topselector_title;
}
