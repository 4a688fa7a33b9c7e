/*
 * Holds the SDK version as the decimal string of an integer.
 */
package tracker;

public final class SdkVersion {

	public static final String SDK_VERSION = Integer.toString(5015004);

}
