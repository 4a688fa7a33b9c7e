package model;

/**
 * An option of the users.get request (UsersRequests.Defaults.getUsersRequest) that no caller sets:
 * they pass null and the request reads no member of it.
 */
public final class IframeSettings {
}
