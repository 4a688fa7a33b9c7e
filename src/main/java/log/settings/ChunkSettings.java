/*
 * Holds how many log chunks to keep and the byte cap of each, as a value type with equality over
 * both fields. The constructor rejects any pair whose product exceeds 20971520 bytes.
 */
package log.settings;

import app.dispatch.StringConcat;

public final class ChunkSettings {
    public final int countChunk;
    public final int maxChunkSize;

    public ChunkSettings() {
        // Four chunks of 4194304 bytes total 16777216, under the cap.
        this(4, 4194304);
    }

    public ChunkSettings(int countChunk, int maxChunkSize) {
        this.countChunk = countChunk;
        this.maxChunkSize = maxChunkSize;
        // Example: 5 chunks of 4194304 bytes give exactly 20971520 and pass, while 6 would give
        // 25165824 and throw.
        if (countChunk * maxChunkSize > 20971520) {
            throw new IllegalArgumentException("Log chunks shouldn't take more than 20971520 bytes.");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChunkSettings)) {
            return false;
        }
        ChunkSettings chunkSettings = (ChunkSettings) obj;
        if (this.countChunk != chunkSettings.countChunk) {
            return false;
        }
        return this.maxChunkSize == chunkSettings.maxChunkSize;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal settings share a hash.
        return (this.countChunk * 31) + this.maxChunkSize;
    }

    @Override
    public String toString() {
        return StringConcat.concat("ChunkSettings(countChunk=", this.countChunk, ", maxChunkSize=", this.maxChunkSize, ")");
    }
}
