/*
 * Initializer of AppMetadataHolder.appContextLazy that never returns a value. It throws the
 * uninitialized-property exception for "context", or else a NullPointerException from throw null.
 */
package app.build;

import app.font.Intrinsics;

import functions.Function0;

import internal.Lambda;

public final class AppContextInit extends Lambda implements Function0 {
    public static final AppContextInit INSTANCE = new AppContextInit();

    public AppContextInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AppMetadataHolder authMetaInfo = AppMetadataHolder.INSTANCE;
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
}
