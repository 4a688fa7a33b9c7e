// Stand-in for a sign-in SDK error that ends one attempt of a form request (recovered name xm.AppRight): BaseFormRequest
// tries again after it, handing the confirmation handler finish(true).
package xm;

public class AppRight extends Exception {

    public AppRight(String message) {
        super(message);
    }
}
