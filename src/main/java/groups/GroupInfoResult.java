package groups;

/**
 * The group-info reply of a mini app: the group and the member status the server gave for it.
 */
public final class GroupInfoResult {
    public final GroupInfo group;
    public final int status;

    public GroupInfoResult(GroupInfo group, int status) {
        this.group = group;
        this.status = status;
    }

    /** Asks the API for the group groupId and the user's member status in it (groups.getById). */
    public static jr.j_2<GroupInfoResult> request(long groupId) {
        api.json.RequestParams<GroupInfoResult> params = new api.json.RequestParams<>("groups.getById", auth.ApiParsers.GROUP_INFO);
        api.json.RequestParams.putUserId$default(params, "group_id", new com.vk.dto.common.id.UserId(groupId), 1L, 0L, 8);
        params.putList("fields", java.util.Collections.singletonList("member_status"));
        return app.requests.ResponseParser.toObservable$default(app.util.MiscUtilsKt.createRequest(params), null, 1, null);
    }

    /**
     * The reply the page gets: the group under the API's names (id, name, photo_100, is_closed), the member status,
     * and whether it is the mini app's own group.
     */
    public org.json.JSONObject toJson(boolean isAppGroup) throws org.json.JSONException {
        return new org.json.JSONObject().put("id", group.groupId).put("name", group.name).put("photo_100", group.photo)
                .put("is_closed", group.isClosed).put("status", status).put("is_app_group", isAppGroup);
    }
}
