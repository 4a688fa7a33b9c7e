/*
 * Implements LogSink.Source with no members of its own, adding no behaviour.
 */
package app.logging;

import logsink.LogSink;

public final class EmptyLogSink implements LogSink.Source {}
