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
}
