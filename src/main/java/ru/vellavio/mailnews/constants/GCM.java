package ru.vellavio.mailnews.constants;

import ru.pelraro.contentapps.engine.PushConfig;

public class GCM extends PushConfig {
	static{
		// sets the sender id inherited from PushConfig
		SENDER_ID = "YOUR_GCM_SENDER_ID";
	}
	/**
	 * Empty; calling it loads the class so the static block runs.
	 */
	public static void initClass() {
	}
}
