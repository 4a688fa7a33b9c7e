/*
 * Initializer of profileMetadataLazy. invoke cannot return normally: it throws the
 * uninitialized-property exception for "metadata", or a NullPointerException via throw null.
 */
package app.build;

import app.font.Intrinsics;

import functions.Function0;

import internal.Lambda;

public final class ProfileMetadataInit extends Lambda implements Function0 {
    public static final ProfileMetadataInit INSTANCE = new ProfileMetadataInit();

    public ProfileMetadataInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AppMetadataHolder authMetaInfo = AppMetadataHolder.INSTANCE;
        Intrinsics.throwUninitializedPropertyAccessException("metadata");
        throw null;
    }
}
