package app.superapp.bridge;

import app.init.ErrorDescriptor;
import app.leaderboard.ApiApplication;
import photo.access.BridgeMethod;

/**
 * Runs when the leaderboard box of app could not be shown (LeaderBoardConsumer): the page's
 * SHOW_LEADER_BOARD_BOX call fails with UNKNOWN_ERROR.
 */
public final class LeaderboardFailedAction extends ss.m_2 implements rs.a_2 {
    public final BridgeHandler owner;
    public final ApiApplication app;

    public LeaderboardFailedAction(BridgeHandler owner, ApiApplication app) {
        super(0);
        this.owner = owner;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        owner.view.openScreen(BridgeMethod.SHOW_LEADER_BOARD_BOX, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null);
        return kotlin.Unit.INSTANCE;
    }
}
