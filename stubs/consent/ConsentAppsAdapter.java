// Stand-in for the sign-in SDK's consent-screen apps list adapter (recovered name consent.ConsentAppsAdapter): a
// row holds its app and tells the listener of a click.
package consent;

public class ConsentAppsAdapter {
    public interface Listener {
        void onAppClick(ConsentApp app);
    }

    public static class AppViewHolder {
        public ConsentApp app;
        public Listener listener;
    }
}
