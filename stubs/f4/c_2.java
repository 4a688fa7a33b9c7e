// Stand-in for the PhotoView library's OnMatrixChangedListener (obfuscated name f4.c_2). The
// stand-in photoview.PhotoView does not zoom, so it never calls the listener.
package f4;

public interface c_2 {
}
