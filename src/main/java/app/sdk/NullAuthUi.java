/*
 * AuthUi with default behavior, shared through one instance. It supplies the default theme and a
 * Glide-backed image provider as the loading view. Its showDialog shows nothing and never calls
 * the callback.
 */
package app.sdk;

import android.content.Context;
import android.view.View;

import app.image.ImageTarget;
import app.image2.DefaultInstance;
import app.image2.GlideImageProvider;
import app.theme.AuthTheme;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class NullAuthUi implements AuthUi {
    public static final NullAuthUi instance = new NullAuthUi();

    @Override
    public AuthTheme getAuthTheme() {
        return DefaultInstance.INSTANCE;
    }

    @Override
    public ImageTarget<View> getLoadingView() {
        // Double cast through the raw type to fit ImageTarget<View>, so the cast is unchecked at
        // compile time.
        return (ImageTarget<View>) (ImageTarget) GlideImageProvider.INSTANCE;
    }

    @Override
    public void showDialog(Context context, String dialogMsg, String str2, String btnTitle, rs.l_2<? super Boolean, Unit> function1) {
        // Only btnTitle must be non-null; the context, the message and the callback are not used.
        Intrinsics.checkNotNullParameter(btnTitle, "text");
    }
}
