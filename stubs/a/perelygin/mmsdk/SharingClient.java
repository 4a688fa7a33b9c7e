// Stand-in for the maker's sharing SDK (a.perelygin.mmsdk.SharingClient): posts shared text to the maker's social
// network. The service can't be had here: connect() reports it unavailable (error 1) and publish() reports the same.
package a.perelygin.mmsdk;

import java.util.Map;

public class SharingClient {

    /** Connect and publish results. error 2: the user has to log in first. */
    public interface SharingCallback {
        void onError(int error, Throwable throwable);

        void onSharingReady(SharingClient sharingSession);
    }

    /** The signed-in account the SDK posts as. */
    public interface CredentialsProvider {
        String getUserEmail();

        String getAccountUserId();
    }

    private final SharingCallback callback;
    private boolean connected;

    private SharingClient(Builder builder) {
        this.callback = builder.callback;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void connect() {
        connected = false;
        if (callback != null) {
            callback.onError(1, new IllegalStateException("sharing service not available"));
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public void publish(SharingCallback publishCallback, Map<String, String> data) {
        if (publishCallback != null) {
            publishCallback.onError(1, new IllegalStateException("sharing service not available"));
        }
    }

    public void release() {
        connected = false;
    }

    public static class Builder {
        private SharingCallback callback;

        public Builder setCallback(SharingCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setShareTypes(int[] shareTypes) {
            return this;
        }

        public Builder setCredentialsProvider(CredentialsProvider provider) {
            return this;
        }

        public SharingClient build() {
            return new SharingClient(this);
        }
    }
}
