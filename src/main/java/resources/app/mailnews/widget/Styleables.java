package resources.app.mailnews.widget;

import ru.pelraro.mailnews.R;

/**
 * The R.styleable entries the news widgets name under this class.
 */
public final class Styleables {
    public static final int[] TopSelector = R.styleable.TopSelector;
    public static final int TopSelector_ts_title = R.styleable.TopSelector_ts_title;
}
