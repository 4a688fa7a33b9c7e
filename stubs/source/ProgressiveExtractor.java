// Stand-in for ExoPlayer's ProgressiveMediaExtractor (recovered name source.ProgressiveExtractor): the type of a
// holder that picks the extractor of a progressive stream (init) and tells its position; only its name is used.
package source;

public interface ProgressiveExtractor {
}
