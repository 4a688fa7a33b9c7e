/*
 * Runs the wrapped Runnable when it is non-null and does nothing otherwise; both opcode branches
 * do the same, so effectiveOpcode does not change the outcome.
 */
package app.ui4;

public final class RunnableDelegate implements Runnable {
    public final int effectiveOpcode;
    public final Runnable action;

    public RunnableDelegate(Runnable runnable, int i) {
        this.effectiveOpcode = i;
        this.action = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.effectiveOpcode) {
            case 0:
                Runnable runnable = this.action;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            default:
                Runnable runnable2 = this.action;
                if (runnable2 != null) {
                    runnable2.run();
                    return;
                }
                return;
        }
    }
}
