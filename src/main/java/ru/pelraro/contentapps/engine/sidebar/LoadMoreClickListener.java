/*
 * Dialog button handler that starts chunk loading on the shared current adapter, then flags the
 * adapter it was built with as loading more.
 */
package ru.pelraro.contentapps.engine.sidebar;

import android.view.View;

import ru.pelraro.contentapps.engine.loaders.ChunksLoader;

final class LoadMoreClickListener implements View.OnClickListener {

    final SideBarAdapter adapter;

    LoadMoreClickListener(SideBarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        final ChunksLoader chunksLoader = new ChunksLoader(SideBarAdapter.currentAdapter);
        chunksLoader.loadChunks();

        this.adapter.loadingMore = true;
    }
}
