/*
 * Immutable HostFlags whose three answers are fixed when the object is constructed.
 */
package ru.pelraro.mailbox.cmd.server;

public class SimpleHostFlags implements HostProvider.HostFlags {
	private final boolean sessionRequired;
	private final boolean signingEnabled;
	private final boolean platformParamsEnabled;

	/**
	 * Arguments run session, signing, platform params, unlike the getter order, so (true, false,
	 * true) requires a session and platform params but no signing.
	 */
	public SimpleHostFlags(boolean sessionRequired, boolean signingEnabled, boolean platformParamsEnabled) {
		this.sessionRequired = sessionRequired;
		this.signingEnabled = signingEnabled;
		this.platformParamsEnabled = platformParamsEnabled;
	}
	@Override
	public boolean isSessionRequired() {
		return sessionRequired;
	}

	@Override
	public boolean isPlatformParamsEnabled() {
		return platformParamsEnabled;
	}

	@Override
	public boolean isSigningEnabled() {
		return signingEnabled;
	}
}
