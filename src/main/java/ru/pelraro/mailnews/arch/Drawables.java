package ru.pelraro.mailnews.arch;

/**
 * The arch views' drawables under the name they use; each one is the R.drawable id of the same name.
 */
public final class Drawables {

    private Drawables() {
    }

    public static final int bg_transparent = R.drawable.bg_transparent;
}
