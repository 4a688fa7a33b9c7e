// Stand-in for the maker's UI kit alert dialog (ru.pelraro.uikit.dialog.AppDialog): a plain
// android.app.AlertDialog built through its AppDialogBuilder.
package ru.pelraro.uikit.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class AppDialog extends AlertDialog {

    protected AppDialog(Context context) {
        super(context);
    }

    public static class AppDialogBuilder {
        private final Context context;

        public AppDialogBuilder(Context context) {
            this.context = context;
        }

        public AppDialog create() {
            return new AppDialog(context);
        }
    }
}
