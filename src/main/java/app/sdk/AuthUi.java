/*
 * UI hooks for authentication: the theme, an image target used as the loading view, and a dialog
 * that reports a Boolean to a callback.
 */
package app.sdk;

import android.content.Context;
import android.view.View;

import app.image.ImageTarget;
import app.theme.AuthTheme;

import kotlin.Unit;

public interface AuthUi {
    AuthTheme getAuthTheme();
    ImageTarget<View> getLoadingView();
    void showDialog(Context context, String str, String str2, String str3, rs.l_2<? super Boolean, Unit> function1);
}
