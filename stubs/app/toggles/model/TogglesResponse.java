// Stand-in for the superapp kit's feature-toggle answer (recovered name app.toggles.model.TogglesResponse):
// Toggle = one toggle, read by its key.
package app.toggles.model;

public final class TogglesResponse {

    private TogglesResponse() {
    }

    public static class Toggle {
        public final String key;

        public Toggle(String key) {
            this.key = key;
        }
    }
}
