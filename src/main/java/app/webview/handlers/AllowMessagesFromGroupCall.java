/*
 * Parses the web app's JSON into GroupSubscriptionParams and hands them to the command the
 * presenter's permission manager returns for ALLOW_MESSAGES_FROM_GROUP. If the JSON is null or
 * parsing throws, an error action built by the factory is sent over the bridge for the
 * AllowMessagesFromGroup event, and the command is not called. invoke takes no arguments and
 * returns Unit, so an instance works as a deferred callback.
 */
package app.webview.handlers;

import app.geodata.AllowMessagesBase;
import app.permissions.FeatureKey;
import app.permissions.PermissionManager;
import app.webapp.events.ActionError;
import app.webapp.events.GroupSubscriptionParams;
import app.webapp.events.WebAppMethod;
import host.ActivityHost;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import photo.access.BridgeApi;
import photo.access.BridgeHelper;

public final class AllowMessagesFromGroupCall extends ss.m_2 implements rs.a_2 {
    /**
     * Raw parameters from the web app; null is reported as an error, not parsed.
     */
    public final String json;
    public final Bridge calls;
    /**
     * Builds the error action sent when the parameters are missing or cannot be parsed.
     */
    public final AllowMessagesFromGroupActionFactory factory;

    @Override
    public final Object invoke() {
        BridgeHelper helper = BridgeHelper.INSTANCE;
        WebAppMethod event = WebAppMethod.AllowMessagesFromGroup;
        BridgeApi bridge = this.calls;
        Intrinsics.checkNotNullParameter(GroupSubscriptionParams.class, "paramClass");
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        Intrinsics.checkNotNullParameter(this.factory, "createError");
        // Stays null unless parsing succeeds, so the hand-off below is skipped on both failure
        // paths.
        ActionError parsed = null;
        try {
            if (this.json == null) {
                bridge.sendAction(event, this.factory.load(BridgeHelper.createClientError(helper, event, bridge, null, 4)));
            } else {
                parsed = BridgeHelper.ParamParser.parse(this.json, GroupSubscriptionParams.class);
            }
        } catch (Exception e) {
            // Any exception from parsing leads to the same error reply as missing JSON and is not
            // rethrown.
            bridge.sendAction(event, this.factory.load(BridgeHelper.createClientError(helper, event, bridge, null, 4)));
        }
        GroupSubscriptionParams params = (GroupSubscriptionParams) parsed;
        if (params != null) {
            // If the presenter, its permission manager or the command is null, the parsed
            // parameters are dropped without any reply.
            ActivityHost.MiniAppPresenter presenter = this.calls.presenter;
            if (presenter != null) {
                PermissionManager permissionManager = presenter.getPermissionManager();
                if (permissionManager != null) {
                    AllowMessagesBase command = permissionManager.getCommand(FeatureKey.ALLOW_MESSAGES_FROM_GROUP);
                    if (command != null) {
                        command.onSettingsLoaded(params);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public AllowMessagesFromGroupCall(String json, Bridge calls, AllowMessagesFromGroupActionFactory factory) {
        super(0);
        this.json = json;
        this.calls = calls;
        this.factory = factory;
    }
}
