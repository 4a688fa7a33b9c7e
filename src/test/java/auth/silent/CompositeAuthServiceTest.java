/*
 * Checks that CompositeAuthService merges several silent-auth services. It concatenates their
 * users in list order, forwards policy, API version and invalidation to each member, and reports
 * itself available when at least one member is. The nested Service fake answers with fixed users
 * and logs every call as a string, so a test can compare the call sequences of all members.
 */
package auth.silent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.auth.profile.ProviderInfo;
import com.vk.dto.common.id.UserId;

@RunWith(RobolectricTestRunner.class)
public class CompositeAuthServiceTest {

    /** A provider app's silent-auth service with fixed users; records the calls it gets. */
    static final class Service implements AuthServiceBase {
        final boolean available;
        final List<ProviderInfo> users;
        final List<String> calls = new ArrayList<>();

        Service(boolean available, ProviderInfo... users) {
            this.available = available;
            this.users = Arrays.asList(users);
        }

        public AuthState getState() { return null; }
        public void setPolicy(int policy) { calls.add("policy " + policy); }
        public void setApiVersion(String apiVersion) { calls.add("api " + apiVersion); }
        public void invalidate() { calls.add("invalidate"); }
        public List<ProviderInfo> getProvidersInfo(long timeoutMs) { calls.add("users"); return users; }
        /**
         * Reports zero, so the composite's 30000 ms timeout checked below cannot come from its
         * members.
         */
        public long getTimeoutMs() { return 0; }
        public boolean isAvailable() { return available; }
        public void extendAccessTokens(List<ExtendAccessTokenData> items) { calls.add("extend " + items.size()); }
    }

    private static ProviderInfo user(String uuid) {
        // Only the uuid and token vary. The assertions compare these users against freshly built
        // copies, so they rely on ProviderInfo comparing by value.
        return new ProviderInfo(UserId.DEFAULT, uuid, "token-" + uuid, 0L, "User " + uuid, null, null, null, null, null,
                null, null, 0, null, null, null, 0);
    }

    @Test
    public void usersOfAllServicesInServiceOrderAndCallsReachEveryService() {
        // The first service is unavailable, yet its user still appears first, so availability does
        // not filter the merged list.
        Service first = new Service(false, user("a"));
        Service second = new Service(true, user("b"), user("c"));
        CompositeAuthService composite = new CompositeAuthService(Arrays.asList(first, second));

        List<ProviderInfo> users = composite.getProvidersInfo(composite.getTimeoutMs());
        assertEquals(Arrays.asList(user("a"), user("b"), user("c")), users);

        composite.setPolicy(2);
        composite.setApiVersion("5.131");
        composite.invalidate();
        assertEquals(Arrays.asList("users", "policy 2", "api 5.131", "invalidate"), first.calls);
        // Both members saw the same four calls in the same order.
        assertEquals(first.calls, second.calls);
        assertEquals(30000L, composite.getTimeoutMs());
    }

    @Test
    public void availableWhenAnyServiceIsAndNeverWithoutServices() {
        assertTrue(new CompositeAuthService(Arrays.asList(new Service(false), new Service(true))).isAvailable());
        assertFalse(new CompositeAuthService(Arrays.asList(new Service(false), new Service(false))).isAvailable());
        // An empty list yields unavailable rather than an error.
        assertFalse(new CompositeAuthService(Collections.<AuthServiceBase>emptyList()).isAvailable());
    }
}
