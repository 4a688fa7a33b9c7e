// Stand-in for the superapp kit's API provider under its recovered name (qp.ApiClientHolder): client() builds
// the API manager the kit's calls go through (AppContext keeps the first one).
package qp;

public interface ApiClientHolder {

    Object client();
}
