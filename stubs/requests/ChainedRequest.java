// Stand-in for the mail sign-in SDK's chained request (recovered name requests.ChainedRequest): a
// request followed by the one that adds its parameters.
package requests;

public final class ChainedRequest extends Request {
    public final Request first;
    public final Request next;

    public ChainedRequest(Request first, Request next) {
        this.first = first;
        this.next = next;
    }
}
