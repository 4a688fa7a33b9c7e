/*
 * Consumer that feeds server results into a PermissionManager, with source choosing one of three
 * handlers. Source 0 publishes a response and replaces permissionNames with its names. Source 1
 * passes a Throwable to permissionState as an error. Any other source appends the response's scope
 * names that match a Permissions.Permission key. Each handler casts obj, so the value it receives
 * must have the type that handler expects.
 */
package app.permissions;

import app.launch.Permissions;
import app.leaderboard.PermissionsResponse;

import auth4.VkAuthAppScope;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/** Class to handle server responses. */
public final class PermissionListener implements Consumer {
    public final int source;
    public final PermissionManager owner;

    @Override
    public final void accept(Object obj) {
        switch(this.source) {
            case 0: {
                final PermissionsResponse response = (PermissionsResponse) obj;
                // BehaviorSubject calls observers synchronously, so they run before
                // permissionNames is replaced.
                this.owner.permissionState.onNext(response);
                // Clear then addAll replaces the list, and duplicates in response.names are kept.
                this.owner.permissionNames.clear();
                this.owner.permissionNames.addAll(response.names);
                return;
            }
            case 1:
                // After onError the subject is terminated, and later onNext calls deliver nothing.
                this.owner.permissionState.onError((Throwable) obj);
                return;
            default: {
                final PermissionsResponse response = (PermissionsResponse) obj;
                Iterable<VkAuthAppScope> scopes = response.scopes;
                // Null scopes add nothing and leave existing names untouched.
                if (scopes != null) {
                    final ArrayList<String> appScopes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scopes, 10));

                    for (VkAuthAppScope scope : scopes) {
                        appScopes.add(scope.name);
                    }

                    final Permissions.Permission[] values = Permissions.Permission.values();
                    final ArrayList<String> permissions = new ArrayList<>(values.length);

                    for (Permissions.Permission permission : values) {
                        permissions.add(permission.getKey());
                    }

                    final ArrayList<String> allowed = new ArrayList<>();

                    // For example, scopes ["a","b"] with only "a" as a permission key adds just
                    // "a"; scope order is kept.
                    for (String name : appScopes) {
                        if (permissions.contains(name)) {
                            allowed.add(name);
                        }
                    }

                    // Appends without clearing, so repeated calls can add duplicates.
                    this.owner.permissionNames.addAll(allowed);
                }
                return;
            }
        }
    }

    public PermissionListener(PermissionManager owner, int source) {
        this.source = source;
        this.owner = owner;
    }
}
