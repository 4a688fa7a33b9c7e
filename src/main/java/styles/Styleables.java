package styles;

import ru.pelraro.mailnews.R;

/**
 * The sign-in kit views' styleables under the name they use; each one is the R.styleable entry of the
 * same name.
 */
public final class Styleables {

    private Styleables() {
    }

    public static final int[] vkAuthTintTextView = R.styleable.VkAuthTintTextView;
}
