// Stand-in for ExoPlayer's ExtractorInput (recovered name extractor.InputSource; the media library is not on the
// class path): the read position of a stream being sniffed.
package extractor;

public interface InputSource {

    long getPosition();
}
