/*
 * Lists selectable server hosts, each tied to a string resource id that getUrlRes returns.
 */
package app.device;

import ru.pelraro.mailnews.R;

public enum ServerHost {
    OLD_MOBS(R.string.old_mobs_host),
    NEW_MOBS(R.string.new_mobs_host),
    RYAKHOV_TEST(R.string.ryakhov_host);

    private final int urlRes;

    ServerHost(int urlRes) {
        this.urlRes = urlRes;
    }

    public final int getUrlRes() {
        return urlRes;
    }

}
