/*
 * Shares an initialization flag and default options through static fields across threads.
 */
package tracker;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InitState {

	public static final AtomicBoolean initialized = new AtomicBoolean();
	public static volatile InitOptions defaults =
			new InitOptions(true, true, null);

}
