package app.auth;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * The host's look of the sign-in screens (VkIdLogoProvider is the app's): the drawable the toolbar
 * shows, what it does with the screens' logo view, and the holder it gives a sign-in fragment. The
 * screens ask for the first two as the toolbar picture and the logo.
 */
public interface AuthUiManager {
    Drawable createDrawable(Context context);

    void applyTo(ImageView imageView);

    /** The holder for the fragment; null when the manager gives none. */
    AdHolder createHolder(Fragment fragment);

    default Drawable getToolbarPicture(Context context) {
        return createDrawable(context);
    }

    default void attachLogo(ImageView imageView) {
        applyTo(imageView);
    }
}
