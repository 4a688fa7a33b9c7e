/*
 * Base for one upload run: run computes a Result from the source and stores it, and isFinished and
 * notifyCallback read that stored result, so both must be called after run.
 */
package ru.pelraro.util.log.logger.upload;

import ru.pelraro.util.log.logger.data.LogSource;

public abstract class UploadTask {
    private final LogSource source;
    private final String url;
    private final UploadCallback callback;
    private Result result;

    public UploadTask(final LogSource source, final String url, final UploadCallback callback) {
        this.source = source;
        this.url = url;
        this.callback = callback;
    }

    public LogSource getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public void run() {
        setResult(compute());
    }

    protected abstract Result compute();

    private Result getResult() {
        return result;
    }

    public boolean isFinished() {
        return getResult().isFinished();
    }

    public void setResult(final Result result) {
        this.result = result;
    }

    public void notifyCallback() {
        // Without a callback the result is only kept on the task.
        if (callback != null) {
            callback.handleResult(getResult());
        }
    }

    /**
     * Either finished with no text, or unfinished and carrying the text of the chunk that was not
     * delivered.
     */
    public static class Result {
        private final boolean finished;
        private final String text;

        public Result() {
            finished = true;
            text = null;
        }

        public Result(final String text) {
            finished = false;
            this.text = text;
        }

        public boolean isFinished() {
            return finished;
        }

        public String getText() {
            return text;
        }
    }
}
