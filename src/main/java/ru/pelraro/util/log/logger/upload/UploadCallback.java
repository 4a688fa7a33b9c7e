/*
 * Routes a task result: a finished result calls onComplete, otherwise onResult receives the
 * undelivered text.
 */
package ru.pelraro.util.log.logger.upload;

public abstract class UploadCallback {
    public void handleResult(final UploadTask.Result result) {
        if (result.isFinished()) {
            onComplete();
        } else {
            onResult(result);
        }
    }

    protected abstract void onResult(final UploadTask.Result result);

    protected abstract void onComplete();
}
