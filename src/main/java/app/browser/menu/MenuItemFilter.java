/*
 * Contract for picking menu items with matches and replacing them through transform.
 */
package app.browser.menu;

public interface MenuItemFilter {
    boolean matches(MenuItem2 item);


    MenuItem2 transform(MenuItem2 item);
}
