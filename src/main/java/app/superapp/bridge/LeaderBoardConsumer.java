/*
 * Consumes the leaderboard entries loaded for an app. If the list is not empty and the host
 * context resolves to an activity, the entries are copied into WebLeaderboardData with the app and
 * count. The superapp UI router then shows the board, with success and failure actions bound to
 * the host. Otherwise the view opens the INVALID_PARAMS error screen for SHOW_LEADER_BOARD_BOX.
 */
package app.superapp.bridge;

import java.util.Collection;
import java.util.List;

import app.init.ErrorDescriptor;
import app.leaderboard.ApiApplication;
import app.leaderboard.WebLeaderboardData;
import app.superapp.SuperappServices;
import app.ui4.CollectionUtilsKt;
import app.util.MiscUtilsKt;
import photo.access.BridgeMethod;
import ui.ViewContract;

public final class LeaderBoardConsumer implements io.reactivex.functions.Consumer {
    public final ApiApplication app;
    public final int count;
    public final BridgeHandler host;

    public LeaderBoardConsumer(BridgeHandler emptyList, ApiApplication apiApplication, int i) {
        this.host = emptyList;
        this.app = apiApplication;
        this.count = i;
    }

    @Override
    public final void accept(Object obj) {
        BridgeHandler host = this.host;
        ApiApplication app = this.app;
        int count = this.count;
        Collection collection = (List) obj;
        // Both conditions are required: an empty list or a context with no activity falls to the
        // error screen.
        if (!collection.isEmpty() && MiscUtilsKt.findActivity(host.context) != null) {
            WebLeaderboardData leaderboardData = new WebLeaderboardData(app, CollectionUtilsKt.toArrayList(collection), count);
            SuperappServices.getSuperappUiRouter().showLeaderboard(leaderboardData, new ShowLeaderBoardSuccessAction(host), new LeaderboardFailedAction(host, app));
        } else {
            ViewContract.ViewContractDefaults.openScreen(host.view, BridgeMethod.SHOW_LEADER_BOARD_BOX, ErrorDescriptor.ErrorCode.INVALID_PARAMS, null, 4, null);
        }
    }
}
