package enums;

/**
 * Article type codes of the favorites list, as the screen compares them: ordinal(n) is the code
 * (the ordinal, FavBloc.Type's order: news 0, gallery 1, infographic 2, video 3) of the n-th view
 * type, counted from 1.
 */
public final class ViewTypes {
    private ViewTypes() {
    }

    public static int ordinal(int viewType) {
        return viewType - 1;
    }
}
