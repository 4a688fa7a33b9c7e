/*
 * Receives side bar item clicks, with a flag for right-icon clicks.
 */
package ru.pelraro.contentapps.engine.sidebar;

public interface ItemClickListener {

    public void onItemClick(SideBarAdapter adapter, SideBarItem item, boolean isRightIconClicked);

}
