package ru.pelraro.contentapps.engine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import ru.pelraro.ctrl.OnChooserItemListener;
import ru.pelraro.mailnews.ResultCallback;
import ru.pelraro.mailnews.Utils;
import ru.pelraro.util.Error;

/**
 * Shares one article (or gallery) by its type and id from the screen that shows it: AuthRequest
 * calls the share url for the signed-in user and, when the server answers that sign-in is needed,
 * opens the login page for result 4 (the screen then calls shareArticle or shareSilently again);
 * showShareChooser first lets the user pick sharing or the screen's own action (e.g. saving a
 * photo) and passes the mode on through ModeChangeListener.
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

    /** Shares the item through the share url; asks for sign-in when the server needs it. */
    public void shareArticle() {
        new AuthRequest(this, new ShareResult(), true).start();
    }

    /** Shares again without asking (after the login screen returned). */
    public void shareSilently() {
        new AuthRequest(this, new ShareResult(), false).start();
    }

    /** The share's answer: no connection gives its toast (sign-in is asked by AuthRequest). */
    final class ShareResult extends ResultCallback {
        @Override
        public int handle(Object input) {
            if (input instanceof Error) {
                switch (((Error) input).getType()) {
                    case TIMEOUT:
                    case HTTP_LOAD:
                    case HTTP_CONNECT:
                        Utils.showToast(context, context.getString(ResourceIds.sharing_nointernet_toast));
                        break;
                    default:
                        break;
                }
            }
            return 0;
        }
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
