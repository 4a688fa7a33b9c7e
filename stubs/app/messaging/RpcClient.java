// Stand-in for Firebase Messaging's internal RPC client to Google Play services (not served): RequestCallable's
// topic-subscriber kind takes it as is.
package app.messaging;

public class RpcClient {
}
