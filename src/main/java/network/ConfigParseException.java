/*
 * Checked exception wrapping whatever made a config parse fail.
 */
package network;

public class ConfigParseException extends Exception {
    public ConfigParseException(Exception cause) {
        super(cause);
    }
}
