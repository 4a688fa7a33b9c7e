// Stand-in for the sign-in SDK's reconfiguration of an API client provider (recovered name network.AppType):
// what AuthApiProvider.applyConfig applies to a copy of its client builder.
package network;

import apibase.ApiProviderBase;

public interface AppType extends ApiProviderBase.Configurator {
}
