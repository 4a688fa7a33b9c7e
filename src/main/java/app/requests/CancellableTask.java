/*
 * Tracks one running job so that it can be cancelled. cancel and interrupt act alike: while the
 * job is running, they set cancelled and interrupt the recorded worker thread, if any. When
 * running is false, neither does anything. finish clears running and the thread, then subscribes
 * the given source with an empty consumer. cancelled is never reset here, so isCancelled stays
 * true once set.
 */
package app.requests;

import jr.AppType;

import kr.Disposable;

import mr.BuilderFinisher;

import nr.EmptyConsumer;
import nr.Subscriptions;

import vr.SingleFromCallable;

public class CancellableTask implements BuilderFinisher, Disposable {
    public boolean cancelled;
    public boolean running;
    public Thread thread;

    public final void finish(AppType<?> appType) {
        this.running = false;
        Subscriptions.subscribe((SingleFromCallable.Observer) appType, new EmptyConsumer(null));
        this.thread = null;
    }

    @Override
    public void cancel() {
        if (this.running) {
            this.cancelled = true;
            Thread thread = this.thread;
            if (thread != null) {
                thread.interrupt();
            }
        }
    }

    @Override
    public void interrupt() {
        if (this.running) {
            this.cancelled = true;
            Thread thread = this.thread;
            if (thread != null) {
                thread.interrupt();
            }
        }
    }

    @Override
    public boolean isCancelled() {
        return this.cancelled;
    }
}
