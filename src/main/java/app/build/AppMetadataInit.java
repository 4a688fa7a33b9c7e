/*
 * Initializer of appMetadataLazy. invoke never returns a value: it throws the
 * uninitialized-property exception naming "metadata", or a NullPointerException from throw null.
 */
package app.build;

import app.font.Intrinsics;

import functions.Function0;

import internal.Lambda;

public final class AppMetadataInit extends Lambda implements Function0 {
    public static final AppMetadataInit INSTANCE = new AppMetadataInit();

    public AppMetadataInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AppMetadataHolder authMetaInfo = AppMetadataHolder.INSTANCE;
        Intrinsics.throwUninitializedPropertyAccessException("metadata");
        throw null;
    }
}
