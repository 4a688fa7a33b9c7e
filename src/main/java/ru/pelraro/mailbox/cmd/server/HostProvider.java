/*
 * Contract for a request's host, covering the user agent, the base URL builder, platform
 * parameters and signing.
 */
package ru.pelraro.mailbox.cmd.server;

import android.net.Uri;

public interface HostProvider {

	String getUserAgent();

	Uri.Builder getUrlBuilder();

	/**
	 * Writes into the given builder instead of returning a new one.
	 */
	void getPlatformSpecificParams(Uri.Builder urlBuilder);

	void sign(Uri.Builder builder, HostNameSource source);

	interface HostNameSource {
		String getName();
	}

	interface HostFlags {
		boolean isSessionRequired();
		boolean isPlatformParamsEnabled();
		boolean isSigningEnabled();
	}

}
