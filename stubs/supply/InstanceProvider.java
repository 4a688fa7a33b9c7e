// Stand-in for the sign-in SDK's supplier of its OkHttp client (recovered name supply.InstanceProvider): get().
package supply;

public interface InstanceProvider {

    Object get();
}
