// Stand-in for the superapp kit's bridge handler of JSON messages posted to the main thread (recovered name
// jsonhandler.JsonHandler): the host that implements it handles the text.
package jsonhandler;

public interface JsonHandler {

    void handleJson(String json);
}
