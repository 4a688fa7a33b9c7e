/*
 * Runs a wrapped command through the asynchronous command runner and, once the run ends, passes
 * that command to a listener held only through a weak reference, so the task never keeps the
 * listener alive.
 */
package ru.pelraro.auth;

import java.lang.ref.WeakReference;

import ru.pelraro.mailbox.cmd.AsyncTaskCmd;
import ru.pelraro.mailbox.cmd.Command;
import ru.pelraro.mailbox.cmd.CommandListener;
import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(tag = "CallbackTask", level = Level.V)
public class CallbackTask extends AsyncTaskCmd {
    private static final Log LOG = Log.getLog(CallbackTask.class);

    private WeakReference<CommandListener> mListenerRef;

    public CallbackTask(Command<?, ?> command, CommandListener listener) {
        super(command);
        mListenerRef = new WeakReference<CommandListener>(listener);
    }

    @Override
    protected void onAsyncCommandCompleted() {
        super.onAsyncCommandCompleted();
        CommandListener listener = mListenerRef.get();
        // Skipped when cancelled, when the listener has been collected, or after clearCallback
        // emptied the reference.
        if (!isCancelled() && listener != null) {
            listener.onCommandCompleted(getmCommand());
        }
    }

    public void clearCallback() {
        if (mListenerRef != null) {
            mListenerRef.clear();
        }
    }
}
