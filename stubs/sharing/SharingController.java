// Stand-in for the superapp kit's sharing controller (recovered name sharing.SharingController), the type a mini
// app's share flow holds (app.superapp.bridge.ShareContext); the kit's share screens can't be had here, so it has
// no members.
package sharing;

public interface SharingController {
}
