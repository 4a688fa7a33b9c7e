/*
 * Builds the content of a full-screen dialog. Two fixed blocks report a choice to a listener, and
 * a preview row shows galleries read from the database in random order. The caller sets the
 * listener with setOnGalleryDialogClick first; createDialog then fills the previews and wraps this
 * view in a full-screen Dialog. The order matters because the listener is handed to the preview
 * row at the moment the row is built.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import app.resources.engine.ids.LayoutIds;
import app.resources.engine.ids.StyleIds;
import app.resources.engine.ids.ViewIds;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.widgets.AbstractRowForListView;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;

public class GalleryDialog extends RelativeLayout implements View.OnClickListener {

    OnBlockChoiceListener listener;
    private ViewGroup bigImagesBlock;
    /**
     * Galleries whose newsid equals this value are left out of the previews. The one-argument
     * constructor keeps 0.
     */
    long excludedNewsId = 0;

    public GalleryDialog(Context context, long excludedNewsId) {
        super(context);
        this.excludedNewsId = excludedNewsId;
        initViews(context);
    }

    public GalleryDialog(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds.gallery_dialog, this);
        findViewById(ViewIds.block_watch_again).setOnClickListener(this);
        findViewById(ViewIds.block_all_photos).setOnClickListener(this);
        bigImagesBlock = (ViewGroup) this.findViewById(ViewIds.big_images_block);
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before a listener is set are dropped.
        if (listener == null) {
            return;
        }
        int id = v.getId();
        // 1 - watch again, 2 - all photos
        if (id == ViewIds.block_watch_again) {
            listener.onBlockChoice(1, 0);
        } else if (id == ViewIds.block_all_photos) {
            listener.onBlockChoice(2, 0);
        }
    }

    public void setGalleries() {
        try {
            QueryBuilder<GalleriesBloc, Long> galleriesQueryBuilder = DatabaseManagerBase.getInstance().getGalleriesBlocDao().queryBuilder();
            Where<GalleriesBloc, Long> galleriesWhere = galleriesQueryBuilder.where();
            galleriesWhere.ne("newsid", excludedNewsId);
            List<GalleriesBloc> galleriesBlocs = DatabaseManagerBase.getInstance().getGalleriesBlocDao().query(galleriesQueryBuilder.prepare());
            // Shuffled, so the previews can come in a different order on each fill.
            Collections.shuffle(galleriesBlocs);
            AbstractRowForListView galleryRowView = AbstractRowForListView.createRow(bigImagesBlock, 35);
            // If no row could be created, the previous previews remain.
            if(galleryRowView == null)
                return;
            // Receives the listener held at this moment. Setting a different listener later does
            // not change the reference the row already got.
            galleryRowView.setDataForGalleryPreview(galleriesBlocs, listener);
            // The old content is cleared only after the new row exists, so a failure above keeps
            // it.
            bigImagesBlock.removeAllViews();
            bigImagesBlock.addView(galleryRowView);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static Dialog showFullScreen(GalleryDialog dialog) {
        Context context = dialog.getContext();
        Dialog builder = new Dialog(context, StyleIds.Mailnews_GalleryDialogTheme);
        // Objects.requireNonNull throws if the Dialog has no window. The size is set before
        // setContentView and show.
        Objects.requireNonNull(builder.getWindow()).getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        builder.getWindow().getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
        builder.setContentView(dialog);
        builder.show();
        return (Dialog) builder;
    }

    public void setOnGalleryDialogClick(OnBlockChoiceListener listener){
        this.listener = listener;
    }

    public interface OnBlockChoiceListener {

        void onBlockChoice(int actionType, long newsId);
    }

    /** Empties the previews; createDialog fills them once the listener is set. */
    public void prepare() {
        bigImagesBlock.removeAllViews();
    }

    /** Fills the previews and shows the dialog full screen. */
    public static Dialog createDialog(GalleryDialog dialog) {
        dialog.setGalleries();
        return showFullScreen(dialog);
    }

    /** Fills the previews again (after a configuration change). */
    public void refresh() {
        setGalleries();
    }
}
