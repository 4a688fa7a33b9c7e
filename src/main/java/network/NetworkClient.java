package network;

/** Type of the objects that hold the app's HTTP client (UnsafeHttpClientFactory). */
public interface NetworkClient {
}
