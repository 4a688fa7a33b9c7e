/*
 * Names a deployment environment; RELEASE is the only constant here, and its getName returns
 * "RELEASE".
 */
package app.omicron;

public interface Environment {
	String getName();

	public static final Environment RELEASE = new Environment() {
		@Override
		public String getName() {
			return "RELEASE";
		}
	};
}
