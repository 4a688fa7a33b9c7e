package ru.pelraro.mailnews.arch;

/**
 * The arch views' dimensions under the name they use; each one is the R.dimen id of the same name.
 */
public final class Dimens {

    private Dimens() {
    }

    public static final int size_swipelayout_offset_start = R.dimen.size_swipelayout_offset_start;
    public static final int size_swipelayout_offset_end = R.dimen.size_swipelayout_offset_end;
}
