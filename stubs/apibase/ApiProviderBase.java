// Stand-in for the sign-in SDK's API client provider base (apibase.ApiProviderBase): a provider hands out the
// OkHttp client the API calls use and can be reconfigured; Default gives a plain client.
package apibase;

import pt.z_2;

public abstract class ApiProviderBase {
    /** Changes a copy of the provider's client builder (ApiProviderBase.applyConfig). */
    public interface Configurator {
        void configure(z_2.a_2 builder);
    }

    public abstract z_2 getApiClient();

    public abstract void applyConfig(Configurator config);

    /** The provider of a plain client. */
    public static class Default extends ApiProviderBase {
        private z_2 apiClient = new z_2(new z_2.a_2());

        @Override
        public z_2 getApiClient() {
            return apiClient;
        }

        @Override
        public void applyConfig(Configurator config) {
            z_2.a_2 builder = apiClient.c();
            config.configure(builder);
            apiClient = new z_2(builder);
        }
    }
}
