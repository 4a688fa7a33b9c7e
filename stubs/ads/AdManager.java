// Stand-in for the myTarget ad SDK's tracking helper (recovered name ads.AdManager): track(item) notes a
// tracking event and buildUrl(url, addParams) gives the address to call for it. The ad network can't be
// had: nothing is noted and the address is passed on as it is.
package ads;

import app.ads.AdItem;

public class AdManager {

    public void track(AdItem item) {
    }

    public String buildUrl(String url, boolean addParams) {
        return url;
    }
}
