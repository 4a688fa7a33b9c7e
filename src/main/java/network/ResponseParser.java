package network;

import app.omicron.OmicronData;

/**
 * Reads the remote config reply text into OmicronData; ConfigParser is the parser.
 */
public interface ResponseParser {

    OmicronData parseConfig(String response) throws ConfigParseException;
}
