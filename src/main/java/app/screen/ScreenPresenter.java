package app.screen;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Presenter of a mini app's connect launch screen: drives the screen's view, which shows a loading
 * state while the app's data is requested (RefreshClickHandler, ConnectScreenListener).
 */
public class ScreenPresenter {
    /** The launch screen's view; setLoading shows or hides its loading state. */
    public abstract static class ScreenView extends FrameLayout {
        public ScreenView(Context context) {
            super(context);
        }

        public abstract void setLoading(boolean loading);
    }

    public final Context context;
    public final ScreenView view;

    public ScreenPresenter(Context context, ScreenView view) {
        this.context = context;
        this.view = view;
    }
}
