// Stand-in for a Play services internal (recovered name apiclient.TaskListener; the RemoteCall of an API call): sendRequest(client, completion)
// sends the call to the service.
package apiclient;

public interface TaskListener {

    void sendRequest(Object client, Object completion);
}
