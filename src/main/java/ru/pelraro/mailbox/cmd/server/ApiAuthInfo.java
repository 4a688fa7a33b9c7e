/*
 * Runtime annotation for command types, inherited by subclasses, naming an API and an ApiProvider
 * class. The provider turns an API name into an ApiSource, whose ApiFactory builds a command's
 * delegate, host provider, session setter, and a response processor bound to a delegate.
 */
package ru.pelraro.mailbox.cmd.server;

import android.content.Context;
import android.net.Uri;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.net.URLConnection;

/**
 * Annotation describing which api a command uses for retrieving authorization info
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface ApiAuthInfo {
	String getApiName();
	Class<? extends ApiProvider> getProviderClass();

	interface ApiFactory<T extends NetworkCommand> {
		NetworkCommand.NetworkCommandBaseDelegate createDelegate(T command);
		/**
		 * Takes a delegate, so createDelegate has to run first for the same command.
		 */
		ResponseCommand createResponseProcessor(NetworkCommand.Response response, NetworkCommand.NetworkCommandBaseDelegate delegate);
		HostProvider createHostProvider2(Context context);

		SessionSetter createSessionSetter(T command);
	}

	interface SessionSetter {
		void applyToUrl(Uri.Builder urlBuilder);
		void applyToConnection(URLConnection connection);
	}

	interface ApiProvider {
		ApiSource getApiSource(String apiName);
	}

	interface ApiSource {
		ApiFactory getApiFactory();
	}
}
