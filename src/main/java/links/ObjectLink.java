package links;

/**
 * What a screen name resolves to (utils.resolveScreenName, app.requests.AppsRequest variant 7): the object's id,
 * its group's id (0 when the reply gives none) and its type ("user", "group", "application" ...); -1, -1, "unknown"
 * when the reply could not be read.
 */
public final class ObjectLink {
    public final long objectId;
    public final long groupId;
    public final String type;

    public ObjectLink(long objectId, long groupId, String type) {
        this.objectId = objectId;
        this.groupId = groupId;
        this.type = type;
    }
}
