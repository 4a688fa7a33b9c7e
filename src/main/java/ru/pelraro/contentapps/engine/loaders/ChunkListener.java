package ru.pelraro.contentapps.engine.loaders;

/**
 * Told how far a chunked load has come: progress 0..100, and the loader that reports it (100 ends
 * the load).
 */
public interface ChunkListener {

    void onProgress(int progress, Object o);
}
