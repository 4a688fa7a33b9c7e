package app.superapp.bridge;

import android.content.Context;

import catalog.AppInfo;

/**
 * Recommending the open mini app: once the server has the new state, its view shows it and the
 * kept app info takes it (SubmitResultConsumer, mode 1).
 */
public final class RecommendController {

    /** What shows whether the app is recommended. */
    public interface RecommendView {
        void setRecommended(boolean recommended);
    }

    /** Gives the mini app now shown; null when none is. */
    public interface AppProvider {
        AppInfo currentApp();
    }

    public final Context context;
    public final RecommendView recommendView;
    public final AppProvider appProvider;

    public RecommendController(Context context, RecommendView recommendView, AppProvider appProvider) {
        this.context = context;
        this.recommendView = recommendView;
        this.appProvider = appProvider;
    }
}
