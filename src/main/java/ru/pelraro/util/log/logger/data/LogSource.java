/*
 * Contract for a drainable log store: check for data, then take the next chunk.
 */
package ru.pelraro.util.log.logger.data;

public interface LogSource {
    public LogChunk readChunk();

    public boolean hasData();
}
