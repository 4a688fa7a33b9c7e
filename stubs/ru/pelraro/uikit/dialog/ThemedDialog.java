// Stand-in for the maker's UI kit dialog (ru.pelraro.uikit.dialog.ThemedDialog): a plain
// android.app.AlertDialog built through its Builder.
package ru.pelraro.uikit.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class ThemedDialog extends AlertDialog {

    protected ThemedDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ThemedDialog create() {
            return new ThemedDialog(context);
        }
    }
}
