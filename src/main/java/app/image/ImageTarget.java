/*
 * Marker interface typed by a View subclass; it declares no members.
 */
package app.image;

import android.view.View;

public interface ImageTarget<T extends View> {
}
