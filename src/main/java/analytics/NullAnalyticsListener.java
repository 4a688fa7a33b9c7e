/*
 * An empty GroupsApi implementation that adds no members of its own.
 */
package analytics;

import app.groups.api.GroupsApi;

public final class NullAnalyticsListener implements GroupsApi {}
