package ru.pelraro.util;

/**
 * A comments load that its screen starts and cancels (one at a time): run on the parallel pool.
 */
public abstract class CommentsTask extends DateRangeTask {

    public void start() {
        executeParallel();
    }
}
