package app.groups;

/**
 * A community by its id (the group a mini app asks to allow messages from).
 */
public final class Group {

    public final long id;

    public Group(long id) {
        this.id = id;
    }
}
