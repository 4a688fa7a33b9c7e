/*
 * Initializer of extraMetadataLazy. invoke always ends in an exception, either the
 * uninitialized-property one for "metadata" or a NullPointerException from throw null.
 */
package app.build;

import app.font.Intrinsics;

import functions.Function0;

import internal.Lambda;

public final class ExtraMetadataInit extends Lambda implements Function0 {
    public static final ExtraMetadataInit INSTANCE = new ExtraMetadataInit();

    public ExtraMetadataInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AppMetadataHolder authMetaInfo = AppMetadataHolder.INSTANCE;
        Intrinsics.throwUninitializedPropertyAccessException("metadata");
        throw null;
    }
}
