package app.users;

/**
 * Source of the users a users-list handler shows; the handler keeps it beside its service factory.
 */
public interface UsersProvider {
}
