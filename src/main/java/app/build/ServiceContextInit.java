/*
 * Initializer of AppMetadataHolder.contextLazy. invoke always throws, either the
 * uninitialized-property exception for "context" or a NullPointerException from throw null.
 */
package app.build;

import app.font.Intrinsics;

import functions.Function0;

import internal.Lambda;

public final class ServiceContextInit extends Lambda implements Function0 {
    public static final ServiceContextInit INSTANCE = new ServiceContextInit();

    public ServiceContextInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AppMetadataHolder authMetaInfo = AppMetadataHolder.INSTANCE;
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
}
