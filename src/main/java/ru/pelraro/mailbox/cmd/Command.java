/*
 * Holds a fixed parameter object and the result that a subclass computes in onExecute, then runs
 * the onDone hook. Each execute call checks the cancel flag first. The result and the cancel flag
 * are read and written under the instance's monitor, so other threads can poll them. Equality and
 * hash depend only on the runtime class and the params, never on the result or the cancel state.
 */
package ru.pelraro.mailbox.cmd;

import ru.pelraro.util.log.Log;

public abstract class Command<P,V> {

    private static final Log LOG = Log.getLog(Command.class);

    private final P mParams;
    private V mResult;
    private boolean mCancelled = false;

    public Command(P param) {
        super();
        mParams = param;
    }

    /**
     * Execute the command
     * @return result of execution
     */
    public final V execute() {
        // The flag is checked only before onExecute starts. A cancel during onExecute does not
        // stop it, and its result is still stored and returned.
        if (!isCancelled()) {
            setResult(onExecute());
            onDone();
            return mResult;
        }
        // A cancelled command returns null and leaves any earlier result unchanged.
        return null;
    }

    public synchronized V getResult() {
        return mResult;
    }

    protected synchronized void setResult(V result) {
        this.mResult = result;
    }

    protected abstract V onExecute();

    protected void onDone() {}

    public void cancel() {
        synchronized (this) {
            mCancelled = true;
            LOG.d(this + " Cancelled");
            // The throwable is never thrown. It only puts the caller's stack trace in the verbose
            // log.
            LOG.v("Cancel", new Throwable());
        }
    }

    public boolean isCancelled() {
        synchronized (this) {
            return mCancelled;
        }
    }

    public P getParams() {
        return mParams;
    }

    protected int superHashCode() {
        return super.hashCode();
    }
    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + (mParams != null ? mParams.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Command<?,?> that = (Command<?,?>) o;

        return !(mParams != null ? !mParams.equals(that.getParams()) : that.getParams() != null);
    }

    public ExecutionPool getExecutionPool() {
        // Returns null when neither this class nor a superclass is annotated, since the annotation
        // is inherited.
        return getClass().getAnnotation(ExecutionPool.class);
    }
}
