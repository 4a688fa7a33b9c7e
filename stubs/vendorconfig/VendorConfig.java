// Stand-in for the superapp kit's vendor settings (recovered name vendorconfig.VendorConfig): the
// device-id providers the kit may ask, in order; missing ones are null.
package vendorconfig;

import java.util.List;

public final class VendorConfig {
    public final List<?> providers;

    /** The same providers under the name the request builders read. */
    public final List<?> items;

    public VendorConfig(List<?> providers) {
        this.providers = providers;
        this.items = providers;
    }
}
