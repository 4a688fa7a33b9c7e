/*
 * List adapter for a side bar of rubric items that also acts as the progress listener for chunk
 * loading. The public constructor builds one item per visible rubric, makes the adapter the static
 * currentAdapter, and inflates one dedicated view for the selected item. Child adapters share the
 * parent's item list and are held weakly. They receive data-change notifications and load-more
 * progress text. Clicks on the load-more row start chunk loading, and clicks on other rows go to
 * the item listener.
 */
package ru.pelraro.contentapps.engine.sidebar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import ru.pelraro.contentapps.engine.LayoutRes;
import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.contentapps.engine.adapter.RubricList;
import ru.pelraro.contentapps.engine.dialogs.LoadAllDialog;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.loaders.ChunkListener;
import ru.pelraro.contentapps.engine.loaders.ChunksLoader;
import ru.pelraro.contentapps.engine.utils.WeakList;
import ru.pelraro.mailnews.Utils;
import ru.pelraro.mailnews.widgets.BgImgContainer;
import ru.vellavio.mailnews.managers.ImageCacheFactory;

public class SideBarAdapter extends BaseAdapter implements View.OnClickListener, ChunkListener {


    /**
     * Static, so one selection is shared by every adapter; getView compares items to it by
     * identity.
     */
    public static SideBarItem selectedItem;

    /**
     * Set by the public constructor; onClick reads loadingMore on this adapter and sends chunk
     * loading to it, not to the adapter that was clicked.
     */
    public static SideBarAdapter currentAdapter;

    /**
     * The only view ever used for the selected row; its icon is tinted white.
     */
    protected View selectedView;

    protected ArrayList<SideBarItem> items;

    ItemClickListener itemListener;

    /**
     * Children are held weakly, so collected adapters drop out of getLiveItems and stop receiving
     * updates.
     */
    WeakList<SideBarAdapter> childAdapters = new WeakList<SideBarAdapter>();

    /**
     * Lets onProgress rewrite the load-more text in place without rebinding the whole list.
     */
    protected WeakReference<View> loadMoreViewRef;

    /**
     * Set when a chunk load starts and cleared when progress reaches 100, so repeated clicks do
     * not start a second load.
     */
    boolean loadingMore = false;

    /**
     * Used only for child adapters: it neither loads items nor replaces currentAdapter, and the
     * byte argument exists only to give it a distinct signature.
     */
    private SideBarAdapter(Context context, byte flags) {
        initSelectedView(context);
    }

    public SideBarAdapter(Context context) {
        currentAdapter = this;
        initSelectedView(context);
        load(context, false);
    }

 
    private void initSelectedView(Context context) {
        try {
            selectedView = LayoutInflater.from(context).inflate(LayoutRes.side_bar_item_selected, null);
            ImageView iconView = (ImageView) selectedView.findViewById(ViewIds.left_icon);
            BgImgContainer webIconView = (BgImgContainer) selectedView.findViewById(ViewIds.left_icon_web);
            iconView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            if (webIconView!= null)
                webIconView.getImageView().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        } catch (Throwable e) {
        }
    }

    /**
     * The child holds the parent's current list object, not a copy, and is registered for cascaded
     * notifications.
     */
    public final SideBarAdapter createChildAdapter(Context context) {
        SideBarAdapter adapter = new SideBarAdapter(context, (byte) 0);
        adapter.items = items;
        childAdapters.addReference(adapter);
        return adapter;
    }

    /**
     * An item with a non-empty iconUrl shows the web icon loaded from that URL, and other items
     * show their resource icon. The white tint is applied again because the image changes.
     */
    public final void selectItem(SideBarItem sideBarItem) {
        ImageView iconView = (ImageView) selectedView.findViewById(ViewIds.left_icon);
        BgImgContainer webIconView = (BgImgContainer) selectedView.findViewById(ViewIds.left_icon_web);
        selectedItem = sideBarItem;

        if (!TextUtils.isEmpty(sideBarItem.iconUrl)) {
            webIconView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
            ImageCacheFactory.loadImage(sideBarItem.iconUrl, webIconView, 0);
        } else {
            iconView.setVisibility(View.VISIBLE);
            webIconView.setVisibility(View.GONE);
            iconView.setImageResource(sideBarItem.leftIconResId);
        }

        iconView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        notifyDataSetChanged();
    }

    /**
     * Matching is by identity against each item's rubric; if nothing matches, the selection stays
     * as it was.
     */
    public final void selectRubric(RubricBase rubric) {
        for (SideBarItem sideBarItem : items) {
            if (rubric == sideBarItem.engineRubric) {
                selectItem(sideBarItem);
                break;
            }
        }
    }

    public final void setItemListener(ItemClickListener listener) {
        this.itemListener = listener;
    }

    /**
     * Overridable factory, so subclasses can build other kinds of item for each rubric.
     */
    public SideBarItem createItem(RubricBase rubric) {
        return new SideBarItem(rubric, 0);
    }

    /**
     * Creates a RubricList when the instance is null, then fills the cleared list in
     * visible-rubric order.
     */
    private void reloadItems() {
        items.clear();
        if (RubricList.instance == null)
            new RubricList();
        int rubricCount = RubricList.instance.getVisibleCount();

        for(int i = 0; i < rubricCount; i++) {
            items.add(createItem(RubricList.instance.getVisibleRubric(i)));
        }
    }

    public void load(Context context, boolean notifyChange) {
        items = new ArrayList<SideBarItem>();
        reloadItems();
        if (notifyChange) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * BaseAdapter requires every getItemViewType result to lie between 0 and 3, so item types must
     * stay below 4.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or an out-of-range position falls back to type 0 instead of throwing.
        if (items != null && position < items.size()) {
            return items.get(position).type;
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SideBarItem item = items.get(position);
        View v;
        // The selected item always binds into selectedView and ignores convertView.
        if (item == selectedItem) {
            item.bindView(selectedView);
            selectedView.setOnClickListener(this);
            v = selectedView;
        } else {

            // A recycled selectedView must not be reused for another row, because only one such
            // view exists.
            if (convertView == null || convertView == selectedView) {
                convertView = item.createView(parent.getContext());
            }

            // On the type 3 row, the right icon gets the item as its tag so onClick can read it
            // and tell icon clicks from row clicks.
            if (item.type == 3) {
                loadMoreViewRef = new WeakReference<View>(convertView);
                View v1 = convertView.findViewById(ViewIds.right_icon);
                v1.setTag(item);
                v1.setOnClickListener(this);
            }

            if (item.engineRubric instanceof RubricBase) {
                // Rubrics with ids -2 and 1000 also get a clickable, tagged right icon.
                if (((RubricBase) item.engineRubric).getId() == -2L || ((RubricBase) item.engineRubric).getId() == 1000L) {
                    View v1 = convertView.findViewById(ViewIds.right_icon);
                    v1.setOnClickListener(this);
                    v1.setTag(item);
                }
            }

            item.bindView(convertView);
            convertView.setOnClickListener(this);
            v = convertView;
        }
        return v;
    }

    /**
     * Expects the clicked view's tag to be a SideBarItem. Type 1 items ignore clicks. A type 3
     * item handles loading itself unless a load is already running; any other case goes to the
     * listener.
     */
    @Override
    public void onClick(View v) {
        SideBarItem item = (SideBarItem) v.getTag();
        if (item.type != 1) {
            if (item.type == 3 && !currentAdapter.loadingMore) {
                if (v.getId() == ViewIds.right_icon) {
                    // The right icon asks for confirmation first; the dialog button then starts
                    // loading through LoadMoreClickListener.
                    new LoadAllDialog(selectedView.getContext()).setOnButtonClickListener(new LoadMoreClickListener(currentAdapter)).show();
                }
                else {
                    currentAdapter.loadingMore = true;
                    ChunksLoader chunksLoader = new ChunksLoader(currentAdapter);
                    chunksLoader.loadChunks();
                }
            } else if (itemListener != null) {
                itemListener.onItemClick(this, item, v.getId() == ViewIds.right_icon);
            }
        }
    }

    public final Context getContext() {
        return selectedView.getContext();
    }

    /**
     * Updates the label of the first type 3 item. At 100 from a ChunksLoader it clears
     * loadingMore, restores the load-more label and toasts success or error. Any other progress
     * shows a percentage, which is then copied to this adapter's and each live child's load-more
     * view.
     */
    @Override
    public final void onProgress(int progress, Object o) {
        SideBarItem item = null;
        for (SideBarItem sidebarItem : items) {
            if (sidebarItem.type == 3) {
                item = sidebarItem;
                break;
            }
        }
        if (item != null) {
            if (progress == 100 && o instanceof ChunksLoader) {
                loadingMore = false;
                item.text = selectedView.getContext().getString(ResourceIds.sideBar_loadmore);
                if (selectedView.getContext() != null) {
                    boolean chunkLoadingSuccess = ((ChunksLoader) o).success;
                    Utils.showToast(selectedView.getContext(), selectedView.getContext().getString(chunkLoadingSuccess ? ResourceIds.load_all_success : ResourceIds.load_all_error));
                }
            } else {
                // For example, progress 40 produces the loading string followed by " 40%".
                item.text = selectedView.getContext().getString(ResourceIds.loading) + " ";
                item.text = item.text + progress + "%";
            }
            updateLoadMoreText(item);
            for (SideBarAdapter childAdapter : childAdapters.getLiveItems()) {
                childAdapter.updateLoadMoreText(item);
            }
        }
    }

    /**
     * Does nothing when no load-more row has been bound or its view has already been collected.
     */
    private void updateLoadMoreText(SideBarItem sideBarItem) {
        if (loadMoreViewRef != null) {
            View loadMoorView = loadMoreViewRef.get();
            if (loadMoorView != null) {
                TextView loadMoreTextView = (TextView) loadMoorView.findViewById(ViewIds.text);
                if (loadMoreTextView != null) {
                    loadMoreTextView.setText(sideBarItem.text);
                }
            }
        }
    }

    /**
     * Cascades to live children so that views built on the shared items redraw too.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        for (SideBarAdapter adapter : childAdapters.getLiveItems()) {
            adapter.notifyDataSetChanged();
        }

    }
}
