/*
 * A no-argument action that marks the presenter's app as shown and asks the game view to display
 * that app's banner. It always returns Unit.
 */
package ads.bridge;

import app.leaderboard.ApiApplication;
import host.ActivityHost.MiniAppPresenter;
import host.HtmlGameView;
import host.HtmlGameView.GameViewListener;

public final class ShowBannerAction extends ss.m_2 implements rs.a_2 {

    public final BannerOwner owner;

    public ShowBannerAction(BannerOwner bannerOwner) {

        super(0);

        this.owner = bannerOwner;
    }

    @Override
    public final Object invoke() {

        ApiApplication app;

        BannerOwner bannerOwner = this.owner;

        MiniAppPresenter miniAppPresenter = bannerOwner.presenter;

        if (miniAppPresenter != null) {
            app = miniAppPresenter.getApp();

            if (app != null) {
                // The flag is set before the view lookup, so it stays set even when no listener or
                // view exists. Without a presenter or an app, nothing happens at all.
                app.shown = true;
                GameViewListener viewListener = bannerOwner.viewListener;

                if (viewListener != null) {
                    HtmlGameView view = viewListener.getView();

                    if (view != null) {
                        view.showBanner(app);
                    }
                }
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
