/*
 * An interface with no methods, plus one shared empty implementation of it.
 */
package app.auth;

public interface VkAuthStubs {

    public static final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
        public static final VkAuthStubs DEFAULT = new VkAuthStubs() {
        };
    }
}
