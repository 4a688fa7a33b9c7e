/*
 * Runs a wrapped command in the background and reports back on the UI thread. onExecute starts a
 * fresh AsyncTask on one static pool of 100 threads shared by every instance and returns null at
 * once. The task executes the command, then calls onTaskFinished and onAsyncCommandCompleted on
 * the UI thread, in that order; if the task is cancelled, only onAsyncCommandCompleted runs.
 * mRunning is set on start and cleared by onDone.
 */
package ru.pelraro.mailbox.cmd;

import android.annotation.TargetApi;
import android.os.AsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(tag = "AsyncTaskCmd", level = Level.I)
public class AsyncTaskCmd extends Command<Void, CommandResult> {
    private static final Log LOG = Log.getLog(AsyncTaskCmd.class);
    private static final short ASYNC_TASK_POOL_SIZE = 100;
    private static final ExecutorService ASYNC_TASK_POOL = Executors.newFixedThreadPool(ASYNC_TASK_POOL_SIZE);
    private final Command mCommand;
    private boolean mRunning;


    public AsyncTaskCmd(Command<?, ?> command) {
        super(null);
        mCommand = command;
    }

    public boolean isAsyncCmdRunning() {
        return mRunning;
    }

    protected void setAsyncCmdRunning(boolean running) {
        mRunning = running;
    }

    @Override
    protected CommandResult onExecute() {
        return startAsync();
    }

    /**
     * Starts the wrapped command on the pool; the screens' tasks override it to set up their views
     * first.
     */
    protected CommandResult startAsync() {
        mRunning = true;
        CommandTask task = new CommandTask();
        executeAsyncTask(task, mCommand);
        return null;
    }

    /**
     * Only SecurityException and IllegalArgumentException are caught and printed; anything else
     * thrown by executeOnExecutor reaches the caller.
     */
    protected <T> void executeAsyncTask(AsyncTask<T, ?, ?> task, T... params) {
        try {
            task.executeOnExecutor(ASYNC_TASK_POOL, params);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDone() {
        mRunning = false;
    }

    /**
     * Cancels this command and the wrapped one; the pool task itself is not cancelled here, so its
     * completion callbacks still arrive.
     */
    @Override
    public void cancel() {
        super.cancel();
        mCommand.cancel();
    }

    /**
     * Hook called on the UI thread after the pool task either completes or is cancelled.
     */
    protected void onAsyncCommandCompleted() {

    }

    /** Runs on the UI thread once the wrapped command has finished (not after a cancel). */
    protected void onTaskFinished() {
    }

    public Command getCommand() {
        return mCommand;
    }

    public Command getmCommand() {
        return mCommand;
    }

    @Override
    public String toString() {
        return "Async " + mCommand;
    }

    @Override
    public int hashCode() {
        return superHashCode();
    }

    /**
     * Identity equality keeps two wrappers of the same command distinct.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @TargetApi(11)
    private class CommandTask extends AsyncTask<Command, Void, Void> {

        @Override
        protected Void doInBackground(Command... params) {
            return executeCommands(params);
        }

        @Override
        protected void onCancelled(Void resultSet) {
            onTaskCancelled(resultSet);
        }

        @Override
        protected void onPostExecute(Void resultSet) {
            onTaskFinished(resultSet);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Executes each command in params in turn on the pool thread; startAsync passes only the
         * wrapped command.
         */
        protected Void executeCommands(Command... params) {
            for (Command command : params) {
                command.execute();
            }
            return null;
        }

        @Override
        protected void onCancelled() {
            LOG.d("AsyncTaskCmd canceled background task...");
        }

        protected void onTaskFinished(Void resultSet) {
            super.onPostExecute(resultSet);
            AsyncTaskCmd.this.onTaskFinished();
            onAsyncCommandCompleted();
        }

        /**
         * onAsyncCommandCompleted runs before super.onCancelled, whose default calls the
         * no-argument onCancelled above and so logs the cancel.
         */
        protected void onTaskCancelled(Void v) {
            onAsyncCommandCompleted();
            super.onCancelled(v);
        }
    }
}
