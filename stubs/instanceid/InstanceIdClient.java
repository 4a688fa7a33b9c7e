// Stand-in for Firebase instance id's RPC client (recovered name instanceid.InstanceIdClient; push can't be had
// here): the client its answers are read for; it sends nothing.
package instanceid;

public class InstanceIdClient {
}
