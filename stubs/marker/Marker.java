// Stand-in for a marker interface of the sign-in SDK (name marker.Marker) that its default theme
// object carries; the code uses no member of it.
package marker;

public interface Marker {
}
