// Stand-in for a Play services / Firebase internal (recovered name binder.BinderDescriptor): code = the transaction code of a service call.
package binder;

public final class BinderDescriptor {

    public static final int code = 1;

    private BinderDescriptor() {
    }
}
