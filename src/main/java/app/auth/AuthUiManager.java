package app.auth;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * The host's look of the sign-in screens: the toolbar picture and the logo they show.
 */
public interface AuthUiManager {
    Drawable getToolbarPicture(Context context);

    void attachLogo(ImageView imageView);
}
