package ru.pelraro.contentapps.engine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import ru.pelraro.ctrl.OnChooserItemListener;

/**
 * Shares one article (or gallery) by its type and id from the screen that shows it: the share
 * link goes out through Sharer2; showShareChooser first lets the user pick sharing or the
 * screen's own action (e.g. saving a photo) and passes the mode on through ModeChangeListener.
 */
public class ArticleSharer {

    final int shareType;
    final long id;
    final Context context;
    /** The query of the share url naming the item. */
    final String idParam;

    public ArticleSharer(int shareType, long id, Context context) {
        this.shareType = shareType;
        this.id = id;
        this.context = context;
        this.idParam = "id=" + id;
    }

    /** Shares the item's link (the share url with its id). */
    public void shareArticle() {
        new Sharer2(shareType, "article", id, context, null, null).shareItem();
    }

    /** Shares again without asking (after the login screen returned). */
    public void shareSilently() {
        shareArticle();
    }

    /** Asks share or the screen's own action (actionTitle); the choice goes to listener as a mode. */
    public void showShareChooser(OnChooserItemListener listener, String actionTitle) {
        final ModeChangeListener modes = new ModeChangeListener(this, listener);
        new AlertDialog.Builder(context)
                .setItems(new CharSequence[]{"Поделиться", actionTitle}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        modes.onItemSelected(which);
                    }
                })
                .show();
    }
}
