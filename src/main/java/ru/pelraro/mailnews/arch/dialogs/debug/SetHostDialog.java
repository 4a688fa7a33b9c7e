package ru.pelraro.mailnews.arch.dialogs.debug;

import ru.pelraro.mailnews.arch.ui.dialogs.HostSelectDialog;

/**
 * The server choice under the name the engine's settings screen uses.
 */
public class SetHostDialog extends HostSelectDialog {

    public static SetHostDialog newInstance() {
        return new SetHostDialog();
    }

    public void setOnHostChanged(Listener listener) {
        setListener(listener);
    }
}
