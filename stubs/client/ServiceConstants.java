// Stand-in for a Play services / Firebase internal (recovered name client.ServiceConstants): code = the transaction code of a service call.
package client;

public final class ServiceConstants {

    public static final int code = 1;

    private ServiceConstants() {
    }
}
