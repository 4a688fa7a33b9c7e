// Stand-in for the sign-in SDK's logout API request (sent through calls.toUiObservable).
package requests

class LogoutRequest(val deviceId: String?)
