/*
 * Contract that turns a MenuState into the ordered list of menu rows.
 */
package app.browser.menu;

import java.util.List;

public interface ActionListProvider {
    List<MenuItem2> buildItems(MenuState state);
}
