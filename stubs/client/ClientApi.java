// Stand-in for a Play services / Firebase internal (recovered name client.ClientApi): the API a call is made for.
package client;

public class ClientApi {
}
