/*
 * Adapts a CircularPagerAdapter to TitleProvider, turning each position's page title into a String
 * for the tab strip.
 */
package ru.pelraro.contentapps.engine.pager;

final class AdapterTitleProvider implements TitleProvider {
    final CircularPagerAdapter adapter;
    
    AdapterTitleProvider(CircularPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final String getTitle(int position) {
        return adapter.getPageTitle(position).toString();
    }
}
