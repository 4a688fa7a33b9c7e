package network;

/** The options of one request; QueryStringBuilder takes them and reads none. */
public class RequestOptions {
}
