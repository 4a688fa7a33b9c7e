// Stand-in for the mail sign-in SDK's request base (recovered name requests.Request).
package requests;

public abstract class Request {
}
