package app.time;

/**
 * The clock that TrackedArticleAnalytics holds, handed out by type from the dependency container.
 * Its callers read no member of it.
 */
public interface Clock {
}
