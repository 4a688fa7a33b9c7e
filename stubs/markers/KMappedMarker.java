// Stand-in for kotlin.jvm.internal.markers.KMappedMarker (recovered name markers.KMappedMarker).
package markers;

public interface KMappedMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
