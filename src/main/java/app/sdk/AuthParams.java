/*
 * Base for auth parameter variants; DefaultAuthParams is the variant without arguments, shared
 * through one static instance.
 */
package app.sdk;

public abstract class AuthParams {
    public AuthParams(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public static final class DefaultAuthParams extends AuthParams {
        public static final DefaultAuthParams instance = new DefaultAuthParams();

        public DefaultAuthParams() {
            super(null);
        }
    }
}
