// Stand-in for a Play services / Firebase internal (recovered name binder.BinderRequest): the client a call goes through; D() = its service proxy.
package binder;

public class BinderRequest {

    public BinderStub service;

    public BinderStub D() {
        return service;
    }
}
