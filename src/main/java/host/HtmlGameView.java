package host;

import app.leaderboard.ApiApplication;

import com.vk.dto.common.id.UserId;

/**
 * The screen of an HTML game mini app: a mini-app screen that also shows a user's message and the
 * game's banner; its listener (the game's presenter) hands it to the bridge handlers.
 */
public interface HtmlGameView extends ActivityHost {

    void showMessage(UserId userId, String message, String requestKey);

    void showBanner(ApiApplication app);

    interface GameViewListener {
        HtmlGameView getView();
    }
}
