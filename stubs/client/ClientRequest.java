// Stand-in for a Play services / Firebase internal (recovered name client.ClientRequest): the client a call goes through; D() = its connected service.
package client;

public class ClientRequest {

    public ClientService service;

    public ClientService D() {
        return service;
    }
}
