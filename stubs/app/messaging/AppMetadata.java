// Stand-in for Firebase Messaging's internal app metadata (the app's package and version the topic requests
// carry; internal to the library, not served): RequestCallable's topic-subscriber kind takes it as is.
package app.messaging;

public class AppMetadata {
}
