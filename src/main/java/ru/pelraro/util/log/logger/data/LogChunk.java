/*
 * Immutable value for one batch of log lines read from a source: the decoded text, how many lines
 * it holds, and the byte offset where reading stopped.
 */
package ru.pelraro.util.log.logger.data;

public class LogChunk {
    private final long lineCount;
    private final String text;
    private final long offset;

    public LogChunk(final long lineCount, final String text, final long offset) {
        this.lineCount = lineCount;
        this.text = text;
        this.offset = offset;
    }

    public long getLineCount() {
        return lineCount;
    }

    public String getText() {
        return text;
    }

    public long getOffset() {
        return offset;
    }

}
