/*
 * Rx consumer that passes each received item, cast to Throwable, to an ErrorLogger. The errorType
 * switches have only a default branch, so every type value behaves the same.
 */
package app.search;

import app.log.ErrorLogger;
import io.reactivex.functions.Consumer;

public final class ErrorHandler implements Consumer {
    public final int errorType;
    public final ErrorLogger consumer;

    public ErrorHandler(final ErrorLogger consumer, final int errorType) {
        super();
        this.errorType = errorType;
        switch(errorType) {
            default: {
                this.consumer = consumer;
                return;
            }
        }
    }

    @Override
    public final void accept(final Object accept) {
        switch(this.errorType) {
            default: {
                // An item that is not a Throwable fails the cast with ClassCastException before
                // anything is logged.
                this.consumer.log(((Throwable) accept));
                return;
            }
        }
    }
}
