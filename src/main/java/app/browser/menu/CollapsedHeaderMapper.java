/*
 * Matches only Header rows and transforms each into a copy with the same title and icon URL but
 * canShowMore false; other rows transform to null.
 */
package app.browser.menu;

public final class CollapsedHeaderMapper implements MenuItemFilter {
    @Override
    public MenuItem2 transform(MenuItem2 item) {
        if (!(item instanceof MenuItem2.Header)) {
            return null;
        }
        MenuItem2.Header h = (MenuItem2.Header) item;
        String title = h.title;
        String iconUrl = h.iconUrl;
        return new MenuItem2.Header(title, iconUrl, false);
    }

    @Override
    public boolean matches(MenuItem2 item) {
        return item instanceof MenuItem2.Header;
    }
}
