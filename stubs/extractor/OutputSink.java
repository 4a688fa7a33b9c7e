// Stand-in for ExoPlayer's ExtractorOutput (recovered name extractor.OutputSink): where an extractor puts the
// tracks it reads; nothing here implements it.
package extractor;

public interface OutputSink {
}
