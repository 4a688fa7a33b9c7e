/*
 * Zero-argument function that reports whether the wrapped PermissionRequester currently holds its
 * permission, returning the boxed boolean as an Object.
 */
package app.geolocation;

import app.permission.PermissionRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetectLocationFunction extends Lambda implements Function0 {
    public final PermissionRequester requester;

    public DetectLocationFunction(PermissionRequester permissionRequester) {
        super(0);
        this.requester = permissionRequester;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return this.requester.hasPermission();
    }
}
