// Stand-in for a Play services internal (recovered name apiclient.ResultHolder): a pending result; isReady() = whether it has arrived.
package apiclient;

public class ResultHolder {

    public volatile boolean ready;

    public boolean isReady() {
        return ready;
    }
}
