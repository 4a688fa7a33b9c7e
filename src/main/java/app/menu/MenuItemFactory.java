/*
 * Contract for creating a menu item view inside a parent and for answering onFilter for a
 * MenuItemMarker.
 */
package app.menu;

import android.view.View;
import android.view.ViewGroup;

public interface MenuItemFactory {

    View createView(final ViewGroup parent);

    boolean onFilter(final MenuItemMarker type);

    public static final class MenuItemMarker {


        public MenuItemMarker(final int marker) {}
    }
}
