package app.geodata;

import android.content.Context;

import app.init.ErrorDescriptor;
import app.model3.WebAppBottomSheet;
import app.webview.handlers.MiniAppBridge;
import app.wrap.TaggedHolder;
import fastlogin.MultiTaskHandler;
import groups.GroupInfoResult;
import host.ActivityHost;
import org.json.JSONException;
import org.json.JSONObject;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses.BridgeResponseSender;

/**
 * The LEAVE_GROUP command of a mini app: asks the API for the group the page names (group_id) and shows the confirm
 * sheet over the mini app's screen; its OK leaves the group (MultiTaskHandler), its cancel refuses (TaggedHolder).
 * A group_id that is missing or not a group's is refused as invalid params; a failed group request is the call's error.
 */
public final class LeaveGroupCommand extends AllowMessagesBase {

    @Override
    public void onJsonReceived(String json) {
        MiniAppBridge bridge = this.view;
        ActivityHost screen = bridge != null && bridge.presenter != null ? bridge.presenter.getView() : null;
        if (screen == null) {
            return;
        }
        jr.j_2<GroupInfoResult> request;
        try {
            request = GroupInfoResult.request(new JSONObject(json).getLong("group_id"));
        } catch (JSONException | IllegalArgumentException e) {
            BridgeResponseSender.sendError$default(bridge, BridgeMethod.LEAVE_GROUP, ErrorDescriptor.ErrorCode.INVALID_PARAMS, null, null, null, 28, null);
            return;
        }
        LeaveGroupController controller = new LeaveGroupController(bridge, null, screen.getDisposables());
        screen.getDisposables().add(request.w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).B(info -> {
            Context context = bridge.context;
            screen.showBottomSheet(new WebAppBottomSheet(info.group.name, null, null,
                    context.getString(ru.pelraro.mailnews.R.string.vk_apps_leave_group_title), null, null, null,
                    new WebAppBottomSheet.WebAppBottomSheetButtonInfo(context.getString(android.R.string.ok), new MultiTaskHandler(controller, info)),
                    new WebAppBottomSheet.WebAppBottomSheetButtonInfo(context.getString(android.R.string.cancel), new TaggedHolder(controller)),
                    null, null, null));
        }, error -> bridge.sendFailure(BridgeMethod.LEAVE_GROUP, error), io.reactivex.internal.functions.Functions.EMPTY_ACTION));
    }
}
