package statmodel;

/**
 * An event reported from a screen by ScreenSourceStat (analytics4.ErrorReporter sends its
 * ErrorEvent through it).
 */
public interface SourceEvent {
}
